/*
 * Holds the network and countdown state for the SMS login screen. clickSendCode validates the
 * number and requests an SMS code tied to the captcha uuid. On success it notifies the caller and
 * starts a 60-second countdown published through timerLiveData. clickLogin validates number and
 * code and logs in. It then either sends a new user to profile setup or fetches user info and
 * opens the main screen. The uuid is generated once per view model, so the captcha image and the
 * send-code request keep sharing it.
 */
package com.obvolor.shijincollege.ui.user.login.code;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.preference.UserPreferences;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.LoginBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.throwable.FlatMapThrowable;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.ui.user.userInfo.LoginUserInfoActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LoginCodeViewModel extends BaseViewModel<LoginCodeModel> {


    public String uuid;

    /**
     * Seconds left. startTimer writes it on the calling thread, and timeRunnable decrements it on
     * the executor thread.
     */
    private int time = 0;
    public MutableLiveData<Integer> timerLiveData = new MutableLiveData<>();
    public ScheduledFuture<?> scheduledFuture;
    //每秒倒计时一次，到0时停止
    public Runnable timeRunnable = new Runnable() {
        // Uses postValue because it runs on the executor thread. The tick that reaches 0 is still
        // posted, which is what brings back the resend link.
        public void run() {
            time--;
            timerLiveData.postValue(time);
            if (time <= 0)
                stopTimer();
        }
    };

    /**
     * Seeds timerLiveData with 0 and fixes the uuid for the view model's lifetime.
     */
    public LoginCodeViewModel(@NonNull Application application) {
        super(application);
        timerLiveData.setValue(time);
        uuid = CommonUtils.getUUID();
    }

    @Override
    public LoginCodeModel createModel() {
        return new LoginCodeModel();
    }


    /**
     * Repeats the number and code checks so bad input never reaches the network. The flatMap
     * stores the login result and saves the phone under userPhone before branching on isNewUser.
     */
    public void clickLogin(Activity activity, String phoneNumber, String code)
    {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(R.string.check_empty_phone_number, 3);
            return;
        } else if (!RegexUtil.isMobileNO(phoneNumber)) {
            ToastUtil.showToast(R.string.check_error_phone_number, 3);
            return;
        }else if (TextUtils.isEmpty(code))
        {
            ToastUtil.showToast(R.string.check_empty_code, 3);
            return;
        }else if (code.length() != 6) {
            ToastUtil.showToast(R.string.check_error_code, 3);
            return;
        }

        Loading.show(activity, R.string.loading_login);
        final ObvoLorInterface obvoLorInterface = ObvoLorService.getObvoLorService();
        obvoLorInterface.login(
                phoneNumber,
                2,
                "",
                code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(model.objectLifecycleTransformer)
                .flatMap(new Function<BaseBean<LoginBean>, ObservableSource<BaseBean<UserInfoBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserInfoBean>> apply(@NonNull BaseBean<LoginBean> loginBeanBaseBean) throws Exception {
                        UserUtil.getInstance().setLoginData(loginBeanBaseBean.getData(), true);
                        UserPreferences.getInstance().setString("userPhone", phoneNumber);
                        // A new user is marked logged in and sent to LoginUserInfoActivity. The
                        // stream then ends in a FlatMapThrowable, so getUserInfo and goMain are
                        // skipped.
                        if (loginBeanBaseBean.getData().isNewUser()) {
                            UserUtil.getInstance().loginComplete();
                            goUserInfo(activity);
                            return Observable.create(new ObservableOnSubscribe<BaseBean<UserInfoBean>>() {
                                @Override
                                public void subscribe(@NonNull ObservableEmitter<BaseBean<UserInfoBean>> emitter) throws Exception {
                                    emitter.onError(new FlatMapThrowable());
                                }
                            });
                        }
                        // Existing users continue with getUserInfo, using the uid and token from
                        // the login response.
                        return obvoLorInterface.getUserInfo(loginBeanBaseBean.getData().getUid(), loginBeanBaseBean.getData().getToken());
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Keeps the subscription in the view model's compositeDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                        // Runs on an io thread because of the final observeOn(Schedulers.io()),
                        // and goMain is called from there.
                        UserUtil.getInstance().setUserInfoBean(userInfoBeanBaseBean.getData(), true);
                        ((LoginActivity) activity).goMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Loading.dismiss();
                        // FlatMapThrowable marks the new-user branch rather than a failure, so the
                        // stored login data is kept. Any other error goes to BaseAppObserver
                        // first, then clears the user data saved in flatMap.
                        if (e instanceof FlatMapThrowable)
                            return;
                        super.onError(e);
                        UserUtil.getInstance().clear();
                    }
                });
    }

    /**
     * Returns without calling commonListener when the number is empty or invalid, so the fragment
     * stays on step 1. On success the listener is told before the timer starts.
     */
    public void clickSendCode(Activity activity, String phoneNumber, String captchaCode, CommonListener commonListener) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(R.string.check_empty_phone_number, 3);
            return;
        } else if (!RegexUtil.isMobileNO(phoneNumber)) {
            ToastUtil.showToast(R.string.check_error_phone_number, 3);
            return;
        }
        Loading.show(activity);
        final ObvoLorInterface obvoLorService = ObvoLorService.getObvoLorService();
        model.apiSubscribe(obvoLorService.sendSmsCode(phoneNumber, captchaCode, uuid, 1), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean noDataBaseBean) {
                Loading.dismiss();
                commonListener.onSuccess(null);
                startTimer();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Loading.dismiss();
                super.onError(e);
                if (e instanceof ApiException) {
                    // Only the isSmsMore case calls onFail, which makes the fragment reload its
                    // captcha; other errors are left to BaseAppObserver.
                    if (((ApiException) e).isSmsMore()) {
                        commonListener.onFail(null);
                    }
                }
            }
        });
    }

    /**
     * Cancels any running countdown first so two runnables never share time. It then publishes 60
     * and schedules ticks every second starting immediately, so the first tick posts 59.
     */
    private void startTimer()
    {
        stopTimer();
        time = 60;
        timerLiveData.setValue(time);
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * cancel(false) lets a tick already in progress finish. The future is not cleared, so later
     * calls simply cancel it again.
     */
    private void stopTimer()
    {
        if (scheduledFuture != null)
            scheduledFuture.cancel(false);
    }



    /**
     * Opens profile setup flagged isRegister and finishes the login activity.
     */
    private void goUserInfo(Activity activity)
    {
        Intent intent = new Intent(activity, LoginUserInfoActivity.class);
        intent.putExtra("isRegister", true);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Stops the countdown so the shared executor no longer runs timeRunnable after the view model
     * is gone.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        stopTimer();
    }
}
