// Stand-in for the app's server: read-only content from seed.json (classes, featured meetings, teachers, articles, home, search,
// online config, adverts, banners, emoji, app version) with the user's own favourites, likes and follows applied; the app version's update
// package is a small archive, and the recorded classes' and meetings' replay a short video, stored at start.
package stubserver;

import stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ContentApi {
    static void register(AppServer s) {
        Store st = s.store;
        // The replay of every recorded class and featured meeting: a short video stored at start.
        try (java.io.InputStream in = Store.class.getResourceAsStream("/stubserver/replay.mp4")) {
            st.putFileAs("replay.mp4", in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Each class and featured meeting is a live room hosted by its first teacher, so joining one works like any meeting.
        for (String list : new String[]{"courses", "meetings"})
            for (Object o : st.seedList(list)) {
                Rec c = (Rec) o, host = teacherUser(st, (Integer) null, c);
                String number = String.valueOf(900000000 + st.rows("meeting").size() + 1);
                long t = c.l(list.equals("courses") ? "course_time" : "meeting_time");
                Rec m = st.add("meeting", new Rec().with("memberid", host.id()).with("number", number).with("room_number", number).with("title", c.s("title"))
                        .with("category_id", list.equals("courses") ? 2 : 1).with("status", c.i("status")).with("is_open", 1).with("password", "")
                        .with("content", c.s("desc")).with("max_people", 30)
                        .with("start_time", time(t)).with("end_time", time(t + 3600)));
                c.with("meeting_id", m.id()).with("meeting_number", number);
                if (c.i("is_record") == 1) c.put("record_url", s.base + "files/replay.mp4");
            }
        for (Object o : st.seedList("articles")) {
            Rec x = ((Rec) o).with("aid", ((Rec) o).id()).with("uid", teacherUser(st, null, (Rec) o).id()).with("create_time", Store.now());
            st.putFileAs("article-" + x.id() + ".html", ("<html><head><meta charset=\"utf-8\"><title>" + x.s("title") + "</title></head><body><h3>" + x.s("title")
                    + "</h3><p>" + x.s("text") + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        String h = "v2/home/";
        s.on("v2/initData", q -> st.seedRec("online_config").copy().with("time", Store.now()));
        // The update package the stand-in offers for the seed's app version, stored at start: the answer gives its size, time and address.
        Rec version = st.seedRec("app_version");
        byte[] pkg = updatePackage(version);
        String pkgKey = "update-" + version.i("version_code") + ".apk";
        st.putFileAs(pkgKey, pkg);
        long pkgTime = Store.now();
        s.on("v2/appVersionUpgrade", q -> version.copy().with("volume", String.valueOf(pkg.length)).with("update_time", pkgTime)
                .with("download_url", q.base + "files/" + pkgKey));
        s.on("v2/emojiUpdate", q -> {
            Rec e = st.seedRec("emoji").copy();
            return q.l("last_update_time") >= e.l("create_time") ? e.with("download_url", "") : e;
        });
        s.on(h + "getAdList", q -> st.seedList("adverts"));
        s.on(h + "getCarouselList", q -> st.seedList("banners"));
        s.on("v2/search/getHotSearch", q -> st.seedList("hot_keys"));
        s.on(h + "Index", q -> {
            int uid = q.uid();
            Rec out = new Rec();
            String types = q.has("data_type") ? q.s("data_type") : "haoke,meeting,teacher";
            if (types.contains("haoke")) out.put("haoke", items(st, "courses", uid, x -> true));
            if (types.contains("meeting")) out.put("meeting", items(st, "meetings", uid, x -> true));
            if (types.contains("teacher")) out.put("teacher", teachers(st, uid));
            return out;
        });
        // ---- classes and featured meetings ----
        s.on(h + "haoke", q -> q.page(items(st, "courses", q.uid(), x -> true)));
        s.on(h + "meeting", q -> q.page(items(st, "meetings", q.uid(), x -> true)));
        s.on(h + "getCourseInfo", q -> detail(st, "courses", q.i("id"), q.uid()));
        s.on(h + "getMeetingInfo", q -> detail(st, "meetings", q.i("id"), q.uid()));
        s.on(h + "clickCourseCollect", q -> collect(st, q.uid(), "courses", st.seedItem("courses", q.i("course_id"), "课程不存在").id()));
        s.on(h + "clickMeetingCollect", q -> collect(st, q.uid(), "meetings", st.seedItem("meetings", q.i("id"), "会议不存在").id()));
        s.on("v2/user/getCourseCollectList", q -> q.page(items(st, "courses", q.uid(), x -> collected(st, q.uid(), "courses", x.id()))));
        s.on("v2/user/getMeetingCollectList", q -> q.page(items(st, "meetings", q.uid(), x -> collected(st, q.uid(), "meetings", x.id()))));
        s.on(h + "getCourseListByTeacherid", q -> q.page(items(st, "courses", q.uid(), x -> x.list("teacher_ids").contains((long) q.i("teacher_id")))));
        s.on(h + "getMeetingListByTeacherid", q -> q.page(items(st, "meetings", q.uid(), x -> x.list("teacher_ids").contains((long) q.i("teacher_id")))));
        s.on("v2/moments/getGroupHaokeList", q -> q.page(items(st, "courses", q.uid(), x -> x.list("group_ids").contains((long) q.i("group_id")))));
        s.on("v2/moments/getGroupMeetingList", q -> q.page(items(st, "meetings", q.uid(), x -> x.list("group_ids").contains((long) q.i("group_id")))));
        s.on("v2/search/getCourseList", q -> q.page(items(st, "courses", q.uid(), x -> q.has("key") && x.s("title").contains(q.s("key")))));
        s.on("v2/search/getMeetingList", q -> q.page(items(st, "meetings", q.uid(), x -> q.has("key") && x.s("title").contains(q.s("key")))));
        // ---- teachers ----
        s.on(h + "getTeacherList", q -> q.page(teachers(st, q.uid())));
        s.on("v2/moments/getTeacherList", q -> q.page(teachers(st, q.uid())));
        s.on(h + "getTeacherInfo", q -> teacher(st, st.seedItem("teachers", q.i("teacher_id"), "讲师不存在"), q.uid()));
        // ---- articles ----
        String a = "v2/Article/";
        s.on(a + "getCategoryList", q -> st.seedList("categories"));
        s.on(a + "getArticleList", q -> q.page(articles(st, q, x -> q.i("cid") == 0 || x.i("cid") == q.i("cid"))));
        s.on("v2/search/getArticleList", q -> q.page(articles(st, q, x -> q.has("key") && x.s("title").contains(q.s("key")))));
        s.on(a + "getArticleDetail", q -> {
            Rec x = article(st, q.i("aid"));
            x.put("hits", x.i("hits") + 1);
            return articleView(st, x, q);
        });
        s.on(a + "clickZan", q -> {
            int uid = q.uid();
            SocialApi.like(st, uid, "article", article(st, q.i("aid")).id());
            AccountApi.finish(st, uid, "p_task_daily_zan");
            return null;
        });
        s.on(a + "clickCollect", q -> collect(st, q.uid(), "articles", article(st, q.i("aid")).id()));
        s.on("v2/user/getArticleCollectList", q -> q.page(articles(st, q, x -> collected(st, q.uid(), "articles", x.id()))));
        s.on(a + "addShareNumber", q -> {
            Rec x = article(st, q.i("aid"));
            x.put("share", x.i("share") + 1);
            AccountApi.finish(st, q.uid(), "p_task_daily_share");
            return null;
        });
        s.on("v2/search/searchKey", q -> {
            int uid = q.uid();
            String key = q.s("key");
            Predicate<Rec> title = x -> !key.isEmpty() && x.s("title").contains(key);
            List<Object> users = new ArrayList<>(), moments = new ArrayList<>();
            for (Rec u : st.rows("user")) if (!key.isEmpty() && u.s("username").contains(key)) users.add(st.friend(u, uid));
            for (Rec m : Store.newest(st.where("moment", m -> !key.isEmpty() && m.s("content").contains(key)))) moments.add(SocialApi.moment(st, m, uid));
            return new Rec().with("course_list", items(st, "courses", uid, title)).with("meeting_list", items(st, "meetings", uid, title))
                    .with("member_list", users).with("article_list", articles(st, q, title)).with("moment_list", moments);
        });
    }

    /** A zip archive naming the version it stands for (no app inside). */
    static byte[] updatePackage(Rec version) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("update.txt"));
            zip.write(("Update package of the server stand-in, version_code " + version.i("version_code") + "\n" + version.s("content") + "\n")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The store user standing for a seed teacher (by id, or the item's first teacher). */
    static Rec teacherUser(Store st, Integer teacherId, Rec item) {
        long id = teacherId != null ? teacherId : item.containsKey("teacher_id") ? item.l("teacher_id") : (Long) item.list("teacher_ids").get(0);
        return st.first("user", u -> u.l("teacher_id") == id);
    }

    static Rec teacher(Store st, Rec t, int viewer) {
        Rec u = teacherUser(st, t.id(), t);
        return t.copy().with("uid", u.id()).with("teacher_id", t.id()).with("username", u.s("username")).with("truename", u.s("truename"))
                .with("fans_num", st.where("follow", f -> f.i("to_uid") == u.id()).size())
                .with("friend_ship", new Rec().with("is_attention_he", st.follows(viewer, u.id()) ? 1 : 0).with("is_attention_me", st.follows(u.id(), viewer) ? 1 : 0));
    }

    static List<Object> teachers(Store st, int viewer) {
        List<Object> out = new ArrayList<>();
        for (Object o : st.seedList("teachers")) out.add(teacher(st, (Rec) o, viewer));
        return out;
    }

    static List<Object> items(Store st, String list, int viewer, Predicate<Rec> f) {
        List<Object> out = new ArrayList<>();
        for (Object o : st.seedList(list)) if (f.test((Rec) o)) out.add(item(st, list, (Rec) o, viewer));
        return out;
    }

    /** A class (GoodClassBean) or featured meeting (GoodMeetingBean) with its teachers, live state and the viewer's favourite. */
    static Rec item(Store st, String list, Rec x, int viewer) {
        List<Object> teachers = new ArrayList<>();
        for (Object id : x.list("teacher_ids")) teachers.add(teacher(st, st.seedItem("teachers", ((Long) id).intValue(), "讲师不存在"), viewer));
        Rec m = st.find("meeting", x.i("meeting_id"));
        return x.copy().with("teacher", teachers).with("is_collect", collected(st, viewer, list, x.id()) ? 1 : 0)
                .with("collect", st.where("collect", c -> c.s("target").equals(list) && c.i("tid") == x.id()).size())
                .with("status", m == null ? x.i("status") : m.i("status")).with("has_password", m == null || m.s("password").isEmpty() ? 0 : 1);
    }

    static Rec detail(Store st, String list, int id, int viewer) {
        Rec x = st.seedItem(list, id, list.equals("courses") ? "课程不存在" : "会议不存在");
        return item(st, list, x, viewer).with("tuijian", items(st, list, viewer, y -> y.id() != id));
    }

    static Rec article(Store st, int aid) { return st.seedItem("articles", aid, "文章不存在"); }

    static List<Object> articles(Store st, Req q, Predicate<Rec> f) {
        List<Object> out = new ArrayList<>();
        for (Object o : st.seedList("articles")) if (f.test((Rec) o)) out.add(articleView(st, (Rec) o, q));
        return out;
    }

    static Rec articleView(Store st, Rec x, Req q) {
        Rec u = st.user(x.i("uid"));
        int viewer = q.uid();
        return x.copy().with("content_url", q.base + "files/article-" + x.id() + ".html").with("username", u.s("username")).with("truename", u.s("truename")).with("head_img", u.s("head_img"))
                .with("zan", SocialApi.likes(st, "article", x.id())).with("is_zan", SocialApi.liked(st, viewer, "article", x.id()) ? 1 : 0)
                .with("comment", st.where("comment", c -> c.s("target").equals("article") && c.i("tid") == x.id()).size())
                .with("collect", st.where("collect", c -> c.s("target").equals("articles") && c.i("tid") == x.id()).size())
                .with("is_collect", collected(st, viewer, "articles", x.id()) ? 1 : 0)
                .with("is_focus", st.follows(viewer, u.id()) ? 1 : 0).with("is_focus_me", st.follows(u.id(), viewer) ? 1 : 0);
    }

    static boolean collected(Store st, int uid, String target, int tid) {
        return st.first("collect", c -> c.i("uid") == uid && c.s("target").equals(target) && c.i("tid") == tid) != null;
    }

    /** Toggles a favourite. */
    static Object collect(Store st, int uid, String target, int tid) {
        if (!st.remove("collect", c -> c.i("uid") == uid && c.s("target").equals(target) && c.i("tid") == tid)) {
            st.add("collect", new Rec().with("uid", uid).with("target", target).with("tid", tid));
            AccountApi.finish(st, uid, "p_task_new_collect");
        }
        return null;
    }

    /** Epoch seconds as the "yyyy-MM-dd HH:mm" the app's MeetingBean parses. */
    static String time(long sec) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(sec * 1000));
    }
}
