/*
 * Stands in for the app's backend (the /worker/v2, /v2, /v3, /mobile and /asset endpoints) and for the
 * Splunk HTTP event collector. Plain Java 17 (com.sun.net.httpserver) and Gson; in-memory state seeded
 * from a JSON file. Binds to 127.0.0.1 only.
 *
 * Run: java -cp <classes>:<gson.jar> com.evdedor.stub.backend.BackendServer <port> <seed.json>
 */
package com.evdedor.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Access levels of a route. */
    enum Auth { PUBLIC, USER }

    interface Handler {
        Reply handle(Ctx c) throws Exception;
    }

    private record Route(String method, Pattern pattern, Auth auth, Handler handler) { }

    /** One HTTP reply. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** Request context passed to the handlers. */
    static final class Ctx {
        final BackendServer srv;
        final HttpExchange ex;
        final String path;
        final Matcher m;
        final Map<String, String> query;
        final String body;
        JsonObject user;
        String token;

        Ctx(BackendServer srv, HttpExchange ex, String path, Matcher m, Map<String, String> query, String body) {
            this.srv = srv;
            this.ex = ex;
            this.path = path;
            this.m = m;
            this.query = query;
            this.body = body;
        }

        String p(int i) {
            return decode(m.group(i));
        }

        long pl(int i) {
            return Long.parseLong(m.group(i));
        }

        String q(String name) {
            return query.get(name);
        }

        /** The JSON body as an object (empty when there is none or it is not an object). */
        JsonObject json() {
            if (body == null || body.isBlank()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Map<String, String> form() {
            return parseParams(body);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    /** Thrown by handlers to answer at once with an error reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requestBodies = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requestUris = Collections.synchronizedList(new ArrayList<>());
    final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private int requestSeq;

    private BackendServer(JsonObject seed) {
        this.store = new Store(seed);
        AuthRoutes.register(this);
        WorkRoutes.register(this);
        MoneyRoutes.register(this);
        MiscRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port, Path seed) throws IOException {
        JsonObject json = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        BackendServer s = new BackendServer(json);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendServer s = start(port, seed);
        System.out.println("Backend stub listening on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    String host() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- API for tests -------------------------------------------------------------------------

    /** Every request received, as "METHOD path" (path without the query). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Every request received, as "METHOD path?decoded query". */
    public List<String> requestUris() {
        synchronized (requestUris) {
            return new ArrayList<>(requestUris);
        }
    }

    /** The request bodies, in the order of {@link #requests()}. */
    public List<String> requestBodies() {
        synchronized (requestBodies) {
            return new ArrayList<>(requestBodies);
        }
    }

    /** The live state (users, assignments, ...). Read it under synchronized (server.state()). */
    public JsonObject state() {
        return store.db;
    }

    public JsonObject user(String email) {
        synchronized (store.db) {
            return store.userByEmail(email);
        }
    }

    public JsonObject assignment(long id) {
        synchronized (store.db) {
            return store.assignment(id);
        }
    }

    /** Mails the backend "sent" (confirmation, TFA codes), for flows that read a token from them. */
    public JsonArray outbox() {
        synchronized (store.db) {
            return store.arr(store.db, "_outbox");
        }
    }

    /** The current TOTP code for a Base32 seed. */
    public static String totp(String base32Seed) {
        return Totp.code(base32Seed, System.currentTimeMillis() / 30000L);
    }

    // ---- routing -------------------------------------------------------------------------------

    void route(String method, String regex, Auth auth, Handler h) {
        routes.add(new Route(method, Pattern.compile("^" + regex + "$"), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        // A base URL with a trailing slash joined to "/worker/v2/" gives "//": read it as one slash.
        // ("//worker/v2/x" parses as authority "worker" + path "/v2/x", so put the authority back first.)
        java.net.URI uri = ex.getRequestURI();
        String rawPath = (uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "")
                + (uri.getRawPath() == null ? "" : uri.getRawPath());
        rawPath = rawPath.replaceAll("/{2,}", "/");
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String method = ex.getRequestMethod();
        requests.add(method + " " + rawPath);
        requestBodies.add(body);
        requestUris.add(method + " " + rawPath + "?" + (uri.getRawQuery() == null ? "" : URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8)));
        try {
            reply = dispatch(ex, method, rawPath, body);
        } catch (Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Replies.error(rawPath, 500, String.valueOf(e.getMessage()));
        }
        synchronized (this) {
            requestSeq++;
        }
        ex.getResponseHeaders().add("X-WM-REQUESTID", "stub-" + requestSeq);
        if (reply.contentType != null) {
            ex.getResponseHeaders().add("Content-Type", reply.contentType);
        }
        for (Map.Entry<String, List<String>> h : reply.headers.entrySet()) {
            for (String v : h.getValue()) {
                ex.getResponseHeaders().add(h.getKey(), v);
            }
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body;
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex, String method, String rawPath, String body) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(method)) {
                continue;
            }
            Ctx c = new Ctx(this, ex, rawPath, m, parseParams(ex.getRequestURI().getRawQuery()), body);
            synchronized (store.db) {
                Reply denied = authenticate(c, r.auth);
                if (denied != null) {
                    return denied;
                }
                return r.handler.handle(c);
            }
        }
        System.err.println("[backend-stub] no endpoint for " + method + " " + rawPath);
        return Replies.error(rawPath, pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    /**
     * Reads the Bearer token: an unknown or expired token gets 401 so the app's authenticator refreshes
     * (not on sign-out: the app clears its token before it calls it).
     */
    private Reply authenticate(Ctx c, Auth auth) {
        String h = c.header("Authorization");
        if (h != null && h.startsWith("Bearer ")) {
            String token = h.substring(7).trim();
            JsonObject t = store.obj(store.db, "_tokens").has(token) ? store.obj(store.db, "_tokens").getAsJsonObject(token) : null;
            if (t != null && t.get("expires").getAsLong() > System.currentTimeMillis()) {
                c.user = store.userByNumber(t.get("userNumber").getAsString());
                c.token = token;
            } else if (!c.path.contains("oauth/token") && !c.path.endsWith("/signin") && !c.path.endsWith("/signout")) {
                return Replies.unauthorized(c.path);
            }
        }
        if (auth == Auth.USER && c.user == null) {
            return Replies.unauthorized(c.path);
        }
        return null;
    }

    // ---- small helpers -------------------------------------------------------------------------

    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Parses a query string or a form body. */
    static Map<String, String> parseParams(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Reads JSESSIONID from a Cookie header whose entries may still carry attributes (Path=/; HttpOnly). */
    static String jsessionId(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split("[;,]")) {
            String p = part.trim();
            if (p.startsWith("JSESSIONID=")) {
                return p.substring("JSESSIONID=".length());
            }
        }
        return null;
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
