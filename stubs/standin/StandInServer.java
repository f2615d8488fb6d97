// Stand-in for the programs' back ends (the oblenor GetJSON calls, the telvovex Navigator's
// requests, the React Native app's ApiClient and payment gateway): one small HTTP server on
// 127.0.0.1 built on the JDK's com.sun.net.httpserver. It serves its own data files
// (standin/data/*.json) and computes every answer from the request and that data through Shop.
// Each program's endpoints are registered by its own file (OblenorApi, TelvovexApi,
// ReactNativeApi) with route(...) on this core; add new endpoints there in the same style.
// GET /standin/outbox?to=ADDRESS lists what the back end would have e-mailed or texted (codes).
//
// The setting every base URL reads is the system property "lorrevo.server"
// (default "http://127.0.0.1:8080"); start() picks a free port and sets it.
// On its own: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer [-Dexec.args=PORT]
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The one setting that every base URL in the apps reads. */
    public static final String SETTING = "lorrevo.server";
    public static final String DEFAULT_URL = "http://127.0.0.1:8080";

    /** The base URL the apps use: the setting, or its default. */
    public static String baseUrl() {
        return System.getProperty(SETTING, DEFAULT_URL);
    }

    /** A handler computes a Reply from the Request and the shop's data. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** Path variables when the path fits ({name} segments), else null; a null method fits any. */
        Map<String, String> match(String method, String[] path) {
            if (method != null && !this.method.equals("*") && !this.method.equals(method)) return null;
            if (path.length != segments.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) vars.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return vars;
        }
    }

    private static StandInServer running;

    public final Shop shop;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private LiveEvents live;
    private final List<Runnable> onStop = new ArrayList<>();

    public StandInServer(Shop shop) {
        this.shop = shop;
        // what the back end would have e-mailed or texted (one-time codes), newest first
        route("GET", "/standin/outbox", r -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (int i = shop.outbox.size() - 1; i >= 0; i--) {
                JsonObject m = shop.outbox.get(i);
                if (r.param("to").isEmpty() || r.param("to").equalsIgnoreCase(Shop.str(m, "to"))) list.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("messages", list);
            return Reply.ok(o);
        });
        OblenorApi.register(this);
        TelvovexApi.register(this);
        ReactNativeApi.register(this);
        PlayerApi.register(this);
        HarmochromiaApi.register(this);
        SdkApi.register(this);
    }

    /** Registers an endpoint; pattern segments in braces are path variables. */
    public StandInServer route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    /** Runs when the server stops (e.g. to stop the live events socket). */
    public void onStop(Runnable r) {
        onStop.add(r);
    }

    /**
     * Starts one in-process server on a free port of 127.0.0.1 with fresh data, and points the
     * setting at it. A server already started by this call is reused.
     */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer s = new StandInServer(Shop.load());
            s.listen(0);
            running = s;
        }
        System.setProperty(SETTING, running.url());
        return running;
    }

    /** Stops the in-process server started by start(), if any. */
    public static synchronized void stopRunning() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /**
     * Listens on 127.0.0.1:port (0: a free port) and starts the live events socket on port + 1
     * (see LiveEvents); with port 0, ports are tried until both are free.
     */
    public void listen(int port) {
        for (int attempt = 0; ; attempt++) {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: cannot listen on 127.0.0.1:" + port, e);
            }
            if (free(port() + 1)) break;
            http.stop(0);
            if (port != 0 || attempt > 20) throw new IllegalStateException("stand-in server: port " + (port() + 1) + " is taken");
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        live = new LiveEvents(shop, port() + 1);
        live.setDaemon(true);
        live.start();
        try {
            if (!live.started.await(10, java.util.concurrent.TimeUnit.SECONDS)) throw new IllegalStateException("live events did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        onStop(() -> {
            try {
                live.stop(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
    }

    static boolean free(int port) {
        try (java.net.ServerSocket s = new java.net.ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The live events socket (started by listen). */
    public LiveEvents live() {
        return live;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        for (Runnable r : onStop) r.run();
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String[] path = split(ex.getRequestURI().getRawPath());
            reply = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> vars = r.match(ex.getRequestMethod(), path);
                if (vars == null) {
                    if (r.match(null, path) != null) pathKnown = true;
                    continue;
                }
                Request request = new Request(ex, vars, readAll(ex.getRequestBody()));
                // one request at a time: the shop's data is not made for concurrent changes
                synchronized (this) {
                    reply = r.handler.handle(request);
                }
                break;
            }
            if (reply == null) {
                JsonObject err = new JsonObject();
                err.addProperty("error", pathKnown ? "method not allowed" : "not found");
                err.addProperty("path", ex.getRequestURI().getPath());
                reply = Reply.json(pathKnown ? 405 : 404, err);
            }
        } catch (Exception e) {
            JsonObject err = new JsonObject();
            err.addProperty("error", String.valueOf(e));
            reply = Reply.json(500, err);
        }
        reply.send(ex);
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(decode(s));
        }
        return out.toArray(new String[0]);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: path variables, query, form or JSON body, headers and cookies. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> vars;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        private final HttpExchange ex;
        private JsonObject json;

        Request(HttpExchange ex, Map<String, String> vars, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.vars = vars;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = new String(body, StandardCharsets.UTF_8);
            String type = header("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(this.body) : new LinkedHashMap<>();
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** A value from the query, the form body or the top level of a JSON body, else "". */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonObject j = json();
            if (j.has(name) && !j.get(name).isJsonNull()) {
                JsonElement e = j.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return "";
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The body as a JSON object (empty when the body is not one). */
        public JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (Exception e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The token of an "Authorization: Bearer ..." header, a "token" parameter or cookie. */
        public String token() {
            String auth = header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) return auth.substring(7).trim();
            String t = param("token");
            return t.isEmpty() ? cookie("token") : t;
        }

        public String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return "";
            for (String c : all.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return "";
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                out.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            return out;
        }
    }

    /** One answer: status, content type, body and extra headers. */
    public static final class Reply {
        private static final Gson GSON = new Gson();
        public final int status;
        public final String type;
        public final String body;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();
        private byte[] data;

        public Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=UTF-8",
                    body instanceof JsonElement ? body.toString() : GSON.toJson(body));
        }

        public static Reply ok(Object body) {
            return json(200, body);
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=UTF-8", html);
        }

        /** A binary body (e.g. a generated image). */
        public static Reply bytes(String type, byte[] data) {
            Reply reply = new Reply(200, type, "");
            reply.data = data;
            return reply;
        }

        public static Reply redirect(String location) {
            return new Reply(302, "text/plain; charset=UTF-8", "").header("Location", location);
        }

        public Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            byte[] bytes = data != null ? data : body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                for (String v : h.getValue()) ex.getResponseHeaders().add(h.getKey(), v);
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
            ex.close();
        }
    }

    /** Runs the server on its own: port from the first argument, else from the setting. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : java.net.URI.create(baseUrl()).getPort();
        StandInServer s = new StandInServer(Shop.load());
        s.listen(port);
        System.setProperty(SETTING, s.url());
        System.out.println("stand-in server at " + s.url() + " (" + SETTING + "), live events at " + LiveEvents.liveUrl(s.url()));
        Thread.currentThread().join();
    }
}
