/*
 * Gathers a room's state: the same mute-all, self-unmute and lock flags as ZegoChatRoomInfoBean,
 * plus a chief user id, whiteboard name, file id, playback URL and three speaker uid strings.
 * Every String starts null and every boolean starts false. The setters accept any value, null
 * included, without cross-checks, so readers must treat a null field as not set rather than as an
 * error.
 */
package com.obvolor.shijincollege.model;

public class ZegoRoomInfoBean {

    /** 默认群主id */
    private String chiefUserId = null;
    /** 是否禁言 */
    private boolean enableMuteAll;
    /**禁言是否允许讲话者自行解除*/
    private boolean muteCanCancel;
    /** 是否上锁*/
    private boolean lock;

    /** 白板名称 */
    private String whiteBoardName = null;

    /**文件id*/
    private String fileID = null;

    /**播放地址*/
    private String url = null;

    /**
     * speaker_uid, agree_speaker_uid and deny_speaker_uid are independent fields, and setting one
     * never clears or changes the others. A caller that wants only one of them set must null the
     * rest itself.
     */
    private String speaker_uid = null;

    private String agree_speaker_uid = null;

    private String deny_speaker_uid = null;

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

    public String getChiefUserId() {
        return chiefUserId;
    }

    public void setChiefUserId(String chiefUserId) {
        this.chiefUserId = chiefUserId;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getWhiteBoardName() {
        return whiteBoardName;
    }

    public void setWhiteBoardName(String whiteBoardName) {
        this.whiteBoardName = whiteBoardName;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAgree_speaker_uid() {
        return agree_speaker_uid;
    }

    public void setAgree_speaker_uid(String agree_speaker_uid) {
        this.agree_speaker_uid = agree_speaker_uid;
    }

    public String getSpeaker_uid() {
        return speaker_uid;
    }

    public void setSpeaker_uid(String speaker_uid) {
        this.speaker_uid = speaker_uid;
    }

    public String getDeny_speaker_uid() {
        return deny_speaker_uid;
    }

    public void setDeny_speaker_uid(String deny_speaker_uid) {
        this.deny_speaker_uid = deny_speaker_uid;
    }
}
