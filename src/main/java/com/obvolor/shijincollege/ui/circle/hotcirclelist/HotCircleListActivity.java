/*
 * Shows a paged list of hot groups and lets the user open a group's info screen, enter a group's
 * chat or ask to join. init binds the adapter to the view model's list and asks for the first
 * page. initObserver turns each load result into a list redraw, a load-more state and, when the
 * list is empty, an empty or error screen. The page number is shared with the view model:
 * load-more raises it before the request, and a failed load lowers it again. A row's info screen
 * is opened for a result, and onActivityResult writes the returned membership value back into that
 * row.
 */
package com.obvolor.shijincollege.ui.circle.hotcirclelist;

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
import com.obvolor.shijincollege.databinding.ActivityHotCircleListBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.main.circle.moments.CircleHotMomentAdapter;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class HotCircleListActivity extends BaseAppActivity<ActivityHotCircleListBinding, HotCircleListViewModel> {

    public CircleHotMomentAdapter adapter;
    /**
     * Position of the row last opened in the group info screen; onActivityResult updates the group
     * at this position.
     */
    private int index = 0;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // The adapter must exist first, because the observer calls it as soon as results arrive.
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> groupResource) {
                if (groupResource.state == 1) {
                    mLoadService.showSuccess();
                    // A page that comes back shorter than num means the server has no more groups.
                    // With num 10, a list of 25 gives 25 % 10 = 5, so load-more ends. A list of 30
                    // gives 0, so load-more stays open for the next page.
                    if (groupResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (groupResource.state == 5) {
                    // In state 5 the empty screen is shown only when no groups are held, so rows
                    // from earlier pages stay visible. Load-more is closed either way.
                    if (groupResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (groupResource.state == 3) {
                    if (groupResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // onLoadMore raises page before it asks, so a failed load lowers it again and
                    // the next try asks for the same page. The guard keeps page at 1 or more.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 is the only state that neither redraws the list nor stops the
                // swipe-refresh spinner.
                if (groupResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading screen again and asks for the current page without changing it.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_circle_list;
    }

    private void initRecyclerView() {
        // The adapter is built on the live data's own list, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new CircleHotMomentAdapter(viewModel.groupLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                index = position;
                Intent intent = new Intent(HotCircleListActivity.this, GroupInfoActivity.class);
                intent.putExtra("groupId", ((GroupBean) adapter.getData().get(position)).getGroup_id());
                // Request code 2008 is the one onActivityResult checks for.
                startActivityForResult(intent, 2008);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                    // An in_group of 0 or 3 sends a join request. Any other value opens the group
                    // chat with this group and closes the list.
                    if (groupBean.getIn_group() != 0 && groupBean.getIn_group() != 3) {
                        Intent intent = new Intent(HotCircleListActivity.this, GroupChatActivity.class);
                        intent.putExtra("groupBean", groupBean);
                        startActivity(intent);
                        finish();
                    } else {
                        viewModel.applyGroup(HotCircleListActivity.this, groupBean);
                    }
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before asking. The observer undoes this if the load
                // fails.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again from page 1 with the refresh flag set.
                viewModel.refreshGroupList();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 2008 result with RESULT_OK is handled. If the extra is missing, isMember falls
        // back to 0.
        if (resultCode == RESULT_OK && requestCode == 2008) {
            int isMember = data.getIntExtra("inGroup", 0);
            //判断是加入还是未加入。
            if (viewModel.groupLiveData.getList().size() > index) {
                viewModel.groupLiveData.getList().get(index).setIn_group(isMember);
                viewModel.groupLiveData.refresh();
            }
        }
    }
}
