// Stand-in for the Zego whiteboard SDK (not served by any registry): where one moved graphic goes.
package com.zego.edu.whiteboard;

import android.graphics.Point;

public final class ZegoWhiteboardMoveInfo {
    private long mGraphicId;
    private Point mPos;

    public void setGraphicId(long graphicId) {
        mGraphicId = graphicId;
    }

    public void setPos(Point pos) {
        mPos = pos;
    }
}
