// Stand-in for the live stream's event socket (LiveWatchFragment / ChatFragment): a WebSocket
// server (org.java-websocket) on 127.0.0.1 at the stand-in server's port + 1, so its address
// follows from the one setting: "lorrevo.server" http://127.0.0.1:PORT -> ws://127.0.0.1:PORT+1
// (liveUrl()). Messages are {"type", "data"} JSON as the app reads them.
//   from the app: live_guest_link {host}          joins the host's room (an ended or unknown
//                                                  stream answers live_close / error)
//                 live_emoji_request {host}        -> live_emoji to everyone in the room
//                 live_user_text_request {host, nickname, text} -> live_user_text to the others
//   to the app:   audience_count {count} whenever someone joins or leaves; live_host_item
//                 {item_id} and live_close from the host controls (ReactNativeApi /rn/live/...)
// The rooms are the "live" entries of contents.json, by "username".
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static standin.Shop.str;

public class LiveEvents extends WebSocketServer {

    private final Shop shop;
    final java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);
    private final Map<String, Set<WebSocket>> rooms = new HashMap<>();
    private final Map<WebSocket, String> roomOf = new HashMap<>();

    public LiveEvents(Shop shop, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.shop = shop;
        setReuseAddr(true);
    }

    /** The live events address that goes with a stand-in server base URL. */
    public static String liveUrl(String base) {
        java.net.URI u = java.net.URI.create(base);
        return "ws://" + u.getHost() + ":" + (u.getPort() + 1);
    }

    /** The contents.json "live" entry of a host, or null. */
    public JsonObject stream(String host) {
        for (JsonElement e : shop.contents.getAsJsonArray("live")) {
            if (str(e.getAsJsonObject(), "username").equalsIgnoreCase(host)) return e.getAsJsonObject();
        }
        return null;
    }

    static String message(String type, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("data", data);
        return o.toString();
    }

    static String error(String text) {
        JsonObject d = new JsonObject();
        d.addProperty("message", text);
        return message("error", d);
    }

    synchronized void broadcast(String host, String text, WebSocket except) {
        for (WebSocket s : rooms.getOrDefault(host.toLowerCase(), new HashSet<>())) {
            if (s != except && s.isOpen()) s.send(text);
        }
    }

    synchronized void sendCount(String host) {
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(rooms.getOrDefault(host, new HashSet<>()).size()));
        broadcast(host, message("audience_count", d), null);
    }

    /** Host control: pushes a product to the room. Errors: UNKNOWN_STREAM, NOT_LIVE, UNKNOWN_PRODUCT. */
    public synchronized String pushItem(String host, String itemId) {
        JsonObject s = stream(host);
        if (s == null) return "UNKNOWN_STREAM";
        if (!"live".equals(str(s, "status"))) return "NOT_LIVE";
        if (shop.product(itemId) == null) return "UNKNOWN_PRODUCT";
        JsonObject d = new JsonObject();
        d.addProperty("item_id", shop.product(itemId).get("pcode").getAsString());
        broadcast(host.toLowerCase(), message("live_host_item", d), null);
        return null;
    }

    /** Host control: ends the stream; everyone in the room gets live_close. */
    public synchronized String close(String host) {
        JsonObject s = stream(host);
        if (s == null) return "UNKNOWN_STREAM";
        if (!"live".equals(str(s, "status"))) return "NOT_LIVE";
        s.addProperty("status", "ended");
        broadcast(host.toLowerCase(), message("live_close", new JsonObject()), null);
        return null;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String host = roomOf.remove(conn);
        if (host != null) {
            rooms.get(host).remove(conn);
            sendCount(host);
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JsonObject msg, data;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
            data = msg.has("data") ? msg.getAsJsonObject("data") : new JsonObject();
        } catch (Exception e) {
            conn.send(error("not a JSON message"));
            return;
        }
        String type = str(msg, "type"), host = str(data, "host").toLowerCase();
        JsonObject s = stream(host);
        if (s == null) {
            conn.send(error("no live stream of " + str(data, "host")));
            return;
        }
        switch (type) {
            case "live_guest_link":
                if (!"live".equals(str(s, "status"))) {
                    conn.send(message("live_close", new JsonObject()));
                    return;
                }
                String old = roomOf.put(conn, host);
                if (old != null) rooms.get(old).remove(conn);
                rooms.computeIfAbsent(host, k -> new HashSet<>()).add(conn);
                s.addProperty("views", (int) Shop.num(s, "views") + 1);
                sendCount(host);
                break;
            case "live_emoji_request":
                if (!host.equals(roomOf.get(conn))) {
                    conn.send(error("join the stream first"));
                    return;
                }
                broadcast(host, message("live_emoji", new JsonObject()), null);
                break;
            case "live_user_text_request":
                if (!host.equals(roomOf.get(conn))) {
                    conn.send(error("join the stream first"));
                    return;
                }
                if (str(data, "text").trim().isEmpty()) {
                    conn.send(error("empty message"));
                    return;
                }
                JsonObject d = new JsonObject();
                d.addProperty("nickname", str(data, "nickname").isEmpty() ? "guest" : str(data, "nickname"));
                d.addProperty("text", str(data, "text"));
                broadcast(host, message("live_user_text", d), conn);
                break;
            default:
                conn.send(error("unknown message type " + type));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
