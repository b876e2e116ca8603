package com.obvolor.base.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class StringUtil {

    /**
     * GB2312 area-position codes where the level-1 characters of each pinyin initial begin; the
     * last entry ends the Z block.
     */
    private static final int[] GB_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * There is no I, U or V, since no pinyin syllable starts with them. Index i here pairs with
     * the block from GB_CODES[i] to GB_CODES[i + 1].
     */
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * Upper-case initial of the name: the letter itself, or the pinyin initial of a common Chinese
     * character; "#" for anything else.
     */
    public static String getFirstCharacter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char c = name.charAt(0);
        // Only ASCII letters are matched here. Accented Latin letters go on to the GB2312 step.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        // A character GB2312 cannot encode becomes a single replacement byte. Its length of 1 then
        // leads to "#".
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Digits, ASCII punctuation and spaces encode to one byte and also end in "#".
        if (bytes.length == 2) {
            // Each byte minus 160 gives area and position. For example, 0xB0 and 0xA1 give (176 -
            // 160) * 100 + (161 - 160) = 1601, the start of the "A" block.
            int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                // Codes below 1601 or from 5590 on match no block and fall through to "#".
                if (code >= GB_CODES[i] && code < GB_CODES[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    /**
     * Whether the name holds a character a folder name may not contain.
     */
    public static boolean isErrorFolderName(String name) {
        // matches() needs the whole text to match, hence ".*" on both sides. The set is \ / : * ?
        // " < > |. An empty name gives false.
        return name.matches(".*[\\\\/:*?\"<>|].*");
    }

    /**
     * Compares two texts, null counting as empty.
     */
    public static boolean isSame(String a, String b) {
        // isSame(null, "") is true, and isSame(null, null) is true.
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }
}
