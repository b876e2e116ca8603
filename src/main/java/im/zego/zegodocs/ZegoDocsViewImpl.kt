/*
 * Hosts a document renderer inside a FrameLayout and routes loading, reloading, paging, scaling
 * and touch through it. loadFile asks the docs SDK to load a file by ID. The SDK result picks a
 * ScrollDocument, a SlideDocument or the shared UnknownDocument by document type, stores it in
 * document, and posts its load on the main looper before installing its view as the only child.
 * Until a load succeeds, and after unloadFile, document is the UnknownDocument, so delegating
 * calls still reach a renderer. Reloads are queued in loadListeners and run one at a time by
 * loadHandler, while scaling is drawn through ScaleTransformer's matrix and a ScrollDocument also
 * gets a delayed applyScale.
 */
package im.zego.zegodocs

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import im.zego.zegodocs.document.DocumentRenderer
import im.zego.zegodocs.document.ScrollDocument
import im.zego.zegodocs.document.SlideDocument
import im.zego.zegodocs.document.UnknownDocument
import im.zego.zegodocs.layout.ContentScaleHelper
import im.zego.zegodocs.layout.ScaleTransformer
import im.zego.zegodocs.layout.ScrollLayout
import im.zego.zegodocs.sdk.ErrorCodeMapper
import im.zego.zegodocs.sdk.ZegoDocsSDK
import im.zego.zegodocs.sdk.ZegoSize
import im.zego.zegodocs.sdk.log.Logger2
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile
import im.zego.zegodocs.sdk.model.ZegoDocsViewPage
import org.json.JSONException

class ZegoDocsViewImpl : FrameLayout {

    /**
     * What code of the reload messages sent to and checked by loadHandler.
     */
    private val loadMessageWhat = 1
    private val flipMessageWhat = 2
    private val logTag = "ZegoDocsView"

    /**
     * Shared placeholder renderer. document points to it before a load finishes, when the SDK
     * reports a document type not handled in onSdkLoadResult, and after unloadFile.
     */
    private val unknownDocument: UnknownDocument
    /**
     * Target of every delegating call. It is replaced in onSdkLoadResult, loadFile and unloadFile.
     */
    private var document: DocumentRenderer
    private val docsSdk: ZegoDocsSDK = ZegoDocsSDK.getInstance()

    /**
     * Pending reload callers in request order. Entries are null when reloadFile was given null,
     * and loadHandler's callbacks remove and answer them.
     */
    private val loadListeners = mutableListOf<IZegoDocsViewLoadListener?>()
    private val loadHandler: Handler
    /**
     * True from reloadFileInner until its callback runs. While it is set, further reload messages
     * are dropped.
     */
    private var loading = false
    private var scaleEnable = true

    /**
     * Registered with the SDK for the loaded fileID. It reads docsViewListener at each call, so a
     * listener set after loading still receives errors and scroll events.
     */
    private val forwardingListener: IZegoDocsViewListener

    var fileID: String? = null
        private set

    var associatedWhiteboardID: Long = 0
        set(value) {
            Logger2.docsLogger.info("KEY_DOCSVIEW", "setAssociatedWhiteboardID()", 112, fileID, "whiteboardID = $value")
            field = value
        }

    private var docsViewListener: IZegoDocsViewListener? = null
    private var scrollCompleteListener: IZegoDocsViewScrollCompleteListener? = null
    private var stepChangeListener: IZegoDocsViewCurrentStepChangeListener? = null
    private var animationListener: IZegoDocsViewAnimationListener? = null

    /**
     * Created on the first scale change, on the looper of the view's attached handler. It carries
     * the delayed applyScale messages.
     */
    private var scaleHandler: Handler? = null
    private val scaleTransformer: ScaleTransformer

    var isScaleEnable: Boolean
        get() = scaleEnable
        set(value) {
            scaleEnable = value
        }

