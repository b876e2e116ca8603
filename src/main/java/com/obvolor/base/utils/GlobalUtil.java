/*
 * Holds process-wide static state: the Application given at startup, a shared Handler, cached
 * screen sizes and a foreground flag. setApplication must run before initWindowDisplay or
 * getStatusBarHeight, because both read the stored Application. Until initWindowDisplay runs, both
 * size points keep their 1920x1080 defaults.
 */
package com.obvolor.base.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

public class GlobalUtil {

    private static Application application;
    /**
     * Created when the class loads with no explicit Looper, so it posts to the looper of the
     * thread that first loads GlobalUtil; Loading.checkThread posts its dialog work here.
     */
    private static Handler handler = new Handler();

    /**
     * initWindowDisplay fills these same Point objects in place, so points already handed out by
     * the getters also see the new values.
     */
    private static Point windowSize = new Point(1920, 1080);
    private static Point realWindowSize = new Point(1920, 1080);
    private static boolean loadX5 = false;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        GlobalUtil.application = application;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * 以下是判断UI线程的方法
     */
    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void initWindowDisplay(){
        // getSize gives the area available to the app, while getRealSize also includes system
        // decoration areas.
        WindowManager manager = (WindowManager) application.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if(manager != null){
            manager.getDefaultDisplay().getSize(windowSize);
            manager.getDefaultDisplay().getRealSize(realWindowSize);
        }
    }

    public static Point getWindowSize(){
        return windowSize;
    }

    public static Point getRealWindowSize() {
        return realWindowSize;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own dimension by name; if no such resource exists the id is 0
        // and the height stays 0.
        int resourceId = getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getApplication().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean bFront = true;
    public static boolean isbFront() {
        return bFront;
    }

    public static void setbFront(boolean bFront) {
        GlobalUtil.bFront = bFront;
    }

    public static void setLoadX5(boolean loadX5) {
        GlobalUtil.loadX5 = loadX5;
    }

    public static boolean isLoadX5() {
        return false;
    }
}
