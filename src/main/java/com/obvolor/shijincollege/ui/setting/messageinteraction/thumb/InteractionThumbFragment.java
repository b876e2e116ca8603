/*
 * Shows the liked-content message list, with pull-to-refresh and load-more paging driven by the
 * view model's page and num. init builds the adapter on the view model's list and attaches the
 * load-state service to the recycler. initObserver then turns each Resource state into load-more,
 * empty-view and refresh-spinner updates. onResume marks the messages read, loads the first page
 * only when nothing is loaded, and registers for EventBus events until onPause. Tapping an item
 * opens the detail screen for the liked moment or article.
 */
package com.obvolor.shijincollege.ui.setting.messageinteraction.thumb;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentInteractionThumbBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.ThumbMessageBean;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 互动消息列表 Fragment
 * </p>
 */
public class InteractionThumbFragment extends BaseFragment<FragmentInteractionThumbBinding, InteractionThumbViewModel> {

    /**
     * Set in initRecyclerView; the observer and every listener read it.
     */
    private InteractionThumbAdapter adapter;

    public static InteractionThumbFragment newInstance() {
        return new InteractionThumbFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interaction_thumb;
    }

    @Override
    public void init() {
        // The fragment itself is passed to the binding as its click listener.
        dataBinding.setOnClickListener(this);
        initRecyclerView();
        // Wraps the recycler so mLoadService, used in the observer, can swap between the list and
        // the empty view.
        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        // Observed with the fragment as lifecycle owner, so updates arrive only while the
        // fragment's lifecycle is active.
        viewModel.thumbMessageLiveData.observe(this, new Observer<Resource<ArrayList<SettingMessageBean<ThumbMessageBean>>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SettingMessageBean<ThumbMessageBean>>> resource) {
                switch (resource.state) {
                    case 1:
                        // If the total count is not a multiple of num, the last page was short, so
                        // load-more ends. For example, 23 items with num 10 leaves remainder 3 and
                        // calls loadMoreEnd, while 20 leaves 0 and allows another request. That
                        // request may come back empty and then end paging through state 5.
                        if (resource.data.size() % viewModel.num != 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    // State 5 ends load-more without checking the count.
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    case 3:
                        // Page is kept at 1 or above. loadMoreFail lets the footer offer the same
                        // page again.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                // Any rows show the list. An empty list shows EmptyCallback, except in state 0,
                // which leaves the current load view as it is.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (resource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }
                // State 0 neither redraws nor stops the spinner. Every other state redraws the
                // whole list and ends pull-to-refresh.
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen marks "zan"
        // messages read again.
        SettingMessageUtil.setMsgAllReaded("zan");
        // Fetching only when the list is empty keeps already loaded pages and the current page
        // number across pause and resume.
        if(viewModel.thumbMessageLiveData.getList().size() == 0){
            viewModel.getCommentMessageList(this);
        }

        // Registration here is paired with unregistering in onPause. EventBus throws if the same
        // subscriber registers twice, so the pairing must stay balanced.
        EventBus.getDefault().register(this);
        NotificationUtil.getInstance().clearNotificationByOther(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case REFRESH_SYSTEM_MESSAGE: //刷新系统消息列表
                viewModel.refreshCommentMessageList(this);
                break;
        }
    }

    /**
     * Does nothing beyond the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    private void initRecyclerView() {
        // The adapter is built on the view model's own list, so changes made through the live data
        // show on the next notifyDataSetChanged.
        adapter = new InteractionThumbAdapter(viewModel.thumbMessageLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's data at the tapped position. Items with no params do
                // nothing.
                SettingMessageBean<ThumbMessageBean> item = (SettingMessageBean<ThumbMessageBean>) adapter.getData().get(position);
                if (item == null || item.getParams() == null) return;
                viewModel.thumbMessageLiveData.refresh();

                // sub_type 7 with moments info opens TrendDetailActivity under key "id". sub_type
                // 8 with article info opens NewsDetailActivity under key "aid". Any other
                // combination only runs the refresh call above.
                if (item.getSub_type() == 7 && item.getParams().getMoments_info() != null) {
                    // 动态
                    Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                    intent.putExtra("id", item.getParams().getMoments_info().getId());
                    startActivity(intent);
                } else if (item.getSub_type() == 8 && item.getParams().getArticle_info() != null) {
                    // 文章
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("aid", item.getParams().getArticle_info().getId());
                    startActivity(intent);
                }
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is increased before the request, and a failed request decreases it
                // again, so a retry asks for the same page.
                viewModel.page++;
                viewModel.getCommentMessageList(InteractionThumbFragment.this);
            }
        });
        // Pull-to-refresh resets page to 1 inside refreshCommentMessageList, which replaces the
        // list instead of appending.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshCommentMessageList(InteractionThumbFragment.this);
            }
        });
    }

}
