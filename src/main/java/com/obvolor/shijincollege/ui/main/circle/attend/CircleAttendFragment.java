/*
 * Shows the feed of posts from followed users and, when that feed is empty, a list of recommended
 * teachers the user can follow. Both lists live in the view model's LiveData lists, and each
 * adapter is built over one of those lists. Observers on trendsLiveData and friendLiveData decide
 * which adapter the single recycler shows and which load-state view covers it. Paging goes through
 * viewModel.page and viewModel.num: swipe-to-refresh and retry reload from the start, and
 * load-more increments the page. Follow and unfollow actions change the clicked bean in place
 * before refreshing. Results from the post detail screen update or remove the row that was opened.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.loadsir.NoFriendCallback;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentCircleAttendBinding;
import com.obvolor.shijincollege.databinding.LayoutCircleAttendHeadViewBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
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
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class CircleAttendFragment extends BaseFragment<FragmentCircleAttendBinding, CircleAttendViewModel> {

    /**
     * Adapter for the post feed, built over viewModel.trendsLiveData's list, so list edits show
     * after a notify call.
     */
    public TrendsAdapter trendsAdapter;
    /**
     * Adapter for recommended teachers over friendLiveData's list; it only becomes the recycler's
     * adapter once friendLiveData emits.
     */
    public RecommendTeacherAdapter adapter;
    /**
     * Header holding the empty-feed notice and the follow-all button; it is inflated once and
     * attached to the teacher adapter on first use.
     */
    public LayoutCircleAttendHeadViewBinding headViewBinding;

    public static CircleAttendFragment newInstance() {
        return new CircleAttendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_attend;
    }

    @Override
    public void init() {
        // The binding's click handler is this fragment, so button taps reach onMyClick.
        dataBinding.setOnClickListener(this);
        // Wraps the recycler so mLoadService can swap loading, error and no-friend views over it.
        setLoadSir(dataBinding.recycler);
        initRecyclerView();
    }

    @Override
    public void initObserver() {
        viewModel.trendsLiveData.observe(this, arrayListResource -> {
            if (arrayListResource.state == 1) {
                // The test uses the whole list size, not the last page alone: with num 10, a list
                // of 23 gives 3 and ends paging, while 20 gives 0 and leaves load-more open.
                if (arrayListResource.data.size() % viewModel.num != 0) {
                    trendsAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    trendsAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // With posts the content is shown; with none the teacher recommendation is
                // requested, and its observer takes over the view.
                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (arrayListResource.state != 0) {
                        viewModel.getRecommendTeacher();
                    }
                }
            } else if (arrayListResource.state == 5) {
                // State 5 stops paging; an empty first page fetches recommended teachers, as above.
                trendsAdapter.getLoadMoreModule().loadMoreEnd();
                if (arrayListResource.data.size() == 0) {
                    viewModel.getRecommendTeacher();
                }
            } else if (arrayListResource.state == 3) {
                trendsAdapter.getLoadMoreModule().loadMoreFail();
                // The page stays at least 1, so a failed first load still requests page 1 next
                // time.
                if (viewModel.page > 1) {
                    viewModel.page--;
                }
                if (arrayListResource.data.size() > 0) {
                    mLoadService.showSuccess();
                } else {
                    if (arrayListResource.state != 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            // Any state other than 0 ends the refresh spinner and redraws the feed; a result with
            // posts also restores trendsAdapter if the teacher list had replaced it.
            if (arrayListResource.state != 0) {
                if (arrayListResource.data.size() > 0 && dataBinding.recycler.getAdapter() != trendsAdapter) {
                    dataBinding.recycler.setAdapter(trendsAdapter);
                }
                trendsAdapter.notifyDataSetChanged();
                dataBinding.swipeRefresh.setRefreshing(false);
            }
        });
        viewModel.friendLiveData.observe(this, resource -> {
            // Swaps the recycler over to the teacher adapter; it goes back to the posts when a
            // feed load returns posts.
            dataBinding.recycler.setAdapter(adapter);
            // Guards against adding the same header view again on each emission.
            if (!adapter.hasHeaderLayout()) {
                adapter.addHeaderView(headViewBinding.getRoot());
            }
            headViewBinding.tvNull.setVisibility(View.VISIBLE);
            headViewBinding.groupAddAll.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Only state 1 counts as success here; any other state shows the error view, even when
            // teachers were already listed.
            if (resource.state == 1) {
                if (resource.data.size() == 0) {
                    mLoadService.showCallback(NoFriendCallback.class);
                } else {
                    mLoadService.showSuccess();
                }
            } else {
                mLoadService.showCallback(ErrorCallback.class);
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading view first, so the error view is replaced while the reload runs.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.refreshDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the feed list is empty, so returning to the screen keeps the loaded
        // pages and scroll position.
        if (viewModel.trendsLiveData.getList().size() == 0) {
            viewModel.refreshDataList();
        }
        // The video display type is set while this screen is visible and put back to the default
        // in onPause.
        GSYVideoType.setShowType(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a spinner left running when the fragment is paused mid-refresh.
        if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.btn_add_all) {
            addFriends();
        }
    }

    private void initRecyclerView() {
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendTeacherAdapter(viewModel.friendLiveData.getList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GoodSpeakerBean bean = (GoodSpeakerBean) adapter1.getData().get(position);
            // Tapping the current user's own entry opens their home page instead of a speaker
            // profile.
            if (bean.getUid() == UserUtil.getInstance().getUid()) {
                Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                intent.putExtra("speakerId", bean.getTeacher_id());
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.btn_list_ok);
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            if (view.getId() == R.id.btn_list_ok) {
                GoodSpeakerBean bean = (GoodSpeakerBean) adapter12.getData().get(position);
                // An attention flag of 1 means the user already follows this teacher, so the
                // button asks to unfollow; any other value follows.
                if(bean.getFriend_ship().getIs_attention_he() == 1){
                   showCancelDialog(bean);
                } else {
                   addFriend(bean);
                }
            }
        });
        trendsAdapter = new TrendsAdapter(viewModel.trendsLiveData.getList());
        trendsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Remembered so a delete reported back from the detail screen can remove this row.
            viewModel.detailPosition = position;
            TrendsBean bean = (TrendsBean) adapter1.getData().get(position);
            Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("position", position);
            // Request code 2020 is matched in onActivityResult to apply edits or deletion from the
            // detail screen.
            startActivityForResult(intent, 2020);
        });
        trendsAdapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.group_user);
        trendsAdapter.setOnItemChildClickListener((adapter13, view, position) -> {
            int id = view.getId();
            if (id == R.id.img_item_share || id == R.id.tv_item_share) {
                // Stored on the view model so the share result handled in onActivityResult can
                // send this same post.
                viewModel.shareTrend = (TrendsBean) adapter13.getData().get(position);
                ShareUtil.showShareDialog(this, viewModel.shareTrend, true, new CommonListener() {
                });
            } else if (id == R.id.img_item_thumbs || id == R.id.tv_item_thumbs) {
                TrendsBean bean = (TrendsBean) adapter13.getData().get(position);
                // The like is toggled locally before the server call; unliking never drops the
                // count below zero, so a count of 0 stays 0.
                if (bean.getIs_zan() == 0) {
                    bean.setIs_zan(1);
                    bean.setZan(bean.getZan() + 1);
                } else {
                    bean.setIs_zan(0);
                    bean.setZan(Math.max(bean.getZan() - 1, 0));
                }
                // Views are looked up by adapter position, which counts header rows, so the header
                // count is added. A null result means the row is off screen and is redrawn from
                // the bean later.
                ImageView imgClick = (ImageView) adapter13.getViewByPosition(position + adapter13.getHeaderLayoutCount(), R.id.img_item_thumbs);
                if (imgClick != null) {
                    imgClick.setSelected(bean.getIs_zan() == 1);
                }
                TextView tvClick = (TextView) adapter13.getViewByPosition(position + adapter13.getHeaderLayoutCount(), R.id.tv_item_thumbs);
                if (tvClick != null) {
                    tvClick.setText(bean.getZan() + "");
                }
                viewModel.clickZan(bean.getId());
            } else if (id == R.id.group_user) {
                TrendsBean bean = (TrendsBean) adapter13.getData().get(position);
                int teacherId = bean.getTeacher_id();
                // A nonzero teacher id opens the speaker profile; otherwise the poster is the
                // current user or another user, each with their own screen.
                if (teacherId != 0) {
                    Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                    intent.putExtra("speakerId", teacherId);
                    startActivity(intent);
                } else {
                    if (bean.getUid() == UserUtil.getInstance().getUid()) {
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                        intent.putExtra("friendId", bean.getUid());
                        startActivity(intent);
                    }
                }
            }
        });
        trendsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is increased before the request; a failed load-more steps it back
            // so the same page is requested on the next try.
            viewModel.page++;
            viewModel.getDataList();
        });
        dataBinding.recycler.setAdapter(trendsAdapter);

        // Inflated after the adapters are set up; it shares this fragment as its click handler, so
        // the follow-all button also reaches onMyClick.
        headViewBinding = LayoutCircleAttendHeadViewBinding.inflate(getLayoutInflater());
        headViewBinding.setOnClickListener(this);

        // A pull reloads the feed from the start through the view model.
        dataBinding.swipeRefresh.setOnRefreshListener(() -> viewModel.refreshDataList());
    }

    private void addFriend(GoodSpeakerBean goodSpeakerBean) {
        viewModel.addFriend(goodSpeakerBean, new CommonListener() {
            @Override
            public void onSuccess(Object bean) {
                // The flag is set in place before the feed reload, so the button shows the
                // followed state at once.
                goodSpeakerBean.getFriend_ship().setIs_attention_he(1);
                // Reloads the feed, since a new follow can give it posts and switch the recycler
                // back to trendsAdapter.
                viewModel.refreshDataList();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object bean) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    private void addFriends() {
        String friendId = "";
        // Joins the uids of teachers not yet followed into a comma list: uids 5, 7 and 9 with only
        // 9 followed give "5,7".
        for (int i = 0; i < viewModel.friendLiveData.getList().size(); i++) {
            if(viewModel.friendLiveData.getList().get(i).getFriend_ship().getIs_attention_he() != 1){
                if (!TextUtils.isEmpty(friendId)) {
                    friendId = friendId + ",";
                }
                friendId = friendId + viewModel.friendLiveData.getList().get(i).getUid();
            }
        }
        // When every listed teacher is already followed, no request is sent and the feed is only
        // reloaded.
        if(TextUtils.isEmpty(friendId)){
            viewModel.refreshDataList();
            return;
        }
        viewModel.addFriends(friendId, new CommonListener() {
            @Override
            public void onSuccess(Object bean) {
                viewModel.refreshDataList();
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object bean) {
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }

    /**
     * Unfollowing takes two taps: this dialog offers the red cancel-attention option, and picking
     * it opens a confirmation dialog.
     */
    private void showCancelDialog(GoodSpeakerBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> dataList = new ArrayList<>();
        dataList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), dataList);
        dialog.setOnBtnSelectListener(position -> showCancelCommitDialog(friendBean));
        dialog.show();
    }

    private void showCancelCommitDialog(GoodSpeakerBean friendBean) {
        ArrayList<DialogBottomSelectBtnBean> dataList = new ArrayList<>();
        dataList.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), dataList);
        // Only the confirmation's button sends the unfollow request.
        dialog.setOnBtnSelectListener(position -> removeFriend(friendBean));
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    private void removeFriend(GoodSpeakerBean friendBean) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object bean) {
                // Updates the teacher in place and redraws the teacher list through
                // friendLiveData.refresh(), without reloading the feed.
                friendBean.getFriend_ship().setIs_attention_he(0);
                viewModel.friendLiveData.refresh();
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object bean) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2014 results carry either a chosen friend or a group; the post in
        // viewModel.shareTrend is opened in that chat as a moment message.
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
            // A delete removes the remembered row only if it is still in range, then resets
            // detailPosition to -1 and returns.
            if (type != null && type.equals("delete")) {
                if (viewModel.detailPosition != -1 && viewModel.trendsLiveData.getList().size() > viewModel.detailPosition) {
                    viewModel.trendsLiveData.removeList(viewModel.detailPosition);
                    viewModel.detailPosition = -1;
                    return;
                }
            }
            if (type != null && type.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                int position = data.getIntExtra("position", 0);
                // The returned post replaces the row only when isNeedRefresh reports a change and
                // the position is still inside the list.
                if (trendsBean != null && viewModel.trendsLiveData.getList().size() > position && TrendsBean.isNeedRefresh(viewModel.trendsLiveData.getList().get(position), trendsBean)) {
                    viewModel.trendsLiveData.getList().set(position, trendsBean);
                    // The notify position adds the header count, as the list index does not
                    // include headers.
                    trendsAdapter.notifyItemChanged(position + trendsAdapter.getHeaderLayoutCount());
                }
            }
        }
    }

}
