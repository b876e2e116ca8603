package com.obvolor.shijincollege.utils;

/**
 * Lazy singleton whose token checks always report valid and whose fetch methods do nothing.
 */
public class QiNiuUtil {
    private static QiNiuUtil instance;

    private QiNiuUtil() {
    }

    public static QiNiuUtil getInstance() {
        // Double-checked locking on the class; instance is not volatile.
        if (instance == null) {
            synchronized (QiNiuUtil.class) {
                if (instance == null) {
                    instance = new QiNiuUtil();
                }
            }
        }
        return instance;
    }

    public boolean checkQiNiuToken(boolean fromService) {
        return true;
    }

    public boolean checkQiNiuPanToken() {
        return true;
    }

    public void getQiNiuToken() {
    }

    public void getPanQiNiuToken() {
    }
}
