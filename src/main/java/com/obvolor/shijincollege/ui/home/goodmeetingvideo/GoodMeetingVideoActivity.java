/*
 * Plays a meeting recording in a GSY video player next to a live text chat for that meeting, with
 * a second tab listing related recordings. init copies the Intent extras into the view model,
 * sizes and builds the player, wires the chat input and both lists, then joins the chat room and
 * asks for history. Incoming chat messages arrive through a RongCloud listener that is registered
 * in onStart and removed in onStop. They are filtered and prepended to messageLiveData, whose
 * observer refreshes the reverse-layout chat list. The player is built from one shared
 * GSYVideoOptionBuilder, which is reused for the no-cache retry and for switching recordings,
 * while videoAdapter holds the index of the recording now playing.
 */
package com.obvolor.shijincollege.ui.home.goodmeetingvideo;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityGoodMeetingVideoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.ChatAdapter;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.chat.ChatInputView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Screen that joins a meeting's chat room while playing its recording; the view model holds the
 * intent data, the message and video lists, and the timer.
 */
public class GoodMeetingVideoActivity extends BaseAppActivity<ActivityGoodMeetingVideoBinding, GoodMeetingVideoViewModel> {

    public OrientationUtils orientationUtils;
    /**
     * Starts as true in initVideoPlayer and is switched to false on the first play error, so the
     * retry runs without cache; a later error only shows a toast.
     */
    private boolean cacheWithPlay; // 是否从缓存播放
    /**
     * Kept as a field so the error retry and playNext can rebuild the player with only the URL or
     * cache flag changed, keeping cover, title and callbacks.
     */
    private GSYVideoOptionBuilder gsyVideoOption;

    public ChatAdapter adapter;
    /**
     * Set to reverse layout, so adapter position 0, where new messages are inserted, sits at the
     * bottom; setRecyclerStack toggles its stackFromEnd.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set to true from onPrepared once the player reports the video ready.
     */
    public boolean isPlay;

    public GoodMeetingVideoAdapter videoAdapter;

    // 列表点击滑动事件相关
    private float scrollX;
    /**
     * Touch-down coordinates, compared on ACTION_UP to tell a tap on the chat list from a drag.
     */
    private float scrollY;

