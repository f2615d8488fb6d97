/*
 * Builds Retrofit around a Gson-backed converter factory and sends one map both ways. The request
 * converter must write compact JSON with a UTF-8 JSON content type. The response converter must
 * read the same JSON back into a map.
 */
package retrofit2.p.a;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Retrofit;

/** The Gson converter writes a request body as JSON and reads a response body back. */
public class GsonConverterFactoryTest {

  @Test
  public void requestAndResponseBodiesGoThroughGson() throws Exception {
    GsonConverterFactory factory = GsonConverterFactory.create(new Gson());
    Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(factory).build();
    // A TreeMap type keeps the keys sorted, so the written JSON has orderId before qty whatever
    // order Map.of gave them.
    Type type = new TypeToken<TreeMap<String, Object>>() {}.getType();
    Map<String, Object> order = new TreeMap<>(Map.of("orderId", "A1", "qty", 2));

    @SuppressWarnings("unchecked")
    RequestBody request = ((retrofit2.Converter<Object, RequestBody>)
        factory.requestBodyConverter(type, new Annotation[0], new Annotation[0], retrofit)).convert(order);
    Buffer sent = new Buffer();
    request.writeTo(sent);
    assertEquals("application/json; charset=UTF-8", request.contentType().toString());
    assertEquals("{\"orderId\":\"A1\",\"qty\":2}", sent.readUtf8());

    Object back = factory.responseBodyConverter(type, new Annotation[0], retrofit)
        .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"orderId\":\"A1\",\"qty\":2}"));
    // Gson reads JSON numbers into an Object-typed map as doubles, so the quantity comes back as
    // 2.0; Map equality does not care which map classes are compared.
    assertEquals(Map.of("orderId", "A1", "qty", 2.0), back);
  }
}
