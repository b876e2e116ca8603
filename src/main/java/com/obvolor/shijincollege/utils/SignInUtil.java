package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SignInBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;
import com.obvolor.shijincollege.widget.dialog.SignInDialog;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Daily sign-in prompt and the two timed daily tasks. The timers of the live and video screens call
 * addWatchTime or addCreateTime once a second; when a count reaches 30 minutes the task is
 * reported as finished.
 */
public class SignInUtil {
    /**
     * 30 * 60 = 1800 seconds, which is 1800 calls at one call per second.
     */
    private static final int TASK_TIME = 30 * 60; // 秒
    /**
     * The hosting time lives only in memory and restarts at initCreate. The watch time is stored
     * in DataPreferences and carries over for the rest of the day.
     */
    private static int createTime = 0;

    /**
     * On the first start of a day: the stored watch time goes back to 0 and, unless the user has
     * already signed in today, the sign-in dialog is shown over the current activity.
     */
    public static void initSignIn() {
        // Days are compared as "yyyy-MM-dd" text against the stored dates.
        String today = TimeUtil.longToString(CommonUtils.getServiceTime(), "yyyy-MM-dd");
        if (today.equals(DataPreferences.getInstance().getString(DataPreferences.LAST_OPEN_DATE))) {
            return;
        }
        // The open date is saved before the sign-in check, so the dialog is offered at most once a
        // day, even if the user never signs in.
        DataPreferences.getInstance().setString(DataPreferences.LAST_OPEN_DATE, today);
        DataPreferences.getInstance().setInt(DataPreferences.WATCH_TIME, 0);
        if (today.equals(DataPreferences.getInstance().getString(DataPreferences.LAST_SIGN_IN_DATE))) {
            return;
        }
        // The activity is looked up when the post runs; if none is current, or it is finishing, no
        // dialog is shown that day.
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppUtil.getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                SignInDialog dialog = new SignInDialog(activity);
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, SignInMainActivity.class));
                    }
                });
                dialog.show();
            }
        });
    }

    // 开始主持: 主持时长从0开始
    public static void initCreate() {
        createTime = 0;
    }

    // 主持时长 +1秒
    public static synchronized void addCreateTime() {
        createTime++;
        // The check uses == rather than >=, so the task is reported once, at the 1800th second.
        // Later seconds do not report it again.
        if (createTime == TASK_TIME) {
            taskFinish("p_task_daily_live");
        }
    }

    // 观看时长 +1秒, 当日累计
    public static synchronized void addWatchTime() {
        // Because the method is synchronized, this read, increment and write cannot interleave
        // with another addWatchTime.
        int watchTime = DataPreferences.getInstance().getInt(DataPreferences.WATCH_TIME, 0) + 1;
        DataPreferences.getInstance().setInt(DataPreferences.WATCH_TIME, watchTime);
        if (watchTime == TASK_TIME) {
            taskFinish("p_task_daily_watch");
        }
    }

    private static void taskFinish(String taskName) {
        // The result is also observed on an io thread; onNext only logs.
        ObvoLorService.getObvoLorService().taskFinish(taskName, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<SignInBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<SignInBean> baseBean) {
                        LogUtil.i("SignInUtil", "taskFinish " + taskName);
                    }
                });
    }
}
