/*
 * Shows the recommended moments feed with pull-to-refresh and load-more paging. The view model
 * owns the list and the paging state. Swipe refresh and the load-more listener trigger requests.
 * One observer on listLiveData turns each result state into load-more, empty or error views and
 * redraws the adapter. Taps open a trend detail screen for a result, and likes update the row at
 * once before calling the service. Detail results delete or replace the item in place, and results
 * for request 2014 forward the shared trend into a single or group chat.
 */
package com.obvolor.shijincollege.ui.main.circle.recommend;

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
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentCircleRecommendBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

/**
 * 朋友圈-推荐fragment
 */
public class CircleRecommendFragment extends BaseFragment<FragmentCircleRecommendBinding, CircleRecommendViewModel> {

    /**
     * Built over the list held by listLiveData; the observer redraws it with notifyDataSetChanged
     * rather than handing it new data.
     */
    public TrendsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_recommend;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);

        initRecyclerView();

        setLoadSir(dataBinding.recycler);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> listResource) {

                // State 1 ends paging when the list size is not a multiple of num. With num 20, a
                // list of 40 items calls loadMoreComplete, so more may follow. A list of 45 items
                // gives 45 % 20 = 5 and calls loadMoreEnd. An exact multiple keeps load-more
                // enabled even when the last page happened to be full.
                if (listResource.state == 1) {
                    // 加载成功
                    if (listResource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // A non-empty list shows the content, and an empty one shows EmptyCallback.
                    if (listResource.data.size() > 0) {
                        mLoadService.showSuccess();
                    } else if (listResource.state != 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                } else if (listResource.state == 5) {
                    // 没有下一页
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (listResource.state == 3) {
                    // 加载失败
                    adapter.getLoadMoreModule().loadMoreFail();
                    // The load-more listener increments page before requesting, so a failure rolls
                    // it back and the next attempt asks for the same page again. page never drops
                    // below 1 here.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }

                    // On failure, items already loaded stay visible, and ErrorCallback is shown
                    // only when there is nothing to display.
                    if (listResource.data.size() > 0) {
                        mLoadService.showSuccess();
                    } else if (listResource.state != 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }

                // 通知刷新
                if (listResource.state != 0) {
                    // State 0 skips this block, so the list is not redrawn and the refresh spinner
                    // is not stopped.
                    adapter.notifyDataSetChanged();

                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches only when nothing is loaded yet, so returning to the fragment keeps the current
        // list and page.
        if (viewModel.listLiveData.getList().size() == 0) {
            viewModel.getDataList();
        }

        // Sets GSYVideoType show type 4 while this fragment is resumed; onPause sets it back to 0.
        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops a pull-to-refresh spinner that is still running when the fragment leaves the
        // screen.
        if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }

        GSYVideoType.setShowType(0);
    }

    private void initRecyclerView() {
        adapter = new TrendsAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembered so that a delete result from the detail screen can remove this item.
                // For the normal update, onActivityResult reads the position extra instead.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position", position);
                // Request code 2020 is matched in onActivityResult.
                startActivityForResult(intent, 2020);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before fetching, and the observer's failure branch undoes it.
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing resets paging to page 1 in the view model.
                viewModel.refreshDataList();
            }
        });

        adapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.group_user);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        // The chosen trend is kept in viewModel.shareTrend, which onActivityResult
                        // sends into a chat when the 2014 result arrives.
                        ShareUtil.showShareDialog(CircleRecommendFragment.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        // The like toggle is applied locally first. is_zan flips between 0 and 1
                        // and the count moves with it, clamped at 0, so a count of 0 with is_zan 1
                        // becomes 0, not -1.
                        if (trendsBean.getIs_zan() == 0) {
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan() + 1);
                        } else {
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan() - 1, 0));
                        }

                        // getViewByPosition takes adapter positions, which include header rows, so
                        // the header count is added to the list index. It returns null when the
                        // row is off screen, and the bean already holds the new values for the
                        // next bind.
                        ImageView imageView = (ImageView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.img_item_thumbs);
                        if (imageView != null) {
                            imageView.setSelected(trendsBean.getIs_zan() == 1);
                        }

                        TextView textView = (TextView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.tv_item_thumbs);
                        if (textView != null) {
                            textView.setText("" + trendsBean.getZan());
                        }

                        // The server is told only after the row has changed; clickZan cancels any
                        // like request still pending.
                        viewModel.clickZan(trendsBean.getId());
                        break;
                    case R.id.group_user:
                        trendsBean = (TrendsBean) adapter.getData().get(position);
                        // Posts by a teacher open the speaker page. Otherwise the author's uid
                        // decides between the user's own home page and a friend profile.
                        if (trendsBean.getTeacher_id() != 0) {
                            Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent.putExtra("speakerId", trendsBean.getTeacher_id());
                            startActivity(intent);
                        } else if (trendsBean.getUid() == UserUtil.getInstance().getUid()) {
                            Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                            intent.putExtra("friendId", trendsBean.getUid());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Returns true when the list is at its very top: either it has no children, or the first
     * visible item is position 0 and its top equals its top margin. The try leaves the margin at 0
     * when there is no first child or its layout params are not margin params.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        // Only a LinearLayoutManager is checked; any other layout manager gives false.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstView = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            try {
                topMargin = ((ViewGroup.MarginLayoutParams) firstView.getLayoutParams()).topMargin;
            } catch (Exception ignored) {

            }

            if (firstView == null || (firstVisibleItemPosition == 0 && firstView.getTop() == topMargin)) {
                return true;
            }
        }
        return false;
    }

    public static CircleRecommendFragment newInstance() {
        return new CircleRecommendFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2014 returns either a friendBean or a groupBean. The trend held in shareTrend is
        // sent as a MomentMsg into the matching chat. FLAG_ACTIVITY_CLEAR_TOP closes any
        // activities above an existing instance of that chat in the task.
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
            // The detail screen reports type delete or normal.
            String type = data.getStringExtra("type");
            if (type != null && type.equals("delete")) {
                // Removes the remembered position only if it is still inside the list, then resets
                // it to -1 so a repeated result cannot remove another item.
                if (viewModel.detailPosition != -1 && viewModel.listLiveData.getList().size() > viewModel.detailPosition) {
                    viewModel.listLiveData.removeList(viewModel.detailPosition);
                    viewModel.detailPosition = -1;
                    return;
                }
            }

            if (type != null && type.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                // The position defaults to 0 when the extra is absent. The item is replaced only
                // when TrendsBean.isNeedRefresh reports a change, and notifyItemChanged adds the
                // header count to turn the list index into an adapter position.
                int position = data.getIntExtra("position", 0);
                if (trendsBean != null && viewModel.listLiveData.getList().size() > position) {
                    if (TrendsBean.isNeedRefresh(viewModel.listLiveData.getList().get(position), trendsBean)) {
                        viewModel.listLiveData.getList().set(position, trendsBean);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }
}
