// Stand-in for the Zego Express SDK (not served by any registry): audio output routes.
package im.zego.zegoexpress.constants;

public enum ZegoAudioRoute {
    SPEAKER, BLUETOOTH, RECEIVER;

    public int value() {
        return ordinal();
    }
}
