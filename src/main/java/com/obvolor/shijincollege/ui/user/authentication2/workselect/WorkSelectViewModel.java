/*
 * Fetches the account's real-name and work authentication status for the work-select screens.
 * getSmAndWorkStatus reads the uid and token from the UserUtil singleton, subscribes the service
 * request through the model, and reports either the response data or a failure to the given
 * listener. It mirrors the method of the same name in AuthenticationListViewModel.
 */
package com.obvolor.shijincollege.ui.user.authentication2.workselect;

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

public class WorkSelectViewModel extends BaseViewModel<BaseAppModel> {

    public WorkSelectViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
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
                // getData() may be null, and the listener receives it unchanged and must check it.
                // Loading is dismissed after the listener runs, so callers are expected to show it
                // before making the request.
                commonListener.onSuccess(bean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // The base observer's error handling runs first; the listener then receives null
                // because there is no data.
                commonListener.onFail(null);
                Loading.dismiss();
            }
        });
    }
}
