package com.obvolor.shijincollege.base;

import androidx.databinding.ViewDataBinding;

import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.utils.SocketUtil;

/**
 * App screens on BaseActivity; the view model type is the second type argument. A screen that
 * comes to the front keeps the socket up, unless it switched that off (the splash screen does).
 */
public abstract class BaseAppActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {

    /**
     * Read on every resume, so setting it to false before the first onResume keeps this screen
     * from ever calling reConnect.
     */
    private boolean enableSocket = true;

    public void setEnableSocket(boolean enableSocket) {
        this.enableSocket = enableSocket;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableSocket) {
            SocketUtil.getInstance().reConnect();
        }
    }
}
