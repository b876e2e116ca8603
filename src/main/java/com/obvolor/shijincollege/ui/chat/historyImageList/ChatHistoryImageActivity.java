/*
 * Shows a chat's image history as a four-column grid in which title rows span the full width, with
 * pull-to-refresh, load-more paging and a tap that opens the detail viewer. init wires the screen,
 * builds the recycler and asks the view model for page 1. The model fills the view model's
 * historyLiveData on a worker thread. The observer here then switches between the empty and
 * content views, decides whether paging can continue and notifies the adapter. The adapter, the
 * span lookup and the tap handler all read the list returned by historyLiveData.getList().
 */
package com.obvolor.shijincollege.ui.chat.historyImageList;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityChatHistoryImageBinding;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.chat.historyImageDetail.HistoryImageDetailActivity;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;

import java.util.ArrayList;

public class ChatHistoryImageActivity extends BaseAppActivity<ActivityChatHistoryImageBinding, ChatHistoryImageViewModel> {

    public ChatHistoryImageAdapter adapter;

    private GridLayoutManager gridLayoutManager;
    /**
     * Title rows take all 4 columns so each heading sits on its own line; image rows take one
     * cell, giving four thumbnails per row.
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Positions at or past the list size, such as the load-more footer row, fall through
            // to a single cell instead of indexing out of range.
            if (viewModel.historyLiveData.getList().size() > position) {
                if (viewModel.historyLiveData.getList().get(position).messageType == "title") {
                    return 4;
                }
                return 1;
            } else {
                return 1;
            }
        }
    };

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).barColor(R.color.white).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // Load-sir wraps the recycler, so the observer can swap it for the empty callback or back
        // to the content.
        setLoadSir(dataBinding.recyclerHistory);
        initRecyclerView();

        // The first load resets to page 1 and replaces the whole list.
        viewModel.refreshHistoryList();
    }

    @Override
    public void initObserver() {
        viewModel.historyLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> arrayListResource) {
                if (arrayListResource.data.size() == 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showSuccess();
                }
                // For state 1, an image count (title rows not counted) that is an exact multiple
                // of num (for example 100 or 200) keeps load-more open; any remainder ends paging.
                // Every other state ends paging.
                if (arrayListResource.state == 1) {
                    int imageCount = 0;
                    for (DataBaseMessageBean bean : arrayListResource.data) {
                        if (!"title".equals(bean.messageType)) imageCount++;
                    }
                    // With state 1 and no image rows, 0 % num is 0, so load-more stays open.
                    if (imageCount % viewModel.num == 0)
                        adapter.getLoadMoreModule().loadMoreComplete();
                    else
                        adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                // Ends the swipe spinner after both refreshes and load-more results.
                dataBinding.swipeRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is built over the list the live data returns, and redraws when the observer
        // calls notifyDataSetChanged.
        adapter = new ChatHistoryImageAdapter(viewModel.historyLiveData.getList());
        adapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        dataBinding.recyclerHistory.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        dataBinding.recyclerHistory.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ChatHistoryImageActivity.this, HistoryImageDetailActivity.class);

                ArrayList<HistoryImageBean> historyImageList = new ArrayList<>();
                // Index of the tapped picture among image rows only; it stays 0 if no image row
                // matches.
                int position_now = 0;
                // Title rows are skipped, so adapter positions and detail-list positions differ:
                // rows [title, A, B, title, C] give the list [A, B, C], and tapping C at adapter
                // position 4 sends position 2.
                for (int i = 0; i < viewModel.historyLiveData.getList().size(); i++) {
                    DataBaseMessageBean bean = viewModel.historyLiveData.getList().get(i);
                    if (bean.messageType.equals("ImgMsg")) {
                        historyImageList.add(new HistoryImageBean(bean.id, bean.url));
                        // The tapped row is found by serviceId; if several rows share it, the last
                        // one wins.
                        if (bean.serviceId == ((DataBaseMessageBean) adapter.getData().get(position)).serviceId) {
                            position_now = historyImageList.size()-1;
                        }
                    }
                }

                intent.putParcelableArrayListExtra("list", historyImageList);
                intent.putExtra("position", position_now);
                // A friend chat takes precedence, and the group bean is sent only when there is no
                // friend bean, matching the choice made in the view model.
                if (viewModel.friendBean != null) {
                    intent.putExtra("friendBean", viewModel.friendBean);
                } else if (viewModel.groupBean != null) {
                    intent.putExtra("groupBean", viewModel.groupBean);
                }
                startActivity(intent);
            }
        });
        //上拉加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the fetch and getHistoryList reads it, so the first
                // scroll to the end requests page 2.
                viewModel.page++;
                viewModel.getHistoryList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the list and goes back to page 1.
                viewModel.refreshHistoryList();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_history_image;
    }
}
