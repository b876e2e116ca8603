/*
 * Holds the camera and microphone flags plus a long t, which together are the stream extra data
 * that the class comment describes as JSON.
 */
package com.obvolor.shijincollege.model;

/**
 * 流的extra信息，JSON格式
 */
public class ZegoSteamInfoBean {
    private boolean enableCamera;    // 是否开启摄像
    private boolean enableMicrophone;    // 是否开麦
    private long t;

    /**
     * Copies the two flags from the LiveParameter at call time, so later changes to that object do
     * not reach this bean. As in the other constructors, t stays 0 here.
     */
    public ZegoSteamInfoBean(LiveParameter liveParameter) {
        this.enableCamera = liveParameter.isEnableCamera();
        this.enableMicrophone = liveParameter.isEnableMicrophone();
    }

    private ZegoSteamInfoBean() {
    }

    public ZegoSteamInfoBean(boolean enableCamera, boolean enableMicrophone) {
        this.enableCamera = enableCamera;
        this.enableMicrophone = enableMicrophone;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isEnableMicrophone() {
        return enableMicrophone;
    }

    public void setEnableMicrophone(boolean enableMicrophone) {
        this.enableMicrophone = enableMicrophone;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
