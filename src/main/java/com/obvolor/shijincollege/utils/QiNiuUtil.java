/*
 * A check that finds its token empty starts an asynchronous server request and returns false at
 * once. The token is stored on the main thread in onNext, so a later check succeeds only after
 * that response. Until then every failed check starts another request. The general token starts
 * null and the disk token empty, and both count as missing.
 */
package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.QiNiuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Lazy singleton that keeps the upload tokens: the general one and the cloud disk's. A check finds
 * no token, asks the server for it and reports false, so the person tries again.
 */
public class QiNiuUtil {
    private static QiNiuUtil instance;

    private String qiNiuToken;
    private String panQiNiuToken = "";

    private QiNiuUtil() {
    }

    /**
     * Double-checked creation under the class lock builds one instance on first use.
     */
    public static QiNiuUtil getInstance() {
        if (instance == null) {
            synchronized (QiNiuUtil.class) {
                if (instance == null) {
                    instance = new QiNiuUtil();
                }
            }
        }
        return instance;
    }

    // fromService: the person is waiting to upload, so a missing token is told
    public boolean checkQiNiuToken(boolean fromService) {
        if (TextUtils.isEmpty(qiNiuToken)) {
            getQiNiuToken();
            if (fromService) {
                ToastUtil.showToast(R.string.upload_token_wait, 3);
            }
            return false;
        }
        return true;
    }

    public boolean checkQiNiuPanToken() {
        if (TextUtils.isEmpty(panQiNiuToken)) {
            getPanQiNiuToken();
            // Unlike the general check, the disk check always shows the wait toast.
            ToastUtil.showToast(R.string.upload_token_wait, 3);
            return false;
        }
        return true;
    }

    public String getPanToken() {
        // Empty until the first disk-token response arrives.
        return panQiNiuToken;
    }

    public void getQiNiuToken() {
        ObvoLorService.getObvoLorService().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<QiNiuBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<QiNiuBean> bean) {
                        // The response's data is read without a null check; a failed request is
                        // handled by BaseAppObserver and leaves the token unchanged.
                        qiNiuToken = bean.getData().getToken();
                    }
                });
    }

    public void getPanQiNiuToken() {
        ObvoLorService.getObvoLorService().getPanQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<QiNiuBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<QiNiuBean> bean) {
                        panQiNiuToken = bean.getData().getToken();
                    }
                });
    }
}
