// Stand-in for the Zego Express SDK (not served by any registry): app orientations.
package im.zego.zegoexpress.constants;

public enum ZegoOrientation {
    ORIENTATION_0, ORIENTATION_90, ORIENTATION_270;

    public int value() {
        return ordinal();
    }
}
