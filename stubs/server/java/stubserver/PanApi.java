// Stand-in for the app's server: the cloud disk (v2/cloudstorage/*): folders, files, recycle bin, quota, group folders;
// and the upload tokens (v2/cloudstorage/qiniuToken, v2/getQiniuToken), one kept per user.
package stubserver;

import stubserver.Store.Rec;

import java.util.ArrayList;
import java.util.List;

class PanApi {
    static final long QUOTA = 10L * 1024 * 1024 * 1024;

    static void register(AppServer s) {
        Store st = s.store;
        String p = "v2/cloudstorage/";
        s.on(p + "myStorageList", q -> list(st, q.uid(), 0, q.s("real_path")));
        s.on(p + "groupStorageList", q -> list(st, q.uid(), member(st, q.i("group_id"), q.uid()), q.s("real_path")));
        s.on(p + "sharedFolderList", q -> {
            Rec f = st.need("folder", q.i("folder_id"), "文件夹不存在");
            return list(st, f.i("uid"), f.i("group_id"), f.s("real_path"));
        });
        s.on(p + "addFolder", q -> {
            int uid = q.uid(), gid = q.i("group_id") > 0 ? member(st, q.i("group_id"), uid) : 0;
            String dir = dir(q.s("real_path"));
            if (q.s("folder_name").trim().isEmpty()) throw Store.fail("请输入文件夹名称");
            if (st.first("folder", f -> same(f, uid, gid, dir) && f.s("folder_name").equals(q.s("folder_name"))) != null) throw Store.fail("文件夹已存在");
            return view(st, st.add("folder", stamp(st, new Rec().with("uid", uid).with("group_id", gid).with("dir", dir)
                    .with("folder_name", q.s("folder_name")).with("real_path", join(dir, q.s("folder_name"))).with("type", "folder"), uid, true)));
        });
        s.on(p + "fileUpload", q -> {
            int uid = q.uid(), gid = q.i("group_id") > 0 ? member(st, q.i("group_id"), uid) : 0;
            String name = q.s("filename"), suffix = q.s("filesuffix");
            if (!suffix.isEmpty() && !name.endsWith("." + suffix)) name = name + "." + suffix;
            if (used(st, uid) + q.l("filesize") > QUOTA) throw Store.fail("网盘空间不足");
            String key = q.s("oss_key"), url = key.startsWith("http") ? key : q.base + "files/" + key;
            Rec f = st.add("file", stamp(st, new Rec().with("uid", uid).with("group_id", gid).with("dir", dir(q.s("real_path")))
                    .with("real_path", dir(q.s("real_path"))).with("filename", name).with("type", suffix(name)).with("filesize", q.l("filesize"))
                    .with("oss_key", key).with("oss_url", url).with("oss_preview_url", url).with("read_count", 0).with("download_count", 0), uid, true));
            if (gid > 0) SocialApi.groupLog(st, gid, uid, f, "上传了文件 " + name);
            return view(st, f);
        });
        s.on(p + "qiniuToken", q -> uploadToken(q.user(), "pan_upload_token"));
        s.on("v2/getQiniuToken", q -> uploadToken(q.user(), "upload_token"));
        s.on(p + "fileInfo", q -> view(st, file(st, q.i("file_id"), q.uid())));
        s.on(p + "fileOpen", q -> {
            int uid = q.uid();
            Rec f = file(st, q.i("file_id"), uid);
            f.put("read_count", f.i("read_count") + 1);
            st.remove("recent", r -> r.i("uid") == uid && r.i("file_id") == f.id());
            st.add("recent", new Rec().with("uid", uid).with("file_id", f.id()));
            return null;
        });
        s.on(p + "myRecentList", q -> {
            int uid = q.uid();
            List<Object> out = new ArrayList<>();
            for (Rec r : Store.newest(st.where("recent", r -> r.i("uid") == uid))) {
                Rec f = st.find("file", r.i("file_id"));
                if (f != null && f.l("delete_time") == 0) out.add(view(st, f));
            }
            return out;
        });
        s.on(p + "folderDownload", q -> {
            Rec d = st.need("folder", q.i("folder_id"), "文件夹不存在");
            List<Object> out = new ArrayList<>();
            for (Rec f : st.where("file", f -> f.l("delete_time") == 0 && inside(f, d))) {
                f.put("download_count", f.i("download_count") + 1);
                out.add(view(st, f));
            }
            return out;
        });
        s.on(p + "rename", q -> {
            Rec f = own(file(st, q.i("file_id"), q.uid()), q.uid());
            if (q.s("file_name").trim().isEmpty()) throw Store.fail("请输入文件名称");
            return view(st, stamp(st, f.with("filename", q.s("file_name")).with("type", suffix(q.s("file_name"))), q.uid(), false));
        });
        s.on(p + "folderRename", q -> {
            Rec d = own(st.need("folder", q.i("folder_id"), "文件夹不存在"), q.uid());
            if (q.s("folder_name").trim().isEmpty()) throw Store.fail("请输入文件夹名称");
            move(st, d, d.i("group_id"), d.s("dir"), q.s("folder_name"));
            stamp(st, d, q.uid(), false);
            return null;
        });
        s.on(p + "moveTo", q -> {
            int uid = q.uid(), gid = q.i("group_id") > 0 ? member(st, q.i("group_id"), uid) : 0;
            String dir = dir(q.s("real_path"));
            for (int id : q.ids("folder_id")) own(st.need("folder", id, "文件夹不存在"), uid);
            for (int id : q.ids("file_id")) own(file(st, id, uid), uid);
            for (int id : q.ids("folder_id")) {
                Rec d = st.need("folder", id, "文件夹不存在");
                if (dir.startsWith(d.s("real_path") + "/") || dir.equals(d.s("real_path"))) throw Store.fail("不能移动到自身或子文件夹中");
                move(st, d, gid, dir, d.s("folder_name"));
            }
            for (int id : q.ids("file_id")) file(st, id, uid).with("group_id", gid).with("dir", dir).with("real_path", dir);
            return null;
        });
        s.on(p + "saveToMyStorage", q -> {
            int uid = q.uid();
            for (int id : q.ids("folder_id")) copyFolder(st, st.need("folder", id, "文件夹不存在"), uid, 0, dir(q.s("real_path")));
            for (int id : q.ids("file_id")) copyFile(st, st.need("file", id, "文件不存在"), uid, 0, dir(q.s("real_path")));
            return null;
        });
        s.on(p + "forwardToGroup", q -> {
            int uid = q.uid(), gid = member(st, q.i("group_id"), uid);
            Rec out = new Rec();
            for (int id : q.ids("folder_id")) {
                Rec d = copyFolder(st, st.need("folder", id, "文件夹不存在"), uid, gid, "/");
                out.with("new_folder_id", d.id()).with("new_folder_name", d.s("folder_name"));
            }
            for (int id : q.ids("file_id")) {
                Rec f = copyFile(st, st.need("file", id, "文件不存在"), uid, gid, "/");
                out.with("new_file_id", f.id()).with("new_file_name", f.s("filename"));
                SocialApi.groupLog(st, gid, uid, f, "转发了文件 " + f.s("filename"));
            }
            return out;
        });
        s.on(p + "moveToGarbage", q -> {
            int uid = q.uid();
            long now = Store.now();
            for (int id : q.ids("folder_id")) own(st.need("folder", id, "文件夹不存在"), uid).with("delete_time", now).with("delete_uid", uid).with("update_time", now);
            for (int id : q.ids("file_id")) own(file(st, id, uid), uid).with("delete_time", now).with("delete_uid", uid).with("update_time", now);
            return null;
        });
        s.on(p + "garbageList", q -> {
            int uid = q.uid();
            String cat = q.s("category");
            List<Object> folders = new ArrayList<>(), files = new ArrayList<>();
            if (cat.isEmpty() || cat.equals("other"))
                for (Rec d : st.where("folder", d -> d.i("delete_uid") == uid && d.l("delete_time") > 0)) folders.add(view(st, d));
            for (Rec f : st.where("file", f -> f.i("delete_uid") == uid && f.l("delete_time") > 0))
                if (cat.isEmpty() || cat.equals(category(f.s("filename")))) files.add(view(st, f));
            return new Rec().with("folders", folders).with("files", files);
        });
        s.on(p + "garbageRestore", q -> {
            int uid = q.uid();
            for (int id : q.ids("folder_id")) bin(st, "folder", id, uid).with("delete_time", 0).remove("delete_uid");
            for (int id : q.ids("file_id")) bin(st, "file", id, uid).with("delete_time", 0).remove("delete_uid");
            return null;
        });
        s.on(p + "clearGarbage", q -> {
            int uid = q.uid();
            for (int id : q.ids("folder_id")) purge(st, bin(st, "folder", id, uid));
            for (int id : q.ids("file_id")) st.rows("file").remove(bin(st, "file", id, uid));
            return null;
        });
        s.on(p + "clearAllGarbage", q -> {
            int uid = q.uid();
            for (Rec d : st.where("folder", d -> d.i("delete_uid") == uid && d.l("delete_time") > 0)) purge(st, d);
            st.remove("file", f -> f.i("delete_uid") == uid && f.l("delete_time") > 0);
            return null;
        });
        s.on(p + "myVolume", q -> {
            long used = used(st, q.uid());
            return new Rec().with("total", QUOTA).with("used", used);
        });
        s.on(p + "groupFileRecordList", q -> {
            int uid = q.uid();
            return q.page(Store.newest(st.where("panlog", r -> SocialApi.isMember(st, r.i("group_id"), uid))));
        });
    }

