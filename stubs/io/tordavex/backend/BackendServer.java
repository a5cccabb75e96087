// Stand-in for the app's own backend, which can't be had: a small working server on 127.0.0.1
// (the JDK's HTTP server) that serves the endpoints the built code calls, stores what the app
// sends and answers from that; content comes from seed files (io/tordavex/backend/*.json).
//
// Endpoints live in one class per area, named in MODULES below and loaded when present:
// write `public class XxxEndpoints implements BackendServer.Module` in this package and
// register routes in `register(server)`. No edit of this file is needed.
// Start it alone with: java ... io.tordavex.backend.BackendServer [port]  (default 8089).
package io.tordavex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** The endpoint classes of the areas, loaded when they exist. */
    static final String[] MODULES = {
            "io.tordavex.backend.UserEndpoints",
            "io.tordavex.backend.HomeEndpoints",
            "io.tordavex.backend.ForYouEndpoints",
            "io.tordavex.backend.PrayerEndpoints",
            "io.tordavex.backend.FeaturePadEndpoints",
            "io.tordavex.backend.ShopEndpoints",
            "io.tordavex.backend.QuranSavedEndpoints",
    };

    public static final int DEFAULT_PORT = 8089;

    /** An area's endpoints. */
    public interface Module {
        void register(BackendServer server);
    }

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        /** The path without the leading slash, e.g. "user/log". */
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams;
        public final Map<String, String> headers;
        public final String body;
        /** The body's bytes, as sent (uploaded files). */
        public final byte[] raw;

        Request(String method, String path, Map<String, String> query, Map<String, String> pathParams,
                Map<String, String> headers, byte[] raw) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.pathParams = pathParams;
            this.headers = headers;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
        }

        public String query(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }

        /** The header value (names are matched ignoring case), or def. */
        public String header(String name, String def) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return def;
        }

        /** The user the app says it is: the "userId" query parameter, else the "userId" header. */
        public String userId() {
            String q = query.get("userId");
            return q != null && !q.isEmpty() ? q : header("userId", "");
        }

        public JsonElement json() {
            return body == null || body.isEmpty() ? null : JsonParser.parseString(body);
        }
    }

    public static final class Response {
        public final int status;
        public final String body;
        /** A file's bytes, sent instead of body when set. */
        public final byte[] bytes;

        public Response(int status, String body) {
            this.status = status;
            this.body = body;
            this.bytes = null;
        }

        public Response(int status, byte[] bytes) {
            this.status = status;
            this.body = null;
            this.bytes = bytes;
        }

        public static Response json(Object value) {
            return new Response(200, GSON.toJson(value));
        }

        /** JSON whose seeded addresses (http://127.0.0.1:8089/...) name the address the app reached. */
        public static Response json(Request request, Object value) {
            return new Response(200, GSON.toJson(value).replace("http://127.0.0.1:" + DEFAULT_PORT + "/",
                    "http://" + request.header("Host", "127.0.0.1:" + DEFAULT_PORT) + "/"));
        }

        public static Response status(int status, String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message", message);
            return new Response(status, GSON.toJson(m));
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equalsIgnoreCase(method)) return null;
            String[] p = path.split("/");
            if (p.length != parts.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < p.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
                } else if (!parts[i].equalsIgnoreCase(p[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int requestedPort;
    private final BackendStore store = new BackendStore();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private java.util.concurrent.ExecutorService executor;

    public BackendServer(int port) {
        this.requestedPort = port;
        for (String name : MODULES) {
            try {
                Module module = (Module) Class.forName(name).getDeclaredConstructor().newInstance();
                module.register(this);
            } catch (ClassNotFoundException e) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't load " + name, e);
            }
        }
    }

    /** Adds an endpoint; pattern is a path like "user/log" or "offers/{id}" (matched ignoring case). */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** The data the server holds (seeded content and what the app sent). */
    public BackendStore store() {
        return store;
    }

    /** Reads a seed file io/tordavex/backend/NAME.json from the class path. */
    public static JsonElement readSeed(String name) {
        String resource = "/io/tordavex/backend/" + name + ".json";
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing seed file " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + resource, e);
        }
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            executor.shutdownNow();
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's ApiClient, e.g. http://127.0.0.1:8089/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = trim(exchange.getRequestURI().getRawPath());
            path = URLDecoder.decode(path, "UTF-8");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            byte[] body = readAll(exchange.getRequestBody());
            response = null;
            for (Route route : routes) {
                Map<String, String> params = route.match(exchange.getRequestMethod(), path);
                if (params != null) {
                    Request request = new Request(exchange.getRequestMethod(), path, query, params, headers, body);
                    synchronized (store) {
                        response = route.handler.handle(request);
                    }
                    break;
                }
            }
            if (response == null) response = Response.status(404, "No endpoint " + exchange.getRequestMethod() + " " + path);
        } catch (Exception e) {
            response = Response.status(500, String.valueOf(e));
        }
        byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(k, v);
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = new BackendServer(port).start();
        System.out.println("Backend stand-in on " + server.getBaseUrl());
    }
}
