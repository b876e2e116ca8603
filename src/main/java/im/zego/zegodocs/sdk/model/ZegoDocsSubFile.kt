/*
 * Mutable record of a sub-file with a non-null name, a nullable URL and a nullable page array.
 */
package im.zego.zegodocs.sdk.model

class ZegoDocsSubFile(pageInfos: Array<ZegoDocsPageInfo>?, fileName: String, fileUrl: String?) {
    var pageInfos: Array<ZegoDocsPageInfo>? = pageInfos
    var fileName: String = fileName
    var fileUrl: String? = fileUrl
}
