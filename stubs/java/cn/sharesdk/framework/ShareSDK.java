// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: only what this app calls.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
