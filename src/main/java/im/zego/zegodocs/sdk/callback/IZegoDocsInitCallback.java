package im.zego.zegodocs.sdk.callback;

/**
 * The callback method of initialization complete
 *
 */
public interface IZegoDocsInitCallback {

    /**
     * Callback method of initialization complete
     * @param errorCode The return code on an error, please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID Task id
     */
    void onInit(int errorCode, int taskID);

}
