/*
 * Callback for an upload request, giving its sequence number, state and extra data.
 */
package im.zego.zegodocs;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface IZegoDocsViewUploadListener {
    void onUpload(int requestSeq, int state, @NonNull HashMap<String, Object> extendedData);

}
