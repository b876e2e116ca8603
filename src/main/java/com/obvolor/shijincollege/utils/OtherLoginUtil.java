/*
 * Starts a third-party login through ShareSDK for a named platform and logs the user id it gets.
 * If the platform already holds valid authorization with a user id, it only logs that id.
 * Otherwise it attaches a listener, turns off SSO and asks for the user's profile, which runs the
 * authorization flow. No result is returned to the caller, and the error and cancel callbacks do
 * nothing.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.obvolor.base.utils.LogUtil;

import java.util.HashMap;

/**
 * <p>
 * Description :
 * 第三方登录工具
 * </p>
 */
public class OtherLoginUtil {

    /**
     * Singleton created on first use with double-checked locking.
     */
    private static volatile OtherLoginUtil instance;

    private OtherLoginUtil() {

    }

    public static OtherLoginUtil getInstance() {
        if (instance == null) {
            synchronized (OtherLoginUtil.class) {
                if (instance == null) {
                    instance = new OtherLoginUtil();
                }
            }
        }
        return instance;
    }

    public void authorize(Activity activity, String platformName) {

        // An unknown platform name gives null here, and then nothing happens.
        final Platform plat = ShareSDK.getPlatform(platformName);
        if (plat == null) {
            return;
        }

        //是否已有授权
        if (plat.isAuthValid()) {

            //获取已授权的帐号ID
            String userId = plat.getDb().getUserId();
            //如果已授权，直接返回
            if (userId != null) {
                // Returning here means no new authorization is started when a stored user id is
                // already present.
                LogUtil.v("othelogin", "userId: " + userId);
                return;
            }
        }

        // On completion the user id is read from the platform's stored data, the same place the
        // early check reads it.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //登录成功
                LogUtil.v("othelogin", "userId: " + plat.getDb().getUserId());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                //登录失败
            }

            @Override
            public void onCancel(Platform platform, int i) {
                //登录取消
            }
        });
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        //获取用户资料
        ShareSDK.setActivity(activity);
        // The activity is handed to ShareSDK before this call so the authorization screen has an
        // activity to start from.
        plat.showUser(null);
    }
}
