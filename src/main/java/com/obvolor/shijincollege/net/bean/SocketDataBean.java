package com.obvolor.shijincollege.net.bean;

import com.obvolor.shijincollege.model.SendMessageBean;

import java.util.ArrayList;

/**
 * Carries one event record: type and status strings, content, a SendMessageBean in data, sender
 * and group details, at-me and withdraw chat ids, meeting id and number, and FriendBean data for
 * calling and cancel. Every field has a getter and none has a setter, so the bean is read as it
 * was filled.
 */
public class SocketDataBean {

    private String type;
    private String status;
    private String content;
    /**
     * Unlike HttpGroupMessageBean, which parses its content string into a SendMessageBean, this
     * field already holds the object.
     */
    private SendMessageBean data;
    private int send_uid;
    private int group_id;
    private String group_name;
    private String avatar;
    private int member_count;
    private int is_at_me;
    private int at_me_chat_id;
    private int withdraw_chat_id;
    private int meeting_id;
    private String meeting_number;
    /**
     * calling_data is a list while cancel_data is a single FriendBean; both are null unless
     * filled.
     */
    private ArrayList<FriendBean> calling_data;
    private FriendBean cancel_data;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public SendMessageBean getData() {
        return data;
    }

    public int getSend_uid() {
        return send_uid;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getIs_at_me() {
        return is_at_me;
    }

    public int getAt_me_chat_id() {
        return at_me_chat_id;
    }

    public int getWithdraw_chat_id() {
        return withdraw_chat_id;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public String getMeeting_number() {
        return meeting_number;
    }

    public ArrayList<FriendBean> getCalling_data() {
        return calling_data;
    }

    public FriendBean getCancel_data() {
        return cancel_data;
    }
}
