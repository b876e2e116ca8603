// Stand-in for the Zego Express SDK (not served by any registry): publish channels.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX, THIRD;

    public int value() {
        return ordinal();
    }
}
