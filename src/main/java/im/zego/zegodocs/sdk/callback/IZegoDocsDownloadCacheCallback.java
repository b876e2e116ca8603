package im.zego.zegodocs.sdk.callback;

/**
 * The callback method of download cache
 *
 */
public interface IZegoDocsDownloadCacheCallback {

    /**
     * The callback method of download cache
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     */
    void onDownloadCache(int errorCode, int taskID);

}
