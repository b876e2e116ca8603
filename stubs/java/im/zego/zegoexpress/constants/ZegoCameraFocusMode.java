// Stand-in for the Zego Express SDK (not served by any registry): camera focus modes.
package im.zego.zegoexpress.constants;

public enum ZegoCameraFocusMode {
    CONTINUOUS_AUTO_FOCUS;

    public int value() {
        return ordinal();
    }
}
