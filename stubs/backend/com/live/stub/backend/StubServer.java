// A stand-in for the app's backend (which can't be had here): HTTP server, router and object store.
package com.live.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves the app's API under /api/ (the path the app's base URLs end in once the andu.server
 * setting points them here), objects PUT by the OSS client at any other path, and a few
 * stub-only endpoints under /stub/ (codes sent by SMS or email, accounts, top-ups).
 */
public final class StubServer {
    /** One endpoint: returns the envelope's data, or throws StubState.Fail for a non-zero result. */
    interface Handler {
        Object handle(Req req) throws StubState.Fail;
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final boolean LOG = Boolean.getBoolean("stub.log");
    /** The seed's pages and video clip: stubs/backend/seed in the project folder (the working directory). */
    private static final Path SEED_FILES = Paths.get(System.getProperty("user.dir"), "stubs", "backend", "seed");

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubState state;
    private final StubIm im;
    private final StubCalls calls;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        this.state = new StubState(url());
        this.im = new StubIm(state);
        new StubRoutes(state, im).register(this);
        StubCalls joined = null;
        try {
            joined = StubCalls.install(state);
        } catch (NoClassDefFoundError e) {
            // the stub alone, without the app's Agora stand-ins: no call signalling
        }
        calls = joined;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1 at this port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — the value for the andu.server setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StubState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (calls != null) {
            calls.uninstall();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("[stub] backend at " + server.url() + ": the app's API under api/, codes sent at stub/codes");
    }

