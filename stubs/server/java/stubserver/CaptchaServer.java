// Stand-in for the app's server: the captcha images. The app asks for them at "//v2/user/captcha" (a doubled slash),
// a request line HttpServer refuses, so the captcha names resolve to an address of their own and this listener answers there.
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLContext;

class CaptchaServer {
    private final ServerSocket socket;

    CaptchaServer(Store store, InetSocketAddress at, SSLContext ssl, ExecutorService pool) throws IOException {
        socket = ssl != null ? ssl.getServerSocketFactory().createServerSocket() : new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(at);
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    pool.execute(() -> answer(store, c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** One GET: the captcha image of the uuid (a new code each time), or 404 for any other path. */
    private static void answer(Store store, Socket c) {
        try (c) {
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] line = String.valueOf(in.readLine()).split(" ");
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) { }
            URI uri = URI.create(line.length > 1 ? line[1].replaceAll("^/+", "/") : "/");
            Map<String, String> p = new HashMap<>();
            for (String kv : String.valueOf(uri.getRawQuery()).split("&"))
                if (kv.contains("=")) p.put(AppServer.decode(kv.substring(0, kv.indexOf('='))), AppServer.decode(kv.substring(kv.indexOf('=') + 1)));
            byte[] body = new byte[0];
            if ("/v2/user/captcha".equals(uri.getPath())) {
                synchronized (store) {
                    body = AccountApi.captcha(store, p.getOrDefault("uuid", ""), Long.parseLong(p.getOrDefault("time", "0")));
                }
            }
            OutputStream out = c.getOutputStream();
            out.write(((body.length > 0 ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: image/png\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // A closed or broken connection: the client asks again.
        }
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
