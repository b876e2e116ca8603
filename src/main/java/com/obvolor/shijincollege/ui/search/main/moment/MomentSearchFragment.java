/*
 * Shows moment search results for a keyword in a paged list, with inline video playback, likes,
 * sharing, and links to detail and profile screens. A keyword set through setKeyword, or a change
 * flag on the host MainSearchActivity, triggers MomentSearchViewModel.refreshList. This happens at
 * once while the fragment is resumed, or otherwise on the next onResume. Results reach the screen
 * through one observer of listLiveData, and the adapter holds that same list, so the observer only
 * drives load-more, the load-state views and a notify. The ViewModel's page counter is advanced by
 * load-more here and rolled back by the observer when a page load fails. Results from the detail
 * and share screens come back through onActivityResult.
 */
package com.obvolor.shijincollege.ui.search.main.moment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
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
import com.obvolor.shijincollege.databinding.FragmentSearchMomentBinding;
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
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import java.util.ArrayList;

public class MomentSearchFragment extends BaseFragment<FragmentSearchMomentBinding, MomentSearchViewModel> {

    /**
     * Fed by the scroll listener with the visible positions, so it can manage the player views
     * whose id is video_item_player.
     */
    public ScrollCalculatorHelper scrollCalculatorHelper;
    public TrendsAdapter trendsAdapter;
    public LayoutCircleAttendHeadViewBinding headViewBinding;
    private LinearLayoutManager linearLayoutManager;

    //搜索关键字
    private String keyword = "";
    //上一次搜索的关键字
    private String lastKeyword;


