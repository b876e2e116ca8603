/*
 * Empties the whole recycle bin for the current user. It shows a loading dialog and calls the
 * clear-all endpoint with the stored token. On success it has the hosting PanGarbageActivity clear
 * its fragment lists, then dismisses the dialog and shows a success toast.
 */
package com.obvolor.shijincollege.ui.pan.garbage;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanGarbageViewModel extends BaseViewModel<BaseAppModel> {
    public PanGarbageViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * The activity must be a PanGarbageActivity, because the success callback casts it to that
     * type to clear the lists.
     */
    public void clearAllGarbage(Activity activity) {
        Loading.show(activity, R.string.pan_loading_clear);
        model.apiSubscribe(ObvoLorService.getObvoLorService().clearAllGarbage(UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                //清空两个文件列表数据
                PanGarbageActivity panServiceActivity = (PanGarbageActivity) activity;
                panServiceActivity.clearFragmentData();
                Loading.dismiss();
                ToastUtil.showToast(R.string.pan_clear_success, 1);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // The loading dialog is dismissed on both outcomes, here after the base observer
                // has handled the error.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
