/*
 * Holds one document page's rectangle in a mutable RectF field, with a plain getter and setter.
 */
package im.zego.zegodocs.sdk.model;

import android.graphics.RectF;

/**
 * 文档页
 *
 */
public class ZegoDocsViewPage {

    /**
     * 原始大小。
     */
    private RectF rect;

    public RectF getRect() {
        // Null until setRect is called.
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }
}
