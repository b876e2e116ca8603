/*
 * Plain holder for one emoji-panel entry. The constructor sets the keyword, image name and
 * resource flag, while the delete-button flag and the Drawable stay at false and null until their
 * setters are called.
 */
package com.obvolor.shijincollege.net.bean;

import android.graphics.drawable.Drawable;

public class EmojiBean {


    private String chinese_name;//匹配关键字
    private String file_name;//drawable对应的图片名字
    private boolean isAsset = false;//是否有资源
    private boolean isDelete = false;//是否是删除按钮

    /**
     * Stays null until setDrawable is called; nothing in this class loads it from file_name.
     */
    private Drawable drawable;

    public EmojiBean(String chinese_name, String file_name, boolean isAsset) {
        this.chinese_name = chinese_name;
        this.file_name = file_name;
        this.isAsset = isAsset;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public boolean isAsset() {
        return isAsset;
    }

    public void setAsset(boolean asset) {
        isAsset = asset;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
