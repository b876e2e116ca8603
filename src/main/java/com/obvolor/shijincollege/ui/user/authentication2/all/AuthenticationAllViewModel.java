/*
 * Wraps one status request: getSmAndWorkStatus reads the user id and token from UserUtil,
 * subscribes the status call through the model, and hands the result to the caller's listener.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all;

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

public class AuthenticationAllViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * 初始化ViewModel
     */
    public AuthenticationAllViewModel(@NonNull @NotNull Application application) {
        super(application);
    }


    @Override
    public BaseAppModel createModel() {
        // Each ViewModel gets its own BaseAppModel, and apiSubscribe below is called on it.
        return new BaseAppModel();
    }


    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener) {
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token),
                new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<AuthenticationStatusBean> baseBean) {
                // The payload is passed on without any checks, and Loading is dismissed only after
                // the listener returns.
                commonListener.onSuccess(baseBean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // super.onError runs the shared error handling first; then the listener is told of
                // the failure through onFail with no data.
                super.onError(e);
                commonListener.onFail(null);
                Loading.dismiss();
            }
        });
    }

}
