/*
 * Callback reporting only whether a scroll or page move succeeded.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewScrollCompleteListener {
    void onScrollComplete(boolean success);
}
