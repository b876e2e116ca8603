/*
 * Shows the signed-in user's feed of followed trends in a paged, pull-to-refresh list with
 * autoplaying video items. init registers click handling and the load-state wrapper, builds the
 * list and fills it with the cached copy through readLastData. initObserver reacts to each
 * Resource the view model publishes by settling load-more, swapping load-state screens and
 * re-caching the data. Item clicks open detail, profile or share flows, and onActivityResult folds
 * their results back into the list. The parent can poll isTop or isTop2, which record the scroll
 * position in isTop, and then call setRefreshEnable, which reads that field.
 */
package com.obvolor.shijincollege.ui.main.discover.attend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.kingja.loadsir.callback.SuccessCallback;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyAttendSpeakerCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDiscoverAttendBinding;
import com.obvolor.shijincollege.databinding.LayoutCircleAttendHeadViewBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.main.circle.attend.RecommendTeacherAdapter;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import java.util.ArrayList;

/**
 * Fragment that pairs the trends list with DiscoverAttendViewModel, which owns paging and the list
 * data.
 */
public class DiscoverAttendFragment extends BaseFragment<FragmentDiscoverAttendBinding, DiscoverAttendViewModel> {
    public TrendsAdapter trendsAdapter;
    public ScrollCalculatorHelper scrollCalculatorHelper;
    private LinearLayoutManager linearLayoutManager;
    public RecommendTeacherAdapter adapter;
    public LayoutCircleAttendHeadViewBinding headViewBinding;

    @Override
    public void onMyClick(int id, View view) {

    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
        viewModel.readLastData();
    }

