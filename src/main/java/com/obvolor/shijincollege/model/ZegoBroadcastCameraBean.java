/*
 * Broadcast subtype reporting a user's uid and whether their camera is open, readable only through
 * its getters.
 */
package com.obvolor.shijincollege.model;

public class ZegoBroadcastCameraBean extends ZegoBroadcastBean {

    private int uid;
    private boolean bCameraOpen;

    public int getUid() {
        return uid;
    }

    public boolean isbCameraOpen() {
        return bCameraOpen;
    }
}
