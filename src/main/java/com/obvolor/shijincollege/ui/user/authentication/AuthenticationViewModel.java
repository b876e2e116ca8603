/*
 * Fetches the combined real-name and work authentication status for the logged-in user and reports
 * it to a CommonListener.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationViewModel extends BaseViewModel<AuthenticationModel> {

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationModel createModel() {
        return new AuthenticationModel();
    }

    /**
     * Reads uid and token from UserUtil at call time and subscribes through the model's
     * apiSubscribe. Success passes the response's data to onSuccess. Any error calls onFail with
     * null, so listeners cannot rely on the argument there. Both paths dismiss the shared loading
     * dialog, which the activity's callbacks also dismiss.
     */
    public void getSmAndWorkStatus(final CommonListener<AuthenticationStatusBean> commonListener){
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token),
                new BaseAppObserver<BaseBean<AuthenticationStatusBean>>(){
                    @Override
                    public void onNext(@NonNull BaseBean<AuthenticationStatusBean> responseResult) {
                        commonListener.onSuccess(responseResult.getData());
                        Loading.dismiss();
                    }
                    @Override
                    public void onError(@NonNull Throwable t){
                        super.onError(t);
                        commonListener.onFail(null);
                        Loading.dismiss();
                    }
                });
    }
}