    void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(false, handler));
    }

    void auth(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The raw text: a path starting with "//" would otherwise be read as a host.
            String raw = ex.getRequestURI().toString().replaceAll("[?#].*", "");
            String path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                api(ex, method, path.substring(5).replaceAll("/+$", ""));
            } else if (path.startsWith("/im/")) {
                sendJson(ex, 200, im.handle(method, path.substring(4), Req.read(ex, path)));
            } else if (path.startsWith("/stub/")) {
                stubOnly(ex, method, path.substring(6));
            } else if (method.equals("PUT") || method.equals("POST")) {
                // A POST is stored just like a PUT, with the whole body as the object. OSS instead
                // takes a POST upload as a multipart form and keeps only its file part, so a
                // multipart body would be stored here with its boundaries and form fields.
                putObject(ex, key(path));
            } else {
                getObject(ex, key(path));
            }
        } catch (Exception e) {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path) throws IOException {
        Req req = Req.read(ex, path);
        Route route = routes.get(method + " " + path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (route == null) {
            System.out.println("[stub] no endpoint " + method + " /api/" + path);
            envelope.put("result", 404);
            envelope.put("message", "no such endpoint: " + method + " " + path);
            sendJson(ex, 404, envelope);
            return;
        }
        synchronized (state) {
            try {
                req.me = state.session(req.header("appkey"));
                if (req.me != null && req.header("user-Agent").startsWith("andu,")) {
                    req.me.imPrefix = StubIm.prefix(req.header("user-Agent"));
                }
                if (route.login && req.me == null) {
                    throw new StubState.Fail(2, "Please log in again");
                }
                Object data = route.handler.handle(req);
                envelope.put("result", 0);
                envelope.put("message", data instanceof String ? data : "success");
                envelope.put("data", data == null ? "" : data);
            } catch (StubState.Fail f) {
                envelope.put("result", f.code);
                envelope.put("message", f.getMessage());
            }
        }
        if (LOG) {
            System.out.println("[stub] " + method + " /api/" + path + " " + req.params + " -> " + envelope.get("result"));
        }
        sendJson(ex, 200, envelope);
    }

    /** Stub-only endpoints, for the driver, the tests and a person at the console. */
    private void stubOnly(HttpExchange ex, String method, String path) throws IOException {
        Req req = Req.read(ex, path);
        Object body;
        synchronized (state) {
            switch (path) {
                case "codes":
                    body = state.codes(req.s("to"));
                    break;
                case "im/send":
                    try {
                        body = im.sendFromOutside(req);
                    } catch (StubState.Fail f) {
                        body = Map.of("result", f.code, "message", f.getMessage());
                    }
                    break;
                case "im/messages":
                    body = im.messagesTo(req.i("uid", 0));
                    break;
                case "accounts":
                    body = state.accountList();
                    break;
                case "reports":
                    body = state.reportList(req.s("kind"));
                    break;
                case "presence":
                    body = state.presence(req.s("uid"), req.i("state", 1));
                    break;
                case "blockAll":
                    body = state.blockAll(req.i("uid", 0));
                    break;
                case "orders":
                    body = state.orderList();
                    break;
                case "credit":
                    body = state.credit(req.i("uid", 0), req.l("diamonds", 0), req.l("shells", 0));
                    break;
                case "release":
                    body = state.release(req.params);
                    break;
                case "pay":
                    body = state.payThirdParty(req.l("oid", 0));
                    if (Boolean.TRUE.equals(body)) {
                        ex.getResponseHeaders().set("Location", url() + "stub/dokypay_return.html?transStatus=success&oid=" + req.s("oid"));
                        send(ex, 302, "text/plain", new byte[0]);
                        return;
                    }
                    break;
                case "answer":
                case "call":
                case "cancel":
                case "hangup":
                case "rtm":
                case "rtm/send":
                case "invitations":
                case "calls":
                    body = calls == null ? null : calls(path, req);
                    break;
                case "dokypay_return.html":
                    send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>Paid</title></head><body>Order "
                            + req.s("oid") + " paid.</body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    send(ex, 404, "text/plain", ("no stub endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
        }
        sendJson(ex, body == null ? 404 : 200, body);
    }

    /** The call endpoints (StubCalls): the other side of a call; a failure answers {result, message}. */
    private Object calls(String path, Req req) {
        try {
            switch (path) {
                case "answer":
                    return calls.answer(req);
                case "call":
                    return calls.call(req);
                case "cancel":
                    return calls.cancel(req);
                case "hangup":
                    return calls.hangup(req);
                case "rtm":
                    return calls.messages(req);
                case "rtm/send":
                    return calls.send(req);
                case "calls":
                    return calls.calls();
                default:
                    return calls.invitations();
            }
        } catch (StubState.Fail f) {
            Map<String, Object> failure = new LinkedHashMap<>();
            failure.put("result", f.code);
            failure.put("message", f.getMessage());
            return failure;
        }
    }

    /** Object keys: the path without leading slashes (the OSS client may send "//key" for an IP host). */
    private static String key(String path) {
        return path.replaceAll("^/+", "");
    }

    private void putObject(HttpExchange ex, String key) throws Exception {
        // The body is stored whatever the Authorization header holds, since no signature is
        // checked here. OSS checks a request's signature and refuses one that does not match with
        // a 403.
        byte[] data = ex.getRequestBody().readAllBytes();
        objects.put(key, data);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        objectTypes.put(key, type == null ? "application/octet-stream" : type);
        StringBuilder etag = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            etag.append(String.format("%02X", b));
        }
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        System.out.println("[stub] stored object " + key + " (" + data.length + " bytes)");
        send(ex, 200, "text/plain", new byte[0]);
    }

    private void getObject(HttpExchange ex, String key) throws IOException {
        byte[] data = objects.get(key);
        if (data != null) {
            send(ex, 200, objectTypes.get(key), data);
        } else if (key.startsWith("seed/") && key.endsWith(".png")) {
            send(ex, 200, "image/png", seedImage(key));
        } else if (state.seed.getAsJsonObject("version").get("url").getAsString().endsWith("/" + key)) {
            // The release that app/version names: a stand-in package (no build of the app is made here).
            send(ex, 200, "application/vnd.android.package-archive", ("AndU release " + key).getBytes(StandardCharsets.UTF_8));
        } else if (key.startsWith("seed/") && key.endsWith(".mp4")) {
            // Every seed video plays the one short clip.
            send(ex, 200, "video/mp4", Files.readAllBytes(SEED_FILES.resolve("clip.mp4")));
        } else if (key.startsWith("seed/pages/") && Files.isRegularFile(SEED_FILES.resolve(key.substring(5)))) {
            send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(SEED_FILES.resolve(key.substring(5))));
        } else {
            // A missing key gets a plain-text 404 here, where OSS answers with an XML error body
            // whose Code is NoSuchKey.
            send(ex, 404, "text/plain", ("no object " + key).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The seed's pictures: a plain square whose colour comes from the name. */
    private static byte[] seedImage(String key) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One request: its parameters from the query, a form body or a JSON body, and its headers. */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        Headers headers;
        String remote;
        StubState.Account me;

        private Req(String path) {
            this.path = path;
        }

        static Req read(HttpExchange ex, String path) throws IOException {
            Req req = new Req(path);
            req.headers = ex.getRequestHeaders();
            String forwarded = req.header("X-Forwarded-For");
            req.remote = !forwarded.isEmpty() ? forwarded.split(",")[0].trim()
                    : ex.getRemoteAddress().getAddress().getHostAddress();
            form(ex.getRequestURI().getRawQuery(), req.params);
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                req.json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } else if (!body.isEmpty()) {
                form(body, req.params);
            }
            return req;
        }

        private static void form(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** A parameter, "" when absent. */
        String s(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** A parameter that must be given. */
        String need(String name) throws StubState.Fail {
            String v = s(name);
            if (v.isEmpty()) {
                throw new StubState.Fail(1, name + " is required");
            }
            return v;
        }

        int i(String name, int otherwise) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        long l(String name, long otherwise) {
            try {
                return new java.math.BigDecimal(s(name)).longValue();
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        boolean b(String name) {
            String v = s(name);
            return v.equals("1") || v.equalsIgnoreCase("true");
        }
    }
}
