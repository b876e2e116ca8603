/*
 * Process-wide holder of the one CustomDialog currently shown, so any caller can dismiss it
 * without keeping its own reference.
 */
package com.obvolor.shijincollege.widget.customdialog;

/**
 * 描述：对话框管理类
 */

public class DialogManager {

    /**
     * The nested holder is loaded, and the instance built, only on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final DialogManager INSTANCE = new DialogManager();
    }

    public static DialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CustomDialog currentShowDialog;

    /**
     * 禁止外部创建对象
     */
    private DialogManager() {

    }

    public void dismissCurrentDialog() {
        if (null != currentShowDialog) {
            // The reference is cleared after dismissing, so a second call does nothing.
            currentShowDialog.dismiss();
            currentShowDialog = null;
        }
    }

    public void setCurrentShowDialog(CustomDialog dialog) {
        // Replaces the reference without dismissing whatever dialog was stored before.
        currentShowDialog = dialog;
    }

}
