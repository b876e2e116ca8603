/*
 * Pairs a virtual page number with its size, and both can be reassigned.
 */
package im.zego.zegodocs.sdk.model

import im.zego.zegodocs.sdk.ZegoSize

class ZegoDocsVirtualPageInfo(var virtualPageNumber: Int, var size: ZegoSize) {
}
