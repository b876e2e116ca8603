// Stand-in for the Zego Express SDK (not served by any registry): settings of a room login.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
}