    public static MomentSearchFragment newInstance(){
        return new MomentSearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_moment;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initObserver() {
        // Bound to the fragment lifecycle; each branch sets the load-more state, then any non-zero
        // state refreshes the whole list and stops the pull-to-refresh spinner.
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> resource) {
                switch (resource.state) {
                    case 1:
                        // A size that is not a multiple of num means the last page came back
                        // short. With num 10, 23 items leave 3 and load-more ends, while 20 items
                        // leave 0 and another page may be requested; an empty list also leaves 0,
                        // and the empty view below is shown.
                        if (resource.data.size() % viewModel.num != 0) {
                            trendsAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            trendsAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        if (resource.data.size() > 0) {
                            mLoadService.showSuccess();
                            //缓存动态数据
                            DataPreferences.getInstance().setString("attendTrendData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(resource.data));
                        } else if (resource.state != 0) {
                            mLoadService.showCallback(EmptyAttendSpeakerCallback.class);
                        }
                        break;
                    case 3:
                        //加载失败
                        trendsAdapter.getLoadMoreModule().loadMoreFail();
                        // Undoes the page++ done in onLoadMore, so the next load-more asks for the
                        // same page again; page 1 is never lowered.
                        if (viewModel.page > 1) {
                            viewModel.page--;
                        }
                        // Items already loaded stay visible after a failure; the error view
                        // replaces the list only when nothing is loaded.
                        if (resource.data.size() > 0) {
                            mLoadService.showSuccess();
                        } else if (resource.state != 0) {
                            mLoadService.showCallback(ErrorCallback.class);
                        }
                        break;
                    case 5:
                        // State 5 only ends load-more; the shared notify and spinner reset below
                        // still run.
                        trendsAdapter.getLoadMoreModule().loadMoreEnd();
                        break;
                }
                if (resource.state != 0) {
                    trendsAdapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view first, then reloads from page 1 with the current keyword.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.refreshList(keyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes when the keyword differs from the last one loaded, or when the host flagged
        // moments as changed; the flag is cleared so that it fires once. The cast requires the
        // host to be MainSearchActivity.
        if(!keyword.equals(lastKeyword) || ((MainSearchActivity)getActivity()).bChangeMoment) {
            ((MainSearchActivity)getActivity()).bChangeMoment = false;
            lastKeyword = keyword;
            viewModel.refreshList(lastKeyword);
        }

        // Sets the global GSYVideoPlayer show type while this list is visible; onPause puts it
        // back to 0.
        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        //动态刷新也需要pause
        if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
        //恢复默认播放显示类型
        GSYVideoType.setShowType(0);
    }

    /**
     * Refreshes at once only while resumed; otherwise the differing lastKeyword makes the next
     * onResume run the refresh.
     */
    public void setKeyword(String keyword){
        if(keyword == null)
            keyword = "";
        this.keyword = keyword;
        if(getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
            lastKeyword = keyword;
            viewModel.refreshList(keyword);
        }
    }

    private void initRecyclerView() {
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player);
        // The listener reads linearLayoutManager, which is assigned just below; scroll callbacks
        // arrive only after the recycler is laid out, by which time the field is set.
        dataBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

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
                // Passes the visible range and its size; for example, positions 3 to 6 give a
                // count of 4.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        // The adapter wraps the ViewModel's own list, so changes made through listLiveData appear
        // after a notify, without copying any data.
        trendsAdapter = new TrendsAdapter(viewModel.listLiveData.getList());
        //点击事件
        trendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Remembered so that a "delete" result from the detail screen knows which row to
                // remove.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position", position);
                // Request code 2020 is handled in onActivityResult, which removes or updates this
                // row.
                startActivityForResult(intent, 2020);
            }
        });
        //子组件点击事件
        trendsAdapter.addChildClickViewIds(
                R.id.img_item_share,
                R.id.tv_item_share,
                R.id.img_item_thumbs,
                R.id.tv_item_thumbs,
                R.id.group_user
        );
        trendsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        // 动态分享
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        // Kept on the ViewModel so that onActivityResult can attach it to the chat
                        // message when request code 2014 returns.
                        ShareUtil.showShareDialog(MomentSearchFragment.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        //动态点赞
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        // The like flag and count change locally at once, before the server call;
                        // un-liking never takes the count below 0.
                        if (trendsBean.getIs_zan() == 0) {
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan() + 1);
                        } else {
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan() - 1, 0));
                        }
                        // getViewByPosition uses adapter positions, which include header rows, so
                        // the header count is added. The view is null when the row is off screen,
                        // and the changed bean then shows on the next bind.
                        ImageView thumbImg = (ImageView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.img_item_thumbs);
                        if (thumbImg != null) {
                            thumbImg.setSelected(trendsBean.getIs_zan() == 1);
                        }
                        TextView thumbTv = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.tv_item_thumbs);
                        if (thumbTv != null) {
                            thumbTv.setText("" + trendsBean.getZan());
                        }
                        // Sends the toggle to the server after the local update.
                        viewModel.clickZan(trendsBean.getId());
                        break;
                    case R.id.group_user:
                        // 名字头像组跳转
                        TrendsBean user = (TrendsBean) adapter.getData().get(position);
                        int speakerId = user.getTeacher_id();
                        // A non-zero teacher_id opens the speaker page; otherwise the poster's uid
                        // decides between the user's own home page and a friend's info page.
                        if (speakerId != 0) {
                            //跳转到说客信息
                            Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent.putExtra("speakerId", speakerId);
                            startActivity(intent);
                        } else {
                            // 非说客，跳转到好友信息
                            if (user.getUid() == UserUtil.getInstance().getUid()){
                                /* 用户跳转个人主页 */
                                Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                                startActivity(intent);
                            }else {
                                /* 跳转到好友信息页 */
                                Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                                intent.putExtra("friendId", user.getUid());
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });

        //加载更多
        trendsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the load fails, the observer's state
                // 3 branch undoes it.
                viewModel.page++;
                viewModel.getList(keyword);
            }
        });

        dataBinding.recycler.setAdapter(trendsAdapter);
        headViewBinding = LayoutCircleAttendHeadViewBinding.inflate(getLayoutInflater());
        headViewBinding.setOnClickListener(this);
        //下拉刷新监听
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through refreshList, which resets to page 1.
                viewModel.refreshList(keyword);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2014 returns the chosen share target. A friendBean opens a single chat;
        // otherwise the groupBean opens a group chat, and each carries shareTrend as a MomentMsg.
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of that chat
        // activity in the task.
        if (resultCode == Activity.RESULT_OK && requestCode == 2014){
            //转发给好友
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                Intent intent = new Intent(getActivity(), SingleChatActivity.class);
                intent.putExtra("friendBean",friendBean);
                intent.putExtra("sendMsgType","MomentMsg");
                intent.putExtra("msg",viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else{
                //转发给群聊
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("groupBean",groupBean);
                intent.putExtra("sendMsgType","MomentMsg");
                intent.putExtra("msg",viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else if(resultCode == Activity.RESULT_OK && requestCode == 2020){
            ((MainSearchActivity)getActivity()).bChangeAll = true;
            // 动态界面返回 刷新数据
            String type = data.getStringExtra("type");
            if(type != null && type.equals("delete")){
                // Removes the row only when detailPosition is set and still inside the list, then
                // resets it to -1, so a repeated result cannot remove a different row.
                if(viewModel.detailPosition != -1 && viewModel.listLiveData.getList().size() > viewModel.detailPosition) {
                    viewModel.listLiveData.removeList(viewModel.detailPosition);
                    //复位position
                    viewModel.detailPosition = -1;
                }
            }
            if(type != null && type.equals("normal")){
                TrendsBean moment = data.getParcelableExtra("moment");
                // A missing position defaults to 0. The returned moment replaces the row only when
                // TrendsBean.isNeedRefresh reports a difference, and only that row is notified,
                // offset by the header count.
                int position = data.getIntExtra("position", 0);
                if(moment != null && viewModel.listLiveData.getList().size() > position) {
                    if (TrendsBean.isNeedRefresh(viewModel.listLiveData.getList().get(position), moment)) {//需要刷新
                        viewModel.listLiveData.getList().set(position, moment);
                        trendsAdapter.notifyItemChanged(position + trendsAdapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }


    /**
     * 判断recyclerview当前是不是在最顶部
     * @return 判断recyclerview当前是不是在最顶部
     */
    public boolean isTop(){
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // With an empty list, child is null; the cast below then throws, the exception is
            // ignored, and the null check in the return gives true.
            View child = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            try {
                // Layout params that are not MarginLayoutParams also throw here and leave
                // topMargin at 0.
                topMargin = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
            } catch (Exception ignored) {
            }
            // At the top means the first item is position 0 and its top edge sits exactly at its
            // own top margin. With a margin of 8, a top of 8 returns true, while after scrolling
            // 20px the top is -12 and returns false.
            return(child == null || (firstVisibleItem == 0 && (child.getTop() == topMargin)));
        }
        return false;
    }

    /**
     * 动态列表没加载前, 不应滚动刷新
     * Fragment滚动刷新
     */
    public void setRefreshEnable(boolean enable) {
        if (dataBinding != null && dataBinding.swipeRefresh != null){
            // Any callback other than SuccessCallback, including the loading, empty and error
            // views, overrides the caller's value and disables the gesture.
            if(mLoadService != null && mLoadService.getCurrentCallback() != null && mLoadService.getCurrentCallback() != SuccessCallback.class)
                enable = false;
            LogUtil.i("setRefreshEnable", ""+enable);
            dataBinding.swipeRefresh.setEnabled(enable);
            // Disabling also stops a spinner that is already showing.
            if (!enable){
                dataBinding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onMyClick(int id, View v) {

    }

}
