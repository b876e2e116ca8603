/*
 * Shows a paged, pull-to-refresh list of courses and opens a course's details on tap. init
 * installs LoadSir over the RecyclerView, builds the adapter and requests the first page.
 * Load-more raises page, and refresh resets it to 1, both through the view model. The observer
 * maps each Resource state to a LoadSir screen and a load-more status, then redraws the list. page
 * and num live in the view model, and this activity also lowers page after a failure.
 */
package com.obvolor.shijincollege.ui.home.goodclasslist;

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
import com.obvolor.shijincollege.databinding.ActivityGoodClassListBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class GoodClassListActivity extends BaseAppActivity<ActivityGoodClassListBinding, GoodClassListViewModel> {

    public GoodClassAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_class_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.getGroupList();
    }

    @Override
    public void retry() {
        // After an error or empty screen, shows the loading screen again and re-requests the
        // current page.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupList();
    }

    @Override
    public void initObserver() {

        viewModel.goodClassLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> resource) {
                // State 1 leads to the success screen, 5 to the empty or end state, and 3 to the
                // error state. State 0 gets no redraw below.
                if (resource.state == 1) {
                    mLoadService.showSuccess();
                    // A total size that is not a multiple of num means the last page came back
                    // short, so paging ends. With num 10, 25 items ends the list and 20 items
                    // allows another load. A final page of exactly 10 therefore needs one more
                    // request to find the end.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    // The empty screen appears only when nothing has loaded at all. Otherwise the
                    // existing rows stay and load-more just ends.
                    if (resource.data.size() == 0)
                        mLoadService.showCallback(EmptyCallback.class);
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    if (resource.data.size() == 0)
                        mLoadService.showCallback(ErrorCallback.class);
                    // Reverses the increment from onLoadMore so the failed page is requested
                    // again. page never drops below 1.
                    if (viewModel.page > 1)
                        viewModel.page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Redraws the list and stops the refresh spinner for every state except 0.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }

            }
        });

    }

    @Override
    public void onMyClick(int id, View v) {
        if(id == R.id.group_back)
            finish();
    }

    private void initRecyclerView() {
        // The adapter reads from goodClassLiveData.getList(), and the observer redraws with
        // notifyDataSetChanged instead of handing the adapter new data.
        adapter = new GoodClassAdapter(viewModel.goodClassLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());

        dataBinding.recycler.setAdapter(adapter);

        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(GoodClassListActivity.this, GoodClassInfoActivity.class);
                // Only classId is passed, so GoodClassInfoViewModel reads chatId as 0.
                intent.putExtra("classId", ((GoodClassBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page goes up before the request, and the error branch in initObserver reverses
                // this when the load fails.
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
