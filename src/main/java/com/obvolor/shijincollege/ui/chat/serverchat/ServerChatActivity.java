/*
 * Shows a one-to-one chat with a single friend passed in the launching intent: it loads local
 * history, pages in older messages on demand, sends text, voice, image, card and forwarded content
 * through ServerChatViewModel, and opens previews for tapped images and cloud files. The view
 * model owns the message list, and the adapter is built on that same list, so each change shows up
 * when the observer in initObserver calls notifyDataSetChanged. The RecyclerView is laid out in
 * reverse, so index 0 of the list is the newest message, drawn at the bottom. init must call
 * getFriendData first because every later step reads viewModel.friendBean. A receive listener is
 * added in onStart and removed in onDestroy, and onStop marks the conversation read.
 */
package com.obvolor.shijincollege.ui.chat.serverchat;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityServerChatBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.ChatAdapter;
import com.obvolor.shijincollege.ui.common.messagepiclist.PictureMessageListActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfomore.FriendInfoMoreActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.sendlist.PanSendListActivity;
import com.obvolor.shijincollege.ui.pan.sharelist.PanShareListActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.ui.system.photomultiple.PhotoMultipleActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.JPushUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.chat.ChatInputView;
import com.obvolor.shijincollege.widget.dialog.ServerChatPhoneDialog;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEvent;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEventBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ServerChatActivity extends BaseAppActivity<ActivityServerChatBinding, ServerChatViewModel> {
    /**
     * Records whether the permission request came from the album button (true) or the camera
     * button (false), because both ask with request code 0 and onMyPermissionsResult reads this
     * flag to choose the picker or the camera.
     */
    public boolean isPhoto = false;
    /**
     * MediaStore entry created just before the camera is launched; the camera writes the photo
     * here, and onActivityResult sends this same Uri when request 1002 returns.
     */
    public Uri photoUri;
    /**
     * Shares its backing list with viewModel.messageLiveData, so it is refreshed with
     * notifyDataSetChanged instead of being handed new data.
     */
    public ChatAdapter adapter;
    /**
     * Kept as a field so the observer can scroll to position 0 (the newest message) and
     * setRecycleStack can switch stackFromEnd.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void init() {
        // titleBarMarginTop pushes the title view below the status bar, and keyboardEnable lets
        // ImmersionBar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).barColor(R.color.white).statusBarDarkFont(true).keyboardEnable(true).init();
        dataBinding.setOnClickListener(this);
        // Must come before initView and initRecyclerView, which read friendBean and historyId,
        // both filled in here from the intent.
        getFriendData();
        initView();
        initRecyclerView();
        // Keyboard show and hide events go to the chat input view first and then trigger a recheck
        // of the list stacking.
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        setLoadSir(dataBinding.recycler);
        // Any message forwarded in through the intent is sent only after local history has loaded,
        // so it is added on top of the existing messages rather than into an empty list.
        viewModel.getLocalHistoryMessage(new CommonListener() {
            @Override
            public void onSuccess(Object result) {
                sendMsgByIntent();
            }
        });
        viewModel.checkFriend();
        // Clears any system notification for this friend, because their messages are now on
        // screen.
        NotificationUtil.getInstance().clearNotificationBySingleId(viewModel.friendBean.getFriendBeanId());
        // Passes false here, while onPhotoClick passes true and acts on the result; this call only
        // starts the token check when the screen opens.
        QiNiuUtil.getInstance().checkQiNiuToken(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_chat;
    }

    @Override
    public void initObserver() {
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> resource) {
                // State 5 stops paging for good: load more is disabled and the footer is set to
                // the end state. State 1 only closes the current load so another page can be asked
                // for.
                if (resource.state == 5) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // State 0 keeps the loading placeholder on screen; any other state replaces it
                // with the list.
                if (resource.state != 0)
                    mLoadService.showSuccess();
                adapter.notifyDataSetChanged();
                setRecycleStack();
                // A new or sent message sets needScrollBottom; position 0 is the newest item in
                // the reversed layout, and the scroll is repeated 100 ms later so it still lands
                // once the new item has been laid out.
                if (viewModel.needScrollBottom) {
                    linearLayoutManager.scrollToPosition(0);
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearLayoutManager.scrollToPosition(0);
                        }
                    }, 100);
                } else if (viewModel.historyId != 0) {//首次拉去历史消息
                    adapter.getLoadMoreModule().loadMoreEnd();
                    for (int i = 0; i < resource.data.size(); i++) {
                        DataBaseMessageBean bean = resource.data.get(i);
                        if (bean.id == viewModel.historyId) {
                            int position = i;
                            GlobalUtil.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.recycler.scrollToPosition(position);
                                }
                            }, 100);
                            break;
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch-down anywhere on the screen first dismisses all open text-selection popups,
        // then the event is dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Used for forwarded messages sent from sendMsgByIntent: success needs no extra handling, and
     * failure is left to the default CommonListener behaviour.
     */
    public CommonListener commonListener = new CommonListener() {
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onFail(Object result) {
            super.onFail(result);
        }
    };

    /**
     * Touch-down coordinates on the list, compared on touch-up to tell a tap from a drag.
     */
    private float scrollX;
    private float scrollY;

    private void initRecyclerView() {
        // The adapter holds the view model's own list object, not a copy, so additions through
        // messageLiveData are seen after the next notify.
        adapter = new ChatAdapter(viewModel.messageLiveData.getList());
        adapter.setChatUserHead(viewModel.friendBean.head_img);
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout puts item 0 at the bottom, matching a list ordered newest first.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // A touch-up within 5 px of the touch-down on both axes counts as a tap on the list, which
        // closes the more panel, the emoji panel and the keyboard. Any move or release also
        // dismisses the revoke popup. Returning false leaves scrolling and item clicks to the
        // RecyclerView.
        dataBinding.recycler.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                        dataBinding.chatInputView.hideMoreView();
                        dataBinding.chatInputView.hideEmojiView();
                        AppUtil.hideKeyboard(ServerChatActivity.this);
                    }
                    ChatUtil.dismissRevoke();
                    break;
                case MotionEvent.ACTION_DOWN:
                    scrollX = event.getX();
                    scrollY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    ChatUtil.dismissRevoke();
                    break;
            }
            return false;
        });
        // Only these child view ids reach the click listener below; taps on other parts of a
        // message row are not delivered to it.
        adapter.addChildClickViewIds(R.id.iv_in_icon, R.id.img_in, R.id.img_out, R.id.group_cloud_in, R.id.group_cloud_out, R.id.btn_cloud_preview_in, R.id.btn_cloud_preview_out);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_in_icon) {
                    //点击头像
                    DataBaseMessageBean bean = (DataBaseMessageBean) adapter.getData().get(position);
                    Intent intent = new Intent(ServerChatActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", bean.chatUserId);
                    startActivity(intent);
                } else if (id == R.id.img_in || id == R.id.img_out) {
                    //点击图片
                    Intent intent1 = new Intent(ServerChatActivity.this, PictureMessageListActivity.class);
                    ArrayList<HistoryImageBean> list = new ArrayList<>();
                    int startPosition = 0;
                    // Walks the list from its last index to 0, that is from oldest to newest, so
                    // the gallery is in chronological order. For example, with list [img C, text,
                    // img B, img A] a tap on B gives gallery [A, B, C] and startPosition 1.
                    // Matching is by serviceId; if several match, the newest match wins.
                    for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                        DataBaseMessageBean bean1 = viewModel.messageLiveData.getList().get(i);
                        if (bean1.messageType.equals("ImgMsg")) {
                            list.add(new HistoryImageBean(bean1.serviceId, bean1.url));
                            if (bean1.serviceId == ((DataBaseMessageBean) adapter.getData().get(position)).serviceId) {
                                startPosition = list.size() - 1;
                            }
                        }
                    }
                    intent1.putParcelableArrayListExtra("list", list);
                    intent1.putExtra("position", startPosition);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                } else if (id == R.id.group_cloud_in || id == R.id.group_cloud_out) {
                    //点击云盘分享
                    DataBaseMessageBean cloudBean = (DataBaseMessageBean) adapter.getData().get(position);
                    //如果文件需要重新下载
                    if (TextUtils.isEmpty(cloudBean.cloudUrl)) {
                        Intent cloudIntent = new Intent(AppUtil.getCurrentActivity(), PanShareListActivity.class);
                        cloudIntent.putExtra("folderId", cloudBean.cloudId);
                        cloudIntent.putExtra("folderName", cloudBean.cloudName);
                        AppUtil.getCurrentActivity().startActivity(cloudIntent);
                    } else {
                        //如果文件不需要重新下载
                        preview(cloudBean);
                    }
                } else if (id == R.id.btn_cloud_preview_in || id == R.id.btn_cloud_preview_out) {
                    //点击云盘查看详情或预览
                    DataBaseMessageBean previewBean = (DataBaseMessageBean) adapter.getData().get(position);
                    // The preview button does nothing for messages without a cloudUrl.
                    if (!TextUtils.isEmpty(previewBean.cloudUrl))
                        preview(previewBean);
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so each load-more call asks for
                // the next older page; the observer then ends or completes the loader based on the
                // returned state.
                viewModel.page++;
                viewModel.getHistoryMessage(new CommonListener(), true);
            }
        });


    }

    /**
     * Chooses the screen by the file name: pictures open a gallery, previewable documents open a
     * document viewer, videos open the video player, and any other type opens the file details
     * page. All of them receive cloudId.
     */
    private void preview(DataBaseMessageBean bean) {
        if (PanUtil.isPic(bean.cloudName)) {
            //如果是图片
            Intent intent = new Intent(this, PanImagePreviewActivity.class);
            ArrayList<PanServiceFileBean> list = new ArrayList<>();
            int position = 0;
            // Builds the gallery from every cloud message whose name is a picture, oldest first,
            // the same way as the image-message gallery above; position is the index of the
            // message whose serviceId matches the tapped one, and stays 0 if none matches.
            for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                DataBaseMessageBean bean1 = viewModel.messageLiveData.getList().get(i);
                if (bean1.messageType.equals("cloudMsg") && PanUtil.isPic(bean1.cloudName)) {
                    PanServiceFileBean fileBean = new PanServiceFileBean();
                    fileBean.setId(bean1.cloudId);
                    fileBean.setFilesize(bean1.cloudSize);
                    fileBean.setOss_url(bean1.cloudUrl);
                    fileBean.setFilename(bean1.cloudName);
                    list.add(fileBean);
                    if (bean1.serviceId == bean.serviceId) {
                        position = list.size() - 1;
                    }
                }
            }
            intent.putParcelableArrayListExtra("list", list);
            intent.putExtra("position", position);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else if (PanUtil.isPreViewFile(bean.cloudName)) {
            //判断是否支持预览
            if (GlobalUtil.isLoadX5()) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), PanPreviewActivity.class);
                intent.putExtra("id", bean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), PanPreviewPdfActivity.class);
                intent.putExtra("id", bean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        } else if (PanUtil.isVideo(bean.cloudName)) {
            //判断是否视频
            Intent intent = new Intent(AppUtil.getCurrentActivity(), PanVideoPreviewActivity.class);
            intent.putExtra("id", bean.cloudId);
            AppUtil.getCurrentActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(AppUtil.getCurrentActivity(), PanFileInfoActivity.class);
            intent.putExtra("id", bean.cloudId);
            startActivity(intent);
        }
    }

    /**
     * 设置RecyclerView堆叠
     */
    private void setRecycleStack() {
        // Deferred with post so canScrollVertically is read after the RecyclerView has laid out
        // the new data. stackFromEnd is turned on only when the content fits without scrolling in
        // either direction, and turned off as soon as it can scroll; each flag is only set when it
        // differs, to avoid needless relayouts.
        dataBinding.recycler.post(new Runnable() {
            @Override
            public void run() {
                boolean canScrollDown = dataBinding.recycler.canScrollVertically(1);
                boolean canScrollUp = dataBinding.recycler.canScrollVertically(-1);
                if (!canScrollDown && !canScrollUp) {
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

    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // The input view handles its own panel changes first; the stack check is posted 1 ms
            // later so it runs after the resulting layout change.
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardShow(height);
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecycleStack();
                }
            }, 1);
        }

        @Override
        public void keyBoardHide(int height) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardHide(height);
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecycleStack();
                }
            }, 1);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Incoming messages reach the view model's listener while it is registered; the matching
        // removal is in onDestroy.
        RongCloudUtil.getInstance().addSingleListener(viewModel.onReceiveMessageWrapperListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the conversation read every time the screen stops, including when it goes to the
        // background.
        setRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongCloudUtil.getInstance().removeSingleListener(viewModel.onReceiveMessageWrapperListener);
        // Clears the shared static id that getFriendData set to this friend, so it no longer
        // points at a closed chat.
        JPushUtil.singleUserId = 0;
    }

    private void initView() {
        dataBinding.tvTitle.setText(viewModel.friendBean.username);
        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);
        // Hides the general cloud-drive entry in the input view and shows the one-to-one variant,
        // whose click arrives as onPanClick.
        dataBinding.chatInputView.setPanVisibility(View.GONE);
        dataBinding.chatInputView.setPanSingleVisibility(View.VISIBLE);
        dataBinding.chatInputView.setFriendBean(viewModel.friendBean);
        // Opened at a history position, the more button is made INVISIBLE, which hides it but
        // keeps its space in the title bar.
        if (viewModel.historyId != 0) {
            dataBinding.btnMore.setVisibility(View.INVISIBLE);
        } else dataBinding.btnMore.setVisibility(View.VISIBLE);
    }

    private void getFriendData() {
        Intent intent = getIntent();
        // friendBean is read without a null check, and the next lines dereference it at once, so
        // the launching intent must carry a friendBean.
        viewModel.friendBean = intent.getParcelableExtra("friendBean");
        viewModel.historyId = intent.getIntExtra("historyId", 0);
        JPushUtil.singleUserId = viewModel.friendBean.getFriendBeanId();
        // Fetches fresh friend details; when they arrive the avatar shown on incoming messages is
        // updated and the list redrawn.
        viewModel.getFriendInfo(new CommonListener() {
            @Override
            public void onSuccess(Object result) {
                adapter.setChatUserHead(viewModel.friendBean.head_img);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public ChatInputView.OnChatInputListener onChatInputListener = new ChatInputView.OnChatInputListener() {
        @Override
        public void afterTextChanged(Editable s, EditText editText) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText editText) {

        }

        @Override
        public void onSendClick(String content) {
            viewModel.sendTextMessage(content);
        }

        @Override
        public void onMoreViewChange(boolean isShow) {
            setRecycleStack();
        }

        @Override
        public void onPhotoClick() {
            // Album picking goes ahead only if the upload token check passes; the camera button
            // below skips this check.
            if (QiNiuUtil.getInstance().checkQiNiuToken(true)) {
                isPhoto = true;
                PermissionUtil.checkPermission(ServerChatActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            }
        }

        @Override
        public void onCameraClick() {
            isPhoto = false;
            PermissionUtil.checkPermission(ServerChatActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
        }

        @Override
        public void onCardClick() {
            Intent intent = new Intent(ServerChatActivity.this, SingleSelectFriendActivity.class);
            // Request code 2004 returns the chosen friend, who is sent as a card message in
            // onActivityResult.
            startActivityForResult(intent, 2004);
        }

        @Override
        public void onAudioSend(Uri uri, int duration) {
            viewModel.sendAudioMessage(ServerChatActivity.this, uri, duration);
        }

        @Override
        public void onVoiceClick() {
            // Voice and video calls open separate screens and pass the friend's id, name and
            // avatar as extras.
            Intent intent = new Intent(ServerChatActivity.this, SingleSendVoiceActivity.class);
            intent.putExtra("toUserId", viewModel.friendBean.getFriendBeanId());
            intent.putExtra("toUserName", viewModel.friendBean.getUsername());
            intent.putExtra("toUserHead", viewModel.friendBean.getHead_img());
            startActivity(intent);
        }

        @Override
        public void onVideoClick() {
            Intent intent = new Intent(ServerChatActivity.this, SingleSendVideoActivity.class);
            intent.putExtra("toUserId", viewModel.friendBean.getFriendBeanId());
            intent.putExtra("toUserName", viewModel.friendBean.getUsername());
            intent.putExtra("toUserHead", viewModel.friendBean.getHead_img());
            startActivity(intent);
        }

        @Override
        public void onPanClick() {
            showMoreDialog();
        }

    };

    /**
     * Sends at most one message forwarded in the intent: sendMsgType picks the kind and the extra
     * named msg holds the content. A missing or null payload is skipped; if sendMsgType is absent
     * the switch on null throws and the catch ends the method with nothing sent, and unknown types
     * match no case.
     */
    private void sendMsgByIntent() {
        try {
            String type = getIntent().getStringExtra("sendMsgType");
            switch (type) {
                case "ImgMsg":
                    String url = getIntent().getStringExtra("msg");
                    if (!TextUtils.isEmpty(url)) {
                        viewModel.sendImgMessage(this, url);
                    }
                    break;
                case "MeetingMsg":
                    MeetingBean meetingBean = getIntent().getParcelableExtra("msg");
                    if (meetingBean != null)
                        viewModel.sendMeetingMessage(meetingBean, commonListener);
                    break;
                case "MomentMsg":
                    TrendsBean trendsBean = getIntent().getParcelableExtra("msg");
                    if (trendsBean != null)
                        viewModel.sendTrendMessage(trendsBean, commonListener);
                    break;
                case "GroupMsg":
                    GroupBean groupBean = getIntent().getParcelableExtra("msg");
                    if (groupBean != null)
                        viewModel.sendGroupMessage(groupBean, commonListener);
                    break;
                case "ArticleMsg":
                    NewsBean newsBean = getIntent().getParcelableExtra("msg");
                    if (newsBean != null)
                        viewModel.sendNewsMessage(newsBean, commonListener);
                    break;
                case "cloudMsg":
                    PanServiceFileBean panServiceFileBean = getIntent().getParcelableExtra("msg");
                    if (panServiceFileBean != null)
                        viewModel.sendCloudMessage(panServiceFileBean, commonListener);
                    break;
                case "CardMsg":
                    FriendBean friendBean = getIntent().getParcelableExtra("msg");
                    if (friendBean != null)
                        viewModel.sendCardMessage(friendBean, commonListener);
                    break;
                case "GoodClassMsg":
                    GoodClassBean goodClassBean = getIntent().getParcelableExtra("msg");
                    if (goodClassBean != null)
                        viewModel.sendGoodClassMessage(goodClassBean, commonListener);
                    break;
                case "GoodMeetingMsg":
                    GoodMeetingBean goodMeetingBean = getIntent().getParcelableExtra("msg");
                    if (goodMeetingBean != null)
                        viewModel.sendGoodMeetingMessage(goodMeetingBean, commonListener);
                    break;
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            // Back only finishes the screen; marking read happens in onStop.
            back();
        } else if (id == R.id.btn_more) {
            Intent intent = new Intent(this, FriendInfoMoreActivity.class);
            intent.putExtra("friendBean", viewModel.friendBean);
            startActivity(intent);
        } else if (id == R.id.img_server_chat) {
            // The server-chat icon opens the phone dialog.
            new ServerChatPhoneDialog(this).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes through back(), so it never reaches the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //消息已读
    private void setRead() {
        // Marks this friend's messages read, resets the conversation's entry in the message list,
        // then posts sticky events so the message list and the main screen's new-message marker
        // refresh even if their subscribers register later.
        ChatUtil.setSingleMessageRead(viewModel.friendBean.getFriendBeanId());
        MessageUtil.updateMessageListCount(viewModel.friendBean.getFriendBeanId(), 0, 1);
        EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
        EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
    }

    private void back() {
        finish();
    }

    /**
     * 新消息
     *
     * @param bean
     */
    public void addNewMessage(DataBaseMessageBean bean) {
        // Only messages in this friend's conversation with chatType 1 are shown; others are
        // ignored. An accepted message goes to index 0, the bottom of the reversed list, with
        // needScrollBottom set so the observer scrolls down to it, and it is marked read at once.
        if (bean.chatUserId == viewModel.friendBean.getFriendBeanId() && bean.chatType == 1) {//判断是否是当前的聊天记录
            viewModel.needScrollBottom = true;
            viewModel.messageLiveData.addList(0, bean);
            ChatUtil.setSingleMessageRead(viewModel.friendBean.getFriendBeanId());
        }
    }

    private void showMoreDialog() {
        // The pan button opens the list of cloud files to send, passing the current friend.
        Intent intent = new Intent(this, PanSendListActivity.class);
        intent.putExtra("friendBean", viewModel.friendBean);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is acted on only with RESULT_OK. Request 1000 sends one image message for
        // each picked file, 1002 sends the photo at photoUri, and 2004 sends the chosen friend as
        // a card.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            //多选图片返回
            ArrayList<FileBean> fileBeans = data.getParcelableArrayListExtra("fileBeans");
            if (fileBeans != null) {
                for (FileBean fileBean : fileBeans) {
                    viewModel.sendImgMessage(this, fileBean.getUri());
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1002) {//相机
            viewModel.sendImgMessage(this, photoUri);
        } else if (resultCode == RESULT_OK && requestCode == 2004) {//选择名片
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null)
                viewModel.sendCardMessage(friendBean, new CommonListener());
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Request code 0 is shared by the album and camera buttons; isPhoto, set just before the
        // permission check, tells them apart.
        if (requestCode == 0) {
            if (isPhoto) {
                Intent intent = new Intent(this, PhotoMultipleActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                Intent Intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //1、图片名可以充分使用当前时间，来保证不会重复。
                String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, timeStamp);
                // The entry is created before the camera opens so its Uri can be passed as
                // EXTRA_OUTPUT and kept in photoUri for request 1002.
                photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                AppUtil.getCurrentActivity().startActivityForResult(Intent1, 1002);//必须要加startActivityForResult才会有返回
            }
        }
    }
}
