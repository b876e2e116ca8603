/*
 * Adds no behaviour of its own: both constructors pass straight to StandardGSYVideoPlayer, so it
 * works as the library's standard player does.
 */
package com.obvolor.shijincollege.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for watching a meeting's live stream.
 */
public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
