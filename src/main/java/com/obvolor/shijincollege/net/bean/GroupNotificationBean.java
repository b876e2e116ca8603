/*
 * Describes a group notification with ids, a show_type code, texts, avatar, group name, deny
 * message and two status ints, and travels between Android components as a Parcelable. CREATOR
 * passes a Parcel to the protected constructor, which must read the ten fields in the same order
 * writeToParcel writes them. apply_status and has_do are the only fields with setters, so they are
 * the only values a holder can change after the bean is built.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupNotificationBean implements Parcelable {

    public static final Creator<GroupNotificationBean> CREATOR = new Creator<GroupNotificationBean>() {
        @Override
        public GroupNotificationBean createFromParcel(Parcel source) {
            return new GroupNotificationBean(source);
        }

        @Override
        public GroupNotificationBean[] newArray(int size) {
            return new GroupNotificationBean[size];
        }
    };

    private int apply_id;
    private int uid;
    private int show_type;
    private String title;
    private String content;
    private String avatar;
    private String group_name;
    private String deny_message;
    private int apply_status;
    private int has_do;

    public GroupNotificationBean() {
    }

    /**
     * The order is three ints, five strings, then two ints. Moving deny_message after apply_status
     * in writeToParcel alone would make this constructor read a string where an int was written.
     */
    protected GroupNotificationBean(Parcel in) {
        this.apply_id = in.readInt();
        this.uid = in.readInt();
        this.show_type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.avatar = in.readString();
        this.group_name = in.readString();
        this.deny_message = in.readString();
        this.apply_status = in.readInt();
        this.has_do = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.apply_id);
        dest.writeInt(this.uid);
        dest.writeInt(this.show_type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.avatar);
        dest.writeString(this.group_name);
        dest.writeString(this.deny_message);
        dest.writeInt(this.apply_status);
        dest.writeInt(this.has_do);
    }

    public int getApply_id() {
        return apply_id;
    }

    public int getUid() {
        return uid;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getDeny_message() {
        return deny_message;
    }

    public int getApply_status() {
        return apply_status;
    }

    /**
     * writeToParcel writes the current value, so a bean parcelled after this call carries the new
     * status.
     */
    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public int getHas_do() {
        return has_do;
    }

    public void setHas_do(int has_do) {
        this.has_do = has_do;
    }
}
