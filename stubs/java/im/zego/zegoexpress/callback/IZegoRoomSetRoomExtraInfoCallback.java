// Stand-in for the Zego Express SDK (not served by any registry): result of setRoomExtraInfo.
package im.zego.zegoexpress.callback;

public interface IZegoRoomSetRoomExtraInfoCallback {
    void onRoomSetRoomExtraInfoResult(int errorCode);
}
