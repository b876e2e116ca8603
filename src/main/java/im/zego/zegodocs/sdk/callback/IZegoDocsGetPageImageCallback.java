package im.zego.zegodocs.sdk.callback;

import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoDocsPageReply;

import java.io.IOException;

/**
 * The callback method of get page image
 *
 */
public interface IZegoDocsGetPageImageCallback {

    /**
     * The callback method of get page image
     *
     * @param errorCode 0 for success, other values are please refer to {@link im.zego.zegodocs.sdk.defines.ZegoDocsViewErrorCode}
     * @param taskID 任务 id
     * @param pageIndex pageIndex
     * @param step step
     * @param pageImageInfo pageImageInfo
     * @param object may has error message
     * @throws IOException IOException
     */
    void onGetPageImage(int errorCode, int taskID, int pageIndex, int step, @Nullable ZegoDocsPageReply pageImageInfo, @Nullable Object object) throws IOException;

}
