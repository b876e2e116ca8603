package im.zego.zegodocs.sdk.callback;

import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

/**
 * The callback result of loading a file.
 *
 */
public interface IZegoDocsLoadCallback {

    /**
     * The callback result of loading a file.
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param currPage current page of the file
     * @param fileID file id
     * @param subFileList sub files of the file
     */
    void onLoad(int errorCode, int taskID, int currPage, @Nullable String fileID, ZegoDocsSubFile[] subFileList);

}
