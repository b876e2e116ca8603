/*
 * Mutable record of a document file's types, byte size, page count, width, height and nullable
 * name, URL and hash.
 */
package im.zego.zegodocs.sdk.model

class ZegoDocsFileInfo(var fileType: Long, var expectFileType: Long, var fileSize: Long, var pageCount: Int, var width: Int, var height: Int, fileName: String?, fileUrl: String?, fileHash: String?) {

    var fileName: String? = fileName
    var fileUrl: String? = fileUrl
    var fileHash: String? = fileHash
}
