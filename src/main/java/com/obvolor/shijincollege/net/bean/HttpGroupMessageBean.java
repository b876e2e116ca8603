/*
 * Carries a group chat message record with sender, remark name and group details, plus a content
 * string that formatSendMessage parses into a SendMessageBean. Callers must call formatSendMessage
 * before getSendMessageBean; until then the getter returns null.
 */
package com.obvolor.shijincollege.net.bean;

import com.obvolor.base.utils.GsonUtil;
import com.obvolor.shijincollege.model.SendMessageBean;

public class HttpGroupMessageBean {

    private int chat_id;
    private int uid;
    private String username;
    private String head_img;
    private String remark_name;
    private int type;
    private int is_at_me;
    private String content;
    private int group_id;
    private String group_name;
    private String avatar;
    private int member_count;
    private int num;
    /**
     * Marked transient, so Java and Gson serialization skip it; its value comes from
     * formatSendMessage instead.
     */
    private transient SendMessageBean sendMessageBean;

    public int getChat_id() {
        return chat_id;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getType() {
        return type;
    }

    public int getIs_at_me() {
        return is_at_me;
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

    public int getNum() {
        return num;
    }

    public SendMessageBean getSendMessageBean() {
        return sendMessageBean;
    }

    /**
     * Replaces sendMessageBean on each call by parsing content with GsonUtil.fromLocalJson. What
     * happens on null or malformed content depends on that helper.
     */
    public void formatSendMessage() {
        sendMessageBean = GsonUtil.fromLocalJson(content, SendMessageBean.class);
    }
}
