package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player on the host's side of a live class.
 */
public class LiveHostGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Both constructors only pass through, so behaviour is StandardGSYVideoPlayer's.
     */
    public LiveHostGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveHostGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
