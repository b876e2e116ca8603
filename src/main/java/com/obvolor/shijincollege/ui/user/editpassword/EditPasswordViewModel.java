/*
 * Runs the password change, password reset and SMS code requests for the edit password screen.
 * editPassword and forgetPassword show a loading indicator, call the service, dismiss the
 * indicator on success or error, and open LoginActivity on success. clickSendCode sends the phone
 * number with this view model's uuid and, only after success, starts a 60 second cooldown that
 * timerLiveData publishes. The cooldown is timeRunnable ticking once per second on the shared
 * scheduled executor; stopTimer cancels it, and onCleared calls stopTimer so ticking ends with the
 * view model.
 */
package com.obvolor.shijincollege.ui.user.editpassword;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// 修改密码页面的viewModel
public class EditPasswordViewModel extends BaseViewModel<EditPasswordModel> {

    /**
     * Seconds left in the SMS cooldown; it is 0 until a code is sent, and the constructor
     * publishes that 0.
     */
    private int time = 0;

    /**
     * Written with setValue on the calling thread in the constructor and startTimer, but with
     * postValue from timeRunnable because ticks run on an executor thread.
     */
    public MutableLiveData<Integer> timerLiveData = new MutableLiveData<>();
    public ScheduledFuture<?> scheduledFuture;
    /**
     * Sent with every sendSmsCode request; it is assigned only in the constructor, so repeated
     * sends from one screen share the same value.
     */
    public String uuid;
    public EditPasswordViewModel(@NonNull Application application) {
        super(application);
        timerLiveData.setValue(time);
        uuid = CommonUtils.getUUID();
        uuid = CommonUtils.getUUID();
        uuid = CommonUtils.getUUID();
    }

    @Override
    public EditPasswordModel createModel() {
        return new EditPasswordModel();
    }

    public void editPassword(Activity activity, String oldPassword, String newPassword,
                                String newPasswordConfirm) {
        Loading.show(activity, R.string.loading_edit_password);

        int uId = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().editPassword(
                uId, oldPassword, newPassword, newPasswordConfirm, token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        super.onNext(baseBean);
                        Loading.dismiss();

                        Intent intent = new Intent(activity, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is
                        // brought forward and the activities above it are finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // LoginActivity.init2 reads this extra and shows the password changed
                        // dialog instead of the token error one.
                        intent.putExtra("isEditPassword", true);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });

    }

    public void forgetPassword(Activity activity, String phone, String code, String newPassword) {
        Loading.show(activity, R.string.loading_edit_password);
        model.apiSubscribe(ObvoLorService.getObvoLorService().findPassword(phone, code, newPassword),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        Loading.dismiss();

                        // On reset the login screen opens with no flags or extras, so init2 there
                        // shows neither dialog.
                        ToastUtil.showToast(R.string.login_user_info_edit_complete, 2);
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
    }

    public void clickSendCode(Activity activity, String phone, String areaCode, CommonListener listener) {
        Loading.show(activity);
        ObvoLorInterface obvoLorInterface = ObvoLorService.getObvoLorService();
        model.apiSubscribe(obvoLorInterface.sendSmsCode(phone, areaCode, uuid, 2),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        Loading.dismiss();
                        listener.onSuccess(null);
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves any running countdown as it was.
                        startTimer();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                        // Only an ApiException whose isSmsMore is true reaches listener.onFail;
                        // other errors are left to BaseAppObserver.onError and the listener is not
                        // called.
                        if (e instanceof ApiException) {
                            if (((ApiException) e).isSmsMore()) {
                                listener.onFail(null);
                            }
                        }
                    }
                });
    }

    private void startTimer() {
        // Cancelling first keeps two tasks from decrementing the same counter when a code is sent
        // again mid countdown.
        stopTimer();

        time = 60;
        timerLiveData.setValue(time);
        // With zero initial delay the first tick runs at once: 60 is published, then 59 right
        // after, and the sixtieth tick, about 59 seconds later, reaches 0 and cancels the task.
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(
                timeRunnable, 0, 1, TimeUnit.SECONDS
        );
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // cancel(false) lets a tick already running finish but schedules no more.
            scheduledFuture.cancel(false);
        }
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("editpass", "time: " + time);
            time--;
            timerLiveData.postValue(time);

            // The tick that reaches zero cancels itself, so the published value stops at 0.
            if (time <= 0) {
                stopTimer();
            }
        }
    };

    @Override
    public void onCleared() {
        super.onCleared();
        stopTimer();
    }
}
