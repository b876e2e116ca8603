/*
 * Accepts an insertion only when every inserted character is a digit. A single non-digit, as in
 * pasting "12a", discards the whole insertion. Deletions pass, because the loop sees no
 * characters.
 */
package com.obvolor.shijincollege.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            String str = String.valueOf(source.charAt(i));
            if (!str.matches("\\d+")) {
                return "";
            }
        }
        return null;
    }
}
