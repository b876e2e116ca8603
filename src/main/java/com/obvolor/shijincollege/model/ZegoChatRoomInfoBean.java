/*
 * Carries three room-wide boolean flags, all false on construction: mute everyone, let a muted
 * speaker lift the mute, and lock the room. Getters and setters are plain, with no check linking
 * the flags.
 */
package com.obvolor.shijincollege.model;

public class ZegoChatRoomInfoBean {
    /**是否禁言*/
    private boolean enableMuteAll;
    /**禁言是否允许讲话者自行解除*/
    private boolean muteCanCancel;
    /**是否上锁*/
    private boolean lock;

    public boolean isEnableMuteAll() {
        return enableMuteAll;
    }

    public void setEnableMuteAll(boolean enableMuteAll) {
        this.enableMuteAll = enableMuteAll;
    }

    public boolean isMuteCanCancel() {
        return muteCanCancel;
    }

    public void setMuteCanCancel(boolean muteCanCancel) {
        this.muteCanCancel = muteCanCancel;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
