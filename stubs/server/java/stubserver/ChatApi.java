// Stand-in for the app's server: single, group and meeting chat (v2/IMessage/*, v2/group chat lists) and 1:1 / group calls (v2/voice/*).
package stubserver;

import stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ChatApi {
    static void register(AppServer s) {
        Store st = s.store;
        String p = "v2/IMessage/";
        // ---- single chat ----
        s.on(p + "sendMessageBySingle", q -> {
            int uid = q.uid(), to = Integer.parseInt(q.s("receiver_uid").replaceAll("\\D", "0"));
            st.needUser(to);
            Rec m = st.add("msg", new Rec().with("kind", 1).with("send_uid", uid).with("to_uid", to).with("body", body(q.s("content"))).with("read", 0));
            Rec v = view(st, m);
            st.push(to, "singleMessage", new Rec().with("send_uid", uid).with("data", v));
            return v;
        });
        s.on(p + "getSingleMessageListById", q -> {
            int uid = q.uid(), to = q.i("to_uid");
            return page(st, q, m -> m.i("kind") == 1 && pair(m, uid, to));
        });
        s.on(p + "withdrawSingleMsg", q -> {
            Rec m = own(st, q, 1);
            st.push(m.i("to_uid"), "singleMessage", new Rec().with("send_uid", m.i("send_uid")).with("withdraw_chat_id", m.id()).with("data", view(st, m)));
            return null;
        });
        s.on(p + "setMessageRead", q -> {
            int uid = q.uid();
            st.where("msg", m -> m.i("kind") == 1 && m.i("to_uid") == uid && m.i("send_uid") == q.i("to_uid")).forEach(m -> m.put("read", 1));
            return null;
        });
        s.on(p + "getSingleMsgCount", q -> {
            int uid = q.uid();
            return new Rec().with("count", st.where("msg", m -> m.i("kind") == 1 && pair(m, uid, q.i("to_uid"))).size());
        });
        s.on(p + "getGroupAndSingleMsgList", q -> q.page(conversations(st, q.uid())));
        s.on(p + "getMessageTotalNumber", q -> {
            int n = 0;
            for (Rec c : conversations(st, q.uid())) n += c.i("num");
            return new Rec().with("new_message_count", n);
        });
        s.on(p + "setGroupAndSingleMsgDel", q -> {
            int uid = q.uid();
            st.add("convdel", new Rec().with("uid", uid).with("option_id", q.i("option_id")).with("upto", lastId(st)));
            return null;
        });
        // ---- group chat ----
        AppServer.Api sendGroup = q -> {
            int uid = q.uid();
            Rec g = SocialApi.joined(st, q.i("group_id"), uid);
            List<Integer> at = q.ids("at_uids");
            if (q.s("at_uids").equals("all")) SocialApi.members(st, g.id()).forEach(x -> at.add(x.i("uid")));
            Rec m = st.add("msg", new Rec().with("kind", 2).with("send_uid", uid).with("group_id", g.id()).with("body", body(q.s("content"))).with("at", at));
            Rec v = view(st, m);
            for (Rec mem : SocialApi.members(st, g.id())) {
                if (mem.i("uid") == uid) continue;
                boolean atMe = at.contains(mem.i("uid"));
                st.push(mem.i("uid"), "groupMessage", groupPush(st, g, v).with("is_at_me", atMe ? 1 : 0).with("at_me_chat_id", atMe ? m.id() : 0));
            }
            return v;
        };
        s.on(p + "sendMessageByGroup", sendGroup);
        s.on("v2/group/getChatMessageListById", q -> {
            int uid = q.uid();
            Rec g = SocialApi.joined(st, q.i("group_id"), uid);
            List<Object> out = new ArrayList<>();
            for (Object o : page(st, q, m -> m.i("kind") == 2 && m.i("group_id") == g.id())) out.add(groupRow(st, g, (Rec) o, uid));
            return out;
        });
        s.on("v2/group/getChatMessageList", q -> {
            int uid = q.uid();
            Rec g = SocialApi.joined(st, q.i("group_id"), uid);
            List<Object> out = new ArrayList<>();
            for (Rec m : q.page(Store.newest(st.where("msg", m -> m.i("kind") == 2 && m.i("group_id") == g.id())))) out.add(groupRow(st, g, view(st, m), uid));
            return out;
        });
        s.on("v2/group/getChatList", q -> {
            int uid = q.uid();
            List<Object> out = new ArrayList<>();
            for (Rec c : conversations(st, uid))
                if (c.i("type") == 2) {
                    Rec g = st.find("group", c.i("group_id")), last = Store.parse(c.s("content"));
                    Rec row = groupRow(st, g, last == null ? new Rec() : last, uid);
                    out.add(row.with("num", c.i("num")).with("is_at_me", c.i("at_me_chat_id") > 0 ? 1 : 0));
                }
            return q.page(out);
        });
        s.on(p + "withdrawGroupMsg", q -> {
            Rec m = own(st, q, 2);
            Rec g = st.find("group", m.i("group_id"));
            for (Rec mem : SocialApi.members(st, g.id()))
                if (mem.i("uid") != m.i("send_uid")) st.push(mem.i("uid"), "groupMessage", groupPush(st, g, view(st, m)).with("withdraw_chat_id", m.id()));
            return null;
        });
        s.on("v2/group/setChatRecordReadAll", q -> {
            Rec mem = SocialApi.member(st, q.i("group_id"), q.uid());
            if (mem != null) mem.put("read_chat_id", lastId(st));
            return null;
        });
        s.on("v2/group/getGroupMsgCount", q -> {
            Rec g = SocialApi.joined(st, q.i("group_id"), q.uid());
            return new Rec().with("count", st.where("msg", m -> m.i("kind") == 2 && m.i("group_id") == g.id()).size());
        });
        // ---- meeting chat ----
        s.on(p + "sendMessageForMeeting", q -> {
            int uid = q.uid();
            Rec mt = MeetingApi.byNumber(st, q.s("meeting_number"));
            if (mt == null) throw Store.fail("会议不存在");
            Rec m = st.add("msg", new Rec().with("kind", 3).with("send_uid", uid).with("meeting_number", mt.s("number")).with("body", body(q.s("content"))));
            Rec v = view(st, m);
            for (Rec r : st.where("mmember", r -> r.i("meeting_id") == mt.id() && r.i("in_room") == 1 && r.i("uid") != uid))
                st.push(r.i("uid"), "meetingMessage", new Rec().with("meeting_number", mt.s("number")).with("send_uid", uid).with("data", v));
            return v;
        });
        s.on(p + "getMeetingMessageListById", q -> {
            q.uid();
            return page(st, q, m -> m.i("kind") == 3 && m.s("meeting_number").equals(q.s("meeting_number")));
        });
        // ---- calls ----
        String v = "v2/voice/";
        s.on(v + "singleCall", q -> {
            int uid = q.uid(), to = q.i("answer");
            st.needUser(to);
            if (busy(st, to)) {
                st.push(uid, "single_voice", new Rec().with("status", "answer_busy"));
                throw Store.fail("对方正忙，请稍后再试");
            }
            st.add("call", new Rec().with("room_id", q.s("room_id")).with("type", q.s("type")).with("caller", uid).with("answers", List.of(to)).with("status", "calling"));
            return null;
        });
        s.on(v + "singleConnect", q -> { call(st, q.s("room_id"), q.uid()).with("status", "connected").with("connected", List.of(q.uid())); return null; });
        s.on(v + "singleCancel", q -> {
            int uid = q.uid();
            Rec c = call(st, q.s("room_id"), uid);
            c.put("status", "end");
            boolean caller = c.i("caller") == uid;
            int other = caller ? (Integer) c.list("answers").get(0) : c.i("caller");
            st.push(other, "single_voice", new Rec().with("status", caller ? "caller_cancel" : "answer_cancel").with("send_uid", uid));
            return null;
        });
        s.on(v + "singleEnd", q -> { call(st, q.s("room_id"), q.uid()).with("status", "end").with("duration", q.l("duration")); return null; });
        s.on(v + "callingInfo", q -> {
            int uid = q.uid();
            Rec c = st.first("call", r -> r.s("status").equals("calling") && r.list("answers").contains(uid) && !r.list("connected").contains(uid)
                    && !r.list("declined").contains(uid));
            if (c == null) return null;
            Rec caller = st.user(c.i("caller"));
            return new Rec().with("type", c.s("type")).with("caller", c.i("caller")).with("caller_username", caller.s("username"))
                    .with("caller_head_img", caller.s("head_img")).with("room_id", c.s("room_id")).with("group_id", c.i("group_id"));
        });
        s.on(v + "groupCall", q -> {
            int uid = q.uid();
            Rec g = SocialApi.joined(st, q.i("group_id"), uid);
            List<Object> answers = new ArrayList<>(), called = new ArrayList<>();
            for (int a : q.ids("answers")) {
                if (SocialApi.member(st, g.id(), a) == null || a == uid) continue;
                called.add(st.friend(st.user(a), uid).with("is_busy", busy(st, a)));
                if (!busy(st, a)) answers.add(a);
            }
            Rec c = st.first("call", r -> r.i("group_id") == g.id() && !r.s("status").equals("end"));
            if (c == null) c = st.add("call", new Rec().with("room_id", q.s("room_id")).with("type", q.s("type")).with("call_type", q.s("call_type"))
                    .with("group_id", g.id()).with("caller", uid).with("answers", new ArrayList<>()).with("connected", new ArrayList<>(List.of(uid))).with("status", "calling"));
            c.list("answers").addAll(answers);
            List<Object> calling = new ArrayList<>();
            for (Object a : answers) calling.add(st.friend(st.user((Integer) a), uid).with("inviteTime", Store.now()));
            for (Object on : c.list("connected"))
                if ((Integer) on != uid) st.push((Integer) on, "group_voice", new Rec().with("type", "invite").with("group_id", g.id()).with("calling_data", calling));
            return called;
        });
        s.on(v + "groupConnect", q -> {
            int uid = q.uid();
            Rec c = call(st, q.s("room_id"), uid);
            if (!c.list("connected").contains(uid)) c.list("connected").add(uid);
            c.put("status", "connected");
            return groupInfo(st, c, uid);
        });
        s.on(v + "groupMemberList", q -> {
            int uid = q.uid();
            Rec c = st.first("call", r -> r.i("group_id") == q.i("group_id") && !r.s("status").equals("end"));
            if (c == null) throw Store.fail("通话已结束");
            return groupInfo(st, c, uid);
        });
        s.on(v + "groupCancel", q -> {
            int uid = q.uid();
            Rec c = call(st, q.s("room_id"), uid);
            c.list("answers").remove((Object) uid);
            List<Object> declined = c.list("declined");
            declined.add(uid);
            c.put("declined", declined);
            for (Object on : c.list("connected"))
                st.push((Integer) on, "group_voice", new Rec().with("type", "cancel").with("group_id", c.i("group_id")).with("cancel_data", st.friend(st.user(uid), (Integer) on)));
            return null;
        });
        s.on(v + "groupEnd", q -> {
            int uid = q.uid();
            Rec c = call(st, q.s("room_id"), uid);
            c.list("connected").remove((Object) uid);
            if (c.list("connected").size() <= 1) endGroupCall(st, c);
            return null;
        });
        s.on(v + "groupAllEnd", q -> { endGroupCall(st, call(st, q.s("room_id"), q.uid())); return null; });
    }

    /** The app sends the message as SendMessageBean JSON; plain text becomes a text message. */
    static Rec body(String content) {
        Rec b = Store.parse(content);
        if (b == null) b = new Rec().with("content", content).with("extra", new Rec().with("messageType", "TxtMsg"));
        if (!(b.get("extra") instanceof Rec)) b.put("extra", new Rec().with("messageType", "TxtMsg"));
        Rec extra = (Rec) b.get("extra");
        if (extra.l("sentTime") == 0) extra.put("sentTime", System.currentTimeMillis());
        return b;
    }

    /** A stored message as SendMessageBean; a withdrawn one carries the withdraw notice. */
    static Rec view(Store st, Rec m) {
        Rec b = (Rec) m.get("body"), u = st.user(m.i("send_uid"));
        Rec user = new Rec().with("id", m.i("send_uid")).with("name", u == null ? "" : u.s("username")).with("portrait", u == null ? "" : u.s("head_img"));
        if (b.get("user") instanceof Rec) user.put("remarkName", ((Rec) b.get("user")).s("remarkName"));
        Rec v = new Rec().with("chat_id", m.id()).with("content", b.get("content")).with("extra", b.get("extra")).with("user", user);
        if (m.i("withdrawn") == 1)
            v.with("content", user.s("name") + "撤回了一条消息").with("extra", ((Rec) b.get("extra")).copy().with("messageType", m.i("kind") == 1 ? "withdrawSingleMsg" : "withdrawGroupMsg"));
        return v;
    }

    static boolean pair(Rec m, int a, int b) {
        return m.i("send_uid") == a && m.i("to_uid") == b || m.i("send_uid") == b && m.i("to_uid") == a;
    }

    /** Newest first, older than chat_id when it is given, num at most. */
    static List<Object> page(Store st, Req q, Predicate<Rec> f) {
        int before = q.i("chat_id"), num = q.i("num") > 0 ? q.i("num") : 20;
        List<Object> out = new ArrayList<>();
        for (Rec m : Store.newest(st.where("msg", m -> f.test(m) && (before == 0 || m.id() < before)))) {
            if (out.size() == num) break;
            out.add(view(st, m));
        }
        return out;
    }

    static Rec own(Store st, Req q, int kind) {
        Rec m = st.need("msg", q.i("chat_id"), "消息不存在");
        if (m.i("kind") != kind || m.i("send_uid") != q.uid()) throw Store.fail("只能撤回自己发送的消息");
        if (Store.now() - m.l("create_time") > 120) throw Store.fail("发送时间超过2分钟的消息不能撤回");
        m.put("withdrawn", 1);
        return m;
    }

    static int lastId(Store st) { return st.rows("msg").isEmpty() ? 0 : st.rows("msg").get(st.rows("msg").size() - 1).id(); }

    static Rec groupPush(Store st, Rec g, Rec v) {
        return new Rec().with("group_id", g.id()).with("group_name", g.s("group_name")).with("avatar", g.s("avatar"))
                .with("member_count", SocialApi.members(st, g.id()).size()).with("send_uid", ((Rec) v.get("user")).i("id")).with("data", v);
    }

    /** A group message as HttpGroupMessageBean: the content is the SendMessageBean JSON. */
    static Rec groupRow(Store st, Rec g, Rec v, int viewer) {
        Rec user = v.get("user") instanceof Rec ? (Rec) v.get("user") : new Rec();
        Rec mem = SocialApi.member(st, g.id(), user.i("id"));
        return new Rec().with("chat_id", v.i("chat_id")).with("uid", user.i("id")).with("username", user.s("name")).with("head_img", user.s("portrait"))
                .with("remark_name", mem == null ? "" : mem.s("remark_name")).with("type", 2).with("content", AppServer.GSON.toJson(v))
                .with("group_id", g.id()).with("group_name", g.s("group_name")).with("avatar", g.s("avatar")).with("member_count", SocialApi.members(st, g.id()).size());
    }

    /** The user's conversation list (HttpMessageBean), newest first. */
    static List<Rec> conversations(Store st, int uid) {
        java.util.Map<String, Rec> byKey = new java.util.LinkedHashMap<>();
        for (Rec m : Store.newest(st.where("msg", m -> m.i("kind") == 1 && (m.i("send_uid") == uid || m.i("to_uid") == uid)
                || m.i("kind") == 2 && SocialApi.member(st, m.i("group_id"), uid) != null))) {
            int option = m.i("kind") == 1 ? (m.i("send_uid") == uid ? m.i("to_uid") : m.i("send_uid")) : m.i("group_id");
            String key = m.i("kind") + ":" + option;
            Rec del = st.first("convdel", d -> d.i("uid") == uid && d.i("option_id") == option && d.i("upto") >= m.id());
            if (del != null) continue;
            Rec c = byKey.get(key);
            if (c == null) {
                Rec v = view(st, m), extra = (Rec) v.get("extra");
                c = new Rec().with("type", m.i("kind")).with("option_id", option).with("send_uid", m.i("send_uid")).with("update_time", m.l("create_time")).with("num", 0);
                if (m.i("kind") == 1) {
                    Rec other = st.user(option);
                    c.with("username", other == null ? "" : other.s("username")).with("head_img", other == null ? "" : other.s("head_img")).with("content", v.s("content"));
                } else {
                    Rec g = st.find("group", option);
                    c.with("group_id", option).with("group_name", g.s("group_name")).with("avatar", g.s("avatar"))
                            .with("member_count", SocialApi.members(st, option).size()).with("content", AppServer.GSON.toJson(v));
                }
                if (extra.s("messageType").matches("Single.*|Group.*")) c.put("voice_extra", extra.pick("messageType", "status", "duration", "caller"));
                byKey.put(key, c);
            }
            boolean unread = m.i("send_uid") != uid && (m.i("kind") == 1 ? m.i("read") == 0 : m.id() > SocialApi.member(st, option, uid).i("read_chat_id"));
            if (unread) {
                c.put("num", c.i("num") + 1);
                if (m.i("kind") == 2 && m.list("at").contains(uid) && c.i("at_me_chat_id") == 0) c.put("at_me_chat_id", m.id());
            }
        }
        return new ArrayList<>(byKey.values());
    }

    static boolean busy(Store st, int uid) {
        return st.first("call", c -> c.s("status").equals("connected") && c.list("connected").contains(uid)) != null;
    }

    static Rec call(Store st, String room, int uid) {
        Rec c = st.first("call", r -> r.s("room_id").equals(room));
        if (c == null || c.s("status").equals("end")) throw Store.fail("通话已结束");
        if (c.i("caller") != uid && !c.list("answers").contains(uid) && !c.list("connected").contains(uid)
                && SocialApi.member(st, c.i("group_id"), uid) == null) throw Store.fail("您不在该通话中");
        return c;
    }

    static Rec groupInfo(Store st, Rec c, int uid) {
        List<Object> on = new ArrayList<>(), calling = new ArrayList<>();
        for (Object o : c.list("connected")) on.add(st.friend(st.user((Integer) o), uid));
        for (Object o : c.list("answers")) if (!c.list("connected").contains(o)) calling.add(st.friend(st.user((Integer) o), uid).with("inviteTime", c.l("create_time")));
        Rec caller = st.user(c.i("caller")), g = st.find("group", c.i("group_id"));
        return new Rec().with("total_num", on.size() + calling.size()).with("on_line_num", on.size()).with("on_line_data", on)
                .with("calling_num", calling.size()).with("calling_data", calling).with("answer_data", st.friend(st.user(uid), uid))
                .with("room_data", new Rec().with("type", c.s("type")).with("room_id", c.s("room_id")).with("is_join_room", c.list("connected").contains(uid))
                        .with("head_img", caller.s("head_img")).with("room_status", c.s("status")).with("username", caller.s("username")).with("uid", caller.id())
                        .with("caller", caller.id()).with("room_create_time", c.l("create_time")).with("group_avatar", g == null ? "" : g.s("avatar")));
    }

    static void endGroupCall(Store st, Rec c) {
        c.put("status", "end");
        for (Rec mem : SocialApi.members(st, c.i("group_id"))) st.push(mem.i("uid"), "group_voice", new Rec().with("type", "end").with("group_id", c.i("group_id")));
    }
}
