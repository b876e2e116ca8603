/*
 * Holds the attributes of one whiteboard graphic behind read-only getters. Nothing in the class
 * assigns its fields, so an instance built from Java keeps the values 0, false and null.
 */
package com.zego.edu.whiteboard;

import android.graphics.Point;

public final class ZegoWhiteboardGraphicProperties {
    /// 大小：画笔为画笔粗细，文本为字号
    public int size() { return mSize; }
    private int mSize;

    /// 位置
    public Point pos() { return mPos; }
    /**
     * pos returns the stored Point itself, not a copy, so changing the returned object changes
     * this instance.
     */
    private Point mPos;

    /// 颜色
    public int color() { return mColor; }
    private int mColor;

    /// zOrder
    public long zOrder() { return mZOrder; }
    private long mZOrder;

    /// 操作者用户id
    public String operatorId() { return mOperatorId; }
    private String mOperatorId;

    /// 操作者用户名，用于界面显示
    public String operatorName() { return mOperatorName; }
    private String mOperatorName;

    /// 是否粗体，对于文字
    public boolean bold() { return mBold; }
    private boolean mBold;

    /// 是否斜体，对于文字
    public boolean italic() { return mItalic; }
    private boolean mItalic;

    /// 是否已结束绘制
    public boolean isEndDraw() { return mIsEndDraw; }
    private boolean mIsEndDraw;

    /// 超时时间
    public long timeout() { return mTimeout; }
    private long mTimeout;

    /// 创建者用户id
    public String creatorId() { return mCreatorId; }
    private String mCreatorId;

    /// 描边
    public boolean stroke() { return mStroke; }
    private boolean mStroke;

}
