/*
 * Holds one conversation entry: type, ids, sender name and head image, content, group details,
 * counters, update time, a locally kept showTime, and optional voice details in VoiceExtraBean.
 * Every payload field is read through a getter. showTime is the only field with a setter, so it is
 * the one value a holder can adjust after the bean is filled.
 */
package com.obvolor.shijincollege.net.bean;

public class HttpMessageBean {

    private int type;
    private int option_id;
    private int send_uid;
    private String username;
    private String head_img;
    private String content;
    private int group_id;
    private String group_name;
    private String avatar;
    private int member_count;
    private int group_on_line;
    private int num;
    private int at_me_chat_id;
    private long update_time;
    /**
     * Camel-cased unlike its neighbours and writable through setShowTime, so it can differ from
     * update_time. It stays 0 until something assigns it.
     */
    private long showTime;
    private VoiceExtraBean voice_extra;

    public int getType() {
        return type;
    }

    public int getOption_id() {
        return option_id;
    }

    public int getSend_uid() {
        return send_uid;
    }

    public String getUsername() {
        return username;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getContent() {
        return content;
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

    public int getGroup_on_line() {
        return group_on_line;
    }

    public int getNum() {
        return num;
    }

    public int getAt_me_chat_id() {
        return at_me_chat_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public VoiceExtraBean getVoice_extra() {
        return voice_extra;
    }

    /**
     * Nested voice details with messageType, status, duration and caller, all read-only.
     * getVoice_extra returns null unless the field was filled.
     */
    public static class VoiceExtraBean {

        private String messageType;
        private String status;
        private int duration;
        private int caller;

        public String getMessageType() {
            return messageType;
        }

        public String getStatus() {
            return status;
        }

        public int getDuration() {
            return duration;
        }

        public int getCaller() {
            return caller;
        }
    }
}
