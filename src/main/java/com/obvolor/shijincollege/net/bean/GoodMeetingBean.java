/*
 * Parcelable meeting record that includes speaker entries and a tuijian list of further
 * GoodMeetingBean objects. The Parcel constructor reads fields in the same order writeToParcel
 * writes them, so both sides must change together. Nested lists go through typed-list calls, so
 * tuijian entries are written recursively, each with its own speakers and tuijian list. Only
 * getters are declared, and the list getters hand back the stored lists.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodMeetingBean implements Parcelable {

    /**
     * Required by the Parcelable contract; the tuijian list is also rebuilt through this same
     * CREATOR.
     */
    public static final Creator<GoodMeetingBean> CREATOR = new Creator<GoodMeetingBean>() {
        @Override
        public GoodMeetingBean createFromParcel(Parcel source) {
            return new GoodMeetingBean(source);
        }

        @Override
        public GoodMeetingBean[] newArray(int size) {
            return new GoodMeetingBean[size];
        }
    };

    private int id;
    private String meeting_number;
    private String title;
    private String img;
    private String big_img;
    private String desc;
    private String sponsor;
    private long meeting_time;
    private int meeting_id;
    private int status;
    private int is_record;
    private String record_url;
    private ArrayList<String> other_record;
    private int has_password;
    private int is_collect;
    private List<GoodSpeakerBean> teacher;
    private List<GoodMeetingBean> tuijian;

    public GoodMeetingBean() {
    }

    /**
     * Mirrors writeToParcel: a field read out of order would take its neighbour's value, so
     * swapping title and img would load each into the other.
     */
    protected GoodMeetingBean(Parcel in) {
        this.id = in.readInt();
        this.meeting_number = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.big_img = in.readString();
        this.desc = in.readString();
        this.sponsor = in.readString();
        this.meeting_time = in.readLong();
        this.meeting_id = in.readInt();
        this.status = in.readInt();
        this.is_record = in.readInt();
        this.record_url = in.readString();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        this.other_record = in.createStringArrayList();
        this.has_password = in.readInt();
        this.is_collect = in.readInt();
        // Each speaker is rebuilt through GoodSpeakerBean's own Parcel constructor, which in turn
        // reads its nested FriendShipBean.
        this.teacher = in.createTypedArrayList(GoodSpeakerBean.CREATOR);
        this.tuijian = in.createTypedArrayList(GoodMeetingBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.meeting_number);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.big_img);
        dest.writeString(this.desc);
        dest.writeString(this.sponsor);
        dest.writeLong(this.meeting_time);
        dest.writeInt(this.meeting_id);
        dest.writeInt(this.status);
        dest.writeInt(this.is_record);
        dest.writeString(this.record_url);
        // other_record, teacher and tuijian are written as length-prefixed lists; a null list is
        // written as a marker and restored as null.
        dest.writeStringList(this.other_record);
        dest.writeInt(this.has_password);
        dest.writeInt(this.is_collect);
        dest.writeTypedList(this.teacher);
        dest.writeTypedList(this.tuijian);
    }

    public int getId() {
        return id;
    }

    public String getMeeting_number() {
        return meeting_number;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getDesc() {
        return desc;
    }

    public String getSponsor() {
        return sponsor;
    }

    public long getMeeting_time() {
        return meeting_time;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_record() {
        return is_record;
    }

    public String getRecord_url() {
        return record_url;
    }

    /**
     * Returns the stored list, not a copy, so changes made by callers show up in this bean and in
     * any later parcel.
     */
    public ArrayList<String> getOther_record() {
        return other_record;
    }

    public int getHas_password() {
        return has_password;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public List<GoodSpeakerBean> getTeacher() {
        return teacher;
    }

    public List<GoodMeetingBean> getTuijian() {
        return tuijian;
    }
}
