/*
 * Holds the on/off switches for a live session as seven booleans: camera, camera facing,
 * microphone, voice, deafening, and whether mute or deafening may be lifted. The no-arg
 * constructor is private, so instances come from the three static factories. They are then changed
 * through setters and change* toggles. The object moves between Android components as a
 * Parcelable, written and read as seven bytes in a fixed order, and save() stores it as JSON in
 * app preferences.
 */
package com.obvolor.shijincollege.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.GsonUtil;

public class LiveParameter implements Parcelable {
    private boolean enableCamera = false;       // false
    private boolean isFront = true;             // true
    private boolean enableMicrophone = false;
    private boolean enableVoice = true;         // true
    private boolean canCancelMute = true;       // true
    private boolean enableDeaf = false;         // false
    private boolean canCancelDeaf = true;       // true

    private LiveParameter() {
    }

    /**
     * Reads the seven flags in exactly the order writeToParcel writes them, and any nonzero byte
     * counts as true. Adding, removing or reordering a field means changing both methods together,
     * or values land in the wrong flags.
     */
    public LiveParameter(Parcel in) {
        enableCamera = in.readByte() != 0;
        isFront = in.readByte() != 0;
        enableMicrophone = in.readByte() != 0;
        enableVoice = in.readByte() != 0;
        canCancelMute = in.readByte() != 0;
        enableDeaf = in.readByte() != 0;
        canCancelDeaf = in.readByte() != 0;
    }

    public static LiveParameter getInstance() {
        return new LiveParameter();
    }

    /**
     * Host preset turns voice, microphone and camera all on. The facing, mute and deafen flags
     * keep their defaults: front camera, both liftable, not deafened.
     */
    public static LiveParameter getHostInstance() {
        LiveParameter p = new LiveParameter();
        p.setEnableVoice(true);
        p.setEnableMicrophone(true);
        p.setEnableCamera(true);
        return p;
    }

    /**
     * Viewer preset turns voice on and microphone and camera off. These match the field defaults,
     * so the result equals getInstance().
     */
    public static LiveParameter getWatchInstance() {
        LiveParameter p = new LiveParameter();
        p.setEnableVoice(true);
        p.setEnableMicrophone(false);
        p.setEnableCamera(false);
        return p;
    }

    /**
     * Serializes this object to JSON with GsonUtil and overwrites the string under the preferences
     * key "liveParameter", so each call replaces the earlier value.
     */
    public void save() {
        String s = GsonUtil.toJson(this);
        AppPreferences.getInstance().setString("liveParameter", s);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeByte((byte) (isFront ? 1 : 0));
        dest.writeByte((byte) (enableMicrophone ? 1 : 0));
        dest.writeByte((byte) (enableVoice ? 1 : 0));
        dest.writeByte((byte) (canCancelMute ? 1 : 0));
        dest.writeByte((byte) (enableDeaf ? 1 : 0));
        dest.writeByte((byte) (canCancelDeaf ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveParameter> CREATOR = new Creator<LiveParameter>() {
        @Override
        public LiveParameter createFromParcel(Parcel in) {
            return new LiveParameter(in);
        }

        @Override
        public LiveParameter[] newArray(int size) {
            return new LiveParameter[size];
        }
    };

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    /**
     * Flips the current value, so two calls restore the starting state. Callers that need a
     * definite value should use setEnableCamera instead.
     */
    public void changeCameraEnable() {
        this.enableCamera = !this.enableCamera;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    public void changeFront() {
        this.isFront = !this.isFront;
    }

    public boolean isEnableMicrophone() {
        return enableMicrophone;
    }

    public void setEnableMicrophone(boolean enableMicrophone) {
        this.enableMicrophone = enableMicrophone;
    }

    public void changeMicroPhoneEnable() {
        this.enableMicrophone = !this.enableMicrophone;
    }

    public boolean isEnableVoice() {
        return enableVoice;
    }

    public void setEnableVoice(boolean enableVoice) {
        this.enableVoice = enableVoice;
    }

    public void changeVoiceEnable() {
        this.enableVoice = !this.enableVoice;
    }

    public boolean isCanCancelMute() {
        return canCancelMute;
    }

    public void setCanCancelMute(boolean canCancelMute) {
        this.canCancelMute = canCancelMute;
    }

    public boolean isEnableDeaf() {
        return enableDeaf;
    }

    public void setEnableDeaf(boolean enableDeaf) {
        this.enableDeaf = enableDeaf;
    }

    public boolean isCanCancelDeaf() {
        return canCancelDeaf;
    }

    public void setCanCancelDeaf(boolean canCancelDeaf) {
        this.canCancelDeaf = canCancelDeaf;
    }
}
