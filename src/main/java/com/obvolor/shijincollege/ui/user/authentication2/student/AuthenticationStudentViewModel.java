/*
 * Serves the student verification activity. getSmAndWorkStatus fetches the combined real-name and
 * work verification status for the uid and token held by UserUtil, through the model's
 * apiSubscribe. The outcome goes to a CommonListener: onSuccess gets the response data, and onFail
 * gets null. Both paths also dismiss the global Loading indicator.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class AuthenticationStudentViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationStudentViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Despite its name, returnError receives both outcomes. The callback runs before
     * Loading.dismiss, so the indicator is still up while the caller handles the result.
     */
    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> returnError){
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token)
                , new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<AuthenticationStatusBean> bean) {
                        // Passes through whatever getData returns, without unwrapping or checks.
                        returnError.onSuccess(bean.getData());
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The base observer's error handling runs first. The listener then gets
                        // null, so callers receive no error detail and must not rely on the
                        // argument.
                        super.onError(e);
                        returnError.onFail(null);
                        Loading.dismiss();
                    }
                });
    }
}
