/*
 * Callback receiving the initialization error code, where zero means success.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewInitListener {
    void onInit(int errorCode);
}
