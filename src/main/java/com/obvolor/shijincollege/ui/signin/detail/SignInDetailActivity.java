/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more, along with
 * the user's total points. init sets up the status bar, the load-state wrapper and the list before
 * it requests the first page, so the observers have an adapter to update. Paging state lives in
 * the view model: this activity increments page for load-more and decrements it after a failure.
 * It compares the list size with num to decide whether more pages exist.
 */
package com.obvolor.shijincollege.ui.signin.detail;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivitySignInDetailBinding;
import com.obvolor.shijincollege.net.bean.PointBean;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class SignInDetailActivity extends BaseActivity<ActivitySignInDetailBinding, SignInDetailViewModel> {

    public SignInDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_detail;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);

        initRecyclerView();

        viewModel.getList();
    }

    @Override
    public void initObserver() {

        viewModel.pointLiveData.observe(this, new Observer<Resource<ArrayList<PointBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PointBean>> resource) {
                // Each state sets the load-more footer first. Then the shared block below redraws
                // the list.
                if (resource.state == 1) {
                    mLoadService.showSuccess();

                    // The total list size is checked, not the size of the last page. With num 10,
                    // 25 items gives 25 % 10 = 5, so load-more ends. 30 items gives 0, so another
                    // page may be requested.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // The empty view replaces the list only when nothing has loaded at all.
                    // Otherwise the existing rows stay and only the footer ends.
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    if (resource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // This undoes the increment made in onLoadMore, so a retry asks for the same
                    // page. page is never taken below 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // State 0 changes nothing. Every other state redraws the rows and stops the
                // pull-to-refresh spinner.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        viewModel.userPointsLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The total is formatted into the sign_in_detail_user string resource.
                dataBinding.tvUserPoints.setText(String.format(ResUtil.getString(R.string.sign_in_detail_user), integer));
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        // The adapter is built from the view model's list. Later changes reach the screen through
        // notifyDataSetChanged in the observer.
        adapter = new SignInDetailAdapter(viewModel.pointLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request. A failure (state 3) rolls it back.
                viewModel.page++;
                viewModel.getList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 inside the view model.
                viewModel.refreshList();

            }
        });
    }
}
