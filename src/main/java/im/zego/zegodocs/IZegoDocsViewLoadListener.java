/*
 * Callback receiving the error code when a file load completes.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewLoadListener {
    void onLoadFile(int errorCode);
}
