/*
 * A function object that redraws the given content view when invoked.
 */
package im.zego.zegowhiteboard.core

class InvalidateViewCallback(private val view: ZegoWhiteboardContentView) : () -> Unit {
    override fun invoke() {
        view.invalidate()
    }
}
