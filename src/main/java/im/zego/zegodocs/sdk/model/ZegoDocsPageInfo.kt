/*
 * Mutable record for one page, holding its number, size, orientation, data, thumbnail URL and a
 * nullable array of virtual pages.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsPageInfo(var pageNumber: Int,
                       var size: ZegoSize,
                       var orientation: Int,
                       var virtualPageInfos: Array<ZegoDocsVirtualPageInfo>?,
                       var pageData: String,
                       var thumbnailUrl: String) {
}
