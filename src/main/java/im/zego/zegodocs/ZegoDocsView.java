package im.zego.zegodocs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.zego.zegodocs.sdk.model.ZegoDocsViewPage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 文档渲染视图类
 *
 */
public class ZegoDocsView extends FrameLayout {

    /**
     * Opaque white in ARGB form; the alpha byte 0xFF keeps the view background from being
     * transparent.
     */
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Every public method delegates here, so this must be set before any call; initView assigns it
     * from every constructor.
     */
    private ZegoDocsViewImpl impl;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public ZegoDocsView(@NonNull Context context) {
        // All constructors chain to the three-argument one so initView runs exactly once per
        // instance.
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   Xml属性
     */
    public ZegoDocsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param attrs    Xml属性
     * @param defStyle style属性
     */
    public ZegoDocsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run after super so getContext() is valid when the inner view is built.
        this.initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        this.setBackgroundColor(WHITE);

        // The inner view is sized to its content and centred, so any space it leaves shows the
        // white background of this frame.
        impl = new ZegoDocsViewImpl(this.getContext());

        // 添加impl，居中显示
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The inner view is added as a child once here; the public API never re-adds or replaces
        // it.
        this.addView(impl, layoutParams);
    }

    /**
     * 加载文档文件
     *
     * @param fileID   文档资源 ID 或地址
     * @param fileName 文档文件名称
     * @param listener 加载回调
     */
    public void loadFile(@NonNull String fileID, String fileName, @NonNull IZegoDocsViewLoadListener listener) {
        // Only forwards; the load result arrives through the listener, not as a return value.
        impl.loadFile(fileID, fileName, listener);
    }

    /**
     * 重新加载文档
     *
     * @param listener 加载回调
     */
    public void reloadFile(IZegoDocsViewLoadListener listener) {
        impl.reloadFile(listener);
    }

    /**
     * 卸载文档
     */
    public void unloadFile() {
        impl.unloadFile();
    }

    /**
     * 跳转到下一步骤
     *
     * @param listener 滚动监听回调
     */
    public void nextStep(IZegoDocsViewScrollCompleteListener listener) {
        impl.nextStep(listener);
    }

    /**
     * 跳转到上一步骤
     *
     * @param listener 滚动监听回调
     */
    public void previousStep(IZegoDocsViewScrollCompleteListener listener) {
        impl.previousStep(listener);
    }

    /**
     * 设置动画回调
     *
     * @param animationListener 动画回调
     */
    public void setAnimationListener(IZegoDocsViewAnimationListener animationListener) {
        impl.setAnimationListener(animationListener);
    }

