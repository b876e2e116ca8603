// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Knows the player that last started; the page's lifecycle calls reach it through here. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Called by a player as it starts; the one playing before it stops. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** No sound is played here, so there is nothing to mute. */
    public void setNeedMute(boolean needMute) {
    }

    public void stop() {
        if (current != null) {
            current.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        INSTANCE.stop();
        INSTANCE.current = null;
    }

    /** Leaves fullscreen if the current player is in it; returns whether it was. */
    public static boolean backFromWindowFull(Context context) {
        if (INSTANCE.current != null && INSTANCE.current.isIfCurrentIsFullscreen()) {
            INSTANCE.current.onBackFullscreen();
            return true;
        }
        return false;
    }
}
