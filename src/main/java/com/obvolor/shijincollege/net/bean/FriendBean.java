/*
 * Models one person as both a row in a letter-sorted contact list and a participant whose profile,
 * selection flags, audio/video switches and network readings travel between Android components.
 * The SortEntity methods split rows into two kinds: beans with no username and no truename act as
 * letter header rows keyed by py, and all others are data rows. Parcelable support writes every
 * field except relationship in one fixed sequence, and the Parcel constructor reads them back in
 * that same sequence. getStreamId and getFriendBeanId derive values from several fields when the
 * stored ones are empty or zero, and getStreamId also reads the shared meeting from LiveUtil.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.utils.SortEntity;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.shijincollege.utils.LiveUtil;

import io.reactivex.annotations.NonNull;

/**
 * Acts as a sortable list entry through SortEntity, so list code can ask each bean for its row
 * type, sort letter and name.
 */
public class FriendBean implements SortEntity, Parcelable {

    /**
     * Android finds this factory by the field name CREATOR when it rebuilds beans or arrays of
     * them from a Parcel.
     */
    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel source) {
            return new FriendBean(source);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
    public int id;
    public int friend_id;
    public int uid;
    public int is_attention;
    public String truename;
    public String head_img;
    public String username;
    /**
     * 手机号
     */
    public String phone;
    public int sex;
    public String group_remark_name;
    public int is_attention_me;
    public int is_attention_he;
    public int fans_num;
    public int focus_num;
    /**
     * Sort key returned by getFirstCharacter for header rows; data rows take their letter from
     * their names instead.
     */
    private String py;
    private boolean isSelected;
    private boolean enablePlay;
    private boolean enableMicroPhone;
    private boolean enableCamera;
    private boolean enableDeaf;
    private boolean isShowMain;
    /**
     * A bean built with the no-arg or header constructor keeps this default of 3, while a
     * parcelled bean takes whatever liveType was written.
     */
    private int liveType = 3;
    private int is_friend;
    private boolean isHardware;
    private String hardwareName;
    private int deviceType;
    private int teacher_id;
    private String section_office;
    private String company;
    /**
     * Not written to the parcel and not copied by clone, so a bean rebuilt by either path has a
     * null relationship.
     */
    private RelationShip relationship;
    /**
     * The empty default makes getStreamId fall back to a derived id until a real stream id is set.
     */
    private String streamId = "";
    private long inviteTime;
    private boolean is_busy;
    /**
     * isEnable and isCancelSelected both start true, unlike the other boolean flags, which start
     * false.
     */
    private boolean isEnable = true;
    private boolean isCancelSelected = true;
    private int soundLevel;
    private boolean bSpeak;
    private int center;
    private long enterTime;
    /**
     * The network level fields start at -1 rather than 0, so a bean that has never received a
     * reading can be told apart from one that reported level 0.
     */
    private int upNetLevel = -1;
    private int downNetLevel = -1;
    private int playLevel = -1;
    private int rtt;
    private int delay;
    private int peerToPeerDelay;
    private int playLevel2 = -1;
    private int rtt2;
    private int delay2;
    private int peerToPeerDelay2;
    private boolean bShowNet;

    public FriendBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read and corrupts the rest of the bean.
     */
    public FriendBean(Parcel in) {
        this.id = in.readInt();
        this.friend_id = in.readInt();
        this.uid = in.readInt();
        this.is_attention = in.readInt();
        this.truename = in.readString();
        this.head_img = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.sex = in.readInt();
        this.group_remark_name = in.readString();
        this.is_attention_me = in.readInt();
        this.is_attention_he = in.readInt();
        this.fans_num = in.readInt();
        this.focus_num = in.readInt();
        this.py = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        this.isSelected = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.isCancelSelected = in.readByte() != 0;
        this.enablePlay = in.readByte() != 0;
        this.enableMicroPhone = in.readByte() != 0;
        this.enableCamera = in.readByte() != 0;
        this.enableDeaf = in.readByte() != 0;
        this.isShowMain = in.readByte() != 0;
        this.liveType = in.readInt();
        this.is_friend = in.readInt();
        this.isHardware = in.readByte() != 0;
        this.hardwareName = in.readString();
        this.deviceType = in.readInt();
        this.teacher_id = in.readInt();
        this.section_office = in.readString();
        this.company = in.readString();
        this.streamId = in.readString();
        this.inviteTime = in.readLong();
        this.is_busy = in.readByte() != 0;
        this.soundLevel = in.readInt();
        this.bSpeak = in.readByte() != 0;
        this.upNetLevel = in.readInt();
        this.downNetLevel = in.readInt();
        this.playLevel = in.readInt();
        this.rtt = in.readInt();
        this.delay = in.readInt();
        this.peerToPeerDelay = in.readInt();
        this.playLevel2 = in.readInt();
        this.rtt2 = in.readInt();
        this.delay2 = in.readInt();
        this.peerToPeerDelay2 = in.readInt();
        this.bShowNet = in.readByte() != 0;
        this.center = in.readInt();
        this.enterTime = in.readLong();
    }

    /**
     * Builds a header row: username and truename stay null, so getItemType reports TYPE_CHARACTER
     * and getFirstCharacter returns this py.
     */
    public FriendBean(String py) {
        this.py = py;
    }

    /**
     * The write order here is the format the Parcel constructor depends on. Any new field must be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.friend_id);
        dest.writeInt(this.uid);
        dest.writeInt(this.is_attention);
        dest.writeString(this.truename);
        dest.writeString(this.head_img);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeString(this.group_remark_name);
        dest.writeInt(this.is_attention_me);
        dest.writeInt(this.is_attention_he);
        dest.writeInt(this.fans_num);
        dest.writeInt(this.focus_num);
        dest.writeString(this.py);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeByte((byte) (this.isEnable ? 1 : 0));
        dest.writeByte((byte) (this.isCancelSelected ? 1 : 0));
        dest.writeByte((byte) (this.enablePlay ? 1 : 0));
        dest.writeByte((byte) (this.enableMicroPhone ? 1 : 0));
        dest.writeByte((byte) (this.enableCamera ? 1 : 0));
        dest.writeByte((byte) (this.enableDeaf ? 1 : 0));
        dest.writeByte((byte) (this.isShowMain ? 1 : 0));
        dest.writeInt(this.liveType);
        dest.writeInt(this.is_friend);
        dest.writeByte((byte) (this.isHardware ? 1 : 0));
        dest.writeString(this.hardwareName);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.teacher_id);
        dest.writeString(this.section_office);
        dest.writeString(this.company);
        dest.writeString(this.streamId);
        dest.writeLong(this.inviteTime);
        dest.writeByte((byte) (this.is_busy ? 1 : 0));
        dest.writeInt(this.soundLevel);
        dest.writeByte((byte) (this.bSpeak ? 1 : 0));
        dest.writeInt(this.upNetLevel);
        dest.writeInt(this.downNetLevel);
        dest.writeInt(this.playLevel);
        dest.writeInt(this.rtt);
        dest.writeInt(this.delay);
        dest.writeInt(this.peerToPeerDelay);
        dest.writeInt(this.playLevel2);
        dest.writeInt(this.rtt2);
        dest.writeInt(this.delay2);
        dest.writeInt(this.peerToPeerDelay2);
        dest.writeByte((byte) (this.bShowNet ? 1 : 0));
        dest.writeInt(this.center);
        dest.writeLong(this.enterTime);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a row counts as a header only when both names
     * are null or empty. A single non-empty name makes it a data row.
     */
    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(username) && TextUtils.isEmpty(truename)) {
            return SortStatusEnum.TYPE_CHARACTER;
        }
        return SortStatusEnum.TYPE_DATA;
    }

    /**
     * Header rows return the stored py unchanged. Data rows take their letter from truename when
     * it is non-empty and from username otherwise, matching the order getMaybeTrueName uses.
     */
    @Override
    public String getFirstCharacter() {
        if (getItemType() == SortStatusEnum.TYPE_CHARACTER) {
            return getPy();
        }
        if (TextUtils.isEmpty(truename)) {
            return StringUtil.getFirstCharacter(username);
        }
        return StringUtil.getFirstCharacter(truename);
    }

    /**
     * Always returns username, even when truename is set. Code that wants the display name should
     * use getMaybeTrueName.
     */
    @Override
    public String getName() {
        return username;
    }

    /**
     * Masks the middle four digits of an 11-character number. For example, "13812345678" gives
     * "138" + "****" + "5678". Null or shorter input returns "". Longer input keeps only the first
     * 11 characters' worth of digits, so anything past index 10 is dropped.
     */
    public String getFormatPhone() {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return "";
        }
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);

    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isCancelSelected() {
        return isCancelSelected;
    }

    public void setCancelSelected(boolean cancelSelected) {
        isCancelSelected = cancelSelected;
    }

    public boolean isEnableMicroPhone() {
        return enableMicroPhone;
    }

    public void setEnableMicroPhone(boolean enableMicroPhone) {
        this.enableMicroPhone = enableMicroPhone;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isEnableDeaf() {
        return enableDeaf;
    }

    public void setEnableDeaf(boolean enableDeaf) {
        this.enableDeaf = enableDeaf;
    }

    public boolean isEnablePlay() {
        return enablePlay;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIs_attention_me() {
        return is_attention_me;
    }

    public void setIs_attention_me(int is_attention_me) {
        this.is_attention_me = is_attention_me;
    }

    public int getIs_attention_he() {
        return is_attention_he;
    }

    public void setIs_attention_he(int is_attention_he) {
        this.is_attention_he = is_attention_he;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public RelationShip getRelationship() {
        return relationship;
    }

    public void setRelationship(RelationShip relationship) {
        this.relationship = relationship;
    }

    public boolean isHardware() {
        return isHardware;
    }

    public void setHardware(boolean hardware) {
        isHardware = hardware;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getSection_office() {
        return section_office;
    }

    public void setSection_office(String section_office) {
        this.section_office = section_office;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * When no stream id is stored and LiveUtil has a current meeting, the result is built from
     * that meeting's getNumber() and getFriendBeanId(). The derived value is not saved, so each
     * call recomputes it against whatever meeting is current. With no meeting, the empty or null
     * stored value is returned as-is.
     */
    public String getStreamId() {
        if (TextUtils.isEmpty(streamId) && LiveUtil.getInstance().getMeetingBean() != null) {
            return LiveUtil.getInstance().getMeetingBean().getNumber() + getFriendBeanId();
        }
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public boolean isIs_busy() {
        return is_busy;
    }

    public void setIs_busy(boolean is_busy) {
        this.is_busy = is_busy;
    }

    public boolean isbSpeak() {
        return bSpeak;
    }

    public void setbSpeak(boolean bSpeak) {
        this.bSpeak = bSpeak;
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
    }

    public int getCenter() {
        return center;
    }

    public void setCenter(int center) {
        this.center = center;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getGroup_remark_name() {
        return group_remark_name;
    }

    public void setGroup_remark_name(String group_remark_name) {
        this.group_remark_name = group_remark_name;
    }

    public boolean isShowMain() {
        return isShowMain;
    }

    public void setShowMain(boolean showMain) {
        isShowMain = showMain;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public void setHardwareName(String hardwareName) {
        this.hardwareName = hardwareName;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * Treats 0 as "not set" and picks the first non-zero id in the order friend_id, id, uid. For
     * example, friend_id 0, id 15 and uid 7 give 15. If all three are 0, the result is 0.
     */
    public int getFriendBeanId() {
        if (this.friend_id != 0) {
            return this.friend_id;
        }
        if (this.id != 0) {
            return id;
        }
        return this.uid;
    }

    /**
     * Falls back to username only when truename is null or empty; the fallback may itself be null.
     */
    public String getMaybeTrueName() {
        if (TextUtils.isEmpty(truename)) {
            return username;
        } else {
            return truename;
        }
    }

    public int getUpNetLevel() {
        return upNetLevel;
    }

    public void setUpNetLevel(int upNetLevel) {
        this.upNetLevel = upNetLevel;
    }

    public int getDownNetLevel() {
        return downNetLevel;
    }

    public void setDownNetLevel(int downNetLevel) {
        this.downNetLevel = downNetLevel;
    }

    public int getPlayLevel() {
        return playLevel;
    }

    public void setPlayLevel(int playLevel) {
        this.playLevel = playLevel;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public int getPeerToPeerDelay() {
        return peerToPeerDelay;
    }

    public void setPeerToPeerDelay(int peerToPeerDelay) {
        this.peerToPeerDelay = peerToPeerDelay;
    }

    public int getPlayLevel2() {
        return playLevel2;
    }

    public void setPlayLevel2(int playLevel2) {
        this.playLevel2 = playLevel2;
    }

    public int getRtt2() {
        return rtt2;
    }

    public void setRtt2(int rtt2) {
        this.rtt2 = rtt2;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay2() {
        return delay2;
    }

    public void setDelay2(int delay) {
        this.delay2 = delay;
    }

    public int getPeerToPeerDelay2() {
        return peerToPeerDelay2;
    }

    public void setPeerToPeerDelay2(int peerToPeerDelay) {
        this.peerToPeerDelay2 = peerToPeerDelay;
    }

    public boolean isbShowNet() {
        return bShowNet;
    }

    public void setbShowNet(boolean bShowNet) {
        this.bShowNet = bShowNet;
    }

    /**
     * Copies each field by hand instead of calling super.clone, so no CloneNotSupportedException
     * can arise. The copy is shallow: strings are shared references. relationship is not copied
     * and stays null in the clone. Any new field must be added here as well as to both parcel
     * methods.
     */
    @NonNull
    @Override
    public FriendBean clone() {

        FriendBean bean = new FriendBean();
        bean.id = id;
        bean.friend_id = friend_id;
        bean.uid = uid;
        bean.is_attention = is_attention;
        bean.truename = truename;
        bean.head_img = head_img;
        bean.username = username;
        bean.phone = phone;
        bean.sex = sex;
        bean.is_attention_me = is_attention_me;
        bean.is_attention_he = is_attention_he;
        bean.fans_num = fans_num;
        bean.focus_num = focus_num;
        bean.py = py;
        bean.isSelected = isSelected;
        bean.isEnable = isEnable;
        bean.isCancelSelected = isCancelSelected;
        bean.enablePlay = enablePlay;
        bean.enableCamera = enableCamera;
        bean.enableDeaf = enableDeaf;
        bean.enableMicroPhone = enableMicroPhone;
        bean.liveType = liveType;
        bean.is_friend = is_friend;
        bean.isHardware = isHardware;
        bean.deviceType = deviceType;
        bean.teacher_id = teacher_id;
        bean.section_office = section_office;
        bean.company = company;
        bean.streamId = streamId;
        bean.inviteTime = inviteTime;
        bean.is_busy = is_busy;
        bean.soundLevel = soundLevel;
        bean.bSpeak = bSpeak;
        bean.center = center;
        bean.group_remark_name = group_remark_name;
        bean.isShowMain = isShowMain;
        bean.hardwareName = hardwareName;
        bean.upNetLevel = upNetLevel;
        bean.downNetLevel = downNetLevel;
        bean.playLevel = playLevel;
        bean.rtt = rtt;
        bean.delay = delay;
        bean.peerToPeerDelay = peerToPeerDelay;
        bean.playLevel2 = playLevel2;
        bean.rtt2 = rtt2;
        bean.delay2 = delay2;
        bean.peerToPeerDelay2 = peerToPeerDelay2;
        bean.bShowNet = bShowNet;
        bean.enterTime = enterTime;

        return bean;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds only the two follow flags. It is kept outside the parcel and the clone, so it exists
     * only on the instance where it was set.
     */
    public static class RelationShip {
        public int is_attention_me;
        public int is_attention_he;

        public RelationShip() {
        }

        public RelationShip(int is_attention_me, int is_attention_he) {
            this.is_attention_me = is_attention_me;
            this.is_attention_he = is_attention_he;
        }
    }

}
