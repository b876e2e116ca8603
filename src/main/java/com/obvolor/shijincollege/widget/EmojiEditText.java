/*
 * Edit text that intercepts the context-menu paste: it reads the clipboard text itself, passes it
 * through CommentEmojiUtil.formatEmojiString and puts the result at the cursor. Every other menu
 * action, and any paste that throws, falls through to the standard handling.
 */
package com.obvolor.shijincollege.widget;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvolor.shijincollege.utils.CommentEmojiUtil;

/**
 * @name EmojiEditText
 * @descraption 表情输入框
 */
public class EmojiEditText extends AppCompatEditText {
    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            // 获取剪切板管理器
            if (id == android.R.id.paste) {
                // API 11 and newer use android.content.ClipboardManager, and older devices use the
                // text-package manager; both branches share the same insertion steps.
                if (Build.VERSION.SDK_INT >= 11) {
                    // 在API11才能使用文字剪切版管理
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    CharSequence text = clipboard.getText();
                    Editable edit = getEditableText();
                    int start = getSelectionStart();
                    // A cursor inside the text inserts at that index. A cursor at the end (start
                    // equal to length) or no selection (-1) appends instead; for length 5 and
                    // start 5, that is the same place an insert would use.
                    if (start >= 0 && start < edit.length()) {
                        edit.insert(start, CommentEmojiUtil.formatEmojiString(text.toString()));
                    } else {
                        edit.append(CommentEmojiUtil.formatEmojiString(text.toString()));
                    }
                } else {
                    // 低版本时，必须使用的API
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    CharSequence text = clipboardManager.getText();
                    Editable edit = getEditableText();
                    int start = getSelectionStart();
                    if (start >= 0 && start < edit.length()) {
                        edit.insert(start, CommentEmojiUtil.formatEmojiString(text.toString()));
                    } else {
                        edit.append(CommentEmojiUtil.formatEmojiString(text.toString()));
                    }
                }
                // Returning here skips super, so the raw clipboard text is not pasted as well.
                return true;
            }
        } catch (Exception e) {
            // A clipboard with no text can give null, and toString then throws. The exception is
            // logged, and the default paste below runs instead.
            e.printStackTrace();
        }
        return super.onTextContextMenuItem(id);
    }
}
