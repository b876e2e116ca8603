package im.zego.zegodocs.sdk.callback;

/**
 * Callback of error notification
 *
 */
public interface IZegoDocsErrorNotifyCallback {

    /**
     * Callback method of error notification
     * @param errorCode The return code on an error, please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param description Error description
     */
    void onError(String description, int errorCode);

}
