/*
 * Shows a paged list of FriendBean rows fetched through the view model and lets the user add one
 * as a friend. init sets up the status bar, the load-state wrapper around the recycler and the
 * adapter, then requests the current page. The observer turns each Resource state into a
 * load-state screen and a load-more result. Scrolling to the end raises page and requests again,
 * and pull-to-refresh goes back to page 1. Tapping a row opens that user's profile, and tapping
 * its button asks the view model to add the friend.
 */
package com.obvolor.shijincollege.ui.member.newfans;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.loadsir.LoadingCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityNewFansBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

import java.util.ArrayList;

public class NewFansActivity extends BaseActivity<ActivityNewFansBinding, NewFansViewModel> {

    /**
     * Built in initRecyclerView over the list returned by the live data's getList, so the observer
     * only calls notifyDataSetChanged to redraw.
     */
    public NewFansAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_fans;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Runs before the first request so that the load-state screens can be shown over the
        // recycler.
        setLoadSir(dataBinding.recycler);
        // The adapter must exist before the first request, because the observer uses its load-more
        // module.
        initRecyclerView();
        viewModel.getNewFansList();
    }

    @Override
    public void initObserver() {
        viewModel.fansLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> arrayListResource) {
                // The code tells apart only states 1, 5, 3 and 0. Any other state skips these
                // branches but still redraws through the check at the end.
                if (arrayListResource.state == 1) {
                    //成功
                    mLoadService.showSuccess();
                    // A size that is not a multiple of num ends paging. With num 10, a list of 23
                    // gives 3 and ends it, while 20 gives 0 and leaves load-more on.
                    if (arrayListResource.data.size() % viewModel.num != 0) {
                        //没数据了
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (arrayListResource.state == 5) {
                    //空内容
                    if (arrayListResource.data.size() == 0) {
                        //如果是零数据才显示
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    // Paging is ended for state 5 even when the list already has rows; the empty
                    // screen is shown only when it has none.
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (arrayListResource.state == 3) {
                    //有错误
                    if (arrayListResource.data.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    // Undoes the increment made in onLoadMore but never goes below page 1, so a
                    // failed first load keeps page at 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Every non-zero state redraws the list and stops the swipe spinner, so the
                // spinner stops after any result.
                if (arrayListResource.state != 0) {
                    //非加载进度，刷新数据
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading screen, then asks again for the current page after 1000 ms on the
        // shared handler; page is not reset.
        mLoadService.showCallback(LoadingCallback.class);
        GlobalUtil.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.getNewFansList();
            }
        }, 1000);
    }

    private void initRecyclerView() {
        adapter = new NewFansAdapter(viewModel.fansLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page goes up before the request. On a failed load-more it is put back, so
                // the next attempt asks for the same page.
                viewModel.page++;
                viewModel.getNewFansList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through the view model, which sets page back to 1 before its request.
                viewModel.refreshFansList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                Intent intent = new Intent(NewFansActivity.this, FriendInfoActivity.class);
                // The row is read from the adapter given to the callback and cast to FriendBean
                // for its uid.
                intent.putExtra("friendId", ((FriendBean) adapter.getData().get(position)).uid);
                startActivity(intent);
            }
        });
        // The button must be registered for onItemChildClick to fire for it; the id check below
        // keeps any other child view out.
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_list_ok) {
                    FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                    // Nothing changes locally here; the row updates only when the view model's
                    // request succeeds.
                    viewModel.addFriend(friendBean);
                }
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        // group_back is the only handled id; any other click does nothing.
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }
}
