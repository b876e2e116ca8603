/*
 * Callback reporting, for a request sequence number, whether a file is cached.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewQueryCachedListener {

    void onQueryCached(int requestSeq, boolean cached);
}
