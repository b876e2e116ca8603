/*
 * LoadSir page showing layout_error_preview; taps fall through to the reload listener.
 */
package com.obvolor.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

public class ErrorPreviewCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error_preview;
    }


}
