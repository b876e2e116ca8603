/*
 * Performs password login as one RxJava chain. The login call's result is stored through UserUtil,
 * and its uid and token are used to fetch the user info. The chain then stores that info and the
 * credentials and tells LoginActivity to go to the main screen; on error it dismisses the loading
 * indicator and clears UserUtil. testSfzs loops testSfz over a fixed list of numbers. Each run
 * logs in with type 2, then edits registration, fetches user info and adds a certification record,
 * chaining each request off the previous result.
 */
package com.obvolor.shijincollege.ui.user.login.pass;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.preference.UserPreferences;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.LoginBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPassViewModel extends BaseViewModel<LoginPassModel> {

    /**
     * Assigned from onSubscribe; the same disposable is also added to compositeDisposable.
     */
    private Disposable loginDisposable;

    public LoginPassViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginPassModel createModel() {
        return new LoginPassModel();
    }

    /**
     * 账号密码登录
     */
    public void clickLogin(Activity activity, String phone, String password) {
        // Checks are repeated here because callers other than the fragment's checkInput may reach
        // this method.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.check_empty_phone_number, 3);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.check_empty_password, 3);
            return;
        }
        // Loading is dismissed in onError here; on success it relies on the fragment's onStop.
        Loading.show(activity, R.string.loading_login);
        ObvoLorInterface obvoLorInterface = ObvoLorService.getObvoLorService();
        // Login type 1 with the password and an empty last argument; testSfz uses type 2 with an
        // empty password instead.
        obvoLorInterface.login(phone, 1, password, "")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(model.objectLifecycleTransformer)
                .flatMap(new Function<BaseBean<LoginBean>, ObservableSource<BaseBean<UserInfoBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserInfoBean>> apply(@io.reactivex.annotations.NonNull BaseBean<LoginBean> loginBeanBaseBean) throws Exception {
                        // Login data must be stored before the user-info request, and onError
                        // later clears it if a step fails.
                        UserUtil.getInstance().setLoginData(loginBeanBaseBean.getData(), true);
                        return obvoLorInterface.getUserInfo(loginBeanBaseBean.getData().getUid(), loginBeanBaseBean.getData().getToken());
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        loginDisposable = d;
                        // Adding it to compositeDisposable ties the request to the view model's
                        // disposal.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                        UserUtil.getInstance().setUserInfoBean(userInfoBeanBaseBean.getData(), true);
                        // The credentials are saved only after both requests succeed, so a failed
                        // login never overwrites them.
                        UserPreferences.getInstance().setString("userPhone", phone);
                        UserPreferences.getInstance().setString("userPassword", password);
                        ((LoginActivity) activity).goMain();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                        // Clears the login data that apply stored, so a failure in getUserInfo
                        // leaves no partial session.
                        UserUtil.getInstance().clear();
                    }
                });
    }

    public void testSfzs() {
        String[] phoneNumbers = {"13800000001", "13800000002"};
        String[] trueNames = {"13800000001", "13800000002"};

        Log.d("testSfzs", phoneNumbers.length + ", " + trueNames.length);
        // snn grows in step with i, so trueNames[snn] is paired with phoneNumbers[i]; for example,
        // i=1 takes the second name. trueNames must be at least as long as phoneNumbers.
        int snn = 0;
        for (int i = 0; i < phoneNumbers.length; i++) {
            testSfz(phoneNumbers[i], trueNames[snn]);
            snn++;
        }
    }

    public void testSfz(String phoneNumber, String username) {
        // Single-element arrays let the anonymous Function classes, which capture only effectively
        // final locals, pass uid and token from the first step to later ones.
        int[] uid = {0};
        String[] token = {""};
        ObvoLorInterface obvoLorInterface = ObvoLorService.getObvoLorService();
        obvoLorInterface.login(phoneNumber, 2, "", "11111111")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .compose(model.objectLifecycleTransformer)
                .flatMap(new Function<BaseBean<LoginBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(@io.reactivex.annotations.NonNull BaseBean<LoginBean> loginBeanBaseBean) throws Exception {
                        UserUtil.getInstance().setLoginData(loginBeanBaseBean.getData(), true);
                        uid[0] = loginBeanBaseBean.getData().getUid();
                        token[0] = loginBeanBaseBean.getData().getToken();
                        // Uses the token from the login response directly; the arrays keep copies
                        // for the later steps.
                        return obvoLorInterface.userEditForReg("a2345678", uid[0], username, 1, loginBeanBaseBean.getData().getToken());
                    }
                })
                .flatMap(new Function<BaseBean, ObservableSource<BaseBean<UserInfoBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserInfoBean>> apply(@io.reactivex.annotations.NonNull BaseBean baseBean) throws Exception {
                        return obvoLorInterface.getUserInfo(uid[0], token[0]);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<UserInfoBean>, ObservableSource<BaseBean>>() {
                    @Override
                    public ObservableSource<BaseBean> apply(@io.reactivex.annotations.NonNull BaseBean<UserInfoBean> userInfoBeanBaseBeanurl) throws Exception {
                        UserInfoBean userInfoBean = userInfoBeanBaseBeanurl.getData();
                        // Uses the uid and token captured in the first step together with the
                        // given username.
                        return obvoLorInterface.addSfCert(uid[0], "http://files.example/8fb39202104261045495037.", "http://files.example/8fb39202104261045495037.", "000000000000000000", username, token[0]);
                    }
                })
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean addAddressBeanBaseBean) {
                        // Runs once the certification request emits; errors go only to
                        // BaseAppObserver.onError.
                        LogUtil.d("testSFZ", "完成");
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
