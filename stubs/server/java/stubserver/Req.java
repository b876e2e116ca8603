// Stand-in for the app's server: one API request (query, form and multipart parameters, the caller's token).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    final Store store;
    final Map<String, String> p = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    /** Uploaded parts: file name -> bytes, in order. */
    final List<Object[]> files = new ArrayList<>();
    String base = "";

    Req(Store store, HttpExchange ex) throws IOException {
        this.store = store;
        String host = ex.getRequestHeaders().getFirst("Host");
        base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + (host == null ? "localhost" : host) + "/";
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e < 0) p.put(AppServer.decode(kv), "");
            else p.put(AppServer.decode(kv.substring(0, e)), AppServer.decode(kv.substring(e + 1)));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fn = AppServer.decode(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                files.add(new Object[]{fn, content.getBytes(StandardCharsets.ISO_8859_1)});
            } else {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The value, or null when not sent. */
    String str(String k) { return p.get(k); }

    String s(String k) { String v = p.get(k); return v == null ? "" : v; }

    boolean has(String k) { String v = p.get(k); return v != null && !v.isEmpty(); }

    int i(String k) { return (int) l(k); }

    long l(String k) {
        String v = p.get(k);
        try { return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }

    /** Comma-separated ids, empty entries skipped. */
    List<Integer> ids(String k) {
        List<Integer> out = new ArrayList<>();
        for (String x : s(k).split("[,\\s]+")) if (x.matches("-?\\d+")) out.add(Integer.parseInt(x));
        return out;
    }

    String token() {
        String t = p.get("token");
        if (t == null || t.isEmpty()) t = headers.get("token");
        if ((t == null || t.isEmpty()) && headers.get("authorization") != null) t = headers.get("authorization").replaceFirst("^Bearer ", "");
        return t;
    }

    /** The signed-in user, or a 1002 failure the app answers by logging out. */
    Store.Rec user() {
        String t = token();
        if (t == null || t.isEmpty()) throw new Store.Fail(1002, "Token is null");
        Store.Rec u = store.first("user", r -> t.equals(r.get("token")));
        if (u == null) throw new Store.Fail(1002, "登录已过期，请重新登录");
        return u;
    }

    int uid() { return user().id(); }

    /** One page of a list: page counts from 1, num defaults to 20. */
    <T> List<T> page(List<T> all) {
        int num = i("num") > 0 ? i("num") : i("size") > 0 ? i("size") : 20;
        int page = Math.max(1, i("page"));
        int from = Math.min(all.size(), (page - 1) * num);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + num)));
    }
}
