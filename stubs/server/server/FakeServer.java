// Server replacement, a stand-in for the app's backend used by the tests and the start: the dispatcher, routing, envelope and the test/start API.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.ToIntFunction;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * FakeServer 是应用后端的替身：测试和启动程序（start）在本进程里起一个 MockWebServer（127.0.0.1 的空闲端口），
 * 把系统属性 aiinformation.server 设成它的地址，应用的请求（RetrofitFactory.initClient / HttpHelper.genericClient）
 * 就都发到这里。它按路径分派到各块接口（见 {@link Area}），在自己保存的状态（{@link State}：账号、token、短信验证码……）
 * 上真正做事，回答应用约定的信封 {code, msg, data, time, accessUserToken}，code 为 1 表示成功；种子内容
 * （年级、学科、知识点、题目、课程……）来自测试类路径上的 /seed.json。H5 页面回一个纯 HTML 页，PK 路径可升级为 WebSocket。
 * 它没有把用户标成已付费的办法（只有测试代码直接改 state）；应用里的支付永远不会让订单变成已付。
 */
public class FakeServer extends Dispatcher {

    /** 系统属性名：应用据此把请求发到本服务器。 */
    public static final String PROPERTY = "aiinformation.server";

    /** 处理一个路径的请求。返回 Map/对象（按 JSON 回答）、String（原样作为 JSON）或 MockResponse。 */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /**
     * 处理 WebSocket 升级：返回服务器一侧的监听器（它的回调在别的线程上跑，碰状态时请 synchronized (server)）。
     * 监听器要在 onClosing 里回 webSocket.close(code, null)，否则半关的连接会让 shutdown() 等满 5 秒后报错。
     */
    public interface SocketHandler {
        WebSocketListener open(Req r);
    }

    /** 在处理中途以错误信封结束请求：{code, msg}。 */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    public static final Gson GSON = new Gson();

    private final MockWebServer web;
    private final String base;
    private final JsonObject seed;
    public final State state;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, SocketHandler> sockets = new HashMap<>();
    private final Map<String, ToIntFunction<State.Account>> counts = new HashMap<>();
    private volatile boolean stopped;

    private FakeServer(MockWebServer web) {
        this.web = web;
        this.base = "http://127.0.0.1:" + web.getPort() + "/";
        this.seed = loadSeed(base);
        this.state = new State(seed);
        // H5 页面（api.md §14）：Robolectric 的 WebView 什么也不画，回一个纯页面即可
        Handler page = r -> page(r.path);
        onPrefix("web/", page);
        onPrefix("app_web/", page);
        on("v1/video_introduce", page);
        // 种子数据里的图片（static/…png）与新版本安装包（version 的 download_url）：stubs/server 下的同名文件
        onPrefix("static/", r -> file(r.path, "image/png"));
        on("download/app.apk", r -> file(r.path, "application/vnd.android.package-archive"));
        for (Area area : ServiceLoader.load(Area.class, FakeServer.class.getClassLoader())) {
            area.install(this);
        }
    }

