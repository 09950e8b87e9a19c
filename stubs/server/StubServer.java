/*
 * Stand-in for the app's backend (the REST server behind request/api/ApiService.java), which is
 * not to be had here. A small working server on the JDK's HTTP server, data in memory. This file:
 * start/stop, routing, the response envelope, path/query/body/multipart decoding, the token check,
 * the SMS gateway stand-in and the file store (uploads and generated recordings).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long SMS_TTL = 5 * 60 * 1000L;

    final Store mStore;
    final String mBaseUrl;
    private final HttpServer mHttp;
    private final ExecutorService mPool;
    private final List<Route> mRoutes = new ArrayList<>();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, String[]> mPendingCodes = new HashMap<>();
    private final Map<String, String> mLastCodes = new HashMap<>();
    private final Map<String, Raw> mFiles = new HashMap<>();

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("[server] backend stand-in listening on http://localhost:" + port + "/");
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(port), 0);
        mBaseUrl = "http://localhost:" + mHttp.getAddress().getPort() + "/";
        mStore = new Store(this);
        UserRoutes.register(this);
        AnswerRoutes.register(this);
        PayRoutes.register(this);
        route("GET", "files/*", false, r -> getFile(r.path(0)));
        mPool = Executors.newFixedThreadPool(4);
        mHttp.setExecutor(mPool);
        mHttp.createContext("/", this::handle);
        mHttp.start();
    }

    public void stop() {
        mHttp.stop(0);
        mPool.shutdownNow();
    }

    /** The code the SMS gateway stand-in last sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return mLastCodes.get(phone);
    }

    // ---- SMS gateway stand-in ----

    synchronized void sendSms(String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(mRandom.nextInt(10));
        }
        mPendingCodes.put(phone, new String[]{code.toString(), String.valueOf(System.currentTimeMillis() + SMS_TTL)});
        mLastCodes.put(phone, code.toString());
        System.out.println("[server] SMS to " + phone + ": verification code " + code);
    }

    /** Checks and consumes the pending code of this phone; a wrong code leaves it pending. */
    synchronized void checkSms(String phone, String code) {
        String[] pending = phone == null ? null : mPendingCodes.get(phone);
        if (pending == null || Long.parseLong(pending[1]) < System.currentTimeMillis()) {
            throw new Fail(500, "验证码已失效，请重新获取");
        }
        if (!pending[0].equals(code)) {
            throw new Fail(500, "验证码错误");
        }
        mPendingCodes.remove(phone);
    }

    // ---- file store ----

    synchronized String putFile(String ext, String contentType, byte[] bytes) {
        String name = Long.toString(System.nanoTime(), 36) + mRandom.nextInt(1000) + ext;
        mFiles.put(name, new Raw(200, contentType, bytes));
        return mBaseUrl + "files/" + name;
    }

    synchronized Raw getFile(String name) {
        Raw file = mFiles.get(name);
        return file != null ? file : new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        String method;
        String[] parts;
        boolean auth;
        Handler handler;
    }

    /** Pattern segments: literal, or "*" for a path value. auth: the route needs X-Access-Token. */
    void route(String method, String pattern, boolean auth, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.parts = pattern.split("/", -1);
        route.auth = auth;
        route.handler = handler;
        mRoutes.add(route);
    }

    /** One request as the handlers see it. */
    static class Req {
        Store.User user;
        List<String> path = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;

        String path(int i) {
            return path.get(i);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement element = JsonParser.parseString(text);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new Fail(500, "请求格式错误");
            }
        }
    }

    /** A business outcome other than success: answered in the envelope with this code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success with its own message. */
    static class Reply {
        final String message;
        final Object result;

        Reply(String message, Object result) {
            this.message = message;
            this.result = result;
        }
    }

    /** A response outside the envelope (files, Alipay's notify answer). */
    static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            raw = json(dispatch(ex));
        } catch (Fail f) {
            raw = json(envelope(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            raw = json(envelope(500, "服务器内部错误", null));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(raw.bytes);
            }
        }
    }

    private static Raw json(Object out) {
        return out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String[] segments = (rawPath.startsWith("/") ? rawPath.substring(1) : rawPath).split("/", -1);
        String method = "HEAD".equals(ex.getRequestMethod()) ? "GET" : ex.getRequestMethod();
        Route found = null;
        for (Route route : mRoutes) {
            if (route.method.equals(method) && matches(route.parts, segments)) {
                found = route;
                break;
            }
        }
        if (found == null) {
            return envelope(404, "接口不存在", null);
        }
        Req req = new Req();
        for (int i = 0; i < segments.length; i++) {
            if ("*".equals(found.parts[i])) {
                req.path.add(decodePath(segments[i]));
            }
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    req.query.put(decodeForm(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decodeForm(pair.substring(eq + 1)));
                }
            }
        }
        req.body = readAll(ex.getRequestBody());
        req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (mStore) {
            if (found.auth) {
                req.user = mStore.userByToken(ex.getRequestHeaders().getFirst("X-Access-Token"));
                if (req.user == null) {
                    return envelope(401, "登录已失效，请重新登录", null);
                }
            }
            Object result = found.handler.handle(req);
            if (result instanceof Raw) {
                return result;
            }
            if (result instanceof Reply) {
                return envelope(200, ((Reply) result).message, ((Reply) result).result);
            }
            return envelope(200, "操作成功", result);
        }
    }

    private static boolean matches(String[] parts, String[] segments) {
        if (parts.length != segments.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!"*".equals(parts[i]) && !parts[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    static Map<String, Object> envelope(int code, String message, Object result) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("success", code == 200);
        body.put("message", message == null ? "" : message);
        if (code == 200) {
            body.put("result", result);
        }
        return body;
    }

    /** Percent-decoding of a path segment: '+' stays a plus sign. */
    static String decodePath(String segment) {
        return decodeForm(segment.replace("+", "%2B"));
    }

    static String decodeForm(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The first part named "file" (else the first part with a filename): {filename, content type, bytes}. */
    static Object[] multipartFile(Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new Fail(500, "请选择要上传的文件");
        }
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Object[] fallback = null;
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            Object[] file = {filename == null ? "" : filename, partType, data.getBytes(StandardCharsets.ISO_8859_1)};
            if ("file".equals(name)) {
                return file;
            }
            if (fallback == null && filename != null) {
                fallback = file;
            }
        }
        if (fallback == null) {
            throw new Fail(500, "请选择要上传的文件");
        }
        return fallback;
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
