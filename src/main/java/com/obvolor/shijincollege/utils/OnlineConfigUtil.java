/*
 * Loads the app's online configuration from the server and keeps it both in memory and in
 * preferences under "onlineConfig". It also fetches the advert list and caches it under "advert".
 * initData sends its request on an IO thread and handles the reply on the main thread. There it
 * records the gap between the server clock and the device clock, may start a meeting check, and
 * either saves the product version or compares it with the saved one. getOnlineConfigBean falls
 * back to the stored JSON, so callers can read the last known config before a new reply arrives. A
 * failed config request is retried every two seconds; a failed advert request is ignored.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AdvertBean;
import com.obvolor.shijincollege.net.bean.OnlineConfigBean;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.setting.splash.SplashActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * Description :
 * 在线配置工具
 * </p>
 */
public class OnlineConfigUtil {

    /**
     * Lazily created singleton using double-checked locking; volatile makes the fully built
     * instance visible to every thread that sees a non-null value.
     */
    private static volatile OnlineConfigUtil instance;

    /**
     * Stays null until initData succeeds or getOnlineConfigBean loads the stored copy;
     * checkOnlineData tests only this field.
     */
    private OnlineConfigBean onlineConfigBean = null;

    /**
     * Starts empty and is replaced whole by getServerAdList or setAdvertBeans; getAdvertBeans
     * hands out this same list object.
     */
    private ArrayList<AdvertBean> advertBeans = new ArrayList<>();

    private OnlineConfigUtil() {
    }

    public static OnlineConfigUtil getInstance() {
        if (instance == null) {
            synchronized (OnlineConfigUtil.class) {
                if (instance == null) {
                    instance = new OnlineConfigUtil();
                }
            }
        }
        return instance;
    }

    public void initData(final boolean isLogin) {
        LogUtil.i("OnlineConfigUtil", "init start");

        // Taken before the request is sent, so the clock difference computed on success also
        // includes the network round trip.
        final long nowTime = System.currentTimeMillis();

        ObvoLorService.getObvoLorService().initData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<OnlineConfigBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<OnlineConfigBean> onlineConfigBeanBaseBean) {
                        LogUtil.i("OnlineConfigUtil", "init success");

                        onlineConfigBean = onlineConfigBeanBaseBean.getData();

                        // The server sends seconds, so they are scaled to milliseconds. For
                        // example, server time 100 gives 100000 ms; with nowTime at 98500 the
                        // stored difference is 1500 ms.
                        long time = 1000L * onlineConfigBeanBaseBean.getData().getTime();
                        CommonUtils.setTimeDiff(time - nowTime);

                        // Persisting the whole bean lets getOnlineConfigBean rebuild it later in a
                        // session where no reply has arrived yet.
                        AppPreferences.getInstance().setString("onlineConfig", GsonUtil.toJson(onlineConfigBean));
                        if (AppUtil.getCurrentActivity() instanceof MainActivity) {
                            //查询是否有异常视频
                            MeetingUtil.getInstance().checkUnusualMeeting();
                        }

                        // When logged in, the server's version is simply saved. Otherwise it is
                        // only compared, and the saved value is left unchanged.
                        if (isLogin) {

                            AppPreferences.getInstance().setInt("productVersion", onlineConfigBeanBaseBean.getData().getProduct_version());

                        } else {
                            //判断是否需要更新
                            int version_old = AppPreferences.getInstance().getInt("productVersion", 1);
                            // The saved version defaults to 1 when none is stored. For example,
                            // saved 3 and server 4 posts PRODUCT_VERSION_UPDATE carrying 4, but
                            // only if the splash screen is the current activity.
                            if (onlineConfigBeanBaseBean.getData().getProduct_version() > version_old) {
                                if (AppUtil.getCurrentActivity() instanceof SplashActivity)
                                    EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.PRODUCT_VERSION_UPDATE, onlineConfigBeanBaseBean.getData().getProduct_version()));
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        LogUtil.i("OnlineConfigUtil", "init fail");

                        // Retries with the same isLogin flag after 2000 ms, with no limit on
                        // attempts; each attempt takes a fresh nowTime.
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            public void run() {
                                initData(isLogin);
                            }
                        }, 2000);


                    }
                });
    }

    public OnlineConfigBean getOnlineConfigBean() {
        // The stored JSON is read again when there is no bean yet or when the bean's getJigou() is
        // null.
        if (onlineConfigBean == null || onlineConfigBean.getJigou() == null) {
            onlineConfigBean = GsonUtil.fromLocalJson(AppPreferences.getInstance().getString("onlineConfig"), OnlineConfigBean.class);
        }
        return onlineConfigBean;
    }

    /**
     * Checks only the in-memory field and shows a loading toast when it is missing. It does not
     * look at the stored copy.
     */
    public boolean checkOnlineData() {
        if (onlineConfigBean == null) {
            ToastUtil.showToast(R.string.loading_init_data, 1);
            return false;
        } else {
            return true;
        }
    }


    public void getServerAdList() {
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().getAdList(token, 1, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<ArrayList<AdvertBean>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<ArrayList<AdvertBean>> arrayListBaseBean) {
                        // Replaces the in-memory list and persists it, so the two copies stay the
                        // same after each successful fetch.
                        advertBeans = arrayListBaseBean.getData();
                        AppPreferences.getInstance().setString("advert", GsonUtil.toJson(advertBeans));

                        Activity activity = AppUtil.getCurrentActivity();
                        // Lets the splash screen re-check its adverts once the list is in, if the
                        // splash screen is still showing.
                        if (activity instanceof SplashActivity) {
                            SplashActivity splashActivity = (SplashActivity) activity;
                            splashActivity.checkAdvert();
                        }
                    }

                    // Errors are dropped, so the previous list and the stored copy stay as they
                    // were.
                    @Override
                    public void onError(@NotNull Throwable e) {

                    }
                });
    }

    public ArrayList<AdvertBean> getAdvertBeans() {
        return advertBeans;
    }

    public void setAdvertBeans(ArrayList<AdvertBean> advertBeans) {
        this.advertBeans = advertBeans;
    }
}
