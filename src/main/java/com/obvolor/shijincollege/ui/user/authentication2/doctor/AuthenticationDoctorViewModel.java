/*
 * Fetches the current user's real-name and work authentication status from the server. It reads
 * uid and token from UserUtil, sends the request through the model's apiSubscribe, and reports the
 * outcome to a CommonListener. The Loading indicator is dismissed on both the success and the
 * error path.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor;

import android.app.Application;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class AuthenticationDoctorViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationDoctorViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    /**
     * On success the listener gets bean.getData(), which is passed on even if it is null. On
     * failure the listener gets onFail(null), so it cannot see the cause.
     */
    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener) {
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token),
                new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<AuthenticationStatusBean> bean) {
                        commonListener.onSuccess(bean.getData());
                        // Loading.dismiss runs after the listener returns. An exception thrown in
                        // onSuccess would therefore skip it.
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base observer's error handling runs before the listener is told of
                        // the failure.
                        super.onError(e);
                        commonListener.onFail(null);
                        Loading.dismiss();
                    }
                });
    }
}
