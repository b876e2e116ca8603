package com.obvolor.shijincollege;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.notification.NotificationChannels;
import com.obvolor.shijincollege.utils.DownloadUtil;

/**
 * The application: hands itself to GlobalUtil, which the utils, preferences and database read,
 * takes the screen size, creates the notification channels, sets up the downloader (okdownload and
 * its folders), and keeps GlobalUtil's foreground flag while any screen is started.
 */
public class App extends Application {

    /**
     * This counts started, not resumed, screens. When one screen opens another, the new one starts
     * before the old one stops, so the count does not reach 0 in between.
     */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before any later step that may reach GlobalUtil.getApplication().
        GlobalUtil.setApplication(this);
        GlobalUtil.initWindowDisplay();
        // Runs at every launch; the channels must exist before any notification is posted to them.
        NotificationChannels.createAllNotificationChannels(this);
        DownloadUtil.init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Any started screen makes the app count as in front.
                startedActivities++;
                GlobalUtil.setbFront(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // The flag turns false only when the last started screen stops.
                GlobalUtil.setbFront(startedActivities > 0);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
