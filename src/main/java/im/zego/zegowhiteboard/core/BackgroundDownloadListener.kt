/*
 * Handles the outcome of a background image download for a whiteboard view. On success, if no
 * newer background version has since been applied, it builds an image graphic from the downloaded
 * file, puts it in the view's first background slot, scales it and redraws the view. On failure,
 * it maps the error code and reports it to the manager's listener.
 */
package im.zego.zegowhiteboard.core

import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.ZegoWhiteboardViewImageFitMode
import im.zego.zegowhiteboard.graph.ImageGraphic
import im.zego.zegowhiteboard.utils.Logger
import java.lang.ref.WeakReference

class BackgroundDownloadListener(
    private val version: Int,
    private val view: ZegoWhiteboardContentView,
    private val url: String?,
    private val fitMode: Int,
    private val graphId: Long,
    private val properties: ZegoWhiteboardGraphicProperties,
    private val extra: String?,
) : DownloadListener {
    override fun onDownloadFile(
        seq: Int,
        errorCode: Int,
        finished: Boolean,
        progress: Float,
        address: String,
    ) {
        if (errorCode == 0) {
            // A newer background has already been applied.
            if (version < view.backgroundVersion) {
                Logger.i(
                    Logger.KEY_GRAPHIC,
                    "onBackgroundUpdated()",
                    1650,
                    "",
                    "",
                    "onBackgroundUpdated :version = $version :: backgroundVersion = ${view.backgroundVersion} :: url = ${url}}"
                )
                return
            }
            val mode = ZegoWhiteboardViewImageFitMode.valueOf(fitMode)
            val imageGraph =
                ImageGraphic(address, mode, WeakReference(view))
            imageGraph.graphId = graphId
            // Moving the graphic triggers a redraw of the same view.
            imageGraph.moveCallback = InvalidateViewCallback(view)
            // Slot 0 is overwritten, so each applied download replaces whatever background graphic
            // was there before.
            view.backgroundGraphs[0] = imageGraph
            // The scale is the visible width over 1280, so a visible width of 640 px gives a
            // factor of 0.5.
            val scaleFactor = view.visibleRect.width() / (1280.toFloat())
            imageGraph.updateImage(properties, url, ZegoWhiteboardViewImageFitMode.valueOf(fitMode), extra ?: "", scaleFactor)
            view.invalidate()
            return
        }
        // Every non-zero errorCode ends here; if no listener is set, the error is silently
        // dropped.
        WhiteboardManager.instance.listener?.onError(ErrorMapper.instance.toError(errorCode))
    }
}
