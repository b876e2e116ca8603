// Stand-in for the Zego Express SDK (not served by any registry): audio device modes.
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION, COMMUNICATION2;

    public int value() {
        return ordinal();
    }
}
