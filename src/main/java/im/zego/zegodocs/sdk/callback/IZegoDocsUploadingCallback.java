package im.zego.zegodocs.sdk.callback;

import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoProgress;

/**
 * The callback method of upload source file.
 *
 */
public interface IZegoDocsUploadingCallback {

    /**
     * The callback method of upload source file.
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param fileID The file ID
     * @param progress progress progress
     */
    void onUploading(int errorCode, int taskID, @Nullable String fileID, @Nullable ZegoProgress progress);

}
