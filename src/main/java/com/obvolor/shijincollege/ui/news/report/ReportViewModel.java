/*
 * Drives the report submit action: it shows a loading dialog, and one second later on the shared
 * handler dismisses it, shows a success toast and closes the calling activity.
 */
package com.obvolor.shijincollege.ui.news.report;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;

public class ReportViewModel extends BaseViewModel<ReportModel> {

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public ReportModel createModel() {
        return new ReportModel();
    }

    public void report(Activity activity) {
        Loading.show(activity, R.string.loading_commit);
        // The runnable keeps the activity reference until it runs 1000 ms later, and finish is
        // called on it then.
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
