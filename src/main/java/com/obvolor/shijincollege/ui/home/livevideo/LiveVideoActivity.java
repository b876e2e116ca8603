/*
 * Plays a meeting's live stream next to its text chat. The meeting comes from the launch intent,
 * and the view model uses it to join the chat room. The screen then logs into the Zego room named
 * by the meeting number and plays the meeting's RTMP URL in a 16:9 GSY player. Chat text arrives
 * through a RongCloud listener that is active between onStart and onStop. Each message is put at
 * the front of the view model's list, and an observer refreshes a reverse-layout RecyclerView
 * built over that same list. A Zego removal command or a meeting-finish broadcast forces an exit,
 * as does the user's choice in the back dialog. exitMeeting sets selfExit, logs out, releases the
 * engine and hands off to the view model. init must run getData before initZego and
 * initVideoPlayer, because both read meetingBean.
 */
package com.obvolor.shijincollege.ui.home.livevideo;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityLiveVideoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.ui.chat.singlechat.ChatAdapter;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.chat.ChatInputView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

public class LiveVideoActivity extends BaseAppActivity<ActivityLiveVideoBinding, LiveVideoViewModel> {
    /**
     * Created in initVideoPlayer and kept disabled until the stream is prepared. The fullscreen
     * lock button toggles it, and onDestroy releases its listener.
     */
    public OrientationUtils orientationUtils;
    /**
     * Set to true in onPrepared, once the player reports the stream ready.
     */
    public boolean isPlay;
    /**
     * Wraps the view model's message list itself. New rows appear by changing that list and then
     * calling notifyDataSetChanged.
     */
    public ChatAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set to true in exitMeeting before logging out. The DISCONNECTED state that a deliberate
     * logout produces then does not start a re-login.
     */
    private boolean selfExit = false;
    /**
     * Touch-down position on the message list. It is compared at touch-up to tell a tap from a
     * drag.
     */
    private float scrollX;
    private float scrollY;
    /**
     * Passes the keyboard height to the chat input view first. Stacking is re-checked one
     * millisecond later, after the keyboard's layout change has been queued.
     */
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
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
     * Send hands the typed text to the view model. The card button opens a friend picker for a
     * result with request code 2004.
     */
    public ChatInputView.OnChatInputListener onChatInputListener = new ChatInputView.OnChatInputListener() {
        @Override
        public void onMoreViewChange(boolean bShow) {
            // Opening or closing the more panel changes the list's visible height, so stacking
            // must be re-evaluated.
            setRecyclerStack();
        }

        @Override
        public void onSendClick(String content) {
            viewModel.sendTextMessage(content);
        }

        @Override
        public void onVoiceClick() {

        }

        @Override
        public void onCameraClick() {

        }

        @Override
        public void onPhotoClick() {

        }

        @Override
        public void onVideoClick() {

        }

        @Override
        public void onAudioSend(Uri uri, int duration) {

        }

        @Override
        public void onPanClick() {

        }

        @Override
        public void onCardClick() {
            Intent intent = new Intent(LiveVideoActivity.this, SingleSelectFriendActivity.class);
            startActivityForResult(intent, 2004);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText editText) {

        }

        @Override
        public void afterTextChanged(Editable s, EditText editText) {
        }
    };
    /**
     * Accepts only unpackaged messages for session type 3 whose target is this meeting's number
     * and whose type is "TxtMsg". Returns true for every message, matched or not.
     */
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        @Override
        public boolean onReceived(DataBaseMessageBean dataBaseMessage, boolean hasPackage, int sessionType, String targetId) {
            if (!hasPackage && sessionType == 3
                    && targetId.equals(viewModel.meetingBean.getNumber())
                    && dataBaseMessage.messageType.equals("TxtMsg")) {
                // Messages from the current user are not added here. Only messages from other
                // users go into the list.
                if(dataBaseMessage.sendUserId != UserUtil.getInstance().getUid()) {
                    // Index 0 is the newest entry, and with reverse layout it is drawn at the
                    // bottom of the list.
                    viewModel.messageLiveData.addList(0, dataBaseMessage);
                }
            }
            return true;
        }

