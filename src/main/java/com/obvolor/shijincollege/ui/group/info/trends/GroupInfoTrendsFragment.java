/*
 * Shows a group's paged list of trend posts with inline video, likes, sharing and links to author
 * pages, backed by GroupInfoTrendsViewModel's listLiveData. init reads group_id from the hosting
 * GroupInfoActivity before building the list, and onResume loads only while the list is empty. A
 * scroll listener feeds visible positions to ScrollCalculatorHelper, and the video show type is
 * changed while resumed and restored on pause. Tapping a post opens TrendDetailActivity for a
 * result that may delete or replace the entry, and a share result opens a single or group chat
 * carrying viewModel.shareTrend.
 */
package com.obvolor.shijincollege.ui.group.info.trends;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentGroupInfoTrendsBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.GroupInfoLoadMoreView;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import java.util.ArrayList;

public class GroupInfoTrendsFragment extends BaseFragment<FragmentGroupInfoTrendsBinding,GroupInfoTrendsViewModel> {
    public TrendsAdapter adapter;
    /**
     * Kept as a field because onScrolled reads the visible positions from it; initRecyclerView
     * assigns it before any scroll event can arrive.
     */
    private LinearLayoutManager linearLayoutManager;
    public ScrollCalculatorHelper scrollCalculatorHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_info_trends;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // The cast requires the host activity to be GroupInfoActivity, and group_id is set before
        // the list is built or any request is made.
        viewModel.group_id = ((GroupInfoActivity)getActivity()).getGroupId();
        initRecyclerView();

