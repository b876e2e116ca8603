/*
 * Wraps one native whiteboard handle and turns each drawing or editing call into a call on
 * WhiteboardCanvasJNI, with that handle as the first argument. Every method just forwards its
 * arguments and adds no checks. Ranges, nulls and the order of calls, such as beginDraw before
 * endDraw or beginUpdate before endUpdate, are left to the native side.
 */
package com.zego.edu.whiteboard;

public final class ZegoWhiteboardCanvas {
    /**
     * Set once by the constructor and never changed. ZegoWhiteboard.getCanvas builds a new wrapper
     * on each call, so several wrappers may hold the same handle while sharing no Java state.
     */
    private long mWhiteboardId = 0;

    public ZegoWhiteboardCanvas(long handle) {
        this.mWhiteboardId = handle;
    }

    // 设置画面回调
    public void setCallback(IZegoWhiteboardCanvasCallback callback) {
        // The callback is passed without the handle, in the same static call that
        // ZegoWhiteboard.setCanvasCallback makes, so it is not tied to this canvas's handle.
        WhiteboardCanvasJNI.setCallback(callback);
    }

    // 撤销操作
    public void undo() {
        WhiteboardCanvasJNI.undo(mWhiteboardId);
    }

    // 重做操作
    public void redo() {
        WhiteboardCanvasJNI.redo(mWhiteboardId);
    }

    // 开始绘制
    public long beginDraw(final int type,
                          final int size,
                          final int color) {
        return WhiteboardCanvasJNI.beginDraw(mWhiteboardId, type, size, color);
    }

    // 结束绘制
    public void endDraw() {
        WhiteboardCanvasJNI.endDraw(mWhiteboardId);
    }

    public void beginUpdate() {
        WhiteboardCanvasJNI.beginUpdate(mWhiteboardId);
    }

    public void endUpdate() {
        WhiteboardCanvasJNI.endUpdate(mWhiteboardId);
    }

    // 绘制路径，通常用于连续绘制，比如 鼠标移动、触屏移动时调用
    public void drawPath(final int x, final int y) {
        WhiteboardCanvasJNI.drawPath(mWhiteboardId, x, y);
    }

    /* 增加图片到白板
    * url: URL链接
    * filePath: 本地文件路径
    * */
    public void addImage(final String url, final String filePath, final int width, final int height) {
        WhiteboardCanvasJNI.addImage(mWhiteboardId, url, filePath, width, height);
    }

    // 编辑图片的位置与大小
    public void editImage(final long id, final int x, final int y, final int width, final int height) {
        WhiteboardCanvasJNI.editImage(mWhiteboardId, id, x, y, width, height);
    }

    // 设置当前界面背景图
    public void setBackGround(String imageUrl, String image, final int fit) {
        // fit is passed as given; ZegoWhiteboard names the values 0 to 4 as the left, right,
        // bottom, top and center fit modes.
        WhiteboardCanvasJNI.setBackGround(mWhiteboardId, imageUrl, image, fit);
    }

    // 清除背景图
    public void cleanBackGround() {
        WhiteboardCanvasJNI.cleanBackGround(mWhiteboardId);
    }

    // 绘制文本
    public void drawText(final String text) {
        WhiteboardCanvasJNI.drawText(mWhiteboardId, text);
    }

    public void editText(final long id, final String text) {
        WhiteboardCanvasJNI.editText(mWhiteboardId, id, text);
    }

    // 绘制直线/矩形/椭圆
    public void drawLine(final int x, final int y) {
        WhiteboardCanvasJNI.drawLine(mWhiteboardId, x, y);
    }

    public void drawRect(final int x, final int y) {
        WhiteboardCanvasJNI.drawRect(mWhiteboardId, x, y);
    }

    public void drawEllipse(final int x, final int y) {
        WhiteboardCanvasJNI.drawEllipse(mWhiteboardId, x, y);
    }

    // 移动项
    public void moveItem(final long id, int x, int y) {
        WhiteboardCanvasJNI.moveItem(mWhiteboardId, id, x, y);
    }

    // 移动一系列项
    public void moveItems(ZegoWhiteboardMoveInfo[] moveInfos) {
        // The array goes to the native call as given, with no null or empty check; deleteItems
        // treats its ids the same way.
        WhiteboardCanvasJNI.moveItems(mWhiteboardId, moveInfos);
    }

    // 删除指定项
    public void deleteItem(long id) {
        WhiteboardCanvasJNI.deleteItem(mWhiteboardId, id);
    }

    // 删除一系列项
    public void deleteItems(long[] ids) {
        WhiteboardCanvasJNI.deleteItems(mWhiteboardId, ids);
    }

    // 清空白板
    public void clear() {
        WhiteboardCanvasJNI.clear(mWhiteboardId);
    }
}
