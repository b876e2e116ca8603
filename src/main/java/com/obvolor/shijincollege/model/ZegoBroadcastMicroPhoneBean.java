/*
 * Broadcast subtype reporting a user's uid and whether their microphone is open, readable only
 * through its getters.
 */
package com.obvolor.shijincollege.model;

public class ZegoBroadcastMicroPhoneBean extends ZegoBroadcastBean {

    private int uid;
    private boolean bMicrophoneOpen;

    public int getUid() {
        return uid;
    }

    public boolean isbMicrophoneOpen() {
        return bMicrophoneOpen;
    }
}
