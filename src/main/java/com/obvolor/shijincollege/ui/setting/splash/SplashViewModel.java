/*
 * Chooses the splash screen's next destination. It opens `MainActivity` when `UserUtil` reports a
 * uid above 0, otherwise `LoginActivity`, and then finishes the splash. When `isReboot` is set,
 * the `MainActivity` intent gets `FLAG_ACTIVITY_CLEAR_TASK`. `goActivityCalling` makes the same
 * choice but also forwards incoming-call details as extras to `MainActivity`.
 */
package com.obvolor.shijincollege.ui.setting.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

public class SplashViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Stays false unless `getIntent(Activity)` has run on an intent whose "isReboot" extra is
     * true.
     */
    public boolean isReboot = false;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void back() {

    }

    @Override
    public void getIntent(Activity activity) {
        isReboot = activity.getIntent().getBooleanExtra("isReboot", false);
    }

    public void goActivity(Activity activity) {
        Intent intent;
        // A uid of 0 or less counts as not logged in.
        if (UserUtil.getInstance().getUid() > 0) {
            intent = new Intent(activity, MainActivity.class);
            // `setFlags` replaces all flags on the intent with this single flag.
            if (isReboot) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        // Finishing the splash keeps it out of the back stack behind the next screen.
        activity.finish();
    }

    public void goActivityCalling(Activity activity, String chatCallType, int fromUserId, String fromUserName, String fromUserHead, String roomId, int groupId) {
        Intent intent;
        if (UserUtil.getInstance().getUid() > 0) {
            intent = new Intent(activity, MainActivity.class);
            if (isReboot) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The extras use the same keys `SplashActivity` read them from, so `MainActivity`
            // receives them unchanged; the login branch drops them.
            intent.putExtra("chatCalling", true);
            intent.putExtra("chatCallType", chatCallType);
            intent.putExtra("fromUserId", fromUserId);
            intent.putExtra("fromUserName", fromUserName);
            intent.putExtra("fromUserHead", fromUserHead);
            intent.putExtra("roomId", roomId);
            intent.putExtra("groupId", groupId);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
