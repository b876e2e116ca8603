package com.obvolor.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

/**
 * Loading layout; returning true keeps taps on it from triggering a reload.
 */
public class LoadingCallback extends Callback {

    @Override
    public int onCreateView() {
        // The layout_loading of this module, shown by every screen that registers this callback.
        return R.layout.layout_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
