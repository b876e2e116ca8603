// Stand-in for the Zego Express SDK (not served by any registry): add/delete updates of users and streams.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE;

    public int value() {
        return ordinal();
    }
}
