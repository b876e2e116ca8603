/*
 * Meeting reminder choices, each carrying a type code, a display label and the number of seconds
 * before the start at which the reminder fires.
 */
package com.obvolor.shijincollege.enums;

public enum MeetingRemindEnum {

    NONE(0, "无提醒",0),
    BEFORE_5_MIN(2, "5分钟前",300),
    BEFORE_15_MIN(3, "15分钟前",900),
    BEFORE_30_MIN(3, "30分钟前",1800),
    BEFORE_1_HOUR(4, "1小时前",3600),
    BEFORE_1_DAY(5, "1天前",86400);

    public int type;
    public String text;
    public int second;

    MeetingRemindEnum(int type, String text,int second) {
        this.type = type;
        this.text = text;
        this.second=second;
    }

    /**
     * Matches exact second counts only: 900 gives BEFORE_15_MIN, while 600, 0 or any other
     * unlisted value falls to NONE.
     */
    public static MeetingRemindEnum toMeetingRemindEnum(int second){

        switch (second){
            case 300:
                return BEFORE_5_MIN;
            case 900:
                return BEFORE_15_MIN;
            case 1800:
                return BEFORE_30_MIN;
            case 3600:
                return BEFORE_1_HOUR;
            case 86400:
                return BEFORE_1_DAY;
            default:
                return NONE;
        }
    }
}
