/*
 * Submits the step-1 qualification form. type, set by the fragment, picks which of three request
 * shapes to build. The cached is_worker value picks the update endpoints when it is 1, and the add
 * endpoints for any other value or when no status is cached. A single observer is shared by all
 * six calls; the commit loading indicator is shown up front, and on success the observer reports
 * to the listener with null data.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all.status1;

import android.app.Application;
import android.content.Context;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

import org.jetbrains.annotations.NotNull;

public class AuthenticationAllStatus1ViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Holds 1, 2 or 3 once the user picks a type, and 0 until then.
     */
    public int type;

    /**
     * 初始化ViewModel
     */
    public AuthenticationAllStatus1ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void commitAuthentication(Context context,
                                     String truename, String hospital, String department,
                                     String post, CommonListener commonListener) {
        // Shown before any request is built and dismissed only in the observer callbacks.
        Loading.show(context, R.string.loading_commit);

        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();

        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();

        // onError dismisses the loading indicator after the shared error handling but does not
        // call the listener, so the caller hears only about success.
        BaseAppObserver observer = new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                commonListener.onSuccess(null);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        };

        // A null bean falls to the add branch, the same as any is_worker value other than 1.
        if(authenticationStatusBean != null && authenticationStatusBean.getIs_worker() == 1){
            //重新认证
            switch (type){
                case 1:
                    //医生资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().updateDoctorWorkCert(
                            uid, type, truename, hospital, department, "", "", "", token), observer);
                    break;
                case 2:
                    //学生资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().updateStudentWorkCert(
                            uid, type, truename, "", "", "", "", "", token), observer);

                    break;
                case 3:
                    //其它资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().updateOtherWorkCert(
                            uid, type, truename, "", "", post, "", token), observer);

                    break;
            }
        }else{
            //初次认证
            switch (type){
                case 1:
                    //医生资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().addDoctorWorkCert(
                            uid, type, truename, hospital, department, "", "", "", token), observer);
                    break;
                case 2:
                    //学生资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().addStudentWorkCert(
                            uid, type, truename, "", "", "", "", "", token), observer);

                    break;
                case 3:
                    //其它资质
                    model.apiSubscribe(ObvoLorService.getObvoLorService().addOtherWorkCert(
                            uid, type, truename, "", "", post, "", token), observer);

                    break;
            }
        }
    }
}
