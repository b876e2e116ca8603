// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what this app calls.
package com.kingja.loadsir.callback;

/** The content state: the registered view itself is shown. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
