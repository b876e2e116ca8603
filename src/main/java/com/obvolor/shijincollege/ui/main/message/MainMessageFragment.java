package com.obvolor.shijincollege.ui.main.message;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.bean.SortStatusEnum;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.NoFriendCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.databinding.FragmentMainMessageBinding;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.group.findgroup.FindGroupActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.main.friend.FriendAdapter;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.friendlist.FriendListActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.ui.setting.message.SettingMessageActivity;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.SlideBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat-list tab of the main screen: shows the conversation list with a system-message header row,
 * and swaps to a filtered friend list while the search box has text.
 */
public class MainMessageFragment extends BaseFragment<FragmentMainMessageBinding, MainMessageViewModel> {

    public Animation animationShow;
    public Animation animationDismiss;
    public MainMessageAdapter adapter;
    public FriendAdapter friendAdapter;

    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerFriend;
    private View headMessageView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_message;
    }

    @Override
    public void init() {
        LogUtil.i("zttFragemnt", "message init");
        dataBinding.setOnClickListener(this);
        // The load service wraps only the friend list, so the "no friend" state never covers the
        // conversation list.
        setLoadSir(dataBinding.recyclerFriend);
        mLoadService.showSuccess();
        // The friend list stays hidden until a search is typed.
        dataBinding.recyclerFriend.setVisibility(View.GONE);
        initAnim();
        initRecycler();
        initFriendRecycler();
        initListener();
    }

    @Override
    public void initObserver() {
        // The adapter was built over this live data's own list, so a refresh only needs
        // notifyDataSetChanged; it also stops the pull-to-refresh spinner.
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageListBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageListBean>> arrayListResource) {
                adapter.notifyDataSetChanged();
                dataBinding.swipeRefresh.setRefreshing(false);
            }
        });
        viewModel.friendLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> memberBeanResource) {
                // A friend result that arrives after the search box was cleared is ignored for
                // display, so the conversation list is not covered again.
                if (!TextUtils.isEmpty(dataBinding.edtSimpleSearch.getText())) {
                    if (memberBeanResource.data.size() == 0) {
                        mLoadService.showCallback(NoFriendCallback.class);
                    } else {
                        mLoadService.showSuccess();
                    }
                    dataBinding.slideBar.display(memberBeanResource.data);
                    friendAdapter.notifyDataSetChanged();
                } else {
                    mLoadService.showSuccess();
                    dataBinding.recyclerFriend.setVisibility(View.GONE);
                }
            }
        });
        ((MainActivity) getActivity()).getViewModel().systemMessageNumberLiveData.observe(this, new Observer<SystemMessageReadNumBean>() {
            @Override
            public void onChanged(SystemMessageReadNumBean systemMessageReadNumBean) {
                TextView tv = headMessageView.findViewById(R.id.tv_list_number);
                // Total unread across all six system categories drives the header badge.
                int num = systemMessageReadNumBean.getFocus_un_read() +
                        systemMessageReadNumBean.getHudong_comment_un_read() +
                        systemMessageReadNumBean.getHudong_zan_un_read() +
                        systemMessageReadNumBean.getSys_group_un_read() +
                        systemMessageReadNumBean.getSys_sys_un_read() +
                        systemMessageReadNumBean.getCloud_storage_un_read();
                if (num > 0) {
                    tv.setVisibility(View.VISIBLE);
                    // Up to 99 the number is shown with the larger text size; above that, e.g.
                    // 150, a fixed string with smaller text is shown instead.
                    if (num <= 99) {
                        tv.setText(num + "");
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_big));
                    } else {
                        tv.setText(R.string.chat_max_number);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.chat_dot_text_size_small));
                    }
                } else {
                    tv.setVisibility(View.GONE);
                }
                TextView tvMessage = headMessageView.findViewById(R.id.tv_list_message);
                // Starts from an empty bean so the create_time comparisons below have a baseline;
                // if no category qualifies, content stays empty and the preview line is hidden.
                SettingMessageBean messageBean = new SettingMessageBean();
                // Picks the newest latest-message among categories that still have unread items;
                // the interaction category is taken first without a time check, later ones replace
                // it only if strictly newer.
                if (systemMessageReadNumBean.getHudong_new() != null && systemMessageReadNumBean.getHudong_zan_un_read() + systemMessageReadNumBean.getHudong_comment_un_read() > 0) {
                    messageBean = systemMessageReadNumBean.getHudong_new();
                }
                if (systemMessageReadNumBean.getSys_new() != null && systemMessageReadNumBean.getSys_group_un_read() + systemMessageReadNumBean.getSys_sys_un_read() > 0
                && systemMessageReadNumBean.getSys_new().getCreate_time() > messageBean.getCreate_time()) {
                    messageBean = systemMessageReadNumBean.getSys_new();
                }
                if (systemMessageReadNumBean.getFocus_new() != null && systemMessageReadNumBean.getFocus_un_read() > 0
                && systemMessageReadNumBean.getFocus_new().getCreate_time() > messageBean.getCreate_time()) {
                    messageBean = systemMessageReadNumBean.getFocus_new();
                }
                if (systemMessageReadNumBean.getCloud_storage_new() != null && systemMessageReadNumBean.getCloud_storage_un_read() > 0
                && systemMessageReadNumBean.getCloud_storage_new().getCreate_time() > messageBean.getCreate_time()) {
                    messageBean = systemMessageReadNumBean.getCloud_storage_new();
                }
                if (TextUtils.isEmpty(messageBean.getContent())) {
                    tvMessage.setVisibility(View.GONE);
                } else {
                    tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText(messageBean.getContent());
                }
            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.i("zttFragemnt", "message onResume");
        super.onResume();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tv_title)
                .statusBarDarkFont(true)
                .init();
        // Friends and chat history are reloaded on every resume, with the current search text
        // applied to the friends.
        viewModel.getFriendList(getActivity(), dataBinding.edtSimpleSearch.getText());
        viewModel.getChatHistoryData();
        // Registered only while resumed, so events sent while paused are missed, except sticky
        // ones, which are delivered on the next register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        LogUtil.i("zttFragemnt", "message onPause");
        super.onPause();
        // Closes the more-menu popup so it is not left open when returning.
        hidePopView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_pop_more_bg) {
            hidePopView();
        } else if (id == R.id.btn_more) {
            // Clearing first stops a running dismiss animation whose end callback would hide the
            // background again.
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            dataBinding.groupPopMore.startAnimation(animationShow);
        } else if (id == R.id.btn_pop_create_group) {
            Intent intent = new Intent(getActivity(), MemberInvitationActivity.class);
            intent.putExtra("invitationType", 3);
            // Request code 1010 is not handled in onActivityResult, which only calls super.
            startActivityForResult(intent, 1010);
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_friend) {
            startActivity(new Intent(getActivity(), FindFriendActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_group) {
            startActivity(new Intent(getActivity(), FindGroupActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.img_friend) {
            startActivity(new Intent(getActivity(), FriendListActivity.class));
        }
    }

    private void initAnim() {
        animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circlr_more_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the background visible once the show animation finishes.
                dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circle_more_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The background, which holds the menu, is hidden only after the dismiss animation
                // ends so the animation stays visible.
                dataBinding.groupPopMoreBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter shares the live data's list, so setList must change that list in place for
        // the adapter to see new items.
        adapter = new MainMessageAdapter(viewModel.messageLiveData.getList());
        dataBinding.recycler.setSwipeMenuCreator(swipeMenuCreator);
        dataBinding.recycler.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        dataBinding.recycler.setAdapter(adapter);
        headMessageView = View.inflate(getActivity(), R.layout.item_head_message, null);
        headMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtil.getInstance().getSystemMessageReadNumBean();
                Intent intent = new Intent(getActivity(), SettingMessageActivity.class);
                startActivity(intent);
            }
        });
        // With one header, adapter position equals data position plus one; item clicks and the
        // swipe-menu handler both rely on that offset.
        adapter.addHeaderView(headMessageView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Here position is already a data index, while notifyItemChanged needs the adapter
                // position, hence the plus one.
                DataBaseMessageListBean bean = (DataBaseMessageListBean) adapter.getData().get(position);
                // chatType 1 opens a single chat; every other value is treated as a group chat.
                if (bean.chatType == 1) {
                    Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                    // Unread count is zeroed in memory before opening the chat so the badge clears
                    // immediately.
                    bean.newMessageCount = 0;
                    adapter.notifyItemChanged(position + 1);
                    FriendBean friendBean = new FriendBean();
                    friendBean.friend_id = bean.chatUserId;
                    friendBean.username = bean.chatUserName;
                    friendBean.head_img = bean.chatUserHeadImg;
                    intent.putExtra("friendBean", friendBean);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                    bean.newMessageCount = 0;
                    adapter.notifyItemChanged(position + 1);
                    GroupBean groupBean = new GroupBean();
                    groupBean.setGroup_id(bean.chatUserId);
                    groupBean.setGroup_name(bean.chatUserName);
                    groupBean.setAvatar(bean.chatUserHeadImg);
                    groupBean.setMember_count(bean.groupMemberCount);
                    intent.putExtra("groupBean", groupBean);
                    startActivity(intent);
                }

            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getChatHistoryData();
            }
        });
    }

    private void initFriendRecycler() {
        // Friend adapter shares the friend live data's list, the same way the message adapter
        // does.
        friendAdapter = new FriendAdapter(viewModel.friendLiveData.getList());
        dataBinding.recyclerFriend.setAdapter(friendAdapter);
        linearLayoutManagerFriend = new LinearLayoutManager(getActivity());
        dataBinding.recyclerFriend.setLayoutManager(linearLayoutManagerFriend);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendBean bean = (FriendBean) adapter.getData().get(position);
                // Letter header rows are FriendBeans too but no friend, so taps on them are ignored.
                if (bean.getItemType() == SortStatusEnum.TYPE_CHARACTER) {
                    return;
                }
                viewModel.goChat(getActivity(), bean);
            }
        });
    }

    private void initListener() {
        dataBinding.edtSimpleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mLoadService.showSuccess();
                    dataBinding.recyclerFriend.setVisibility(View.GONE);
                    dataBinding.slideBar.setVisibility(View.GONE);
                    dataBinding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    // Filtering reads the edit text again rather than s; both hold the same
                    // content at this point.
                    viewModel.filter(dataBinding.edtSimpleSearch.getText());
                    dataBinding.recyclerFriend.setVisibility(View.VISIBLE);
                    dataBinding.slideBar.setVisibility(View.VISIBLE);
                    dataBinding.swipeRefresh.setVisibility(View.GONE);
                }
            }
        });
        dataBinding.slideBar.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String str) {
                AppUtil.hideKeyboard(getActivity());
                // getSelectIndex returns -1 when no friend starts with that letter.
                int position = viewModel.getSelectIndex(str);
                linearLayoutManagerFriend.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getMessage()) {
            case UPDATE_FRIEND_LIST:
                viewModel.getFriendList(getActivity(), dataBinding.edtSimpleSearch.getText());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        switch (event.getMessage()) {
            case GET_MESSAGE_LIST:
            case GET_GROUP_MESSAGE_LIST:
                LogUtil.i("eventBus", "GET_MESSAGE_LIST");
                viewModel.getChatHistoryData();
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * 隐藏弹出框
     */
    public void hidePopView() {
        // May run after the view binding is gone, for example from onPause.
        if (null != dataBinding && null != dataBinding.groupPopMoreBg) {
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMore.startAnimation(animationDismiss);
        }
    }

    // 菜单创建器，在Item要创建菜单的时候，调用
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets one delete button on the right; the width must be set for horizontal
            // menus.
            int width = getResources().getDimensionPixelSize(R.dimen.widget_swipe_recycler_btn_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.common_swipe_recycler_btn_delete_bg)                 // 背景
                    .setTextColor(ResUtil.getColor(R.color.common_swipe_recycler_btn_delete_txt))        // 字体颜色
                    .setText(R.string.common_swipe_recycler_btn_delete)                         // 文字
                    .setWidth(width)                                                    // 宽，横向布局必须指定
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);                                        // 高，横向布局必须指定
            rightMenu.addMenuItem(deleteItem);                                                  // 添加菜单到右侧。
        }
    };

    // 菜单点击监听。
    public SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         * @param menuBridge 菜单条目信息。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Subtracts the header count to map the adapter position to an index in the message
            // list.
            int adapterPosition = menuBridge.getAdapterPosition() - adapter.getHeaderLayoutCount(); // RecyclerView的Item的position。
            menuBridge.getPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                DataBaseMessageListBean bean = viewModel.messageLiveData.getList().get(adapterPosition);
                // Deletes the local conversation first, then asks the server, then tells the main
                // screen to refresh its badge, then reloads the list from the local store.
                MessageUtil.deleteMessageList(bean.chatType, bean.chatUserId);
                // 删掉在服务器的（包括群聊单聊）
                viewModel.deleteMessage(bean.chatUserId);
                EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                viewModel.getChatHistoryData();
            }
        }
    };

    public static MainMessageFragment newInstance() {
        return new MainMessageFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
