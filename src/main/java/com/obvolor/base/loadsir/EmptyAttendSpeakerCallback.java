/*
 * LoadSir page showing layout_empty_attend_speaker; taps fall through to the reload listener.
 */
package com.obvolor.base.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.obvolor.base.R;

public class EmptyAttendSpeakerCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_empty_attend_speaker;
    }


}
