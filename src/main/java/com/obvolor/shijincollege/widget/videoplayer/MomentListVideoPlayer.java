package com.obvolor.shijincollege.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Inline video of a moment in a list; ScrollCalculatorHelper starts and stops it while scrolling.
 */
public class MomentListVideoPlayer extends StandardGSYVideoPlayer {

    public MomentListVideoPlayer(Context context) {
        super(context);
    }

    /**
     * Used when the player is inflated from a list row's layout; attrs go to the library player.
     */
    public MomentListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