        @Override
        public boolean onReCall(int messageId, int recallSessionId, int repalceMessageId) {
            return false;
        }

        @Override
        public boolean onSend(DataBaseMessageBean dataBaseMessage, int sentState) {
            return false;
        }

    };
    /**
     * Zego room callbacks. Each one ignores events whose room id differs from this meeting's
     * number, except the room-state callback, which does not check the id.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // 网络不好可以拉起来

            if(state == ZegoRoomState.DISCONNECTED && !selfExit && UserUtil.getInstance().getUid() > 0) {
                // Re-login uses the same uid string and name/avatar JSON as initZego. It is
                // skipped after exitMeeting has set selfExit, or when there is no user id above
                // zero.
                ZegoUserInfoBean info = new ZegoUserInfoBean(UserUtil.getInstance().getUserName(),
                        UserUtil.getInstance().getHeadImg());
                ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(),
                        UserUtil.getInstance().getUid() + "",
                        GsonUtil.toJson(info));
            }
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, final String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            // Commands for any other room are ignored before logging.
            if (!roomID.equals(viewModel.meetingBean.getNumber())) {
                return;
            }

            LogUtil.i("onIMRecvBroadcastMessage 信令", command);

            // Only "removeMember" does anything: it shows the removal toast and exits with isAfter
            // true. Any other command falls through to the default and is dropped.
            switch (command) {
                case "removeMember":
                    ToastUtil.showToast(R.string.video_meeting_remove_member, 3);
                    exitMeeting(true);
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onIMRecvBroadcastMessage(String roomId, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomId, messageList);
            if (!roomId.equals(viewModel.meetingBean.getNumber())) {
                return;
            }

            // Each broadcast in the batch is parsed on its own, so a bad entry does not stop the
            // rest.
            for (ZegoBroadcastMessageInfo messageInfo : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", messageInfo.message);

                ZegoBroadcastBean dataBean = GsonUtil.fromLocalJson(messageInfo.message, ZegoBroadcastBean.class);
                // Entries that fail to parse or carry an empty type are skipped.
                if(dataBean == null || TextUtils.isEmpty(dataBean.getType())) {
                    continue;
                }

                switch (dataBean.getType()) {
                    // A finish broadcast exits the same way as a removal, with isAfter true.
                    case "meetingFinish":
                        ToastUtil.showToast(R.string.video_meeting_finish, 1);
                        exitMeeting(true);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    public void init() {
        // Keeps the status bar clear of the player and adjusts for the keyboard before any views
        // are set up.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.video_player)
                .barColor(R.color.bg_212121)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
        // Sizes the player before it is configured.
        initPlayerHeight();
        // Must run before initZego and initVideoPlayer, which read the meetingBean this step
        // loads.
        getData();
        initZego();
        initVideoPlayer();
        initChat();
        initRecyclerView();
    }


    /**
     * Makes the player full window width with a 16:9 height. The division happens first, so a
     * width of 1080 gives 1080/16 = 67, then 67*9 = 603. A width of 0 leaves the layout params as
     * they were.
     */
    private void initPlayerHeight() {
        Point windowSize = GlobalUtil.getWindowSize();
        if (windowSize.x == 0) {
            return;
        }
        int height = windowSize.x / 16 * 9;
        ViewGroup.LayoutParams layoutParams = dataBinding.videoPlayer.getLayoutParams();
        layoutParams.width = windowSize.x;
        layoutParams.height = height;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The message listener and the view model's timer are attached in onStart and detached in
        // onStop. Messages that arrive while the screen is stopped therefore never reach
        // onReceived.
        RongCloudUtil.getInstance().addSingleListener(onReceiveMessageWrapperListener);
        viewModel.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        RongCloudUtil.getInstance().removeSingleListener(onReceiveMessageWrapperListener);
        viewModel.stopTimer();
    }

    /**
     * Reads the meeting parcel under the key "meetingBean". Every later init step dereferences it,
     * so the intent must carry this extra.
     */
    private void getData() {
        Intent intent = getIntent();
        viewModel.meetingBean = intent.getParcelableExtra("meetingBean");
        viewModel.joinMeetingChatRoom();

    }

    private void initZego() {
        // The engine is created with this activity's handler before login, so room and IM events
        // reach iZegoEventHandler. The uid is sent as a decimal string, and the name and head
        // image as JSON.
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUserInfoBean info = new ZegoUserInfoBean(UserUtil.getInstance().getUserName(),
                UserUtil.getInstance().getHeadImg());
        ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(),
                UserUtil.getInstance().getUid() + "",
                GsonUtil.toJson(info));

    }

    private void initVideoPlayer() {
        // Orientation starts disabled so rotating the device does nothing before the stream is
        // ready. onPrepared enables it.
        orientationUtils = new OrientationUtils(this, dataBinding.videoPlayer);
        orientationUtils.setEnable(false);
        dataBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                dataBinding.videoPlayer.startWindowFullscreen(LiveVideoActivity.this, false, true);
            }
        });

        // Playback keeps running when another app takes audio focus.
        dataBinding.videoPlayer.setReleaseWhenLossAudio(false);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are off in both normal and fullscreen modes, and auto-rotate is off.
        // Fullscreen shows a lock button and sizes itself to the video. The stream plays from
        // getRtmp_url without caching.
        gsyVideoOption.setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(viewModel.meetingBean.getRtmp_url())
                .setCacheWithPlay(false)
                .setVideoTitle(viewModel.meetingBean.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation to fullscreen is allowed only from here on.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // onQuitFullscreen returns the screen to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // On a stream error the player UI goes back to its normal state before the
                        // toast appears.
                        dataBinding.videoPlayer.doChangeUiToNormal();
                        ToastUtil.showToast("视频源错误", 3);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While the fullscreen lock is on, orientation stops following the device.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(dataBinding.videoPlayer);

        dataBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fullscreen, back only leaves fullscreen. Otherwise it asks about leaving the
                // meeting.
                if(dataBinding.videoPlayer.isIfCurrentIsFullscreen()) {
                    dataBinding.videoPlayer.onBackFullscreen();
                } else {
                    showBottomDialog();
                }
            }
        });

        dataBinding.videoPlayer.getShareBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the current meeting through the shared share dialog.
                ShareUtil.showShareDialog(LiveVideoActivity.this, viewModel.meetingBean, true,false, null);
            }
        });
    }

    private void initChat() {
        // Hides the more and emoji panels. The pan button is set INVISIBLE, not GONE, so it still
        // takes up its space.
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        dataBinding.chatInputView.setbShowMore(false);
        dataBinding.chatInputView.setbShowEmoji(false);
        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);
        dataBinding.chatInputView.setPanVisibility(View.INVISIBLE);
    }

    private void initRecyclerView() {
        // Shares the view model's list rather than copying it. That is why onReceived and the
        // observer see the same data.
        adapter = new ChatAdapter(viewModel.messageLiveData.getList());
        adapter.setbShowName(true);


        // A custom footer is used for load-more at the far end of the reversed list.
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());



        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        //reverseLayout 设置为true，让布局从底部开始算起
        linearLayoutManager.setReverseLayout(true);
        //setStackFromEnd 在 setRecyclerStack 中动态处理
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        // A touch that moves no more than 5 px on each axis between down and up counts as a tap. A
        // tap closes the more panel and the keyboard. For example, down at (100,200) and up at
        // (103,204) differ by 3 and 4, so it is a tap. The listener returns false, so scrolling
        // and item clicks still go through.
        dataBinding.recycler.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollX = motionEvent.getX();
                    scrollY = motionEvent.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    if (view.getId() != 0) {
                        if (Math.abs(scrollX - motionEvent.getX()) > 5 || Math.abs(scrollY - motionEvent.getY()) > 5) {

                        } else {
                            //和滑动距离小，说明是个点击事件
                            dataBinding.chatInputView.hideMoreView();
                            AppUtil.hideKeyboard(LiveVideoActivity.this);

                        }
                    }

                    break;
            }
            return false;
        });


        // Tapping a sender's avatar opens FriendInfoActivity with that sender's id under
        // "friendId".
        adapter.addChildClickViewIds(R.id.iv_in_icon);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_in_icon:
                        DataBaseMessageBean info = (DataBaseMessageBean) adapter.getData().get(position);
                        Intent intent = new Intent(LiveVideoActivity.this, FriendInfoActivity.class);
                        intent.putExtra("friendId", info.sendUserId);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Load-more fires at the top of the reversed list and asks the view model for older
        // history. The result comes back through messageLiveData.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getHistoryMessage(new CommonListener<>());
            }
        });
    }


    @Override
    public void initObserver() {
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> messageResource) {
                // State 5 turns load-more off for good and shows the end footer. State 1 completes
                // the current page. Any other state only refreshes the rows.
                if (messageResource.state == 5) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (messageResource.state == 1){
                    adapter.getLoadMoreModule().loadMoreComplete();
                }

                adapter.notifyDataSetChanged();

                if (viewModel.needScrollBottom) {
                    // Position 0 is the newest message, which sits at the bottom in reverse
                    // layout.
                    linearLayoutManager.scrollToPosition(0);
                }

                // Re-checked after every data change, since the item count decides whether the
                // list can scroll.
                setRecyclerStack();
            }
        });
    }


    /**
     * recyclerView的滑动堆积，不设置的话，内容不够多的时候，就从上往下显示
     */
    private void setRecyclerStack() {
        // Posted so the check runs after the RecyclerView has laid out its current content. If the
        // list cannot scroll in either direction, its content fits, so stackFromEnd is turned on.
        // As soon as it can scroll either way, stackFromEnd is turned off.
        dataBinding.recycler.post(new Runnable() {
            @Override
            public void run() {
                //能向下滚动
                boolean canScrollDown = dataBinding.recycler.canScrollVertically(1);
                //能向上滚动
                boolean canScrollUp = dataBinding.recycler.canScrollVertically(-1);

                if (!canScrollDown && !canScrollUp) {
                    //同时不能向下和向上滚动
                    if (!linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(true);
                    }
                } else {
                    if (linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(false);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left fullscreen. In that case back does
        // nothing more.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        showBottomDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared video manager is paused and resumed along with the activity.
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
        // Releases every player held by the video manager, then the orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    /**
     * A single-option dialog whose index 0 leaves the meeting with isAfter false. Removal and
     * meeting-finish exits pass true instead.
     */
    private void showBottomDialog() {
        ArrayList<DialogBottomSelectBtnBean> dialogBottomSelectBtnBeans = new ArrayList<>();
        dialogBottomSelectBtnBeans.add(new DialogBottomSelectBtnBean(0,
                ResUtil.getString(R.string.custom_dialog_btn_exit),
                R.color.txt_fe5219));
        CustomBottomSelectCenterDialog centerDialog = new CustomBottomSelectCenterDialog(this, dialogBottomSelectBtnBeans);
        centerDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                switch (index) {
                    case 0:
                        exitMeeting(false);
                        break;
                }
            }
        });
        centerDialog.setTitle(ResUtil.getString(R.string.good_meeting_exit));
        centerDialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        centerDialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        centerDialog.show();
    }

    //退出聊天室
    private void exitMeeting(boolean isAfter) {
        // selfExit is set before logout so the resulting DISCONNECTED state does not log back in.
        // Logout comes before releasing the engine. The view model then finishes quitting with
        // this activity and the isAfter flag.
        Loading.show(LiveVideoActivity.this, R.string.loading_quiet_meeting);
        selfExit = true;
        ZegoUtil.getInstance().logoutRoom(viewModel.meetingBean.getNumber());
        ZegoUtil.getInstance().releaseEngine();

        viewModel.quitMeeting(this, isAfter);
    }
}
