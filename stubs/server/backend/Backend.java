// Stand-in for the app's server (app.example, api.example, update.example :8088), which cannot be
// had: the JDK's HttpServer with its state in memory, loaded from a seed JSON file. The app reaches
// it through the JVM proxy setting. Endpoint groups register their routes through Api.ALL.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Backend {
    /** The app host; URLs the server hands out (uploads) live here. */
    public static final String HOST = "http://app.example:8088";

    public interface Route {
        void handle(Call c) throws Exception;
    }

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private volatile long lastServed;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Loads the seed and listens on 127.0.0.1:port (0 = any free port, see port()). */
    public static Backend start(int port, Path seed) throws IOException {
        Backend b = new Backend();
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                b.rows(table.getKey()).add(row.getAsJsonObject());
            }
        }
        b.on("/app/api/img/upload", b::upload);
        for (Api api : Api.ALL) {
            api.register(b);
        }
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        log("listening on 127.0.0.1:" + b.port() + ", seed " + seed);
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** When the last request was answered (System.currentTimeMillis()), 0 before the first. */
    public long lastServed() {
        return lastServed;
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** The live rows of a table (an empty table is made on first use). */
    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The first row whose key holds value (compared as text), or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            String v = str(row, key);
            if (v != null && v.equals(value)) {
                return row;
            }
        }
        return null;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            max = Math.max(max, row.get("id").getAsInt());
        }
        return max + 1;
    }

    /** A member as text, or null when it is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A new token for the user; earlier tokens stay valid. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public JsonObject userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Makes a code for the phone; the log is the phone's stand-in. */
    public void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
    }

    /** The code waiting for the phone (what its owner would read), or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the code sent to the phone. */
    public boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private void upload(Call c) {
        if (c.user() == null) {
            return;
        }
        JsonArray urls = new JsonArray();
        for (Call.Part f : c.files) {
            int dot = f.filename.lastIndexOf('.');
            String path = "/upload/" + (uploads.size() + 1) + (dot < 0 ? "" : f.filename.substring(dot));
            uploads.put(path, f.bytes);
            urls.add(HOST + path);
        }
        if (urls.size() == 0) {
            c.fail(1, "没有上传的文件");
        } else {
            c.reply(0, "上传成功", urls);
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Call c = new Call(this, ex);
            Route route = routes.get(c.path);
            if (uploads.containsKey(c.path)) {
                out = uploads.get(c.path);
                type = URLConnection.guessContentTypeFromName(c.path);
                log(ex.getRequestMethod() + " " + c.path);
            } else {
                if (route == null) {
                    status = 404;
                    c.fail(404, "没有这个接口");
                } else {
                    route.handle(c);
                }
                log(ex.getRequestMethod() + " " + c.path + " " + c.params + " -> " + (c.html != null ? "page" : c.reply.get("code") + " " + c.reply.get("desc")));
                out = (c.html != null ? c.html : gson.toJson(c.reply)).getBytes(StandardCharsets.UTF_8);
                type = c.html != null ? "text/html;charset=utf-8" : type;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("code", 500);
            error.addProperty("desc", String.valueOf(e));
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
        lastServed = System.currentTimeMillis();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
