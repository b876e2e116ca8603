package im.zego.zegowhiteboard;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardAddImageListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardExecuteListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewAnimationListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScaleListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener;
import im.zego.zegowhiteboard.core.WhiteboardCoreView;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

/**
 * ZegoWhiteboardView
 */
public class ZegoWhiteboardView extends FrameLayout {

    private WhiteboardCoreView coreView;

    /**
     * The wrapper takes its Context from the core view, so a core view must exist before this
     * wrapper is built.
     */
    public ZegoWhiteboardView(WhiteboardCoreView coreView) {
        super(coreView.getContext());
        this.coreView = coreView;
        // The core view fills this frame and is centred in it, so the wrapper's size is always the
        // drawing surface's size.
        addView(coreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Below Android P (API 28), this view is drawn in software rather than by the
        // hardware-accelerated pipeline. Removing the check changes how the board renders on those
        // older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 播放指定名称的动画
     *
     * @param animationName 动画名称
     */
    public void playAnimation(String animationName) {
        coreView.playAnimation(animationName);
    }

    /**
     * 撤销
     */
    public void undo() {
        coreView.undo();
    }

    /**
     * 重做
     */
    public void redo() {
        coreView.redo();
    }

    /**
     * 根据横纵坐标进行滑动（fitMode 为 1:1 时有效）
     * 此方法过时，请使用 scrollTo(float horizontalPercent, float verticalPercent, IZegoWhiteboardExecuteListener)
     */
    @Deprecated
    public void scrollTo(float horizontalPercent, float verticalPercent) {
        // Passes operation mode 1 and no listener, so the caller gets no result. The value 1 is
        // ZegoWhiteboardOperationModeNone in ZegoWhiteboardConstants.
        scrollTo(horizontalPercent, verticalPercent, 1, null);
    }

    /**
     * 根据横纵坐标进行滑动（fitMode 为 1:1 时有效）
     * 此方法过时，请使用 scrollTo(float horizontalPercent, float verticalPercent, int operationMode, IZegoWhiteboardExecuteListener)
     */
    @Deprecated
    public void scrollTo(float horizontalPercent, float verticalPercent, int operationMode) {
        // Same as the four-argument overload, but no completion result is reported.
        scrollTo(horizontalPercent, verticalPercent, operationMode, null);
    }

    /**
     * 根据横纵坐标进行滑动（fitMode 为 1:1 时有效）
     */
    public void scrollTo(float horizontalPercent, float verticalPercent, IZegoWhiteboardExecuteListener listener) {
        // Uses the same fixed operation mode 1 as the deprecated overload, but reports the result
        // to the listener.
        scrollTo(horizontalPercent, verticalPercent, 1, listener);
    }

    /**
     * 根据横纵坐标进行滑动（fitMode 为 1:1 时有效）
     */
    public void scrollTo(float horizontalPercent, float verticalPercent, int operationMode, IZegoWhiteboardExecuteListener executeListener) {
        // All scrollTo overloads end here. The percentages give the position of the viewport
        // centre on the canvas, so 0.5 and 0.5 means the centre of the canvas.
        coreView.scrollTo(horizontalPercent, verticalPercent, operationMode, executeListener);
    }

    /**
     * 获取水平百分比，表示视窗中点在画布中的横坐标占比;(fitMode 为 1:1 时有效）
     *
     * @return 水平百分比
     */
    public float getHorizontalPercent() {
        return coreView.getHorizontalPercent();
    }

    /**
     * 获取垂直百分比，表示视窗中点在画布中的纵坐标占比;(fitMode 为 1:1 时有效）
     *
     * @return 垂直百分比
     */
    public float getVerticalPercent() {
        return coreView.getVerticalPercent();
    }

    /**
     * 获取横向缩放倍数
     *
     * @return 横向缩放倍数
     */
    public float getScaleFactor() {
        return coreView.getScaleFactor();
    }

    /**
     * 水平缩放的偏移
     *
     * @return 水平缩放的偏移
     */
    public float getScaleOffsetX() {
        return coreView.getScaleOffsetX();
    }

    /**
     * 垂直缩放的偏移
     *
     * @return 垂直缩放的偏移
     */
    public float getScaleOffsetY() {
        return coreView.getScaleOffsetY();
    }

    /**
     * Passes the visible size through to the core view; this method adds no handling of its own.
     */
    public void setVisibleRegion(@NonNull Size availableRegion) {
        coreView.setVisibleRegion(availableRegion);
    }

    /**
     * 背景图
     *
     * @param backgroundUrl   背景图片 url 地址
     * @param fileType        大小配置信息
     * @param executeListener 执行结果回调
     */
    public void setBackgroundImage(@NonNull String backgroundUrl, @NonNull ZegoWhiteboardViewImageFitMode fileType, @NonNull IZegoWhiteboardExecuteListener executeListener) {
        // fileType chooses the fit mode for the image, not a file format.
        coreView.setBackgroundImage(backgroundUrl, fileType, executeListener);
    }

    /**
     * 清除背景图
     *
     * @param executeListener 执行结果回调
     */
    public void clearBackgroundImage(@NonNull IZegoWhiteboardExecuteListener executeListener) {
        coreView.clearBackgroundImage(executeListener);
    }

    /**
     * 添加图片
     *
     * @param imageType       图片类型
     * @param originX         位移 x 坐标
     * @param originY         位移 y 坐标
     * @param fileLocation    本地文件路径 或者 远程 url
     * @param executeListener 执行结果回调
     */
    public void addImage(@NonNull ZegoWhiteboardViewImageType imageType, int originX, int originY, @NonNull String fileLocation, @NonNull IZegoWhiteboardAddImageListener executeListener) {
        // fileLocation can be a local path or a remote URL. The outcome is reported through the
        // add-image listener, not the ordinary execute listener.
        coreView.addImage(imageType, originX, originY, fileLocation, executeListener);
    }

    /**
     * 添加文字
     *
     * @param text  文字内容
     * @param x     指定文字位置 x
     * @param y     指定文字位置 y
     * @param listener 执行结果回调
     */
    public void addText(@NonNull String text, int x, int y, IZegoWhiteboardExecuteListener listener) {
        coreView.addText(text, x, y, listener);
    }

    /**
     * 添加文字
     *
     * 此方法过期，请使用 addText(String text, int x, int y, IZegoWhiteboardExecuteListener listener)
     *
     * @param text 文字内容
     * @param x    指定文字位置 x
     * @param y    指定文字位置 y
     */
    @Deprecated
    public void addText(@NonNull String text, int x, int y) {
        // Passes a null listener, so no result is reported.
        addText(text, x, y, null);
    }

    /**
     * 添加文本编辑器
     *
     * @param listener 执行结果回调
     */
    public void addTextEdit(IZegoWhiteboardExecuteListener listener) {
        // Passes a null Context, which leaves the core view to pick the context itself. The
        // explicit cast chooses which core overload is called.
        coreView.addTextEdit((Context) null, listener);
    }

    /**
     * 添加文本编辑器
     *
     * 此方法过期，请使用 addTextEdit(IZegoWhiteboardExecuteListener listener)
     *
     * @param context 视图上下文 context
     */
    @Deprecated
    public void addTextEdit(Context context) {
        // Only the caller's context is forwarded. The listener is null, so no result is reported.
        coreView.addTextEdit(context, null);
    }

    /**
     * 清空所有图元
     * 此方法过期，请使用 clear(IZegoWhiteboardExecuteListener listener)
     */
    @Deprecated
    public void clear() {
        // The cast to the listener type makes the null argument resolve to the intended clearAll
        // overload.
        coreView.clearAll((IZegoWhiteboardExecuteListener) null);
    }

    /**
     * 清空指定区域
     * 此方法过期，请使用 clear(RectF area, IZegoWhiteboardExecuteListener listener)
     *
     * @param area 指定区域
     */
    @Deprecated
    public void clear(@NonNull RectF area) {
        coreView.clearRect(area, null);
    }

    /**
     * 清空所有图元
     *
     * @param listener 执行结果回调
     */
    public void clear(IZegoWhiteboardExecuteListener listener) {
        coreView.clearAll(listener);
    }

    /**
     * 清空指定区域
     *
     * @param area     指定区域
     * @param listener 执行结果回调
     */
    public void clear(@NonNull RectF area, IZegoWhiteboardExecuteListener listener) {
        coreView.clearRect(area, listener);
    }

    /**
     * 删除当前选中图元
     * 此方法过期，请使用 deleteSelectedGraphics(IZegoWhiteboardExecuteListener listener)
     */
    @Deprecated
    public void deleteSelectedGraphics() {
        // Routes to the listener overload with null, so no result is reported.
        deleteSelectedGraphics(null);
    }

    /**
     * 删除当前选中图元
     *
     * @param listener 执行结果回调
     */
    public void deleteSelectedGraphics(IZegoWhiteboardExecuteListener listener) {
        coreView.deleteSelectedGraphics(listener);
    }

    /**
     * 设置动画执行回调
     *
     * @param animationListener 回调监听
     */
    public void setAnimationListener(IZegoWhiteboardViewAnimationListener animationListener) {
        coreView.setAnimationListener(animationListener);
    }

    /**
     * 设置缩放执行回调
     *
     * @param scaleListener 回调监听
     */
    public void setScaleListener(IZegoWhiteboardViewScaleListener scaleListener) {
        coreView.setScaleListener(scaleListener);
    }

    /**
     * 设置白板滑动回调监听
     *
     * @param scrollListener 回调监听
     */
    public void setScrollListener(IZegoWhiteboardViewScrollListener scrollListener) {
        coreView.setScrollListener(scrollListener);
    }

    /**
     * 设置操作模式
     *
     * @param effectiveMode 模式（在 {@link ZegoWhiteboardConstants} 中）
     */
    public void setWhiteboardOperationMode(int effectiveMode) {
        // effectiveMode is a combination of the ZegoWhiteboardOperationMode bit flags. For
        // example, Draw | Zoom is 0x2 | 0x8 = 0xA. Note that None is 0x1 rather than 0, so it sets
        // its own bit.
        coreView.setWhiteboardOperationMode(effectiveMode);
    }

    /**
     * 获取Model 数据
     *
     * @return 白板数据 model
     */
    public ZegoWhiteboardViewModel getWhiteboardViewModel() {
        return coreView.getWhiteboardViewModel();
    }

}
