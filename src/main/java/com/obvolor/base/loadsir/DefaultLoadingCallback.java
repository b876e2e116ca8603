/*
 * LoadSir page that shows layout_default_loading; onReloadEvent returns true, so taps are consumed
 * and never reach the reload listener.
 */
package com.obvolor.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

public class DefaultLoadingCallback extends Callback {


    @Override
    public int onCreateView() {
        return R.layout.layout_default_loading;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