    /**
     * 设置步骤变化回调
     *
     * @param currentStepChangeListener 步骤变化回调
     */
    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener currentStepChangeListener) {
        impl.setStepChangeListener(currentStepChangeListener);
    }

    /**
     * 视图缩放
     *
     * @param scale  缩放比例
     * @param focusX 缩放中心点的 x 值
     * @param focusY 缩放中心点的 y 值
     */
    public void scaleDocsView(float scale, float focusX, float focusY) {
        // focusX and focusY give the point that stays fixed while the view scales.
        impl.scaleDocsView(scale, focusX, focusY);
    }

    /**
     * 滚动视图
     *
     * @param value    滚动百分比
     * @param listener 滚动监听回调
     */
    public void scrollTo(float value, IZegoDocsViewScrollCompleteListener listener) {
        // value is a scroll percentage, the same unit getVerticalPercent returns.
        impl.scrollTo(value, listener);
    }

    /**
     * 跳转到具体页面
     *
     * @param pageIndex 页面索引
     * @param step      步骤
     * @param listener  滚动监听回调
     */
    public void flipPage(int pageIndex, int step, IZegoDocsViewScrollCompleteListener listener) {
        // Jumps to a page and a step within it; the two-argument overload leaves the step choice
        // to the inner view.
        impl.flipPage(pageIndex, step, listener);
    }

    /**
     * 跳转到具体页面
     *
     * @param pageIndex 页面索引
     * @param listener  滚动监听回调
     */
    public void flipPage(int pageIndex, IZegoDocsViewScrollCompleteListener listener) {
        impl.flipPage(pageIndex, listener);
    }

    /**
     * 播放动画
     *
     * @param animation 动画信息
     */
    public void playAnimation(@NonNull String animation) {
        impl.playAnimation(animation);
    }

    /**
     * 设置是否允许用户手动滚动视图
     *
     * @param enable true:可允许手动滚动，false：禁止手动滚动
     */
    public void setManualScrollEnable(boolean enable) {
        impl.setManualScrollEnable(enable);
    }

    /**
     * 设置文件显示的估算尺寸
     *
     * @param width  视图宽
     * @param height 视图高
     */
    public void setEstimatedSize(int width, int height) {
        // The size is passed straight through; this class does no range checking on it.
        impl.setEstimatedSize(width, height);
    }

    /**
     * 设置是否允许用户手动缩放视图
     *
     * @param enable true:可允许手动缩放，false：禁止手动缩放
     */
    public void setScaleEnable(boolean enable) {
        impl.setScaleEnable(enable);
    }

    /**
     * 是否允许缩放
     *
     * @return true:可允许手动缩放，false：禁止手动缩放
     */
    public boolean isScaleEnable() {
        return impl.isScaleEnable();
    }

    /**
     * 设置关联的白板 ID
     *
     * @param whiteboardID whiteboard ID
     */
    public void setAssociatedWhiteboardID(long whiteboardID) {
        impl.setAssociatedWhiteboardID(whiteboardID);
    }

    /**
     * 获取关联的白板 ID
     *
     * @return associated whiteboardID
     */
    public long getAssociatedWhiteboardID() {
        return impl.getAssociatedWhiteboardID();
    }


    /**
     * 设置 docs 回调
     *
     * @param docsViewListener docs 回调
     */
    public void setDocsViewListener(IZegoDocsViewListener docsViewListener) {
        impl.setDocsViewListener(docsViewListener);
    }


    /**
     * 设置渲染操作权限，如文档的滚动、视图缩放
     *
     * @param authList 渲染权限
     */
    public void setOperationAuth(HashMap<String, Integer> authList) throws JSONException {
        // Declared to throw JSONException, so callers must handle it even though this layer only
        // forwards the map.
        impl.setOperationAuth(authList);
    }

    /**
     * 滚动监听
     *
     * @param scrollCompleteListener 滚动监听
     */
    public void setScrollCompleteListener(IZegoDocsViewScrollCompleteListener scrollCompleteListener) {
        impl.setScrollCompleteListener(scrollCompleteListener);
    }

    /**
     * 获取当前纵向滚动的百分比
     *
     * @return 百分比
     */
    public float getVerticalPercent() {
        return impl.getVerticalPercent();
    }

    /**
     * 获取文档宽高比
     *
     * @return 宽高比
     */
    public float getAspectRadio() {
        // The name keeps the spelling getAspectRadio; renaming it would break callers.
        return impl.getAspectRadio();
    }

    /**
     * 获取文档内容大小
     *
     * @return size
     */
    public Size getContentSize() {
        return impl.getContentSize();
    }

    /**
     * 获取文档页面数量
     *
     * @return 页面数量
     */
    public int getPageCount() {
        return impl.getPageCount();
    }

    /**
     * 获取当前页数
     *
     * @return 当前页数
     */
    public int getCurrentPage() {
        return impl.getCurrentPage();
    }

    /**
     * 获取位于顶部的当前页码
     *
     * @return 页面索引
     */
    public int getCurrentPageAtTop() {
        // Can differ from getCurrentPage when several pages are visible while scrolling.
        return impl.getCurrentPageAtTop();
    }

    /**
     * 获取 ppt 文档当前步骤索引
     *
     * @return 当前步骤索引
     */
    public int getCurrentStep() {
        return impl.getCurrentStep();
    }

    /**
     * 获取某页的备注内容。
     *
     * @param nPage  索引
     * @return 备注内容
     */
    public String getPPTNotes(int nPage) {
        // nPage is a page index, the same kind of value getPageIndex takes.
        return impl.getPPTNotes(nPage);
    }

    /**
     * 获取文档 ID
     *
     * @return 文档ID
     */
    public String getFileID() {
        return impl.getFileID();
    }

    /**
     * 获取文件名
     *
     * @return 文件名
     */
    public String getFileName() {
        return impl.getFileName();
    }

    /**
     * 获取文件类型
     *
     * @return 文件类型
     */
    public int getFileType() {
        return impl.getFileType();
    }

    /**
     * 获取显示区域
     *
     * @return 显示区域大小
     */
    public Size getVisibleSize() {
        return impl.getVisibleSize();
    }

    /**
     * 获取当前页面信息
     *
     * @return 当前页面信息
     */
    public ZegoDocsViewPage getCurrentPageInfo() {
        return impl.getCurrentPageInfo();
    }

    /**
     * Sheet name list from spreadsheet
     *
     * @return ArrayList
     */
    public ArrayList<String> getSheetNameList() {
        return impl.getSheetNameList();
    }

    /**
     * 根据页面索引获取页码信息
     *
     * @param nPage 页面索引
     * @return 页码信息
     */
    public int getPageIndex(int nPage) {
        return impl.getPageIndex(nPage);
    }

    /**
     * 获取缩略图列表
     *
     * @return 缩略图列表
     */
    public ArrayList<String> getThumbnailUrlList() {
        return impl.getThumbnailUrlList();
    }

    /**
     * 切换 Excel 文件中的 sheet
     *
     * @param index    index
     * @param listener load listener
     */
    public void switchSheet(int index, IZegoDocsViewLoadListener listener) {
        // Results arrive through the load listener, the same as for loadFile.
        impl.switchSheet(index, listener);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        impl.clearCache();
    }

    /**
     * 停止播放
     *
     * @param type 类型
     */
    public void stopPlay(int type) {
        impl.stopPlay(type);
    }
}
