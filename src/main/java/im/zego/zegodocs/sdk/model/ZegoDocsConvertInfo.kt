/*
 * Mutable record of one document conversion's status, size, estimated time and file identity.
 */
package im.zego.zegodocs.sdk.model

class ZegoDocsConvertInfo(var convertStatus: Int, var fileSize: Long, var estCvtTime: Double, var fileName: String?, var fileId: String?,
                          var fileHash: String?, var fileType: Long, var expectFileType: Long) {
}
