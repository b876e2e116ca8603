/*
 * Shows the list of group chat conversations and opens one when tapped. The adapter is built on
 * the list from viewModel.messageLiveData.getList(), and each change to that LiveData only calls
 * notifyDataSetChanged and switches between the content and empty states. Data is reloaded in
 * onResume, on pull-to-refresh, and on a sticky GET_GROUP_MESSAGE_LIST event. EventBus is
 * registered only between onResume and onPause, so events arrive only while the screen is in the
 * foreground.
 */
package com.obvolor.shijincollege.ui.group.chatlist;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.databinding.ActivityGroupChatListBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.list2.GroupTabListActivity;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupChatListActivity extends BaseAppActivity<ActivityGroupChatListBinding, GroupChatListViewModel> {
    private LinearLayoutManager linearLayoutManager;
    public GroupChatListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_list;
    }

    @Override
    public void init() {
        // Pushes the title view below the status bar and uses dark status bar icons for a light
        // background.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)

                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        // Wraps the recycler so mLoadService can switch it between content and the empty page.
        setLoadSir(dataBinding.recycler);
        initRecycler();
    }

    @Override
    public void initObserver() {
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageListBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageListBean>> arrayListResource) {
                adapter.notifyDataSetChanged();
                // The refresh spinner is stopped on every update, whether or not the list is
                // empty.
                dataBinding.swipeRefresh.setRefreshing(false);
                // Shows the list when it has any row; otherwise shows EmptyCallback.
                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    mLoadService.showCallback(EmptyCallback.class);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen becomes visible, so unread counts changed inside a chat
        // show on return. Registering here also delivers any sticky event posted while the screen
        // was paused.
        viewModel.getChatHistoryData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so the subscriber is never registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMyClick(int BindViewID, View v) {
        switch (BindViewID) {
            case R.id.group_back:
                finish();
                break;
            case R.id.btn_group:
                startActivity(new Intent(this, GroupTabListActivity.class));
                break;
            default:
                break;
        }
    }

    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter is given the LiveData's own list object rather than a copy made here.
        adapter = new GroupChatListAdapter(viewModel.messageLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GroupChatListActivity.this, GroupChatActivity.class);
                DataBaseMessageListBean groupMessageListBean = (DataBaseMessageListBean)adapter.
                        getData().get(position);
                // Clears the unread count on the cached row itself, so the badge is hidden when
                // the row is next bound.
                groupMessageListBean.newMessageCount = 0;
                int index = position + 1;
                adapter.notifyItemChanged(index);

                // The chat screen gets a GroupBean built from the cached row, with chatUserId used
                // as the group id, passed under the key "groupBean".
                GroupBean groupBean = new GroupBean();
                groupBean.setGroup_id(groupMessageListBean.chatUserId);
                groupBean.setGroup_name(groupMessageListBean.chatUserName);
                groupBean.setAvatar(groupMessageListBean.chatUserHeadImg);
                groupBean.setMember_count(groupMessageListBean.groupMemberCount);
                intent.putExtra("groupBean",groupBean);
                startActivity(intent);
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getChatHistoryData();
            }
        });
    }

    /**
     * EventBus粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        // Only GET_GROUP_MESSAGE_LIST is handled; the sticky event is removed after the reload so
        // the next register in onResume does not deliver it again.
        switch (event.getMessage()) {
            case GET_GROUP_MESSAGE_LIST:
                LogUtil.i("eventBus", "GET_MESSAGE_LIST");
                viewModel.getChatHistoryData();
                EventBus.getDefault().removeStickyEvent(event);
                break;
            default:
                break;
        }
    }
}
