/*
 * Shows the user's groups as a paged list with pull-to-refresh, and opens group chat for a tapped
 * row. init sets up the status bar, clicks and the load-state wrapper around the RecyclerView,
 * then builds the adapter before requesting the first page. Paging state lives in the view model:
 * load-more increments page, a failed load steps it back, and refresh resets it to 1. The observer
 * never hands new data to the adapter; it only maps the resource state onto the page state and
 * footer and then calls notifyDataSetChanged, so the rows come from the list the adapter was built
 * with.
 */
package com.obvolor.shijincollege.ui.group.list;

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
import com.obvolor.shijincollege.databinding.ActivityGroupListBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

/**
 * 群聊列表
 */
public class GroupListActivity extends BaseAppActivity<ActivityGroupListBinding, GroupListViewModel> {
    private GroupAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // The load service wraps the RecyclerView, so empty, error and loading pages replace the
        // list area only.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();

        // Must follow initRecyclerView, because the observer dereferences adapter when a result
        // arrives.
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {
        viewModel.groupLiveData.observe(this, new Observer<Resource<ArrayList<GroupBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GroupBean>> listResource) {
                // State 1 is a successful fetch: the content page is restored and the footer
                // decides whether more pages exist.
                if (listResource.state == 1) {
                    mLoadService.showSuccess();
                    // A size that is not a multiple of num means a short page arrived. With num
                    // 10, 23 items leave 3 and end paging, while 20 items leave 0 and keep
                    // load-more active.
                    if (listResource.data.size() % viewModel.num != 0) {
                        //加载更多结束
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        //加载更多完成（更多数据已经完成加载）
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (listResource.state == 5) {
                    //数据为空时，设置为空白页
                    if(listResource.data.size() == 0)
                        mLoadService.showCallback(EmptyCallback.class);
                    //加载更多结束
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (listResource.state == 3) {
                    // The error page replaces the list only when it is empty, and marking load-more
                    // as failed lets the footer offer a retry.
                    if(listResource.data.size() == 0)
                        mLoadService.showCallback(ErrorCallback.class);
                    // onLoadMore already advanced page, so stepping it back makes the next attempt
                    // request the same page again; the guard keeps page at 1 or above.
                    if (viewModel.page > 1)
                        viewModel.page--;
                    //加载更多失败
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // State 0 skips this block, so the list is not redrawn and the refresh spinner
                // stays as it is for that state.
                if (listResource.state != 0) {
                    //刷新下数据
                    adapter.notifyDataSetChanged();
                    // Stops the pull-to-refresh spinner for every state other than 0, including
                    // errors.
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading page first, so the error or empty page disappears while the current
        // page is requested again.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void onMyClick(int resId, View view) {
        switch (resId) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    private void initRecyclerView(){
        // The adapter is created from the list held by groupLiveData, and that is the only data it
        // is ever given.
        adapter = new GroupAdapter(viewModel.groupLiveData.getList());
        //自定义加载更多视图
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        //item监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GroupListActivity.this, GroupChatActivity.class);
                // The listener receives a wildcard adapter, so the item is cast back to GroupBean
                // and passed under the "groupBean" key.
                intent.putExtra("groupBean", (GroupBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page before fetching; the error branch of the observer
                // undoes this increment when the fetch fails.
                viewModel.page++;
                viewModel.getGroupList();
            }
        });

        //下拉刷新
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets page to 1 and requests with isShow true, unlike load-more and retry,
                // which pass false.
                viewModel.refreshGroupList();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }
}
