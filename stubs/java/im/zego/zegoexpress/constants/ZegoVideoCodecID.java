// Stand-in for the Zego Express SDK (not served by any registry): video codecs.
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    SVC;

    public int value() {
        return ordinal();
    }
}
