/*
 * Queues animation segments per graph id and plays them one at a time, sending the animated values
 * to the listeners registered for that graph. Each add call measures the time since the previous
 * add for the same graph and clamps it into a segment duration. It then builds a float, track or
 * path segment and offers it to that graph's queue. Only the head of a queue plays; when it ends,
 * or at once if it is instant or has no animator, it is removed and the next one starts. All state
 * sits in shared collections, and no locking is done here.
 */
package im.zego.zegowhiteboard.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.util.ArrayMap
import android.view.animation.LinearInterpolator
import im.zego.zegowhiteboard.utils.Logger

object GraphAnimationManager {

    interface GraphListener {
        val graphId: Long
        fun onAnimationEnd2()
        fun onPointMoved(point: PointF)
        fun onPointChanged(point: PointF)
        fun onValueChanged(value: Float)
    }

    /**
     * lastFrameTimes is kept, so the next add for a known graph still measures from its previous
     * add.
     */
    fun clear() {
        graphListeners.clear()
        animationQueues.clear()
    }

    /**
     * Values from 37 to 59 pass through; for example 10 becomes 36, 45 stays 45 and 500 becomes
     * 60.
     */
    private fun clampDuration(duration: Long): Long = if (duration in 37L until 60L) {
        duration
    } else if (duration < 36L) {
        36L
    } else {
        60L
    }

    /**
     * On the first call for a graph there is no stored time, so the gap is about 0 ms and clamps
     * to 36.
     */
    private fun tickDurationFor(graphId: Long): Long {
        val previousTime = lastTime(graphId)
        val currentTime = System.currentTimeMillis()
        val duration = currentTime - previousTime
        lastFrameTimes[graphId] = currentTime
        return duration
    }

    /**
     * The segment lasts about as long as the gap since the previous add for this graph, kept
     * within the clamp range.
     */
    fun addFloatAnimation(graphId: Long, isInstant: Boolean, values: FloatArray) {
        val duration = clampDuration(tickDurationFor(graphId))
        val animation = FloatAnimation(graphId, isInstant, values, duration)
        offer(graphId, animation)
    }

    fun addPointTrack(graphId: Long, isInstant: Boolean, values: Array<PointF>) {
        val duration = clampDuration(tickDurationFor(graphId))
        val animation = PointTrackAnimation(graphId, isInstant, values, duration)
        offer(graphId, animation)
    }

    fun addGraphListener(
        listener: GraphListener
    ) {
        // Duplicates are not checked, so a listener added twice receives every callback twice.
        graphListeners.add(listener)
    }

    fun removeGraphListener(graphId: Long) {
        // Removes every listener with this id; the graph's queued segments are left in place.
        graphListeners.removeAll { it.graphId == graphId }
    }

    fun addPointPath(graphId: Long, isInstant: Boolean, values: Array<PointF>) {
        val duration = clampDuration(tickDurationFor(graphId))
        val animation = PointPathAnimation(graphId, isInstant, values, duration)
        offer(graphId, animation)
    }

    /**
     * The isPlayed guard stops a head that is already running from being restarted when a new
     * segment is offered behind it.
     */
    private fun playNextAnimate(graphId: Long) {
        var nextToPlay = queueFor(graphId).peek()
        if (nextToPlay != null) {
            if (nextToPlay.isPlayed) {
                return
            }
            nextToPlay.isPlayed = true
            Logger.i(
                Logger.KEY_GRAPHIC,
                "playNextAnimate",
                147,
                "",
                graphId.toString(),
                "result=" + (if (nextToPlay is FloatAnimation) nextToPlay.values.joinToString() else if (nextToPlay is PointTrackAnimation) nextToPlay.values.joinToString() else if (nextToPlay is PointPathAnimation) nextToPlay.values.joinToString() else "")
            )
            nextToPlay.play()
        }
    }

    /**
     * An empty queue counts as instant.
     */
    fun isInstant(graphId: Long): Boolean {
        return queueFor(graphId).peek()?.isInstant ?: true
    }

    /**
     * If the head is still playing, the new segment waits until the head's end handler removes it
     * and calls playNextAnimate.
     */
    private fun offer(graphId: Long, animation: GraphAnimation) {
        queueFor(graphId).offer(animation)
        playNextAnimate(graphId)
    }

    /**
     * Holds the time in milliseconds of the last add call for each graph id.
     */
    private val lastFrameTimes = ArrayMap<Long, Long>()

    /**
     * Queues are found by a linear scan in queueFor and are removed only by clear.
     */
    private val animationQueues = mutableListOf<KeyedQueue<GraphAnimation>>()
    private val graphListeners = mutableListOf<GraphListener>()

    private fun lastTime(graphId: Long): Long = lastFrameTimes[graphId] ?: System.currentTimeMillis()

