// Stand-in for the Zego Express SDK (not served by any registry): a published stream as the room reports it.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
