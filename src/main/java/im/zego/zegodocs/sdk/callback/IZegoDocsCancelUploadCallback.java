package im.zego.zegodocs.sdk.callback;

/**
 * The callback method of cancel upload
 *
 */
public interface IZegoDocsCancelUploadCallback {

    /**
     * The callback method of cancel upload
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     */
    void onCancelUpload(int errorCode, int taskID);

}
