/*
 * Shows a paged, refreshable list of groups and returns the tapped group to the calling screen.
 * init sets up the load-state wrapper and the recycler, then requests the current page. Each
 * Resource that the view model emits sets both the load-more footer and the full-screen
 * placeholder. Loading more raises viewModel.page before each request, and the error branch lowers
 * it again. A swipe refresh goes through refreshGroupList, which resets paging to page 1. Tapping
 * a row finishes with RESULT_OK and puts the GroupBean under the extra "groupBean".
 */
package com.obvolor.shijincollege.ui.member.groupselect;

import android.app.Activity;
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
import com.obvolor.shijincollege.databinding.ActivityGroupSelectBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.group.list.GroupAdapter;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class GroupSelectActivity extends BaseAppActivity<ActivityGroupSelectBinding, GroupSelectViewModel> {
    /**
     * The adapter is built over viewModel.groupLiveData.getList(), so notifyDataSetChanged shows
     * whatever the model has written into that list.
     */
    private GroupAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // setLoadSir wraps the recycler, so mLoadService can swap loading, error and empty views
        // in place of the recycler.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> listResource) {
                // Only states 1, 3 and 5 change the footer and the placeholders. Any other state
                // except 0 still reaches the redraw below.
                switch (listResource.state) {
                    case 1:
                        mLoadService.showSuccess();
                        //当返回的数据小于要求获取的数据时，表示没有更多数据
                        if (listResource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    case 3:
                        // The full-screen error appears only when nothing is loaded yet. If items
                        // are already shown they stay, and only the footer shows the failure.
                        if (listResource.data.size() == 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        // This undoes the increment in onLoadMore, so the next attempt asks for
                        // the same page. Page 1 is never lowered.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                    case 5:
                        // The empty view replaces the list only when no items exist at all.
                        if (listResource.data.size() == 0) {
                            mLoadService.showCallback(EmptyCallback.class);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                // Every state except 0 redraws the rows and stops the swipe spinner, including
                // states not handled in the switch.
                if (listResource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // The retry reloads viewModel.page as it stands, which the error branch has already rolled
        // back.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        adapter = new GroupAdapter(viewModel.groupLiveData.getList());
        // A NoEndLoadMoreView is set as the footer view that the load-more module shows below the
        // list.
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                // The calling screen must read the extra under the same "groupBean" key, and
                // GroupBean must fit one of Intent.putExtra's Serializable or Parcelable
                // overloads.
                intent.putExtra("groupBean",(GroupBean) adapter.getData().get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request and is lowered again on failure, so a retry
                // after loadMoreFail asks for the same page.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets page to 1 itself, so no page change is needed here.
                viewModel.refreshGroupList();
            }
        });
    }
}
