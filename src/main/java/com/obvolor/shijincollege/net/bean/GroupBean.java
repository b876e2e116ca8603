/*
 * Parcelable group record with a notice, a manager list and a member list, each nested type being
 * Parcelable itself. Each class's Parcel constructor reads fields in exactly the order its
 * writeToParcel writes them, so any field change must be made on both sides. MemberDTO also
 * implements SortEntity. Entries with neither username nor truename report TYPE_CHARACTER and use
 * py as their first character. The rest are TYPE_DATA, and their letter comes from truename,
 * falling back to username. member_count is a separate field and is not derived from the member
 * list.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.utils.SortEntity;
import com.obvolor.base.utils.StringUtil;

import java.util.ArrayList;

public class GroupBean implements Parcelable {

    /**
     * The Parcelable contract requires this CREATOR; it rebuilds a group through the Parcel
     * constructor below.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

    private int group_id;
    private String number;
    private String group_name;
    private String group_name_remark;
    private String my_remark_name;
    private String avatar;
    private String content;
    private int member_count;
    private int in_group;
    private NoticeDTO notice;
    private ArrayList<ManagerDTO> manager;
    private ArrayList<MemberDTO> member;

    public GroupBean() {
    }

    /**
     * Reads nine scalar fields, then the notice, then the manager and member lists, in the exact
     * order writeToParcel writes them; a mismatch shifts every later value.
     */
    protected GroupBean(Parcel in) {
        this.group_id = in.readInt();
        this.number = in.readString();
        this.group_name = in.readString();
        this.group_name_remark = in.readString();
        this.my_remark_name = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.member_count = in.readInt();
        this.in_group = in.readInt();
        // A null notice written by writeParcelable comes back null, so getNotice callers must
        // handle null.
        this.notice = in.readParcelable(NoticeDTO.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR; a null list is restored as null,
        // and an empty list as an empty one.
        this.manager = in.createTypedArrayList(ManagerDTO.CREATOR);
        this.member = in.createTypedArrayList(MemberDTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.group_id);
        dest.writeString(this.number);
        dest.writeString(this.group_name);
        dest.writeString(this.group_name_remark);
        dest.writeString(this.my_remark_name);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeInt(this.member_count);
        dest.writeInt(this.in_group);
        // notice, manager and member are written last and in this order, and the constructor reads
        // them back the same way.
        dest.writeParcelable(this.notice, flags);
        dest.writeTypedList(this.manager);
        dest.writeTypedList(this.member);
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getNumber() {
        return number;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_name_remark() {
        return group_name_remark;
    }

    public void setGroup_name_remark(String group_name_remark) {
        this.group_name_remark = group_name_remark;
    }

    public String getMy_remark_name() {
        return my_remark_name;
    }

    public void setMy_remark_name(String my_remark_name) {
        this.my_remark_name = my_remark_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMember_count() {
        return member_count;
    }

    /**
     * Sets the count alone; the member list is not touched, so the two can differ.
     */
    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public NoticeDTO getNotice() {
        return notice;
    }

    /**
     * Returns the stored list itself; adding or removing entries here changes this group and what
     * it later writes to a Parcel.
     */
    public ArrayList<ManagerDTO> getManager() {
        return manager;
    }

    public ArrayList<MemberDTO> getMember() {
        return member;
    }

    /**
     * Parcelable wrapper around one content string; a null content is written and read back as
     * null.
     */
    public static class NoticeDTO implements Parcelable {

        public static final Creator<NoticeDTO> CREATOR = new Creator<NoticeDTO>() {
            @Override
            public NoticeDTO createFromParcel(Parcel source) {
                return new NoticeDTO(source);
            }

            @Override
            public NoticeDTO[] newArray(int size) {
                return new NoticeDTO[size];
            }
        };

        private String content;

        public NoticeDTO() {
        }

        protected NoticeDTO(Parcel in) {
            this.content = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Manager entry whose Parcel layout is uid, username, truename, head_img, phone and type. It
     * lacks MemberDTO's remark_name, py and the two flags, so the two layouts are not
     * interchangeable in a Parcel.
     */
    public static class ManagerDTO implements Parcelable {

        public static final Creator<ManagerDTO> CREATOR = new Creator<ManagerDTO>() {
            @Override
            public ManagerDTO createFromParcel(Parcel source) {
                return new ManagerDTO(source);
            }

            @Override
            public ManagerDTO[] newArray(int size) {
                return new ManagerDTO[size];
            }
        };

        private int uid;
        private String username;
        private String truename;
        private String head_img;
        private String phone;
        private int type;

        public ManagerDTO() {
        }

        protected ManagerDTO(Parcel in) {
            this.uid = in.readInt();
            this.username = in.readString();
            this.truename = in.readString();
            this.head_img = in.readString();
            this.phone = in.readString();
            this.type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the ManagerDTO Parcel constructor reads: uid, four
            // strings, then type.
            dest.writeInt(this.uid);
            dest.writeString(this.username);
            dest.writeString(this.truename);
            dest.writeString(this.head_img);
            dest.writeString(this.phone);
            dest.writeInt(this.type);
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

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Member entry that can also act as a sort marker: the SortEntity methods below choose between
     * the two by whether any name is present.
     */
    public static class MemberDTO implements SortEntity, Parcelable {

        public static final Creator<MemberDTO> CREATOR = new Creator<MemberDTO>() {
            @Override
            public MemberDTO createFromParcel(Parcel source) {
                return new MemberDTO(source);
            }

            @Override
            public MemberDTO[] newArray(int size) {
                return new MemberDTO[size];
            }
        };

        private int uid;
        private String username;
        private String truename;
        private String remark_name;
        private String head_img;
        private String phone;
        private int type;
        private String py;
        /**
         * isSelected and bCancel are also written to the Parcel, so these flags survive a round
         * trip along with the profile fields.
         */
        private boolean isSelected;
        private boolean bCancel;

        public MemberDTO() {
        }

        /**
         * Creates an entry with only py set; with username and truename null, getItemType reports
         * TYPE_CHARACTER and getFirstCharacter returns this py.
         */
        public MemberDTO(String py) {
            this.py = py;
        }

        /**
         * Reads uid, five strings, type, py, then the two flag bytes, in the exact order of
         * writeToParcel below.
         */
        protected MemberDTO(Parcel in) {
            this.uid = in.readInt();
            this.username = in.readString();
            this.truename = in.readString();
            this.remark_name = in.readString();
            this.head_img = in.readString();
            this.phone = in.readString();
            this.type = in.readInt();
            this.py = in.readString();
            // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            this.isSelected = in.readByte() != 0;
            this.bCancel = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.uid);
            dest.writeString(this.username);
            dest.writeString(this.truename);
            dest.writeString(this.remark_name);
            dest.writeString(this.head_img);
            dest.writeString(this.phone);
            dest.writeInt(this.type);
            dest.writeString(this.py);
            // Written after py, matching the two readByte calls at the end of the Parcel
            // constructor.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.bCancel ? (byte) 1 : (byte) 0);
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

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public void setSelected(boolean Selected) {
            this.isSelected = Selected;
        }

        public boolean isbCancel() {
            return bCancel;
        }

        public void setbCancel(boolean bCancel) {
            this.bCancel = bCancel;
        }

        @Override
        public int getItemType() {
            // TextUtils.isEmpty treats null and zero-length strings alike, so an entry counts as
            // TYPE_CHARACTER only when both names are missing, and one name alone makes it
            // TYPE_DATA. For example, username "x" with truename null gives TYPE_DATA.
            if (TextUtils.isEmpty(username) && TextUtils.isEmpty(truename)) {
                return SortStatusEnum.TYPE_CHARACTER;
            }
            return SortStatusEnum.TYPE_DATA;
        }

        @Override
        public String getFirstCharacter() {
            // Marker entries answer with py unchanged; no name lookup is done for them.
            if (getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                return getPy();
            }
            // Data entries prefer truename and fall back to username when truename is null or
            // empty; username "x" with truename null passes "x" to StringUtil.getFirstCharacter.
            if (TextUtils.isEmpty(truename)) {
                return StringUtil.getFirstCharacter(username);
            }
            return StringUtil.getFirstCharacter(truename);
        }

        @Override
        public String getName() {
            // Returns username even when truename is set, unlike getFirstCharacter, which prefers
            // truename; for an entry built with MemberDTO(py) alone this is null.
            return username;
        }
    }
}
