// Stand-in for the Zego Express SDK (not served by any registry): a sound level reading.
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelInfo {
    public float soundLevel;
    public int vad;
}
