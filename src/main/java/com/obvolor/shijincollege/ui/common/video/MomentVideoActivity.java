/*
 * Plays one video from either a content Uri or a URL string passed in the intent, using a looping
 * GSY player with a cover image. init sets the status bar and clicks, then initData picks the
 * source and initVideoPlayer builds the player and starts it. orientationUtils is shared by the
 * player callbacks, the lock listener and onDestroy; rotation stays disabled until the player
 * reports it is prepared.
 */
package com.obvolor.shijincollege.ui.common.video;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMomentVideoBinding;
import com.obvolor.shijincollege.utils.GlideUtil;

public class MomentVideoActivity extends BaseAppActivity<ActivityMomentVideoBinding,MomentVideoViewModel> {

    /**
     * 屏幕方向管理类
     */
    public OrientationUtils orientationUtils;
    /**
     * Stays null when the intent carries neither a Uri nor a non-empty url.
     */
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_video;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(false)
                .init();
        dataBinding.setOnClickListener(this);
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception thrown while pausing is swallowed, so a failing pause cannot crash
        // onPause.
        if (dataBinding.videoPlayer != null) {
            try {
                dataBinding.videoPlayer.onVideoPause();
            } catch (Exception e) {
            }
        }
    }

    private void initData() {
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            url = FileUtil.getVideoPath(uri, this);
        }
        // Read after the Uri, so a non-empty url extra wins: with both extras present, the Uri's
        // resolved path is overwritten.
        String videoUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(videoUrl)) {
            url = videoUrl;
        }
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        orientationUtils = new OrientationUtils(this, dataBinding.videoPlayer);
        // Off until onPrepared turns it on, so the screen cannot rotate before playback starts.
        orientationUtils.setEnable(false);
        dataBinding.videoPlayer.setAutoFullWithSize(true);
        dataBinding.videoPlayer.setReleaseWhenLossAudio(false);
        /**
         * 视频的封面
         */
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded from the same url as the video.
        Glide.with(this).load(url).apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);

        dataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        Debuger.enable();

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are off in both modes, playback loops, and the stream is not cached while
        // it plays.
        gsyVideoOption
                .setThumbImageView(imageView)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setLooping(true)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Only starts when the player isn't already playing, so preparing again
                        // does not restart playback.
                        if (!dataBinding.videoPlayer.isInPlayingState()) {
                            dataBinding.videoPlayer.startPlayLogic();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Brings the player back to portrait after leaving full screen.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Playback is not retried; the user only sees the toast.
                        ToastUtil.showToast("视频源错误", 3);
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking disables rotation and unlocking enables it again.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(dataBinding.videoPlayer);
        // Starts right after the build, so onPrepared, and with it rotation, comes later.
        dataBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        if (dataBinding.videoPlayer != null) {
            // Releases the current player, which may be a full-screen instance, before the
            // orientation listener and super.
            dataBinding.videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onMyClick(int id, View v) {
        // Back is the only click handled.
        if (id == R.id.group_back) {
            finish();
        }

    }
}
