// Stand-in for the Zego Express SDK (not served by any registry): quality figures of a played stream.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
    public int rtt;
    public int delay;
    public int peerToPeerDelay;
}
