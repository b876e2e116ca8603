/*
 * Shows a paged list of the user's groups, with pull-to-refresh and load-more. init binds
 * MyCircleAdapter to the view model's list and asks for the first page. initObserver maps each
 * load result to a list redraw, a load-more state and, when nothing is held, an empty or error
 * screen. Tapping a row opens the group info screen with inGroup set to 1.
 */
package com.obvolor.shijincollege.ui.circle.mycircle;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityMyCircleBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class MyCircleActivity extends BaseAppActivity<ActivityMyCircleBinding, MyCircleViewModel> {

    private MyCircleAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> groupResource) {
                if (groupResource.state == 1) {
                    mLoadService.showSuccess();
                    // A short page ends load-more. With num 10, a list of 15 gives 15 % 10 = 5 and
                    // load-more ends; a list of 20 gives 0 and it stays open.
                    if (groupResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (groupResource.state == 5) {
                    // The empty screen appears only when no groups are held. Load-more is closed
                    // either way.
                    if (groupResource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (groupResource.state == 3) {
                    if (groupResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Undoes the page increase from onLoadMore so a retry asks for the same page.
                    // Page never drops below 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 is the only state that neither redraws the list nor stops the refresh
                // spinner.
                if (groupResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading screen and asks for the current page again.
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
        return R.layout.activity_my_circle;
    }

    private void initRecyclerView() {
        // The adapter shares the live data's list, so loaded groups appear after
        // notifyDataSetChanged.
        adapter = new MyCircleAdapter(viewModel.groupLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GroupBean groupBean = (GroupBean) adapter.getData().get(position);
                Intent intent = new Intent(MyCircleActivity.this, GroupInfoActivity.class);
                intent.putExtra("groupId", groupBean.getGroup_id());
                // Every group in this list is passed with an inGroup value of 1.
                intent.putExtra("inGroup", 1);
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before asking. The observer lowers it again if the load
                // fails.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshGroupList();
            }
        });
    }

}
