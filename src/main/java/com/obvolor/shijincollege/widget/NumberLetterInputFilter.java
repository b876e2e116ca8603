package com.obvolor.shijincollege.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Allows only ASCII digits and letters; an insert with any other char is dropped as a whole.
 */
public class NumberLetterInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A deletion has start == end, skips the loop and is kept.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                // Rejects the whole insert, not just the bad char: pasting "ab-1" inserts nothing.
                return "";
            }
        }
        return null;
    }
}
