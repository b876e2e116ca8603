// Stand-in for the app's server: the socket server; answers SocketService's checkToken/androidPing and pushes the store's events.
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

class SocketServer extends WebSocketServer {
    private final Store store;
    /** Open sockets and the token each one checked in with. */
    private final Map<WebSocket, String> conns = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    SocketServer(Store store, String host, int port, SSLContext ssl) {
        super(new InetSocketAddress(host, port), Collections.<Draft>singletonList(new Draft_6455(Collections.emptyList(),
                List.<IProtocol>of(new Protocol("my-protocol"), new Protocol("")))));
        this.store = store;
        setReuseAddr(true);
        if (ssl != null) setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
    }

    void begin() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) throw new IllegalStateException("socket server", startError);
    }

    void end() {
        try { stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Delivers a frame to the sockets that checked in with the user's current token. */
    void push(int uid, String frame) {
        Store.Rec u = store.user(uid);
        if (u == null || u.s("token").isEmpty()) return;
        conns.forEach((c, t) -> { if (t.equals(u.s("token")) && c.isOpen()) c.send(frame); });
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Store.Rec m = Store.parse(message);
        if (m == null) return;
        String action = m.s("action");
        if (action.equals("checkToken")) {
            String token = m.s("data");
            if (token.isEmpty() || token.equals("null")) { conn.close(); return; }
            boolean ok;
            synchronized (store) { ok = store.first("user", u -> token.equals(u.get("token"))) != null; }
            if (!ok) {
                conn.send("{\"action\":\"logout\",\"data\":{\"type\":\"logout\",\"content\":\"登录已失效，请重新登录\"}}");
                return;
            }
            conns.put(conn, token);
            conn.send("{\"action\":\"checkToken\",\"data\":{\"type\":\"success\"}}");
        } else if (action.equals("androidPing")) {
            conn.send("{\"action\":\"androidPing\",\"data\":{\"type\":\"pong\"}}");
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) { }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { conns.remove(conn); }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { startError = ex; started.countDown(); }
    }

    @Override
    public void onStart() { started.countDown(); }
}
