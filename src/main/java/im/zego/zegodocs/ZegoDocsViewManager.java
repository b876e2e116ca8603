package im.zego.zegodocs;

import android.app.Application;

import androidx.annotation.NonNull;

import im.zego.zegodocs.sdk.log.Logger2;

/**
 * SDK 入口类
 * <p>
 * 获取 SDK 版本、管理文档上传、管理文档缓存
 *
 */
public class ZegoDocsViewManager {

    /**
     * An instance field, so each use reads the simple class name "ZegoDocsViewManager".
     */
    private final String TAG = ZegoDocsViewManager.class.getSimpleName();

    /**
     * Private constructor: the only instance comes from SingletonHolder.
     */
    private ZegoDocsViewManager() {
        mZegoDocsViewManagerImpl = new ZegoDocsViewManagerImpl();
    }

    /**
     * Every public method delegates here; the field is public and not final, so outside code could
     * replace it.
     */
    public ZegoDocsViewManagerImpl mZegoDocsViewManagerImpl;

    /**
     * 单例
     *
     * @return 单例
     */
    public static ZegoDocsViewManager getInstance() {
        return ZegoDocsViewManager.SingletonHolder.getInstance2();
    }

    /**
     * 单例
     */
    public static final class SingletonHolder {
        /**
         * The holder-class idiom delays creation until the first getInstance call, and class
         * initialization makes that creation thread-safe.
         */
        private static final ZegoDocsViewManager INSTANCE = new ZegoDocsViewManager();

        private SingletonHolder() {}

        public static ZegoDocsViewManager getInstance2() {
            return INSTANCE;
        }
    }

    /**
     * 初始化
     *
     * @param config   SDK config
     * @param listener 初始化回调
     */
    @Deprecated
    public void init(@NonNull ZegoDocsViewConfig config, @NonNull IZegoDocsViewInitListener listener) {
        // Kept for compatibility; it logs a warning and passes a null Application to the
        // implementation.
        Logger2.log(TAG, "init() call warning, deprecated: Please use the [init(application, config, listener)] " +
                "interface instead");
        mZegoDocsViewManagerImpl.init(null, config, listener);
    }

    /**
     * 初始化
     *
     * @param application Application
     * @param config      docs 配置
     * @param listener    初始化回调
     */
    public void init(@NonNull Application application,
                     @NonNull ZegoDocsViewConfig config, @NonNull IZegoDocsViewInitListener listener) {
        // The preferred init path; the listener receives an error code from ZegoDocsViewConstants.
        mZegoDocsViewManagerImpl.init(application, config, listener);
    }

    /**
     * 获取当前 SDK 使用的版本号
     *
     * @return 版本号
     */
    public String getVersion() {
        return mZegoDocsViewManagerImpl.getVersion();
    }

    /**
     * 销毁 SDK
     */
    public void uninit() {
        mZegoDocsViewManagerImpl.uninit();
    }

    /**
     * 上传文档
     *
     * @param filePath 文件路径
     * @param fileType 类型
     * @param listener 上传回调
     * @return 上传文件的序列号
     */
    public int uploadFile(@NonNull String filePath, int fileType, @NonNull IZegoDocsViewUploadListener listener) {
        // The returned sequence number matches requestSeq in onUpload and is the value to pass to
        // cancelUploadFile.
        return mZegoDocsViewManagerImpl.uploadFile(filePath, fileType, listener);
    }

    /**
     * 上传自定义 H5 文件
     *
     * @param filePath 文件路径
     * @param callback H5 配置
     * @param listener 上传回调
     * @return 上传文件的序列号
     */
    public int uploadH5File(@NonNull String filePath, @NonNull ZegoDocsViewCustomH5Config callback, @NonNull IZegoDocsViewUploadListener listener) {
        // The H5 config supplies page count, size and thumbnails, which the upload cannot derive
        // from the file.
        return mZegoDocsViewManagerImpl.uploadH5File(filePath, callback, listener);
    }

    /**
     * 取消文件上传
     *
     * @param requestSeq 上传请求序列号（uploadFile 接口返回）
     * @param listener   取消上传回调
     */
    public void cancelUploadFile(int requestSeq, IZegoDocsViewCancelUploadListener listener) {
        mZegoDocsViewManagerImpl.cancelUploadFile(requestSeq, listener);
    }

    /**
     * 设置 docs 的定制配置
     *
     * @param key   配置的 key 值
     * @param value 配置 key 对应的 value 值
     * @return 设置是否成功
     */
    public boolean setCustomizedConfig(String key, String value) {
        return mZegoDocsViewManagerImpl.setCustomizedConfig(key, value);
    }

    /**
     * 获取 docs 已设置的定制配置
     *
     * @param key 配置的 key 值
     * @return 配置 key 对应的 value 值
     */
    public String getCustomizedConfig(String key) {
        return mZegoDocsViewManagerImpl.getCustomizedConfig(key);
    }

    /**
     * 检查文档是否已经被缓存至本地
     *
     * @param fileID   文件 ID
     * @param listener 回调
     */
    public void queryFileCached(@NonNull String fileID, @NonNull IZegoDocsViewQueryCachedListener listener) {
        mZegoDocsViewManagerImpl.queryFileCached(fileID, listener);
    }

    /**
     * 缓存文件，将传入的 fileID 对应的远端文件缓存至本地
     *
     * @param fileID   文件 ID
     * @param listener 缓存结果回调
     * @return 缓存请求的序列号
     */
    public int cacheFile(@NonNull String fileID, @NonNull IZegoDocsViewCacheListener listener) {
        // The returned sequence number matches requestSeq in onCache and is the value to pass to
        // cancelCacheFile.
        return mZegoDocsViewManagerImpl.cacheFile(fileID, listener);
    }

    /**
     * 取消文档的缓存操作
     *
     * @param requestSeq 缓存请求序列号
     * @param listener   取消缓存回调
     */
    public void cancelCacheFile(int requestSeq, IZegoDocsViewCancelCacheListener listener) {
        mZegoDocsViewManagerImpl.cancelCacheFile(requestSeq, listener);
    }

    /**
     * 获取已缓存文档使用的磁盘空间
     *
     * @return cache size
     */
    public long calculateCacheSize() {
        // Returns the disk space used by cached documents.
        return mZegoDocsViewManagerImpl.calculateCacheSize();
    }

    /**
     * 清空缓存文件夹。
     */
    public void clearCacheFolder() {
        // Clears the whole cache folder, unlike ZegoDocsView.clearCache, which acts on a single
        // view.
        mZegoDocsViewManagerImpl.clearCacheFolder();
    }
}
