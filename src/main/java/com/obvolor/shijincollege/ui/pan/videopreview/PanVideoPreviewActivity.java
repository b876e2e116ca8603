/*
 * Shows one cloud-drive video by waiting for the view model's file bean. When a bean arrives it
 * sets up the player, cover and title from it and reports the open; when the bean is null it shows
 * a toast and closes a second later. The orientation helper is recreated with each setup and
 * released on destroy, and rotation is enabled only once the video is prepared. The buttons act on
 * the same bean: send picks a contact and opens a chat carrying the file, download starts a task,
 * and more opens a dialog that can close this screen or rename the title.
 */
package com.obvolor.shijincollege.ui.pan.videopreview;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanVideoPreviewBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

/**
 * 云盘视频预览
 */
public class PanVideoPreviewActivity extends BaseAppActivity<ActivityPanVideoPreviewBinding, PanVideoPreviewModel> {

    /**
     * Rebuilt by initVideoPlayer each time a file arrives; both that method and onDestroy release
     * its listener.
     */
    public OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_video_preview;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        // Registers the player view with the load-state service; the observer calls showSuccess on
        // it once a file bean arrives.
        setLoadSir(dataBinding.videoPlayer);
    }

    @Override
    public void initObserver() {
        viewModel.fileLiveData.observe(this, new Observer<PanServiceFileBean>() {
            @Override
            public void onChanged(PanServiceFileBean panServiceFileBean) {
                if (panServiceFileBean != null) {
                    mLoadService.showSuccess();
                    initData();

                    // Reported only after the player is set up, and only for a non-null bean.
                    viewModel.openFile();
                } else {
                    ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay lets the toast show before closing; finish runs only if
                            // the screen is still resumed a second later, so a screen the user
                            // already left or covered is not closed.
                            if (getLifecycle() != null && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                finish();
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataBinding.videoPlayer != null) {
            // Any exception from pausing the player is ignored so onPause always returns normally.
            try {
                dataBinding.videoPlayer.onVideoPause();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataBinding.videoPlayer != null) {
            // Releases through getCurrentPlayer so the active player instance is the one released.
            dataBinding.videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    private void initData() {
        initVideoPlayer();
        // getValue is non-null here because initData is only called from the non-null branch of
        // the observer.
        dataBinding.tvTitle.setText(viewModel.fileLiveData.getValue().getFilename());
    }

    //视频配置
    private void initVideoPlayer() {

        // Drop the previous helper's listener before replacing it, so a second emission of the
        // file does not leave an old listener active.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, dataBinding.videoPlayer);
        //初始不可点击横屏
        orientationUtils.setEnable(false);
        //根据视频尺寸自动选择全屏方向
        dataBinding.videoPlayer.setAutoFullWithSize(true);
        //失去音频焦点时不释放
        dataBinding.videoPlayer.setReleaseWhenLossAudio(false);
        //设置封面图片
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is loaded from the same oss_url as the video itself.
        Glide.with(this).load(viewModel.fileLiveData.getValue().getOss_url()).apply(GlideUtil.getInstance().getNormalOptions()).into(imageView);

        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)//设置封面
                .setIsTouchWiget(false)//是否可以滑动界面改变进度，声音等
                .setIsTouchWigetFull(false)//是否全屏滑动界面改变进度，声音等
                .setRotateViewAuto(false)
                .setLockLand(false)//全屏时是否锁定横屏
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)//全屏不使用过渡动画
                .setNeedLockFull(true)
                .setUrl(viewModel.fileLiveData.getValue().getOss_url())//视频播放地址
                .setLooping(true)  //是否循环播放
                .setCacheWithPlay(false)//是否边播边缓存
                .setVideoTitle("")//设置标题
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //准备完成后允许旋转横屏
                        orientationUtils.setEnable(true);

                        // Starts playback only if it is not already running, since the
                        // startPlayLogic call at the end of setup may have started it.
                        if (!dataBinding.videoPlayer.isInPlayingState()) {
                            dataBinding.videoPlayer.startPlayLogic();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when fullscreen is left.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        ToastUtil.showToast("视频源错误", 3);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables rotation and unlocking enables it again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(dataBinding.videoPlayer);

        // Replaces the default fullscreen click: rotate first through the helper, then open the
        // fullscreen window.
        dataBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //参数：是否隐藏actionbar，是否隐藏statusbar
                dataBinding.videoPlayer.startWindowFullscreen(PanVideoPreviewActivity.this, false, true);
            }
        });

        // Playback is requested right after building, before onPrepared has fired.
        dataBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_send) {
            // Each action button checks for a null bean first, toasts and returns, because the
            // file may have failed to load.
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            // Request code 3002 is matched in onActivityResult to open the chosen chat.
            startActivityForResult(new Intent(this, PickSelectActivity.class), 3002);
        } else if (viewId == R.id.btn_download) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            PanDownloadUtil.getInstance().startTask(viewModel.fileLiveData.getValue(), "");
        } else if (viewId == R.id.btn_more) {
            if (viewModel.fileLiveData.getValue() == null) {
                ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                return;
            }
            // The first listener closes this screen; the second receives a new name, writes it
            // into the bean and updates the title.
            PanUtil.showItemMoreDialog(this, null, viewModel.fileLiveData.getValue(), viewModel.fileLiveData.getValue().getReal_path(), new CommonListener() {
                @Override
                public void onSuccess(Object value) {
                    finish();
                }
            }, new CommonListener<String>() {
                @Override
                public void onSuccess(String value) {
                    viewModel.fileLiveData.getValue().setFilename(value);
                    dataBinding.tvTitle.setText(value);
                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 3002) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // A chosen friend opens a single chat, otherwise the group from the result is used;
            // both intents carry the file as msg with sendMsgType cloudMsg and clear the
            // activities above the target.
            if (friendBean != null) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", viewModel.fileLiveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", viewModel.fileLiveData.getValue());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
