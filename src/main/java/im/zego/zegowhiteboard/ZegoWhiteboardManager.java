package im.zego.zegowhiteboard;

import android.content.Context;

import androidx.annotation.NonNull;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

/**
 * ZegoWhiteboardManager
 */
public class ZegoWhiteboardManager {
    /**
     * Log tag for this manager.
     */
    private static final String TAG = "ZegoWhiteboardManager";

    /**
     * Every public method forwards to this one implementation object; it is built with the manager
     * and never replaced, so state set through one call is seen by the rest.
     */
    @NonNull
    private WhiteboardManagerImpl whiteboardManagerImpl = new WhiteboardManagerImpl();

    /**
     * Private so the only instance is the one made by InstanceHolder.
     */
    private ZegoWhiteboardManager() {}

    /**
     * Singleton holder
     */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which happens on the first getInstance call.
         * The JVM runs class initialisation once and thread-safely, so no locking is needed.
         */
        private static final ZegoWhiteboardManager instance = new ZegoWhiteboardManager();

        public static ZegoWhiteboardManager getInstance() {
            return instance;
        }
    }

    /**
     * 使用单例方式获取 {@link ZegoWhiteboardManager} 实例
     *
     * @return {@link ZegoWhiteboardManager} 实例
     */
    @NonNull
    public static ZegoWhiteboardManager getInstance() {
        // Gives the same object on every call. Any setting or listener applied here is
        // process-wide for all callers.
        return InstanceHolder.getInstance();
    }

    /**
     * 初始化
     *
     * @param context android context
     * @param listener 初始化完成结果回调
     */
    public void init(@NonNull Context context, @NonNull IZegoWhiteboardInitListener listener) {
        // Call this before the other methods. The result is delivered through the listener, not as
        // a return value.
        whiteboardManagerImpl.init(context, listener);
    }

    /**
     * 是否启动触控笔
     *
     * @param enable true:是 false:不是
     */
    public void enableHandwriting(boolean enable) {
        whiteboardManagerImpl.enableHandwriting(enable);
    }

    /**
     * 是否响应端缩放能力
     *
     * @param enable true:响应 false:不响应
     */
    public void enableResponseScale(boolean enable) {
        whiteboardManagerImpl.enableResponseScale(enable);
    }

    /**
     * 是否同步端缩放能力
     *
     * @param enable true:同步 false:不同步
     */
    public void enableSyncScale(boolean enable) {
        whiteboardManagerImpl.enableSyncScale(enable);
    }

    /**
     * 工具类型
     *
     * @param type 工具类型
     */
    public void setToolType(int type) {
        // The type is expected to be one of the ZegoWhiteboardViewTool values in
        // ZegoWhiteboardConstants. Those values are single-bit flags, for example 0x1 for the pen
        // and 0x40 for the eraser.
        whiteboardManagerImpl.setToolType(type);
    }

    /**
     * 文字大小
     *
     * @param size 文字大小
     */
    public void setFontSize(int size) {
        whiteboardManagerImpl.setFontSize(size);
    }

    /**
     * 文字是否斜体
     *
     * @param enable true:是 false:不是
     */
    public void setFontItalic(boolean enable) {
        whiteboardManagerImpl.setFontItalic(enable);
    }

    /**
     * 文字是否粗体
     *
     * @param enable true:是 false:不是
     */
    public void setFontBold(boolean enable) {
        whiteboardManagerImpl.setFontBold(enable);
    }

    /**
     * 设置自定义文字
     *
     * @param text 自定义文字
     */
    public void setCustomText(@NonNull String text) {
        whiteboardManagerImpl.setCustomText(text);
    }

    /**
     * 画笔尺寸
     *
     * @param size 画笔尺寸
     */
    public void setBrushSize(int size) {
        whiteboardManagerImpl.setBrushSize(size);
    }

    /**
     * 画笔颜色
     *
     * @param color 画笔颜色
     */
    public void setBrushColor(int color) {
        whiteboardManagerImpl.setBrushColor(color);
    }

    /**
     * 获取 SDK 版本
     *
     * @return SDK version
     */
    public String getVersion() {
        return whiteboardManagerImpl.getVersion();
    }

    /**
     * 创建白板视图
     *
     * @param viewModel 白板视图 {@link ZegoWhiteboardViewModel}模型
     * @param listener  创建结果回调
     */
    public void createWhiteboardView(@NonNull ZegoWhiteboardViewModel viewModel, @NonNull IZegoWhiteboardCreateListener listener) {
        // This call returns straight away. The created view, or an error code, arrives later
        // through the listener.
        whiteboardManagerImpl.createWhiteboardView(viewModel, listener);
    }

    /**
     * 销毁白板视图
     *
     * @param whiteboardID Whiteboard ID
     * @param listener     销毁结果回调
     */
    public void destroyWhiteboardView(long whiteboardID, @NonNull IZegoWhiteboardDestroyListener listener) {
        // The whiteboard is named by its numeric ID, not by its view object.
        whiteboardManagerImpl.destroyWhiteboardView(whiteboardID, listener);
    }


    /**
     * 获取白板视图列表
     *
     * @param listener 获取列表结果回调
     */
    public void getWhiteboardViewList(IZegoWhiteboardGetListListener listener) {
        whiteboardManagerImpl.getWhiteboardViewList(listener);
    }

    /**
     * 设置配置信息
     *
     * @param config 配置信息
     */
    public void setConfig(@NonNull ZegoWhiteboardConfig config) {
        // Settings are held by the shared instance, so they affect every whiteboard view in the
        // process.
        whiteboardManagerImpl.setConfig(config);
    }

    /**
     * 设置 Whiteboard Manager 的回调监听
     *
     * @param listener 回调监听
     */
    public void setWhiteboardManagerListener(@NonNull IZegoWhiteboardManagerListener listener) {
        // The listener is registered on the singleton, so it receives events for all whiteboards.
        whiteboardManagerImpl.setWhiteboardManagerListener(listener);
    }

    /**
     * 清空 SDK 中存放的缓存文件
     */
    public void clearCacheFolder() {
        whiteboardManagerImpl.clearCacheFolder();
    }

    /**
     * 销毁回收资源
     */
    public void uninit() {
        // Ends the lifetime that init began.
        whiteboardManagerImpl.uninit();
    }

    /**
     * 清理
     */
    public void clear() {
        whiteboardManagerImpl.clear();
    }

    /**
     * 获取画笔尺寸
     *
     * @return 画笔尺寸
     */
    public int getBrushSize() {
        return whiteboardManagerImpl.getBrushSize();
    }

    /**
     * 获取画笔颜色
     *
     * @return 画笔颜色
     */
    public int getBrushColor() {
        return whiteboardManagerImpl.getBrushColor();
    }

    /**
     * 获取工具类型
     *
     * @return 工具类型
     */
    public int getToolType() {
        return whiteboardManagerImpl.getToolType();
    }

    /**
     * 获取文字大小
     *
     * @return 文字大小
     */
    public int getFontSize() {
        return whiteboardManagerImpl.getFontSize();
    }

    /**
     * 获取自定义文字
     *
     * @return 自定义文字
     */
    public String getCustomText() {
        return whiteboardManagerImpl.getCustomText();
    }

    /**
     * 是否启动触控笔
     *
     * @return true:是 false:不是
     */
    public boolean isHandwritingEnabled() {
        return whiteboardManagerImpl.isHandwritingEnabled();
    }

    /**
     * 是否是斜体
     *
     * @return true:是 false:不是
     */
    public boolean isFontItalic() {
        return whiteboardManagerImpl.isFontItalic();
    }

    /**
     * 是否是粗体
     *
     * @return true:是 false:不是
     */
    public boolean isFontBold() {
        return whiteboardManagerImpl.isFontBold();
    }

    /**
     * 是否响应缩放
     *
     * @return true:是 false:不是
     */
    public boolean isEnableResponseScale() {
        return whiteboardManagerImpl.isEnableResponseScale();
    }

    /**
     * 是否同步缩放
     *
     * @return true:是 false:不是
     */
    public boolean isEnableSyncScale() {
        return whiteboardManagerImpl.isEnableSyncScale();
    }

    /**
     * 设置字符自定义字体
     *
     * @param filepath 字体文件路径
     * @param fontName 设置自定义字体名称
     */
    public void setCustomFontFromAsset(String filepath, String fontName) {
        // The font is read from the asset path, and fontName is the name under which it is
        // registered.
        whiteboardManagerImpl.setCustomFontFromAsset(filepath, fontName);
    }
}
