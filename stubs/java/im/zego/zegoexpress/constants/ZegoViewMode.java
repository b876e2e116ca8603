// Stand-in for the Zego Express SDK (not served by any registry): how video fills a view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL;

    public int value() {
        return ordinal();
    }
}
