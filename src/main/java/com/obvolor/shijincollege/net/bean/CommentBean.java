/*
 * Comment record that can travel in an Android Parcel, with an optional parent comment nested
 * inside it. Writing and reading walk the same field order. The parent is written through
 * writeParcelable, so a chain of parents is serialized recursively until a null parent ends it.
 * Every field has a getter and a setter.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    /**
     * The Parcelable contract requires this public static CREATOR; readParcelable uses it to
     * rebuild instances through the Parcel constructor.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    private int comment_id;
    private int uid;
    private String username;
    private String head_img;
    private String content;
    private long create_time;
    private int comment_count;
    private CommentBean fa_comment;

    public CommentBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only shifts every later read and corrupts the object.
     */
    protected CommentBean(Parcel in) {
        this.comment_id = in.readInt();
        this.uid = in.readInt();
        this.username = in.readString();
        this.head_img = in.readString();
        this.content = in.readString();
        this.create_time = in.readLong();
        this.comment_count = in.readInt();
        // Uses this class's loader to find the CREATOR; a null parent written by writeParcelable
        // comes back as null.
        this.fa_comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.comment_id);
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.head_img);
        dest.writeString(this.content);
        dest.writeLong(this.create_time);
        dest.writeInt(this.comment_count);
        dest.writeParcelable(this.fa_comment, flags);
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public CommentBean getFa_comment() {
        return fa_comment;
    }

    public void setFa_comment(CommentBean fa_comment) {
        this.fa_comment = fa_comment;
    }
}
