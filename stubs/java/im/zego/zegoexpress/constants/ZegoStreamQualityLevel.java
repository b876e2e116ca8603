// Stand-in for the Zego Express SDK (not served by any registry): network/stream quality levels.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, BAD, DIE, UNKNOWN;

    public int value() {
        return ordinal();
    }

    public static ZegoStreamQualityLevel getZegoStreamQualityLevel(int value) {
        return value >= 0 && value < UNKNOWN.ordinal() ? values()[value] : UNKNOWN;
    }
}
