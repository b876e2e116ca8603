/*
 * Carries a notice with text content, an image list, author name, head image and update time, and
 * can be passed between Android components as a Parcelable. CREATOR hands a Parcel to the
 * protected constructor, which must read fields in the same order writeToParcel writes them.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupNoticeBean implements Parcelable {

    /**
     * The platform calls this to rebuild beans through the Parcel constructor and to allocate
     * typed arrays.
     */
    public static final Creator<GroupNoticeBean> CREATOR = new Creator<GroupNoticeBean>() {
        @Override
        public GroupNoticeBean createFromParcel(Parcel source) {
            return new GroupNoticeBean(source);
        }

        @Override
        public GroupNoticeBean[] newArray(int size) {
            return new GroupNoticeBean[size];
        }
    };

    private int id;
    private String content;
    private List<String> imgs;
    private String username;
    private String head_img;
    private long update_time;

    public GroupNoticeBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string list, two strings,
     * long. A mismatch would shift every later read, and a null image list comes back as null.
     */
    protected GroupNoticeBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.imgs = in.createStringArrayList();
        this.username = in.readString();
        this.head_img = in.readString();
        this.update_time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeStringList(this.imgs);
        dest.writeString(this.username);
        dest.writeString(this.head_img);
        dest.writeLong(this.update_time);
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_img() {
        return head_img;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