    static Rec uploadToken(Rec user, String key) {
        if (!user.containsKey(key)) user.put(key, java.util.UUID.randomUUID().toString().replace("-", ""));
        return new Rec().with("token", user.s(key));
    }

    static String dir(String path) { return path == null || path.isEmpty() ? "/" : path; }

    static String join(String dir, String name) { return (dir.equals("/") ? "" : dir) + "/" + name; }

    static String suffix(String name) { int i = name.lastIndexOf('.'); return i < 0 ? "" : name.substring(i + 1).toLowerCase(); }

    /** Recycle-bin category: "file" documents, "media" pictures and videos, "other" the rest. */
    static String category(String name) {
        String x = suffix(name);
        if (x.matches("docx?|xlsx?|pptx?|pdf|txt|epub")) return "file";
        if (x.matches("bmp|gif|heic|png|jpe?g|rmvb|rm|mp4|mov|m4v|avi|mkv|flv")) return "media";
        return "other";
    }

    static int member(Store st, int gid, int uid) {
        st.need("group", gid, "该群组不存在");
        if (!SocialApi.isMember(st, gid, uid)) throw Store.fail("您不在该群组");
        return gid;
    }

    static boolean same(Rec r, int uid, int gid, String dir) {
        return (gid > 0 ? r.i("group_id") == gid : r.i("group_id") == 0 && r.i("uid") == uid) && r.s("dir").equals(dir) && r.l("delete_time") == 0;
    }

