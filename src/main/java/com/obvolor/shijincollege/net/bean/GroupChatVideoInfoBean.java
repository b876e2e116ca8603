/*
 * Holds a snapshot of a group video call: a total count, the online members and their count, the
 * members being called and their count, an optional answering member and a nested room record. It
 * is a plain data holder with no logic. Every getter returns the stored reference or value, and
 * every setter replaces it. Nothing keeps the counts in step with the list sizes, and any list
 * left unset reads as null. Callers that need on_line_num to agree with on_line_data.size() must
 * check that themselves.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

public class GroupChatVideoInfoBean {

    /**
     * Kept separately from the lists below; no code here derives it from on_line_num plus
     * calling_num.
     */
    private int total_num;
    private int on_line_num;
    private ArrayList<FriendBean> on_line_data;
    private int calling_num;
    private ArrayList<FriendBean> calling_data;
    private RoomDataDTO room_data;

    private FriendBean answer_data;



    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getOn_line_num() {
        return on_line_num;
    }

    public void setOn_line_num(int on_line_num) {
        this.on_line_num = on_line_num;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this bean.
     */
    public ArrayList<FriendBean> getOn_line_data() {
        return on_line_data;
    }

    public void setOn_line_data(ArrayList<FriendBean> on_line_data) {
        this.on_line_data = on_line_data;
    }

    public int getCalling_num() {
        return calling_num;
    }

    public void setCalling_num(int calling_num) {
        this.calling_num = calling_num;
    }

    public ArrayList<FriendBean> getCalling_data() {
        return calling_data;
    }

    public void setCalling_data(ArrayList<FriendBean> calling_data) {
        this.calling_data = calling_data;
    }

    public RoomDataDTO getRoom_data() {
        return room_data;
    }

    public void setRoom_data(RoomDataDTO room_data) {
        this.room_data = room_data;
    }

    public FriendBean getAnswer_data() {
        return answer_data;
    }

    public void setAnswer_data(FriendBean answer_data) {
        this.answer_data = answer_data;
    }

    /**
     * Describes the call's room. Like the outer class it only stores values, and is_join_room is a
     * primitive, so it reads false until set.
     */
    public static class RoomDataDTO {
        private String type;
        private String room_id;
        private boolean is_join_room;
        private String head_img;
        private String room_status;
        private String username;
        private int uid;
        private int caller;
        private long room_create_time;
        private String group_avatar;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        /**
         * The getter name repeats the is prefix because the field itself is named is_join_room.
         */
        public boolean isIs_join_room() {
            return is_join_room;
        }

        public void setIs_join_room(boolean is_join_room) {
            this.is_join_room = is_join_room;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getRoom_status() {
            return room_status;
        }

        public void setRoom_status(String room_status) {
            this.room_status = room_status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCaller() {
            return caller;
        }

        public void setCaller(int caller) {
            this.caller = caller;
        }

        /**
         * Returned exactly as stored; no unit conversion happens here, unlike the start and end
         * time helpers in MeetingBean.
         */
        public long getRoom_create_time() {
            return room_create_time;
        }

        public void setRoom_create_time(long room_create_time) {
            this.room_create_time = room_create_time;
        }

        public String getGroup_avatar() {
            return group_avatar;
        }

        public void setGroup_avatar(String group_avatar) {
            this.group_avatar = group_avatar;
        }
    }
}
