/*
 * Drives StandInServer over plain HTTP and WebSocket and checks that each endpoint answers with
 * the JSON the apps read. The server is started once for the class and its root URL is kept in
 * base. call sends a request, with an optional bearer token and JSON body, and parses whatever
 * body comes back, error or not. Several tests build on server state that their own earlier calls
 * left behind, such as a cart, a token, a lock counter or a reset code. So the calls inside each
 * test must stay in their order.
 */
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

    /**
     * Root URL of the running server, set once before any test; every request path is appended to
     * it.
     */
    static String base;

    @BeforeClass
    public static void startServer() {
        base = StandInServer.start().url();
    }

    static JsonObject call(String method, String path) throws Exception {
        return call(method, path, null, null);
    }

    static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        // A token is sent as a bearer Authorization header; with null the request goes without
        // one.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so for those the
        // body is read from the error stream; either way the body must parse as a JSON object.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void searchAnswersWhatTheDataHoldsForEachQuery() throws Exception {
        // Starting the server is expected to publish its URL under the lorrevo.server system
        // property.
        assertEquals(base, System.getProperty("lorrevo.server"));

        // The + in the query string encodes a space, so the keyword is two words; lang=en makes
        // the product names come back in English.
        JsonObject lips = call("GET", "/oblenor/search?keyword=matte+lipstick&lang=en");
        assertEquals("success", lips.get("result").getAsString());
        assertEquals(2, lips.get("totalRecord").getAsInt());
        JsonArray list = lips.getAsJsonArray("list");
        assertEquals("P3001", list.get(0).getAsJsonObject().get("pcode").getAsString());
        assertEquals("Rosé Studio Matte Lipstick Coral", list.get(1).getAsJsonObject().get("productName").getAsString());

        // totalRecord counts every match in category C2, while size=2 caps the list itself, hence
        // 3 against a list of 2; names come in the zh_TW language asked for.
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
        // An empty email in the query fails validation, and the failure names the field at fault
        // in fieldErrors.
        JsonObject login = call("POST", "/telvovex/auth/login?email=&password=x");
        assertEquals("email", login.getAsJsonArray("fieldErrors").get(0).getAsJsonObject().get("field").getAsString());
    }

    @Test
    public void memberCartTakesMemberPricesCouponAndFreeDeliveryIntoTheOrder() throws Exception {
        // Logs in with a JSON body and keeps data.token for the member calls below.
        String token = call("POST", "/telvovex/auth/login", null, "{\"email\":\"amy.chan@example.com\",\"password\":\"Passw0rd1\"}")
                .getAsJsonObject("data").get("token").getAsString();
        // A cart made without a token; its entries are then added without one too.
        String cart = call("POST", "/telvovex/carts").getAsJsonObject("data").get("cartId").getAsString();
        call("POST", "/telvovex/carts/" + cart + "/entries", null, "{\"code\":\"P1003\",\"qty\":2}");
        call("POST", "/telvovex/carts/" + cart + "/entries", null, "{\"code\":\"4890000020018\",\"qty\":1}");
        // Raising P1003 to 4 is refused with MAX_ORDER, so the cart still holds 2 of it, which the
        // subtotal below relies on.
        assertEquals("MAX_ORDER", call("PUT", "/telvovex/carts/" + cart + "/entries/P1003", null, "{\"qty\":4}").get("errorCode").getAsString());

        // the guest cart joins the member's; member prices 2 x 139 + 88, 10% off the skin care line
        JsonObject mine = call("GET", "/telvovex/members/M0001/cart?cartId=" + cart, token, null).getAsJsonObject("data");
        assertEquals(366.0, mine.get("subTotal").getAsDouble(), 0.001);
        JsonObject withCoupon = call("POST", "/telvovex/carts/M-M0001/coupon", token, "{\"code\":\"skin10\"}").getAsJsonObject("data");
        // The discount 27.8 is 10% of the 278 paid for the two P1003 items, and delivery costs
        // nothing at this order value.
        assertEquals(27.8, withCoupon.get("discount").getAsDouble(), 0.001);
        assertEquals(0.0, withCoupon.get("deliveryCost").getAsDouble(), 0);

        JsonObject order = call("POST", "/telvovex/orders", token, "{\"cartId\":\"M-M0001\",\"addressId\":\"A1\",\"payment\":\"COD\"}").getAsJsonObject("data");
        // Total is the subtotal less the discount with no delivery: 366 - 27.8 = 338.2.
        assertEquals(338.2, order.get("total").getAsDouble(), 0.001);
        // A page of one order must hold the order just placed, and placing it must have emptied
        // the member's cart.
        JsonArray orders = call("GET", "/telvovex/members/me/orders?size=1", token, null).getAsJsonArray("data");
        assertEquals(order.get("orderId").getAsString(), orders.get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals(0, call("GET", "/telvovex/members/M0001/cart", token, null).getAsJsonObject("data").get("totalItems").getAsInt());
    }

    @Test
    public void wrongPasswordsLockTheAccountUntilAResetByCode() throws Exception {
        String login = "/oblenor/auth/login?email=ben.wong%40example.com&password=";
        // The first wrong password leaves 4 more tries.
        assertEquals("4 attempt(s) left", call("GET", login + "wrong").get("pw_remainder_en").getAsString());
        // Four more wrong passwords make five in all, after which even the right password meets
        // LOCKED.
        for (int i = 0; i < 4; i++) call("GET", login + "wrong");
        assertEquals("LOCKED", call("GET", login + "Secret123").get("errorCode").getAsString());

        // Asking for a code puts a message in the server's outbox, which /standin/outbox exposes
        // so the test can read the code a user would receive.
        call("GET", "/oblenor/auth/forget/code?email=ben.wong%40example.com");
        String code = call("GET", "/standin/outbox?to=ben.wong%40example.com").getAsJsonArray("messages")
                .get(0).getAsJsonObject().get("code").getAsString();
        // Verifying the mailed code yields a second, reset code, and that is the one the change
        // call takes.
        String reset = call("GET", "/oblenor/auth/forget/verify?code=" + code).getAsJsonArray("data").get(0).getAsJsonObject().get("code").getAsString();
        assertEquals("WEAK_PASSWORD", call("GET", "/oblenor/auth/forget/change?code=" + reset + "&password=short").get("errorCode").getAsString());
        // A strong password is accepted and also lifts the lock: the login below with it returns
        // the member's data.
        assertTrue(call("GET", "/oblenor/auth/forget/change?code=" + reset + "&password=NewPass99").get("success").getAsBoolean());
        assertEquals("Ben", call("GET", login + "NewPass99").getAsJsonArray("data").get(0).getAsJsonObject().get("first_name").getAsString());
    }

    /** A live events client that queues what it receives. */
    static class Viewer extends org.java_websocket.client.WebSocketClient {
        /**
         * Filled on the socket's thread by onMessage and drained by next on the test thread, hence
         * a blocking queue.
         */
        final java.util.concurrent.BlockingQueue<JsonObject> got = new java.util.concurrent.LinkedBlockingQueue<>();

        Viewer() throws Exception {
            // Waits up to five seconds for the handshake, so send can be called as soon as the
            // constructor returns.
            super(java.net.URI.create(LiveEvents.liveUrl(base)));
            assertTrue(connectBlocking(5, java.util.concurrent.TimeUnit.SECONDS));
        }

        JsonObject next(String type) throws Exception {
            // Skips messages of other types; each poll waits up to five seconds, so the wait only
            // fails once five seconds pass with no message at all.
            for (JsonObject m; (m = got.poll(5, java.util.concurrent.TimeUnit.SECONDS)) != null; ) if (type.equals(m.get("type").getAsString())) return m;
            throw new AssertionError("no " + type);
        }

        @Override public void onOpen(org.java_websocket.handshake.ServerHandshake h) { }
        @Override public void onMessage(String m) { got.add(JsonParser.parseString(m).getAsJsonObject()); }
        @Override public void onClose(int c, String r, boolean remote) { }
        @Override public void onError(Exception e) { }
    }

    @Test
    public void liveRoomRelaysChatCountsAndTheHostsClose() throws Exception {
        Viewer a = new Viewer(), b = new Viewer();
        a.send("{\"type\":\"live_guest_link\",\"data\":{\"host\":\"rosestudio\"}}");
        // Drains the count sent when a joins, so the next count read is the one that follows b
        // joining.
        a.next("audience_count");
        b.send("{\"type\":\"live_guest_link\",\"data\":{\"host\":\"rosestudio\"}}");
        // The count arrives as a string in data.count.
        assertEquals("2", a.next("audience_count").getAsJsonObject("data").get("count").getAsString());

        b.send("{\"type\":\"live_user_text_request\",\"data\":{\"host\":\"rosestudio\",\"nickname\":\"Bo\",\"text\":\"hi\"}}");
        // A message b sends reaches the other viewer in the same host's room.
        assertEquals("hi", a.next("live_user_text").getAsJsonObject("data").get("text").getAsString());
        // Pushing an unknown item is refused with UNKNOWN_PRODUCT; closing the room then sends
        // live_close to both viewers.
        assertEquals("UNKNOWN_PRODUCT", call("POST", "/rn/live/rosestudio/push?item_id=P9999").get("errorCode").getAsString());
        call("POST", "/rn/live/rosestudio/close");
        a.next("live_close");
        b.next("live_close");
    }

    /** Posts a form and follows the redirects; returns the URL reached. */
    static String postForm(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the form; HttpURLConnection follows redirects by default, so
        // getURL then returns the last URL of the chain, whose query carries the outcome.
        c.getInputStream().close();
        return c.getURL().toString();
    }

    @Test
    public void paymentGatewayChecksTheOrderAndTakesNoMoney() throws Exception {
        // A newly registered member, so the address, cart and order below are all built from
        // scratch.
        JsonObject cy = call("POST", "/telvovex/auth/register", null, "{\"email\":\"cy@example.com\",\"password\":\"Abcdefg1\",\"firstName\":\"Cy\",\"tnc\":\"true\"}")
                .getAsJsonObject("data");
        String token = cy.get("token").getAsString();
        call("POST", "/telvovex/members/me/addresses", token, "{\"name\":\"Cy\",\"tel\":\"61234567\",\"street\":\"1 Main St\",\"district\":\"Sha Tin\"}");
        // The id the server gave the address is read back from the list of the member's addresses.
        String address = call("GET", "/telvovex/members/me/addresses", token, null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String cart = call("GET", "/telvovex/members/" + cy.get("uid").getAsString() + "/cart", token, null).getAsJsonObject("data").get("cartId").getAsString();
        call("POST", "/telvovex/carts/" + cart + "/entries", token, "{\"code\":\"P3003\",\"qty\":1}");
        JsonObject order = call("POST", "/telvovex/orders", token, "{\"cartId\":\"" + cart + "\",\"addressId\":\"" + address + "\",\"payment\":\"CARD\"}").getAsJsonObject("data");
        assertEquals("PENDING_PAYMENT", order.get("status").getAsString());
        assertEquals(79.0, order.get("total").getAsDouble(), 0.001); // member price 49 + 30 delivery under $300

        String id = order.get("orderId").getAsString();
        // Starting payment with an amount other than the order's total redirects with
        // AMOUNT_MISMATCH for that order.
        assertTrue(postForm("/rn/payment/start", "orderId=" + id + "&amount=49&token=" + token).endsWith("errorCode=AMOUNT_MISMATCH&orderId=" + id));
        String page = postForm("/rn/payment/start", "orderId=" + id + "&amount=79.00&token=" + token);
        // Eight characters skip past "session=" to the session id at the end of the page URL.
        String session = page.substring(page.indexOf("session=") + 8);
        // The card is declined with PAYMENT_DECLINED, so no payment is taken.
        assertTrue(postForm("/rn/payment/pay", "session=" + session + "&cardNumber=4111+1111+1111+1111").contains("errorCode=PAYMENT_DECLINED"));
    }
}
