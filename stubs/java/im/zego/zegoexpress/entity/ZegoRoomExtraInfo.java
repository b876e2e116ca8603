// Stand-in for the Zego Express SDK (not served by any registry): one key of a room's extra info.
package im.zego.zegoexpress.entity;

public class ZegoRoomExtraInfo {
    public String key;
    public String value;
    public ZegoUser updateUser;
    public long updateTime;
}
