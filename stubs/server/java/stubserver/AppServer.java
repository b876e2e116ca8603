// Stand-in for the app's server: the backend HTTP API (BaseBean JSON) and the socket server, in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/** Starts the HTTP(S) API and the WebSocket server on the addresses their host names resolve to (the run's hosts file puts them on this machine); every request is answered from the {@link Store}. */
public class AppServer {
    public interface Api { Object call(Req q); }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Store store = new Store();
    final Map<String, Api> routes = new HashMap<>();
    /** The API's address, as the app names it (for the addresses of files stored at start). */
    String base;
    private HttpServer http;
    private ExecutorService pool;
    private SocketServer socket;
    private CaptchaServer captchas;

    /** httpsContextOrNull set: the HTTP port speaks HTTPS; wssContextOrNull set: the socket port speaks wss. */
    public static AppServer start(String httpHost, int httpPort, SSLContext httpsContextOrNull, String wsHost, int wsPort, SSLContext wssContextOrNull) {
        AppServer s = new AppServer();
        s.base = (httpsContextOrNull != null ? "https://" : "http://") + httpHost + ":" + httpPort + "/";
        try {
            AccountApi.register(s);
            SocialApi.register(s);
            ChatApi.register(s);
            MeetingApi.register(s);
            PanApi.register(s);
            ContentApi.register(s);
            InetSocketAddress at = new InetSocketAddress(httpHost, httpPort);
            if (httpsContextOrNull != null) {
                HttpsServer hs = HttpsServer.create(at, 0);
                hs.setHttpsConfigurator(new HttpsConfigurator(httpsContextOrNull));
                s.http = hs;
            } else {
                s.http = HttpServer.create(at, 0);
            }
            s.http.createContext("/", s::handle);
            s.pool = Executors.newCachedThreadPool();
            s.http.setExecutor(s.pool);
            s.http.start();
            s.captchas = new CaptchaServer(s.store, new InetSocketAddress("api.example", httpPort), httpsContextOrNull, s.pool);
            s.socket = new SocketServer(s.store, wsHost, wsPort, wssContextOrNull);
            s.store.pusher = s.socket::push;
            s.socket.begin();
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("server start failed", e);
        }
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (socket != null) socket.end();
        if (captchas != null) captchas.stop();
    }

    public Store store() { return store; }

    /** The last SMS code the server "sent" to this phone, or null. */
    public String lastSmsCode(String phone) { return store.lastSmsCode(phone); }

    /** The code of the captcha image served last, or null. */
    public String lastCaptcha() {
        synchronized (store) {
            java.util.List<Store.Rec> l = Store.newest(store.where("captcha", r -> true));
            return l.isEmpty() ? null : l.get(0).s("code");
        }
    }

    void on(String path, Api api) { routes.put(path, api); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                byte[] body = store.fileBytes(path.substring(6));
                String range = ex.getRequestHeaders().getFirst("Range");
                if (body != null && range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] r = range.substring(6).split("-", -1);
                    int from = Integer.parseInt(r[0]);
                    int to = r[1].isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(r[1]), body.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    send(ex, 206, java.util.Arrays.copyOfRange(body, from, to + 1), "application/octet-stream");
                    return;
                }
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            Req q = new Req(store, ex);
            if (path.equals("agreement.html")) {
                byte[] page;
                synchronized (store) {
                    page = AccountApi.agreement(store, q);
                }
                send(ex, 200, page, "text/html; charset=utf-8");
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            Api api = routes.get(path);
            String json;
            synchronized (store) {
                try {
                    if (api == null) throw new Store.Fail(1004, "服务器暂不支持该接口：" + path);
                    Object data = api.call(q);
                    out.put("code", 1000);
                    out.put("msg", "操作成功");
                    if (data != null) out.put("data", data);
                } catch (Store.Fail f) {
                    out.put("code", f.code);
                    out.put("msg", f.getMessage());
                }
                json = GSON.toJson(out);
            }
            send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, ("{\"code\":1004,\"msg\":\"服务器内部错误\",\"message\":\"服务器内部错误\"}").getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
