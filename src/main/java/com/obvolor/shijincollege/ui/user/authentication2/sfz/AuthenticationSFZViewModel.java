/*
 * Wraps two network calls for the identity flow. Each reads uid and token from UserUtil and
 * subscribes through the model's apiSubscribe with a BaseAppObserver. getSmAndWorkStatus sends the
 * status bean, or a null failure, to a typed listener. finishAopSfCert submits the certification
 * result and reports only success.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz;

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

import org.jetbrains.annotations.NotNull;

public class AuthenticationSFZViewModel extends BaseViewModel<AuthenticationSFZModel> {
    public AuthenticationSFZViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationSFZModel createModel() {
        return new AuthenticationSFZModel();
    }



    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener){
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token), new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<AuthenticationStatusBean> baseBean) {
                // Passes the payload unchanged, so the listener may receive null if the response
                // had no data. Loading is dismissed here and in onError, so it is closed after
                // either outcome.
                commonListener.onSuccess(baseBean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // The base error handling runs first, then the listener gets onFail(null), so the
                // failure carries no details.
                super.onError(e);
                commonListener.onFail(null);
                Loading.dismiss();
            }
        });
    }

    public void finishAopSfCert(String certify_id, String pathFront, String pathBack, String name, String idCard,CommonListener commonListener){
        String token = UserUtil.getInstance().getToken();
        int uid = UserUtil.getInstance().getUid();

        // The service takes certify id, uid, front path, back path, id card, name and token, in an
        // order different from this method's parameters.
        model.apiSubscribe(ObvoLorService.getObvoLorService().finishAopSfCert(certify_id,uid,pathFront,pathBack,idCard,name,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                // Success passes null, so callers learn only that the call completed. Errors go
                // only to the base observer's handling, and the listener gets no callback.
                commonListener.onSuccess(null);

            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);

            }
        });
    }
}
