/*
 * Fetches the user's weekly sign-in state and task list from the service, and performs the sign-in
 * itself, exposing results through two LiveData fields that a screen observes. getClockInInfo
 * sends two independent requests with the stored token. clockIn shows a loading indicator, calls
 * the sign-in endpoint, stores the sign-in date in preferences, and patches the cached week data
 * locally instead of fetching it again. It then dismisses the indicator and shows a completion
 * dialog. The local patch depends on getClockInInfo having already filled weeKLiveData.
 */
package com.obvolor.shijincollege.ui.signin.main;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SignInBean;
import com.obvolor.shijincollege.net.bean.SignInTaskBean;
import com.obvolor.shijincollege.net.bean.SignInWeekBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.SignInCompleteDialog;

import org.jetbrains.annotations.NotNull;

public class SignInMainViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * clockIn changes the object held here and posts that same instance again, so observers get
     * the updated fields.
     */
    public MutableLiveData<SignInWeekBean> weeKLiveData = new MutableLiveData<>();
    /**
     * Set only by getClockInInfo; nothing in this class clears it.
     */
    public MutableLiveData<SignInTaskBean> taskLiveData = new MutableLiveData<>();

    public SignInMainViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * 获取签到信息
     */
    public void getClockInInfo() {
        // The two requests below run independently, so either LiveData may update first, or one
        // may fail while the other succeeds.
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clockInInfo(token), new BaseAppObserver<BaseBean<SignInWeekBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<SignInWeekBean> baseBean) {
                // postValue delivers the value to observers on the main thread, whichever thread
                // onNext runs on.
                weeKLiveData.postValue(baseBean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Defers to the base error handling only, so weeKLiveData keeps whatever value it
                // held before.
                super.onError(e);
            }
        });
        model.apiSubscribe(ObvoLorService.getObvoLorService().taskList(token), new BaseAppObserver<BaseBean<SignInTaskBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<SignInTaskBean> baseBean) {
                taskLiveData.postValue(baseBean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 签到
     */
    public void clockIn(Activity activity) {
        // Dismissed in both onNext and onError, so the indicator is closed whichever way the
        // request ends.
        Loading.show(activity);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clockin(token), new BaseAppObserver<BaseBean<SignInBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<SignInBean> baseBean) {
                // 更新本地数据以UI
                String currentTime = TimeUtil.longToString(CommonUtils.getServiceTime(), "yyyy-MM-dd");
                DataPreferences.getInstance().setString("lastSignInDate", currentTime);
                // 签到结果
                SignInBean newSignInBean = baseBean.getData();
                SignInWeekBean signInWeekBean = weeKLiveData.getValue();
                // series_num from the sign-in result is 1-based, so day N marks index N-1 of
                // week_date. If weeKLiveData has not been loaded by getClockInInfo, getValue()
                // is null here and the local patch is skipped.
                if (signInWeekBean != null) {
                    signInWeekBean.getWeek_date().get(newSignInBean.getSeries_num() - 1).setIs_clock_in(1);
                    // Points are added onto the cached total, e.g. user_points 120 plus points 5
                    // gives 125; with series_num 3 in the result, week_date index 2 is marked.
                    signInWeekBean.setUser_points(signInWeekBean.getUser_points() + newSignInBean.getPoints());
                    signInWeekBean.setIs_clock_in(1);
                    // The streak count is incremented locally rather than copied from the
                    // response, so a cached 3 becomes 4.
                    signInWeekBean.setSeries_num(signInWeekBean.getSeries_num() + 1);
                    weeKLiveData.postValue(signInWeekBean);
                }
                Loading.dismiss();
                //签到成功
                new SignInCompleteDialog(AppUtil.getCurrentActivity(), baseBean.getData()).show();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

}
