/*
 * Starts inline list videos when scrolling settles and releases the started one once it scrolls
 * away. onScrollStateChanged runs the search on idle. onScroll checks the player kept in
 * playingPlayer on every scroll event.
 */
package com.obvolor.shijincollege.widget.videoplayer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Auto-play for a list with inline videos: when scrolling stops on Wi-Fi, the first fully visible
 * player (found by its view id) starts; the player it started is released once it leaves the
 * screen.
 */
public class ScrollCalculatorHelper {
    /**
     * View id of the player inside each row, looked up in every visible child.
     */
    private final int playId;
    private StandardGSYVideoPlayer playingPlayer;

    public ScrollCalculatorHelper(int playId) {
        this.playId = playId;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (playingPlayer == null) {
            return;
        }
        Rect rect = new Rect();
        // Releases the player when it is detached, as when its row is recycled, or when no part of
        // it is on screen.
        if (!playingPlayer.isAttachedToWindow() || !playingPlayer.getLocalVisibleRect(rect)) {
            playingPlayer.release();
            playingPlayer = null;
        }
    }

    private void playVideo(RecyclerView view) {
        // Off Wi-Fi nothing starts automatically.
        if (!CommonUtil.isWifiConnected(view.getContext())) {
            return;
        }
        Rect rect = new Rect();
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (player instanceof StandardGSYVideoPlayer && player.getVisibility() == View.VISIBLE
                    && player.getLocalVisibleRect(rect) && rect.height() == player.getHeight()) {
                StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) player;
                if (!videoPlayer.isInPlayingState()) {
                    videoPlayer.startPlayLogic();
                }
                playingPlayer = videoPlayer;
                return;
            }
        }
    }
}
