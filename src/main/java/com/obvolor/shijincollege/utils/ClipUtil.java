/*
 * Copies the given text to the system clipboard as plain text under the label "Label", replacing
 * whatever clip was there before.
 */
package com.obvolor.shijincollege.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板相关
 */
public class ClipUtil {
    public static void saveClip(Context context, String str){
        // 获取剪切板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建剪切板对象
        ClipData mClipData = ClipData.newPlainText("Label", str);
        // 把剪切板对象存放在剪切板管理器中
        cm.setPrimaryClip(mClipData);
    }
}
