// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
