// Stand-in for the app's server: accounts (captcha images, SMS code, login, profile, password, legal texts), verification, settings, sign-in, points, uploads.
package stubserver;

import stubserver.Store.Rec;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class AccountApi {
    static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(AppServer s) {
        Store st = s.store;
        String u = "v2/user/";
        s.on("v2/sendSmsCode", q -> {
            String phone = q.s("cellphone");
            if (!phone.matches("^1[3-9]\\d{9}$")) throw Store.fail("请输入正确的手机号");
            if (q.i("type") == 2 && byPhone(st, phone) == null) throw Store.fail("该手机号未注册");
            Rec captcha = st.first("captcha", r -> r.s("uuid").equals(q.s("uuid")));
            if (captcha == null || !captcha.s("code").equalsIgnoreCase(q.s("captcha"))) throw Store.fail("图形验证码错误");
            Rec last = st.first("smslog", r -> r.s("phone").equals(phone) && Store.now() - r.l("create_time") < 60);
            if (last != null) throw Store.fail("短信验证码发送过于频繁，请稍后再试！");
            st.remove("smslog", r -> r.s("phone").equals(phone));
            st.add("smslog", new Rec().with("phone", phone).with("code", st.sendSms(phone)));
            st.rows("captcha").remove(captcha);
            return null;
        });
        s.on(u + "login", q -> {
            String phone = q.s("cellphone");
            Rec user = byPhone(st, phone);
            boolean created = false;
            if (q.i("type") == 2) {
                st.useSms(phone, q.s("sms_code"));
                if (user == null) {
                    user = st.addUser(phone, "", "用户" + phone.substring(phone.length() - 4)).with("is_new_user", 1);
                    created = true;
                }
            } else {
                if (user == null) throw Store.fail("该手机号未注册");
                if (user.s("password").isEmpty() || !user.s("password").equals(q.s("password"))) throw Store.fail("手机号或密码错误");
            }
            // A new login ends the old one: the sockets that hold the old token are sent logout.
            st.push(user.id(), "logout", new Rec().with("type", "logout").with("content", "您的账号已在其他设备登录"));
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            return new Rec().with("uid", user.id()).with("token", user.s("token")).with("rong_token", "")
                    .with("is_new_user", created || user.i("is_new_user") == 1 ? 1 : 0);
        });
        s.on(u + "loginout", q -> { q.user().put("token", ""); return null; });
        s.on(u + "getUserInfo", q -> {
            Rec me = q.user();
            return info(q.i("uid") > 0 ? st.needUser(q.i("uid")) : me);
        });
        s.on(u + "getUserInfoByPhone", q -> {
            int me = q.uid();
            Rec other = byPhone(st, q.s("cellphone"));
            if (other == null) throw Store.fail("没有该用户");
            return st.friend(other, me);
        });
        s.on(u + "userEditForReg", q -> {
            Rec me = q.user();
            password(q.s("password"));
            name(q.s("username"));
            me.with("password", q.s("password")).with("username", q.s("username")).with("sex", q.i("sex")).with("is_new_user", 0);
            return null;
        });
        s.on(u + "userEdit", q -> {
            Rec me = q.user();
            if (q.has("username")) me.put("username", name(q.s("username")));
            if (q.str("sex") != null) me.put("sex", q.i("sex"));
            return null;
        });
        s.on(u + "userAvatarEdit", q -> {
            if (!q.has("avatar")) throw Store.fail("请上传头像");
            q.user().put("head_img", q.s("avatar"));
            return null;
        });
        s.on(u + "editPassword", q -> {
            Rec me = q.user();
            if ((q.has("old_password") || !q.has("sms_code")) && !me.s("password").equals(q.s("old_password"))) throw Store.fail("原密码错误");
            password(q.s("new_password"));
            if (q.has("sms_code")) st.useSms(me.s("cellphone"), q.s("sms_code"));
            me.put("password", q.s("new_password"));
            return null;
        });
        s.on(u + "findPassword", q -> {
            Rec user = byPhone(st, q.s("cellphone"));
            if (user == null) throw Store.fail("该手机号未注册");
            password(q.s("new_password"));
            st.useSms(q.s("cellphone"), q.s("sms_code"));
            user.put("password", q.s("new_password"));
            return null;
        });
        s.on(u + "userDel", q -> {
            int uid = q.uid();
            st.rows("user").remove(st.user(uid));
            st.remove("follow", f -> f.i("uid") == uid || f.i("to_uid") == uid);
            st.remove("member", m -> m.i("uid") == uid);
            st.remove("moment", m -> m.i("uid") == uid);
            return null;
        });
        // ---- verification ----
        s.on(u + "getSmAndWorkStatus", q -> cert(st, q.uid()));
        s.on(u + "addSfCert", q -> realName(st, q, 2));
        s.on(u + "finishAopSfCert", q -> realName(st, q, 1).with("certify_id", q.s("certify_id")));
        s.on("v2/aopUserCertify", q -> {
            Rec c = cert(st, q.uid());
            c.put("certify_id", UUID.randomUUID().toString().replace("-", ""));
            return new Rec().with("certify_id", c.s("certify_id")).with("open_url", q.base + "v2/aopCertify?certify_id=" + c.s("certify_id"));
        });
        s.on(u + "addWorkCert", q -> workCert(st, q, false));
        s.on(u + "updWorkCert", q -> workCert(st, q, true));
        // ---- settings ----
        s.on("v2/getAppConfig", q -> {
            Rec me = q.user();
            List<Object> out = new ArrayList<>();
            for (String k : new String[]{"4G_moment_video", "receive_notification"})
                if (!q.has("meta_name") || q.s("meta_name").equals(k)) out.add(new Rec().with("meta_name", k).with("meta_value", me.s("cfg_" + k).isEmpty() ? "true" : me.s("cfg_" + k)));
            return out;
        });
        s.on("v2/setAppConfig", q -> {
            Rec me = q.user();
            for (String k : new String[]{"4G_moment_video", "receive_notification"}) if (q.has(k)) me.put("cfg_" + k, q.s(k));
            return null;
        });
        // ---- sign-in and points ----
        s.on("v2/points/clockInInfo", q -> {
            int uid = q.uid();
            Rec last = lastClock(st, uid);
            LocalDate today = LocalDate.now(ZONE);
            boolean done = last != null && last.s("date").equals(today.toString());
            int series = last != null && (done || last.s("date").equals(today.minusDays(1).toString())) ? last.i("series") : 0;
            int inCycle = done ? (series - 1) % 7 + 1 : series % 7;
            LocalDate start = today.minusDays(done ? inCycle - 1 : inCycle);
            List<Object> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) week.add(new Rec().with("date", start.plusDays(i).toString()).with("points", 5 * (i + 1)).with("is_clock_in", i < inCycle ? 1 : 0));
            return new Rec().with("is_clock_in", done ? 1 : 0).with("series_num", series).with("week_date", week).with("user_points", points(st, uid));
        });
        s.on("v2/points/clockin", q -> {
            int uid = q.uid();
            Rec last = lastClock(st, uid);
            LocalDate today = LocalDate.now(ZONE);
            if (last != null && last.s("date").equals(today.toString())) throw Store.fail("今天已经签到过了");
            int series = last != null && last.s("date").equals(today.minusDays(1).toString()) ? last.i("series") + 1 : 1;
            int pts = 5 * ((series - 1) % 7 + 1);
            st.add("clockin", new Rec().with("uid", uid).with("date", today.toString()).with("series", series));
            award(st, uid, pts, "每日签到");
            return new Rec().with("series_num", (series - 1) % 7 + 1).with("points", pts);
        });
        s.on("v2/points/taskList", q -> {
            int uid = q.uid();
            Rec out = new Rec();
            for (String kind : new String[]{"new", "daily"}) {
                List<Object> l = new ArrayList<>();
                int finished = 0;
                for (Object o : st.seedRec("tasks").list("task_" + kind)) {
                    Rec t = ((Rec) o).copy();
                    boolean f = taskDone(st, uid, t.s("task_type"));
                    finished += f ? 1 : 0;
                    l.add(t.with("is_finish", f ? 1 : 0));
                }
                out.with("task_" + kind, l).with("task_" + kind + "_finish", finished);
            }
            return out;
        });
        s.on("v2/points/taskFinish", q -> {
            int uid = q.uid();
            Rec t = task(st, q.s("task_name"));
            if (t == null) throw Store.fail("没有该任务");
            if (taskDone(st, uid, t.s("task_type"))) throw Store.fail("任务已完成");
            finish(st, uid, t.s("task_type"));
            return new Rec().with("series_num", 0).with("points", t.i("points"));
        });
        s.on("v2/points/pointsDetail", q -> {
            int uid = q.uid();
            List<Object> l = new ArrayList<>();
            for (Rec r : q.page(Store.newest(st.where("points", r -> r.i("uid") == uid))))
                l.add(new Rec().with("remark", r.s("remark")).with("points", r.i("points"))
                        .with("create_time", java.time.Instant.ofEpochSecond(r.l("create_time")).atZone(ZONE).toLocalDateTime().toString().replace('T', ' ')));
            return new Rec().with("points", points(st, uid)).with("points_list", l);
        });
        // ---- uploads ----
        AppServer.Api upload = q -> {
            if (q.files.isEmpty()) throw Store.fail("请选择要上传的文件");
            Object[] f = q.files.get(0);
            return new Rec().with("url", st.putFile(q.base, (String) f[0], (byte[]) f[1]));
        };
        s.on("v2/upImg", upload);
        s.on("v2/uploadLog", q -> { st.add("log", new Rec().with("uid", q.uid()).with("file_name", q.s("file_name")).with("file_url", q.s("file_url"))); return null; });
    }

    /** A new four-digit code for the uuid, drawn as a PNG; an image asked for later (its time) replaces the one before. */
    static byte[] captcha(Store st, String uuid, long time) {
        Rec old = st.first("captcha", r -> r.s("uuid").equals(uuid));
        String code = String.format("%04d", st.random.nextInt(10000));
        if (old == null || old.l("time") <= time) {
            st.remove("captcha", r -> r == old);
            st.add("captcha", new Rec().with("uuid", uuid).with("time", time).with("code", code));
        }
        // Seven segments per digit (a..g as bits 0..6), drawn without fonts.
        int[] segments = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        int[][] bars = {{4, 0, 16, 4}, {20, 4, 4, 16}, {20, 24, 4, 16}, {4, 40, 16, 4}, {0, 24, 4, 16}, {0, 4, 4, 16}, {4, 20, 16, 4}};
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(132, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xEEF2F8));
        g.fillRect(0, 0, 132, 60);
        g.setColor(new java.awt.Color(0x1F4FA0));
        for (int i = 0; i < 4; i++)
            for (int b = 0; b < 7; b++)
                if ((segments[code.charAt(i) - '0'] >> b & 1) == 1) g.fillRect(10 + 30 * i + bars[b][0], 8 + bars[b][1], bars[b][2], bars[b][3]);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The agreement page of the id, its title and text from the seed. */
    static byte[] agreement(Store st, Req q) {
        Rec a = null;
        for (Object o : st.seedList("agreements")) if (((Rec) o).id() == q.i("id")) a = (Rec) o;
        String body = a == null ? "<h3>该协议不存在</h3>" : "<h3>" + a.s("title") + "</h3><p>" + a.s("content") + "</p>";
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    static Rec byPhone(Store st, String phone) { return phone.isEmpty() ? null : st.first("user", r -> phone.equals(r.get("cellphone"))); }

    static Rec info(Rec u) {
        return u.pick("username", "truename", "head_img", "sex").with("uid", u.id()).with("phone", u.s("cellphone")).with("is_test", 0).with("auditing_avatar_status", 0);
    }

    static String password(String p) {
        if (!p.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9A-Za-z]{6,16}$")) throw Store.fail("密码须为6-16位字母和数字组合");
        return p;
    }

    static String name(String n) {
        if (n.trim().isEmpty()) throw Store.fail("请输入昵称");
        return n.trim();
    }

    /** The user's verification record (AuthenticationStatusBean); is_realname / is_worker: 0 none, 1 passed, 2 under review. */
    static Rec cert(Store st, int uid) {
        Rec c = st.first("cert", r -> r.i("uid") == uid);
        return c != null ? c : st.add("cert", new Rec().with("uid", uid).with("is_realname", 0).with("is_worker", 0).with("realname_check", 0).with("work_check", 0));
    }

    static Rec realName(Store st, Req q, int state) {
        Rec c = cert(st, q.uid());
        if (!q.s("sfz_number").matches("\\d{17}[\\dXx]")) throw Store.fail("请输入正确的身份证号");
        if (q.s("truename").trim().isEmpty()) throw Store.fail("请输入真实姓名");
        c.with("sfz_zm", q.s("sfz_zm")).with("sfz_fm", q.s("sfz_fm")).with("sfz_number", q.s("sfz_number")).with("truename", q.s("truename"))
                .with("is_realname", state).with("realname_check", 0);
        if (state == 1) q.user().put("truename", q.s("truename"));
        finish(st, q.uid(), "p_task_new_realname");
        return c;
    }

    static Object workCert(Store st, Req q, boolean update) {
        Rec c = cert(st, q.uid());
        if (update && c.i("is_worker") == 0) throw Store.fail("请先提交职业认证");
        for (String k : new String[]{"work_type", "name", "hospital", "hospital_dept", "hospital_title", "hospital_duty", "school", "school_major",
                "school_edu", "school_join_date", "other_company", "other_dept", "other_duty", "work_zm"}) if (q.str(k) != null) c.put(k, k.equals("work_type") ? q.i(k) : q.s(k));
        c.with("is_worker", 2).with("work_check", 0);
        finish(st, q.uid(), "p_task_new_work");
        return null;
    }

    static Rec lastClock(Store st, int uid) {
        List<Rec> l = Store.newest(st.where("clockin", r -> r.i("uid") == uid));
        return l.isEmpty() ? null : l.get(0);
    }

    static int points(Store st, int uid) { return st.where("points", r -> r.i("uid") == uid).stream().mapToInt(r -> r.i("points")).sum(); }

    static void award(Store st, int uid, int pts, String remark) { st.add("points", new Rec().with("uid", uid).with("points", pts).with("remark", remark)); }

    static Rec task(Store st, String typeOrName) {
        for (String kind : new String[]{"task_new", "task_daily"})
            for (Object o : st.seedRec("tasks").list(kind)) {
                Rec t = (Rec) o;
                if (t.s("task_type").equals(typeOrName) || t.s("task_name").equals(typeOrName)) return t;
            }
        return null;
    }

    /** New-user tasks count once; daily tasks once a day. */
    static boolean taskDone(Store st, int uid, String type) {
        String day = type.contains("daily") ? LocalDate.now(ZONE).toString() : "";
        return st.first("taskdone", r -> r.i("uid") == uid && r.s("type").equals(type) && r.s("day").equals(day)) != null;
    }

    /** Marks a task done for the user (called by the handlers whose action is the task) and awards its points once. */
    static void finish(Store st, int uid, String type) {
        Rec t = task(st, type);
        if (t == null || taskDone(st, uid, type)) return;
        st.add("taskdone", new Rec().with("uid", uid).with("type", type).with("day", type.contains("daily") ? LocalDate.now(ZONE).toString() : ""));
        award(st, uid, t.i("points"), t.s("task_name"));
    }
}
