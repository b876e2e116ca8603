/*
 * Carries one article record: ids, creation time, title, thumbnail and content URL, author names
 * and head image, counters and is_ status codes. It implements Parcelable, so CREATOR, the
 * protected Parcel constructor and writeToParcel together let the record move between Android
 * components; the constructor and writeToParcel must handle the 19 fields in the same order. zan,
 * comment, share, collect, is_zan, is_collect and is_focus have setters, so a holder can change
 * them in place. is_focus_me, hits and the remaining fields are read-only.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsBean implements Parcelable {

    /**
     * The platform calls this to rebuild a NewsBean from a Parcel and to allocate arrays when
     * unparcelling lists of them.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel source) {
            return new NewsBean(source);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    private int aid;
    private int uid;
    private int teacher_id;
    private long create_time;
    private String title;
    private String thumb;
    private String content_url;
    private String username;
    private String truename;
    private String head_img;
    private int hits;
    private int zan;
    private int comment;
    private int share;
    private int collect;
    private int is_zan;
    private int is_collect;
    private int is_focus;
    private int is_focus_me;

    /**
     * Leaves every int and long at 0 and every String at null.
     */
    public NewsBean() {
    }

    /**
     * Reads three ints, a long, six strings and nine ints, matching writeToParcel. If create_time
     * were written with writeInt but read here with readLong, that read would run past the int
     * into the following data, shifting every field after it.
     */
    protected NewsBean(Parcel in) {
        this.aid = in.readInt();
        this.uid = in.readInt();
        this.teacher_id = in.readInt();
        this.create_time = in.readLong();
        this.title = in.readString();
        this.thumb = in.readString();
        this.content_url = in.readString();
        this.username = in.readString();
        this.truename = in.readString();
        this.head_img = in.readString();
        this.hits = in.readInt();
        this.zan = in.readInt();
        this.comment = in.readInt();
        this.share = in.readInt();
        this.collect = in.readInt();
        this.is_zan = in.readInt();
        this.is_collect = in.readInt();
        this.is_focus = in.readInt();
        this.is_focus_me = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the current values, so setter changes such as a new zan count reach whoever unparcels
     * the copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.aid);
        dest.writeInt(this.uid);
        dest.writeInt(this.teacher_id);
        dest.writeLong(this.create_time);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.content_url);
        dest.writeString(this.username);
        dest.writeString(this.truename);
        dest.writeString(this.head_img);
        dest.writeInt(this.hits);
        dest.writeInt(this.zan);
        dest.writeInt(this.comment);
        dest.writeInt(this.share);
        dest.writeInt(this.collect);
        dest.writeInt(this.is_zan);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.is_focus);
        dest.writeInt(this.is_focus_me);
    }

    public int getAid() {
        return aid;
    }

    public int getUid() {
        return uid;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent_url() {
        return content_url;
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

    public int getHits() {
        return hits;
    }

    public int getZan() {
        return zan;
    }

    /**
     * Stores the value as given; is_zan is not adjusted with it.
     */
    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getIs_focus_me() {
        return is_focus_me;
    }
}