    /**
     * Header above the recording list that shows the meeting title.
     */
    private View headView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_meeting_video;
    }

    @Override
    public void init() {
        // Pushes the player below the status bar, and keyboardEnable lets the layout react to the
        // soft keyboard, which the keyboard listener below relies on.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.video_player)
                .barColor(R.color.bg_212121)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Must run first: the player, the chat list and the empty-URL check all read the view
        // model fields that getData fills.
        getData();
        initPlayerHeight();
        initVideoPlayer();
        initChat();
        initRecyclerView();
        // Joins the meeting's chat room, then requests the first page of history; the result
        // reaches messageLiveData's observer.
        viewModel.joinMeetingChatRoom();
        viewModel.getHistoryMessage(new CommonListener<>());
        // Only warns on an empty recording URL; the player is still built with that URL.
        if (TextUtils.isEmpty(viewModel.recordUrl)) {
            ToastUtil.showToast(R.string.good_meeting_empty_url, 1);
        }
    }

    @Override
    public void initObserver() {
        // A resource in state 5 turns load-more off and marks it ended, and state 1 finishes the
        // current load-more round; every state then refreshes the list and rechecks stacking.
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> resource) {
                int state = resource.state;
                if (state == 5) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (state == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                if (viewModel.needScrollBottom) {
                    // Position 0 is the bottom row under reverse layout, so this jumps to the
                    // newest message.
                    linearLayoutManager.scrollToPosition(0);
                }
                setRecyclerStack();
            }
        });
        viewModel.videoLiveData.observe(this, new Observer<Resource<ArrayList<String>>>() {
            @Override
            public void onChanged(Resource<ArrayList<String>> resource) {
                // The adapter was created from videoLiveData.getList(), so a refresh redraws it
                // with the current list.
                videoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Gives the player a 16:9 box from the window width, using integer division; for example,
     * width 1080 gives 1080 / 16 = 67, then 67 * 9 = 603. A width of 0 leaves the params
     * untouched.
     */
    private void initPlayerHeight() {
        int width = GlobalUtil.getWindowSize().x;
        if (width != 0) {
            int height = (width / 16) * 9;
            ViewGroup.LayoutParams params = dataBinding.videoPlayer.getLayoutParams();
            params.width = width;
            params.height = height;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached only while the screen is started and is detached in onStop, so
        // no chat messages are added while it is stopped.
        RongCloudUtil.getInstance().addSingleListener(onReceiveMessageWrapperListener);
        viewModel.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        RongCloudUtil.getInstance().removeSingleListener(onReceiveMessageWrapperListener);
        viewModel.stopTimer();
    }

    private void getData() {
        viewModel.goodClassBean = getIntent().getParcelableExtra("goodClassBean");
        viewModel.goodMeetingBean = getIntent().getParcelableExtra("goodMeetingBean");
        viewModel.meetingId = getIntent().getIntExtra("meetingId", 0);
        viewModel.meetingNumber = getIntent().getStringExtra("meetingNumber");
        viewModel.recordUrl = getIntent().getStringExtra("recordUrl");
        viewModel.img = getIntent().getStringExtra("img");
        viewModel.title = getIntent().getStringExtra("title");
        // Related recordings from the caller; the main recordUrl is inserted at index 0, so list
        // index 0 is always the main recording.
        ArrayList<String> otherVideo = (ArrayList<String>) getIntent().getSerializableExtra("other_record");
        otherVideo.add(0, viewModel.recordUrl);
        viewModel.videoLiveData.setList(otherVideo);
    }

    private void initVideoPlayer() {
        // 使用缓存
        cacheWithPlay = true;
        // 初始化方向变换的工具
        orientationUtils = new OrientationUtils(this, dataBinding.videoPlayer);
        // Rotation stays off until onPrepared enables it, so the screen cannot turn to fullscreen
        // before the video is ready.
        orientationUtils.setEnable(false);

        // 全屏按钮点击
        dataBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                // Resolves the orientation first, then opens the player's own fullscreen window,
                // hiding the action bar but not the status bar.
                dataBinding.videoPlayer.startWindowFullscreen(GoodMeetingVideoActivity.this, false, true);
            }
        });
        // 关闭声音焦点， 支持电话打进 短信播放时不被抢声音播放，但是这样就得自己管理暂停播放了
        dataBinding.videoPlayer.setReleaseWhenLossAudio(false);

        gsyVideoOption = new GSYVideoOptionBuilder();
        // Cover image shown before playback, loaded by Glide from viewModel.img.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(viewModel.img)
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(imageView);
        gsyVideoOption
                // 视频封面
                .setThumbImageView(imageView)
                // 是否可以滑动界面
                .setIsTouchWiget(true)
                // 关闭自动旋转
                .setRotateViewAuto(false)
                // 全屏时不锁定横屏
                .setLockLand(false)
                // 根据视频尺寸决定全屏方向
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(viewModel.recordUrl)
                .setCacheWithPlay(cacheWithPlay)
                .setVideoTitle(viewModel.title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    // 视频播放失败
                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        dataBinding.videoPlayer.doChangeUiToNormal();
                        // 尝试使用非缓存播放
                        if (cacheWithPlay) {
                            cacheWithPlay = false;
                            // Rebuilding from the same builder changes only the cache flag;
                            // startPlayLogic then restarts playback from scratch.
                            gsyVideoOption.setCacheWithPlay(cacheWithPlay).build(dataBinding.videoPlayer);
                            dataBinding.videoPlayer.startPlayLogic();
                        } else {
                            ToastUtil.showToast("视频源错误", 3);
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // 播放完成后自动播放下一个
                        int playIndex = videoAdapter.getPlayIndex();
                        if (playIndex < viewModel.videoLiveData.getList().size() - 1) {
                            playNext(playIndex + 1);
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // A locked screen also locks rotation; unlocking enables it again.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(dataBinding.videoPlayer);
        dataBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen, the player's back button only leaves fullscreen; otherwise it
                // asks before leaving the screen.
                if (dataBinding.videoPlayer.isIfCurrentIsFullscreen()) {
                    dataBinding.videoPlayer.onBackFullscreen();
                } else {
                    // 显示退出弹窗
                    showBottomDialog();
                }
            }
        });

        dataBinding.videoPlayer.getShareBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the meeting bean when present and otherwise the class bean; if both are
                // null, the tap does nothing.
                if (viewModel.goodMeetingBean != null) {
                    ShareUtil.showShareDialog(GoodMeetingVideoActivity.this,
                            viewModel.goodMeetingBean, true, null);
                } else if (viewModel.goodClassBean != null) {
                    ShareUtil.showShareDialog(GoodMeetingVideoActivity.this,
                            viewModel.goodClassBean, true, null);
                }
            }
        });
    }

    private void initChat() {
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        // Only text and the card option are used, so the more-panel and emoji panel are switched
        // off and the panel is hidden.
        dataBinding.chatInputView.setbShowMore(false);
        dataBinding.chatInputView.setbShowEmoji(false);
        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);
        dataBinding.chatInputView.setPanVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        dataBinding.tvMeetingTitle.setSelected(true);
        adapter = new ChatAdapter(viewModel.messageLiveData.getList());
        // 设置不可撤销
        adapter.setCanRollback(false);
        // 显示发送者名字
        adapter.setbShowName(true);
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // Returns false so the RecyclerView still gets the event and scrolls. An up within 5 px of
        // the down point on both axes counts as a tap: down (100,200) then up (103,198) hides the
        // panel and keyboard, while an up at (100,210) is a drag.
        dataBinding.recycler.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollX = event.getX();
                    scrollY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (v.getId() == 0) {
                        break;
                    }
                    //如果up和down的坐标相近
                    float mUpX = event.getX();
                    float mUpY = event.getY();
                    if (Math.abs(scrollX - mUpX) <= 5f && Math.abs(scrollY - mUpY) <= 5f) {
                        //点击事件
                        dataBinding.chatInputView.hideMoreView();
                        AppUtil.hideKeyboard(this);
                    }
                    break;
            }
            return false;
        });
        // Tapping a sender's avatar opens that user's profile, using the message's sendUserId.
        adapter.addChildClickViewIds(R.id.iv_in_icon);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_in_icon) {
                    DataBaseMessageBean messageBean = (DataBaseMessageBean) adapter.getData().get(position);
                    Intent intent = new Intent(GoodMeetingVideoActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", messageBean.sendUserId);
                    startActivity(intent);
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks the view model for older history; the messageLiveData observer then
                // completes or ends this load-more round.
                viewModel.getHistoryMessage(new CommonListener<>());
            }
        });

        // Recording list on the second tab, titled with the meeting name and filled from
        // videoLiveData.
        videoAdapter = new GoodMeetingVideoAdapter(viewModel.videoLiveData.getList());
        videoAdapter.setMeetingName(viewModel.title);
        dataBinding.recyclerVideo.setAdapter(videoAdapter);
        dataBinding.recyclerVideo.setLayoutManager(new LinearLayoutManager(this));
        headView = View.inflate(this, R.layout.item_head_meeting_video, null);
        TextView title = headView.findViewById(R.id.tv_list_title);
        title.setText(viewModel.title);
        videoAdapter.addHeaderView(headView);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Tapping a recording switches the player to it.
                playNext(position);
            }
        });
    }

    /**
     * Sets the play index first, so onAutoComplete and the list highlight read the new index. Then
     * it pauses the current video and rebuilds the player from the shared builder with only the
     * URL changed; the cache flag keeps whatever value an earlier error left. Finally it starts
     * playback and redraws the list.
     */
    private void playNext(int position) {
        videoAdapter.setPlayIndex(position);
        dataBinding.videoPlayer.onVideoPause();
        gsyVideoOption
                .setUrl(videoAdapter.getData().get(position))
                .build(dataBinding.videoPlayer);
        dataBinding.videoPlayer.startPlayLogic();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards keyboard changes to the chat input, then rechecks stacking 1 ms later on the global
     * handler; setRecyclerStack posts once more to the RecyclerView, so the check runs on a later
     * pass of the message queue.
     */
    public OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardShow(height);
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecyclerStack();
                }
            }, 1);
        }

        @Override
        public void keyBoardHide(int height) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardHide(height);
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecyclerStack();
                }
            }, 1);
        }
    };

    /**
     * Under reverse layout, stackFromEnd true makes a list too short to scroll fill from the top
     * of the chat area. Once the content can scroll either way it is turned off, so the newest
     * rows sit at the bottom. Both branches check the current value first and only set it when it
     * differs.
     */
    private void setRecyclerStack() {
        dataBinding.recycler.post(new Runnable() {
            @Override
            public void run() {
                boolean canScrollBottom = dataBinding.recycler.canScrollVertically(1);
                boolean canScrollTop = dataBinding.recycler.canScrollVertically(-1);
                if (canScrollBottom || canScrollTop) {
                    if (linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(false);
                    }
                } else {
                    if (!linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(true);
                    }
                }
            }
        });
    }

    public ChatInputView.OnChatInputListener onChatInputListener = new ChatInputView.OnChatInputListener() {
        @Override
        public void onSendClick(String content) {
            // Sent text goes through the view model; the receive listener drops messages whose
            // sender is the current user.
            viewModel.sendTextMessage(content);
        }

        @Override
        public void afterTextChanged(Editable s, EditText et) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText et) {

        }

        @Override
        public void onMoreViewChange(boolean show) {
            setRecyclerStack();
        }

        @Override
        public void onVoiceClick() {

        }

        @Override
        public void onPhotoClick() {

        }

        @Override
        public void onVideoClick() {

        }

        @Override
        public void onCardClick() {
            Intent intent = new Intent(GoodMeetingVideoActivity.this, SingleSelectFriendActivity.class);
            // Request code 2004 is matched in onActivityResult, which opens a chat with the picked
            // friend or group.
            startActivityForResult(intent, 2004);
        }

        @Override
        public void onPanClick() {

        }

        @Override
        public void onAudioSend(Uri filePath, int audioLength) {

        }

        @Override
        public void onCameraClick() {

        }
    };

    @Override
    public void onBackPressed() {
        // Leaving the player's fullscreen window takes priority over the exit dialog.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        showBottomDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio-focus loss does not release the player here, so pausing and resuming follow the
        // activity lifecycle instead.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players and the orientation listener created in initVideoPlayer.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> bottomBeans = new ArrayList<>();
        // The dialog has one button at index 0 that finishes the activity; any other position is
        // ignored.
        bottomBeans.add(new DialogBottomSelectBtnBean(0,
                ResUtil.getString(R.string.custom_dialog_btn_exit),
                R.color.txt_fe5219));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, bottomBeans);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                switch (position) {
                    case 0: // 退出
                        finish();
                        break;
                }
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.good_meeting_exit));
        dialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        dialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        dialog.show();
    }

    @Override
    public void onMyClick(int viewId, View v) {
        // Switches between the chat tab and the recording tab; the chat input is visible only on
        // the chat tab.
        if (viewId == R.id.tv_meeting_title) {
            dataBinding.tvMeetingTitle.setSelected(true);
            dataBinding.tvMeetingVideoTitle.setSelected(false);
            dataBinding.recycler.setVisibility(View.VISIBLE);
            dataBinding.recyclerVideo.setVisibility(View.GONE);
            dataBinding.chatInputView.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tv_meeting_video_title) {
            dataBinding.tvMeetingTitle.setSelected(false);
            dataBinding.tvMeetingVideoTitle.setSelected(true);
            dataBinding.recycler.setVisibility(View.GONE);
            dataBinding.recyclerVideo.setVisibility(View.VISIBLE);
            dataBinding.chatInputView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true for every received message, including the ones it skips. It drops offline
     * messages, conversation types other than 3, messages for other meeting numbers, messages that
     * are not "TxtMsg", and messages sent by the current user. The rest are inserted at index 0,
     * which is the bottom row of the chat.
     */
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        @Override
        public boolean onReceived(DataBaseMessageBean messageBean, boolean offline,
                                  int conversationType, String targetId) {
            if (offline) {
                return true;
            }
            // 会话类型不符
            if (conversationType != 3) {
                return true;
            }
            // 消息不属于本会议
            if (!targetId.equals(viewModel.meetingNumber)) {
                return true;
            }
            // 消息不是文字消息
            if (!messageBean.messageType.equals("TxtMsg")) {
                return true;
            }
            // 自己发的消息
            if (messageBean.sendUserId == UserUtil.getInstance().getUid()) {
                return true;
            }
            viewModel.messageLiveData.addList(0, messageBean);
            return true;
        }

        @Override
        public boolean onSend(DataBaseMessageBean messageBean, int sendTime) {
            return false;
        }

        @Override
        public boolean onReCall(int conversationType, int rollBackType, int rollBackId) {
            return false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the friend picker opened by onCardClick; a friendBean result opens a single
        // chat, and otherwise the groupBean opens a group chat.
        if (resultCode == RESULT_OK && requestCode == 2004) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) { // 单聊
                // Here the class bean takes priority over the meeting bean, the reverse of the
                // order used by the share button; the bean is passed as the message payload with a
                // matching sendMsgType.
                if (viewModel.goodClassBean != null) {
                    Intent intent = new Intent(this, SingleChatActivity.class);
                    intent.putExtra("friendBean", friendBean);
                    intent.putExtra("sendMsgType", "GoodClassMsg");
                    intent.putExtra("msg", viewModel.goodClassBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (viewModel.goodMeetingBean != null) {
                    Intent intent = new Intent(this, SingleChatActivity.class);
                    intent.putExtra("friendBean", friendBean);
                    intent.putExtra("sendMsgType", "GoodMeetingMsg");
                    intent.putExtra("msg", viewModel.goodMeetingBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else { // 群聊
                if (viewModel.goodClassBean != null) {
                    GroupBean groupBean = data.getParcelableExtra("groupBean");
                    Intent intent = new Intent(this, GroupChatActivity.class);
                    intent.putExtra("groupBean", groupBean);
                    intent.putExtra("sendMsgType", "GoodClassMsg");
                    intent.putExtra("msg", viewModel.goodClassBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (viewModel.goodMeetingBean != null) {
                    GroupBean groupBean = data.getParcelableExtra("groupBean");
                    Intent intent = new Intent(this, GroupChatActivity.class);
                    intent.putExtra("groupBean", groupBean);
                    intent.putExtra("sendMsgType", "GoodMeetingMsg");
                    intent.putExtra("msg", viewModel.goodMeetingBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }
}
