/*
 * Holds a class or course item: its title, time, images, meeting link, recording URLs and
 * counters, together with a list of speakers and a nested list of further GoodClassBean items
 * under tuijian. It moves between Android components through Parcelable. writeToParcel writes the
 * scalar fields first and the three lists last, and the only constructor reads them back in that
 * same order. Because tuijian holds GoodClassBean items, the parcel format is recursive, and each
 * nested item is written and read by these same two methods.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodClassBean implements Parcelable {
    /**
     * Android locates this factory by the name CREATOR. The Parcel constructor also passes it to
     * createTypedArrayList to rebuild the nested tuijian items.
     */
    public static final Creator<GoodClassBean> CREATOR = new Creator<GoodClassBean>() {
        @Override
        public GoodClassBean createFromParcel(Parcel source) {
            return new GoodClassBean(source);
        }

        @Override
        public GoodClassBean[] newArray(int size) {
            return new GoodClassBean[size];
        }
    };
    private int id;
    private String title;
    private long course_time;
    private String img;
    private String big_img;
    private int meeting_id;
    private String meeting_number;
    private String desc;
    private List<GoodSpeakerBean> teacher;
    private String teacher_info;
    private List<GoodClassBean> tuijian;
    private int status;
    private int is_record;
    private String record_url;
    private int has_password;
    private int zan;
    private int collect;
    private int is_collect;
    private String share_url;
    private ArrayList<String> other_record;

    /**
     * This is the only constructor, so each instance is created from a Parcel. The read order
     * follows writeToParcel, not the field declaration order; the lists, for instance, come last.
     */
    public GoodClassBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.course_time = in.readLong();
        this.img = in.readString();
        this.big_img = in.readString();
        this.meeting_id = in.readInt();
        this.meeting_number = in.readString();
        this.desc = in.readString();
        this.teacher_info = in.readString();
        this.status = in.readInt();
        this.is_record = in.readInt();
        this.record_url = in.readString();
        this.has_password = in.readInt();
        this.zan = in.readInt();
        this.collect = in.readInt();
        this.is_collect = in.readInt();
        this.share_url = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so teacher
        // and tuijian come back null, not empty, if they were unset when written.
        this.teacher = in.createTypedArrayList(GoodSpeakerBean.CREATOR);
        this.tuijian = in.createTypedArrayList(GoodClassBean.CREATOR);
        this.other_record = in.createStringArrayList();
    }

    /**
     * Every scalar must be written before the lists, and the order must mirror the Parcel
     * constructor. Inserting a field here without the matching read shifts all later values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeLong(this.course_time);
        dest.writeString(this.img);
        dest.writeString(this.big_img);
        dest.writeInt(this.meeting_id);
        dest.writeString(this.meeting_number);
        dest.writeString(this.desc);
        dest.writeString(this.teacher_info);
        dest.writeInt(this.status);
        dest.writeInt(this.is_record);
        dest.writeString(this.record_url);
        dest.writeInt(this.has_password);
        dest.writeInt(this.zan);
        dest.writeInt(this.collect);
        dest.writeInt(this.is_collect);
        dest.writeString(this.share_url);
        // writeTypedList handles a null list by writing a marker that reads back as null, so unset
        // lists survive the round trip as null.
        dest.writeTypedList(this.teacher);
        dest.writeTypedList(this.tuijian);
        dest.writeStringList(this.other_record);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCourse_time() {
        return course_time;
    }

    public void setCourse_time(long course_time) {
        this.course_time = course_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(int meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean directly.
     */
    public List<GoodSpeakerBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<GoodSpeakerBean> teacher) {
        this.teacher = teacher;
    }

    public List<GoodClassBean> getTuijian() {
        return tuijian;
    }

    public void setTuijian(List<GoodClassBean> tuijian) {
        this.tuijian = tuijian;
    }

    public String getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(String teacher_info) {
        this.teacher_info = teacher_info;
    }

    public int getIs_record() {
        return is_record;
    }

    public void setIs_record(int is_record) {
        this.is_record = is_record;
    }

    public String getRecord_url() {
        return record_url;
    }

    public void setRecord_url(String record_url) {
        this.record_url = record_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMeeting_number() {
        return meeting_number;
    }

    public void setMeeting_number(String meeting_number) {
        this.meeting_number = meeting_number;
    }

    public int getHas_password() {
        return has_password;
    }

    public void setHas_password(int has_password) {
        this.has_password = has_password;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public ArrayList<String> getOther_record() {
        return other_record;
    }

    public void setOther_record(ArrayList<String> other_record) {
        this.other_record = other_record;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
