/*
 * Shows a paged list with pull-to-refresh in a RecyclerView, backed by InstitutionalListViewModel.
 * The adapter is built on the view model's live list. The first load, load-more, swipe refresh and
 * retry all request data through the view model, and each result comes back through
 * myFriendsLiveData to the observer in initObserver. That observer sets the LoadSir view, the
 * adapter's load-more footer and the swipe spinner, and steps page back in the branch that shows
 * the error view.
 */
package com.obvolor.shijincollege.ui.charge.institutionalList;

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
import com.obvolor.shijincollege.databinding.ActivityInstitutionalListBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.charge.institutionalDetail.InstitutionalDetailActivity;

import java.util.ArrayList;

public class InstitutionalListActivity extends BaseAppActivity<ActivityInstitutionalListBinding, InstitutionalListViewModel> {
    public InstitutionalListAdapter adapter;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        // The first fetch is sent only after initRecyclerView, because the observer calls into
        // adapter, which would still be null before then.
        viewModel.getMyFriendsList();
    }

    @Override
    public void initObserver() {
        viewModel.myFriendsLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // In this branch the list size decides whether more pages can follow. With num =
                // 10, a list of 25 gives 25 % 10 = 5, so the footer is ended. A list of 20 leaves
                // 0, so load-more stays open and the next empty page ends it in another branch.
                if (resource.state == 1) {
                    mLoadService.showSuccess();
                    if( resource.data.size() % viewModel.num != 0){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // The empty view appears only when no rows have been loaded at all; with
                    // earlier rows present, only the footer is ended.
                    if(resource.data.size() == 0){
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    // The error view replaces the list only when it is empty; otherwise the loaded
                    // rows stay and only the footer goes into its fail state.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // onLoadMore raised page before requesting, so it is stepped back here and the
                    // next attempt asks for the same page again; page 1 is never lowered to 0.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 leaves the rows, footer and spinner untouched; every other state redraws
                // the rows and stops the swipe spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view again and repeats the request for whatever page currently holds.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getMyFriendsList();
    }

    private void initRecyclerView() {
        // The adapter is given the live data's own list, so new rows only show after
        // notifyDataSetChanged in the observer.
        adapter = new InstitutionalListAdapter(viewModel.myFriendsLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request; the error branch of the observer lowers it
                // again.
                viewModel.page++;
                viewModel.getMyFriendsList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The view model resets page to 1 for this request.
                viewModel.refreshMyFriendsList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position is not read; each row starts InstitutionalDetailActivity
                // with a plain intent.
                Intent intent = new Intent(InstitutionalListActivity.this, InstitutionalDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_institutional_list;
    }


}
