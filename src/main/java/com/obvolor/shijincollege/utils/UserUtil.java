/*
 * Holds the logged-in user's session in memory through a lazily created singleton. It covers login
 * data, profile, counters and settings, and persists parts of it to preferences as JSON.
 * initUserInfo restores a saved session at startup, and loginComplete starts the follow-up fetches
 * once a token is available. Network results come back on the main thread, are stored through the
 * setters and are announced over EventBus. Some setters cache JSON under keys suffixed with the
 * current uid, so those calls depend on loginData being set first. clear and doReLogin tear the
 * session down: calls and meetings end, stored login is erased, and doReLogin then routes to
 * LoginActivity.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.preference.UserPreferences;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.jpush.CustomJPushReceiver;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.LoginBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.net.bean.UserSettingBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.service.FloatingGroupVideoService;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.service.FloatingSingleVideoService;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.utils.NetUtil;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserUtil {
    /**
     * Timestamp of the last forced re-login, taken from CommonUtils.getServiceTime. doReLogin
     * ignores a second request that arrives less than 3000 of those units later.
     */
    public static long logoutTime = 0;
    /**
     * volatile makes sure the double-checked read in getInstance never sees a partly built object
     * from another thread.
     */
    private static volatile UserUtil instance;
    public CustomDialog reLoginDialog;
    /**
     * Source of uid, token and rong token. The getters fall back to -1 or "" while this is null.
     */
    private LoginBean loginData;
    private UserInfoBean userInfoBean;
    private FansNumberBean fansNumberBean;//用户信息中的 粉丝数量
    private AuthenticationStatusBean authenticationStatusBean;
    private SystemMessageReadNumBean systemMessageReadNumBean;
    /**
     * Server-side settings as name/value pairs. getAppConfig replaces the whole list, and
     * setUserSetting edits it locally.
     */
    private ArrayList<UserSettingBean> userSettingBeans;

    /**
     * Stream-quality values with a getter and setter each. This class only stores them for other
     * code.
     */
    private ZegoStreamQualityLevel upNetLevel;
    private ZegoStreamQualityLevel downNetLevel;
    private ZegoPublishStreamQuality quality1;
    private ZegoPublishStreamQuality quality2;
    private ZegoPublishStreamQuality quality3;
    private ZegoPublishStreamQuality quality4;

    private UserUtil() {
    }

    /**
     * Checks once without a lock and again inside the lock, so at most one instance is created
     * even when threads race.
     */
    public static UserUtil getInstance() {
        if (instance == null) {
            synchronized (UserUtil.class) {
                if (instance == null) {
                    instance = new UserUtil();
                    LogUtil.d("BaseAppActivity", "UserUtil : new instance");
                }
            }
        }
        return instance;
    }

    public int getUid() {
        // -1 stands for "not logged in" and also ends up in preference keys when no login is set.
        return loginData != null ? loginData.getUid() : -1;
    }

    /**
     * Reads the same head_img field as getHeadImg.
     */
    public String getUserHead() {
        return userInfoBean != null ? userInfoBean.getHead_img() : "";
    }

    public String getToken() {
        return loginData != null ? loginData.getToken() : "";
    }

    public String getUserName() {
        return userInfoBean != null ? userInfoBean.getUsername() : "";
    }

    public String getTrueName() {
        return userInfoBean != null ? userInfoBean.getTruename() : "";
    }

    public String getMaybeTrueName() {
        return userInfoBean != null ? userInfoBean.getMaybeTrueName() : "";
    }

    public String getHeadImg() {
        return userInfoBean != null ? userInfoBean.getHead_img() : "";
    }

    public String getRongToken() {
        return loginData != null ? loginData.getRong_token() : "";
    }

    /**
     * Finishes a login after loginData has been set. The token is handed to NetUtil before the
     * fetches below fire, then the unread counts, friends, messages, group notices, app config and
     * upload token are requested.
     */
    public void loginComplete() {
        NetUtil.getInstance().setToken(getToken());

        getFansNumber();
        getSystemMessageNumber();
        FriendUtil.updateFriendList();
        MessageUtil.formatMessageList();
        GroupUtil.getGroupNotificationNoRead();
        getInstance().getAppConfig();
        // The socket service is started only while the app is in the foreground.
        if (GlobalUtil.isbFront()) {//如果程序位于前台
            GlobalUtil.getApplication().startService(new Intent(GlobalUtil.getApplication(), SocketService.class));
        }
        QiNiuUtil.getInstance().getQiNiuToken();

        // Tags crash reports with uid and name joined by a dash, for example uid 42 and name "Li"
        // give "42-Li".
        CrashReport.setUserId(getInstance().getUid() + "-" + getInstance().getMaybeTrueName());
    }

    /**
     * Drops the in-memory session, ends calls and meetings, erases the stored login, and unbinds
     * push. Stopping the floating services goes through the application context.
     */
    public void clear() {
        loginData = null;
        userInfoBean = null;
        fansNumberBean = null;
        authenticationStatusBean = null;
        systemMessageReadNumBean = null;
        // The list object is emptied rather than dropped, so references to it elsewhere see an
        // empty list.
        if (userSettingBeans != null) userSettingBeans.clear();

        // Leaves any media room first, then stops whichever floating call services are running and
        // finishes the matching call helper.
        ZegoUtil.getInstance().exitRoom();
        //停止悬浮窗通话服务
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVoiceService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingGroupVoiceService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVideoService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingGroupVideoService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVideoService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVideoService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVoiceService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }

        if (LiveUtil.getInstance().isFloatMeeting()) {
            LiveUtil.getInstance().exitMeeting();
        }

        UserPreferences.getInstance().setString("userInfo", "");
        UserPreferences.getInstance().setString("userLogin", "");

        UserPreferences.getInstance().setString("userLogin", "");
        UserPreferences.getInstance().setString("userInfo", "");
        // Listeners refresh from the now empty session; getters return their fallback values from
        // here on.
        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_USER_INFO));
        GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), SocketService.class));

        // The flag is cleared before the push registration is removed.
        CustomJPushReceiver.isNeedBind = false;
        JPushUtil.clearBind(GlobalUtil.getApplication());
        NotificationUtil.getInstance().clearAllNotification();
        MeetingUtil.getInstance().clearUnusualChecked();
    }

    /**
     * Rebuilds the session from preferences. Both the login and the profile JSON must be
     * non-empty, otherwise nothing happens.
     */
    public void initUserInfo() {
        String login = UserPreferences.getInstance().getString("userLogin");
        String userinfo = UserPreferences.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(userinfo)) {
            LoginBean loginBean = GsonUtil.fromLocalJson(login, LoginBean.class);
            UserInfoBean userInfoBean = GsonUtil.fromLocalJson(userinfo, UserInfoBean.class);
            // needSave is false because this data was just read from preferences. The token goes
            // to NetUtil before updateUserInfo sends its request.
            getInstance().setUserInfoBean(userInfoBean, false);
            getInstance().setLoginData(loginBean, false);
            NetUtil.getInstance().setToken(loginBean.getToken());
            getInstance().updateUserInfo();
        }
    }

    /**
     * Fetches the profile with the uid and token current at call time. The result is stored in
     * memory and saved (needSave true), so a later initUserInfo restores it. UPDATE_USER_INFO is
     * then posted.
     */
    public void updateUserInfo() {
        ObvoLorService
                .getObvoLorService()
                .getUserInfo(getInstance().getUid(), getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                        LogUtil.i("userinfo", "updateUserInfo");
                        UserUtil.getInstance().setUserInfoBean(userInfoBeanBaseBean.getData(), true);
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_USER_INFO));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Requests the fan, attention and friend counts. setFansNumberBean caches a success under
     * "friendNumberData" plus uid, for example "friendNumberData42".
     */
    public void getFansNumber() {
        String token = getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .getFriendNumber(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<FansNumberBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<FansNumberBean> fansNumberBeanBaseBean) {
                        UserUtil.getInstance().setFansNumberBean(fansNumberBeanBaseBean.getData());
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_FANS));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // On a failed request, the cached copy is loaded only when nothing is in
                        // memory yet. A parse failure is swallowed and leaves the field null.
                        if (UserUtil.getInstance().getFansNumberBean() == null) {
                            try {
                                FansNumberBean fansNumberBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("friendNumberData" + UserUtil.getInstance().getUid()), FansNumberBean.class);
                                UserUtil.getInstance().setFansNumberBean(fansNumberBean);
                                EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_FANS));
                            } catch (Exception e1) {
                            }
                        }
                    }
                });
    }

    /**
     * Same pattern as getFansNumber, using the key prefix "systemMessageReadNumberData".
     */
    public void getSystemMessageNumber() {
        String token = getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .getNewMsg(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<SystemMessageReadNumBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SystemMessageReadNumBean> systemMessageReadNumBeanBaseBean) {
                        UserUtil.getInstance().setSystemMessageReadNumBean(systemMessageReadNumBeanBaseBean.getData());
                        // Posted sticky, so a subscriber that registers after this point still
                        // receives the latest update.
                        EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (UserUtil.getInstance().getSystemMessageReadNumBean() == null) {
                            try {
                                SystemMessageReadNumBean systemMessageReadNumBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("systemMessageReadNumberData" + UserUtil.getInstance().getUid()), SystemMessageReadNumBean.class);
                                UserUtil.getInstance().setSystemMessageReadNumBean(systemMessageReadNumBean);
                                EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                            } catch (Exception e1) {
                            }
                        }
                    }
                });
    }

    public LoginBean getLoginData() {
        return loginData;
    }

    /**
     * needSave true writes the bean as JSON under "userLogin". That is the key initUserInfo reads
     * and clear empties.
     */
    public void setLoginData(LoginBean loginData, boolean needSave) {
        this.loginData = loginData;
        if (needSave) {
            UserPreferences.getInstance().setString("userLogin", GsonUtil.toJson(loginData));
        }
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean, boolean needSave) {
        this.userInfoBean = userInfoBean;
        if (needSave) {
            UserPreferences.getInstance().setString("userInfo", GsonUtil.toJson(userInfoBean));
        }
    }

    public AuthenticationStatusBean getAuthenticationStatusBean() {
        return authenticationStatusBean;
    }

    /**
     * The cache key uses getUid at call time. With no login data set, the key becomes
     * "authenticationData-1".
     */
    public void setAuthenticationStatusBean(AuthenticationStatusBean authenticationStatusBean) {
        this.authenticationStatusBean = authenticationStatusBean;
        if (authenticationStatusBean != null) {
            String jsonString = GsonUtil.toJson(authenticationStatusBean);
            DataPreferences.getInstance().setString("authenticationData" + getInstance().getUid(), jsonString);
        }
    }

    public FansNumberBean getFansNumberBean() {
        return fansNumberBean;
    }

    /**
     * A null argument clears only the in-memory value. The cached JSON under the uid key stays for
     * the onError fallback.
     */
    public void setFansNumberBean(FansNumberBean fansNumberBean) {
        LogUtil.i("fansNumber", "setFansNumberBean");
        this.fansNumberBean = fansNumberBean;
        if (fansNumberBean != null) {
            LogUtil.i("fansNumber", "fansNumberBean != null");
            LogUtil.i("fansNumber", "fansNumberBean: "
                    + fansNumberBean.getMy_attention_num() + "  ,"
                    + fansNumberBean.getAll_fans_num() + "  ,"
                    + fansNumberBean.getFriend_num());
            String jsonString = GsonUtil.toJson(fansNumberBean);
            DataPreferences.getInstance().setString("friendNumberData" + getInstance().getUid(), jsonString);
        } else {
            LogUtil.i("fansNumber", "fansNumberBean == null");
        }
    }

    public SystemMessageReadNumBean getSystemMessageReadNumBean() {
        return systemMessageReadNumBean;
    }

    public void setSystemMessageReadNumBean(SystemMessageReadNumBean systemMessageReadNumBean) {
        this.systemMessageReadNumBean = systemMessageReadNumBean;
        if (systemMessageReadNumBean != null) {
            String jsonString = GsonUtil.toJson(systemMessageReadNumBean);
            DataPreferences.getInstance().setString("systemMessageReadNumberData" + getInstance().getUid(), jsonString);
        }
    }

    /**
     * Adjusts the collect count in memory and clamps it at zero. For example, 2 + (-5) gives 0.
     * The change is not written to the uid cache.
     */
    public void updateFavoriteNum(int num) {
        FansNumberBean fansNumberBean = getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            fansNumberBean.setCollect_num(Math.max(0, fansNumberBean.getCollect_num() + num));
        }
    }

    /**
     * Does nothing without a token. On success the server list replaces userSettingBeans
     * wholesale, so any earlier setUserSetting values are replaced.
     */
    public void getAppConfig() {
        if (TextUtils.isEmpty(getInstance().getToken())) return;
        ObvoLorService
                .getObvoLorService()
                .getAppConfig(null, getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<ArrayList<UserSettingBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<UserSettingBean>> userInfoBeanBaseBean) {
                        LogUtil.i("userinfo", "updateUserInfo");
                        userSettingBeans = userInfoBeanBaseBean.getData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns the first entry whose meta_name equals metaName. Returns null when the list has not
     * been loaded or has no match.
     */
    public UserSettingBean getUserSetting(String metaName) {
        if (userSettingBeans == null) return null;
        for (UserSettingBean userSettingBean : userSettingBeans) {
            if (userSettingBean != null && userSettingBean.getMeta_name().equals(metaName)) {
                return userSettingBean;
            }
        }
        return null;
    }

    /**
     * Updates the first matching entry in place, or appends a new one. Only memory changes;
     * saveUserSetting sends the values.
     */
    public void setUserSetting(String metaName, String metaValue) {
        if (userSettingBeans == null) {
            userSettingBeans = new ArrayList<>();
        }
        boolean exits = false;
        for (UserSettingBean userSettingBean : userSettingBeans) {
            if (userSettingBean != null && userSettingBean.getMeta_name().equals(metaName)) {
                userSettingBean.setMeta_value(metaValue);
                exits = true;
                break;
            }
        }

        if (!exits) {
            UserSettingBean userSettingBean = new UserSettingBean();
            userSettingBean.setMeta_name(metaName);
            userSettingBean.setMeta_value(metaValue);
            userSettingBeans.add(userSettingBean);
        }
    }

    /**
     * Sends only "4G_moment_video" and "receive_notification". A setting that is absent is passed
     * as null. Errors go to BaseAppObserver's default handling, and success does nothing.
     */
    public void saveUserSetting() {
        String token = getToken();
        UserSettingBean video = getUserSetting("4G_moment_video");
        String videoValue = video == null ? null : video.getMeta_value();
        UserSettingBean notification = getUserSetting("receive_notification");
        String notificationValue = notification == null ? null : notification.getMeta_value();
        ObvoLorService.getObvoLorService()
                .setAppConfig(token, 1, videoValue, notificationValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                    }
                });
    }

    public void reLogin() {
        doReLogin();
    }

    /**
     * Forces the user back to login. It returns early when the login screen is already showing or
     * when the last forced re-login was less than 3000 time units ago.
     */
    private void doReLogin() {
        if (AppUtil.getCurrentActivity() instanceof LoginActivity || (CommonUtils.getServiceTime() - logoutTime < 3000)) {
            return;
        }
        // The timestamp is recorded before teardown, so a call arriving during this work is
        // already throttled.
        logoutTime = CommonUtils.getServiceTime();

        // The activity is captured before clear runs, so it can still launch the login screen
        // afterwards.
        Activity activity = AppUtil.getCurrentActivity();

        ZegoUtil.getInstance().exitRoom();
        //停止悬浮窗通话服务
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVoiceService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingGroupVoiceService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVideoService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingGroupVideoService.class));
            ChatGroupVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVideoService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVideoService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVoiceService.class.getName())) {
            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
            ChatSingleVoiceUtil.getInstance().finish();
        }

        if (LiveUtil.getInstance().isFloatMeeting()) {
            LiveUtil.getInstance().exitMeeting();
        }

        UserPreferences.getInstance().setString("userInfo", "");
        UserPreferences.getInstance().setString("userLogin", "");
        getInstance().clear();
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK makes the login screen the root of a fresh task and removes
            // the existing back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Tells LoginActivity that it was opened by a token problem rather than by the user.
            intent.putExtra("tokenError",true);
            activity.startActivity(intent);
        }
    }

    public boolean isTest() {
        if (userInfoBean == null) return false;
        // A test account is one whose is_test equals 1. Any other value, or no profile, gives
        // false.
        return userInfoBean.getIs_test() == 1 ? true : false;
    }

    public ZegoStreamQualityLevel getUpNetLevel() {
        return upNetLevel;
    }

    public void setUpNetLevel(ZegoStreamQualityLevel upNetLevel) {
        this.upNetLevel = upNetLevel;
    }

    public ZegoStreamQualityLevel getDownNetLevel() {
        return downNetLevel;
    }

    public void setDownNetLevel(ZegoStreamQualityLevel downNetLevel) {
        this.downNetLevel = downNetLevel;
    }

    public ZegoPublishStreamQuality getQuality1() {
        return quality1;
    }

    public void setQuality1(ZegoPublishStreamQuality quality1) {
        this.quality1 = quality1;
    }

    public ZegoPublishStreamQuality getQuality2() {
        return quality2;
    }

    public void setQuality2(ZegoPublishStreamQuality quality2) {
        this.quality2 = quality2;
    }

    public ZegoPublishStreamQuality getQuality3() {
        return quality3;
    }

    public void setQuality3(ZegoPublishStreamQuality quality3) {
        this.quality3 = quality3;
    }

    public ZegoPublishStreamQuality getQuality4() {
        return quality4;
    }

    public void setQuality4(ZegoPublishStreamQuality quality4) {
        this.quality4 = quality4;
    }
}
