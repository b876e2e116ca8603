/*
 * Checks, requests and reports Android runtime permissions by group. A group number from 0 to 8
 * selects a permission list from Permission.getPermissions, and the same number serves as the
 * request code and as the index into R.array.permissions. The request methods sort a group's
 * missing permissions and ask the system for them. The caller then forwards the activity or
 * fragment result to requestGroupResult, which reports through PermissionGrant.
 */
package com.obvolor.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obvolor.base.R;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {

    /**
     * 权限已被授予,有权限
     */
    public final static int GRANTED = 1;
    /**
     * 权限被拒绝,但是没有被禁止,可以请求权限
     */
    public final static int NO_GRANTED = 2;
    /**
     * 权限已被拒绝,并且已经被禁止权限,不可以请求权限,通知用户跳转到设置手动开启
     */
    public final static int NO_ASK = 3;

    /**
     * 获取分组权限状态
     *
     * @param context
     * @param group
     * @return
     */
    public static int getPermission(Context context, int group) {
        // Groups outside 0..8 are reported as NO_ASK without checking anything.
        if (group < 0 || group > 8) {
            return NO_ASK;
        }
        ArrayList<String> noGrantedList = new ArrayList<>();
        ArrayList<String> notAskList = new ArrayList<>();
        // The Context overload puts every missing permission in noGrantedList and leaves
        // notAskList empty, so for a valid group this returns only NO_GRANTED or GRANTED.
        getNoGrantedPermission(context, group, noGrantedList, notAskList);
        if (noGrantedList.size() > 0)
            return NO_GRANTED;
        if (notAskList.size() > 0)
            return NO_ASK;
        return GRANTED;
    }

    /**
     * 请求动态权限
     *
     * @param context
     * @param group      Permission里面定义的分组
     * @param grant
     */
    public static void requestGroupPermission(Context context, int group, PermissionGrant grant) {
        LogUtil.d("permission","requestGroupPermission");
        if (group < 0 || group > 8) {
            return;
        }
        ArrayList<String> noGrantedList = new ArrayList<>();
        ArrayList<String> notAskList = new ArrayList<>();
        getNoGrantedPermission(context, group, noGrantedList, notAskList);
        if (noGrantedList.size() > 0) {
            // The context must be an Activity for this cast. The group is the request code, so the
            // answer reaches that activity's permission-result callback with the same number,
            // ready to pass to requestGroupResult.
            ActivityCompat.requestPermissions((Activity) context, noGrantedList.toArray(new String[noGrantedList.size()]), group);
        } else if (notAskList.size() <= 0) {
            //权限已经被授予，直接进行数据操作
            grant.onPermissionGranted(group);
        }
    }

    public static void requestGroupPermission(Fragment fragment, int group, PermissionGrant grant) {
        LogUtil.d("permission","requestGroupPermission");
        if (group < 0 || group > 8) {
            return;
        }
        ArrayList<String> noGrantedList = new ArrayList<>();
        ArrayList<String> notAskList = new ArrayList<>();
        getNoGrantedPermission(fragment, group, noGrantedList, notAskList);
        if (noGrantedList.size() > 0) {
            // Fragment.requestPermissions delivers the result to the fragment's own callback
            // rather than to the activity's.
            fragment.requestPermissions(noGrantedList.toArray(new String[noGrantedList.size()]), group);
        } else if (notAskList.size() > 0) {
            //被拒绝过，需要弹出对话框来提示，动态获取权限
            shouldShowRationale(fragment, group, notAskList.toArray(new String[notAskList.size()]));
        } else {
            //权限已经被授予，直接进行数据操作
            grant.onPermissionGranted(group) ;
        }
    }

    public static void getNoGrantedPermission(Fragment fragment, int group, ArrayList<String> noGrantedList, ArrayList<String> notAskList) {
        // This method does no range check of its own; the request methods check 0..8 before
        // calling it.
        String permissions[] = Permission.getPermissions(group);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // Compares against 0, the value of PERMISSION_GRANTED, so the -1 returned on a failed
            // check also counts as missing. A permission that was never requested has no
            // rationale, so it lands in notAskList alongside don't-ask-again ones.
            if (checkSelfPermission(fragment, permission) != 0) {
                // A rationale-true permission goes to noGrantedList, as in the Context overload
                // below; here a rationale-false one goes to notAskList.
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    noGrantedList.add(permission);
                } else {
                    notAskList.add(permission);
                }
            }
        }
    }

    public static void getNoGrantedPermission(Context context, int group, ArrayList<String> noGrantedList, ArrayList<String> notAskList) {
        String permissions[] = Permission.getPermissions(group);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (checkSelfPermission(context, permission) != 0) {
                // A permission with rationale true is still askable, as is one without, which
                // includes never-asked ones.
                noGrantedList.add(permission);
            }
        }
    }

    public static int checkSelfPermission(Fragment fragment, String permission) {
        try {
            // Returns 0 for granted or -1 for denied. A RuntimeException thrown by the check
            // becomes a toast, an error log entry and -1, so the caller treats the permission as
            // not granted.
            return ContextCompat.checkSelfPermission(fragment.getActivity(), permission);
        } catch (RuntimeException e) {
            ToastUtil.showToast("请开启权限,因为已经被拒绝过，无法动态获取权限！", 3);
            LogUtil.e("permission", "请开启权限,因为已经被拒绝过，无法动态获取权限:" + e.getMessage());
            return -1;
        }
    }

    public static int checkSelfPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException e) {
            ToastUtil.showToast("请开启权限,因为已经被拒绝过，无法动态获取权限！", 3);
            LogUtil.e("permission", "请开启权限,因为已经被拒绝过，无法动态获取权限:" + e.getMessage());
            return -1;
        }
    }


    /**
     * 获取某组权限中未授权的权限,如果isShouldRationale为true，返回当前禁用，但可再次提示的权限（当前重新申请权限可以弹窗提示用户）
     * 如果isShouldRationale为false，返回当前禁用，并且不可再次提示的权限（当前无法重新申请权限，需要跳转到系统应用详情页面手动跳转到权限页面授权）
     *
     * @param group
     * @param isShouldRationale
     * @return
     */
    public static ArrayList<String> getNoGrantedPermission(Context context, int group, boolean isShouldRationale) {
        // Splits missing permissions by rationale. For example, with camera denied once and
        // storage set to don't-ask-again, true returns [camera] and false returns [storage]; a
        // never-requested permission also falls under false.
        ArrayList<String> noGrantedList = new ArrayList<>();
        String permissions[] = Permission.getPermissions(group);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int checkSelfPermission = checkSelfPermission(context, permission);
            LogUtil.i("permission", "checkSelfPermission:" + checkSelfPermission);
            if (checkSelfPermission != 0) {
                LogUtil.e("permission", "Android系统超过6.0需要动态申请权限" + permission + "isShouldRationale:" + isShouldRationale);
                // The context must be an Activity, because the rationale query is made against an
                // activity.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    //权限被压制，被拒绝过，但仍然没有点击不在询问复选弹框
                    LogUtil.e("permission", "权限被拒绝过，并且不在提示");
                    if (isShouldRationale) {
                        noGrantedList.add(permission);
                    }
                } else {
                    if (!isShouldRationale) {
                        noGrantedList.add(permission);
                    }
                }
            }
        }
        return noGrantedList;
    }

    public interface PermissionGrant {
        /**
         * 权限被成功授予回调
         *
         * @param requestCode
         */
        void onPermissionGranted(int requestCode);

        /**
         * 权限没有被授权回调
         *
         * @param requestCode
         */
        void onPermissionNotGranted(int requestCode);
    }

    private static void shouldShowRationale(Context context, final int requestCode, final String[] requestPermission) {
        // requestCode doubles as the index into R.array.permissions, so the array needs an entry
        // for every group number used.
        String messages[] = context.getResources().getStringArray(R.array.permissions);
        LogUtil.e("permission", "被拒绝过，需要弹出对话框来提示，动态获取权限" + requestPermission);
        // The listener re-requests exactly the permissions passed in, with the same request code,
        // so the result returns through the same path as the first request.
        showMessageOKCancel(context, messages[requestCode], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions((Activity) context, requestPermission, requestCode);
                LogUtil.e("permission", "动态获取拒绝过的多个权限");
            }
        });
    }

    private static void shouldShowRationale(Fragment fragment, final int requestCode, final String[] requestPermission) {
        String messages[] = fragment.getResources().getStringArray(R.array.permissions);
        LogUtil.e("permission", "被拒绝过，需要弹出对话框来提示，动态获取权限" + requestPermission);
        showMessageOKCancel(fragment, messages[requestCode], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.requestPermissions(requestPermission, requestCode);
                LogUtil.e("permission", "动态获取拒绝过的多个权限");
            }
        });
    }

    private static void showMessageOKCancel(Context context, String message, DialogInterface.OnClickListener okClickListener) {
    }

    private static void showMessageOKCancel(Fragment fragment, String message, DialogInterface.OnClickListener okClickListener) {
    }

    /**
     * 打开系统应用的详情页面,可以去修改权限
     */
    private static void openSettingActivity(Context context, String message) {
        // The listener opens the app's system details page, where permissions the system will no
        // longer ask for can be enabled by hand.
        showMessageOKCancel(context, message, (dialog, which) -> goSystemPermissionSetting(context));
    }

    /**
     * 手动跳转到系统权限设置 页面，去开启权限
     *
     * @param context
     */
    public static void goSystemPermissionSetting(Context context) {
        Intent mIntent = new Intent();
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        LogUtil.e("permission", context.getPackageName());
        // The package: URI built from this app's package name selects which app's details page the
        // settings action opens.
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);
    }

    /**
     * Expects the arrays from a permission-result callback, with grantResults[i] belonging to
     * permissions[i]; reqeustCode is the group number used when requesting.
     */
    public static void requestGroupResult(@NonNull Context context, int reqeustCode, String[] permissions, int[] grantResults, PermissionGrant permissionGrant) {
        Map<String, Integer> perms = new HashMap<>();
        ArrayList<String> notGranted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            LogUtil.e("permission", "第" + i + "个权限, 权限名称:" + permissions[i] + ",权限授予结果:" + grantResults[i]);
            perms.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permissions[i]);
            }
        }
        // With empty arrays nothing is denied but nothing is granted either, so neither callback
        // fires. For permissions [camera, microphone] with results [0, -1], notGranted is
        // [microphone] and onPermissionNotGranted runs.
        if (notGranted.size() == 0) {
            if (permissions.length > 0) {
                permissionGrant.onPermissionGranted(reqeustCode);
            }

        } else {
            permissionGrant.onPermissionNotGranted(reqeustCode);
            // The bound matches the 0..8 group range, so the message array can be indexed for the
            // settings prompt; any other code only reports the denial.
            if (reqeustCode >= 0 && reqeustCode < 9) {
                PermissionHelper.openSettingActivity(context, context.getResources().getStringArray(R.array.permissions)[reqeustCode]);
            }

        }
    }
}
