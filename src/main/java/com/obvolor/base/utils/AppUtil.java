/*
 * Keeps static app-wide state: a list of live activities in the order they were added, the last
 * resumed one, a keyboard-shown flag and the last click time. When no current activity is set,
 * getCurrentActivity falls back to the list's last entry. removeActivity also clears the current
 * one if it is the one removed, so callers get the newest live activity. The other methods are
 * stateless helpers for the keyboard, manifest orientation, running services, version info, cache
 * size and APK install.
 */
package com.obvolor.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity stack (pushed and popped by the base activities), keyboard, orientation and package
 * helpers.
 */
public class AppUtil {

    /**
     * Holds strong references until removeActivity or removeAllActivity drops them.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();
    private static Activity currentActivity;
    private static boolean bKeyboardShow;
    /**
     * Starts at -1000, and elapsedRealtime is never negative, so the first call is at least 1000
     * ms later and is accepted.
     */
    private static long lastClickTime = -1000;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // If an activity was added twice, only its first entry is removed.
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public static ArrayList<Activity> getActivities() {
        return activities;
    }

    public static void removeAllActivity() {
        // Iterates a copy, so a removeActivity triggered during the loop cannot change the list
        // being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for each activity to remove itself.
        activities.clear();
        currentActivity = null;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * The last resumed activity, or the top of the stack once that one is destroyed.
     */
    public static Activity getCurrentActivity() {
        if (currentActivity == null && !activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        }
        return currentActivity;
    }

    /**
     * True for a click within 500 ms of the last accepted one.
     */
    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        // Example: accepted at 10000, a call at 10400 returns true and leaves lastClickTime at
        // 10000, so a call at 10600 is accepted.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isbKeyboardShow() {
        return bKeyboardShow;
    }

    public static void setbKeyboardShow(boolean bKeyboardShow) {
        AppUtil.bKeyboardShow = bKeyboardShow;
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput targets the focused view, so requestFocus must run first; SHOW_IMPLICIT is
        // a soft request the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard is hidden whichever view in the window has
        // focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static boolean isLandscape() {
        // Reads the application's current configuration, not that of a specific activity.
        return GlobalUtil.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Whether the manifest fixes the activity to landscape.
     */
    public static boolean isOnlyLand(String className) {
        int orientation = getScreenOrientation(className);
        // Reverse and user landscape values do not count.
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Whether the manifest lets the activity follow the sensor.
     */
    public static boolean isOnlySensor(String className) {
        int orientation = getScreenOrientation(className);
        return orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    }

    private static int getScreenOrientation(String className) {
        Context context = GlobalUtil.getApplication();
        try {
            // className must be a fully qualified activity of this package, since ComponentName
            // takes the package from context.
            return context.getPackageManager().getActivityInfo(new ComponentName(context, className), 0).screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown class reads as unspecified, so both isOnly checks return false for it.
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every service the system reports; from Android 8.0 the list
        // holds only the app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing package gives an empty name here and code 0 below.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getCacheDirSize(Context context, String path) {
        // Sums file lengths recursively before formatting, e.g. files of 1024 and 512 bytes give
        // "1.5KB".
        return FileUtil.getFormatSize(getDirSize(new File(path)));
    }

    private static long getDirSize(File file) {
        // A missing path is neither a file nor listable, so it adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    public static void clearCache(Context context, String path) {
        // true keeps the folder itself and deletes only what is inside it.
        FileUtil.deleteDir(new File(path), true);
    }

    /**
     * Installs the apk, first sending the user to allow installs from this app where needed; the
     * settings screen returns with request code 0, which the base activities answer by calling this
     * again.
     */
    public static void installApkCheck(Context context, File apk) {
        // Falls back to the current activity, so a non-activity context can still open the
        // settings screen.
        Activity activity = context instanceof Activity ? (Activity) context : getCurrentActivity();
        // From Android 8.0 the app needs the user's leave to install packages. Without it, this
        // opens settings and returns, or does nothing when there is no activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            if (activity != null) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName())), 0);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7.0, file uris cannot go to other apps, so a FileProvider content uri with
        // a read grant is used; the authority must match the manifest's provider.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, "com.obvolor.shijincollege.fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // NEW_TASK lets a non-activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