    /**
     * Runs on scaleHandler after the tap-timeout delay and pushes the transformer's current scale
     * into the document. Returning false lets the Handler's own handleMessage see the message too.
     */
    inner class ScaleCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == scaleMessageWhat) {
                val docScaleFactor = scaleTransformer.getScale()
                val scrollDocument = document
                scrollDocument.applyScale(docScaleFactor)
            }
            return false
        }
    }

    companion object {
        val scaleMessageWhat: Int = 888
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs for every constructor, so document always starts as the placeholder.
     */
    init {
        unknownDocument = UnknownDocument(context)
        document = unknownDocument
        // Reload requests are queued; only one reload runs at a time
        loadHandler = object : Handler(Looper.getMainLooper()) {
            // With a single request, only that one listener is removed and notified. Requests
            // queued while it ran get the message again, so a fresh reload serves them.
            private fun notifyFirstListener(impl: ZegoDocsViewImpl, errCode: Int) {
                // Cleared first, so the message resent below is not dropped by the loading check
                // in handleMessage.
                impl.loading = false
                // Removes the oldest entry, which was the only one when this load started. Entries
                // added during the load stay queued for the resend.
                val listener = impl.loadListeners.removeFirst()
                listener?.onLoadFile(errCode)
                if (impl.loadListeners.isNotEmpty() && !hasMessages(impl.loadMessageWhat)) sendEmptyMessage(impl.loadMessageWhat)
            }

            private fun notifyAllAndReschedule(impl: ZegoDocsViewImpl, handler: Handler, errCode: Int) {
                impl.loading = false
                // Example: listeners [a, b] when the load starts, and c added during it. a and b
                // receive errCode, the list becomes [c], and c gets a fresh reload instead of this
                // result.
                val last = impl.loadListeners.removeLast()
                impl.loadListeners.forEach { it?.onLoadFile(errCode) }
                // Queued reload messages are removed before the single resend below.
                handler.removeMessages(impl.loadMessageWhat)
                impl.loadListeners.clear()
                impl.loadListeners.add(last)
                handler.sendEmptyMessage(impl.loadMessageWhat)
            }

            // Used when the list was empty at start. Nobody is answered; only the flag is cleared,
            // and listeners added meanwhile get a reload.
            private fun clearLoadingFlag(impl: ZegoDocsViewImpl, errCode: Int) {
                impl.loading = false
                if (impl.loadListeners.isNotEmpty() && !hasMessages(impl.loadMessageWhat)) sendEmptyMessage(impl.loadMessageWhat)
            }

            override fun handleMessage(msg: Message) {
                if (msg.what == loadMessageWhat) {
                    // A message that arrives during a load is dropped. Its listener stays in
                    // loadListeners and the callback of the running load answers it or sends the
                    // message again.
                    if (loading) return
                    val impl = this@ZegoDocsViewImpl
                    val selfHandler = this
                    // The callback is chosen by the list size when the load starts, but it reads
                    // the list again when the result arrives.
                    val callback = when {
                        impl.loadListeners.size > 1 -> IZegoDocsViewLoadListener { errCode ->
                            notifyAllAndReschedule(impl, selfHandler, errCode)
                        }
                        impl.loadListeners.size == 1 -> IZegoDocsViewLoadListener { errCode ->
                            notifyFirstListener(impl, errCode)
                        }
                        else -> IZegoDocsViewLoadListener { errCode ->
                            clearLoadingFlag(impl, errCode)
                        }
                    }
                    impl.reloadFileInner(callback)
                }
            }
        }
        forwardingListener = object : IZegoDocsViewListener {
            override fun onError(errCode: Int) {
                docsViewListener?.onError(errCode)
            }

            override fun onScroll(isEnd: Boolean) {
                docsViewListener?.onScroll(isEnd)
            }
        }
        scaleTransformer = ScaleTransformer(this)
    }

    /**
     * Updates the transformer at once, so drawing and touch mapping change immediately. For a
     * ScrollDocument whose scale really changes, it also schedules applyScale after the tap
     * timeout. Each call removes the pending message first, so a burst of calls yields one
     * applyScale at the final scale. With no attached handler, nothing is scheduled.
     */
    private fun applyScaleTransform(scaleFactor: Float, transX: Float, transY: Float) {
        if (document is ScrollDocument && scaleTransformer.getScale() != scaleFactor) {
            val handler = handler
            if (handler != null) {
                if (scaleHandler == null) {
                    scaleHandler = Handler(handler.looper, ScaleCallback())
                }
                scaleHandler?.removeMessages(scaleMessageWhat)
                val msg = Message.obtain()
                msg.obj = this
                msg.what = scaleMessageWhat
                scaleHandler?.sendMessageAtTime(msg, SystemClock.uptimeMillis() + ViewConfiguration.getTapTimeout())
            }
        }
        scaleTransformer.scaleTo(scaleFactor, transX, transY)
    }

    /**
     * Called only from loadHandler with one of its callbacks. loading stays set until that
     * callback is called.
     */
    private fun reloadFileInner(listener: IZegoDocsViewLoadListener?) {
        val isScrolling = document.isScrolling()
        Logger2.docsLogger.info("KEY_DOCSVIEW", "reloadFileInner()", 600, fileID, "isScrolling():$isScrolling,listener = $listener")
        // Set before the branches, because the two failure branches call listener synchronously
        // and that callback clears the flag again.
        loading = true
        when {
            document is UnknownDocument -> {
                Logger2.docsLogger.error("KEY_ERROR", "reloadFileInner()", 606, "", "reload failed:2000002, is UnknownFile")
                listener?.onLoadFile(2000002)
            }
            // A reload is refused while the current document reports that it is scrolling.
            isScrolling -> {
                Logger2.docsLogger.error("KEY_ERROR", "reloadFileInner()", 616, "", "reload failed:2000002, is scrolling")
                listener?.onLoadFile(2000002)
            }
            else -> {
                val outerSize = getOuterSize()
                document.load(outerSize, listener)
            }
        }
    }

    /**
     * Checks run in order: an SDK error, mapped through ErrorCodeMapper; an empty sub-file list;
     * then a stale result whose fileId no longer matches because unloadFile or another loadFile
     * ran first. Only after all three pass is a renderer built.
     */
    private fun onSdkLoadResult(impl: ZegoDocsViewImpl, listener: IZegoDocsViewLoadListener, fileId: String, authKey: String?, seq: Int, errCode: Int, docType: Int, fileName: String?, subFiles: Array<ZegoDocsSubFile>?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "load()", 822, impl.fileID, "SDK load callback :seq:$seq,errCode:$errCode docType:$docType fileName:$fileName subFiles.size:${subFiles?.size ?: 0}")
        if (errCode == 2030005) {
            Logger2.docsLogger.error("KEY_ERROR", "loadFile()", 848, "", "load failed,FreeSpaceLimit")
        }
        if (errCode != 0) {
            Logger2.docsLogger.error("KEY_ERROR", "loadFile()", 852, "", "load failed:$errCode")
            listener.onLoadFile(ErrorCodeMapper.mapErrorCode(errCode))
            return
        }
        if (subFiles.isNullOrEmpty()) {
            Logger2.docsLogger.error("KEY_ERROR", "loadFile()", 837, impl.fileID, "load failed,subFiles.isNullOrEmpty():$errCode")
            listener.onLoadFile(2000001)
            return
        }
        if (impl.fileID != fileId) {
            Logger2.docsLogger.error("KEY_ERROR", "loadFile()", 843, "", "load failed:2000002, unloadfile or another loadfile called before load callback")
            listener.onLoadFile(2000002)
            return
        }
        // Document types not listed here fall back to the shared UnknownDocument.
        val doc = when (docType) {
            // scrollable document types
            1, 2, 4, 8, 16, 32 -> {
                // Listeners stored in this view's fields are handed over here, so listeners set
                // before the load reach the new renderer.
                ScrollDocument(impl.context, fileId, docType, fileName, subFiles).also { scrollDocument ->
                    scrollDocument.setDocsViewListener(impl.docsViewListener)
                }
            }
            // page-by-page document types with steps and animations
            512, 4096 -> {
                SlideDocument(impl.context, fileId, docType, fileName, subFiles).also { slideDocument ->
                    slideDocument.setAnimationListener(impl.animationListener)
                    slideDocument.setStepChangeListener(impl.stepChangeListener)
                    slideDocument.setDocsViewListener(impl.docsViewListener)
                }
            }
            else -> {
                impl.unknownDocument
            }
        }
        // Assigned before the posted load runs, so calls made in between already reach the new
        // renderer.
        impl.document = doc
        // Posted on loadHandler, so unloadFile's removeCallbacksAndMessages cancels this step if
        // it has not run yet. In that case listener gets no answer.
        impl.loadHandler.post {
            impl.document.load(impl.getOuterSize(), authKey, impl.docsSdk.getDocsMaxBuffer(), listener)
            val docView = impl.document.getView()
            // Existing children are replaced only when the renderer provides a view.
            if (docView != null) {
                impl.removeAllViews()
                impl.addView(docView)
            }
        }
    }

    /**
     * Prefers the parent's size, then this view's own size. If either dimension is zero, the SDK's
     * stored size is used. Example: a 1080x0 parent gives docsSdk.getSize(), and a 1080x1920
     * parent is returned as is.
     */
    private fun getContainerSize(): ZegoSize {
        val parentSize = getParentSize() ?: ZegoSize(width, height)
        if (parentSize.width == 0 || parentSize.height == 0) {
            return docsSdk.getSize()
        } else {
            return parentSize
        }
    }

    private fun getOuterSize(): ZegoSize = getContainerSize()

    /**
     * Null when the parent is not a View. Callers then use this view's own width and height.
     */
    private fun getParentSize(): ZegoSize? {
        val parentView = parent as? View
        return parentView?.let { ZegoSize(it.width, it.height) }
    }

    private fun setContentMaxScaleFactor(scaleFactor: Float) {
        ContentScaleHelper.setMaxScaleFactor(scaleFactor)
    }

    fun clearCache() {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "clearCache()", 749, fileID, "")
        document.clear()
    }

    /**
     * Concatenating the transformer matrix before children draw makes all document content appear
     * scaled and moved without changing child layout.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        canvas.concat(scaleTransformer.getMatrix())
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val doc = document
        return when (doc) {
            is SlideDocument -> {
                // MotionEvent.transform changes the event in place, so children receive
                // coordinates mapped by the touch matrix.
                event.transform(scaleTransformer.getTouchMatrix())
                // With scaling disabled, multi-pointer events are consumed here and never reach
                // the children.
                if (!isScaleEnable && event.pointerCount > 1) {
                    true
                } else {
                    super.dispatchTouchEvent(event)
                }
            }
            is ScrollDocument -> {
                // The document and, when enabled, the transformer see the raw event first. Only
                // afterwards is it mapped for the children.
                doc.dispatchTouch(event)
                if (isScaleEnable) {
                    scaleTransformer.onTouchEvent(event)
                }
                event.transform(scaleTransformer.getTouchMatrix())
                super.dispatchTouchEvent(event)
            }
            else -> super.dispatchTouchEvent(event)
        }
    }

    fun flipPage(targetPage: Int, targetStep: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "flipPage()", 197, fileID, "targetPage = $targetPage, targetStep = $targetStep, flipListener = $flipListener")
        document.flipPage(targetPage, targetStep, flipListener)
    }

    fun flipPage(targetPage: Int, flipListener: IZegoDocsViewScrollCompleteListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "flipPage()", 175, fileID, "targetPage = $targetPage, flipListener = $flipListener")
        document.flipPage(targetPage, flipListener)
    }

    fun getAspectRadio(): Float = document.getAspectRatio()

    fun getContentSize(): Size = document.getContentSize()

    fun getCurrentPage(): Int = document.getCurrentPage()

    fun getCurrentPageAtTop(): Int = document.getCurrentPageAtTop()

    /**
     * For a SlideDocument, the page rect is computed here with pages stacked vertically at this
     * view's size. Example: page 3 in an 800x600 view gives RectF(0, 1200, 800, 1800).
     */
    fun getCurrentPageInfo(): ZegoDocsViewPage {
        val doc = document
        return if (doc is SlideDocument) {
            val currentPage = getCurrentPage()
            val top = ((currentPage - 1) * height).toFloat()
            val bottom = top + height
            val right = width + 0.0f
            ZegoDocsViewPage().apply {
                setRect(RectF(0f, top, right, bottom))
            }
        } else {
            doc.getCurrentPageInfo()
        }
    }

    /**
     * Documents without steps report step 1.
     */
    fun getCurrentStep(): Int {
        val doc = document
        return if (doc is SlideDocument) {
            doc.getCurrentStep()
        } else {
            1
        }
    }

    fun getFileName(): String? = document.getFileName()

    fun getFileType(): Int = document.getFileType()

    fun getPPTNotes(page: Int): String? = document.getPPTNotes(page)

    fun getPageCount(): Int = document.getPageCount()

    fun getPageIndex(verticalOffset: Int): Int = document.getPageIndex(verticalOffset)

    fun getSheetNameList(): ArrayList<String> = document.getSheetNameList()

    fun getThumbnailUrlList(): ArrayList<String> = document.getThumbnailUrlList()

    fun getVerticalPercent(): Float = document.getVerticalPercent()

    fun getVisibleSize(): Size = document.getVisibleSize()

    /**
     * An empty fileID is answered through the listener, but a null listener returns without any
     * callback because there is nothing to report to.
     */
    fun loadFile(fileID: String?, authKey: String?, listener: IZegoDocsViewLoadListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "loadFile()", 419, this.fileID, "fileId = $fileID, authKey = ${if (authKey.isNullOrEmpty()) authKey else "***"},visible = ${visibility == View.VISIBLE},isAttached:${isAttachedToWindow},listener = $listener")
        if (fileID.isNullOrEmpty()) {
            Logger2.docsLogger.warn(logTag, "loadFile() call failed, invalid parameter: fileID")
            listener?.onLoadFile(2000002)
            return
        }
        if (listener == null) {
            Logger2.docsLogger.warn(logTag, "loadFile() call failed, invalid parameter: listener")
            return
        }
        // The split size follows the parent, or else this view, when both dimensions are positive.
        // Otherwise the load goes on only if the SDK already holds a positive size, such as one
        // from setEstimatedSize.
        val sdkSize = docsSdk.getSize()
        val outerSize = getParentSize() ?: ZegoSize(width, height)
        Logger2.docsLogger.info("KEY_DOCSVIEW", "loadFile()", 435, "", "size=$outerSize")
        if (outerSize.width > 0 && outerSize.height > 0) {
            docsSdk.setSplitSize(outerSize.width, outerSize.height)
        } else if (sdkSize.width <= 0 || sdkSize.height <= 0) {
            Logger2.docsLogger.error("KEY_ERROR", "loadFile()", 424, "", "load fail:splitSize = 0")
            listener.onLoadFile(2030004)
            return
        }

        // fileID is switched before the SDK call so onSdkLoadResult can detect results for earlier
        // loads. document falls back to the placeholder until the new renderer is ready.
        this.fileID = fileID
        document = unknownDocument
        // a blank auth key is replaced by a fixed default
        val authenticKey = if (authKey.isNullOrBlank()) "123" else authKey

        // Registered per fileID, and unloadFile unregisters it for the same ID.
        docsSdk.registerCommonListener2(fileID, forwardingListener)
        docsSdk.load(fileID, authenticKey) { seq, errCode, docType, fileName, subFiles ->
            onSdkLoadResult(this@ZegoDocsViewImpl, listener, fileID, authenticKey, seq, errCode, docType, fileName, subFiles)
        }
    }

    /**
     * Step commands, playAnimation, stopPlay and setOperationAuth act only on a SlideDocument. For
     * other documents they do nothing, and a given listener is not called.
     */
    fun nextStep(listener: IZegoDocsViewScrollCompleteListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "nextStep()", 206, fileID, "flipListener = $listener")
        val doc = document
        if (doc is SlideDocument) {
            doc.nextStep(listener)
        }
    }

    /**
     * Drops any pending applyScale so it cannot run after detach.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scaleHandler?.removeMessages(scaleMessageWhat)
    }

    /**
     * The transformer gets the new size at once. The document reload is posted so it runs after
     * this callback, with a null listener since no caller awaits it.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger2.docsLogger.info("KEY_DOCSVIEW", "onSizeChanged()", 676, fileID, "w = $w, h = $h, oldw = $oldw, oldh = $oldh")
        scaleTransformer.setViewSize(w, h)
        post {
            val outerSize = getOuterSize()
            document.load(outerSize, null)
        }
    }

    /**
     * Only a change on this view itself toggles ScrollDocument visibility; changes on ancestors
     * just go to super. For VISIBLE, super runs before the document is shown; otherwise the
     * document is hidden first.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "onVisibilityChanged()", 676, fileID, "visibility = $visibility")
        if (changedView == this) {
            if (visibility == View.VISIBLE) {
                super.onVisibilityChanged(changedView, visibility)
                val scrollDocument = document
                if (scrollDocument is ScrollDocument) {
                    scrollDocument.setVisible(true)
                }
                return
            } else {
                val scrollDocument = document
                if (scrollDocument is ScrollDocument) {
                    scrollDocument.setVisible(false)
                }
            }
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    fun playAnimation(animationInfo: String?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "playAnimation()", 1351, fileID, "animationInfo:$animationInfo")
        val doc = document
        if (doc is SlideDocument) {
            doc.playAnimation(animationInfo)
        }
    }

    fun previousStep(listener: IZegoDocsViewScrollCompleteListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "previousStep()", 213, fileID, "flipListener = $listener")
        val doc = document
        if (doc is SlideDocument) {
            doc.previousStep(listener)
        }
    }

    /**
     * Each call queues its listener and sends a message. Messages that arrive while a reload runs
     * are ignored, and the queued listeners are answered by loadHandler's callbacks.
     */
    fun reloadFile(listener: IZegoDocsViewLoadListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "reloadFile()", 763, fileID, "listener = $listener")
        loadListeners.add(listener)
        loadHandler.sendEmptyMessage(loadMessageWhat)
    }

    fun scaleDocsView(scaleFactor: Float, scaleOffsetX: Float, scaleOffsetY: Float) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "scaleDocsView()", 104, fileID, "scaleFactor = $scaleFactor, transX = $scaleOffsetX, transY = $scaleOffsetY")
        applyScaleTransform(scaleFactor, scaleOffsetX, scaleOffsetY)
    }

    /**
     * verticalPercent must lie in [0, 1]. Outside that range, scrollListener gets false and the
     * document is not asked.
     */
    fun scrollTo(verticalPercent: Float, scrollListener: IZegoDocsViewScrollCompleteListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "scrollTo()", 160, fileID, "verticalPercent = $verticalPercent,getContentSize():${getContentSize()}, scrollListener = $scrollListener")
        if (verticalPercent < 0 || verticalPercent > 1.0f) {
            Logger2.docsLogger.warn(logTag, "scrollTo() call failed, invalid parameter: verticalPercent")
            scrollListener?.onScrollComplete(false)
            return
        }
        document.scrollTo(verticalPercent, scrollListener)
    }

    /**
     * Kept in a field so a SlideDocument created by a later load also receives it, and applied now
     * if one is loaded.
     */
    fun setAnimationListener(listener: IZegoDocsViewAnimationListener) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setDocsViewListener()", 747, fileID, "listener = $listener")
        animationListener = listener
        val doc = document
        if (doc is SlideDocument) {
            doc.setAnimationListener(listener)
        }
    }

    /**
     * Stored for later renderers and set on the current one, including the placeholder.
     */
    fun setDocsViewListener(listener: IZegoDocsViewListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setDocsViewListener()", 723, fileID, "listener = $listener")
        docsViewListener = listener
        document.setDocsViewListener(listener)
    }

    /**
     * Sets the SDK split size directly. loadFile replaces it whenever the parent or this view has
     * a positive size.
     */
    fun setEstimatedSize(width: Int, height: Int) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setEstimatedSize()", 412, fileID, "width = $width, height = $height")
        docsSdk.setSplitSize(width, height)
    }

    fun setManualScrollEnable(enable: Boolean) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setManualScrollEnable()", 145, fileID, "enable = $enable")
        document.setManualScrollEnable(enable)
    }

    @Throws(JSONException::class)
    fun setOperationAuth(authInfo: HashMap<String, Int>) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setOperationAuth()", 1112, fileID, "authInfo = $authInfo")
        val doc = document
        if (doc is SlideDocument) {
            doc.setOperationAuth(authInfo)
        }
    }

    fun setScrollCompleteListener(listener: IZegoDocsViewScrollCompleteListener) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setScrollCompleteListener()", 739, fileID, "listener = $listener")
        scrollCompleteListener = listener
    }

    /**
     * Not stored, so it reaches only a ScrollDocument that is already loaded.
     */
    fun setScrollDefaultCallback(callback: ScrollLayout.ScrollDefaultCallback?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setScrollDefaultCallback()", 131, fileID, "callback = $callback")
        val doc = document
        if (doc is ScrollDocument) {
            doc.setScrollDefaultCallback(callback)
        }
    }

    /**
     * Same handling as setAnimationListener: stored for later SlideDocuments and applied to a
     * current one.
     */
    fun setStepChangeListener(listener: IZegoDocsViewCurrentStepChangeListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "setStepChangeListener()", 731, fileID, "listener = $listener")
        stepChangeListener = listener
        val doc = document
        if (doc is SlideDocument) {
            doc.setStepChangeListener(listener)
        }
    }

    fun stopPlay(pageNumber: Int) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "stopPlay()", 1104, fileID, "pageNumber = $pageNumber")
        val doc = document
        if (doc is SlideDocument) {
            doc.stopPlay(pageNumber)
        }
    }

    /**
     * The sheet is loaded at the current container size from getOuterSize.
     */
    fun switchSheet(sheetIndex: Int, loadListener: IZegoDocsViewLoadListener?) {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "switchSheet()", 496, fileID, "sheetIndex = $sheetIndex, loadListener = $loadListener")
        val outerSize = getOuterSize()
        document.switchSheet(sheetIndex, outerSize, loadListener)
    }

    /**
     * The renderer is unloaded and swapped for the placeholder before its view is removed. The SDK
     * side is then released for the old ID, and clearing fileID makes any SDK result still in
     * flight fail the ID check in onSdkLoadResult.
     */
    fun unloadFile() {
        Logger2.docsLogger.info("KEY_DOCSVIEW", "unloadFile()", 755, fileID, "")
        document.unload()
        document = unknownDocument
        removeAllViews()
        fileID?.let {
            docsSdk.unload(it)
            docsSdk.unregisterCommonListener2(it, forwardingListener)
        }
        fileID = null
        // Queued reload listeners are dropped without a callback. Removing all loadHandler
        // messages and posts also cancels a reload message or posted document load that has not
        // run yet.
        loadListeners.clear()
        loadHandler.removeCallbacksAndMessages(null)
    }

}