    /**
     * Builds a fresh filtered list on each call, which happens on every animation frame.
     */
    private fun listenersFor(graphId: Long): List<GraphListener> =
        graphListeners.filter { it.graphId == graphId }

    /**
     * Base for one queued segment. A segment with fewer than two points gets no animator, so
     * non-instant playback of it is skipped and the next segment starts.
     */
    open class GraphAnimation(
        val graphId: Long,
        val isInstant: Boolean,
        val duration: Long
    ) {
        /**
         * Set when play begins, so that a segment starts at most once.
         */
        var isPlayed = false
        /**
         * Stays null when a point segment has fewer than two points.
         */
        var animator: ValueAnimator? = null

        /**
         * On end, the head of this graph's queue is removed, on the assumption that it is this
         * segment, and the next one is started.
         */
        fun configureAnimator() {
            animator?.apply {
                interpolator = LinearInterpolator()
                duration = this@GraphAnimation.duration
                addListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        Logger.i(Logger.KEY_GRAPHIC, "", 179, "", graphId.toString(), "onAnimationEnd()")
                        queueFor(graphId).pollFirst()
                        playNextAnimate(graphId)
                    }
                })
            }
        }

        fun play() {
            // Instant segments skip animation: they leave the queue at once, signal the end and
            // advance to the next segment.
            if (isInstant) queueFor(graphId).pollFirst().let {
                listenersFor(graphId).forEach { listener ->
                    listener.onAnimationEnd2()
                }
                playNextAnimate(graphId)
            } else {
                // Without an animator, the segment is removed and the next one started with no
                // listener callback. onAnimationEnd2 is sent only on the instant path.
                animator?.start() ?: queueFor(graphId).pollFirst().also { playNextAnimate(graphId) }
                //playing真正触发的点
            }
        }
    }

    class FloatAnimation(
        graphId: Long,
        isInstant: Boolean,
        val values: FloatArray,
        duration: Long
    ) : GraphAnimation(graphId, isInstant, duration) {
        fun createAnimator() {
            // On each frame, the interpolated float goes to onValueChanged of this graph's
            // listeners.
            animator = ValueAnimator.ofFloat(*values)
            animator!!.addUpdateListener { animator ->
                listenersFor(graphId).forEach { listener ->
                    listener.onValueChanged(animator.animatedValue as Float)
                }
            }
        }

        init {
            createAnimator()
            configureAnimator()
        }
    }

    class PointTrackAnimation(
        graphId: Long,
        isInstant: Boolean,
        val values: Array<PointF>,
        duration: Long
    ) : GraphAnimation(graphId, isInstant, duration) {
        fun createAnimator() {
            if (!values.isNullOrEmpty() && values.size >= 2) {
                // PointFEvaluator interpolates x and y linearly between consecutive points; each
                // frame goes to onPointMoved.
                animator = ValueAnimator.ofObject(PointFEvaluator(), *values)
                animator!!.addUpdateListener { animator ->
                    listenersFor(graphId).forEach { listener ->
                        listener.onPointMoved(animator.animatedValue as PointF)
                    }
                }
            }
        }

        init {
            createAnimator()
            configureAnimator()
        }
    }

    class PointPathAnimation(
        graphId: Long,
        isInstant: Boolean,
        val values: Array<PointF>,
        duration: Long
    ) : GraphAnimation(graphId, isInstant, duration) {
        fun createAnimator() {
            if (!values.isNullOrEmpty() && values.size >= 2) {
                // Same as the track segment, except that frames go to onPointChanged.
                animator = ValueAnimator.ofObject(PointFEvaluator(), *values)
                animator!!.addUpdateListener { animator ->
                    listenersFor(graphId).forEach { listener ->
                        listener.onPointChanged(animator.animatedValue as PointF)
                    }
                }
            }

        }

        init {
            createAnimator()
            configureAnimator()
        }
    }

    /**
     * A FIFO list tagged with a graph id. peek and pollFirst return null when it is empty, and
     * removeAt(0) shifts the remaining items.
     */
    class KeyedQueue<T>(val key: Long) {
        override fun toString(): String {
            return items.toString()
        }

        private val items = mutableListOf<T>()

        fun pollFirst(): T? {
            return if (isEmpty()) null else items.removeAt(0)
        }

        fun offer(item: T): Boolean {
            return items.add(item)
        }

        fun isEmpty(): Boolean {
            return items.isEmpty()
        }

        fun peek(): T? {
            return if (isEmpty()) null else items[0]
        }
    }

    /**
     * Creates the queue on demand, so even a peek for an unknown id adds an empty queue.
     */
    private fun queueFor(key: Long): KeyedQueue<GraphAnimation> {
        var i = animationQueues.indexOfFirst { it.key == key }
        if (i == -1) {
            animationQueues.add(KeyedQueue(key))
            i = animationQueues.lastIndex
        }
        return animationQueues[i]
    }
}
