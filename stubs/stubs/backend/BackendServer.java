// Stands in for the app's REST backend (DaltavikApi, SecuredDaltavikApi, the token-renew host) and
// the Google Places web API, which can't be had here: an in-memory HTTP server on this machine's
// loopback, started in the same process by the start command and the tests.
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Owns the HTTP side: parses each request (query, form, JSON or multipart body, auth cookie),
 * finds the route in {@link Api} and writes the JSON reply with its cookies.
 */
public final class BackendServer {

    public static final String API_URL = "daltavik.api.url";
    public static final String RENEW_URL = "daltavik.renew.url";
    public static final String PLACES_URL = "daltavik.places.url";
    /** The subscription portal the subscriptions screen opens with its one-time token. */
    public static final String SUBSCRIPTIONS_URL = "daltavik.subscriptions.url";

    static final ObjectMapper JSON = new ObjectMapper();

    private static BackendServer running;

    public final Api api = new Api();
    private final HttpServer server;
    public final String baseUrl;

    private BackendServer(int port) throws IOException {
        // Listens only on this machine's loopback address and speaks plain HTTP, whereas Google's
        // Places web API is reached over HTTPS on its own public host.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server once on a free port, points the three host settings at it, returns its URL. */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            running = new BackendServer(port);
            System.setProperty(API_URL, running.baseUrl);
            System.setProperty(RENEW_URL, running.baseUrl);
            System.setProperty(PLACES_URL, running.baseUrl + "maps/api/");
            System.setProperty(SUBSCRIPTIONS_URL, running.baseUrl + "subscriptions/");
        }
        return running.baseUrl;
    }

    public static synchronized BackendServer get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** One parsed request, as the route handlers see it. */
    public static final class Call {
        public String method;
        public String path;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final List<String[]> parts = new ArrayList<>();
        public JsonNode json;
        public String cookie = "";
        public boolean transactional;
        public ObjectNode user;
        public String baseUrl;
        final List<String> setCookies = new ArrayList<>();

        public String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public long l(String name) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public List<String> all(String name) {
            List<String> v = params.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public long var(String name) {
            return Long.parseLong(vars.get(name));
        }

        public String cookie(String name) {
            for (String c : cookie.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0 && c.substring(0, eq).trim().equals(name)) {
                    return c.substring(eq + 1).trim();
                }
            }
            return null;
        }

        /** Adds a cookie the way CookieUtils reads it: name=value followed by ';'. */
        public void setCookie(String name, Object value) {
            setCookies.add(name + "=" + value + "; Path=/");
        }

        public long userId() {
            return user.path("id").asLong();
        }
    }

    /** Thrown by handlers to answer with an error status and the app's error body. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Call call = new Call();
        int status = 200;
        byte[] out;
        String type = "application/json";
        try {
            call.method = ex.getRequestMethod();
            call.path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            call.baseUrl = baseUrl;
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            call.cookie = cookie == null ? "" : cookie;
            call.transactional = "1".equals(ex.getRequestHeaders().getFirst("U6-transactional"));
            addParams(call, ex.getRequestURI().getRawQuery());
            readBody(call, ex);
            Object result = api.handle(call);
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/png";
            } else {
                out = JSON.writeValueAsBytes(result);
            }
        } catch (Api.RelayFailure f) {
            status = f.status;
            out = JSON.writeValueAsBytes(f.results);
        } catch (Fail f) {
            status = f.status;
            ObjectNode error = JSON.createObjectNode();
            error.put("message", f.getMessage());
            error.put("errorKey", f.getMessage());
            error.put("exception", "HttpException");
            out = JSON.writeValueAsBytes(error);
        } catch (Exception e) {
            status = 500;
            ObjectNode error = JSON.createObjectNode();
            error.put("message", String.valueOf(e));
            out = JSON.writeValueAsBytes(error);
        }
        for (String c : call.setCookies) {
            ex.getResponseHeaders().add("Set-Cookie", c);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void addParams(Call call, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            call.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void readBody(Call call, HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addParams(call, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json")) {
            call.json = JSON.readTree(body);
            call.json.fields().forEachRemaining(e -> {
                if (e.getValue().isValueNode()) {
                    call.params.computeIfAbsent(e.getKey(), x -> new ArrayList<>()).add(e.getValue().asText());
                }
            });
        } else if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            readParts(call, new String(body, StandardCharsets.ISO_8859_1), boundary);
        }
    }

    /** Splits a multipart body; text parts become params too, in order, so relay arrays line up. */
    private static void readParts(Call call, String body, String boundary) {
        for (String chunk : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            String name = m.group(1);
            boolean file = head.contains("filename=");
            String value = file ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            call.parts.add(new String[]{name, value, file ? "file" : "text"});
            if (!file) {
                call.params.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
