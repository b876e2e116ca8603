package im.zego.zegodocs.sdk.callback;

/**
 * The callback method of cancel cache
 *
 */
public interface IZegoDocsCancelCacheCallback {

    /**
     * The callback method of cancel cache
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     */
    void onCancelCache(int errorCode, int taskID);

}
