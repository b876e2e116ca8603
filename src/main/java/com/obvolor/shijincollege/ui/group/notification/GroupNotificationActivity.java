/*
 * Shows the group notification list: on start it asks the view model to mark all group messages
 * read and to reload page 1, and it renders groupLiveData through GroupNotificationAdapter,
 * switching LoadSir pages and the load-more footer in the observer. Tapping a type 2 row whose
 * apply_status is 0 opens GroupJoinApplyActivity for a result, and the returned apply_status is
 * written back into the tapped row. Tapping a type 5 row opens GroupRefuseActivity. The agree
 * button, paging and pull-to-refresh all go through GroupNotificationViewModel. A
 * REFRESH_GROUP_NOTIFICATION event received while the screen is resumed repeats the start-up
 * reload.
 */
package com.obvolor.shijincollege.ui.group.notification;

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
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupNotificationBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.ui.group.joinapply.GroupJoinApplyActivity;
import com.obvolor.shijincollege.ui.group.refuse.GroupRefuseActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupNotificationActivity extends BaseAppActivity<ActivityGroupNotificationBinding, GroupNotificationViewModel> {

    /**
     * index : 入群申请条目跳转到申请详情时记录的条目索引位置，返回后用于更新该条目的申请状态
     */
    private int index;

    /**
     * Created in initRecyclerView and null before it runs; the observer and onActivityResult both
     * use it.
     */
    public GroupNotificationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notification;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Routes layout clicks to onMyClick, which only handles the back button.
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // The read-all request and the list reload are started one after the other, and neither
        // waits for the other here.
        viewModel.setGroupMessageReadAll();
        viewModel.refreshGroupNotificationList();
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupNotificationBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupNotificationBean>> arrayListResource) {
                // For state 1, the count decides whether paging can go on: with num 10, 23 items
                // gives 23 % 10 = 3, so loading ends; 20 items gives 0, so another page may be
                // requested.
                if (arrayListResource.state == 1) {
                    mLoadService.showSuccess();
                    if (arrayListResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (arrayListResource.state == 5) {
                    // State 5 always ends paging, but the empty page is shown only when no rows
                    // are held at all.
                    if (arrayListResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 3) {
                    // State 3 swaps in the error page and marks the footer failed; retry() is the
                    // way back from it.
                    mLoadService.showCallback(ErrorCallback.class);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Every state except 0 redraws the rows and stops the pull-to-refresh spinner. The
                // observer never hands data to the adapter, so the rows shown come from the list
                // the adapter was built on.
                if (arrayListResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Refetches the current page value without resetting it, so after a failed load-more the
        // same page is asked for again.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupNotificationList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so refresh events posted while another
        // screen covers this one are not received here.
        EventBus.getDefault().register(this);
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
                // Same sequence as init: clear the unread state on the server, then reload from
                // page 1.
                viewModel.setGroupMessageReadAll();
                viewModel.refreshGroupNotificationList();
                break;
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // The adapter is built on groupLiveData's list; the observer and onActivityResult only
        // notify the adapter, so the rows depend on this list.
        adapter = new GroupNotificationAdapter(viewModel.groupLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                GroupNotificationBean bean = (GroupNotificationBean) baseQuickAdapter.getData().get(i);
                switch (bean.getShow_type()) {
                    case 2:
                        // 申请
                        if (bean.getApply_status() == 0) {
                            // Remember the tapped row so onActivityResult can update its
                            // apply_status; type 2 rows with any other status ignore taps.
                            index = i;
                            Intent intent = new Intent(GroupNotificationActivity.this, GroupJoinApplyActivity.class);
                            intent.putExtra("notificationBean", (GroupNotificationBean) baseQuickAdapter.getData().get(i));
                            // 2011 is the request code that onActivityResult checks before reading
                            // the result.
                            startActivityForResult(intent, 2011);
                        }
                        break;
                    case 5:
                        // 拒绝
                        Intent intent = new Intent(GroupNotificationActivity.this, GroupRefuseActivity.class);
                        // Type 5 rows open the refusal screen with only the deny message and do
                        // not wait for a result.
                        intent.putExtra("deny_message", bean.getDeny_message());
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        // Registers the agree button for child clicks; the adapter shows it only on type 2 rows
        // that are still pending.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                GroupNotificationBean bean = (GroupNotificationBean) baseQuickAdapter.getData().get(i);
                // The view model updates this same bean and refreshes groupLiveData when the agree
                // request returns.
                viewModel.agreeApply(GroupNotificationActivity.this, bean);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so if that request fails, page still
                // names the failed page and retry() asks for it again.
                viewModel.page = viewModel.page + 1;
                viewModel.getGroupNotificationList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 1 and sets the clear flag; unlike init, this does not mark
                // messages read.
                viewModel.refreshGroupNotificationList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2011) {
            // Falls back to 0 when the extra is missing, which leaves the row pending.
            int applyStatus = data.getIntExtra("apply_status", 0);
            // index was recorded before the detail screen opened and the list may have been
            // reloaded meanwhile, so the size check avoids an out-of-range get.
            if (viewModel.groupLiveData.getList() != null && viewModel.groupLiveData.getList().size() > index) {
                viewModel.groupLiveData.getList().get(index).setApply_status(applyStatus);
                adapter.notifyItemChanged(index);
            }
        }
    }
}
