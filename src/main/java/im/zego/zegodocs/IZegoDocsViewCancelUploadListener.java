/*
 * Callback taking the sequence number of a cancelled upload request.
 */
package im.zego.zegodocs;

public interface IZegoDocsViewCancelUploadListener {

    void onCancelUpload(int requestSeq);

}
