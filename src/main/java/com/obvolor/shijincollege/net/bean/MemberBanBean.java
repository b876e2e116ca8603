package com.obvolor.shijincollege.net.bean;

import java.util.List;

/**
 * Holds an everyone_ban_listen code and a member list of MemberDTO entries, each pairing a uid
 * with its own ban_listen code; all values are read-only.
 */
public class MemberBanBean {

    private int everyone_ban_listen;
    private List<MemberDTO> member;

    public int getEveryone_ban_listen() {
        return everyone_ban_listen;
    }

    public List<MemberDTO> getMember() {
        return member;
    }

    public static class MemberDTO {

        private int uid;
        private int ban_listen;

        public int getUid() {
            return uid;
        }

        public int getBan_listen() {
            return ban_listen;
        }
    }
}
