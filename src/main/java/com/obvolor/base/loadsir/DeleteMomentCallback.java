/*
 * LoadSir page showing layout_delete_moment; taps fall through to the registered reload listener.
 */
package com.obvolor.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

public class DeleteMomentCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_delete_moment;
    }


}