    /** 在 127.0.0.1 的空闲端口启动，并把 aiinformation.server 设成它的地址（如 http://127.0.0.1:PORT/）。 */
    public static FakeServer start() {
        try {
            MockWebServer web = new MockWebServer();
            web.start(InetAddress.getByName("127.0.0.1"), 0);
            FakeServer server = new FakeServer(web);
            web.setDispatcher(server);
            System.setProperty(PROPERTY, server.base);
            return server;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 停止服务器。MockWebServer 停止时也会回调 Dispatcher.shutdown()，所以第二次调用什么也不做。 */
    @Override
    public void shutdown() {
        if (stopped) return;
        stopped = true;
        if (base.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
        try {
            web.shutdown();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** 基地址，以 / 结尾。 */
    public String baseUrl() {
        return base;
    }

    /** 本服务器上某路径的完整地址，如 url("web/help")。 */
    public String url(String path) {
        return base + path;
    }

    // ---------------- 给测试和启动程序用 ----------------

    /** 最近一次发给该手机号的短信验证码（还没发过为 null）。短信“到达”的地方。 */
    public String lastSmsCode(String phone) {
        synchronized (this) {
            return state.lastSmsCode(phone);
        }
    }

    // ---------------- 给各块接口用 ----------------

    /** 登记一个路径（不带开头的 /，如 "v1/login"），任何请求方法都交给它。 */
    public void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) throw new IllegalStateException("路径登记了两次: " + path);
    }

    /** 登记一个路径前缀（如 "uploads/"）；没有精确路径匹配时按前缀找。 */
    public void onPrefix(String prefix, Handler handler) {
        if (prefixes.put(prefix, handler) != null) throw new IllegalStateException("前缀登记了两次: " + prefix);
    }

    /** 登记一个 WebSocket 路径（PK 的 ws://ws.quizapp.example 到这里是根路径 ""）。 */
    public void onWebSocket(String path, SocketHandler handler) {
        if (sockets.put(path, handler) != null) throw new IllegalStateException("WebSocket 路径登记了两次: " + path);
    }

    /** 登记一个用户计数（user_center 的 notenum、wrongnum、collectnum），由拥有这些数据的块提供。 */
    public void count(String name, ToIntFunction<State.Account> counter) {
        counts.put(name, counter);
    }

    /** 读一个用户计数；没有块登记时为 0。 */
    public int countOf(String name, State.Account account) {
        ToIntFunction<State.Account> counter = counts.get(name);
        return counter == null ? 0 : counter.applyAsInt(account);
    }

    /** 种子文件里的一个顶层键（其中的 {base} 已换成本服务器地址）。要改动时请先 deepCopy()。 */
    public JsonElement seed(String key) {
        return seed.get(key);
    }

    // ---------------- 信封 ----------------

    /** 成功信封：{code:1, msg:"成功", data}。 */
    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", 1);
        env.put("msg", msg);
        if (data != null) env.put("data", data);
        return env;
    }

    /** 失败信封：{code:0, msg}。 */
    public static Map<String, Object> fail(String msg) {
        return fail(0, msg);
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        return env;
    }

    /** 按键值对依次建一个 JSON 对象：map("id", 1, "name", "x")。 */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** 一个纯 HTML 页面。 */
    public static MockResponse page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /** 测试类路径上的一个文件（path 不带开头的 /）；没有时 404。 */
    public static MockResponse file(String path, String type) throws IOException {
        try (InputStream in = FakeServer.class.getResourceAsStream("/" + path)) {
            if (in == null) return new MockResponse().setResponseCode(404).setBody("Not Found: " + path);
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().readFrom(in));
        }
    }

    // ---------------- 分派 ----------------

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req r = new Req(this, request);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            SocketHandler socket = sockets.get(r.path);
            if (socket == null) return notFound(r);
            WebSocketListener listener;
            synchronized (this) {
                listener = socket.open(r);
            }
            return new MockResponse().withWebSocketUpgrade(listener);
        }
        Handler handler = routes.get(r.path);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (r.path.startsWith(e.getKey())) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        if (handler == null) return notFound(r);
        Object out;
        synchronized (this) {
            try {
                out = handler.handle(r);
            } catch (Fail f) {
                out = fail(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
            if (out instanceof Map && ((Map<?, ?>) out).containsKey("code")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> env = (Map<String, Object>) out;
                // 应用会用信封里的 accessUserToken 覆盖它存的 token，所以回显仍然有效的当前 token
                if (!env.containsKey("accessUserToken") && r.token != null && state.byToken(r.token) != null) {
                    env.put("accessUserToken", r.token);
                }
                if (!env.containsKey("time")) env.put("time", System.currentTimeMillis() / 1000);
            }
        }
        if (out instanceof MockResponse) return (MockResponse) out;
        String json = out instanceof String ? (String) out : GSON.toJson(out);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
    }

    private static MockResponse notFound(Req r) {
        return new MockResponse().setResponseCode(404).setBody("Not Found: " + r.path);
    }

    private static JsonObject loadSeed(String base) {
        try (InputStream in = FakeServer.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bytes.write(buf, 0, n);
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
