// Stand-in for the Zego Express SDK (not served by any registry): result of setStreamExtraInfo.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
