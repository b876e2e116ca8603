// Stand-in for the Zego Express SDK (not served by any registry): a received broadcast message.
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
