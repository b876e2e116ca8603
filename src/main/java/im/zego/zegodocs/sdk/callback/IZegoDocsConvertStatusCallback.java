package im.zego.zegodocs.sdk.callback;

import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoDocsConvertInfo;

/**
 * The callback method of fetching file conversion status.
 *
 */
public interface IZegoDocsConvertStatusCallback {

    /**
     * The callback method of fetching file conversion status.
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param convertInfo file conversion status
     */
    void onConvertStatus(int errorCode, int taskID, @Nullable ZegoDocsConvertInfo convertInfo);

}
