package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;

public class StandInServerTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    static JsonObject call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lorrevo.server") + path).openConnection();
        c.setRequestMethod(method);
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void searchAnswersWhatTheDataHoldsForEachQuery() throws Exception {
        assertTrue(System.getProperty("lorrevo.server").startsWith("http://127.0.0.1:"));

        JsonObject lips = call("GET", "/oblenor/search?keyword=matte+lipstick&lang=en");
        assertEquals("success", lips.get("result").getAsString());
        assertEquals(2, lips.get("totalRecord").getAsInt());
        JsonArray list = lips.getAsJsonArray("list");
        assertEquals("P3001", list.get(0).getAsJsonObject().get("pcode").getAsString());
        assertEquals("Rosé Studio Matte Lipstick Coral", list.get(1).getAsJsonObject().get("productName").getAsString());

        JsonObject health = call("GET", "/oblenor/search?cat=C2&lang=zh_TW&size=2");
        assertEquals(3, health.get("totalRecord").getAsInt());
        list = health.getAsJsonArray("list");
        assertEquals(2, list.size());
        assertEquals("維他加維他命C 1000毫克", list.get(0).getAsJsonObject().get("productName").getAsString());
        assertEquals(88.0, list.get(0).getAsJsonObject().get("mmbrPrice").getAsDouble(), 0);
    }

    @Test
    public void badRequestsGetTheErrorAnswersTheCallersCheck() throws Exception {
        // LoginActivity.loginFlow reads success, then error_message_en/zh and pw_remainder_en/zh
        JsonObject empty = call("GET", "/oblenor/auth/login?loginType=email&email=amy.chan%40example.com&password=");
        assertFalse(empty.get("success").getAsBoolean());
        assertEquals("Please fill in all fields.", empty.get("error_message_en").getAsString());

        // the telvovex answers carry ErrorCode's fields
        JsonObject unknown = call("GET", "/telvovex/products/P9999");
        assertEquals("PRODUCT_NOT_FOUND", unknown.get("errorCode").getAsString());
        JsonObject login = call("POST", "/telvovex/auth/login?email=&password=x");
        assertEquals("email", login.getAsJsonArray("fieldErrors").get(0).getAsJsonObject().get("field").getAsString());
    }
}
