/*
 * Collects the settings for a whiteboard: name, aspect ratio, mode, content, extra data and a list
 * of operators with permission bits. ZegoWhiteboard.createModel builds it from a mode, and
 * ZegoWhiteboard.create hands it to the native layer. Operators are kept in insertion order, with
 * at most one entry per id, compared without regard to case. Scroll, scale, offset, PPT step and
 * creation time have getters only.
 */
package com.zego.edu.whiteboard;

import java.util.ArrayList;

public final class ZegoWhiteboardModel {

    /// 白板id
    public long id() { return mId; }
    private long mId = 0;

    /// 白板名称
    public String name() { return mName; }
    public void setName(String name) { mName = name; }
    private String mName;

    /// 宽高比
    public int aspectRatioWidth() { return mAspectRatioWidth; }
    public int aspectRatioHeight() { return mAspectRatioHeight; }
    public void setAspectRatio(int width,  int height) {
        mAspectRatioWidth = width;
        mAspectRatioHeight = height;
    }
    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    /// 白板模式
    private int mMode;

    /**
     * 白板模型
     * */
    public ZegoWhiteboardModel(final int mode) {
        // mode has no getter; ZegoWhiteboard defines 1 as full update, 2 as real time and 3 as
        // single operator.
        mMode = mode;
    }

    public class WhiteboardOperator {
        public WhiteboardOperator(final String uid, final int permission) {
            mId = uid;
            mPermissions = permission;
        }

        public String id() { return mId; }
        private String mId;

        public int permissions() { return mPermissions; }
        private int mPermissions = 0;
    }

    /// 操作人员的权限
    public int operatorCount() { return mOperators.size(); }
    /**
     * Any exception from the list lookup is swallowed, so an index outside 0 to operatorCount()-1
     * yields null. With two operators, operatorAt(2) and operatorAt(-1) both return null.
     */
    public WhiteboardOperator operatorAt(int index) {
        WhiteboardOperator operator = null;
        try { operator = mOperators.get(index); } catch (Exception e) {}
        return operator;
    }

    /**
     * An existing entry whose id matches ignoring case gets its permissions replaced, so "Teacher"
     * and "teacher" share one entry; otherwise a new operator is appended. Permissions are bit
     * sets: kZegoWhiteboardPermissionGeneral 0x1280 is draw 0x1000 plus scroll 0x0200 plus aspect
     * ratio 0x0080.
     */
    public void setOperator(final String id, final int permissions) {
        for (WhiteboardOperator operator: mOperators) {
            if (operator.id().equalsIgnoreCase(id)) {
                operator.mPermissions = permissions;
                return;
            }
        }

        mOperators.add(new WhiteboardOperator(id, permissions));
    }

    private ArrayList<WhiteboardOperator> mOperators = new ArrayList<WhiteboardOperator>();

    /// 当前画布横向滚动百分比
    public float canvasHorizontalScrollPercent() { return mCanvasHorizontalScrollPercent; }
    /**
     * Nothing in the class assigns this field or the view-state fields after it beyond their
     * initializers, and mId is likewise never set here.
     */
    private float mCanvasHorizontalScrollPercent = 0.0f;

    /// 当前画布纵向滚动百分比
    public float canvasVerticalScrollPercent() { return mCanvasVerticalScrollPercent; }
    private float mCanvasVerticalScrollPercent = 0.0f;

    /// 画布缩放系数
    public float canvasScaleFactor() { return mCanvasScaleFactor; }
    private float mCanvasScaleFactor = 0.0f;

    /// X轴偏移量
    public float canvasXOffSetPercent() { return mCanvasXOffsetPercent; }
    private float mCanvasXOffsetPercent = 0.0f;

    /// y轴偏移量
    public float canvasYOffSetPercent() { return mCanvasYOffsetPercent; }
    private float mCanvasYOffsetPercent = 0.0f;

    /// ppt 步骤
    public int pptStep() { return mPPTStep; }
    private int mPPTStep = 0;

    /// 创建白板的时间戳
    public long createTime() { return mCreateTime; }
    private long mCreateTime = 0;

    /// 白板的内容
    public String content() { return mContent; }

    /// 设置白板的内容
    public void setContent(String content) {
        this.mContent = content;
    }
    private String mContent;

    /// 白板的附加内容
    public String extra() { return mExtra; }

    /// 设置白板的附加内容
    public void setExtra(String extra) {
        this.mExtra = extra;
    }
    private String mExtra;

    /// h5端的操作指令
    public String h5Extra() { return mH5Extra; }
    /// 设置h5端的操作指令
    public void appendH5Extra(String h5Extra) {
        this.mH5Extra = h5Extra;
    }
    private String mH5Extra;
}