    static boolean owned(Rec r, Rec by) {
        return by.i("group_id") > 0 ? r.i("group_id") == by.i("group_id") : r.i("group_id") == 0 && r.i("uid") == by.i("uid");
    }

    static boolean inside(Rec r, Rec folder) { return owned(r, folder) && (r.s("dir") + "/").startsWith(folder.s("real_path") + "/"); }

    static Rec list(Store st, int uid, int gid, String path) {
        String dir = dir(path);
        List<Object> folders = new ArrayList<>(), files = new ArrayList<>();
        for (Rec d : st.where("folder", d -> same(d, uid, gid, dir))) folders.add(view(st, d));
        for (Rec f : st.where("file", f -> same(f, uid, gid, dir))) files.add(view(st, f));
        return new Rec().with("folders", folders).with("files", files);
    }

    static Rec file(Store st, int id, int uid) {
        Rec f = st.need("file", id, "文件不存在");
        if (f.i("group_id") == 0 && f.i("uid") != uid && f.l("delete_time") > 0) throw Store.fail("文件不存在");
        return f;
    }

    /** Another user's private file or folder is read, not changed; a group's follow the group's rules. */
    static Rec own(Rec r, int uid) {
        if (r.i("group_id") == 0 && r.i("uid") != uid) throw Store.fail("只能操作自己的文件");
        return r;
    }

