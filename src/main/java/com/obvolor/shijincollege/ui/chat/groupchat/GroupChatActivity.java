/*
 * Runs one group chat screen. The launching Intent supplies the group, an optional history message
 * id and an optional pending message to send. The view model owns the message list, the group
 * LiveData, the call-banner data and the @-mention ranges; this activity observes them, shows the
 * messages in a reversed RecyclerView and passes input-bar actions to the view model's send
 * methods. As the input text changes, it keeps the mention ranges in step with the text. Lifecycle
 * callbacks register EventBus and the group message listener and mark the group read on stop; the
 * call banner either resumes a joined group call or loads the room into ChatGroupVoiceUtil before
 * opening a call screen.
 */
package com.obvolor.shijincollege.ui.chat.groupchat;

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
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.StringUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityGroupChatBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.bean.FileBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GroupAtBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupChatVideoInfoBean;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.FloatingGroupVideoService;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.ChatAdapter;
import com.obvolor.shijincollege.ui.common.messagepiclist.PictureMessageListActivity;
import com.obvolor.shijincollege.ui.group.callselectmember.GroupCallSelectMemberActivity;
import com.obvolor.shijincollege.ui.group.setting.GroupSettingActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.ui.pan.fileinfo.PanFileInfoActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.doc.FilePickerDocActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.image.FilePickerImageActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.tree.FilePickerTreeActivity;
import com.obvolor.shijincollege.ui.pan.filepicker.video.FilePickerVideoActivity;
import com.obvolor.shijincollege.ui.pan.imgpreview.PanImagePreviewActivity;
import com.obvolor.shijincollege.ui.pan.newfolder.PanNewFolderActivity;
import com.obvolor.shijincollege.ui.pan.preview.PanPreviewActivity;
import com.obvolor.shijincollege.ui.pan.previewpdf.PanPreviewPdfActivity;
import com.obvolor.shijincollege.ui.pan.sendlist.PanSendListActivity;
import com.obvolor.shijincollege.ui.pan.sharelist.PanShareListActivity;
import com.obvolor.shijincollege.ui.pan.videopreview.PanVideoPreviewActivity;
import com.obvolor.shijincollege.ui.system.photomultiple.PhotoMultipleActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.CommentEmojiUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.JPushUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.QiNiuUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.chat.ChatInputView;
import com.obvolor.shijincollege.widget.chat.ChatMessageView;
import com.obvolor.shijincollege.widget.chat.ChatTextView;
import com.obvolor.shijincollege.widget.dialog.GroupAtUserDialog;
import com.obvolor.shijincollege.widget.dialog.pan.PanMainMoreDialog;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEvent;
import com.obvolor.shijincollege.widget.selecttext.SelectTextEventBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatActivity extends BaseAppActivity<ActivityGroupChatBinding, GroupChatViewModel> {

    /**
     * Built over the view model's own message list in initRecyclerView, so a change to that list
     * shows up after adapter.notifyDataSetChanged(). Index 0 holds the newest message, and the
     * reversed layout draws it at the bottom.
     */
    public ChatAdapter adapter;
    /**
     * Set once in initRecyclerView. setRecycleStack later flips its stackFromEnd flag, and the
     * needScrollBottom branch of the message observer scrolls it to position 0.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Touch-down coordinates on the list. On ACTION_UP they decide whether the gesture was a tap:
     * movement of at most 5 px on both axes.
     */
    private float scrollX, scrollY;
    /**
     * Set just before the shared permission request with code 0, because onMyPermissionsResult
     * cannot tell the two buttons apart otherwise: true opens the multi-photo picker, false opens
     * the camera.
     */
    public boolean isPhoto = false;
    /**
     * MediaStore row created in onMyPermissionsResult before the camera starts. Request 1002 sends
     * it as an image once the camera returns RESULT_OK.
     */
    public Uri photoUri;
    /**
     * needShowAtDialog carries a typed '@' over to keyBoardHide, which opens the member picker
     * only after the keyboard has closed. needChangeAtColor gates both scroll-visibility
     * callbacks; while it is false they do nothing.
     */
    private boolean needShowAtDialog, needChangeAtColor;
    /**
     * atStart is the index of the typed '@' in the input text. atLocation is the list position of
     * the message that mentions the current user; the @ banner scrolls to it.
     */
    private int atStart, atLocation;
    /**
     * Input text captured when '@' was typed. showAtUserDialog splices the chosen name into this
     * snapshot, not into the live EditText content.
     */
    private CharSequence atCharSequence;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    /**
     * Visibility callbacks for list items used for @-highlighting. Scrolling a message out of view
     * clears its is_at_me flag, so when it scrolls back in, onSelectEnterPosition finds 0 and
     * makes its text bubble transparent. The mention highlight therefore lasts only until the user
     * has seen it once.
     */
    private OnItemEnterOrExitVisibleHelper.OnScrollStatusListener listener = new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
        @Override
        public void onSelectEnterPosition(int position) {
            if (!needChangeAtColor) {
                return;
            }
            ChatMessageView chatMessageView;
            // The position may be past the end of the current list, for example right after a
            // refresh, so it is range-checked before get().
            if (viewModel.messageLiveData.getList().size() > position) {
                // getViewByPosition can return null when the row is not bound. The instanceof test
                // below is then false, so null needs no separate check.
                chatMessageView =
                        (ChatMessageView) adapter.getViewByPosition(position, R.id.chat_view);
                if (chatMessageView instanceof ChatTextView) {
                    // Only rows whose is_at_me is already 0 lose their background. A mention that
                    // has not yet scrolled out keeps its highlight.
                    if (viewModel.messageLiveData.getList().get(position).is_at_me == 0) {
                        ((ChatTextView) chatMessageView).setBackgroundColor(
                                ResUtil.getColor(R.color.transparent));
                    }
                }
            }
        }

        @Override
        public void onSelectExitPosition(int position) {
            LogUtil.d("onScrolled", "on item exit：" + position);
            if (!needChangeAtColor) {
                return;
            }
            if (viewModel.messageLiveData.getList().size() > position) {
                LogUtil.d("onScrolled",
                        "content：" + viewModel.messageLiveData.getList().get(position).messageContent);
                // Writes straight into the shared list element, so the adapter sees the cleared
                // flag without any notify call.
                viewModel.messageLiveData.getList().get(position).is_at_me = 0;
            }
        }
    };

    /**
     * Runs on every return to the screen. It attaches the view model's receive listener to
     * RongCloudUtil, registers both EventBus subscribers below (sticky events posted while away
     * are delivered here) and refreshes the call banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        RongCloudUtil.getInstance().addGroupListener(viewModel.onReceiveMessageWrapperListener);
        // Paired with unregister in onPause. EventBus throws if the same subscriber is registered
        // twice, so the pairing must stay symmetric if either call moves.
        EventBus.getDefault().register(this);
        getGroupVoiceInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Outside onResume/onPause, non-sticky events such as REFRESH_GROUP_INFO are not received.
        // Sticky ones stay queued until the next register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs each time the screen stops, so the group counts as read even when the user leaves
        // with the activity still alive.
        setRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the group id that getGroupData stored in JPushUtil, so JPushUtil no longer holds
        // this group once the screen is gone.
        JPushUtil.groupId = 0;
        RongCloudUtil.getInstance().removeGroupListener(viewModel.onReceiveMessageWrapperListener);
    }

    /**
     * A sticky subscriber also receives the last event posted before registration, so a message
     * that arrives while the screen is paused is inserted on resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusSticky(MessageEvent msg) {
        switch (msg.getMessage()) {
            case REFRESH_GROUP_MESSAGE_CHAT:
                final DataBaseMessageBean bean = (DataBaseMessageBean) msg.getData();
                // Index 0 is the newest slot, drawn at the bottom by the reversed layout.
                viewModel.messageLiveData.addList(0, bean);
                //清除粘性事件
                EventBus.getDefault().removeStickyEvent(msg);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent msg) {
        switch (msg.getMessage()) {
            // Copies only name, avatar and member count into the existing GroupBean, so the member
            // list and remark names fetched earlier are kept.
            case REFRESH_GROUP_INFO:
                GroupBean groupBean = (GroupBean) msg.getData();
                viewModel.groupBean.getValue().setGroup_name(groupBean.getGroup_name());
                viewModel.groupBean.getValue().setAvatar(groupBean.getAvatar());
                viewModel.groupBean.getValue().setMember_count(groupBean.getMember_count());
                // Setting the same instance again makes LiveData re-dispatch it, which reruns the
                // title observer in initObserver.
                viewModel.groupBean.setValue(viewModel.groupBean.getValue());
                break;
            case DISMISS_GROUP_VOICE:
                dataBinding.groupVoice.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void init() {
        // keyboardEnable(true) lets the layout resize above the soft keyboard. The keyboard
        // show/hide callbacks registered below depend on that resize.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Registers this activity as the click listener on the layout binding.
        dataBinding.setOnClickListener(this);

        // Wraps the list in a LoadSir loading state. The message observer calls
        // mLoadService.showSuccess() once a load reports a nonzero state.
        setLoadSir(dataBinding.recycler);
        // Must run before initView, initRecyclerView and the notification clear below, because
        // they all dereference viewModel.groupBean.getValue() and would fail while it is still
        // null.
        getGroupData();
        getGroupVoiceInfo();
        initView();
        initRecyclerView();
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);

        // The pending Intent message is sent only after the stored history has loaded, so it is
        // added on top of that list rather than into an empty one.
        viewModel.getLocalHistoryMessage(new CommonListener() {
            @Override
            public void onSuccess(Object object) {
                sendMsgByIntent();
            }
        });

        //清除通知
        NotificationUtil.getInstance().clearNotificationByGroupId(viewModel.groupBean.getValue().getGroup_id());
        // Fetches upload tokens early. onPhotoClick later calls checkQiNiuToken(true) and opens
        // the gallery only when it returns true.
        QiNiuUtil.getInstance().getPanQiNiuToken();
        QiNiuUtil.getInstance().checkQiNiuToken(false);

    }

    @Override
    public void initObserver() {

        // Builds the title. A non-empty remark becomes the title and the real group name moves to
        // the secondary label. Titles longer than 8 characters are cut to 8 plus "...". The count
        // comes from member_count, or else from the member list size; with neither, no count is
        // shown. Example: remark "Study Group Alpha", member_count 25 gives "Study Gr...(25)".
        viewModel.groupBean.observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(GroupBean groupBean) {
                if (groupBean == null) {
                    return;
                }
                String str;
                if (TextUtils.isEmpty(groupBean.getGroup_name_remark())) {
                    dataBinding.groupName.setVisibility(View.GONE);
                    str = groupBean.getGroup_name();
                } else {
                    dataBinding.groupName.setVisibility(View.VISIBLE);
                    dataBinding.groupName.setText(groupBean.getGroup_name());
                    str = groupBean.getGroup_name_remark();
                }

                // str must be non-null here. initView replaces a null group name with "" for this
                // reason.
                if (str.length() > 8) {
                    str = str.substring(0, 8) + "...";
                }

                if (groupBean.getMember_count() > 0) {
                    dataBinding.tvTitle.setText(str + "(" + groupBean.getMember_count() + ")");
                } else if (groupBean.getMember() != null && groupBean.getMember().size() > 0) {
                    dataBinding.tvTitle.setText(str + "(" + groupBean.getMember().size() + ")");
                } else {
                    dataBinding.tvTitle.setText(str);
                }
            }
        });

        // Reacts to every list change. It updates the load-more footer, hides the loading view,
        // redraws the list, then positions it in one of three ways: at a message that mentions me,
        // at the bottom, or at a history message. It restacks the list at the end.
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> arrayListResource) {
                // State 5 turns load-more off and shows the end footer. State 1 completes the
                // current page so the footer can trigger again. Any state other than 0 counts as
                // loaded.
                if (arrayListResource.state == 5) {
                    adapter.getLoadMoreModule().setEnableLoadMore(false);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                if (arrayListResource.state != 0) {
                    //加载完成了，不显示loadingView
                    mLoadService.showSuccess();
                }
                // A full refresh is used because the adapter shares the list object, and inserts
                // and page loads both land in it directly.
                adapter.notifyDataSetChanged();

                // The @ banner starts hidden on every change. The at_me_chat_id branch below may
                // show it again.
                dataBinding.groupAtLocation.setVisibility(View.GONE);
                // The first emission that contains the message with serviceId equal to
                // at_me_chat_id records its index and resets the id to 0, so later emissions no
                // longer look for it.
                if (viewModel.at_me_chat_id != 0) {
                    for (int i = 0; i < arrayListResource.data.size(); i++) {
                        if (arrayListResource.data.get(i).serviceId == viewModel.at_me_chat_id) {
                            viewModel.at_me_chat_id = 0;
                            atLocation = i;
                            // The 100 ms delay lets the RecyclerView lay out the refreshed data
                            // first, so the visible range is measured on the new rows. Example:
                            // atLocation 40 with visible positions 0 to 12 shows the banner;
                            // atLocation 5 keeps it hidden.
                            GlobalUtil.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LinearLayoutManager linearLayoutManager =
                                            (LinearLayoutManager)
                                                    dataBinding.recycler.getLayoutManager();
                                    int lastPosition =
                                            linearLayoutManager.findLastVisibleItemPosition();
                                    int firstPosition =
                                            linearLayoutManager.findFirstVisibleItemPosition();
                                    if (atLocation >= firstPosition && atLocation <= lastPosition) {
                                        //如果@人在当前显示列表中，需要将提示的view隐藏
                                        dataBinding.groupAtLocation.setVisibility(View.GONE);
                                    } else {
                                        dataBinding.groupAtLocation.setVisibility(View.VISIBLE);
                                    }
                                }
                            }, 100);

                            break;
                        }
                    }
                } else if (viewModel.needScrollBottom) {
                    // Position 0 is the newest message, drawn at the bottom of the reversed
                    // layout.
                    linearLayoutManager.scrollToPosition(0);
                } else if (viewModel.historyId != 0) {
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

                            break;
                        }
                    }
                }
                // Content height may have changed, so the stack-from-end choice is re-evaluated.
                setRecycleStack();
            }
        });

        viewModel.moreBtnShowLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    dataBinding.btnMore.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.btnMore.setVisibility(View.GONE);
                }
            }
        });
        // Any value makes the banner visible; getGroupVoiceInfo hides it again before each fetch.
        // A joined room shows the online count, at least 1 (on_line_num 0 shows 1). An unjoined
        // room shows the creator's username plus an invite text. Room type "GroupVideo" selects
        // the video strings; any other type selects the voice strings.
        viewModel.groupChatVideoInfoBeanMutableLiveData.observe(this,
                new Observer<GroupChatVideoInfoBean>() {
                    @Override
                    public void onChanged(GroupChatVideoInfoBean dto) {
                        dataBinding.groupVoice.setVisibility(View.VISIBLE);
                        if (dto.getRoom_data().isIs_join_room()) {
                            if (dto.getRoom_data().getType().equals("GroupVideo")) {
                                dataBinding.tvVoice.setText(String.format(ResUtil.getString(
                                        R.string.chat_video_group_talk_member),
                                        Math.max(1, dto.getOn_line_num())));
                            } else
                                dataBinding.tvVoice.setText(String.format(ResUtil.getString(
                                        R.string.chat_voice_group_talk_member),
                                        Math.max(1, dto.getOn_line_num())));
                        } else {
                            if (dto.getRoom_data().getType().equals("GroupVideo")) {
                                dataBinding.tvVoice.setText(
                                        dto.getRoom_data().getUsername() + ResUtil.getString(
                                                R.string.chat_video_group_invite));
                            } else
                                dataBinding.tvVoice.setText(
                                        dto.getRoom_data().getUsername() + ResUtil.getString(
                                                R.string.chat_voice_group_invite));

                        }
                    }
                });
    }

    /**
     * Forwards keyboard changes to the input view first so its panels adjust. The restack is
     * posted 1 ms later so it measures the list after the resize.
     */
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener =
            new BaseActivity.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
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
                    // Typing '@' hides the keyboard and sets this flag, so the picker opens only
                    // once the keyboard is fully gone. The flag is cleared first, so a later hide
                    // does not reopen the dialog.
                    if (needShowAtDialog) {
                        needShowAtDialog = false;
                        showAtUserDialog(atStart, atCharSequence);
                    }
                }
            };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down, anywhere on screen, asks open text-selection popups to dismiss. super
        // still dispatches the event, so the touch reaches its target as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SelectTextEventBus.getDefault()
                    .dispatch(new SelectTextEvent("dismissAllPopDelayed"));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * setIntent makes sendMsgByIntent read the new extras. The group and historyId are not
     * reloaded, so only the pending message from the new Intent takes effect.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        sendMsgByIntent();
    }

    /**
     * The banner is hidden first, and the call-info observer shows it again only if the view model
     * posts room data.
     */
    public void getGroupVoiceInfo() {
        dataBinding.groupVoice.setVisibility(View.GONE);
        viewModel.getGroupVoiceInfo();
    }

    /**
     * Posting defers the check until after the pending layout pass, so canScrollVertically
     * reflects the current content. top is true when the list cannot scroll down and buttom when
     * it cannot scroll up; both are true when all rows fit. The flag is written only when it
     * differs from the current value.
     */
    private void setRecycleStack() {
        //列表上下都无法滚动时从底部开始堆叠，否则取消堆叠
        dataBinding.recycler.post(new Runnable() {
            @Override
            public void run() {
                boolean top = !dataBinding.recycler.canScrollVertically(1);
                boolean buttom = !dataBinding.recycler.canScrollVertically(-1);
                if (top && buttom) {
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
     * The "groupBean" extra is assumed present; later code dereferences it without null checks.
     * historyId defaults to 0, which means live mode. getGroupInfo then asks the view model to
     * fetch fresh group data.
     */
    private void getGroupData() {
        Intent intent = getIntent();
        final GroupBean groupBean = intent.getParcelableExtra("groupBean");
        viewModel.groupBean.setValue(groupBean);
        viewModel.historyId = intent.getIntExtra("historyId", 0);
        viewModel.getGroupInfo(this);
        // Records the open group's id in JPushUtil; onDestroy resets it to 0.
        JPushUtil.groupId = viewModel.groupBean.getValue().getGroup_id();
    }

    private void initView() {

        // The title observer calls length() on the group name when there is no remark, so a null
        // name is replaced with "".
        if (viewModel.groupBean.getValue().getGroup_name() == null) {
            viewModel.groupBean.getValue().setGroup_name("");
        }

        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);

        // In history mode the more button is INVISIBLE, so it keeps its layout space and the title
        // does not shift. moreBtnShowLiveData can still change its visibility later.
        if (viewModel.historyId != 0) {
            dataBinding.btnMore.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the title observer's rules to an explicit name and count: cut after 8 characters,
     * count shown only when above 0. Example: ("Photography Club", 12) gives "Photogra...(12)";
     * ("Art", 0) gives "Art".
     */
    public void setGroupNameText(String name, int size) {
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        if (size > 0) {
            dataBinding.tvTitle.setText(name + "(" + size + ")");
        } else {
            dataBinding.tvTitle.setText(name);
        }
    }

    /**
     * Group mode shows sender names and message status on each row.
     */
    private void initRecyclerView() {
        //初始化adapter
        adapter = new ChatAdapter(viewModel.messageLiveData.getList());
        adapter.setbShowName(true);
        adapter.setbShowStatus(true);
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        //初始化layoutManager
        linearLayoutManager = new LinearLayoutManager(this);
        //翻转布局
        linearLayoutManager.setReverseLayout(true);
        //从底部开始堆叠item
        linearLayoutManager.setStackFromEnd(true);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // Returns false so the RecyclerView still handles scrolling. A move dismisses any open
        // revoke popup. A release within 5 px of the touch-down counts as a tap: it closes the
        // more and emoji panels and the keyboard. Example: down at (100,200), up at (103,198) is a
        // tap; up at (100,230) is not.
        dataBinding.recycler.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollX = event.getX();
                    scrollY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    ChatUtil.dismissRevoke();
                    break;
                case MotionEvent.ACTION_UP:
                    if (v.getId() != 0) {
                        if (Math.abs(scrollX - event.getX()) <= 5f
                                && Math.abs(scrollY - event.getY()) <= 5f) {
                            dataBinding.chatInputView.hideMoreView();
                            dataBinding.chatInputView.hideEmojiView();
                            AppUtil.hideKeyboard(GroupChatActivity.this);
                        }
                    }
                    ChatUtil.dismissRevoke();
                    break;
            }
            return false;
        });
        // BaseQuickAdapter calls the child click listener only for view ids registered here, so a
        // new clickable child in the row layout must be added to this list.
        adapter.addChildClickViewIds(R.id.iv_in_icon, R.id.img_in, R.id.img_out, R.id.group_cloud_in, R.id.group_cloud_out,
                R.id.btn_cloud_preview_in, R.id.btn_cloud_preview_out);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    // Avatar taps open the sender's profile with the group id, so the profile can
                    // be shown in the context of this group.
                    case R.id.iv_in_icon:
                        DataBaseMessageBean bean = (DataBaseMessageBean) adapter.getData().get(position);
                        Intent intent = new Intent(GroupChatActivity.this, FriendInfoActivity.class);
                        intent.putExtra("friendId", bean.sendUserId);
                        intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                        startActivity(intent);
                        break;
                    case R.id.img_in:
                    // Walks from the last index down to 0, oldest to newest, so the gallery runs
                    // in time order, and records where the tapped image falls by serviceId.
                    // Example: images at list indices 9, 4 and 1 with index 4 tapped give a
                    // three-item gallery opened at position 1.
                    case R.id.img_out: {
                        Intent intent1 = new Intent(GroupChatActivity.this, PictureMessageListActivity.class);
                        ArrayList<HistoryImageBean> list = new ArrayList<>();
                        int index = 0;
                        for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                            DataBaseMessageBean bean1 = viewModel.messageLiveData.getList().get(i);
                            if (bean1.messageType.equals("ImgMsg")) {
                                list.add(new HistoryImageBean(bean1.serviceId, bean1.url));
                                if (bean1.serviceId == ((DataBaseMessageBean) adapter.getData().get(position)).serviceId) {
                                    index = list.size() - 1;
                                }
                            }
                        }
                        intent1.putParcelableArrayListExtra("list", list);
                        intent1.putExtra("position", index);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                        break;
                    }
                    // An empty cloudUrl opens the shared item in PanShareListActivity by cloudId
                    // and cloudName. A message with a URL goes to the file-type preview instead.
                    case R.id.group_cloud_in:
                    case R.id.group_cloud_out:
                        DataBaseMessageBean bean2 = (DataBaseMessageBean) adapter.getData().get(position);
                        if (TextUtils.isEmpty(bean2.cloudUrl)) {
                            Intent intent2 = new Intent(AppUtil.getCurrentActivity(),
                                    PanShareListActivity.class);
                            intent2.putExtra("folderId", bean2.cloudId);
                            intent2.putExtra("folderName", bean2.cloudName);
                            AppUtil.getCurrentActivity().startActivity(intent2);
                        } else {
                            preview(bean2);
                        }
                        break;
                    // The preview buttons act only when the message has a URL; otherwise the tap
                    // does nothing.
                    case R.id.btn_cloud_preview_in:
                    case R.id.btn_cloud_preview_out:
                        DataBaseMessageBean bean3 = (DataBaseMessageBean) adapter.getData().get(position);
                        if (!TextUtils.isEmpty(bean3.cloudUrl)) {
                            preview(bean3);
                        }
                        break;
                }
            }
        });

        // Advances the page before the request. The observer then completes or ends load-more
        // based on the state the view model reports.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getHistoryMessage(new CommonListener<>(), true);
            }
        });
    }

    /**
     * Picks a viewer from the file name. Pictures open a swipeable gallery of every cloud picture
     * in the chat. Previewable documents open PanPreviewActivity when GlobalUtil.isLoadX5() is
     * true, otherwise the PDF viewer. Videos open the video player, and any other file opens its
     * info page.
     */
    private void preview(DataBaseMessageBean bean) {
        if (PanUtil.isPic(bean.cloudName)) {
            Intent intent = new Intent(this, PanImagePreviewActivity.class);
            ArrayList<PanServiceFileBean> list = new ArrayList<>();
            int index = 0;
            // Same oldest-to-newest walk as the image-message gallery, limited to cloudMsg entries
            // with picture names. The tapped file is matched by serviceId to find the start index.
            for (int i = viewModel.messageLiveData.getList().size() - 1; i >= 0; i--) {
                DataBaseMessageBean bean1 = viewModel.messageLiveData.getList().get(i);
                if (bean1.messageType.equals("cloudMsg") && PanUtil.isPic(bean1.cloudName)) {
                    PanServiceFileBean panServiceFileBean = new PanServiceFileBean();
                    panServiceFileBean.setId(bean1.cloudId);
                    panServiceFileBean.setFilesize(bean1.cloudSize);
                    panServiceFileBean.setOss_url(bean1.cloudUrl);
                    panServiceFileBean.setFilename(bean1.cloudName);
                    list.add(panServiceFileBean);
                    if (bean1.serviceId == bean.serviceId) {
                        index = list.size() - 1;
                    }
                }
            }

            intent.putParcelableArrayListExtra("list", list);
            intent.putExtra("position", index);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else if (PanUtil.isPreViewFile(bean.cloudName)) {
            if (GlobalUtil.isLoadX5()) {
                Intent intent = new Intent(AppUtil.getCurrentActivity(),
                        PanPreviewActivity.class);
                intent.putExtra("id", bean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(AppUtil.getCurrentActivity(),
                        PanPreviewPdfActivity.class);
                intent.putExtra("id", bean.cloudId);
                AppUtil.getCurrentActivity().startActivity(intent);
            }

        } else if (PanUtil.isVideo(bean.cloudName)) {
            Intent intent = new Intent(AppUtil.getCurrentActivity(),
                    PanVideoPreviewActivity.class);
            intent.putExtra("id", bean.cloudId);
            AppUtil.getCurrentActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(AppUtil.getCurrentActivity(), PanFileInfoActivity.class);
            intent.putExtra("id", bean.cloudId);
            startActivity(intent);
        }
    }

    private void sendMsgByIntent() {
        try {
            // switch on a null String throws NullPointerException. The catch below treats that as
            // "no pending message", so an Intent without "sendMsgType" sends nothing.
            switch (getIntent().getStringExtra("sendMsgType")) {
                case "CardMsg": {
                    FriendBean friendBean = getIntent().getParcelableExtra("msg");
                    if (friendBean != null) {
                        viewModel.sendCardMessage(friendBean);
                    }
                    break;
                }
                case "ImgMsg": {
                    // Image shares carry a path string in "msg". Every other type carries a
                    // Parcelable bean, and a null bean is skipped.
                    String path = getIntent().getStringExtra("msg");
                    if (!TextUtils.isEmpty(path)) {
                        viewModel.sendImgMessage(this, path);
                    }
                    break;
                }
                case "MeetingMsg": {
                    MeetingBean meetingBean = getIntent().getParcelableExtra("msg");
                    if (meetingBean != null) {
                        viewModel.sendMeetingMessage(meetingBean);
                    }
                    break;
                }
                case "MomentMsg": {
                    TrendsBean trendsBean = getIntent().getParcelableExtra("msg");
                    if (trendsBean != null) {
                        viewModel.sendTrendMessage(trendsBean);
                    }
                    break;
                }
                case "GroupMsg": {
                    GroupBean groupBean = getIntent().getParcelableExtra("msg");
                    if (groupBean != null) {
                        viewModel.sendGroupMessage(groupBean);
                    }
                    break;
                }
                case "ArticleMsg": {
                    NewsBean newsBean = getIntent().getParcelableExtra("msg");
                    if (newsBean != null) {
                        viewModel.sendNewsMessage(newsBean);
                    }
                    break;
                }
                case "GoodClassMsg": {
                    GoodClassBean goodClassBean = getIntent().getParcelableExtra("msg");
                    if (goodClassBean != null) {
                        viewModel.sendGoodClassMessage(goodClassBean);
                    }
                    break;
                }
                case "GoodMeetingMsg": {
                    GoodMeetingBean goodMeetingBean = getIntent().getParcelableExtra("msg");
                    if (goodMeetingBean != null) {
                        viewModel.sendGoodMeetingMessage(goodMeetingBean);
                    }
                    break;
                }
                case "cloudMsg": {
                    PanServiceFileBean panServiceFileBean = getIntent().getParcelableExtra("msg");
                    if (panServiceFileBean != null) {
                        viewModel.sendCloudMessage(panServiceFileBean);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            //没有需要发送的消息时忽略
        }
    }

    /**
     * Bridges the input view to the view model. It also keeps viewModel.groupAtBeans, the
     * [inputStart, inputEnd] ranges of inserted @-mentions, in step with edits to the text.
     */
    public ChatInputView.OnChatInputListener onChatInputListener = new ChatInputView.OnChatInputListener() {
        @Override
        public void onMoreViewChange(boolean isShow) {
            // Opening or closing the more panel changes the list height, so stacking is
            // re-evaluated.
            setRecycleStack();
        }

        @Override
        public void onSendClick(String content) {
            viewModel.sendTextMessage(content);
        }

        @Override
        public void onPhotoClick() {
            // The gallery opens only when a valid upload token is available. isPhoto is set before
            // the shared permission request so onMyPermissionsResult picks the gallery.
            if (QiNiuUtil.getInstance().checkQiNiuToken(true)) {
                isPhoto = true;
                PermissionUtil.checkPermission(GroupChatActivity.this, 0,
                        mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            }
        }

        @Override
        public void onCameraClick() {
            // Unlike the photo button there is no token check here; the captured image is sent
            // from onActivityResult request 1002.
            isPhoto = false;
            PermissionUtil.checkPermission(GroupChatActivity.this, 0,
                    mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
        }

        @Override
        public void onCardClick() {
            Intent intent = new Intent(GroupChatActivity.this, SingleSelectFriendActivity.class);
            // SingleSelectFriendActivity returns a "friendBean", which request 2004 sends as a
            // card message.
            startActivityForResult(intent, 2004);
        }

        @Override
        public void onAudioSend(Uri uri, int time) {
            viewModel.sendAudioMessage(GroupChatActivity.this, uri, time);
        }

        @Override
        public void onVoiceClick() {

            // The member list is filled by the group info fetch. Until it arrives, the call cannot
            // start and a toast is shown instead.
            if (viewModel.groupBean.getValue() == null || viewModel.groupBean.getValue().getMember()
                    == null) {
                ToastUtil.showToast(R.string.group_chat_getting, 3);

            } else {
                Intent intent = new Intent(GroupChatActivity.this,
                        GroupCallSelectMemberActivity.class);
                // Mutates the shared member objects: the current user is preselected and cannot be
                // deselected, everyone else starts unselected and removable.
                for (GroupBean.MemberDTO memberDTO : viewModel.groupBean.getValue().getMember()) {
                    if (memberDTO.getUid() == UserUtil.getInstance().getUid()) {
                        memberDTO.setSelected(true);
                        memberDTO.setbCancel(false);
                    } else {
                        memberDTO.setSelected(false);
                        memberDTO.setbCancel(true);
                    }
                }
                // The room id joins a fixed prefix, the group id and the service time with no
                // separator. Example: group 12 at service time 98765 gives "groupvoice_1298765".
                String roomId = "groupvoice_" + viewModel.groupBean.getValue().getGroup_id()
                        + CommonUtils.getServiceTime();
                intent.putParcelableArrayListExtra("groupMember", viewModel.groupBean.getValue().getMember());
                intent.putExtra("roomId", roomId);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupAvatar", viewModel.groupBean.getValue().getAvatar());
                intent.putExtra("isVideo", false);
                intent.putExtra("isCreate", true);
                intent.putExtra("remarkName",
                        viewModel.groupBean.getValue().getMy_remark_name());
                startActivityForResult(intent, 2022);
            }



        }

        @Override
        public void onVideoClick() {
            // Same flow as onVoiceClick, including the room id format; only isVideo is true.
            if (viewModel.groupBean.getValue() == null || viewModel.groupBean.getValue().getMember()
                    == null) {
                ToastUtil.showToast(R.string.group_chat_getting, 3);

            } else {
                Intent intent = new Intent(GroupChatActivity.this,
                        GroupCallSelectMemberActivity.class);
                for (GroupBean.MemberDTO memberDTO : viewModel.groupBean.getValue().getMember()) {
                    if (memberDTO.getUid() == UserUtil.getInstance().getUid()) {
                        memberDTO.setSelected(true);
                        memberDTO.setbCancel(false);
                    } else {
                        memberDTO.setSelected(false);
                        memberDTO.setbCancel(true);
                    }
                }
                String roomId = "groupvoice_" + viewModel.groupBean.getValue().getGroup_id()
                        + CommonUtils.getServiceTime();
                intent.putParcelableArrayListExtra("groupMember", viewModel.groupBean.getValue().getMember());
                intent.putExtra("roomId", roomId);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupAvatar", viewModel.groupBean.getValue().getAvatar());
                intent.putExtra("isVideo", true);
                intent.putExtra("isCreate", true);
                intent.putExtra("remarkName",
                        viewModel.groupBean.getValue().getMy_remark_name());
                startActivityForResult(intent, 2022);
            }
        }

        @Override
        public void onPanClick() {
            showMoreDialog();
        }

        // Mention ranges are maintained in three cases: a one-character delete, which may remove a
        // whole mention; a longer delete; and an insert or replace, which may open the @ picker.
        // After each edit, ranges beyond the edit are shifted and ranges the edit touched are
        // dropped. textChangeListener is false when this code set the text itself; that one
        // callback is skipped and the flag re-armed.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText editText) {
            if (!viewModel.textChangeListener) {
                viewModel.textChangeListener = true;
                return;
            }

            if (count == 0) {
                if (before == 1) {
                    String newValue = null;
                    int delCount = before;
                    for (Iterator<GroupAtBean> iterator = viewModel.groupAtBeans.iterator();
                         iterator.hasNext(); ) {
                        GroupAtBean groupAtBean = iterator.next();
                        //如果删除到了@之后，
                        if (start + before == groupAtBean.getInputEnd() + 1) {
                            newValue = "";
                            if (groupAtBean.getInputStart() > 0) {
                                newValue += s.toString().substring(0, groupAtBean.getInputStart());
                            }
                            if (groupAtBean.getInputEnd() < s.length()) {
                                newValue += s.toString().substring(start, s.length());
                            }
                            delCount = groupAtBean.getInputEnd() - groupAtBean.getInputStart() + 1;
                            iterator.remove();
                            break;
                        }
                        //如果删除到了@之中
                        if (start + before > groupAtBean.getInputStart()
                                && start + before <= groupAtBean.getInputEnd()) {
                            //从现有列表中删除
                            iterator.remove();
                            break;
                        }
                    }

                    //设置删除之后的索引
                    for (GroupAtBean groupAtBean : viewModel.groupAtBeans) {
                        if (start + before <= groupAtBean.getInputStart()) {
                            groupAtBean.setInputStart(groupAtBean.getInputStart() - delCount);
                            groupAtBean.setInputEnd(groupAtBean.getInputEnd() - delCount);
                        }
                    }

                    if (newValue != null) {
                        // Muting the flag makes the setText below skip one onTextChanged pass, so
                        // it is not handled as a user edit.
                        viewModel.textChangeListener = false;
                        editText.setText(CommentEmojiUtil.formatEmojiString(newValue));
                        editText.setSelection(Math.max(start - delCount + 1, 0));
                    }
                } else {
                    // Multi-character delete. Mentions starting at or after the deleted range's
                    // end shift left by before; a mention whose end lies beyond start overlaps the
                    // cut and is dropped. Mentions entirely before the cut are untouched.
                    for (Iterator<GroupAtBean> iterator = viewModel.groupAtBeans.iterator();
                         iterator.hasNext(); ) {
                        GroupAtBean groupAtBean = iterator.next();
                        //设置删除前的索引
                        if (start + before <= groupAtBean.getInputStart()) {
                            groupAtBean.setInputStart(groupAtBean.getInputStart() - before);
                            groupAtBean.setInputEnd(groupAtBean.getInputEnd() - before);
                            continue;
                        }
                        if (start < groupAtBean.getInputEnd()) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                // Only a single inserted '@' triggers the picker, and only when the member list is
                // loaded. The keyboard is hidden here and keyBoardHide opens the dialog.
                if (before == 0 && count == 1 && s.toString().substring(start,
                        start + 1).equals("@")) {

                    if (viewModel.groupBean.getValue().getMember() != null
                            && viewModel.groupBean.getValue().getMember().size() != 0) {
                        //隐藏键盘
                        //弹出dialog，选择@人
                        needShowAtDialog = true;
                        atStart = start;
                        atCharSequence = s;
                        AppUtil.hideKeyboard(GroupChatActivity.this);
                    }
                }
                for (Iterator<GroupAtBean> iterator = viewModel.groupAtBeans.iterator();
                         iterator.hasNext(); ) {
                    GroupAtBean groupAtBean = iterator.next();

                    // Pure insertion at or before a mention's start shifts it right by count.
                    // Insertion strictly inside (inputStart, inputEnd] drops it. Example: range
                    // [3,7], typing 2 chars at 0 gives [5,9]; typing at 5 drops it.
                    if (before == 0) {
                        if (start <= groupAtBean.getInputStart()) {
                            groupAtBean.setInputStart(groupAtBean.getInputStart() + count);
                            groupAtBean.setInputEnd(groupAtBean.getInputEnd() + count);
                        } else if (start > groupAtBean.getInputStart()
                                && start <= groupAtBean.getInputEnd()) {
                            //从现有列表中删除
                            iterator.remove();
                        }
                    } else {
                        // Replacement: a mention starting at or after the replaced span shifts by
                        // count - before. Otherwise, if the span begins at or before its end, it
                        // is dropped.
                        if (start + before <= groupAtBean.getInputStart()) {
                            groupAtBean.setInputStart(
                                    groupAtBean.getInputStart() + count - before);
                            groupAtBean.setInputEnd(
                                    groupAtBean.getInputEnd() + count - before);
                            continue;
                        } else if (start <= groupAtBean.getInputEnd()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s, EditText editText) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the multi-photo picker: each returned FileBean Uri is sent as its own image
        // message, in list order.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            //获取photo集合并发送图片消息
            ArrayList<FileBean> list = data.getParcelableArrayListExtra("fileBeans");
            if (list != null) {
                for (FileBean bean : list) {
                    //发送图片消息
                    viewModel.sendImgMessage(this, bean.getUri());
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            // 1002 is the camera. The image is read from the photoUri row created before launch,
            // not from the returned Intent.
            viewModel.sendImgMessage(this, photoUri);
        } else if (resultCode == RESULT_OK && requestCode == 2004) {
            FriendBean bean = data.getParcelableExtra("friendBean");
            if (bean != null) {
                viewModel.sendCardMessage(bean);
            }
        }else if (resultCode == RESULT_OK && requestCode == 2009) {
            GroupBean bean = data.getParcelableExtra("groupBean");
            if (bean != null) {
                //设置刷新后，与当前备注有所不同
                if (!StringUtil.isSame(viewModel.groupBean.getValue().getMy_remark_name(),
                        bean.getMy_remark_name())) {
                    //刷新内部展示列表
                    for (DataBaseMessageBean bean1 : viewModel.messageLiveData.getList()) {
                        if (bean1.sendUserId == UserUtil.getInstance().getUid()) {
                            bean1.remarkName = bean.getMy_remark_name();
                        }
                    }
                    viewModel.messageLiveData.refresh();
                }
                viewModel.groupBean.setValue(bean);
            }
        }
    }

    @Override
    public void onMyClick(int widgetId, View view) {
        if (widgetId == R.id.group_back) {
            back();
        } else if (widgetId == R.id.btn_more) {
            Intent intent = new Intent(this, GroupSettingActivity.class);
            intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
            startActivityForResult(intent, 2009);

        } else if (widgetId == R.id.group_voice) {
            // Nothing happens when checkOnlineData reports false, or when no call-info has been
            // loaded yet.
            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                return;
            }
            if (viewModel.groupChatVideoInfoBeanMutableLiveData.getValue() != null) {
                // && binds tighter than ||, so the call is refused when either a group call is
                // active in another group or any single call is active. A group call already in
                // this group does not block.
                if (ChatGroupVoiceUtil.getInstance().getStatus() != 0
                        && ChatGroupVoiceUtil.getInstance().getGroupId()
                        != viewModel.groupBean.getValue().getGroup_id() || ChatSingleVoiceUtil.getInstance().getStatus() != 0) {
                    ToastUtil.showToast("正在进行其他通话", 3);
                } else if (viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().isIs_join_room()) {
                    // A running floating window means this device is already in the call. Stopping
                    // it and opening the full call screen restores that call instead of joining
                    // again.
                    if (AppUtil.isServiceRunning(getApplicationContext(),
                            FloatingGroupVoiceService.class.getName())) {
                        stopService(new Intent(AppUtil.getCurrentActivity(),
                                FloatingGroupVoiceService.class));
                        startActivity(new Intent(GroupChatActivity.this,
                                GroupSendVoiceActivity.class));
                    } else if (AppUtil.isServiceRunning(getApplicationContext(),
                            FloatingGroupVideoService.class.getName())) {
                        stopService(new Intent(AppUtil.getCurrentActivity(),
                                FloatingGroupVideoService.class));
                        startActivity(new Intent(GroupChatActivity.this,
                                GroupSendVideoActivity.class));
                    } else {
                        // Rejoin path: rebuilds ChatGroupVoiceUtil from the banner data. Every
                        // online user gets a fresh invite time, and the current user is added at
                        // the front if absent. clearAll runs before the fields are set, so nothing
                        // from an earlier call remains.
                        ChatGroupVoiceUtil.getInstance().setStatus(2);
                        boolean isAdd = false;
                        for (FriendBean item : viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getOn_line_data()) {
                            item.setInviteTime(CommonUtils.getServiceTime());
                            if (item.getFriendBeanId() ==
                                    UserUtil.getInstance().getUid()) {
                                isAdd = true;
                            }
                        }
                        if (!isAdd) {
                            FriendBean friendBean = new FriendBean();
                            friendBean.setUsername(UserUtil.getInstance().getUserName());
                            friendBean.setUid(UserUtil.getInstance().getUid());
                            friendBean.setHead_img(UserUtil.getInstance().getHeadImg());
                            viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getOn_line_data().add(0,
                                    friendBean);
                        }
                        ChatGroupVoiceUtil.getInstance().clearAll();
                        ChatGroupVoiceUtil.getInstance()
                                .setRemarkName(viewModel.groupBean.getValue().getMy_remark_name());
                        ChatGroupVoiceUtil.getInstance()
                                .setCreateUserId(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getUid());
                        ChatGroupVoiceUtil.getInstance()
                                .setCreateUserName(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getUsername());
                        ChatGroupVoiceUtil.getInstance()
                                .setGroupId(viewModel.groupBean.getValue().getGroup_id());
                        ChatGroupVoiceUtil.getInstance()
                                .setGroupAvatar(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getGroup_avatar());
                        ChatGroupVoiceUtil.getInstance()
                                .setRoomId(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getRoom_id());
                        ChatGroupVoiceUtil.getInstance()
                                .setbVideo(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getType().equals("GroupVideo"));
                        if (viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getOn_line_data() != null) {
                            // Only online entries whose getFriendBeanId equals the current uid go
                            // into the join list. The other online users are not copied here.
                            for (FriendBean item : viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getOn_line_data()) {
                                if (item.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                                    ChatGroupVoiceUtil.getInstance().getJoinFriendList().add(item);
                                }
                            }
                        }
                        ChatGroupVoiceUtil.getInstance().getInviteFriendList().addAll(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getCalling_data());
                        // Multiplying by 1000L does the arithmetic in long, so a large value
                        // cannot overflow int. Example: 3,000,000 × 1000 = 3,000,000,000, above
                        // int's maximum of 2,147,483,647.
                        ChatGroupVoiceUtil.getInstance().setStartTime(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getRoom_create_time() * 1000L);
                        ChatGroupVoiceUtil.getInstance().loginRoom();
                        // loginRoom runs before the screen opens. The screen type follows the
                        // bVideo flag set from the room type.
                        if (ChatGroupVoiceUtil.getInstance().isbVideo()) {
                            startActivity(new Intent(GroupChatActivity.this,
                                    GroupSendVideoActivity.class));
                        } else {
                            startActivity(new Intent(GroupChatActivity.this,
                                    GroupSendVoiceActivity.class));
                        }
                    }
                } else {
                    // Not joined yet: the call is treated as an incoming invitation. State is
                    // cleared, any floating voice window is stopped, room and creator details
                    // (including the creator's head image) are set, and all online users are
                    // copied into the join list before GroupReceiveVoiceActivity opens.
                    ChatGroupVoiceUtil.getInstance().clearAll();
                    stopService(new Intent(AppUtil.getCurrentActivity(), FloatingGroupVoiceService.class));
                    Intent intent = new Intent(this, GroupReceiveVoiceActivity.class);
                    ChatGroupVoiceUtil.getInstance()
                            .setRemarkName(viewModel.groupBean.getValue().getMy_remark_name());
                    ChatGroupVoiceUtil.getInstance()
                            .setbVideo(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getType().equals("GroupVideo"));
                    ChatGroupVoiceUtil.getInstance()
                            .setGroupId(viewModel.groupBean.getValue().getGroup_id());
                    ChatGroupVoiceUtil.getInstance()
                            .setCreateUserId(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getUid());
                    ChatGroupVoiceUtil.getInstance()
                            .setCreateUserName(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getUsername());
                    ChatGroupVoiceUtil.getInstance()
                            .setCreateUserHead(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getHead_img());
                    ChatGroupVoiceUtil.getInstance()
                            .setRoomId(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getRoom_data().getRoom_id());
                    ChatGroupVoiceUtil.getInstance().getJoinFriendList().addAll(viewModel.groupChatVideoInfoBeanMutableLiveData.getValue().getOn_line_data());
                    startActivity(intent);
                }
            }
        } else if (widgetId == R.id.group_at_location) {
            // atLocation may be stale after the list changed, so it is checked against the current
            // size before scrolling.
            if (atLocation < 0
                    || atLocation >= viewModel.messageLiveData.getList().size()) {
                //如果越界了，直接return
                return;
            }
            dataBinding.groupAtLocation.setVisibility(View.GONE);
            // The scroll is posted 100 ms later, after the banner has been hidden, so it runs
            // after that layout change.
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataBinding.recycler.smoothScrollToPosition(atLocation);
                }
            }, 100);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, and the screen closes through back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setRead() {
        // Marks the group read and zeroes its list counter, then posts two sticky events so a
        // listener that registers later still receives the refresh requests for the group list and
        // the main new-message badge.
        ChatUtil.setGroupMessageRead(viewModel.groupBean.getValue().getGroup_id());
        MessageUtil.updateMessageListCount(viewModel.groupBean.getValue().getGroup_id(), 0, 2);
        EventBus.getDefault().postSticky(
                GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
        EventBus.getDefault().postSticky(
                UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

    }

    private void back() {
        finish();
    }

    private void showMoreDialog() {
        PanMainMoreDialog dialog = new PanMainMoreDialog(this);
        // The send-mine entry is shown and new-folder is hidden, though its callback is still
        // wired. Each upload picker gets the group id, the group name and the root path "/".
        dialog.showSendMine(true);
        dialog.showNewFolder(false);
        dialog.setOnPanMainMoreClick(new PanMainMoreDialog.OnPanMainMoreClick() {
            @Override
            public void onUploadPhoto() {
                Intent intent = new Intent(GroupChatActivity.this,
                        FilePickerImageActivity.class);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupName", viewModel.groupBean.getValue().getGroup_name());
                intent.putExtra("path", "/");
                startActivity(intent);
            }

            @Override
            public void onUploadVideo() {
                Intent intent = new Intent(GroupChatActivity.this,
                        FilePickerVideoActivity.class);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupName", viewModel.groupBean.getValue().getGroup_name());
                intent.putExtra("path", "/");
                startActivity(intent);
            }

            @Override
            public void onUploadDoc() {
                Intent intent = new Intent(GroupChatActivity.this, FilePickerDocActivity.class);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupName", viewModel.groupBean.getValue().getGroup_name());
                intent.putExtra("path", "/");
                startActivity(intent);
            }

            @Override
            public void onUploadFile() {
                Intent intent = new Intent(GroupChatActivity.this, FilePickerTreeActivity.class);
                intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
                intent.putExtra("groupName", viewModel.groupBean.getValue().getGroup_name());
                intent.putExtra("path", "/");
                startActivity(intent);
            }

            @Override
            public void onNewFolder() {
                goNewFolderActivity();
            }

            @Override
            public void onSendMine() {
                Intent intent = new Intent(GroupChatActivity.this, PanSendListActivity.class);
                intent.putExtra("groupBean", viewModel.groupBean.getValue());
                startActivity(intent);

            }
        });
        dialog.show();

    }

    private void goNewFolderActivity() {
        Intent intent = new Intent(this, PanNewFolderActivity.class);
        intent.putExtra("groupId", viewModel.groupBean.getValue().getGroup_id());
        intent.putExtra("path", "/");
        startActivity(intent);
    }

    private void showAtUserDialog(int start, CharSequence value) {
        GroupAtUserDialog dialog = new GroupAtUserDialog(GroupChatActivity.this,
                viewModel.groupBean.getValue().getMember());
        dialog.setItemClickListener(new GroupAtUserDialog.ItemClickListener() {
            @Override
            public void onItemClick(GroupBean.MemberDTO friendBean) {
                //重新尝试弹出键盘
                AppUtil.showKeyboard(GroupChatActivity.this,
                        dataBinding.chatInputView.getEdt_chat_input());
                //命名展示到输入框
                String newMember = friendBean.getName();
                if (friendBean.getUid() == -1) {
                    newMember = "所有人 ";
                } else {
                    newMember = newMember + " ";
                }
                int delta = newMember.length();
                //更新数据记录列表
                for (GroupAtBean groupAtBean : viewModel.groupAtBeans) {
                    if (groupAtBean.getInputStart() > start) {
                        groupAtBean.setInputStart(groupAtBean.getInputStart() + delta);
                        groupAtBean.setInputEnd(groupAtBean.getInputEnd() + delta);
                    }
                }
                //添加数据到现有列表
                GroupAtBean bean = new GroupAtBean();
                bean.setMemberDTO(friendBean);
                bean.setInputStart(start);
                bean.setInputEnd(start + delta);
                viewModel.groupAtBeans.add(bean);

                // Muted so the setText below is not processed as typing; that would shift the
                // range just added.
                viewModel.textChangeListener = false;
                newMember = value.toString().substring(0, start + 1) + newMember
                        + value.toString().substring(start + 1, value.length());
                dataBinding.chatInputView.getEdt_chat_input()
                        .setText(CommentEmojiUtil.formatEmojiString(newMember));
                dataBinding.chatInputView.getEdt_chat_input()
                        .setSelection(start + delta + 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public int getIdentity() {
        return viewModel.identity;
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Request code 0 comes from both the photo and camera buttons, so isPhoto decides the
        // branch. The gallery result returns as 1000.
        if (requestCode == 0) {
            if (isPhoto) {
                Intent intent = new Intent(this, PhotoMultipleActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The timestamp becomes the MediaStore title. The camera writes into the inserted
                // row through EXTRA_OUTPUT, and request 1002 sends photoUri.
                SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String time = format.format(new Date());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, time);
                photoUri =
                        AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                AppUtil.getCurrentActivity().startActivityForResult(intent,
                        1002);
            }
        }
    }
}
