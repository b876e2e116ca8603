// Stand-in for the Zego Express SDK (not served by any registry): remote camera/microphone states.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN, NOT_SUPPORT;

    public int value() {
        return ordinal();
    }
}
