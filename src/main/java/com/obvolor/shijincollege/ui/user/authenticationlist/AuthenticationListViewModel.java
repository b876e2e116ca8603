/*
 * Makes the same status request as WorkSelectViewModel but is bound to AuthenticationListModel.
 * getSmAndWorkStatus takes the uid and token from UserUtil, subscribes the service call through
 * the model, and forwards the data, or null on failure, to the listener. The listener runs before
 * Loading.dismiss, so callers show Loading first.
 */
package com.obvolor.shijincollege.ui.user.authenticationlist;

import android.app.Application;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

public class AuthenticationListViewModel extends BaseViewModel<AuthenticationListModel> {
    public AuthenticationListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationListModel createModel() {
        return new AuthenticationListModel();
    }

    /**
     * 获取实名认证状态和工作状态
     */
    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener){
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token), new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<AuthenticationStatusBean> bean) {
                // The data may be null; AuthenticationListActivity checks for null only in its
                // identity branch.
                commonListener.onSuccess(bean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // After the base observer's error handling, the listener receives null.
                super.onError(e);
                commonListener.onFail(null);
                Loading.dismiss();
            }
        });
    }
}
