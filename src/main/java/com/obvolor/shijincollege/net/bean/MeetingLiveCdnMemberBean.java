package com.obvolor.shijincollege.net.bean;

import java.util.ArrayList;

/**
 * Groups members into a big list and a second list, each entry a MemberBean carrying uid,
 * username, head image and stream id set through setters.
 */
public class MeetingLiveCdnMemberBean {

    /**
     * Starts as an empty list, so getBig returns a list callers can add to before anything fills
     * it. By contrast, list stays null until setList is called.
     */
    private ArrayList<MemberBean> big = new ArrayList<>();
    private ArrayList<MemberBean> list;

    public ArrayList<MemberBean> getBig() {
        return big;
    }

    public void setList(ArrayList<MemberBean> list) {
        this.list = list;
    }

    public static class MemberBean {

        private int uid;
        private String username;
        private String head_img;
        private String stream_id;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }
    }
}
