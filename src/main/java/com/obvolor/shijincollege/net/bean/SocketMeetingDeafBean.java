/*
 * Holds one meeting's deaf state from the socket, with static helpers that map two flags to a
 * status code and back: 0 not deaf, 1 deaf and can be cancelled, 2 deaf and cannot be cancelled.
 */
package com.obvolor.shijincollege.net.bean;

public class SocketMeetingDeafBean {

    private int meeting_id;
    private int set_ban_listen_uid;
    private int status;

    public int getMeeting_id() {
        return meeting_id;
    }

    public int getSet_ban_listen_uid() {
        return set_ban_listen_uid;
    }

    public int getStatus() {
        return status;
    }

    public static int getDeafStatus(boolean deaf, boolean canCancel) {
        if (!deaf) {
            return 0;
        }
        return canCancel ? 1 : 2;
    }

    public static boolean isAllDeaf(int status) {
        return status != 0;
    }

    public static boolean isCanCancel(int status) {
        return status != 2;
    }
}
