package im.zego.zegodocs.sdk.callback;

import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoDocsFileInfo;

/**
 * The callback method of query file info
 *
 */
public interface IZegoDocsQueryFileInfoCallback {

    /**
     * The callback method of query file info
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param fileInfo file info
     */
    void onQueryFileInfo(int errorCode, int taskID, @Nullable ZegoDocsFileInfo fileInfo);

}
