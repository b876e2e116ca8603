package com.zego.edu.whiteboard;

public final class ZegoWhiteboard {

    /// 白板模式
    public static final int kZegoWhiteboardModeFullUpdate = 0x01;
    /**
     * Modes are plain numbers, not bit flags; 0x03 is its own mode and not RealTime combined with
     * FullUpdate.
     */
    public static final int kZegoWhiteboardModeRealTime = 0x02;
    public static final int kZegoWhiteboardModeSingleOperator = 0x03;

    /// 图形，定义为数值相互间不重合，以便可以通过与操作同时判定同时满足多个模型
    public static final int kZegoWhiteboardGraphicNone                  = 0x0000;
    /**
     * Each graphic flag is a distinct bit, so several can be OR-ed into one value, for example
     * Line|Rect = 0x000C, and tested together with canOperateGraphic.
     */
    public static final int kZegoWhiteboardGraphicPath                  = 0x0001;
    public static final int kZegoWhiteboardGraphicText                  = 0x0002;
    public static final int kZegoWhiteboardGraphicLine                  = 0x0004;
    public static final int kZegoWhiteboardGraphicRect                  = 0x0008;
    public static final int kZegoWhiteboardGraphicEllipse               = 0x0010;
    public static final int kZegoWhiteboardGraphicLaser                 = 0x0080;
    public static final int kZegoWhiteboardGraphicImage                 = 0x0100;
    public static final int kZegoWhiteboardGraphicBackGround            = 0x0200;

    /// 图形大小定义
    public static final int kZegoWhiteboardGraphicFontLevel1            = 16;   ///< (字体)
    public static final int kZegoWhiteboardGraphicFontLevel2            = 24;   ///< (字体)
    public static final int kZegoWhiteboardGraphicFontLevel3            = 36;   ///< (字体)
    public static final int kZegoWhiteboardGraphicFontLevel4            = 48;   ///< (字体)

    public static final int kZegoWhiteboardGraphicSizeLevel1            = 2;    ///< (画笔)
    public static final int kZegoWhiteboardGraphicSizeLevel2            = 4;    ///< (画笔)
    public static final int kZegoWhiteboardGraphicSizeLevel3            = 10;   ///< (画笔)
    public static final int kZegoWhiteboardGraphicSizeLevel4            = 20;   ///< (画笔)

    /// 操作权限定义，定义为数值相互间不重合，以便可以通过与操作同时判定同时满足多个模型
    public static final int kZegoWhiteboardPermissionNone                  = 0x0000;
    /**
     * Each permission flag is a distinct bit; combine them with OR when passing a permission to
     * addOperator or setOperatorPermissions.
     */
    public static final int kZegoWhiteboardPermissionChangeOperator        = 0x0001;
    public static final int kZegoWhiteboardPermissionScrollCanvas          = 0x0200;   ///< 滚动画布
    public static final int kZegoWhiteboardPermissionChangeAspectRatio     = 0x0080;
    public static final int kZegoWhiteboardPermissionDraw                  = 0x1000;
    public static final int kZegoWhiteboardPermissionImage                 = 0x2000;

    /**
     * 0x1280 is the bitwise OR of ScrollCanvas (0x0200), ChangeAspectRatio (0x0080) and Draw
     * (0x1000), so it grants those three and leaves out ChangeOperator and Image.
     */
    public static final int kZegoWhiteboardPermissionGeneral               = 0x1280;

    ///< 所有权限(含管理)
    public static final int kZegoWhiteboardPermissionAll                   = -1;

    // 画面适应模式
    public static final int kZegoWhiteboardViewImageFitModeLeft = 0;
    public static final int kZegoWhiteboardViewImageFitModeRight = 1;
    public static final int kZegoWhiteboardViewImageFitModeBottom = 2;
    public static final int kZegoWhiteboardViewImageFitModeTop = 3;
    public static final int kZegoWhiteboardViewImageFitModeCenter = 4;

    // 滚动模式，定义为数值相互间不重合，以便可以通过与操作同时判定同时满足多个模型
    public static final int kZegoWhiteboardCanvasScrollDirectionHorizontal = 0x01;
    public static final int kZegoWhiteboardCanvasScrollDirectionVertical = 0x02;


    /**
     * Created lazily with no locking, so two threads calling getInstance for the first time may
     * each build an instance; the class holds no per-instance state, so either copy behaves the
     * same.
     */
    private static ZegoWhiteboard sInstance = null;
    /**
     * One settings object is shared by the whole process and returned by every getSettings call,
     * so changes made through it are seen everywhere.
     */
    private static final ZegoWhiteboardSettings sWhiteboardSettings
            = new ZegoWhiteboardSettings();

    private ZegoWhiteboard() {

    }

