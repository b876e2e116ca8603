package com.obvolor.shijincollege.ui.setting.messagenotification.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentNotificationSystemBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.ui.group.joinapply.GroupJoinApplyActivity;
import com.obvolor.shijincollege.ui.group.notification.GroupNotificationAdapter;
import com.obvolor.shijincollege.ui.group.refuse.GroupRefuseActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组通知列表，与系统通知共用同一布局
 */
public class NotificationGroupFragment extends BaseFragment<FragmentNotificationSystemBinding, NotificationGroupViewModel> {

    private GroupNotificationAdapter adapter;
    // 进入申请详情的条目位置，返回后更新其状态
    private int index;

    public static NotificationGroupFragment newInstance() {
        return new NotificationGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_system;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.groupMessageLiveData.observe(this, new Observer<Resource<ArrayList<GroupNotificationBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupNotificationBean>> resource) {
                switch (resource.state) {
                    case 1:
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingMessageUtil.setGroupMessageReadAll();
        if (viewModel.groupMessageLiveData.getList().size() == 0) {
            viewModel.getCommentMessageList(this);
        }
        EventBus.getDefault().register(this);
        NotificationUtil.getInstance().clearNotificationByOther(5);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case REFRESH_GROUP_NOTIFICATION:
            case REFRESH_SYSTEM_MESSAGE:
                viewModel.refreshCommentMessageList(this);
                break;
        }
    }

    private void initRecyclerView() {
        adapter = new GroupNotificationAdapter(viewModel.groupMessageLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                GroupNotificationBean bean = (GroupNotificationBean) baseQuickAdapter.getData().get(position);
                // 2 入群申请, 5 拒绝
                if (bean.getShow_type() == 2 && bean.getApply_status() == 0) {
                    index = position;
                    Intent intent = new Intent(getActivity(), GroupJoinApplyActivity.class);
                    intent.putExtra("notificationBean", bean);
                    startActivityForResult(intent, 2011);
                } else if (bean.getShow_type() == 5) {
                    Intent intent = new Intent(getActivity(), GroupRefuseActivity.class);
                    intent.putExtra("deny_message", bean.getDeny_message());
                    startActivity(intent);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                viewModel.agreeApply(getActivity(), (GroupNotificationBean) baseQuickAdapter.getData().get(position));
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getCommentMessageList(NotificationGroupFragment.this);
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshCommentMessageList(NotificationGroupFragment.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2011 && viewModel.groupMessageLiveData.getList().size() > index) {
            viewModel.groupMessageLiveData.getList().get(index).setApply_status(data.getIntExtra("apply_status", 0));
            adapter.notifyItemChanged(index);
        }
    }
}
