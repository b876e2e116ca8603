package im.zego.zegodocs.sdk.callback;

import im.zego.zegodocs.sdk.model.ZegoProgress;

/**
 * The callback method of download source file.
 *
 */
public interface IZegoDocsDownloadingCallback {

    /**
     * The callback method of download source file.
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param progress progress progress
     */
    void onDownloading(int errorCode, int taskID, ZegoProgress progress);

}
