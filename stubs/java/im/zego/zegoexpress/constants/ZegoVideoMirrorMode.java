// Stand-in for the Zego Express SDK (not served by any registry): video mirror modes.
package im.zego.zegoexpress.constants;

public enum ZegoVideoMirrorMode {
    NO_MIRROR;

    public int value() {
        return ordinal();
    }
}
