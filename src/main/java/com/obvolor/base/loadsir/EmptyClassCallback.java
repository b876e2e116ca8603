/*
 * LoadSir page showing layout_empty_class; onReloadEvent returns true, so taps are consumed and
 * never reach the reload listener.
 */
package com.obvolor.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

public class EmptyClassCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_empty_class;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