        this.setLoadSir(dataBinding.viewLoad);
    }

    @Override
    public void initObserver() {
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> listResource) {
                switch (listResource.state){
                    // Same footer rule as the news list: with num 20, 40 items give
                    // loadMoreComplete and 45 give loadMoreEnd.
                    case 1:
                        if (listResource.data.size()%viewModel.num!=0)
                            adapter.getLoadMoreModule().loadMoreEnd();
                        else
                            adapter.getLoadMoreModule().loadMoreComplete();
                        break;
                    case 5:
                        adapter.getLoadMoreModule().loadMoreEnd();
                        break;
                    // Undoing the increment made in onLoadMore lets a retry ask for the same page;
                    // this branch never takes page below 1.
                    case 3:
                        if (viewModel.page > 1)
                            viewModel.page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                        break;
                }
                if (listResource.data.size()>0)
                    mLoadService.showSuccess();
                else if (listResource.state != 0)
                    mLoadService.showCallback(EmptyCallback.class);

                // This redraw runs in every state, state 0 included.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading only while empty means coming back from a detail or chat screen does not request
        // again.
        if (viewModel.listLiveData.getList().size()==0)
            viewModel.getDataList();
        // GSYVideoType holds the show type statically, so onPause puts back SCREEN_TYPE_DEFAULT
        // and the setting here does not outlive this fragment's resumed state.
        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    public static GroupInfoTrendsFragment newInstance() {
        return new GroupInfoTrendsFragment();
    }



    /**===============================================初始化ui===================================================*/
    private void initRecyclerView() {
        // The helper gets the video player's view id and is driven only by the scroll listener
        // below.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player);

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

                // The last argument is the count of visible rows: first 3 and last 6 give 6 - 3 +
                // 1 = 4.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });
        adapter = new TrendsAdapter(viewModel.listLiveData.getList());
        adapter.setbShowAttend(false);
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // detailPosition is saved so a delete result can remove this row; position is also
                // sent along for the normal-update path.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position",position);
                startActivityForResult(intent,2020);
            }
        });


        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.page++;
                viewModel.getDataList();
            }
        });

        adapter.getLoadMoreModule().setLoadMoreView(new GroupInfoLoadMoreView());

        // Only views with these ids are routed to the child-click listener below.
        adapter.addChildClickViewIds(R.id.img_item_share,R.id.tv_item_share,R.id.img_item_thumbs,R.id.tv_item_thumbs,R.id.group_user);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()){
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        /*----------------------------------分享----------------------------*/
                        TrendsBean shareTrendsBean = (TrendsBean) adapter.getData().get(position);
                        // The shared post is kept in the view model because the chat screen opened
                        // in onActivityResult sends viewModel.shareTrend.
                        viewModel.shareTrend = shareTrendsBean;
                        ShareUtil.showShareDialog(GroupInfoTrendsFragment.this,viewModel.shareTrend,true,new CommonListener(){
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        /*----------------------------------点赞----------------------------*/
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        // The like is toggled locally before the request: a count of 7 becomes 8
                        // when liking, and unliking subtracts one but clamps at 0.
                        if (trendsBean.getIs_zan() == 0){
                            //点赞
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan()+1);
                        }else {
                            //取消点赞
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan()-1, 0));
                        }
                        // getViewByPosition needs the adapter position, so the header count is
                        // added; a row that is not bound returns null, the checks skip it, and the
                        // bean still holds the new state.
                        ImageView iv_thumbs = (ImageView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position, R.id.img_item_thumbs);
                        if (iv_thumbs != null) {
                            iv_thumbs.setSelected(trendsBean.getIs_zan() == 1);
                        }
                        TextView textView = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(),R.id.tv_item_thumbs);
                        if (textView != null)
                            textView.setText(""+trendsBean.getZan());

                        viewModel.clickZan(trendsBean.getId());
                        break;
                    case R.id.group_user:
                        /*----------------------------------跳转到好友或老师主页----------------------------*/
                        TrendsBean trendsBean1 = (TrendsBean) adapter.getData().get(position);
                        // A non-zero teacher_id opens the speaker page; otherwise the author's uid
                        // decides between the user's own home page and a friend's page.
                        int teacher_id = trendsBean1.getTeacher_id();
                        if (teacher_id != 0){
                            Intent intent1 = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent1.putExtra("speakerId",teacher_id);
                            startActivity(intent1);
                        }else {
                            if (trendsBean1.getUid() ==UserUtil.getInstance().getUid()){
                                Intent intent1 = new Intent(getActivity(), UserHomePageActivity.class);
                                startActivity(intent1);
                            }else {
                                Intent intent1 = new Intent(getActivity(), FriendInfoActivity.class);
                                intent1.putExtra("friendId", trendsBean1.getUid());
                                startActivity(intent1);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same test as the news list: true with no child view, or with item 0 first and its top at its
     * own top margin; the catch keeps margin 0 when the child is null or lacks margin params.
     */
    public boolean isTop(){
        boolean isTopNow = false;
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View itemView = dataBinding.recycler.getChildAt(0);
            int margin = 0;
            try {
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                margin = lp.topMargin;

            }catch (Exception ignored){}

            if (itemView == null||(firstVisibleItemPosition == 0 && itemView.getTop() ==margin)){
                isTopNow = true;
            }
        }
        return isTopNow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 2014 result names a share target: a FriendBean opens a single chat, otherwise the
        // groupBean opens a group chat, each sending viewModel.shareTrend as a MomentMsg.
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing chat instance in the task forward and closes
        // the activities above it.
        if (resultCode == Activity.RESULT_OK && requestCode == 2014) {
            /*-------------------------------回来分享到朋友信息---------------------------*/
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            Intent intent;
            if (friendBean != null) {
                intent = new Intent(getActivity(), SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                intent = new Intent(getActivity(), GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 2020){
            String type = data.getStringExtra("type");
            /*-------------------------------刷新主动删除数据----------------------------*/
            if (type != null && type.equals("delete")){
                if (viewModel.detailPosition !=-1 &&
                        viewModel.listLiveData.getList().size() > viewModel.detailPosition){
                    viewModel.listLiveData.removeList(viewModel.detailPosition);
                    viewModel.detailPosition = -1;
                    return;
                }
            }

            /*-------------------------------判断是否真正刷新----------------------------*/
            if (type != null && type.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                int position = data.getIntExtra("position", 0);
                if (trendsBean != null &&
                        viewModel.listLiveData.getList().size() > position
                        && TrendsBean.isNeedRefresh(viewModel.listLiveData.getList().get(position), trendsBean)) {
                    viewModel.listLiveData.getList().set(position, trendsBean);
                    adapter.notifyItemChanged(position+adapter.getHeaderLayoutCount());
                }
            }
        }
    }
}
