/*
 * Observer base class whose only behaviour is onError, which turns a failed request into a toast;
 * the other callbacks are empty, so subclasses override only what they need. The error type picks
 * the branch. An HTTP error shows the message parsed from its JSON body. A host-lookup failure, or
 * a NullPointerException mentioning the timeout interceptor, shows a connectivity message. An
 * ApiException shows its own text, and other error types show nothing.
 */
package com.obvolor.base.model;

import com.google.gson.Gson;
import com.obvolor.base.R;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.NetworkUtil;
import com.obvolor.base.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    public static long logoutTime;

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof HttpException) {
            try {
                // Any failure in this block, such as an unreadable body or JSON without the
                // expected shape, is caught below and no toast is shown.
                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                String message = new Gson().fromJson(responseBody.string(), BaseBean.class).getMessage();
                ToastUtil.showToast(message, 3);
            } catch (Exception e1) {
            }
        } else if (e instanceof IOException) {
            if (e instanceof UnknownHostException) {
                // Picks the string by connectivity: no network gives net_fail, and a connected
                // device that still cannot resolve the host gives net_bad. Other IOExceptions,
                // such as socket timeouts, show nothing.
                if (!NetworkUtil.isConnected(GlobalUtil.getApplication())) {
                    ToastUtil.showToast(R.string.net_fail, 3);
                } else {
                    ToastUtil.showToast(R.string.net_bad, 3);
                }
            }
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The two token-null texts, which differ only in case, produce no toast; every other
            // ApiException message is shown as is.
            if (!e.getMessage().equals("Token is null")) {
                if (e.getMessage().equals("token is null")) {

                } else {
                    ToastUtil.showToast(e.getMessage(), 3);
                }
            }
        } else if (e instanceof NullPointerException && e.getMessage() != null && e.getMessage().contains("MyTimeoutInterceptor")) {
            if (!NetworkUtil.isConnected(GlobalUtil.getApplication())) {
                ToastUtil.showToast(R.string.net_fail, 3);
            } else {
                ToastUtil.showToast(R.string.net_bad, 3);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
