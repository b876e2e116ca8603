/*
 * Rejects a whole insertion if any inserted character is a space or a newline, so pasting "a b"
 * inserts nothing; returning null keeps the input as typed.
 */
package com.obvolor.shijincollege.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class NoSpaceOrReturnFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            if (source.charAt(i) == ' ' || source.charAt(i) == '\n') {
                return "";
            }
        }
        return null;
    }
}
