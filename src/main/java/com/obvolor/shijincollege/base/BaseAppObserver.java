package com.obvolor.shijincollege.base;

import com.obvolor.base.model.ApiException;
import com.obvolor.base.model.BaseObserver;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

/**
 * App observer: an expired token (HttpCodeConstants.CODE_TOKEN_FAIL) sends the user back to the
 * login screen; other errors get the default toasts.
 */
public abstract class BaseAppObserver<T> extends BaseObserver<T> {

    @Override
    public void onError(@NonNull Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).isTokenExpired()) {
            // May arrive on a worker thread; the re-login opens the login screen.
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    UserUtil.getInstance().reLogin();
                }
            });
            // Token expiry ends here: the default error toast is skipped and only the re-login
            // runs.
            return;
        }
        // Every other error, including an ApiException whose token is still valid, gets the
        // default handling.
        super.onError(e);
    }
}
