// Stand-in for the Zego Express SDK (not served by any registry): the format of a custom captured video frame.
package im.zego.zegoexpress.entity;

public class ZegoVideoFrameParam {
    public int width;
    public int height;
}
