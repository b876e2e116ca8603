package com.obvolor.shijincollege.base;

import com.obvolor.base.model.BaseModel;

/**
 * App model: failed list requests are reported through BaseAppObserver, so an expired token
 * leads back to the login screen.
 */
public class BaseAppModel extends BaseModel {

    @Override
    protected void onRequestError(Throwable e) {
        // A throwaway observer is made per error, only so its token-expiry handling is reused.
        new BaseAppObserver<Object>() {
        }.onError(e);
    }
}
