// Stand-in for the app's server: follows/fans/friends, groups (members, notices, join requests), moments, comments, likes, system messages.
package stubserver;

import stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SocialApi {
    /** System-message kinds (the getMsgList sub_type names) and the sub_type numbers the app shows. */
    static final Map<String, Integer> SUB = Map.of("comment", 1, "system", 3, "focus", 4, "zan", 7, "group", 9, "upload", 10);

    static void register(AppServer s) {
        Store st = s.store;
        String f = "v2/friends/";
        // ---- follows ----
        s.on(f + "addFriend", q -> { follow(st, q.uid(), q.i("uid")); return null; });
        s.on("v2/moments/addFriends", q -> {
            int uid = q.uid();
            for (int to : q.ids("uids")) if (!st.follows(uid, to) && to != uid) follow(st, uid, to);
            return null;
        });
        s.on(f + "cancleFriend", q -> {
            int uid = q.uid();
            if (!st.remove("follow", r -> r.i("uid") == uid && r.i("to_uid") == q.i("uid"))) throw Store.fail("您还没有关注该用户");
            return null;
        });
        s.on(f + "getAttentionList", q -> q.page(q.i("type") == 2 ? fans(st, q.uid()) : focus(st, q.uid())));
        s.on(f + "getMyAttention", q -> q.page(focus(st, q.uid())));
        s.on(f + "getMyFriends", q -> {
            List<Rec> friends = mutual(st, q.uid());
            friends.removeIf(r -> r.id() == st.serviceUid);
            friends.add(0, st.friend(st.user(st.serviceUid), q.uid()));
            return q.page(friends);
        });
        s.on(f + "getFriendList", q -> q.page(mutual(st, q.uid())));
        s.on(f + "getFriendFans", q -> { q.uid(); return q.page(fans(st, q.i("uid"), q.uid())); });
        s.on(f + "getFriendFocus", q -> { q.uid(); return q.page(focus(st, q.i("uid"), q.uid())); });
        s.on(f + "checkFriend", q -> {
            Rec v = st.friend(st.needUser(q.i("friend_uid")), q.uid());
            // The customer-service account is every user's friend, as getMyFriends lists it.
            return q.i("friend_uid") == st.serviceUid ? v.with("is_friend", 1) : v;
        });
        s.on(f + "getFriendInfoByUid", q -> {
            Rec v = st.friend(st.needUser(q.i("uid")), q.uid());
            Rec mem = member(st, q.i("group_id"), q.i("uid"));
            return mem == null ? v : v.with("group_remark_name", mem.s("remark_name"));
        });
        s.on(f + "getFriendInfoByPhone", q -> {
            int uid = q.uid();
            Rec u = AccountApi.byPhone(st, q.s("cellphone"));
            if (u == null) throw Store.fail("没有该用户");
            return st.friend(u, uid);
        });
        s.on(f + "getFriendNumber", q -> {
            int uid = q.uid();
            List<Rec> newFans = Store.newest(st.where("sysmsg", m -> m.i("uid") == uid && m.s("sub").equals("focus") && m.i("read") == 0));
            return new Rec().with("new_fans_num", newFans.size()).with("all_fans_num", fans(st, uid).size()).with("my_attention_num", focus(st, uid).size())
                    .with("friend_num", mutual(st, uid).size()).with("new_fans_content", newFans.isEmpty() ? "" : newFans.get(0).s("content"))
                    .with("collect_num", st.where("collect", c -> c.i("uid") == uid).size());
        });
        s.on("v2/search/getMemberList", q -> {
            int uid = q.uid();
            List<Rec> out = new ArrayList<>();
            for (Rec u : st.rows("user")) if (q.has("key") && (u.s("username").contains(q.s("key")) || u.s("cellphone").equals(q.s("key")))) out.add(st.friend(u, uid));
            return q.page(out);
        });
        // ---- groups ----
        String g = "v2/group/";
        s.on(g + "creatGroup", q -> {
            int uid = q.uid();
            if (q.s("group_name").trim().isEmpty()) throw Store.fail("请输入群名称");
            String number;
            do { number = String.valueOf(10000000 + st.random.nextInt(90000000)); } while (byNumber(st, number) != null);
            Rec grp = st.add("group", new Rec().with("number", number).with("group_name", q.s("group_name").trim()).with("avatar", q.s("avatar")).with("content", q.s("content")));
            st.add("member", new Rec().with("group_id", grp.id()).with("uid", uid).with("type", 3));
            addMembers(st, grp, q.ids("invite_uid"), uid);
            return group(st, grp, uid);
        });
        s.on(g + "getGroupInfo", q -> group(st, st.need("group", q.i("group_id"), "该群组不存在"), q.uid()));
        s.on(g + "findGroup", q -> {
            Rec grp = byNumber(st, q.s("number"));
            if (grp == null) throw Store.fail("没有找到该群组");
            return group(st, grp, q.uid());
        });
        s.on(g + "getGroupList", q -> {
            int uid = q.uid();
            List<Object> out = new ArrayList<>();
            // type 2: groups I created; type 1: groups I joined; none: all of mine
            for (Rec m : st.where("member", m -> m.i("uid") == uid && (q.i("type") != 2 || m.i("type") == 3) && (q.i("type") != 1 || m.i("type") != 3)))
                out.add(group(st, st.find("group", m.i("group_id")), uid));
            return q.page(out);
        });
        s.on("v2/moments/getHotGroupList", q -> {
            int uid = q.uid();
            List<Rec> all = new ArrayList<>(st.rows("group"));
            all.sort(Comparator.comparingInt((Rec x) -> -members(st, x.id()).size()));
            List<Object> out = new ArrayList<>();
            for (Rec x : q.page(all)) out.add(group(st, x, uid));
            return out;
        });
        s.on(g + "getJoinGroupCount", q -> {
            int uid = q.uid();
            return new Rec().with("count", st.where("member", m -> m.i("uid") == uid).size());
        });
        s.on(g + "applyGroup", q -> {
            int uid = q.uid();
            Rec grp = st.need("group", q.i("group_id"), "该群组不存在");
            if (member(st, grp.id(), uid) != null) throw Store.fail("已是群成员");
            if (st.first("apply", a -> a.i("group_id") == grp.id() && a.i("uid") == uid && a.i("apply_status") == 0) != null) throw Store.fail("已提交申请，请等待审核");
            Rec a = st.add("apply", new Rec().with("group_id", grp.id()).with("uid", uid).with("apply_status", 0));
            String text = st.name(uid) + "申请加入" + grp.s("group_name");
            for (Rec m : members(st, grp.id()))
                if (m.i("type") >= 2) {
                    notify(st, m.i("uid"), "group", uid, text, new Rec().with("apply_id", a.id()));
                    st.push(m.i("uid"), "systemMessage", new Rec().with("type", "1").with("group_id", grp.id()).with("data", new Rec().with("content", text)));
                }
            return null;
        });
        s.on(g + "operateApply", q -> {
            int uid = q.uid();
            Rec a = st.need("apply", q.i("apply_id"), "申请不存在");
            Rec grp = manager(st, a.i("group_id"), uid);
            if (a.i("apply_status") != 0) throw Store.fail("该申请已处理");
            boolean agree = q.s("action").equals("agree");
            a.with("apply_status", agree ? 1 : 2).with("deny_message", q.s("reason")).with("handler", uid);
            if (agree) {
                if (member(st, grp.id(), a.i("uid")) == null) addMembers(st, grp, List.of(a.i("uid")), uid);
                st.push(a.i("uid"), "agree_join_group", new Rec().with("group_id", grp.id()).with("group_name", grp.s("group_name")));
            }
            String text = (agree ? "您已加入" : "您加入的申请被拒绝：") + grp.s("group_name");
            notify(st, a.i("uid"), "group", uid, text, new Rec().with("apply_id", a.id()));
            st.push(a.i("uid"), "systemMessage", new Rec().with("type", "2").with("group_id", grp.id()).with("data", new Rec().with("content", text)));
            return null;
        });
        s.on(g + "getGroupMessage", q -> q.page(applies(st, q.uid())));
        s.on(g + "getGroupMessageNoRead", q -> {
            int uid = q.uid();
            return new Rec().with("count", st.where("sysmsg", m -> m.i("uid") == uid && m.s("sub").equals("group") && m.i("read") == 0).size());
        });
        s.on(g + "setGroupMessageReadAll", q -> { readAll(st, q.uid(), "group"); return null; });
        s.on(g + "operateMember", q -> {
            int uid = q.uid();
            Rec grp = manager(st, q.i("group_id"), uid);
            String action = q.s("action");
            if (action.equals("add_member")) addMembers(st, grp, q.ids("uids"), uid);
            else if (action.equals("delete_member")) for (int x : q.ids("uids")) removeMember(st, grp, x, uid);
            else if (action.equals("set_manager") || action.equals("cancle_manager")) {
                if (member(st, grp.id(), uid).i("type") != 3) throw Store.fail("只有群主可以设置管理员");
                Rec m = member(st, grp.id(), q.i("uid"));
                if (m == null) throw Store.fail("您不在该群组");
                m.put("type", action.equals("set_manager") ? 2 : 1);
            } else throw Store.fail("不支持的操作");
            return null;
        });
        s.on(g + "quitGroup", q -> {
            int uid = q.uid();
            Rec grp = joined(st, q.i("group_id"), uid);
            if (member(st, grp.id(), uid).i("type") == 3) throw Store.fail("群主不能退出群组，请先解散群组");
            st.remove("member", m -> m.i("group_id") == grp.id() && m.i("uid") == uid);
            return null;
        });
        s.on(g + "dissolveGroup", q -> {
            int uid = q.uid();
            Rec grp = joined(st, q.i("group_id"), uid);
            if (member(st, grp.id(), uid).i("type") != 3) throw Store.fail("只有群主可以解散群组");
            for (Rec m : members(st, grp.id())) if (m.i("uid") != uid) st.push(m.i("uid"), "group_delete_me", new Rec().with("group_id", grp.id()));
            st.remove("member", m -> m.i("group_id") == grp.id());
            st.rows("group").remove(grp);
            return null;
        });
        s.on(g + "setGroup", q -> {
            int uid = q.uid();
            Rec grp = manager(st, q.i("group_id"), uid);
            if (q.has("group_name")) grp.put("group_name", q.s("group_name"));
            if (q.has("avatar")) grp.put("avatar", q.s("avatar"));
            if (q.str("content") != null) grp.put("content", q.s("content"));
            Rec data = new Rec().with("type", "3").with("group_id", grp.id()).with("group_name", grp.s("group_name")).with("avatar", grp.s("avatar"))
                    .with("member_count", members(st, grp.id()).size());
            for (Rec m : members(st, grp.id())) if (m.i("uid") != uid) st.push(m.i("uid"), "systemMessage", data);
            return null;
        });
        s.on(g + "addGroupRemark", q -> { joinedMember(st, q).put("group_remark", q.s("remark")); return null; });
        s.on(g + "updateNameRemark", q -> { joinedMember(st, q).put("remark_name", q.s("remark_name")); return null; });
        s.on(g + "addNotice", q -> {
            int uid = q.uid();
            Rec grp = manager(st, q.i("group_id"), uid);
            if (q.s("content").trim().isEmpty()) throw Store.fail("请输入公告内容");
            return notice(st, st.add("notice", new Rec().with("group_id", grp.id()).with("uid", uid).with("content", q.s("content")).with("imgs", q.s("imgs")).with("update_time", Store.now())));
        });
        s.on(g + "editNotice", q -> {
            Rec n = st.need("notice", q.i("id"), "没有该公告");
            manager(st, n.i("group_id"), q.uid());
            n.with("content", q.s("content")).with("imgs", q.s("imgs")).with("uid", q.uid()).with("update_time", Store.now());
            return null;
        });
        s.on(g + "deleteNotice", q -> {
            Rec n = st.need("notice", q.i("id"), "没有该公告");
            manager(st, n.i("group_id"), q.uid());
            st.rows("notice").remove(n);
            return null;
        });
        s.on(g + "getNoticeInfo", q -> { q.uid(); return notice(st, st.need("notice", q.i("id"), "没有该公告")); });
        s.on(g + "getNoticeList", q -> {
            joined(st, q.i("group_id"), q.uid());
            List<Object> out = new ArrayList<>();
            for (Rec n : q.page(Store.newest(st.where("notice", n -> n.i("group_id") == q.i("group_id"))))) out.add(notice(st, n));
            return out;
        });
        // ---- moments ----
        String m = "v2/moments/";
        s.on(m + "addMoments", q -> {
            int uid = q.uid();
            if (q.s("content").trim().isEmpty() && !q.has("imgs")) throw Store.fail("请输入动态内容");
            if (q.i("group_id") > 0) joined(st, q.i("group_id"), uid);
            st.add("moment", new Rec().with("uid", uid).with("content", q.s("content")).with("imgs", q.s("imgs")).with("media_type", q.i("media_type"))
                    .with("dpi_width", q.i("dpi_width")).with("dpi_height", q.i("dpi_height")).with("address", q.s("address")).with("group_id", q.i("group_id"))
                    .with("lng", q.d("lng")).with("lat", q.d("lat")).with("hits", 0));
            AccountApi.finish(st, uid, "p_task_daily_moments");
            return null;
        });
        s.on(m + "getFocusMomentsList", q -> moments(st, q, x -> x.i("uid") == q.uid() || st.follows(q.uid(), x.i("uid"))));
        s.on(m + "getTuiMomentsList", q -> moments(st, q, x -> true));
        s.on(m + "getGroupMomentsList", q -> moments(st, q, x -> x.i("group_id") == q.i("group_id")));
        s.on(m + "getUserMomentsList", q -> moments(st, q, x -> x.i("uid") == q.i("uid")));
        s.on("v2/search/getMomentList", q -> moments(st, q, x -> q.has("key") && x.s("content").contains(q.s("key"))));
        s.on(m + "getMomentsDetail", q -> {
            Rec x = st.need("moment", q.i("moments_id"), "该动态已被删除");
            x.put("hits", x.i("hits") + 1);
            return moment(st, x, q.uid());
        });
        s.on(m + "deleteMoments", q -> {
            Rec x = st.need("moment", q.i("moments_id"), "该动态已被删除");
            if (x.i("uid") != q.uid()) throw Store.fail("只能删除自己的动态");
            st.rows("moment").remove(x);
            st.remove("comment", c -> c.s("target").equals("moment") && c.i("tid") == x.id());
            return null;
        });
        s.on("v2/Moments/clickZan", q -> {
            Rec x = st.need("moment", q.i("moments_id"), "该动态已被删除");
            int uid = q.uid();
            if (like(st, uid, "moment", x.id()) && x.i("uid") != uid) {
                notify(st, x.i("uid"), "zan", uid, st.name(uid) + "赞了你的动态", new Rec().with("member_info", st.friend(st.user(uid), x.i("uid")))
                        .with("moments_info", new Rec().with("id", x.id()).with("content", x.s("content")).with("media_url", x.s("imgs").split(",")[0])));
                st.push(x.i("uid"), "zan", new Rec().with("type", "moment").with("content", st.name(uid) + "赞了你的动态"));
            }
            AccountApi.finish(st, uid, "p_task_daily_zan");
            return null;
        });
        s.on("v2/Moments/addComment", q -> comment(st, q, "moment", st.need("moment", q.i("moments_id"), "该动态已被删除")));
        s.on("v2/Moments/getCommentList", q -> comments(st, q, "moment", q.i("moments_id")));
        s.on("v2/Moments/delComment", q -> delComment(st, q, "moment", q.i("moments_id")));
        s.on("v2/Article/addComment", q -> comment(st, q, "article", ContentApi.article(st, q.i("aid"))));
        s.on("v2/Article/getCommentList", q -> comments(st, q, "article", q.i("aid")));
        s.on("v2/Article/delComment", q -> delComment(st, q, "article", q.i("aid")));
        // ---- system messages ----
        String sm = "v2/sysmessage/";
        s.on(sm + "getMsgList", q -> {
            int uid = q.uid();
            String sub = sub(q.s("sub_type"));
            List<Rec> all = Store.newest(st.where("sysmsg", x -> x.i("uid") == uid && x.s("sub").equals(sub)));
            List<Object> list = new ArrayList<>();
            if (sub.equals("group")) list.addAll(q.page(applies(st, uid)));
            else for (Rec x : q.page(all)) {
                Rec v = x.pick("sub_type", "from_uid", "content", "create_time", "read", "params").with("sys_message_id", x.id());
                // a new fan's row shows the follows as they stand now, not as they were when the message was made
                list.add(sub.equals("focus") && st.user(x.i("from_uid")) != null ? v.with("params", fanParams(st, x.i("from_uid"), uid)) : v);
            }
            return new Rec().with("un_read", all.stream().filter(x -> x.i("read") == 0).count()).with("list", list);
        });
        s.on(sm + "setMsgReaded", q -> {
            int uid = q.uid();
            st.where("sysmsg", x -> x.i("uid") == uid && x.id() == q.i("sys_msg_id")).forEach(x -> x.put("read", 1));
            return null;
        });
        s.on(sm + "setMsgAllReaded", q -> { readAll(st, q.uid(), sub(q.s("sub_type"))); return null; });
        s.on(sm + "getNewMsg", q -> {
            int uid = q.uid();
            Rec out = new Rec();
            String[][] keys = {{"hudong", "comment", "zan"}, {"focus", "focus"}, {"sys", "system", "group"}, {"cloud_storage", "upload"}};
            for (String[] k : keys) {
                List<Rec> l = Store.newest(st.where("sysmsg", x -> x.i("uid") == uid && List.of(k).subList(1, k.length).contains(x.s("sub"))));
                if (!l.isEmpty()) out.put(k[0] + "_new", l.get(0).pick("sub_type", "from_uid", "content", "create_time", "read", "params").with("sys_message_id", l.get(0).id()));
            }
            for (String sub : SUB.keySet()) {
                String key = Map.of("comment", "hudong_comment_un_read", "zan", "hudong_zan_un_read", "focus", "focus_un_read", "system", "sys_sys_un_read",
                        "group", "sys_group_un_read", "upload", "cloud_storage_un_read").get(sub);
                out.put(key, st.where("sysmsg", x -> x.i("uid") == uid && x.s("sub").equals(sub) && x.i("read") == 0).size());
            }
            List<Rec> guide = Store.newest(st.where("sysmsg", x -> x.i("uid") == uid && x.s("sub").equals("guide") && x.i("read") == 0));
            return out.with("sys_guide_un_read", guide.size()).with("sys_guide_msg_id", guide.isEmpty() ? 0 : guide.get(0).id());
        });
    }

    // ---- follows ----

    static void follow(Store st, int uid, int to) {
        Rec other = st.needUser(to);
        if (uid == to) throw Store.fail("不能关注自己");
        if (st.follows(uid, to)) throw Store.fail("您已关注该用户");
        st.add("follow", new Rec().with("uid", uid).with("to_uid", to));
        String text = st.name(uid) + "关注了你";
        notify(st, to, "focus", uid, text, fanParams(st, uid, to));
        st.push(to, "focus", new Rec().with("type", "focusMe").with("content", text).with("send_uid", uid));
        if (other.i("is_teacher") == 1) AccountApi.finish(st, uid, "p_task_new_focus");
    }

    /** A new fan's message params (FansMessageBean): the fan, and the follows between the fan and me. */
    static Rec fanParams(Store st, int fan, int me) {
        return new Rec().with("member_info", st.friend(st.user(fan), me))
                .with("relationship", new Rec().with("is_attention_me", st.follows(fan, me) ? 1 : 0).with("is_attention_he", st.follows(me, fan) ? 1 : 0));
    }

    static List<Rec> fans(Store st, int uid) { return fans(st, uid, uid); }

    static List<Rec> fans(Store st, int uid, int viewer) {
        List<Integer> ids = new ArrayList<>();
        for (Rec r : Store.newest(st.where("follow", r -> r.i("to_uid") == uid))) ids.add(r.i("uid"));
        return st.friends(ids, viewer);
    }

    static List<Rec> focus(Store st, int uid) { return focus(st, uid, uid); }

    static List<Rec> focus(Store st, int uid, int viewer) {
        List<Integer> ids = new ArrayList<>();
        for (Rec r : Store.newest(st.where("follow", r -> r.i("uid") == uid))) ids.add(r.i("to_uid"));
        return st.friends(ids, viewer);
    }

    static List<Rec> mutual(Store st, int uid) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : focus(st, uid)) if (r.i("is_attention_me") == 1) out.add(r);
        return out;
    }

    // ---- groups ----

    static Rec byNumber(Store st, String number) { return st.first("group", x -> x.s("number").equals(number)); }

    static List<Rec> members(Store st, int gid) { return st.where("member", m -> m.i("group_id") == gid); }

    static Rec member(Store st, int gid, int uid) { return st.first("member", m -> m.i("group_id") == gid && m.i("uid") == uid); }

    static boolean isMember(Store st, int gid, int uid) { return member(st, gid, uid) != null; }

    /** The group, when the user is in it; else the 1004 message the app treats as "left the group". */
    static Rec joined(Store st, int gid, int uid) {
        Rec grp = st.need("group", gid, "该群组不存在");
        if (!isMember(st, gid, uid)) throw Store.fail("您不在该群组");
        return grp;
    }

    static Rec joinedMember(Store st, Req q) { joined(st, q.i("group_id"), q.uid()); return member(st, q.i("group_id"), q.uid()); }

    static Rec manager(Store st, int gid, int uid) {
        Rec grp = joined(st, gid, uid);
        if (member(st, gid, uid).i("type") < 2) throw Store.fail("只有群主和管理员可以操作");
        return grp;
    }

    static void addMembers(Store st, Rec grp, List<Integer> uids, int by) {
        for (int u : uids) {
            if (st.user(u) == null || isMember(st, grp.id(), u)) continue;
            st.add("member", new Rec().with("group_id", grp.id()).with("uid", u).with("type", 1).with("read_chat_id", ChatApi.lastId(st)));
            st.push(u, "group_add_me", new Rec().with("group_id", grp.id()).with("group_name", grp.s("group_name")).with("avatar", grp.s("avatar")));
            AccountApi.finish(st, u, "p_task_new_join_group");
        }
    }

    static void removeMember(Store st, Rec grp, int uid, int by) {
        Rec m = member(st, grp.id(), uid);
        if (m == null) return;
        if (m.i("type") >= member(st, grp.id(), by).i("type")) throw Store.fail("不能移除群主或管理员");
        st.rows("member").remove(m);
        st.push(uid, "group_delete_me", new Rec().with("group_id", grp.id()).with("content", "您已被移出" + grp.s("group_name")));
    }

    /** A group as GroupBean, seen by viewer (in_group: 0 no, 1 member, 2 applying, 3 refused). */
    static Rec group(Store st, Rec grp, int viewer) {
        List<Object> managers = new ArrayList<>(), all = new ArrayList<>();
        for (Rec m : members(st, grp.id())) {
            Rec u = st.user(m.i("uid"));
            Rec dto = new Rec().with("uid", u.id()).with("username", u.s("username")).with("truename", u.s("truename")).with("remark_name", m.s("remark_name").isEmpty() ? u.s("username") : m.s("remark_name"))
                    .with("head_img", u.s("head_img")).with("phone", u.s("cellphone")).with("type", m.i("type"));
            all.add(dto);
            if (m.i("type") >= 2) managers.add(dto);
        }
        Rec me = member(st, grp.id(), viewer);
        List<Rec> applied = Store.newest(st.where("apply", a -> a.i("group_id") == grp.id() && a.i("uid") == viewer));
        int in = me != null ? 1 : applied.isEmpty() ? 0 : applied.get(0).i("apply_status") == 0 ? 2 : applied.get(0).i("apply_status") == 2 ? 3 : 0;
        List<Rec> notices = Store.newest(st.where("notice", n -> n.i("group_id") == grp.id()));
        return grp.pick("number", "group_name", "avatar", "content").with("group_id", grp.id()).with("member_count", all.size()).with("in_group", in)
                .with("group_name_remark", me == null ? "" : me.s("group_remark")).with("my_remark_name", me == null ? "" : me.s("remark_name"))
                .with("notice", notices.isEmpty() ? null : new Rec().with("content", notices.get(0).s("content"))).with("manager", managers).with("member", all);
    }

    static Rec notice(Store st, Rec n) {
        Rec u = st.user(n.i("uid"));
        List<String> imgs = new ArrayList<>();
        for (String x : n.s("imgs").split(",")) if (!x.isEmpty()) imgs.add(x);
        return n.pick("content", "update_time", "group_id").with("id", n.id()).with("imgs", imgs)
                .with("username", u == null ? "" : u.s("username")).with("head_img", u == null ? "" : u.s("head_img"));
    }

    /** Join requests to groups the user manages (show_type 2) and answers to the user's own requests (show_type 4 / 5). */
    static List<Rec> applies(Store st, int uid) {
        List<Rec> out = new ArrayList<>();
        for (Rec a : Store.newest(new ArrayList<>(st.rows("apply")))) {
            Rec grp = st.find("group", a.i("group_id")), mine = grp == null ? null : member(st, grp.id(), uid);
            if (grp == null) continue;
            Rec row = new Rec().with("apply_id", a.id()).with("group_name", grp.s("group_name")).with("avatar", grp.s("avatar"))
                    .with("apply_status", a.i("apply_status")).with("deny_message", a.s("deny_message")).with("has_do", a.i("apply_status") == 0 ? 0 : 1);
            if (mine != null && mine.i("type") >= 2 && a.i("uid") != uid)
                out.add(row.with("show_type", 2).with("title", st.name(a.i("uid"))).with("content", st.name(a.i("uid")) + "申请加入").with("avatar", st.user(a.i("uid")).s("head_img")));
            else if (a.i("uid") == uid && a.i("apply_status") != 0)
                out.add(row.with("show_type", a.i("apply_status") == 2 ? 5 : 4).with("title", grp.s("group_name"))
                        .with("content", a.i("apply_status") == 2 ? "您加入" + grp.s("group_name") + "的申请被拒绝" : "您已加入" + grp.s("group_name")));
        }
        return out;
    }

    // ---- moments, likes, comments ----

    static Object moments(Store st, Req q, java.util.function.Predicate<Rec> f) {
        int uid = q.uid();
        List<Object> out = new ArrayList<>();
        for (Rec x : q.page(Store.newest(st.where("moment", f::test)))) out.add(moment(st, x, uid));
        return out;
    }

    static Rec moment(Store st, Rec x, int viewer) {
        Rec u = st.user(x.i("uid")), c = AccountApi.cert(st, x.i("uid")), grp = st.find("group", x.i("group_id"));
        return x.pick("id", "uid", "content", "imgs", "media_type", "dpi_width", "dpi_height", "address", "group_id", "create_time", "hits")
                .with("username", u.s("username")).with("truename", u.s("truename")).with("head_img", u.s("head_img")).with("teacher_id", u.i("teacher_id"))
                .with("worktype_company", c.s("hospital").isEmpty() ? c.s("other_company") : c.s("hospital")).with("worktype_duty", c.s("hospital_title"))
                .with("group_name", grp == null ? "" : grp.s("group_name")).with("zan", likes(st, "moment", x.id()))
                .with("comment", st.where("comment", k -> k.s("target").equals("moment") && k.i("tid") == x.id()).size())
                .with("is_zan", liked(st, viewer, "moment", x.id()) ? 1 : 0)
                .with("is_attention_he", st.follows(viewer, x.i("uid")) ? 1 : 0).with("is_attention_me", st.follows(x.i("uid"), viewer) ? 1 : 0);
    }

    /** Toggles the user's like; true when it is now liked. */
    static boolean like(Store st, int uid, String target, int tid) {
        if (st.remove("like", l -> l.i("uid") == uid && l.s("target").equals(target) && l.i("tid") == tid)) return false;
        st.add("like", new Rec().with("uid", uid).with("target", target).with("tid", tid));
        return true;
    }

    static boolean liked(Store st, int uid, String target, int tid) {
        return st.first("like", l -> l.i("uid") == uid && l.s("target").equals(target) && l.i("tid") == tid) != null;
    }

    static int likes(Store st, String target, int tid) { return st.where("like", l -> l.s("target").equals(target) && l.i("tid") == tid).size(); }

    static Object comment(Store st, Req q, String target, Rec on) {
        int uid = q.uid();
        if (q.s("content").trim().isEmpty()) throw Store.fail("请输入评论内容");
        Rec parent = q.i("comment_id") > 0 ? st.need("comment", q.i("comment_id"), "该评论已被删除") : null;
        Rec c = st.add("comment", new Rec().with("target", target).with("tid", on.id()).with("uid", uid).with("content", q.s("content"))
                .with("parent", parent == null ? 0 : parent.id()));
        int owner = parent != null ? parent.i("uid") : on.i("uid");
        if (owner != uid && st.user(owner) != null) {
            String text = st.name(uid) + "评论了你：" + q.s("content");
            notify(st, owner, "comment", uid, text, new Rec().with("member_info", st.friend(st.user(uid), owner))
                    .with(target + "s_info", new Rec().with("id", on.id()).with("content", on.s("content"))));
            st.push(owner, "comment", new Rec().with("type", target).with("content", text));
        }
        return commentView(st, c);
    }

    static Rec commentView(Store st, Rec c) {
        Rec u = st.user(c.i("uid")), parent = st.find("comment", c.i("parent"));
        return new Rec().with("comment_id", c.id()).with("uid", c.i("uid")).with("username", u == null ? "" : u.s("username"))
                .with("head_img", u == null ? "" : u.s("head_img")).with("content", c.s("content")).with("create_time", c.l("create_time"))
                .with("comment_count", st.where("comment", k -> k.i("parent") == c.id()).size()).with("fa_comment", parent == null ? null : commentView(st, parent));
    }

    static Object comments(Store st, Req q, String target, int tid) {
        q.uid();
        List<Object> out = new ArrayList<>();
        for (Rec c : q.page(Store.newest(st.where("comment", c -> c.s("target").equals(target) && c.i("tid") == tid && c.i("parent") == q.i("comment_id")))))
            out.add(commentView(st, c));
        return out;
    }

    static Object delComment(Store st, Req q, String target, int tid) {
        Rec c = st.need("comment", q.i("comment_id"), "该评论已被删除");
        if (c.i("uid") != q.uid()) throw Store.fail("只能删除自己的评论");
        st.remove("comment", k -> k == c || k.i("parent") == c.id());
        return null;
    }

    // ---- system messages ----

    static String sub(String s) {
        for (String k : SUB.keySet()) if (s.contains(k)) return k;
        return s;
    }

    /** Stores a system message for the user (SettingMessageBean: sub_type, from_uid, content, params). */
    static void notify(Store st, int to, String sub, int from, String content, Rec params) {
        st.add("sysmsg", new Rec().with("uid", to).with("sub", sub).with("sub_type", SUB.get(sub)).with("from_uid", from).with("content", content)
                .with("read", 0).with("params", params));
    }

    static void readAll(Store st, int uid, String sub) { st.where("sysmsg", x -> x.i("uid") == uid && x.s("sub").equals(sub)).forEach(x -> x.put("read", 1)); }

    /** A cloud-disk change in a group: a record for groupFileRecordList and a "cloudStorage" notice to the other members. */
    static void groupLog(Store st, int gid, int uid, Rec file, String text) {
        Rec u = st.user(uid);
        Rec rec = st.add("panlog", new Rec().with("group_id", gid).with("uid", uid).with("file_id", file.id()).with("filename", file.s("filename"))
                .with("filesize", file.l("filesize")).with("oss_url", file.s("oss_url")).with("head_img", u.s("head_img")).with("content", u.s("username") + text));
        for (Rec m : members(st, gid))
            if (m.i("uid") != uid) {
                notify(st, m.i("uid"), "upload", uid, rec.s("content"), rec.pick("filename", "filesize", "oss_url", "head_img").with("id", file.id()));
                st.push(m.i("uid"), "cloudStorage", new Rec().with("type", "upload").with("group_id", gid).with("content", rec.s("content")));
            }
    }
}