    @Override
    public void initObserver() {
        viewModel.trendsLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> resource) {
                // The branches switch on raw state codes from Resource; state 0 skips the trailing
                // notify and refresh stop.
                if (resource.state == 1) {
                    // A page-multiple size keeps load-more open, anything else closes it: with num
                    // 20, 40 items allow another page, 35 end the list. An empty result also
                    // counts as a multiple, since 0 % 20 is 0.
                    if (resource.data.size() % viewModel.num == 0) {
                        trendsAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        trendsAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // A non-empty list is cached per user id so readLastData can show it on the
                    // next launch; an empty list shows the empty-speaker screen instead.
                    if (resource.data.size() > 0) {
                        mLoadService.showSuccess();
                        DataPreferences.getInstance().setString("attendTrendData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(resource.data));
                    } else if (resource.state != 0) {
                        mLoadService.showCallback(EmptyAttendSpeakerCallback.class);
                    }
                } else if (resource.state == 5) {
                    trendsAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    trendsAdapter.getLoadMoreModule().loadMoreFail();
                    // The failed page is rolled back so the next load-more asks for it again: page
                    // 3 fails, drops to 2, and the next scroll raises it to 3.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    if (resource.data.size() > 0) {
                        mLoadService.showSuccess();
                    } else if (resource.state != 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
                // Redraws the list and stops the pull spinner for each state except 0.
                if (resource.state != 0) {
                    trendsAdapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.refreshDataList();
    }

    /**
     * Loads fresh data only when BaseFragment's isFirstEnter flag is set, and switches the video
     * show type while visible; onPause restores it to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstEnter) {
            viewModel.refreshDataList();
        }
        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running pull-to-refresh spinner so it is not left spinning when the fragment is
        // paused.
        if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
        GSYVideoType.setShowType(0);
    }

    /**
     * Lets the parent reload from page 1 and jump back to the first item.
     */
    public void refresh() {
        viewModel.refreshDataList();
        dataBinding.recycler.scrollToPosition(0);
    }

    private void initRecyclerView() {
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player);
        // Feeds scroll state and the visible range to ScrollCalculatorHelper: first 2 and last 5
        // pass a count of 4. linearLayoutManager is read when a scroll fires, not when the
        // listener is added, so it can be assigned after this.
        dataBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        trendsAdapter = new TrendsAdapter(viewModel.trendsLiveData.getList());
        trendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembers the opened position so a delete reported back under request 2020
                // removes the right item.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2020);
            }
        });
        trendsAdapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share,
                R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.group_user);
        trendsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        // Kept on the view model so that onActivityResult can attach it when the
                        // share target comes back under request 2014.
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        ShareUtil.showShareDialog(DiscoverAttendFragment.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        // Toggles the like locally before the server call so the row updates at
                        // once; the count never drops below 0.
                        if (trendsBean.getIs_zan() == 0) {
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan() + 1);
                        } else {
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan() - 1, 0));
                        }
                        // The click position is offset by the header count to find the row's view;
                        // if the row is off screen, the lookup yields null and only the bean
                        // changes.
                        ImageView imageZan = (ImageView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.img_item_thumbs);
                        if (imageZan != null) {
                            imageZan.setSelected(trendsBean.getIs_zan() == 1 ? true : false);
                        }
                        TextView textZan = (TextView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.tv_item_thumbs);
                        if (textZan != null) {
                            textZan.setText(trendsBean.getZan() + "");
                        }

                        viewModel.clickZan(trendsBean.getId());

                        break;
                    case R.id.group_user:
                        TrendsBean trendsBean1 = (TrendsBean) adapter.getData().get(position);
                        int teacher_id = trendsBean1.getTeacher_id();
                        // A non-zero teacher id opens the speaker page; otherwise the poster's own
                        // uid opens the user's home page, and any other uid opens that friend's
                        // info.
                        if (teacher_id != 0) {
                            Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent.putExtra("speakerId", teacher_id);
                            startActivity(intent);
                        } else if (trendsBean1.getUid() == UserUtil.getInstance().getUid()) {
                            Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                            intent.putExtra("friendId", trendsBean1.getUid());
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
        trendsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before fetching; a failed fetch rolls it back in the observer.
                viewModel.page++;
                viewModel.getDataList();
            }
        });
        dataBinding.recycler.setAdapter(trendsAdapter);

        headViewBinding = LayoutCircleAttendHeadViewBinding.inflate(getLayoutInflater());
        headViewBinding.setOnClickListener(this);

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshDataList();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2014 carries a chosen share target: a friend opens a single chat, otherwise the
        // group bean opens a group chat, both sending the stored shareTrend as a moment message.
        if (resultCode == Activity.RESULT_OK && requestCode == 2014) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == 2020) {
            String type = data.getStringExtra("type");
            // A delete result removes the item only while detailPosition is set and still inside
            // the list, then clears it so a repeat result does nothing.
            if (type != null && type.equals("delete") && viewModel.detailPosition != -1 && viewModel.trendsLiveData.getList().size() > viewModel.detailPosition) {
                viewModel.trendsLiveData.removeList(viewModel.detailPosition);
                viewModel.detailPosition = -1;
                return;
            }

            // A normal result replaces the item at the returned position, defaulting to 0, only if
            // it is in range and TrendsBean.isNeedRefresh reports a change; the redraw adds the
            // header count.
            if (type != null && type.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                int position = data.getIntExtra("position", 0);
                if (trendsBean != null) {
                    if (viewModel.trendsLiveData.getList().size() <= position)
                        return;
                    TrendsBean trendsBeanOld = viewModel.trendsLiveData.getList().get(position);
                    if (TrendsBean.isNeedRefresh(trendsBeanOld, trendsBean)) {
                        viewModel.trendsLiveData.getList().set(position, trendsBean);
                        trendsAdapter.notifyItemChanged(position + trendsAdapter.getHeaderLayoutCount());
                    }
                }
            }


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_attend;
    }

    /**
     * Last answer from isTop or isTop2; setRefreshEnable reads it, so one of those must be called
     * first to keep it current.
     */
    public boolean isTop = true;

    /**
     * The list counts as at top when it has no child, or when item 0 is first visible and its top
     * equals its top margin.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager manager = dataBinding.recycler.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            View recyclerViewChild = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            // The margin stays 0 if the child is null or its params carry no margins, since both
            // failures are caught.
            try {
                topMargin = ((ViewGroup.MarginLayoutParams) recyclerViewChild.getLayoutParams()).topMargin;
            } catch (Exception e) {

            }
            if (recyclerViewChild == null || (firstVisibleItemPosition == 0 && recyclerViewChild.getTop() == topMargin)) {
                isTop = true;
                return true;
            }
        }
        isTop = false;
        return false;
    }

    /**
     * Same check and the same isTop update as isTop, but the return value is inverted: false at
     * top, true once scrolled.
     */
    public boolean isTop2() {
        RecyclerView.LayoutManager manager = dataBinding.recycler.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            View recyclerViewChild = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            try {
                topMargin = ((ViewGroup.MarginLayoutParams) recyclerViewChild.getLayoutParams()).topMargin;
            } catch (Exception e) {

            }
            if (recyclerViewChild == null || (firstVisibleItemPosition == 0 && recyclerViewChild.getTop() == topMargin)) {
                isTop = true;
                return false;
            }
        }
        isTop = false;
        return true;
    }

    /**
     * Pull-to-refresh stays on only if the caller allows it, the load-state wrapper shows success
     * or nothing, and isTop was true at the last check. Turning it off also stops any running
     * spinner.
     */
    public void setRefreshEnable(boolean enable) {
        if (dataBinding == null || dataBinding.swipeRefresh == null) return;

        boolean res = true;
        if (mLoadService != null && mLoadService.getCurrentCallback() != null && mLoadService.getCurrentCallback() != SuccessCallback.class) {
            res = false;
        }
        if (enable == false) res = false;

        if (isTop == false) {
            res = false;
        }
        LogUtil.i("setRefreshEnable", res + "");
        dataBinding.swipeRefresh.setEnabled(res);
        if (res == false) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
    }

    public static DiscoverAttendFragment newInstance() {
        return new DiscoverAttendFragment();
    }

}