    static Rec bin(Store st, String table, int id, int uid) {
        Rec r = st.need(table, id, "文件不存在");
        if (r.i("delete_uid") != uid || r.l("delete_time") == 0) throw Store.fail("回收站中没有该文件");
        return r;
    }

    static Rec stamp(Store st, Rec r, int uid, boolean create) {
        if (create) r.with("create_uid", uid).with("create_username", st.name(uid));
        return r.with("update_uid", uid).with("update_username", st.name(uid)).with("update_time", Store.now()).with("delete_time", 0);
    }

    static Rec view(Store st, Rec r) {
        Rec v = r.copy();
        Rec g = st.find("group", r.i("group_id"));
        if (g != null) v.with("group_name", g.s("group_name")).with("group_avatar", g.s("avatar"));
        if (r.containsKey("folder_name")) {
            List<Rec> in = st.where("file", f -> f.l("delete_time") == 0 && inside(f, r));
            v.with("folder_id", r.id()).with("folder_info", new Rec().with("file_count", in.size())
                    .with("file_total_size", in.stream().mapToLong(f -> f.l("filesize")).sum()));
        }
        return v;
    }

    /** Moves/renames a folder and re-paths everything under it. */
    static void move(Store st, Rec d, int gid, String newDir, String newName) {
        String old = d.s("real_path"), now = join(newDir, newName);
        List<Rec> in = st.where("file", r -> inside(r, d));
        in.addAll(st.where("folder", r -> r != d && inside(r, d)));
        for (Rec r : in) {
            String dir = now + r.s("dir").substring(old.length());
            r.with("dir", dir).with("group_id", gid).put("real_path", r.containsKey("folder_name") ? join(dir, r.s("folder_name")) : dir);
        }
        d.with("group_id", gid).with("dir", newDir).with("folder_name", newName).with("real_path", now);
    }

    static Rec copyFile(Store st, Rec f, int uid, int gid, String dir) {
        Rec c = f.copy().with("uid", uid).with("group_id", gid).with("dir", dir).with("real_path", dir).with("read_count", 0).with("download_count", 0);
        c.remove("create_time");
        return st.add("file", stamp(st, c, uid, true));
    }

    static Rec copyFolder(Store st, Rec d, int uid, int gid, String dir) {
        Rec c = st.add("folder", stamp(st, new Rec().with("uid", uid).with("group_id", gid).with("dir", dir).with("folder_name", d.s("folder_name"))
                .with("real_path", join(dir, d.s("folder_name"))).with("type", "folder"), uid, true));
        for (Rec f : st.where("file", f -> owned(f, d) && f.s("dir").equals(d.s("real_path")) && f.l("delete_time") == 0))
            copyFile(st, f, uid, gid, c.s("real_path"));
        for (Rec s : st.where("folder", s -> s != c && owned(s, d) && s.s("dir").equals(d.s("real_path")) && s.l("delete_time") == 0))
            copyFolder(st, s, uid, gid, c.s("real_path"));
        return c;
    }

    static void purge(Store st, Rec d) {
        st.remove("file", f -> inside(f, d));
        st.remove("folder", f -> f == d || inside(f, d));
    }

    static long used(Store st, int uid) {
        return st.where("file", f -> f.i("uid") == uid && f.i("group_id") == 0).stream().mapToLong(f -> f.l("filesize")).sum();
    }
}
