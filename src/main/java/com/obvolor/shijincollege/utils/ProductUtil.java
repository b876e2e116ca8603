/*
 * Fixed product-variant flags: isWeiyihui returns true and the other two checks false, alongside
 * three variant string constants.
 */
package com.obvolor.shijincollege.utils;

public class ProductUtil {
    public static final String SHI_JIN = "a";
    public static final String SHANG_HAI = "shanghai";
    public static final String WEI_YI_HUI = "weiyihui";

    public static boolean isShiJin() {
        return false;
    }

    public static boolean isShangHai() {
        return false;
    }

    public static boolean isWeiyihui() {
        return true;
    }
}
