// Server replacement, a stand-in for the app's backend used by the tests and the start: one request: params, parts and the signed-in user.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 一个收到的请求：方法、路径（不带开头的 / 和查询串，如 "v1/login"）、参数（查询串与表单合在一起）、
 * multipart 的各部分，以及由请求头 accessusertoken（或查询参数 accessusertoken / token）认出的用户。
 */
public class Req {

    /** multipart 请求中的一部分。 */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] bytes;
    }

    public final RecordedRequest raw;
    public final String method;
    public final String path;
    /** 请求带来的 token（可能已失效），没有时为 null。 */
    public final String token;
    public final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private final State state;

    Req(FakeServer server, RecordedRequest request) {
        this.raw = request;
        this.state = server.state;
        this.method = request.getMethod();
        String p = request.getPath() == null ? "" : request.getPath();
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        this.path = p;
        this.body = request.getBody().readByteArray();

        HttpUrl url = request.getRequestUrl();
        if (url != null) {
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type);
        }

        String t = request.getHeader("accessusertoken");
        if (t == null || t.isEmpty()) t = params.get("accessusertoken");
        if (t == null || t.isEmpty()) t = params.get("token");
        this.token = t == null || t.isEmpty() ? null : t;
    }

    /** 参数值（查询串或表单）；没有时为 null。 */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        return Integer.parseInt(v.trim());
    }

    public Map<String, String> params() {
        return params;
    }

    public String header(String name) {
        return raw.getHeader(name);
    }

    /** multipart 中名为 name 的部分；没有时为 null。 */
    public Part part(String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) return part;
        }
        return null;
    }

    /** 已登录的用户；没有或 token 失效时以 401 结束请求。 */
    public State.Account user() {
        State.Account account = userOrNull();
        if (account == null) throw new FakeServer.Fail(401, "登录已失效，请重新登录");
        return account;
    }

    /** 已登录的用户；没有时为 null。 */
    public State.Account userOrNull() {
        return token == null ? null : state.byToken(token);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) boundary = piece.substring("boundary=".length()).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" 紧跟分隔符表示结束
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF 前
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = new byte[Math.max(0, contentEnd - contentStart)];
            System.arraycopy(body, contentStart, part.bytes, 0, part.bytes.length);
            parts.add(part);
            if (part.filename == null && part.name != null) {
                params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                return piece.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
