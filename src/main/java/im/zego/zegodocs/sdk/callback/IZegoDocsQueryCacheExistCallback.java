package im.zego.zegodocs.sdk.callback;

/**
 * The callback method of query whether cache exist
 *
 */
public interface IZegoDocsQueryCacheExistCallback {

    /**
     * The callback method of query whether cache exist
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param isExist The cache file exist
     */
    void onQueryCacheExist(int errorCode, int taskID, boolean isExist);

}
