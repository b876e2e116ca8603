// Stand-in for the Zego whiteboard SDK (not served by any registry): its native whiteboard layer, kept in
// memory; every call succeeds (0).
package com.zego.edu.whiteboard;

import java.util.HashMap;

final class WhiteboardJNI {
    private static String viewVersion = "";
    private static String cacheDirectory = "";
    private static IZegoWhiteboardCallback callback;
    private static final HashMap<Long, String> h5Extras = new HashMap<>();
    private static final HashMap<Long, ZegoWhiteboardScale> scales = new HashMap<>();
    private static int taskId;

    static void init() {
    }

    static void unInit() {
        callback = null;
        h5Extras.clear();
        scales.clear();
    }

    static void setWhiteboardViewVersion(String version) {
        viewVersion = version;
    }

    static int checkWhiteboardViewVersion(String version) {
        return 0;
    }

    static String getWhiteboardVersion() {
        return viewVersion;
    }

    static void setCallback(IZegoWhiteboardCallback cb) {
        callback = cb;
    }

    static int resize(long handle, int width, int height) {
        return 0;
    }

    static int setViewportSize(long handle, int width, int height) {
        return 0;
    }

    static int create(ZegoWhiteboardModel model, boolean isView, int width, int height) {
        return 0;
    }

    static int destroy(long handle) {
        h5Extras.remove(handle);
        scales.remove(handle);
        return 0;
    }

    static int getList() {
        return 0;
    }

    static int addOperator(long handle, String operatorId, int permission) {
        return 0;
    }

    static int removeOperator(long handle, String operatorId) {
        return 0;
    }

    static int setOperatorPermissions(long handle, String operatorId, int permission) {
        return 0;
    }

    static int setContent(long handle, String content) {
        return 0;
    }

    static int setExtra(long handle, String extra) {
        return 0;
    }

    static int appendH5Extra(long handle, String h5Extra) {
        h5Extras.put(handle, h5Extra);
        return 0;
    }

    static String getH5Extra(long handle) {
        return h5Extras.get(handle);
    }

    static ZegoWhiteboardScale getScaleFactor(long handle) {
        return scales.containsKey(handle) ? scales.get(handle) : new ZegoWhiteboardScale();
    }

    static int scaleCanvas(long handle, ZegoWhiteboardScale scale) {
        scales.put(handle, scale);
        return 0;
    }

    static int scrollCanvas(long handle, float horizontalScroll, float verticalScroll, int movingDirectionFlags) {
        return 0;
    }

    static void loadCurrentGraphics(long handle, float horizontalPos, float verticalPos) {
    }

    static int setCacheDirectory(String directory) {
        cacheDirectory = directory;
        return 0;
    }

    static String getCacheDirectory() {
        return cacheDirectory;
    }

    static void clearCache() {
    }

    static int uploadFile(String filePath) {
        return ++taskId;
    }

    static int downloadFile(String fileUrl, String filePath, int type) {
        return ++taskId;
    }

    static void cancelUploadFile(int fileTaskId) {
    }

    static void cancelDownloadFile(int fileTaskId) {
    }

    static boolean canOperateGraphic(int graphic, long handle, String operatorId) {
        return true;
    }

    static boolean canOperateWhiteboard(int permission) {
        return true;
    }
}
