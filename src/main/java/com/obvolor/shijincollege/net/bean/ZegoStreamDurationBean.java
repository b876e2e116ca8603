/*
 * Holds playback bookkeeping for one user and one stream. It records the time spent in each
 * quality tier (none, audio, SD, HD, HHD, 2K), two timestamps, the player state, camera and
 * microphone values, and a resolution value. Callers read a tier total, add to it and write it
 * back through its setter, and that setter limits large values. The player state starts at the
 * Zego NO_PLAY value, and camera and microphone start at -1 until they are set.
 */
package com.obvolor.shijincollege.net.bean;

import im.zego.zegoexpress.constants.ZegoPlayerState;

public class ZegoStreamDurationBean {
    private int userId;
    private String streamId;
    private long durationNone;
    private long durationAudio;
    private long durationSD;
    private long durationHD;
    private long durationHHD;
    private long duration2K;
    private long lastSetTime;
    private long startSetTime;
    /**
     * Keeps the int value of a ZegoPlayerState, not the enum itself, so the getter and setter
     * trade plain ints.
     */
    private int playStatus = ZegoPlayerState.NO_PLAY.value();
    /**
     * -1 marks "not set yet" for both this field and microPhone below.
     */
    private int camera = -1;
    private int microPhone = -1;
    private long resolution;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public long getDurationNone() {
        return durationNone;
    }

    public void setDurationNone(long durationNone) {
        // Any value of 120000 (60 * 2 * 1000) or more is stored as 60000 instead of the value
        // given. For example, 150000 becomes 60000, while 119999 is kept as it is. All six
        // duration setters in this class apply the same rule.
        this.durationNone = durationNone >= 60 * 2 * 1000 ? 60 * 1000 : durationNone;
    }

    public long getDurationAudio() {
        return durationAudio;
    }

    public void setDurationAudio(long durationAudio) {
        this.durationAudio = durationAudio >= 60 * 2 * 1000 ? 60 * 1000 : durationAudio;
    }

    public long getDurationSD() {
        return durationSD;
    }

    public void setDurationSD(long durationSD) {
        this.durationSD = durationSD >= 60 * 2 * 1000 ? 60 * 1000 : durationSD;
    }

    public long getDurationHD() {
        return durationHD;
    }

    public void setDurationHD(long durationHD) {
        this.durationHD = durationHD >= 60 * 2 * 1000 ? 60 * 1000 : durationHD;
    }

    public long getDurationHHD() {
        return durationHHD;
    }

    public void setDurationHHD(long durationHHD) {
        this.durationHHD = durationHHD >= 60 * 2 * 1000 ? 60 * 1000 : durationHHD;
    }

    public long getDuration2K() {
        return duration2K;
    }

    public void setDuration2K(long duration2K) {
        this.duration2K = duration2K >= 60 * 2 * 1000 ? 60 * 1000 : duration2K;
    }

    public long getLastSetTime() {
        return lastSetTime;
    }

    public void setLastSetTime(long lastSetTime) {
        this.lastSetTime = lastSetTime;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public int getMicroPhone() {
        return microPhone;
    }

    public void setMicroPhone(int microPhone) {
        this.microPhone = microPhone;
    }

    public long getResolution() {
        return resolution;
    }

    public void setResolution(long resolution) {
        this.resolution = resolution;
    }

    public long getStartSetTime() {
        return startSetTime;
    }

    public void setStartSetTime(long startSetTime) {
        this.startSetTime = startSetTime;
    }
}
