/*
 * Runs the runtime-permission flow on top of PermissionHelper and a per-permission stage stored in
 * AppPreferences. The first time a missing permission is checked, the stage goes from 0 to 1, a
 * notice view with id layout_noti is shown if the screen has one, and the system request starts.
 * On any later check while it is still missing, the stage becomes 2, the notice is hidden and a
 * dialog offers the system settings page. checkPermissionByAdmin skips the stage and decides from
 * PermissionHelper's result alone, and checkFloatPermission tests the overlay permission by
 * Android version.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvolor.base.permission.Permission;
import com.obvolor.base.permission.PermissionHelper;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import java.lang.reflect.Field;

public class PermissionUtil {

    public static void checkPermission(Activity activity,
                                       int permission,
                                       final PermissionHelper.PermissionGrant mPermissionGrant, String tip) {
        //若已有权限则直接获取
        if (PermissionHelper.getPermission(activity, permission) == 1) {
            // A getPermission result of 1 means granted; the callback runs at once and the stage
            // is left as it was.
            mPermissionGrant.onPermissionGranted(permission);
            //没有权限则进行授权申请
        } else {
            // Nothing here resets the stage to 0, so after the first request every later missing
            // check lands in the settings dialog branch.
            int permissionStage = AppPreferences.getInstance().getInt(Permission.getPreference(permission), 0);
            //第一次请求权限或者没有勾选 "禁止后不再询问" 选项时执行
            if (permissionStage == 0) {
                // The stage is saved before the request starts, so this permission counts as asked
                // from then on.
                AppPreferences.getInstance().setInt(Permission.getPreference(permission), 1);
                View globalLayoutNoti1 = activity.findViewById(R.id.layout_noti);
                if (globalLayoutNoti1 != null) {
                    globalLayoutNoti1.setVisibility(View.VISIBLE);
                }
                PermissionHelper.requestGroupPermission(activity, permission, mPermissionGrant);
                //勾选了 "禁止后不再询问" 选项，提示用户需要权限，并引导用户到应用权限设置页手动打开
            } else {
                AppPreferences.getInstance().setInt(Permission.getPreference(permission), 2);

                View globalLayoutNoti = activity.findViewById(R.id.layout_noti);
                if (globalLayoutNoti != null) {
                    globalLayoutNoti.setVisibility(View.GONE);
                }

                CustomDialog customDialog = new CustomDialog(activity);
                customDialog.setTitle(Permission.getDialogTitle(permission));
                customDialog.setMessage(Permission.getDialogString(permission));
                customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
                customDialog.setConfirmText(R.string.custom_dialog_btn_set);
                customDialog.setCancelText(R.string.custom_dialog_btn_cancel);
                customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm only opens the settings page and calls neither callback, so the
                        // result has to be checked again later; cancel reports
                        // onPermissionNotGranted.
                        customDialog.dismiss();
                        PermissionHelper.goSystemPermissionSetting(activity);
                    }
                });
                customDialog.setCancelClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        mPermissionGrant.onPermissionNotGranted(permission);
                    }
                });
                customDialog.show();

            }
        }
    }

    /**
     * Same flow for a Fragment. fragment.getView() is dereferenced in both branches, so this may
     * be called only while the fragment's view exists.
     */
    public static void checkPermission(Fragment fragment ,
                                       int permission,
                                       final PermissionHelper.PermissionGrant mPermissionGrant) {
        //若已有权限则直接获取
        if (PermissionHelper.getPermission(fragment.getContext(), permission) == 1) {
            mPermissionGrant.onPermissionGranted(permission);
            return;
        }
        //没有权限则进行授权申请
        int permissionStage = AppPreferences.getInstance().getInt(Permission.getPreference(permission), 0);
        //第一次请求权限或者没有勾选 "禁止后不再询问" 选项时执行
        if (permissionStage == 0) {
            AppPreferences.getInstance().setInt(Permission.getPreference(permission), 1);
            View globalLayoutNoti1 = fragment.getView().findViewById(R.id.layout_noti);
            if (globalLayoutNoti1 != null) {
                globalLayoutNoti1.setVisibility(View.VISIBLE);
            }
            PermissionHelper.requestGroupPermission(fragment, permission, mPermissionGrant);
            //勾选了 "禁止后不再询问" 选项，提示用户需要权限，并引导用户到应用权限设置页手动打开
        } else {
            AppPreferences.getInstance().setInt(Permission.getPreference(permission), 2);

            View globalLayoutNoti = fragment.getView().findViewById(R.id.layout_noti);
            if (globalLayoutNoti != null) {
                globalLayoutNoti.setVisibility(View.GONE);
            }

            CustomDialog customDialog = new CustomDialog(fragment.getActivity());
            customDialog.setTitle(Permission.getDialogTitle(permission));
            customDialog.setMessage(Permission.getDialogString(permission));
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
            customDialog.setConfirmText(R.string.custom_dialog_btn_set);
            customDialog.setCancelText(R.string.custom_dialog_btn_cancel);
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                    PermissionHelper.goSystemPermissionSetting(fragment.getActivity());
                }
            });
            customDialog.setCancelClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                    mPermissionGrant.onPermissionNotGranted(permission);
                }
            });
            customDialog.show();

        }
    }

    //已有权限直接回调，可申请则申请，否则跳转到系统权限设置页面手动授权
    public static void checkPermissionByAdmin(Activity activity,
                                              int permission,
                                              final PermissionHelper.PermissionGrant mPermissionGrant) {
        //若已有权限则直接获取
        int pmValue = PermissionHelper.getPermission(activity, permission);
        // PermissionHelper values: 1 is granted, 2 can still be requested, and anything else goes
        // straight to system settings, where no callback follows.
        if (pmValue == 1) {
            mPermissionGrant.onPermissionGranted(permission);
        } else if (pmValue == 2) {
            //没有权限则进行授权申请
            PermissionHelper.requestGroupPermission(activity, permission,
                    mPermissionGrant);
        } else {
            PermissionHelper.goSystemPermissionSetting(activity);
        }
    }

    /**
     * True only for a result of 1.
     */
    public static boolean getPermission(Activity activity, int permission) {
        return PermissionHelper.getPermission(activity, permission) == 1;
    }

    public static boolean checkFloatPermission(Context context) {
        // Below KitKat overlays are treated as allowed, from Marshmallow the platform check
        // decides, and KitKat to Lollipop go through AppOpsManager by reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            //6.0以下通过反射调用AppOpsManager检查悬浮窗权限
            try {
                Class clazz = Class.forName("android.content.Context");
                Field fieldAppOpsService = clazz.getDeclaredField("APP_OPS_SERVICE");
                fieldAppOpsService.setAccessible(true);
                // APP_OPS_SERVICE is static, so the object passed to get is ignored; a value that
                // is not a String returns false.
                Object objAppOpsService = fieldAppOpsService.get(clazz);
                if (!(objAppOpsService instanceof String)) {
                    return false;
                }
                String appOpsService = (String) objAppOpsService;

                Object objAppOpsManager = clazz.getMethod("getSystemService", String.class).invoke(context,
                        appOpsService);
                Class clzAppOpsManager = Class.forName("android.app.AppOpsManager");
                Field fieldMODE_ALLOWED = clzAppOpsManager.getDeclaredField("MODE_ALLOWED");
                fieldMODE_ALLOWED.setAccessible(true);

                // checkOp gives the mode for this uid and package, which is compared with
                // MODE_ALLOWED read the same way.
                int checkCode = (Integer) clzAppOpsManager.getMethod("checkOp", int.class, int.class, String.class)
                        .invoke(objAppOpsManager,
                                24, // 24 代表悬浮窗权限
                                Binder.getCallingUid(),
                                context.getPackageName());

                return checkCode == fieldMODE_ALLOWED.getInt(clzAppOpsManager);

            } catch (Exception e) {
                return false;
            }
        }
    }
}
