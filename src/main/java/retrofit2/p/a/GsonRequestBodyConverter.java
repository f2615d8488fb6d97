/*
 * Serializes a value to JSON with the given Gson type adapter, writing UTF-8 text through a
 * JsonWriter into an in-memory okio buffer, then wraps the bytes as an application/json request
 * body.
 */
package retrofit2.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 使用Gson库来对实体对象进行编码（Json格式字符串）, 内部实现使用了JsonWriter写入流。
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Json 類型
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * UTF-8 字符集
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * gson 物件
     */
    private final Gson gson;
    /**
     * TypeAdapter 物件
     */
    private final TypeAdapter<T> adapter;

    /**
     * 建構子
     *
     * @param gson    gson 物件
     * @param adapter TypeAdapter 物件
     */
    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 轉為 RequestBody
     *
     * @param value 值
     * @return RequestBody
     * @throws IOException
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        // Uses the Gson instance's writer settings from newJsonWriter, with the adapter for T
        // doing the actual encoding.
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // could give a truncated or empty body.
        jsonWriter.close();
        // readByteString drains the whole buffer, so each call builds its body from its own fresh
        // buffer.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
