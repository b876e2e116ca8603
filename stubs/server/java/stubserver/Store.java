// Stand-in for the app's server: the in-memory store every handler reads and changes, plus the read-only seed content.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    /** One stored record: JSON keys as the app's beans name them. */
    public static class Rec extends LinkedHashMap<String, Object> {
        public Rec with(String k, Object v) { put(k, v); return this; }

        public int id() { return i("id"); }

        public int i(String k) { return (int) l(k); }

        public long l(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).longValue();
            try { return v == null ? 0 : (long) Double.parseDouble(v.toString()); } catch (NumberFormatException e) { return 0; }
        }

        public String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }

        @SuppressWarnings("unchecked")
        public List<Object> list(String k) { Object v = get(k); return v instanceof List ? (List<Object>) v : new ArrayList<>(); }

        /** A copy holding only the given keys (those present). */
        public Rec pick(String... keys) {
            Rec r = new Rec();
            for (String k : keys) if (containsKey(k)) r.put(k, get(k));
            return r;
        }

        public Rec copy() { Rec r = new Rec(); r.putAll(this); return r; }
    }

    /** An error answer: code and the Chinese message the app shows. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(1004, msg); }

    final Map<String, List<Rec>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    final Rec seed;
    final int serviceUid;
    /** Set by the socket server: (uid, frame) delivers a frame to that user's open sockets. */
    BiConsumer<Integer, String> pusher = (uid, frame) -> { };

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = (Rec) plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/seed.json missing from the class path", e);
        }
        // Teachers are users the app can follow and chat with; they have no phone and cannot log in.
        for (Object o : seedList("teachers")) {
            Rec t = (Rec) o;
            add("user", new Rec().with("username", t.s("name")).with("truename", t.s("name")).with("head_img", t.s("head_img"))
                    .with("sex", 1).with("is_teacher", 1).with("teacher_id", t.id()));
            t.put("uid", ids.get("user"));
        }
        // The customer-service account, every user's first friend (getMyFriends); it cannot log in.
        Rec service = seedRec("service");
        serviceUid = add("user", new Rec().with("username", service.s("name")).with("truename", service.s("name")).with("head_img", service.s("head_img")).with("sex", 0)).id();
    }

    // ---- tables ----

    /** The live rows of a table (created empty on first use). */
    public List<Rec> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    public Rec add(String table, Rec r) {
        int id = ids.merge(table, 1, Integer::sum);
        r.put("id", id);
        if (!r.containsKey("create_time")) r.put("create_time", now());
        rows(table).add(r);
        return r;
    }

    Rec find(String table, int id) { return first(table, r -> r.id() == id); }

    Rec need(String table, int id, String missing) {
        Rec r = find(table, id);
        if (r == null) throw fail(missing);
        return r;
    }

    public Rec first(String table, Predicate<Rec> f) {
        for (Rec r : rows(table)) if (f.test(r)) return r;
        return null;
    }

    List<Rec> where(String table, Predicate<Rec> f) { return rows(table).stream().filter(f).collect(Collectors.toList()); }

    /** Newest first. */
    static List<Rec> newest(List<Rec> l) { l.sort(Comparator.comparingInt(Rec::id).reversed()); return l; }

    boolean remove(String table, Predicate<Rec> f) { return rows(table).removeIf(f); }

    static long now() { return System.currentTimeMillis() / 1000; }

    // ---- users ----

    Rec user(int uid) { return find("user", uid); }

    /** A registered user with a password, as a test fixture (what SMS sign-up plus userEditForReg would leave). */
    public synchronized Rec addUser(String cellphone, String password, String username) {
        return add("user", new Rec().with("cellphone", cellphone).with("password", password).with("username", username).with("truename", "")
                .with("sex", 0).with("head_img", "").with("is_new_user", 0));
    }

    Rec needUser(int uid) { return need("user", uid, "没有该用户"); }

    String name(int uid) { Rec u = user(uid); return u == null ? "" : u.s("username"); }

    boolean follows(int a, int b) { return first("follow", f -> f.i("uid") == a && f.i("to_uid") == b) != null; }

    /** A user as FriendBean, with the follow state seen from viewer. */
    Rec friend(Rec u, int viewer) {
        int id = u.id();
        int me = follows(id, viewer) ? 1 : 0, he = follows(viewer, id) ? 1 : 0;
        return u.pick("username", "truename", "head_img", "sex", "teacher_id").with("id", id).with("uid", id).with("friend_id", id)
                .with("phone", u.s("cellphone")).with("is_attention", me * he).with("is_attention_me", me).with("is_attention_he", he)
                .with("is_friend", me * he).with("relationship", new Rec().with("is_attention_me", me).with("is_attention_he", he))
                .with("fans_num", where("follow", f -> f.i("to_uid") == id).size())
                .with("focus_num", where("follow", f -> f.i("uid") == id).size());
    }

    List<Rec> friends(List<Integer> uids, int viewer) {
        List<Rec> out = new ArrayList<>();
        for (int uid : uids) { Rec u = user(uid); if (u != null) out.add(friend(u, viewer)); }
        return out;
    }

    // ---- SMS ----

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        return code;
    }

    public String lastSmsCode(String phone) { return sms.get(phone); }

    /** Checks and uses up the code sent to this phone. */
    void useSms(String phone, String code) {
        if (code == null || !code.equals(sms.get(phone))) throw fail("验证码错误");
        sms.remove(phone);
    }

    // ---- files ----

    public String putFile(String base, String name, byte[] body) {
        String key = (ids.merge("file-key", 1, Integer::sum)) + "_" + name.replaceAll("[^\\w.\\-]", "_");
        files.put(key, body);
        return base + "files/" + key;
    }

    void putFileAs(String key, byte[] body) { files.put(key, body); }

    byte[] fileBytes(String key) { return files.get(key); }

    // ---- socket pushes ----

    /** Sends {"action":..,"data":..} to the user's sockets, the frame SocketService parses. */
    void push(int uid, String action, Object data) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("action", action);
        f.put("data", data);
        pusher.accept(uid, AppServer.GSON.toJson(f));
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    List<Object> seedList(String k) { return seed.list(k); }

    Rec seedRec(String k) { return (Rec) seed.get(k); }

    Rec seedItem(String list, int id, String missing) {
        for (Object o : seedList(list)) if (((Rec) o).id() == id) return (Rec) o;
        throw fail(missing);
    }

    /** Gson tree to Rec / List / Long / Double / String / Boolean, keeping whole numbers whole. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            e.getAsJsonObject().entrySet().forEach(x -> r.put(x.getKey(), plain(x.getValue())));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) p.getAsLong() : (Object) d;
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    /** Parses a JSON object text; null when it is not one. */
    static Rec parse(String json) {
        try { Object o = plain(JsonParser.parseString(json)); return o instanceof Rec ? (Rec) o : null; } catch (RuntimeException e) { return null; }
    }
}
