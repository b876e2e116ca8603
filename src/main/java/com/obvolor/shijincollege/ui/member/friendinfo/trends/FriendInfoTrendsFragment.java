/*
 * Shows a friend's moments in a paged list inside FriendInfoActivity, which supplies the friend
 * id. The view model loads pages into one list that the adapter also shows, and the observer on
 * that list drives the load-more footer, the empty view and the refresh spinner. Taps open the
 * detail screen or a share dialog. Their results come back through onActivityResult, which uses
 * the position and the shared moment that the view model kept. The video show type is set while
 * the fragment is resumed and reset to 0 when it pauses.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.trends;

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
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentFriendInfoTrendsBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import java.util.ArrayList;

public class FriendInfoTrendsFragment extends BaseFragment<FragmentFriendInfoTrendsBinding, FriendInfoTrendsViewModel> {

    public TrendsAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Built in initRecyclerView; the scroll listener passes it the visible range so it can react
     * to list scrolling.
     */
    public ScrollCalculatorHelper scrollCalculatorHelper;

    public FriendInfoTrendsFragment() {
    }

    public static FriendInfoTrendsFragment newInstance() {
        return new FriendInfoTrendsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_info_trends;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);

        // The cast needs the host to be FriendInfoActivity; the id must be set before the first
        // fetch in onResume.
        viewModel.friendId = ((FriendInfoActivity) getActivity()).getFriendId();

        initRecyclerView();

        setLoadSir(dataBinding.viewLoad);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> resource) {

                // A state-3 result moves the page back by one (never below 1), so the next
                // load-more asks for the same page again.
                if (resource.state == 3) {
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                } else if (resource.state == 1) {
                    // With num 20, a size of 40 leaves 0, so more may follow and the footer stays
                    // active; a size of 45 leaves 5, so the list is treated as ended. An empty
                    // list also leaves 0.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (resource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }

                // An empty list with state 0 leaves the load view as it is; any other state with
                // no data shows the empty callback.
                if (resource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else if (resource.state != 0) {
                    mLoadService.showCallback(EmptyCallback.class);
                }

                // State 0 skips the redraw and leaves the refresh spinner running.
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
        // Fetches only when nothing is loaded yet, so coming back from another screen keeps the
        // current pages and scroll place.
        if (viewModel.listLiveData.getList().size() == 0) {
            viewModel.getDataList();
        }

        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoType.setShowType(0);
    }

    private void initRecyclerView() {

        //视频播放组件
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player);
        //设置RecyclerView滑动监听
        dataBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every scroll event; for example, items 3 to 6 visible gives a count of
            // 4.
            int firstVisibleItem, lastVisibleItem, visibleItemCount;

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
                visibleItemCount = lastVisibleItem - firstVisibleItem + 1;
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, visibleItemCount);
            }
        });

        // The adapter shares the live data's list, so adding or removing items there changes what
        // is shown after a notify.
        adapter = new TrendsAdapter(viewModel.listLiveData.getList());
        adapter.setbShowAttend(false);
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Kept so a delete result from the detail screen can remove this row later.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent detailIntent = new Intent(getActivity(), TrendDetailActivity.class);
                detailIntent.putExtra("id", trendsBean.getId());
                detailIntent.putExtra("position", position);
                startActivityForResult(detailIntent, 2020);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before fetching; the observer undoes this if the request
                // fails.
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and asks the model to replace the list, not append to it.
                viewModel.refreshDataList();
            }
        });

        adapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.group_user);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        // Likes are toggled on the spot before the request, and the count never
                        // drops below 0.
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        if (trendsBean.getIs_zan() == 0) {
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan() + 1);
                        } else {
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan() - 1, 0));
                        }

                        // Adapter positions count header rows, so the header count is added; the
                        // view is null when the row isn't bound, and the data change then shows on
                        // the next bind.
                        ImageView imgImage = (ImageView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.img_item_thumbs);
                        if (imgImage != null) {
                            imgImage.setSelected(trendsBean.getIs_zan() == 1);
                        }
                        TextView tvContent = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.tv_item_thumbs);
                        if (tvContent != null) {
                            tvContent.setText(trendsBean.getZan() + "");
                        }
                        //给一个点赞的网络请求
                        viewModel.clickZan(trendsBean.getId());
                        break;
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        // Kept on the view model because the chosen friend or group comes back
                        // later in onActivityResult under request code 2014.
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        ShareUtil.showShareDialog(FriendInfoTrendsFragment.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                }
            }
        });

        adapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());
    }

    /**
     * True when the list has no children, or when item 0 is first and its top edge sits exactly at
     * its top margin; any other layout manager gives false.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int firstItem = manager.findFirstVisibleItemPosition();
            View mostTopView = dataBinding.recycler.getChildAt(0);

            int mostTopMargin = 0;
            // A missing first child or odd layout params leave the margin at 0, and a null child
            // already makes the result true.
            try {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mostTopView.getLayoutParams();
                mostTopMargin = params.topMargin;
            } catch (Exception e) {
            }
            return mostTopView == null || (firstItem == 0 && mostTopView.getTop() == mostTopMargin);
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2014) {
            //分享到好友，群等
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
                Intent groupIntent = new Intent(getActivity(), GroupChatActivity.class);
                groupIntent.putExtra("groupBean", groupBean);
                groupIntent.putExtra("sendMsgType", "MomentMsg");
                groupIntent.putExtra("msg", viewModel.shareTrend);
                groupIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(groupIntent);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2020) {
            String infoStatus = data.getStringExtra("type");
            // Removes the row only while the saved position is still inside the list, then clears
            // it to -1 so a repeated result can't remove another row.
            if (infoStatus != null && infoStatus.equals("delete") && viewModel.detailPosition != -1) {
                if (viewModel.listLiveData.getList().size() > viewModel.detailPosition) {
                    viewModel.listLiveData.removeList(viewModel.detailPosition);
                    viewModel.detailPosition = -1;
                }
                return;
            }

            if (infoStatus != null && infoStatus.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                // The position is the one sent to the detail screen, echoed back; a missing extra
                // falls back to 0.
                int position = data.getIntExtra("position", 0);
                if (trendsBean != null && viewModel.listLiveData.getList().size() > position) {
                    TrendsBean oldTrends = viewModel.listLiveData.getList().get(position);
                    //传回来的数据有变化 就更新
                    if (TrendsBean.isNeedRefresh(oldTrends, trendsBean)) {
                        viewModel.listLiveData.getList().set(position, trendsBean);
                        // The row is replaced only when isNeedRefresh reports a change, and the
                        // redraw index adds the header count.
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }
}
