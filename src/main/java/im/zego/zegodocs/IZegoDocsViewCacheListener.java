/*
 * Callback for a cache request, giving its sequence number, state and extra data.
 */
package im.zego.zegodocs;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface IZegoDocsViewCacheListener {
    void onCache(int requestSeq, int state, @NonNull HashMap<String, Object> extendedData);

}
