/*
 * Carries one moment in the feed: author details, text, images, media size, group, counters and
 * follow flags, plus a local expand flag. It implements Parcelable so a moment can travel in an
 * Intent or Bundle; the Parcel constructor and writeToParcel read and write the same fields in the
 * same order. Setters exist only for the like and comment counts, is_zan, is_attention_he and
 * expand. isNeedRefresh compares the counters and follow flags of two copies to tell whether a row
 * must be redrawn.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrendsBean implements Parcelable {

    /**
     * CREATOR is the static field Android looks up to rebuild a TrendsBean from a Parcel; newArray
     * only allocates the typed array.
     */
    public static final Creator<TrendsBean> CREATOR = new Creator<TrendsBean>() {
        @Override
        public TrendsBean createFromParcel(Parcel source) {
            return new TrendsBean(source);
        }

        @Override
        public TrendsBean[] newArray(int size) {
            return new TrendsBean[size];
        }
    };

    private int id;
    private int uid;
    private int teacher_id;
    private String username;
    private String truename;
    private String head_img;
    private String worktype_company;
    private String worktype_duty;
    private String content;
    private String imgs;
    private int media_type;
    private int dpi_width;
    private int dpi_height;
    private String address;
    private int group_id;
    private String group_name;
    private long create_time;
    private int hits;
    private int zan;
    private int comment;
    private int is_zan;
    private int is_attention_he;
    private int is_attention_me;
    /**
     * expand is written to the parcel too, so it survives passing between screens, but
     * isNeedRefresh does not compare it.
     */
    private boolean expand;

    public TrendsBean() {
    }

    /**
     * Fields must be read in exactly the order and types writeToParcel writes them; a field added
     * in only one place, or at a different spot, makes every later value come from the wrong
     * bytes.
     */
    protected TrendsBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.teacher_id = in.readInt();
        this.username = in.readString();
        this.truename = in.readString();
        this.head_img = in.readString();
        this.worktype_company = in.readString();
        this.worktype_duty = in.readString();
        this.content = in.readString();
        this.imgs = in.readString();
        this.media_type = in.readInt();
        this.dpi_width = in.readInt();
        this.dpi_height = in.readInt();
        this.address = in.readString();
        this.group_id = in.readInt();
        this.group_name = in.readString();
        // create_time is a long, so it needs readLong and writeLong; reading it as an int would
        // shift every later field.
        this.create_time = in.readLong();
        this.hits = in.readInt();
        this.zan = in.readInt();
        this.comment = in.readInt();
        this.is_zan = in.readInt();
        this.is_attention_he = in.readInt();
        this.is_attention_me = in.readInt();
        // expand travels as a byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        this.expand = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.uid);
        dest.writeInt(this.teacher_id);
        dest.writeString(this.username);
        dest.writeString(this.truename);
        dest.writeString(this.head_img);
        dest.writeString(this.worktype_company);
        dest.writeString(this.worktype_duty);
        dest.writeString(this.content);
        dest.writeString(this.imgs);
        dest.writeInt(this.media_type);
        dest.writeInt(this.dpi_width);
        dest.writeInt(this.dpi_height);
        dest.writeString(this.address);
        dest.writeInt(this.group_id);
        dest.writeString(this.group_name);
        dest.writeLong(this.create_time);
        dest.writeInt(this.hits);
        dest.writeInt(this.zan);
        dest.writeInt(this.comment);
        dest.writeInt(this.is_zan);
        dest.writeInt(this.is_attention_he);
        dest.writeInt(this.is_attention_me);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public String getUsername() {
        return username;
    }

    public String getTruename() {
        return truename;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getWorktype_company() {
        return worktype_company;
    }

    public String getWorktype_duty() {
        return worktype_duty;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public int getMedia_type() {
        return media_type;
    }

    public int getDpi_width() {
        return dpi_width;
    }

    public int getDpi_height() {
        return dpi_height;
    }

    public String getAddress() {
        return address;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getHits() {
        return hits;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getIs_attention_he() {
        return is_attention_he;
    }

    public void setIs_attention_he(int is_attention_he) {
        this.is_attention_he = is_attention_he;
    }

    public int getIs_attention_me() {
        return is_attention_me;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * True when any of zan, is_zan, comment, is_attention_he or is_attention_me differs; text,
     * images and expand are not compared. For example old zan 5 and is_zan 0 against new zan 6 and
     * is_zan 1 gives true, while two beans differing only in content give false. Both arguments
     * must be non-null, since their fields are read directly.
     */
    public static boolean isNeedRefresh(TrendsBean oldBean, TrendsBean newBean) {
        return oldBean.zan != newBean.zan || oldBean.is_zan != newBean.is_zan || oldBean.comment != newBean.comment
                || oldBean.is_attention_he != newBean.is_attention_he || oldBean.is_attention_me != newBean.is_attention_me;
    }
}
