/*
 * Describes one stream entry with its id, URL and integer sound, sound-level and camera values.
 * The fields are public, so direct field access and the getters and setters read and write the
 * same storage.
 */
package com.obvolor.shijincollege.model;

public class ZegoMixStreamBean {
    public String StreamId;
    public String StreamUrl;
    /*是否有声音*/
    public int has_sound;
    /**
     * The explicit 0 equals the Java default for int, so a fresh bean reports 0 for all three
     * integers.
     */
    public int SoundLevelId = 0;
    public int has_camera;

    public String getStreamId() {
        return StreamId;
    }

    public void setStreamId(String streamId) {
        StreamId = streamId;
    }

    public String getStreamUrl() {
        return StreamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        StreamUrl = streamUrl;
    }

    public int getHas_sound() {
        return has_sound;
    }

    public void setHas_sound(int has_sound) {
        this.has_sound = has_sound;
    }

    public int getSoundLevelId() {
        return SoundLevelId;
    }

    public void setSoundLevelId(int soundLevelId) {
        SoundLevelId = soundLevelId;
    }

    public int getHas_camera() {
        return has_camera;
    }

    public void setHas_camera(int has_camera) {
        this.has_camera = has_camera;
    }
}
