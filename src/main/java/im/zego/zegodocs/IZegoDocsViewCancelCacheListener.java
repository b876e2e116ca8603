/*
 * Callback taking the sequence number of a cancelled cache request.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewCancelCacheListener {
    void onCancelCache(int requestSeq);
}
