// Part of the stand-in for the app's server (see Backend): one request, its parameters and its reply.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The path of the request URI (absolute or not), decoded, without spaces or doubled slashes. */
    public final String path;
    /** Query-string, form and multipart text fields. */
    public final Map<String, String> params = new HashMap<>();
    final List<Part> files = new ArrayList<>();
    /** The reply, sent when the route returns; routes may add members to it. */
    public JsonObject reply;
    /** A page to send as text/html instead of the reply. */
    public String html;
    private final Backend backend;

    Call(Backend backend, HttpExchange ex) throws IOException {
        this.backend = backend;
        String uri = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/?]*", "");
        int q = uri.indexOf('?');
        path = decode(q < 0 ? uri : uri.substring(0, q)).replaceAll("\\s", "").replaceAll("/{2,}", "/");
        if (q >= 0) {
            form(uri.substring(q + 1));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(buf.toByteArray(), type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
        } else {
            form(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    public String p(String name) {
        return params.get(name);
    }

    public JsonObject reply(int code, String desc, Object data) {
        reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        if (data != null) {
            reply.add("data", backend.gson.toJsonTree(data));
        }
        reply.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return reply;
    }

    public JsonObject ok(Object data) {
        return reply(0, "操作成功", data);
    }

    public JsonObject fail(int code, String desc) {
        return reply(code, desc, null);
    }

    /** The user the "token" parameter belongs to; for an unknown token, answers -401 and gives null. */
    public JsonObject user() {
        JsonObject user = backend.userOf(p("token"));
        if (user == null) {
            fail(-401, "登录已失效，请重新登录");
        }
        return user;
    }

    /** Page "index" (1-based, default 1) of "size" (default 10) rows. */
    public <T> List<T> page(List<T> all) {
        int size = p("size") == null ? 10 : Integer.parseInt(p("size"));
        int index = p("index") == null ? 1 : Integer.parseInt(p("index"));
        int from = Math.min(Math.max(0, (index - 1) * size), all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int at = s.indexOf(delimiter); at >= 0 && !s.startsWith("--", at + delimiter.length()); ) {
            int start = s.indexOf("\r\n", at) + 2;
            int end = s.indexOf("\r\n" + delimiter, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (end < 0 || split < 0 || split > end) {
                return;
            }
            String head = s.substring(start, split);
            byte[] content = s.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                files.add(new Part(filename, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
