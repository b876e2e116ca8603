/*
 * Runs a one-to-one chat screen with the friend passed in the launching intent. init fills
 * viewModel.friendBean, builds the list, loads local history and only then sends any message
 * handed over through the "sendMsgType"/"msg" extras. The adapter shows
 * viewModel.messageLiveData's list with a reversed layout, so index 0 is the newest message at the
 * bottom; the observer refreshes it and scrolls either to the newest message or to the message
 * given by "historyId". Input-panel callbacks call the view model's send methods or open pickers,
 * and their results come back through onActivityResult under request codes 1000, 1002 and 2004.
 */
package com.obvolor.shijincollege.ui.chat.singlechat;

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
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivitySingleChatBinding;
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
import com.obvolor.shijincollege.widget.selecttext.SelectTextEvent;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEventBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 单聊聊天界面
 */
public class SingleChatActivity extends BaseAppActivity<ActivitySingleChatBinding, SingleChatViewModel> {

    /**
     * Built on viewModel.messageLiveData.getList() and redrawn by notifyDataSetChanged, both in
     * the observer and after the friend info loads.
     */
    public ChatAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Touch-down coordinates kept so ACTION_UP can tell a tap (at most 5 px on each axis) from a
     * drag.
     */
    private float scrollX, scrollY;
    /**
     * MediaStore entry made just before the camera opens; onActivityResult reads it back for
     * request 1002, so it must persist between the two calls.
     */
    public Uri photoUri;
    /**
     * Set before the permission check because the grant arrives later in onMyPermissionsResult,
     * where true opens the multi-photo picker and false opens the camera.
     */
    public boolean isPhoto = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_chat;
    }

    /**
     * Passed to every send call made from sendMsgByIntent; success is ignored and failure falls
     * through to the base behaviour.
     */
    public CommonListener commonListener = new CommonListener() {
        @Override
        public void onSuccess(Object o) {

        }

        @Override
        public void onFail(Object o) {
            super.onFail(o);
        }
    };

    /**
     * getFriendData must come first because initView, initRecyclerView and the notification
     * clearing all read viewModel.friendBean, which it fills.
     */
    @Override
    public void init() {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        dataBinding.setOnClickListener(this);
        getFriendData();
        initView();
        initRecyclerView();
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
        setLoadSir(dataBinding.recycler);
        // The forwarded intent message is sent only from this success callback, i.e. after local
        // history has been loaded.
        viewModel.getLocalHistoryMessage(new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                sendMsgByIntent();
            }
        });
        viewModel.checkFriend();
        // Removes shown notifications for this friend's id, since the conversation is now open.
        NotificationUtil.getInstance().clearNotificationBySingleId(viewModel.friendBean.getFriendBeanId());
        // Called with false here; onPhotoClick calls it with true and uses the boolean result as a
        // gate.
        QiNiuUtil.getInstance().checkQiNiuToken(false);
    }

    @Override
    public void initObserver() {
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> arrayListResource) {
                // State 5 switches load-more off and shows its end, state 1 finishes one load-more
                // round, and any state other than 0 switches the LoadSir page to success.
                if (arrayListResource.state == 5) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                if (arrayListResource.state != 0) {
                    mLoadService.showSuccess();
                }
                adapter.notifyDataSetChanged();
                // 解决数据行数不足一屏幕不能滑动处理
                setRecycleStack();
                // 滚动到最新消息；如果是从历史记录点进来的，直接跳到指定消息
                if (viewModel.needScrollBottom) {
                    // With the reversed layout, position 0 is the bottom-most, newest item; the
                    // scroll is repeated 100 ms later on the main handler so it also applies after
                    // the refreshed items are laid out.
                    linearLayoutManager.scrollToPosition(0);
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearLayoutManager.scrollToPosition(0);
                        }
                    }, 100);
                } else if (viewModel.historyId != 0) {
                    // Opened from history: paging is stopped, the first message whose id equals
                    // historyId is searched, and after 100 ms the list scrolls to it; if no id
                    // matches, nothing scrolls.
                    adapter.getLoadMoreModule().loadMoreEnd();
                    for (int i = 0; i < arrayListResource.data.size(); i++) {
                        if (arrayListResource.data.get(i).id == viewModel.historyId) {
                            final int position = i;
                            GlobalUtil.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.recycler.scrollToPosition(position);
                                }
                            }, 100);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down first tells the text-selection popups to dismiss; the super result is
        // returned so touches still reach the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(ev);
    }

    // 解决当数据不足一屏幕，不能从底部滑动的处理
    private void setRecycleStack() {
        // Posted so the checks run after layout. When the list can scroll neither way (content
        // fits the screen) stackFromEnd is turned on, otherwise off; the setter is only called
        // when the value actually changes.
        dataBinding.recycler.post(new Runnable() {
            @Override
            public void run() {
                boolean isScrollToBottom = dataBinding.recycler.canScrollVertically(1);
                boolean isScrollToTop = dataBinding.recycler.canScrollVertically(-1);
                if (!isScrollToBottom && !isScrollToTop) {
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

    /**
     * Keyboard changes are first forwarded to the input view, then the stacking is rechecked 1 ms
     * later because the list's visible height has changed.
     */
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int i) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardShow(i);
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecycleStack();
                }
            }, 1);
        }

        @Override
        public void keyBoardHide(int i) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardHide(i);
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
        // Incoming single-chat messages are routed to the view model while the screen exists; the
        // matching removal is in onDestroy, not onStop.
        RongCloudUtil.getInstance().addSingleListener(viewModel.onReceiveMessageWrapperListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the screen stops, all messages from this friend are marked read and the
        // message list is told to refresh.
        setRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongCloudUtil.getInstance().removeSingleListener(viewModel.onReceiveMessageWrapperListener);
        // getFriendData sets this to the friend's id; it is reset to 0 when the screen is
        // destroyed.
        JPushUtil.singleUserId = 0;
    }

    private void initView() {
        dataBinding.tvTitle.setText(viewModel.friendBean.username);
        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);
        // Shows the single-chat cloud entry and hides the general one in the input panel.
        dataBinding.chatInputView.setPanVisibility(View.GONE);
        dataBinding.chatInputView.setPanSingleVisibility(View.VISIBLE);
        dataBinding.chatInputView.setFriendBean(viewModel.friendBean);

        // A nonzero historyId means the screen was opened to jump to an old message; the more
        // button is then INVISIBLE, which keeps its space in the layout.
        if (viewModel.historyId != 0) {
            dataBinding.btnMore.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.btnMore.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        adapter = new ChatAdapter(viewModel.messageLiveData.getList());
        // Avatar set from the intent's friendBean; getFriendData's callback sets it again after
        // fresh friend info arrives.
        adapter.setChatUserHead(viewModel.friendBean.head_img);
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this);
        // Reversed layout draws position 0 at the bottom, which is why new messages are inserted
        // at index 0 and scrolling to 0 shows the latest one.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // Always returns false, so the RecyclerView still gets every event and scrolls normally.
        dataBinding.recycler.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    scrollX = event.getX();
                    scrollY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    ChatUtil.dismissRevoke();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Tap test example: down at (100, 200) and up at (103, 204) gives differences
                    // 3 and 4, both ≤ 5, so the more panel, emoji panel and keyboard are hidden; a
                    // 6 px move on either axis counts as a drag and leaves them open.
                    if (v.getId() != 0 && Math.abs(scrollX - event.getX()) <= 5 && Math.abs(scrollY - event.getY()) <= 5) {
                        // 收起相关输入组件
                        dataBinding.chatInputView.hideMoreView();
                        dataBinding.chatInputView.hideEmojiView();
                        AppUtil.hideKeyboard(SingleChatActivity.this);
                    }
                    // The revoke popup is dismissed on both move and release, whether or not the
                    // gesture was a tap.
                    ChatUtil.dismissRevoke();
                    break;
                }
                default: {
                    break;
                }
            }
            return false;
        });
        // Only these child views reach onItemChildClick; taps on any other view in a row are not
        // routed there.
        adapter.addChildClickViewIds(R.id.iv_in_icon, R.id.img_in, R.id.img_out,
                R.id.group_cloud_in, R.id.group_cloud_out,
                R.id.btn_cloud_preview_in, R.id.btn_cloud_preview_out);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_in_icon) {
                    // Tapping the incoming avatar opens that sender's profile using the message's
                    // chatUserId.
                    DataBaseMessageBean messageBean = (DataBaseMessageBean) adapter.getData().get(position);
                    Intent intent = new Intent(SingleChatActivity.this, FriendInfoActivity.class);
                    intent.putExtra("friendId", messageBean.chatUserId);
                    startActivity(intent);
                } else if (id == R.id.img_in || id == R.id.img_out) {
                    // The gallery is built by walking the list from the last index down to 0,
                    // which is oldest to newest, taking each ImgMsg. Example: list [imgC, text,
                    // imgA] gives gallery [imgA, imgC], and tapping imgC gives index 1. If no
                    // serviceId matches, index stays 0; if several match, the last one wins.
                    Intent intent = new Intent(SingleChatActivity.this, PictureMessageListActivity.class);
                    ArrayList<HistoryImageBean> list = new ArrayList<>();
                    int index = 0;
                    for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                        DataBaseMessageBean messageBean = viewModel.messageLiveData.getList().get(i);
                        if (messageBean.messageType.equals("ImgMsg")) {
                            list.add(new HistoryImageBean(messageBean.serviceId, messageBean.url));
                            if (messageBean.serviceId == ((DataBaseMessageBean) adapter.getData().get(position)).serviceId) {
                                index = list.size() - 1;
                            }
                        }
                    }
                    intent.putParcelableArrayListExtra("list", list);
                    intent.putExtra("position", index);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                } else if (id == R.id.group_cloud_in || id == R.id.group_cloud_out) {
                    DataBaseMessageBean messageBean = (DataBaseMessageBean) adapter.getData().get(position);
                    // A cloud message without a url opens the shared folder list using cloudId and
                    // cloudName; one with a url is previewed.
                    if (TextUtils.isEmpty(messageBean.cloudUrl)) {
                        Intent intent = new Intent(AppUtil.getCurrentActivity(), PanShareListActivity.class);
                        intent.putExtra("folderId", messageBean.cloudId);
                        intent.putExtra("folderName", messageBean.cloudName);
                        AppUtil.getCurrentActivity().startActivity(intent);
                    } else {
                        preview(messageBean);
                    }
                } else if (id == R.id.btn_cloud_preview_in || id == R.id.btn_cloud_preview_out) {
                    DataBaseMessageBean messageBean = (DataBaseMessageBean) adapter.getData().get(position);
                    // The preview button does nothing for a cloud message whose url is empty.
                    if (!TextUtils.isEmpty(messageBean.cloudUrl)) {
                        preview(messageBean);
                    }
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the fetch, so each load-more requests the next
                // page of history.
                viewModel.page++;
                viewModel.getHistoryMessage(new CommonListener(), true);
            }
        });
    }

    private void preview(DataBaseMessageBean messageBean) {
        // Picture files get a gallery of every cloudMsg whose name is a picture, ordered oldest to
        // newest like the image gallery, with the tapped file's index matched by serviceId.
        if (PanUtil.isPic(messageBean.cloudName)) {
            Intent intent = new Intent(SingleChatActivity.this, PanImagePreviewActivity.class);
            ArrayList<PanServiceFileBean> list = new ArrayList<>();
            int index = 0;
            for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                DataBaseMessageBean dataBaseMessageBean = viewModel.messageLiveData.getList().get(i);
                if (dataBaseMessageBean.messageType.equals("cloudMsg") && PanUtil.isPic(dataBaseMessageBean.cloudName)) {
                    PanServiceFileBean panServiceFileBean = new PanServiceFileBean();
                    panServiceFileBean.setId(dataBaseMessageBean.cloudId);
                    panServiceFileBean.setFilesize(dataBaseMessageBean.cloudSize);
                    panServiceFileBean.setOss_url(dataBaseMessageBean.cloudUrl);
                    panServiceFileBean.setFilename(dataBaseMessageBean.cloudName);
                    list.add(panServiceFileBean);
                    if (dataBaseMessageBean.serviceId == messageBean.serviceId) {
                        index = list.size() - 1;
                    }
                }
            }
            intent.putParcelableArrayListExtra("list", list);
            intent.putExtra("position", index);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else if (PanUtil.isPreViewFile(messageBean.cloudName)) {
            // Previewable documents open PanPreviewActivity when GlobalUtil.isLoadX5() is true,
            // otherwise PanPreviewPdfActivity; both receive only cloudId.
            if (GlobalUtil.isLoadX5()) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), PanPreviewActivity.class);
                intent.putExtra("id", messageBean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(AppUtil.getCurrentActivity(), PanPreviewPdfActivity.class);
                intent.putExtra("id", messageBean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }
        } else if (PanUtil.isVideo(messageBean.cloudName)) {
            // Video files go to the video preview screen with cloudId.
            Intent intent = new Intent(AppUtil.getCurrentActivity(), PanVideoPreviewActivity.class);
            intent.putExtra("id", messageBean.cloudId);
            AppUtil.getCurrentActivity().startActivity(intent);
        } else {
            // Any other file type falls back to the file details screen.
            Intent intent = new Intent(AppUtil.getCurrentActivity(), PanFileInfoActivity.class);
            intent.putExtra("id", messageBean.cloudId);
            startActivity(intent);
        }
    }

    // ----业务逻辑处理-------------------------------------------------------------------------------------------------------------------
    private void getFriendData() {
        Intent intent = getIntent();
        // A "friendBean" extra is required: the next line calls getFriendBeanId on it directly, so
        // a missing extra throws NullPointerException. historyId defaults to 0, which means a
        // normal chat.
        viewModel.friendBean = intent.getParcelableExtra("friendBean");
        viewModel.historyId = intent.getIntExtra("historyId", 0);
        JPushUtil.singleUserId = viewModel.friendBean.getFriendBeanId();
        // After fresh friend info arrives, the avatar in every incoming row is refreshed.
        viewModel.getFriendInfo(new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                adapter.setChatUserHead(viewModel.friendBean.head_img);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendMsgByIntent() {
        try {
            // If "sendMsgType" is missing, the switch on a null String throws
            // NullPointerException, which the catch below absorbs, so nothing is sent. Each case
            // reads "msg" as the type it expects; ImgMsg takes it as a uri string, the others as
            // parcelables, and a null value is skipped.
            String type = getIntent().getStringExtra("sendMsgType");
            switch (type) {
                case "ImgMsg": {
                    String uri = getIntent().getStringExtra("msg");
                    if (!TextUtils.isEmpty(uri)) {
                        viewModel.sendImgMessage(SingleChatActivity.this, uri);
                    }
                    break;
                }
                case "ArticleMsg": {
                    NewsBean newsBean = getIntent().getParcelableExtra("msg");
                    if (newsBean != null) {
                        viewModel.sendNewsMessage(newsBean, commonListener);
                    }
                    break;
                }
                case "MomentMsg": {
                    TrendsBean trendsBean = getIntent().getParcelableExtra("msg");
                    if (trendsBean != null) {
                        viewModel.sendTrendMessage(trendsBean, commonListener);
                    }
                    break;
                }
                case "MeetingMsg": {
                    MeetingBean meetingBean = getIntent().getParcelableExtra("msg");
                    if (meetingBean != null) {
                        viewModel.sendMeetingMessage(meetingBean, commonListener);
                    }
                    break;
                }
                case "GoodClassMsg": {
                    GoodClassBean goodClassBean = getIntent().getParcelableExtra("msg");
                    if (goodClassBean != null) {
                        viewModel.sendGoodClassMessage(goodClassBean, commonListener);
                    }
                    break;
                }
                case "GoodMeetingMsg": {
                    GoodMeetingBean goodMeetingBean = getIntent().getParcelableExtra("msg");
                    if (goodMeetingBean != null) {
                        viewModel.sendGoodMeetingMessage(goodMeetingBean, commonListener);
                    }
                    break;
                }
                case "GroupMsg": {
                    GroupBean groupBean = getIntent().getParcelableExtra("msg");
                    if (groupBean != null) {
                        viewModel.sendGroupMessage(groupBean, commonListener);
                    }
                    break;
                }
                case "CardMsg": {
                    FriendBean friendBean = getIntent().getParcelableExtra("msg");
                    if (friendBean != null) {
                        viewModel.sendCardMessage(friendBean, commonListener);
                    }
                    break;
                }
                case "cloudMsg": {
                    PanServiceFileBean panServiceFileBean = getIntent().getParcelableExtra("msg");
                    if (panServiceFileBean != null) {
                        viewModel.sendCloudMessage(panServiceFileBean, commonListener);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            back();
        } else if (id == R.id.btn_more) {
            // If the friend data is already loaded, the more screen opens at once; otherwise a
            // loading dialog is shown, the info is fetched, and the dialog is dismissed on both
            // success and failure, with the screen opening only on success.
            if (viewModel.isGetFriend) {
                Intent intent = new Intent(SingleChatActivity.this, FriendInfoMoreActivity.class);
                intent.putExtra("friendBean", viewModel.friendBean);
                startActivity(intent);
            } else {
                Loading.show(SingleChatActivity.this);
                viewModel.getFriendInfo(new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        Loading.dismiss();
                        Intent intent = new Intent(SingleChatActivity.this, FriendInfoMoreActivity.class);
                        intent.putExtra("friendBean", viewModel.friendBean);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(Object o) {
                        Loading.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) and the activity finishes through back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 将此用户的消息都设置为已读消息
     */
    private void setRead() {
        // Sticky events are used so subscribers that register later still receive the latest
        // refresh request.
        ChatUtil.setSingleMessageRead(viewModel.friendBean.getFriendBeanId());
        MessageUtil.updateMessageListCount(viewModel.friendBean.getFriendBeanId(), 0, 1);
        // 更新消息列表
        EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
        EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
    }

    private void back() {
        finish();
    }

    public void addNewMessage(DataBaseMessageBean dataBaseMessageBean) {
        // Only messages whose chatUserId is this friend's id and whose chatType is 1 are shown;
        // others are ignored. The message is inserted at index 0 (newest), scrolling to the bottom
        // is requested, and it is marked read at once because it is on screen.
        if (dataBaseMessageBean.chatUserId == viewModel.friendBean.getFriendBeanId() && dataBaseMessageBean.chatType == 1) {
            viewModel.needScrollBottom = true;
            viewModel.messageLiveData.addList(0, dataBaseMessageBean);
            // 消息已读
            ChatUtil.setSingleMessageRead(viewModel.friendBean.getFriendBeanId());
        }
    }

    private void showMoreDialog() {
        // Opens the send-from-cloud list screen for this friend instead of a dialog.
        Intent intent = new Intent(SingleChatActivity.this, PanSendListActivity.class);
        intent.putExtra("friendBean", viewModel.friendBean);
        startActivity(intent);
    }

    // ----聊天输入框相关监听-------------------------------------------------------------------------------------------------------------------

    public ChatInputView.OnChatInputListener onChatInputListener = new ChatInputView.OnChatInputListener() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText editText) {
        }

        @Override
        public void afterTextChanged(Editable s, EditText editText) {
        }

        @Override
        public void onMoreViewChange(boolean isOpen) {
            // Opening or closing the more panel changes the list's height, so the stacking is
            // rechecked.
            setRecycleStack();
        }

        @Override
        public void onSendClick(String content) {
            viewModel.sendTextMessage(content);
        }

        @Override
        public void onPhotoClick() {
            // Choosing photos goes ahead only when checkQiNiuToken(true) returns true; the camera
            // path has no such check.
            if (QiNiuUtil.getInstance().checkQiNiuToken(true)) {
                isPhoto = true;
                PermissionUtil.checkPermission(SingleChatActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            }
        }

        @Override
        public void onCameraClick() {
            isPhoto = false;
            // Uses the same permission request code 0 as photos; isPhoto set just above decides
            // what happens after the grant.
            PermissionUtil.checkPermission(SingleChatActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
        }

        @Override
        public void onCardClick() {
            Intent intent = new Intent(SingleChatActivity.this, SingleSelectFriendActivity.class);
            // The chosen friend comes back in onActivityResult under 2004 and is sent as a card
            // message.
            startActivityForResult(intent, 2004);
        }

        @Override
        public void onAudioSend(Uri fileUri, int duration) {
            viewModel.sendAudioMessage(SingleChatActivity.this, fileUri, duration);
        }

        @Override
        public void onVoiceClick() {
            // The voice and video screens get the friend's id, name and head image as separate
            // extras.
            Intent intent = new Intent(SingleChatActivity.this, SingleSendVoiceActivity.class);
            intent.putExtra("toUserId", viewModel.friendBean.getFriendBeanId());
            intent.putExtra("toUserName", viewModel.friendBean.getUsername());
            intent.putExtra("toUserHead", viewModel.friendBean.getHead_img());
            startActivity(intent);
        }

        @Override
        public void onVideoClick() {
            Intent intent = new Intent(SingleChatActivity.this, SingleSendVideoActivity.class);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request 1000 sends one image message per returned FileBean,
        // in list order; 1002 sends the photo stored at photoUri; 2004 sends the picked friend as
        // a card.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            ArrayList<FileBean> list = data.getParcelableArrayListExtra("fileBeans");
            if (list != null) {
                for (FileBean fileBean : list) {
                    viewModel.sendImgMessage(SingleChatActivity.this, fileBean.getUri());
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            viewModel.sendImgMessage(SingleChatActivity.this, photoUri);
        } else if (resultCode == RESULT_OK && requestCode == 2004) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                viewModel.sendCardMessage(friendBean, new CommonListener<>());
            }
        }
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Permission code 0 is shared by the photo and camera actions, so the grant is routed by
        // the isPhoto flag.
        if (requestCode == 0) {
            if (isPhoto) {
                Intent i = new Intent(SingleChatActivity.this, PhotoMultipleActivity.class);
                startActivityForResult(i, 1000);
            } else {
                Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The current time formatted as yyyy_MM_dd_HH_mm_ss becomes the TITLE of a new
                // MediaStore image row. The returned uri is passed as EXTRA_OUTPUT so the camera
                // writes into it, and it is stored in photoUri for the 1002 result.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                Date curDate = new Date();
                String str = sdf.format(curDate);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, str);
                photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                AppUtil.getCurrentActivity().startActivityForResult(imageCaptureIntent, 1002);
            }
        }
    }

}
