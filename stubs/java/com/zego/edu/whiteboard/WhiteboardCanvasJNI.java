// Stand-in for the Zego whiteboard SDK (not served by any registry): its native drawing layer. Drawing
// has no device here, so the calls only hand out item ids.
package com.zego.edu.whiteboard;

final class WhiteboardCanvasJNI {
    private static IZegoWhiteboardCanvasCallback callback;
    private static long itemId;

    static void setCallback(IZegoWhiteboardCanvasCallback cb) {
        callback = cb;
    }

    static void undo(long handle) {
    }

    static void redo(long handle) {
    }

    static long beginDraw(long handle, int type, int size, int color) {
        return ++itemId;
    }

    static void endDraw(long handle) {
    }

    static void beginUpdate(long handle) {
    }

    static void endUpdate(long handle) {
    }

    static void drawPath(long handle, int x, int y) {
    }

    static void addImage(long handle, String url, String filePath, int width, int height) {
    }

    static void editImage(long handle, long id, int x, int y, int width, int height) {
    }

    static void setBackGround(long handle, String imageUrl, String image, int fit) {
    }

    static void cleanBackGround(long handle) {
    }

    static void drawText(long handle, String text) {
    }

    static void editText(long handle, long id, String text) {
    }

    static void drawLine(long handle, int x, int y) {
    }

    static void drawRect(long handle, int x, int y) {
    }

    static void drawEllipse(long handle, int x, int y) {
    }

    static void moveItem(long handle, long id, int x, int y) {
    }

    static void moveItems(long handle, ZegoWhiteboardMoveInfo[] moveInfos) {
    }

    static void deleteItem(long handle, long id) {
    }

    static void deleteItems(long handle, long[] ids) {
    }

    static void clear(long handle) {
    }
}
