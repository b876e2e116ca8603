// Stand-in for the Zego Express SDK (not served by any registry): where a played stream is pulled from.
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    ONLY_RTC;

    public int value() {
        return ordinal();
    }
}
