/*
 * Plain StandardGSYVideoPlayer subclass. Both constructors forward unchanged, so it has the stock
 * player's behaviour and controls.
 */
package com.obvolor.shijincollege.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for previewing a cloud-disk video.
 */
public class PanVideoPlayer extends StandardGSYVideoPlayer {

    public PanVideoPlayer(Context context) {
        super(context);
    }

    public PanVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
