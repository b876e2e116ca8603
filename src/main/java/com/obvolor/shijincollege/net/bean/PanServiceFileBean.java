/*
 * Models one stored entry that is either a folder or a file, and lets it travel between Android
 * components as a Parcelable. getName and setName test whether oss_url is empty to choose between
 * folder_name and filename, and for folders setName also rewrites the end of real_path. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, with the nested
 * FolderInfo in the same slot, because a Parcel is read back by position. setClone copies every
 * field of another entry into this one, so an existing reference takes on the other entry's
 * values.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PanServiceFileBean implements Parcelable {

    private int id;
    private int uid;
    private long create_time;
    private long update_time;
    private long delete_time;
    private int group_id;
    private String group_name;
    private String group_avatar;
    private int group_member_type;
    private int parent_id;
    private String folder_name;
    /**
     * Slash-separated path; when a folder is renamed, setName replaces the part after its last
     * slash.
     */
    private String real_path;
    private int create_uid;
    private String create_username;
    private int update_uid;
    private String update_username;
    private int folder_id;
    private String type;
    private String filename;
    private long filesize;
    private String oss_key;
    /**
     * An empty or null value makes getName and setName treat the entry as a folder, and a
     * non-empty value makes them treat it as a file.
     */
    private String oss_url;
    private String oss_preview_url;
    private int read_count;
    private int download_count;
    /**
     * Nested counts for a folder; it is parceled after download_count and before the selection
     * byte, and setClone copies it by reference.
     */
    private FolderInfo folder_info;
    /**
     * Selection state set through setSelect; it is parceled as a single byte and copied by
     * setClone like the data fields.
     */
    private boolean isSelect;

    // Entries without an OSS url are folders and are shown by their folder name
    public String getName(){
        // TextUtils.isEmpty is true for both null and "", so an entry with either oss_url value
        // returns folder_name even if filename is set.
        if(TextUtils.isEmpty(oss_url)){
           return folder_name;
        }else {
            return filename;
        }
    }

    // A rename changes the name getName shows, and the last part of a folder's path
    public void setName(String name){
        // Uses the same empty-oss_url test as getName, so a rename always lands in the field that
        // getName reads back.
        if(TextUtils.isEmpty(oss_url)){
            folder_name = name;
            // Keeps everything up to and including the last slash and appends the new name:
            // "docs/plans/old" renamed to "new" becomes "docs/plans/new". With no slash,
            // lastIndexOf gives -1, substring(0, 0) is empty, and real_path becomes just the new
            // name.
            real_path = real_path.substring(0, real_path.lastIndexOf("/") + 1) + name;
        }else {
            // For file entries only filename changes; real_path is left as it was.
            filename = name;
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getReal_path() {
        return real_path;
    }

    public void setReal_path(String real_path) {
        this.real_path = real_path;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public int getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(int folder_id) {
        this.folder_id = folder_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public String getOss_key() {
        return oss_key;
    }

    public void setOss_key(String oss_key) {
        this.oss_key = oss_key;
    }

    public String getOss_url() {
        return oss_url;
    }

    public void setOss_url(String oss_url) {
        this.oss_url = oss_url;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getDownload_count() {
        return download_count;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public String getCreate_username() {
        return create_username;
    }

    public void setCreate_username(String create_username) {
        this.create_username = create_username;
    }

    public FolderInfo getFolder_info() {
        return folder_info;
    }

    public void setFolder_info(FolderInfo folder_info) {
        this.folder_info = folder_info;
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray returns an array of nulls of the
     * requested size for the framework to fill.
     */
    public static final Creator<PanServiceFileBean> CREATOR = new Creator<PanServiceFileBean>() {
        @Override
        public PanServiceFileBean createFromParcel(Parcel in) {
            return new PanServiceFileBean(in);
        }

        @Override
        public PanServiceFileBean[] newArray(int size) {
            return new PanServiceFileBean[size];
        }
    };

    public String getOss_preview_url() {
        return oss_preview_url;
    }

    public void setOss_preview_url(String oss_preview_url) {
        this.oss_preview_url = oss_preview_url;
    }

    public int getUpdate_uid() {
        return update_uid;
    }

    public void setUpdate_uid(int update_uid) {
        this.update_uid = update_uid;
    }

    public String getUpdate_username() {
        return update_username;
    }

    public void setUpdate_username(String update_username) {
        this.update_username = update_username;
    }

    /**
     * Leaves every field at its default (0, false or null), so the entry holds nothing until
     * setters or setClone fill it.
     */
    public PanServiceFileBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method but not the other shifts every later read and corrupts the rest of the
     * entry.
     */
    public PanServiceFileBean(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        delete_time = in.readLong();
        group_id = in.readInt();
        group_name = in.readString();
        group_avatar = in.readString();
        group_member_type = in.readInt();
        parent_id = in.readInt();
        folder_name = in.readString();
        real_path = in.readString();
        create_uid = in.readInt();
        create_username = in.readString();
        update_uid = in.readInt();
        update_username = in.readString();
        folder_id = in.readInt();
        type = in.readString();
        filename = in.readString();
        filesize = in.readLong();
        oss_key = in.readString();
        oss_url = in.readString();
        oss_preview_url = in.readString();
        read_count = in.readInt();
        download_count = in.readInt();
        // Passing FolderInfo's class loader lets the framework find FolderInfo.CREATOR when it
        // rebuilds the nested object.
        folder_info = in.readParcelable(FolderInfo.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isSelect = in.readByte() != 0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        dest.writeLong(delete_time);
        dest.writeInt(group_id);
        dest.writeString(group_name);
        dest.writeString(group_avatar);
        dest.writeInt(group_member_type);
        dest.writeInt(parent_id);
        dest.writeString(folder_name);
        dest.writeString(real_path);
        dest.writeInt(create_uid);
        dest.writeString(create_username);
        dest.writeInt(update_uid);
        dest.writeString(update_username);
        dest.writeInt(folder_id);
        dest.writeString(type);
        dest.writeString(filename);
        dest.writeLong(filesize);
        dest.writeString(oss_key);
        dest.writeString(oss_url);
        dest.writeString(oss_preview_url);
        dest.writeInt(read_count);
        dest.writeInt(download_count);
        // The same flags are passed on, so the nested FolderInfo is written under the same
        // conditions as its parent.
        dest.writeParcelable(folder_info, flags);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Holds a folder's file count as an int and its total size as a long. Its only constructor
     * reads from a Parcel, so writeToParcel must write the two fields in that same order.
     */
    public static class FolderInfo implements Parcelable {
        public int file_count;
        public  long file_total_size;

        public int getFile_count() {
            return file_count;
        }

        public void setFile_count(int file_count) {
            this.file_count = file_count;
        }

        public long getFile_total_size() {
            return file_total_size;
        }

        public void setFile_total_size(long file_total_size) {
            this.file_total_size = file_total_size;
        }

        /**
         * Reads file_count before file_total_size, matching writeToParcel; swapping them would
         * read the int slot as part of the long.
         */
        public FolderInfo(Parcel in) {
            file_count = in.readInt();
            file_total_size = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(file_count);
            dest.writeLong(file_total_size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readParcelable in the outer bean's Parcel constructor when it rebuilds
         * folder_info.
         */
        public static final Creator<FolderInfo> CREATOR = new Creator<FolderInfo>() {
            @Override
            public FolderInfo createFromParcel(Parcel in) {
                return new FolderInfo(in);
            }

            @Override
            public FolderInfo[] newArray(int size) {
                return new FolderInfo[size];
            }
        };
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public int getGroup_member_type() {
        return group_member_type;
    }

    public void setGroup_member_type(int group_member_type) {
        this.group_member_type = group_member_type;
    }

    /**
     * Copies each field of the given entry into this one, so anything already holding this object
     * sees the new values without the reference being replaced. folder_info is assigned by
     * reference, so afterwards both entries share one FolderInfo and a change made through either
     * shows in both. A null argument throws NullPointerException at the first getter call.
     */
    public void setClone(PanServiceFileBean panServiceFileBean) {
            this.id = panServiceFileBean.getId();
            this.uid = panServiceFileBean.getUid();
            this.create_time = panServiceFileBean.getCreate_time();
            this.update_time = panServiceFileBean.getUpdate_time();
            this.delete_time = panServiceFileBean.getDelete_time();
            this.group_id = panServiceFileBean.getGroup_id();
            this.group_name = panServiceFileBean.getGroup_name();
            this.group_avatar = panServiceFileBean.getGroup_avatar();
            this.group_member_type = panServiceFileBean.getGroup_member_type();
            this.parent_id = panServiceFileBean.getParent_id();
            this.folder_name = panServiceFileBean.getFolder_name();
            this.real_path = panServiceFileBean.getReal_path();
            this.create_uid = panServiceFileBean.getCreate_uid();
            this.create_username = panServiceFileBean.getCreate_username();
            this.update_uid = panServiceFileBean.getUpdate_uid();
            this.update_username = panServiceFileBean.getUpdate_username();
            this.folder_id = panServiceFileBean.getFolder_id();
            this.type = panServiceFileBean.getType();
            this.filename = panServiceFileBean.getFilename();
            this.filesize = panServiceFileBean.getFilesize();
            this.oss_key = panServiceFileBean.getOss_key();
            this.oss_url = panServiceFileBean.getOss_url();
            this.oss_preview_url = panServiceFileBean.getOss_preview_url();
            this.read_count = panServiceFileBean.getRead_count();
            this.download_count = panServiceFileBean.getDownload_count();
            this.folder_info = panServiceFileBean.getFolder_info();
            this.isSelect = panServiceFileBean.isSelect();

    }
}
