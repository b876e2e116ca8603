/*
 * Simulates sending feedback. report shows a loading dialog, waits a fixed 1000 ms on the shared
 * handler, then dismisses the dialog, shows a success toast and finishes the given activity. No
 * request is sent, and the entered text is never read here.
 */
package com.obvolor.shijincollege.ui.setting.feedback;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class FeedbackViewModel extends BaseViewModel<BaseAppModel> {

    public FeedbackViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void report(Activity activity) {
        Loading.show(activity, R.string.loading_commit);
        // The runnable holds a reference to the activity until it runs one second later.
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Loading.dismiss();
                ToastUtil.showToast(R.string.loading_commit_success, 2);
                activity.finish();
            }
        }, 1000);
    }
}
