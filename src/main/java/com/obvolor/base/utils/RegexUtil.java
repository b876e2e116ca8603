package com.obvolor.base.utils;

public class RegexUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String phone) {
        // The whole string must match, so spaces or a +86 prefix fail.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6 to 16 letters and digits with at least one of each.
     */
    public static boolean isPassword(String password) {
        // The lookaheads reject all-digit and all-letter strings; any other character fails the
        // match.
        return password != null && password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }

    /**
     * 18-character resident ID number with a valid birth date part; the last character may be X.
     */
    public static boolean isSFZ(String number) {
        // Checks the format only: years 18xx to 20xx, and days up to 31 in any month.
        return number != null && number.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    }

    /**
     * Chinese name of 2 to 15 characters, the middle dot allowed.
     */
    public static boolean verifyName(String name) {
        // The range covers the basic CJK block only.
        return name != null && name.matches("^[\\u4e00-\\u9fa5·]{2,15}$");
    }
}
