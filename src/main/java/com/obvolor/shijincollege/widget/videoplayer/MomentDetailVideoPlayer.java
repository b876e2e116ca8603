/*
 * Adds nothing to StandardGSYVideoPlayer. Its two constructors pass straight through so it works
 * built in code or inflated from XML.
 */
package com.obvolor.shijincollege.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video of a moment on its detail page.
 */
public class MomentDetailVideoPlayer extends StandardGSYVideoPlayer {

    public MomentDetailVideoPlayer(Context context) {
        super(context);
    }

    public MomentDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
