/*
 * Supplies a BaseAppModel and one request: getSmAndWorkStatus fetches the combined status for the
 * current user through ObvoLorService and reports the outcome to a CommonListener. Both the
 * success and the error path dismiss the shared Loading indicator after notifying the listener.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other;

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

public class AuthenticationOtherViewModel extends BaseViewModel<BaseAppModel> {

    public AuthenticationOtherViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Reads uid and token from UserUtil at call time and hands the request and its observer to
     * model.apiSubscribe.
     */
    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener) {
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token), new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<AuthenticationStatusBean> authenticationStatusBeanBaseBean) {
                // Passes getData() to the listener before Loading is dismissed.
                commonListener.onSuccess(authenticationStatusBeanBaseBean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Failure reports null to onFail after super.onError(e) runs the base observer's
                // handling; the Throwable itself is not passed on.
                commonListener.onFail(null);
                Loading.dismiss();
            }
        });
    }
}
