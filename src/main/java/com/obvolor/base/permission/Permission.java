/*
 * Maps a group number to its Android permissions, to a preference key for its ask count, and to a
 * Chinese dialog title and message naming the group. The array lookups index by group, so a number
 * outside 0..8 throws ArrayIndexOutOfBoundsException.
 */
package com.obvolor.base.permission;

import android.Manifest;

/**
 * Permission groups 0..8; the group number is also the request code and the index into
 * R.array.permissions.
 */
public class Permission {

    /**
     * Row order is the group number, and NAMES must follow the same order, e.g. group 5 is storage
     * in both arrays.
     */
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA},
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            {Manifest.permission.RECORD_AUDIO},
            {Manifest.permission.READ_PHONE_STATE},
            {Manifest.permission.BODY_SENSORS},
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission.READ_CONTACTS},
            {Manifest.permission.READ_SMS},
            {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}
    };

    private static final String[] NAMES = {"相机", "位置", "麦克风", "电话", "传感器", "存储", "通讯录", "短信", "日历"};

    public static String[] getPermissions(int group) {
        return PERMISSIONS[group];
    }

    /**
     * Preference key holding how often the group has been asked for.
     */
    public static String getPreference(int group) {
        // Group 2 gives the key permissionStage2; no range check happens here.
        return "permissionStage" + group;
    }

    public static String getDialogTitle(int group) {
        return NAMES[group] + "权限未开启";
    }

    public static String getDialogString(int group) {
        return "请在系统设置中开启" + NAMES[group] + "权限，以便正常使用该功能";
    }
}
