package com.obvolor.shijincollege.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Replay player with a share button at its top right; the screens put the share dialog on it and
 * return the player to its start state when a replay ends.
 */
public class ShareVideoPlayer extends StandardGSYVideoPlayer {

    private ImageView shareBtn;

    public ShareVideoPlayer(Context context) {
        this(context, null);
    }

    public ShareVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp in pixels, e.g. 120 px at density 3; the int cast drops any fraction.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        shareBtn = new ImageView(context);
        shareBtn.setImageResource(android.R.drawable.ic_menu_share);
        // Added after super has built the player's own views, so the button sits on top of them.
        addView(shareBtn, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public ImageView getShareBtn() {
        return shareBtn;
    }

    /**
     * Lets the screens call changeUiToNormal from outside to reset the controls after a replay
     * ends.
     */
    public void doChangeUiToNormal() {
        changeUiToNormal();
    }
}
