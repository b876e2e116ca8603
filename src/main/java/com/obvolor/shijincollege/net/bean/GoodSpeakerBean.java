/*
 * Parcelable speaker profile with a nested FriendShipBean holding two int fields. Both classes
 * read their Parcel fields in the same order they write them. The speaker writes the nested bean
 * through writeParcelable, so a null friend_ship survives the round trip as null. The only values
 * a setter can change after construction are fans_num and is_attention_he.
 */
package com.obvolor.shijincollege.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodSpeakerBean implements Parcelable {

    /**
     * Used by GoodMeetingBean's createTypedArrayList, and by any readParcelable of this type, to
     * rebuild instances.
     */
    public static final Creator<GoodSpeakerBean> CREATOR = new Creator<GoodSpeakerBean>() {
        @Override
        public GoodSpeakerBean createFromParcel(Parcel source) {
            return new GoodSpeakerBean(source);
        }

        @Override
        public GoodSpeakerBean[] newArray(int size) {
            return new GoodSpeakerBean[size];
        }
    };

    private int id;
    private int uid;
    private int teacher_id;
    private String username;
    private String truename;
    private String head_img;
    private String company;
    private String section_office;
    private String position;
    private String content;
    private int fans_num;
    private FriendShipBean friend_ship;

    public GoodSpeakerBean() {
    }

    /**
     * Order must match writeToParcel exactly: three ints, seven strings, one int, then the nested
     * bean.
     */
    protected GoodSpeakerBean(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readInt();
        this.teacher_id = in.readInt();
        this.username = in.readString();
        this.truename = in.readString();
        this.head_img = in.readString();
        this.company = in.readString();
        this.section_office = in.readString();
        this.position = in.readString();
        this.content = in.readString();
        this.fans_num = in.readInt();
        // The class loader of FriendShipBean lets the framework find its CREATOR; a null written
        // on the other side reads back as null.
        this.friend_ship = in.readParcelable(FriendShipBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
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
        dest.writeString(this.company);
        dest.writeString(this.section_office);
        dest.writeString(this.position);
        dest.writeString(this.content);
        dest.writeInt(this.fans_num);
        // Written last, after fans_num, matching the read at the end of the Parcel constructor.
        dest.writeParcelable(this.friend_ship, flags);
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

    public String getCompany() {
        return company;
    }

    public String getSection_office() {
        return section_office;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public int getFans_num() {
        return fans_num;
    }

    /**
     * The only speaker setter; it changes just this object, not any copy already written to a
     * Parcel.
     */
    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public FriendShipBean getFriend_ship() {
        return friend_ship;
    }

    /**
     * Nested Parcelable with two int fields, written and read in the same order: is_attention_he
     * first, then is_attention_me.
     */
    public static class FriendShipBean implements Parcelable {

        public static final Creator<FriendShipBean> CREATOR = new Creator<FriendShipBean>() {
            @Override
            public FriendShipBean createFromParcel(Parcel source) {
                return new FriendShipBean(source);
            }

            @Override
            public FriendShipBean[] newArray(int size) {
                return new FriendShipBean[size];
            }
        };

        private int is_attention_he;
        private int is_attention_me;

        public FriendShipBean() {
        }

        protected FriendShipBean(Parcel in) {
            this.is_attention_he = in.readInt();
            this.is_attention_me = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.is_attention_he);
            dest.writeInt(this.is_attention_me);
        }

        public int getIs_attention_he() {
            return is_attention_he;
        }

        /**
         * Only is_attention_he can be changed after construction; is_attention_me has a getter
         * alone.
         */
        public void setIs_attention_he(int is_attention_he) {
            this.is_attention_he = is_attention_he;
        }

        public int getIs_attention_me() {
            return is_attention_me;
        }
    }
}