    /**
     * Returns the same object on every call after the first.
     */
    public static ZegoWhiteboard getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoWhiteboard();
        }

        return sInstance;
    }

    /**
     * Static, so it can and should run before getInstance; unInit is the matching teardown.
     */
    public static void init() {
        WhiteboardJNI.init();
    }

    /**
     * 设置whiteboardView版本
     *
     * @param version 版本
     */
    public static void setWhiteboardViewVersion(String version) {
        WhiteboardJNI.setWhiteboardViewVersion(version);
    }

    public static int checkWhiteboardViewVersion(String version) {
        return WhiteboardJNI.checkWhiteboardViewVersion(version);
    }

    /**
     * 获取白板版本号
     */
    public static String getWhiteboardVersion() {
        return WhiteboardJNI.getWhiteboardVersion();
    }

    /**
     * 设置回调对象，以监听回调
     *
     * @param callback 白板功能回调
     */
    public void setCallback(IZegoWhiteboardCallback callback) {
        WhiteboardJNI.setCallback(callback);
    }

    /**
     * 设置回调对象，以监听回调
     *
     * @param callback 白板画面回调
     */
    public void setCanvasCallback(IZegoWhiteboardCanvasCallback callback) {
        // This callback is process-wide and is the same one set by
        // ZegoWhiteboardCanvas.setCallback, so whichever is called last replaces the other.
        WhiteboardCanvasJNI.setCallback(callback);
    }

    public static void unInit() {
        WhiteboardJNI.unInit();
    }

    public ZegoWhiteboardSettings getSettings() {
        return sWhiteboardSettings;
    }

    /**
     * Each call wraps the handle in a new lightweight object; no lookup or check is made on the
     * handle here.
     */
    public ZegoWhiteboardCanvas getCanvas(long canvasHandle) {
        return new ZegoWhiteboardCanvas(canvasHandle);
    }

    /**
     * 创建白板模板的配置信息数据对象
     *
     * @param model 模式
     * @return 模型数据对象
     */
    public ZegoWhiteboardModel createModel(final int model) {
        // Only fills a local data object; nothing is created on the native side until create is
        // called with it.
        return new ZegoWhiteboardModel(model);
    }

    /**
     * 调整白板画布大小
     *
     * @param whiteboardHandle 白板控制句柄
     * @param width            宽度
     * @param height           高度
     * @return 错误码
     */
    public int resize(long whiteboardHandle, final int width, final int height) {
        return WhiteboardJNI.resize(whiteboardHandle, width, height);
    }

    /**
     * 设置白板显示窗口尺寸，更新视图像素大小
     *
     * @param whiteboardHandle 白板控制句柄
     * @param width            view width
     * @param height           view height
     * @return 错误码
     */
    public int setViewportSize(long whiteboardHandle, int width, int height) {
        return WhiteboardJNI.setViewportSize(whiteboardHandle, width, height);
    }

    /**
     * 创建白板
     *
     * @param model  白板模型
     * @param isView 是否只是观察
     * @param width  宽度
     * @param height 高度
     * @return 错误码
     */
    public int create(final ZegoWhiteboardModel model, boolean isView, int width, int height) {
        // Returns an error code rather than a handle; the board's handle has to come from
        // elsewhere.
        return WhiteboardJNI.create(model, isView, width, height);
    }

    /**
     * 销毁白板
     *
     * @param whiteboardHandle 白板控制句柄
     * @return 错误码
     */
    public int destroy(long whiteboardHandle) {
        return WhiteboardJNI.destroy(whiteboardHandle);
    }

    /**
     * 获取当前存在的白板列表
     *
     * @return 错误码
     */
    public int getList() {
        return WhiteboardJNI.getList();
    }

    /**
     * 添加白板的操作员
     *
     * @param whiteboardHandle 白板控制句柄
     * @param operatorId       用户id
     * @param permission       权限
     * @return 错误码
     */
    public int addOperator(long whiteboardHandle, String operatorId, int permission) {
        return WhiteboardJNI.addOperator(whiteboardHandle, operatorId, permission);
    }

    /**
     * 移除白板的操作员
     *
     * @param whiteboardHandle 白板控制句柄
     * @param operatorId       用户id
     * @return 错误码
     */
    public int removeOperator(long whiteboardHandle, String operatorId) {
        return WhiteboardJNI.removeOperator(whiteboardHandle, operatorId);
    }

    /**
     * 设置操作员权限
     *
     * @param whiteboardHandle 白板控制句柄
     * @param operatorId       用户id
     * @param permission       权限
     * @return 错误码
     */
    public int setOperatorPermissions(long whiteboardHandle, String operatorId, int permission) {
        return WhiteboardJNI.setOperatorPermissions(whiteboardHandle, operatorId, permission);
    }

    /**
     * 设置白板内容
     *
     * @param whiteboardHandle 白板句柄
     * @param content          用于还原当前白板内容与状态的文本内容
     * @return error
     */
    public int setContent(long whiteboardHandle, String content) {
        return WhiteboardJNI.setContent(whiteboardHandle, content);
    }

    /**
     * 设置白板附加字符串数据
     *
     * @param whiteboardHandle 白板句柄
     * @param extra            内容
     * @return error
     */
    public int setExtra(long whiteboardHandle, String extra) {
        return WhiteboardJNI.setExtra(whiteboardHandle, extra);
    }

    /**
     * 追加网页端的PPT操作指令
     *
     * @param whiteboardHandle 白板句柄
     * @param h5Extra          网页的操作指令
     * @return 错误码
     */
    public int appendH5Extra(long whiteboardHandle, final String h5Extra) {
        return WhiteboardJNI.appendH5Extra(whiteboardHandle, h5Extra);
    }

    /**
     * 获取PPT/H5指令
     *
     * @param whiteboardHandle 白板句柄
     * @return h5Extra
     */
    public String getH5Extra(long whiteboardHandle) {
        return WhiteboardJNI.getH5Extra(whiteboardHandle);
    }

    /**
     * 获取画布缩放因子
     *
     * @param whiteboardHandle 白板句柄
     * @return 缩放因子
     */
    public ZegoWhiteboardScale getScaleFactor(long whiteboardHandle) {
        return WhiteboardJNI.getScaleFactor(whiteboardHandle);
    }

    /**
     * 拖动白板
     *
     * @param whiteboardHandle     白板句柄
     * @param horizontalScroll     横向滚动
     * @param verticalScroll       纵向滚动
     * @param movingDirectionFlags 滚动方向标志
     * @return 错误码
     */
    public int scrollCanvas(long whiteboardHandle, float horizontalScroll, float verticalScroll, int movingDirectionFlags) {
        return WhiteboardJNI.scrollCanvas(whiteboardHandle, horizontalScroll, verticalScroll, movingDirectionFlags);
    }

    /**
     * 加载指定位置的当前图形
     *
     * @param whiteboardHandle 白板句柄
     * @param horizontalPos    横向位置
     * @param verticalPos      纵向位置
     */
    public void loadCurrentGraphics(long whiteboardHandle, float horizontalPos, float verticalPos) {
        WhiteboardJNI.loadCurrentGraphics(whiteboardHandle, horizontalPos, verticalPos);
    }

    /**
     * 设置画布缩放因子
     *
     * @param whiteboardHandle 白板句柄
     * @param scaleFactor      缩放因子
     * @return 错误码
     */
    public int scaleCanvas(long whiteboardHandle, ZegoWhiteboardScale scaleFactor) {
        return WhiteboardJNI.scaleCanvas(whiteboardHandle, scaleFactor);
    }

    /**
     * 设置离线缓存地址
     * 设置PPT/H5/图片等的离线缓存目录
     *
     * @param directory 缓存目录
     */
    public int setCacheDirectory(String directory) {
        return WhiteboardJNI.setCacheDirectory(directory);
    }


    /**
     * @return 缓存目录
     */
    public String getCacheDirectory() {
        return WhiteboardJNI.getCacheDirectory();
    }

    /**
     * 清离线缓存
     * 清空PPT/H5/图片等的离线缓存
     */
    public void clearCache() {
        WhiteboardJNI.clearCache();
    }

    public int uploadFile(final String filePath) {
        return WhiteboardJNI.uploadFile(filePath);
    }

    /**
     * The returned int is the task id that cancelDownloadFile takes; uploadFile works the same way
     * with cancelUploadFile.
     */
    public int downloadFile(final String fileUrl, final String filePath, int type) {
        return WhiteboardJNI.downloadFile(fileUrl, filePath, type);
    }

    public void cancelUploadFile(int fileTaskId) {
        WhiteboardJNI.cancelUploadFile(fileTaskId);
    }

    public void cancelDownloadFile(int fileTaskId) {
        WhiteboardJNI.cancelDownloadFile(fileTaskId);
    }

    /**
     * 判定是否有足够的权限对本白板中指定图形执行特定操作
     *
     * @param graphic          图形(定义在Graphic中，可用逻辑操作一次查询多种图形权限）
     * @param whiteboardHandle 白板句柄
     * @param operatorId       用户id
     * @return 是否有操作的权限
     */
    public boolean canOperateGraphic(int graphic, long whiteboardHandle, String operatorId) {
        // graphic may be several graphic flags OR-ed together to check more than one kind in one
        // call.
        return WhiteboardJNI.canOperateGraphic(graphic, whiteboardHandle, operatorId);
    }

    /**
     * 判定是否有足够的权限对本白板执行特定操作
     *
     * @param permission 权限(定义在Permission中)
     * @return 是否有操作的权限
     */
    public boolean canOperateWhiteboard(int permission) {
        // Takes no handle or operator id, so the check runs against whatever context the native
        // layer holds.
        return WhiteboardJNI.canOperateWhiteboard(permission);
    }
}
