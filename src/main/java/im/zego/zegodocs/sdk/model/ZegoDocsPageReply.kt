/*
 * Mutable reply for one virtual page, holding its size and format with nullable image bytes, file
 * id and image path.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsPageReply(var vPageNumber: Int, var size: ZegoSize, var len: Int, var format: Int, var imageData: ByteArray?, var fileId: String?, var imagePath: String?) {
}
