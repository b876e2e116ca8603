/*
 * Shows the current user's home page. The header holds the user's profile and their follow, fan,
 * friend and favorite counts, and below it sits a paged list of the user's posts. init sets up the
 * header scroll view, the load-state view and the list, then asks the view model for the user
 * info, the counts and the first page. initObserver turns the view model's LiveData updates into
 * header text and into load-more, empty or error states. The adapter shares the view model's list,
 * so each edit made here is followed by an adapter notify call. Clicks open related screens, and a
 * result from the post detail screen removes or replaces that post in place.
 */
package com.obvolor.shijincollege.ui.user.userhomepage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityUserHomePageBinding;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.image.ImageActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.circle.release.CircleReleaseActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.myattention.MyAttentionActivity;
import com.obvolor.shijincollege.ui.member.myfans.MyFansActivity;
import com.obvolor.shijincollege.ui.member.myfriends.MyFriendsActivity;
import com.obvolor.shijincollege.ui.setting.favorite.FavoriteActivity;
import com.obvolor.shijincollege.ui.setting.userinfo.UserInfoActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollHelper;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * 用户主页
 */
public class UserHomePageActivity extends BaseAppActivity<ActivityUserHomePageBinding, UserHomePageViewModel> implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Built in initRecyclerView over the view model's own list, so the adapter and listLiveData
     * hold the same items.
     */
    public TrendsAdapter adapter;
    /**
     * Only read inside onScrolled, to find the first and last visible rows.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created with the video_item_player view id and given every scroll state change and visible
     * range of the list.
     */
    public ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * The header offset that the title fade is measured from; no shown code changes it, so the
     * fade starts at offset 0.
     */
    private int scrollY = 0;
    /**
     * True while the second title bar is hidden. It flips only when the header crosses the
     * baseline, so the status bar font and the bar's visibility are not reset on every scroll
     * event.
     */
    private boolean bShowTitle1 = true;

    @Override
    public void init() {
        // The status bar text starts dark; the user info observer turns it light once the info
        // arrives.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initScrollView();
        // The load service wraps viewLoad, and both observers use it to show the success, empty or
        // error states.
        setLoadSir(dataBinding.viewLoad);
        initRecyclerView();
 
        // 刷新用户信息 动态股动态 分页重置为1
        viewModel.liveData.postValue(UserUtil.getInstance().getUserInfoBean());
        viewModel.getFriendNumber();
        viewModel.refreshTrendsList();

    }

    @Override
    public void initObserver() {
        // A null user info from UserUtil shows the error state. Otherwise the header binds the
        // info and the status bar text turns light.
        viewModel.liveData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                if( userInfoBean != null ){
                    ImmersionBar.with(UserHomePageActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                    dataBinding.setUserInfo(userInfoBean);
                }else mLoadService.showCallback(ErrorCallback.class);
            }
        });

        // Each count is clamped at 0 and concatenated to "" so that setText gets a string, not an
        // int that would be read as a resource id.
        viewModel.fansLiveData.observe(this, new Observer<FansNumberBean>() {
            @Override
            public void onChanged(FansNumberBean fansNumberBean) {
                dataBinding.tvFollow.setText(""+Math.max(fansNumberBean.getMy_attention_num(), 0));
                dataBinding.tvFans.setText(""+Math.max(fansNumberBean.getAll_fans_num(), 0));
                dataBinding.tvFriends.setText(""+Math.max(fansNumberBean.getFriend_num(), 0));
                dataBinding.tvFavorite.setText(""+Math.max(fansNumberBean.getCollect_num(), 0));
            }
        });

        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> resource) {
                // In state 1, a size that is not a multiple of num ends paging. With num 10, a
                // size of 23 leaves 3 and stops further loads, while a size of 20 keeps load-more
                // open.
                if( resource.state == 1 ) {
                    mLoadService.showSuccess();
                    if( resource.data.size()%viewModel.num != 0 ) adapter.getLoadMoreModule().loadMoreEnd();
                    else adapter.getLoadMoreModule().loadMoreComplete();
                    if( resource.data.size() == 0 )
                        mLoadService.showCallback(EmptyCallback.class);
                }
                else if(resource.state == 5) {
                    if( resource.data.size() == 0 )
                        mLoadService.showCallback(EmptyCallback.class);
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
                else if( resource.state == 3 ) {
                    // State 3 is a failed load. page is never lowered below 1, and the error state
                    // shows only when there is nothing to display.
                    if( viewModel.page > 1 ) viewModel.page--;
                    if( resource.data.size() == 0 )
                        mLoadService.showCallback(ErrorCallback.class);
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                // Any state other than 0 redraws the shared list and stops the refresh spinner;
                // state 0 leaves both alone.
                if( resource.state != 0 ) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the user info and counts on each resume makes edits done in screens opened
        // from here show on return; on first start this repeats the requests from init.
        viewModel.liveData.postValue(UserUtil.getInstance().getUserInfoBean());
        viewModel.getFriendNumber();
        // The GSY show type is set through a static call. It is full screen while this screen is
        // visible and goes back to default in onPause.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    private void initScrollView() {

        // With this activity as the container, the header scroll view reaches the recycler through
        // getScrollableView to pass scrolling between the header and the list.
        dataBinding.scrollView.setCurrentScrollableContainer(this);
        dataBinding.scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Scrolling past the baseline shows the second title bar with dark status text,
                // once per crossing. Coming back to it hides the bar and restores light text.
                if( currentY > scrollY ) {
                    if( bShowTitle1 ) {
                        bShowTitle1 = false;
                        ImmersionBar.with(UserHomePageActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    // With scrollY at 0, scale is min(currentY, 255)/255 and the title alpha is
                    // (scale-0.7)/0.3. For example, currentY 204 gives scale 0.8 and alpha about
                    // 0.33, and currentY 255 gives 1.0. The bar background alpha is the same
                    // offset capped at 255.
                    float scale = Math.min(currentY-scrollY , 255)/255f;
                    dataBinding.groupBack2.setAlpha((scale-0.7f)/0.3f);
                    dataBinding.tvTitle.setAlpha((scale-0.7f)/0.3f);
                    dataBinding.titleView2.getBackground().setAlpha(Math.min(currentY-scrollY , 255));
                }
                else {
                    if( !bShowTitle1 ) {
                        bShowTitle1 = true;
                        ImmersionBar.with(UserHomePageActivity.this)
                                .statusBarDarkFont(false)
                                .init();
                        dataBinding.titleView2.setVisibility(View.GONE);
                    }
                }

                // Pull-to-refresh works only with the header at the very top. Any offset stops a
                // running refresh and disables it.
                if( currentY > 0 ) {
                    dataBinding.swipeRefresh.setRefreshing(false);
                    dataBinding.swipeRefresh.setEnabled(false);
                }
                else dataBinding.swipeRefresh.setEnabled(true);
            }
        });
    }

    private void initRecyclerView() {
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player);
        dataBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.i("scrollCalculatorHelper", "onScrollStateChanged:  "+newState);

                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible count is last - first + 1, so rows 2 to 4 give 3.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                LogUtil.i("scrollCalculatorHelper", "onScroll:  firstVisibleItem: "+firstVisibleItem+ "lastVisibleItem: "+lastVisibleItem);
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });

        adapter = new TrendsAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked position is kept so that a delete result from the detail screen,
                // matched by request code 2020 in onActivityResult, knows which item to drop.
                viewModel.detailPosition = position;
                TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(UserHomePageActivity.this, TrendDetailActivity.class);
                intent.putExtra("id", trendsBean.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2020);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, and a failed load lowers it again in the
                // list observer.
                viewModel.page++;
                viewModel.getTrendsList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same three things as init, and refreshTrendsList sets page back to
                // 1.
                viewModel.liveData.postValue(UserUtil.getInstance().getUserInfoBean());
                viewModel.getFriendNumber();
                viewModel.refreshTrendsList();
            }
        });

        // Only these child views are routed to the child click listener below.
        adapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share, R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.group_user);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        // The post is kept in the view model so that the 2014 result in
                        // onActivityResult can send it to the chosen friend or group.
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        ShareUtil.showShareDialog(UserHomePageActivity.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        TrendsBean trendsBean = (TrendsBean) adapter.getData().get(position);
                        // The like toggles locally before the request is sent. The count rises by
                        // one, or falls by one but never below 0.
                        if( trendsBean.getIs_zan() == 0 ) {
                            trendsBean.setIs_zan(1);
                            trendsBean.setZan(trendsBean.getZan()+1);
                        }
                        else {
                            trendsBean.setIs_zan(0);
                            trendsBean.setZan(Math.max(trendsBean.getZan()-1, 0));
                        }

                        // getViewByPosition counts header views, so the header count is added to
                        // the data position. The view is null when that row is not laid out, and
                        // then only the data changes.
                        ImageView itemThumbs = (ImageView) adapter.getViewByPosition(adapter.getHeaderLayoutCount() + position,R.id.img_item_thumbs);
                        if( itemThumbs != null ) itemThumbs.setSelected(trendsBean.getIs_zan() == 1);

                        TextView textViewClickHome = (TextView) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.tv_item_thumbs);
                        if( textViewClickHome != null ) textViewClickHome.setText(""+trendsBean.getZan());
                        viewModel.clickZan(trendsBean.getId());
                        break;
                    case R.id.group_user:
                        TrendsBean trendsBean2 = (TrendsBean) adapter.getData().get(position);
                        int speaker_id = trendsBean2.getTeacher_id();
                        // A nonzero teacher id opens the speaker page. Otherwise a post by another
                        // user opens that user's friend page, and the user's own post opens
                        // nothing.
                        if( speaker_id != 0 ) {
                            Intent intent1 = new Intent(UserHomePageActivity.this, GoodSpeakerInfoActivity.class);
                            intent1.putExtra("speakerId", speaker_id);
                            startActivity(intent1);
                        }
                        else if( trendsBean2.getUid() != UserUtil.getInstance().getUid() ) {
                            Intent intent1 = new Intent(UserHomePageActivity.this, FriendInfoActivity.class);
                            intent1.putExtra("friendId", trendsBean2.getUid());
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            case R.id.group_back:
            case R.id.group_back2:
                Intent intent = new Intent();
                finish();
                break;
            case R.id.btn_edit:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.group_follow:
                startActivity(new Intent(this, MyAttentionActivity.class));
                break;
            case R.id.group_fans:
                startActivity(new Intent(this, MyFansActivity.class));
                break;
            case R.id.group_friends:
                startActivity(new Intent(this, MyFriendsActivity.class));
                break;
            case R.id.group_favorite:
                startActivity(new Intent(this, FavoriteActivity.class));
                break;
            case R.id.btn_release:
                startActivity(new Intent(this, CircleReleaseActivity.class));
                break;
            case R.id.img_user:
                Intent intent2 = new Intent(this, ImageActivity.class);
                // Opens the full image using the head image url of the user info currently held.
                intent2.putExtra("url", viewModel.liveData.getValue().getHead_img());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home_page;
    }

    @Override
    public View getScrollableView() {
        return dataBinding.recycler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2014 carries a friend, or a group when no friend is present. Either way a chat
        // screen opens with the stored shared post as a moment message, and
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of that chat
        // screen.
        if( resultCode == RESULT_OK && requestCode == 2014 ) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if( friendBean != null ) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "MomentMsg");
                intent.putExtra("msg", viewModel.shareTrend);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if( resultCode == RESULT_OK && requestCode == 2020 ) {
            String type = data.getStringExtra("type");
            // 动态被删除 移除该动态
            if( type != null && type.equals("delete") &&  viewModel.detailPosition != -1
                    && viewModel.listLiveData.getList().size() > viewModel.detailPosition ) {
                viewModel.listLiveData.removeList(viewModel.detailPosition);
                // Reset so that a later delete result without a fresh click cannot remove a
                // different item.
                viewModel.detailPosition = -1;
            }
            if( type != null && type.equals("normal")) {
                TrendsBean trendsBean = data.getParcelableExtra("moment");
                // The position defaults to 0 when absent. The item is replaced only when
                // TrendsBean.isNeedRefresh reports a change, and it is notified at its adapter
                // position, which includes the headers.
                int position = data.getIntExtra("position", 0);
                if( trendsBean != null ) if( viewModel.listLiveData.getList().size() > position ) if( TrendsBean.isNeedRefresh(viewModel.listLiveData.getList().get(position), trendsBean) ) {
                    viewModel.listLiveData.getList().set(position, trendsBean);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        }
    }
}
