// Stand-in for the app's server: video meetings (v2/meeting/*): create, invite, join, host tools, layout, listen bans.
package stubserver;

import stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MeetingApi {
    /** The reminder lead times (seconds) as the app's MeetingRemindEnum words them; any other is 无提醒. */
    static final Map<Integer, String> REMIND = Map.of(300, "5分钟前", 900, "15分钟前", 1800, "30分钟前", 3600, "1小时前", 86400, "1天前");

    static void register(AppServer s) {
        Store st = s.store;
        String p = "v2/meeting/";
        s.on(p + "addMeeting", q -> {
            if (q.s("title").trim().isEmpty()) throw Store.fail("请输入会议主题");
            int uid = q.uid();
            String number;
            do { number = String.valueOf(100000000 + st.random.nextInt(900000000)); } while (byNumber(st, number) != null);
            Rec m = st.add("meeting", new Rec().with("memberid", uid).with("number", number).with("room_number", number).with("status", 0).with("max_people", 30));
            edit(st, q, m);
            return view(st, m, uid);
        });
        s.on(p + "editMeeting", q -> {
            Rec m = host(st, q);
            if (m.i("status") == 2) throw Store.fail("会议已结束");
            edit(st, q, m);
            return null;
        });
        s.on(p + "getMeetingInfo", q -> view(st, meeting(st, q.i("meeting_id")), q.uid()));
        s.on(p + "getMeetingInfoByMeetingNumber", q -> {
            Rec m = byNumber(st, q.s("meeting_number"));
            if (m == null) throw Store.fail("会议不存在，请检查会议号");
            return view(st, m, q.uid());
        });
        s.on(p + "checkMeetingIsLive", q -> view(st, meeting(st, q.i("meeting_id")), q.uid()));
        s.on(p + "inviteMemberList", q -> {
            int uid = q.uid();
            List<Integer> ids = new ArrayList<>();
            for (Rec r : st.where("mmember", r -> r.i("meeting_id") == q.i("meeting_id") && r.i("invited") == 1)) ids.add(r.i("uid"));
            return st.friends(ids, uid);
        });
        s.on(p + "inviteMember", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            int uid = q.uid();
            if (m.i("status") == 2) throw Store.fail("会议已结束");
            if (m.i("memberid") != uid && seat(st, m.id(), uid) == null) throw Store.fail("您不在该会议中");
            invite(st, m, q.ids("invite_uid"));
            return null;
        });
        s.on(p + "joinMeeting", q -> {
            int uid = q.uid();
            Rec m = byNumber(st, q.s("room_number"));
            if (m == null) throw Store.fail("会议不存在，请检查会议号");
            Rec seat = seat(st, m.id(), uid);
            boolean known = m.i("memberid") == uid || seat != null && seat.i("invited") == 1;
            if (!known && m.i("is_lock") == 1) throw Store.fail("会议已锁定，无法加入");
            if (!known && !m.s("password").isEmpty() && !m.s("password").equals(q.s("password")))
                throw q.has("password") ? Store.fail("会议密码错误") : new Store.Fail(1008, "需要密码");
            return view(st, enter(st, m, uid, known ? seat : null), uid);
        });
        s.on(p + "checkPassword", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            if (!m.s("password").equals(q.s("password"))) throw Store.fail("会议密码错误");
            return null;
        });
        s.on(p + "setMemeberWatcher", q -> {
            int uid = q.uid();
            enter(st, meeting(st, q.i("meeting_id")), uid, seat(st, q.i("meeting_id"), uid));
            return null;
        });
        s.on(p + "joinMeetingForViewer", q -> {
            int uid = q.uid();
            Rec m = meeting(st, q.i("meeting_id"));
            Rec seat = seat(st, m.id(), uid);
            if (seat == null) st.add("mmember", new Rec().with("meeting_id", m.id()).with("uid", uid).with("in_room", 1));
            else seat.put("in_room", 1);
            AccountApi.finish(st, uid, "p_task_daily_watch");
            return null;
        });
        s.on(p + "quitMeeting", q -> {
            int uid = q.uid();
            Rec seat = seat(st, q.i("meeting_id"), uid);
            if (seat != null) seat.put("in_room", 0);
            return null;
        });
        s.on("v2/meetingNotExit", q -> {
            int uid = q.uid();
            for (Rec seat : st.where("mmember", r -> r.i("uid") == uid && r.i("in_room") == 1)) {
                Rec m = st.find("meeting", seat.i("meeting_id"));
                if (m != null && m.i("status") == 1)
                    return new Rec().with("meeting_id", m.id()).with("meeting_number", m.s("number")).with("meeting_owner", m.i("memberid")).with("meeting_title", m.s("title"));
            }
            return null;
        });
        s.on(p + "closeMeeting", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            int uid = q.uid();
            if (hostNow(m) != uid) {
                Rec seat = seat(st, m.id(), uid);
                if (seat != null) seat.put("in_room", 0);
                return null;
            }
            m.with("status", 2).with("real_end_time", Store.now());
            for (Rec r : st.where("mmember", r -> r.i("meeting_id") == m.id())) {
                if (r.i("uid") != uid) st.push(r.i("uid"), "meeting", new Rec().with("type", "close").with("meeting_id", m.id()));
                r.put("in_room", 0);
            }
            return null;
        });
        s.on(p + "setListHidden", q -> {
            int uid = q.uid();
            st.add("mhidden", new Rec().with("meeting_id", meeting(st, q.i("meeting_id")).id()).with("uid", uid));
            return null;
        });
        s.on(p + "getHostMeetingList", q -> list(st, q, m -> m.i("memberid") == q.uid()));
        s.on(p + "getJoinMeetingList", q -> list(st, q, m -> m.i("memberid") != q.uid() && seat(st, m.id(), q.uid()) != null));
        s.on(p + "getYuyueMeetingList", q -> list(st, q, m -> m.i("status") == 0 && (m.i("memberid") == q.uid() || seat(st, m.id(), q.uid()) != null)));
        s.on(p + "getMeetingList", q -> list(st, q, m -> q.has("invite_code") ? m.s("number").equals(q.s("invite_code"))
                : m.i("is_open") == 1 || m.i("memberid") == q.uid() || seat(st, m.id(), q.uid()) != null));
        s.on(p + "meetingLock", q -> { host(st, q).put("is_lock", q.i("lock")); return null; });
        s.on(p + "setMeetingRoomAttach", q -> { meeting(st, q.i("meeting_id")).put("attach", q.s("attach")); return null; });
        s.on(p + "setNewMeetingHost", q -> {
            Rec m = host(st, q);
            st.needUser(q.i("newhost_memberid"));
            m.with("newhost_memberid", q.i("newhost_memberid")).with("newhost_username", st.name(q.i("newhost_memberid")));
            return null;
        });
        s.on(p + "setNewHostDone", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            if (hostNow(m) != q.uid()) throw Store.fail("您不是新的主持人");
            return null;
        });
        s.on(p + "getLayout", q -> layout(st, meeting(st, q.i("meeting_id"))));
        s.on(p + "setLayout", q -> {
            Rec m = meeting(st, q.i("meeting_id")), l = layout(st, m);
            Object scenes = Store.plain(com.google.gson.JsonParser.parseString(q.has("layout") ? q.s("layout") : "[]"));
            l.with("type", q.i("type")).with("scene_name", q.s("scene_name")).with("scene_bg", q.s("scene_bg")).with("scene_layout", scenes);
            toRoom(st, m, q.uid(), new Rec().with("type", "set_meeting_layout").with("meeting_id", m.id()).with("layout", l).with("create_time", Store.now()));
            return l;
        });
        s.on(p + "setSpeakerLayout", q -> {
            Rec m = meeting(st, q.i("meeting_id")), l = layout(st, m);
            Rec child = Store.parse(q.s("child_layout"));
            l.with("type", 2).with("layout_id", child != null ? child.i("layout_id") : q.i("child_layout")).with("child_layout", child != null ? child : q.s("child_layout"));
            toRoom(st, m, q.uid(), new Rec().with("type", "set_meeting_layout").with("meeting_id", m.id()).with("layout", l).with("create_time", Store.now()));
            return null;
        });
        s.on(p + "getMemberBanListenList", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            List<Object> members = new ArrayList<>();
            for (Rec r : st.where("mmember", r -> r.i("meeting_id") == m.id())) members.add(new Rec().with("uid", r.i("uid")).with("ban_listen", r.i("ban_listen")));
            return new Rec().with("member", members).with("everyone_ban_listen", m.i("everyone_ban_listen"));
        });
        s.on(p + "setMemberBanListen", q -> {
            Rec m = meeting(st, q.i("meeting_id"));
            int uid = q.uid();
            Rec seat = seat(st, m.id(), uid);
            if (seat == null) throw Store.fail("您不在该会议中");
            seat.put("ban_listen", q.i("status"));
            toRoom(st, m, uid, new Rec().with("type", "set_member_ban_listen").with("meeting_id", m.id()).with("set_ban_listen_uid", uid).with("status", q.i("status")));
            return new Rec().with("meeting_id", m.id()).with("meeting_number", m.s("number")).with("meeting_owner", m.i("memberid")).with("meeting_title", m.s("title"));
        });
        s.on(p + "setEveryoneBanListen", q -> {
            Rec m = host(st, q);
            m.put("everyone_ban_listen", q.i("status"));
            toRoom(st, m, q.uid(), new Rec().with("type", "set_meeting_everyone_listen").with("meeting_id", m.id()).with("status", q.i("status")));
            return null;
        });
        s.on(p + "recordDuration", q -> { meeting(st, q.i("meeting_id")).put("record_duration", q.s("data")); return null; });
        s.on("v2/zegoMixStream", q -> { meeting(st, q.i("meeting_id")).put("mix_stream", q.s("stream_arr")); return null; });
    }

    static Rec byNumber(Store st, String number) { return st.first("meeting", m -> m.s("number").equals(number)); }

    static Rec meeting(Store st, int id) { return st.need("meeting", id, "会议不存在"); }

    static Rec seat(Store st, int meetingId, int uid) { return st.first("mmember", r -> r.i("meeting_id") == meetingId && r.i("uid") == uid); }

    static Rec host(Store st, Req q) {
        Rec m = meeting(st, q.i("meeting_id"));
        if (m.i("memberid") != q.uid() && hostNow(m) != q.uid()) throw Store.fail("只有主持人可以操作");
        return m;
    }

    /** The meeting's host now: its creator (memberid) until the host role is handed to another member. */
    static int hostNow(Rec m) { return m.i("newhost_memberid") != 0 ? m.i("newhost_memberid") : m.i("memberid"); }

    static void edit(Store st, Req q, Rec m) {
        if (q.s("title").trim().isEmpty()) throw Store.fail("请输入会议主题");
        m.with("title", q.s("title")).with("category_id", q.i("category_id") == 0 ? 1 : q.i("category_id")).with("start_time", q.s("starttime"))
                .with("end_time", q.s("endtime")).with("is_open", q.i("is_open")).with("file", q.s("file")).with("content", q.s("content"))
                .with("password", q.s("password")).with("remind_time", q.i("remind_time"));
        invite(st, m, q.ids("invite_uid"));
    }

    /** Adds invitees and rings each new one over the socket. */
    static void invite(Store st, Rec m, List<Integer> uids) {
        for (int u : uids) {
            if (u == m.i("memberid") || st.user(u) == null) continue;
            Rec seat = seat(st, m.id(), u);
            if (seat != null && seat.i("invited") == 1) continue;
            if (seat == null) st.add("mmember", new Rec().with("meeting_id", m.id()).with("uid", u).with("invited", 1));
            else seat.put("invited", 1);
            st.push(u, "meeting", new Rec().with("type", "invite").with("meeting_id", m.id()).with("meeting_number", m.s("number"))
                    .with("content", st.name(m.i("memberid")) + "邀请您参加会议：" + m.s("title")));
        }
    }

    /** Puts the user in the room; the host's entry starts the meeting. */
    static Rec enter(Store st, Rec m, int uid, Rec seat) {
        if (m.i("status") == 2) throw Store.fail("会议已结束");
        Rec other = st.first("mmember", r -> r.i("uid") == uid && r.i("in_room") == 1 && r.i("meeting_id") != m.id()
                && st.find("meeting", r.i("meeting_id")) != null && st.find("meeting", r.i("meeting_id")).i("status") == 1);
        if (other != null) throw Store.fail("您还有进行中的会议，请退出后重试");
        if (seat == null || seat.i("in_room") == 0) {
            long inRoom = st.where("mmember", r -> r.i("meeting_id") == m.id() && r.i("in_room") == 1).size();
            if (inRoom >= m.i("max_people")) throw new Store.Fail(1016, "会议人数已满");
        }
        if (seat == null) seat = st.add("mmember", new Rec().with("meeting_id", m.id()).with("uid", uid));
        seat.put("in_room", 1);
        if (m.i("memberid") == uid && m.i("status") == 0) m.with("status", 1).with("real_start_time", Store.now());
        AccountApi.finish(st, uid, m.i("memberid") == uid ? "p_task_daily_live" : "p_task_daily_watch");
        return m;
    }

    static Rec layout(Store st, Rec m) {
        Object l = m.get("layout");
        if (l == null) m.put("layout", l = new Rec().with("type", 1).with("meeting_id", m.id()).with("scene_name", "").with("scene_bg", "")
                .with("scene_layout", new ArrayList<>()).with("layout_id", 0));
        return (Rec) l;
    }

    /** Sends a "meeting" event to everyone in the room but the sender. */
    static void toRoom(Store st, Rec m, int from, Rec data) {
        for (Rec r : st.where("mmember", r -> r.i("meeting_id") == m.id() && r.i("in_room") == 1 && r.i("uid") != from)) st.push(r.i("uid"), "meeting", data);
    }

    static Object list(Store st, Req q, java.util.function.Predicate<Rec> f) {
        int uid = q.uid();
        List<Object> out = new ArrayList<>();
        for (Rec m : q.page(Store.newest(st.where("meeting", m -> f.test(m)
                && st.first("mhidden", h -> h.i("meeting_id") == m.id() && h.i("uid") == uid) == null)))) out.add(view(st, m, uid));
        return out;
    }

    /** A meeting as MeetingBean, seen by viewer: type 1 host, 2 invited, 3 watcher. */
    static Rec view(Store st, Rec m, int viewer) {
        Rec host = st.user(m.i("memberid")), v = m.copy();
        v.remove("layout");
        Rec seat = seat(st, m.id(), viewer);
        List<Object> arr = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        for (Rec r : st.where("mmember", r -> r.i("meeting_id") == m.id() && r.i("invited") == 1)) {
            arr.add(new Rec().with("uid", r.i("uid")).with("username", st.name(r.i("uid"))));
            names.append(names.length() > 0 ? "、" : "").append(st.name(r.i("uid")));
        }
        if (m.i("memberid") != viewer) v.remove("password");
        return v.with("meeting_member_arr", arr).with("meeting_member", names.toString()).with("has_password", m.s("password").isEmpty() ? 0 : 1)
                .with("remind_time_string", REMIND.getOrDefault(m.i("remind_time"), "无提醒"))
                .with("newhost_memberid", hostNow(m)).with("newhost_username", st.name(hostNow(m)))
                .with("username", host == null ? "" : host.s("username")).with("truename", host == null ? "" : host.s("truename"))
                .with("host_username", host == null ? "" : host.s("username")).with("host_truename", host == null ? "" : host.s("truename"))
                .with("head_img", host == null ? "" : host.s("head_img")).with("is_live_meeting", m.i("status") == 1 ? 1 : 0)
                .with("type", m.i("memberid") == viewer ? 1 : seat != null && seat.i("invited") == 1 ? 2 : 3);
    }
}
