/*
 * Base class for whiteboard shapes. It tracks touch coordinates across a gesture and turns
 * SDK-reported size, move and end-point changes into animations queued on GraphAnimationManager.
 * It gets the animation callbacks back through a listener that is registered when a non-zero
 * graphId is set. Subclasses supply drawing, hit testing and moveTo, and can override the open
 * hooks to react. Moves are applied relative to originalPosition, and moveCallback fires after
 * each one.
 */
package im.zego.zegowhiteboard.graph

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zego.edu.whiteboard.ZegoWhiteboardCanvas
import com.zego.edu.whiteboard.ZegoWhiteboardGraphicProperties
import im.zego.zegowhiteboard.core.GraphAnimationManager
import im.zego.zegowhiteboard.utils.Logger

abstract class BaseWhiteboardGraph {

    /**
     * Routes GraphAnimationManager callbacks to one graph: an animation end finishes the move,
     * float values become scale changes, path points become moveBy offsets, and track points
     * become point updates.
     */
    class GraphAnimationListener(val startId: Long, val graph: BaseWhiteboardGraph) : GraphAnimationManager.GraphListener {
        override val graphId: Long = startId

        override fun onAnimationEnd2() {
            graph.onMoveFinished()
        }

        override fun onValueChanged(value: Float) {
            graph.onScaleChanged(value)
        }

        override fun onPointChanged(point: PointF) {
            graph.moveBy(point)
        }

        override fun onPointMoved(point: PointF) {
            graph.onPointUpdate(point)
        }

    }

    enum class GraphType(val value: Int) {
        SELECTOR (0),
        BRUSH (1),
        TEXT (2),
        LINE (4),
        ELLIPSE (16),
        RECT (8),
        LASER (128),
        BITMAP (256),
        BACKGROUND (512)
    }

    /**
     * On ACTION_DOWN the last position is reset to the down point, so the first delta onTouch sees
     * is zero. After onTouch, the current position becomes the last one.
     */
    fun handleTouchEvent(event: MotionEvent) {
        touchX = event.x
        touchY = event.y
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            mLastX = touchX
            mLastY = touchY
        }
        onTouch(event)
        mLastX = touchX
        mLastY = touchY
    }

    fun playSizeAnimation(isGraphDrawing: Boolean, fromValue: Float, toValue: Float) {
        GraphAnimationManager.addFloatAnimation(
            graphId,
            isGraphDrawing,
            floatArrayOf(fromValue, toValue)
        )
    }

    fun playMoveAnimation(isGraphDrawing: Boolean, point: PointF) {
        Logger.i(
            Logger.KEY_GRAPHIC, "playMoveAnimation()", 187, "", "$graphId", "isGraphDrawing=$isGraphDrawing, offset=$point, mLastSdkMoveOffsetPoint=$mLastSdkMoveOffsetPoint"
        )
        // A repeated offset queues no animation, but moveCallback still fires (except for lines),
        // and while drawing the move finishes at once. For example, two (10,5) offsets in a row
        // queue only one path.
        if (mLastSdkMoveOffsetPoint == point) {
            if (graphType !== GraphType.LINE) {
                moveCallback?.invoke()
            }
            if (isGraphDrawing) {
                onMoveFinished()
            }
            return
        }
        // The path runs from the previous SDK offset to the new one, and the new one then becomes
        // the start of the next path.
        GraphAnimationManager.addPointPath(graphId, isGraphDrawing, arrayOf(mLastSdkMoveOffsetPoint, point))
        mLastSdkMoveOffsetPoint = point
    }

    fun hasPosition(graphicProperties: ZegoWhiteboardGraphicProperties): Boolean {
        // A position at the origin counts as having no position.
        return !graphicProperties.pos().equals(0, 0)
    }

    fun playEndPointAnimation(isGraphDrawing: Boolean, currentEndPoint: PointF, pointEnd: PointF) {
        // An end point of (0,0) means there is no earlier point, so the track starts and ends at
        // pointEnd. Otherwise it starts from the last SDK end point.
        val pointStart = if (currentEndPoint.equals(0f, 0f)) pointEnd else mLastSdkEndPoint
        this.mLastSdkEndPoint = pointEnd
        GraphAnimationManager.addPointTrack(
            graphId,
            isGraphDrawing,
            arrayOf(pointStart, pointEnd)
        )
    }

    lateinit var graphType: GraphType

    var layer: Int = -1
    /**
     * Setting a non-zero id registers an animation listener under that id. Setting zero only
     * stores the value.
     */
    var graphId: Long = 0L
        set(value) {
            if (value != 0L) {
                GraphAnimationManager.addGraphListener(GraphAnimationListener(value, this))
            }
            field = value
        }
    var sdkId: Long = 0L

    var enabled = false
    /**
     * Offsets are measured from originalPosition and do not add up across calls. With
     * originalPosition (100,50) and offset (10,-5), onMove receives (110,45).
     */
    open fun moveBy(offset: PointF) {
        onMove(
            originalPosition.x + offset.x, originalPosition.y + offset.y,
            offset
        )
        moveCallback?.invoke()
    }

    // region drawing
    abstract fun onDraw(canvas: Canvas, paint: Paint)

    abstract fun drawContent(width: Int, height: Int, canvas: ZegoWhiteboardCanvas)
    abstract fun drawOverlay(width: Int, height: Int, canvas: ZegoWhiteboardCanvas)

    abstract fun drawFrame(width: Int, height: Int, canvas: ZegoWhiteboardCanvas)

    // endregion

    open fun onMove(x: Float, y: Float, offset: PointF) {}
    abstract fun moveTo(x: Float, y: Float)

    open fun onMoveFinished() {}

    open fun onTouch(event: MotionEvent) { }

    abstract fun hitTest(): Boolean

    open fun onScaleChanged(ratio: Float) {

    }

    open fun onPointUpdate(pos: PointF) {

    }

    var moveCallback: (() -> Unit)? = null
    val graphRange = RectF()
    val originalPosition = PointF()

    /**
     * The gap from originalPosition to the range's left edge. For example, a left edge of 120 with
     * an original x of 100 gives 20.
     */
    open val leftOffset: Float
        get() = graphRange.left - originalPosition.x

    open val topOffset: Float
        get() = graphRange.top - originalPosition.y

    open val isEditable: Boolean
        get() {
            return false
        }

    // settings
    var strokeWidth: Float = 2f
    var color = Color.BLACK
    var fontSize: Float = 10f

    var deadline: Long = Long.MAX_VALUE
    var isVisible = true

    var anchorPoint = Point()


    // region move related
    var downX = 0f
        private set
    var downY = 0f
        private set
    private var mLastX = 0f
    private var mLastY = 0f
    var touchX = 0f
        get() = field
        private set
    var touchY = 0f
        get() = field
        private set
    //endregion

    // region sdk related
    private var mLastSdkEndPoint = PointF()
    /**
     * Starts at (0,0), so the first move path begins at the origin.
     */
    private var mLastSdkMoveOffsetPoint = PointF()
    // endregion

    override fun toString(): String {
        return "graphType:${graphType},graphId:${graphId},graphRange:${graphRange},originalPosition:${originalPosition}"
    }
}
