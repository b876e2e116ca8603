/*
 * Holds a fixed integer width and height, with a shared default size in the companion that can be
 * reassigned.
 */
package im.zego.zegodocs.sdk

class ZegoSize(val width: Int, val height: Int) {

    companion object {
        var defaultSize: ZegoSize = ZegoSize(0, 0)
    }

    override fun toString(): String {
        return "ZegoSize(width=$width, height=$height)"
    }
}
