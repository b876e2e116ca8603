// Stand-in for the Zego Express SDK (not served by any registry): stream publisher states.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISHING;

    public int value() {
        return ordinal();
    }
}
