/*
 * Holds the entry being renamed and sends the rename to the server as either a file rename or a
 * folder rename, each carrying the entry's id, the new name and the current user's token. Both
 * requests follow the same flow: show a loading dialog and subscribe through the model. On success
 * they dismiss the dialog, show a toast, return RESULT_OK and finish the calling activity. On
 * error the base observer's handling runs before the dialog is dismissed.
 */
package com.obvolor.shijincollege.ui.pan.rename;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanRenameViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Filled from the intent extra "serviceFileBean" in getIntent; it is null when the extra is
     * absent, and then neither request is sent.
     */
    public PanServiceFileBean serviceFileBean;

    public PanRenameViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity context) {
        serviceFileBean = context.getIntent().getParcelableExtra("serviceFileBean");
    }

    /**
     * Used for files; the numeric id is turned into a string by concatenation, so id 42 becomes
     * "42".
     */
    public void rename(Activity activity, String name) {
        Loading.show(activity, R.string.pan_loading_rename);
        if (serviceFileBean != null) {
            model.apiSubscribe(ObvoLorService.getObvoLorService()
                            .rename(serviceFileBean.getId() + "", name, UserUtil.getInstance().getToken())
                    , new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NotNull BaseBean response) {
                            Loading.dismiss();
                            ToastUtil.showToast(R.string.pan_rename_success, 1);
                            Intent intent = new Intent();
                            // The result intent carries no extras, so the caller learns only that
                            // the rename succeeded.
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }
    }

    /**
     * Same flow as rename but calls the folder endpoint; the activity chooses it when the entry's
     * oss_url is empty.
     */
    public void folderRename(Activity activity, String name) {
        Loading.show(activity, R.string.pan_loading_rename);
        if (serviceFileBean != null) {
            model.apiSubscribe(ObvoLorService.getObvoLorService()
                            .folderRename(serviceFileBean.getId() + "", name, UserUtil.getInstance().getToken())
                    , new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NotNull BaseBean response) {
                            Loading.dismiss();
                            ToastUtil.showToast(R.string.pan_rename_success, 1);
                            Intent intent = new Intent();
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }
    }
}
