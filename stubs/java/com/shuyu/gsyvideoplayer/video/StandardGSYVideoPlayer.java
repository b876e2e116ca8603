// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * A player frame with the cover, title, back, start and fullscreen buttons. No media is decoded:
 * playing and pausing are states (started ones report prepared at once), and fullscreen is a flag
 * reported to the callback.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    protected final FrameLayout thumbImageViewLayout;
    protected final ImageView startButton;
    protected final ImageView backButton;
    protected final TextView titleTextView;
    protected final ImageView fullscreenButton;
    protected String url;
    protected String title;
    protected GSYSampleCallBack videoAllCallBack;
    private int state = STATE_NORMAL;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        thumbImageViewLayout = new FrameLayout(context);
        addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                onVideoPause();
            } else if (state == STATE_PAUSED) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.setMarginStart(size);
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Under wrap_content a 16:9 frame of its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = resolveSize(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        thumbImageViewLayout.removeAllViews();
        thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        setState(STATE_PLAYING);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url, title);
        }
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    /** True once started, until released (paused counts). */
    public boolean isInPlayingState() {
        return state != STATE_NORMAL;
    }

    public void release() {
        setState(STATE_NORMAL);
    }

    /** Shows the not-started look: the start button, ready to start. */
    protected void changeUiToNormal() {
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private void setState(int state) {
        this.state = state;
        if (state == STATE_NORMAL) {
            changeUiToNormal();
        } else {
            startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /**
     * Unlike GSYVideoPlayer, which adds a new fullscreen player to the window and returns that
     * one, this returns the same player with only its flag set. The action bar and status bar
     * arguments are ignored.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title);
        }
        return this;
    }

    public void onBackFullscreen() {
        fullscreen = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title);
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /**
     * This is always the same player, even in fullscreen. In GSYVideoPlayer, while fullscreen is
     * on, this returns the separate fullscreen player.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** No audio focus is taken here, so there is none to lose. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    /** Fullscreen here does not rotate by the video's size. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }
}
