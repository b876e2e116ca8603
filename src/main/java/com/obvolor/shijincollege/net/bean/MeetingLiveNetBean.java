/*
 * Carries one live-meeting scene setting: the meeting id, a type, a scene name and background, a
 * layout id and the list of layout entries. It has no logic, so scene_layout is null until set.
 * Its getter hands back the stored list, which lets callers change it in place.
 */
package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

public class MeetingLiveNetBean {
    private int type;

    private int meeting_id;
    private String scene_name;
    private String scene_bg;
    private ArrayList<MeetingLiveLayoutJsonBean> scene_layout;
    /**
     * Stored independently of scene_layout; nothing here checks that this id matches any entry in
     * that list.
     */
    private int layout_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(int meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getScene_bg() {
        return scene_bg;
    }

    public void setScene_bg(String scene_bg) {
        this.scene_bg = scene_bg;
    }

    public ArrayList<MeetingLiveLayoutJsonBean> getScene_layout() {
        return scene_layout;
    }

    public void setScene_layout(ArrayList<MeetingLiveLayoutJsonBean> scene_layout) {
        this.scene_layout = scene_layout;
    }

    public int getLayout_id() {
        return layout_id;
    }

    public void setLayout_id(int layout_id) {
        this.layout_id = layout_id;
    }
}
