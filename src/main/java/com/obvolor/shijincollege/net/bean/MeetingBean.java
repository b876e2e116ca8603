/*
 * Carries one meeting's details and lets them travel between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write the same fields in the same order
 * and with the same types, since a Parcel carries no field names. A new field must go in at the
 * same position in both. The time helpers turn either the real start and end seconds or the
 * scheduled time strings into milliseconds, and the format helpers build display text from those
 * values. The two setNewHost overloads copy a new host's id and name from other bean types into
 * the newhost fields, which are parceled last.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.enums.MeetingRemindEnum;
import com.obvolor.shijincollege.model.ZegoBroadNewHostBean;

import java.util.ArrayList;
import java.util.List;

public class MeetingBean implements Parcelable {

    private int id;
    private String number;
    private String room_number;
    private int memberid;

    private String meeting_member;

    private String remind_time_string;

    private int category_id;
    private String title;
    private int is_open;
    private String file;
    private String start_time;
    private String end_time;
    private String username;
    private String truename;
    private String content;
    private String password;
    /**
     * Stored as an int code. getRemind and getRemindString turn it into a MeetingRemindEnum, while
     * remind_time_string is a separate field that nothing here keeps in sync with it.
     */
    private int remind_time;
    /**
     * This is the only field left out of the parcel, so a bean rebuilt from a Parcel has it null
     * whatever its value was before writing.
     */
    private List<MeetingMemberArrDTO> meeting_member_arr;
    private int status;

    private long real_start_time;//真实的聊天室开始时间（秒）
    private long real_end_time;//真实的聊天室结束时间（秒）

    private String host_username;
    private String host_truename;
    private String head_img;
    private int type;
    private int has_password;
    private String rtmp_url;

    private int is_live_meeting; //当前是否为直播间
    private int max_people =30; //当前房间上限人数，默认为30

    /**
     * Starts as an empty list, so a bean built with the no-arg constructor returns an empty list
     * here rather than null. A Parcel that carried a null list replaces it with null.
     */
    private ArrayList<FriendBean> inviteMember = new ArrayList<>();


    public MeetingBean() {
    }

    /**
     * Rebuilds a bean in the exact order writeToParcel wrote it. Field initializers run first, so
     * the default max_people of 30 and the empty inviteMember list are overwritten by whatever the
     * parcel holds.
     */
    public MeetingBean(Parcel in) {
        id = in.readInt();
        number = in.readString();
        room_number = in.readString();
        memberid = in.readInt();
        meeting_member = in.readString();
        remind_time_string = in.readString();
        category_id = in.readInt();
        title = in.readString();
        is_open = in.readInt();
        file = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        username = in.readString();
        truename = in.readString();
        content = in.readString();
        password = in.readString();
        remind_time = in.readInt();
        status = in.readInt();
        real_start_time=in.readLong();
        real_end_time=in.readLong();
        host_username=in.readString();
        host_truename=in.readString();
        head_img=in.readString();
        type=in.readInt();
        has_password=in.readInt();
        rtmp_url=in.readString();
        // createTypedArrayList needs FriendBean.CREATOR to rebuild each element, matching
        // writeTypedList on the writing side.
        inviteMember=in.createTypedArrayList(FriendBean.CREATOR);
        is_live_meeting=in.readInt();
        max_people=in.readInt();
        // These fields are declared near the end of the class but are still instance fields, so
        // reading them here is valid.
        newhost_memberid=in.readInt();
        newhost_username=in.readString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(room_number);
        dest.writeInt(memberid);
        dest.writeString(meeting_member);
        dest.writeString(remind_time_string);
        dest.writeInt(category_id);
        dest.writeString(title);
        dest.writeInt(is_open);
        dest.writeString(file);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(username);
        dest.writeString(truename);
        dest.writeString(content);
        dest.writeString(password);
        dest.writeInt(remind_time);
        dest.writeInt(status);
        dest.writeLong(real_start_time);
        dest.writeLong(real_end_time);
        dest.writeString(host_username);
        dest.writeString(host_truename);
        dest.writeString(head_img);
        dest.writeInt(type);
        dest.writeInt(has_password);
        dest.writeString(rtmp_url);
        dest.writeTypedList(inviteMember);
        dest.writeInt(is_live_meeting);
        dest.writeInt(max_people);
        dest.writeInt(newhost_memberid);
        dest.writeString(newhost_username);
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. createFromParcel hands the Parcel to the constructor above, and
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<MeetingBean> CREATOR = new Creator<MeetingBean>() {
        @Override
        public MeetingBean createFromParcel(Parcel in) {
            return new MeetingBean(in);
        }

        @Override
        public MeetingBean[] newArray(int size) {
            return new MeetingBean[size];
        }
    };

    /**
     * Prefers the real start time. A non-zero real_start_time is in seconds and is multiplied by
     * 1000, so 1,700,000,000 becomes 1,700,000,000,000 ms. Only when it is 0 does the method fall
     * back to parsing start_time with the pattern yyyy-MM-dd HH:mm through TimeUtil.
     */
    public long getStartTimeLong(){
        if (real_start_time!=0){
            return real_start_time*1000;
        }
     return TimeUtil.stringToLong(start_time,"yyyy-MM-dd HH:mm");
    }
    /**
     * The pattern places the full weekday name right after the date with no separator. The value
     * comes from getStartTimeLong, so a real start time wins over the scheduled one.
     */
    public String getStartDateFormat(){
        return TimeUtil.longToString(getStartTimeLong(),"yyyy-MM-ddEEEE");
    }
    public String getStartTimeFormat(){
        return TimeUtil.longToString(getStartTimeLong(),"HH:mm");
    }

    /**
     * Follows the same rule as getStartTimeLong: a non-zero real_end_time in seconds times 1000,
     * otherwise end_time parsed as yyyy-MM-dd HH:mm.
     */
    public long getEndTimeLong(){
        if (real_end_time!=0){
            return real_end_time*1000;
        }
        return TimeUtil.stringToLong(end_time,"yyyy-MM-dd HH:mm");
    }
    public String getEndDateFormat(){
        return TimeUtil.longToString(getEndTimeLong(),"yyyy-MM-ddEEEE");
    }
    public String getEndTimeFormat(){
        return TimeUtil.longToString(getEndTimeLong(),"HH:mm");
    }

    /**
     * Prefixes number with a fixed invite-code label; a null number is concatenated as the text
     * null.
     */
    public String code() {
        return "入会邀请码: " + number;
    }

    /**
     * Maps remind_time through MeetingRemindEnum.toMeetingRemindEnum and returns that constant's
     * text field; getRemind below returns the constant itself.
     */
    public String getRemindString() {
        return MeetingRemindEnum.toMeetingRemindEnum(remind_time).text;
    }

    public MeetingRemindEnum getRemind() {
        return MeetingRemindEnum.toMeetingRemindEnum(remind_time);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMeeting_member() {
        return meeting_member;
    }

    public void setMeeting_member(String meeting_member) {
        this.meeting_member = meeting_member;
    }

    public String getRemind_time_string() {
        return remind_time_string;
    }

    public void setRemind_time_string(String remind_time_string) {
        this.remind_time_string = remind_time_string;
    }

    public int getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(int remind_time) {
        this.remind_time = remind_time;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<MeetingMemberArrDTO> getMeeting_member_arr() {
        return meeting_member_arr;
    }

    public void setMeeting_member_arr(List<MeetingMemberArrDTO> meeting_member_arr) {
        this.meeting_member_arr = meeting_member_arr;
    }

    /**
     * Returns the stored list itself, so changes made through it appear in the next writeToParcel.
     */
    public ArrayList<FriendBean> getInviteMember() {
        return inviteMember;
    }

    public void setInviteMember(ArrayList<FriendBean> inviteMember) {
        this.inviteMember = inviteMember;
    }

    public long getReal_start_time() {
        return real_start_time;
    }

    public void setReal_start_time(long real_start_time) {
        this.real_start_time = real_start_time;
    }

    public long getReal_end_time() {
        return real_end_time;
    }

    public void setReal_end_time(long real_end_time) {
        this.real_end_time = real_end_time;
    }


    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getHost_username() {
        return host_username;
    }

    public void setHost_username(String host_username) {
        this.host_username = host_username;
    }

    public String getHost_truename() {
        return host_truename;
    }

    public void setHost_truename(String host_truename) {
        this.host_truename = host_truename;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getHas_password() {
        return has_password;
    }

    public void setHas_password(int has_password) {
        this.has_password = has_password;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getMax_people() {
        return max_people;
    }

    public void setMax_people(int max_people) {
        this.max_people = max_people;
    }

    /**
     * One entry of meeting_member_arr, holding a member's uid and username.
     */
    public static class MeetingMemberArrDTO {
        private int uid;
        /**
         * Gson's SerializedName annotation binds the JSON key username to usernameX, so the Java
         * name differs from the wire name.
         */
        @SerializedName("username")
        private String usernameX;

        public String getUsernameX() {
            return usernameX;
        }

        public void setUsernameX(String usernameX) {
            this.usernameX = usernameX;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
    /**
     * Filled by either setNewHost overload or by the setters below, and carried through the parcel
     * as its last two values.
     */
    private int newhost_memberid;
    private String newhost_username;



    public int getNewhost_memberid() {
        return newhost_memberid;
    }

    public void setNewhost_memberid(int newhost_memberid) {
        this.newhost_memberid = newhost_memberid;
    }

    public String getNewhost_username() {
        return newhost_username;
    }

    public void setNewhost_username(String newhost_username) {
        this.newhost_username = newhost_username;
    }

    /**
     * Copies the friend's id and getMaybeTrueName into the newhost fields; a null argument leaves
     * both fields as they were.
     */
    public void setNewHost(FriendBean newHost) {
        if (newHost!=null){
            this.newhost_memberid= newHost.getFriend_id();
            this.newhost_username=newHost.getMaybeTrueName();
        }

    }

    /**
     * Works like the FriendBean overload but reads newhost_uid and newhost_truename; a null
     * argument is ignored.
     */
    public void setNewHost(ZegoBroadNewHostBean newHost) {
        if (newHost!=null){
            this.newhost_memberid= newHost.getNewhost_uid();
            this.newhost_username=newHost.getNewhost_truename();
        }

    }

    public int getIs_live_meeting() {
        return is_live_meeting;
    }

    public void setIs_live_meeting(int is_live_meeting) {
        this.is_live_meeting = is_live_meeting;
    }
}
