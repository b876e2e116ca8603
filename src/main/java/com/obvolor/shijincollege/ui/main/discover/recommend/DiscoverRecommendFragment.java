/*
 * Shows a recommend feed: a header with a banner, a row of speakers and a row of classes, above a
 * paged list of trend posts whose video players react to scrolling. init builds the header, banner
 * and list in that order, then asks the view model for data. LiveData observers rebuild the header
 * rows and drive the list's load-more and load-state views. Swipe refresh, retry and load-more all
 * go back through the view model, and its page counter is shared with the observer that rolls it
 * back on failure. Activity results either update or remove a list item, or open a chat carrying
 * the trend last chosen for sharing.
 */
package com.obvolor.shijincollege.ui.main.discover.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.kingja.loadsir.callback.SuccessCallback;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDiscoverRecommendBinding;
import com.obvolor.shijincollege.databinding.LayoutDiscoverRecommendHeadBinding;
import com.obvolor.shijincollege.net.bean.BannerBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.circle.detail.TrendDetailActivity;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.LiveIconView;
import com.obvolor.shijincollege.widget.videoplayer.ScrollCalculatorHelper;

import java.util.ArrayList;

public class DiscoverRecommendFragment extends BaseFragment<FragmentDiscoverRecommendBinding, DiscoverRecommendViewModel> {

    /**
     * Last answer computed by isTop() or isTop2(). setRefreshEnable reads it to block
     * pull-to-refresh unless the list is at its top; it starts true so refresh works before any
     * check runs.
     */
    public boolean isTop = true;
    /**
     * Glide options for class covers, built in initOption before any observer can use them.
     */
    private RequestOptions options;
    public ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Binding for the list header; created in initHead and added to the adapter as its header view
     * at the end of initRecyclerView.
     */
    public LayoutDiscoverRecommendHeadBinding layoutDiscoverRecommendHeadBinding;
    private LinearLayoutManager linearLayoutManager;
    public TrendsAdapter adapter;
    public DiscoverBannerAdapter discoverBannerAdapter;

    /**
     * The order matters: the header binding must exist before initBanner and initRecyclerView use
     * it. The load service is attached before the requests are made, so the observers can switch
     * its callbacks. readLastData runs before the three network requests.
     */
    @Override
    public void init() {
        initOption();
        initHead();
        initBanner();
        initRecyclerView();

        setLoadSir(dataBinding.recycler);
        viewModel.readLastData();
        viewModel.getHomeData();
        viewModel.getCarouselList();
    }

    @Override
    public void initObserver() {
        // Rebuilds the speaker row from scratch on every update: all child views are removed
        // first, so an empty list leaves the row empty.
        viewModel.speakerLiveData.observe(this, new Observer<Resource<ArrayList<GoodSpeakerBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodSpeakerBean>> resource) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutDiscoverRecommendHeadBinding.groupSpeaker.removeAllViews();
                for (int i = 0; i < resource.data.size(); i++) {
                    final GoodSpeakerBean item = resource.data.get(i);
                    // Inflated with a null parent, so the item has no layout params until addView
                    // supplies defaults from the row. That is why the params are read and adjusted
                    // only after addView.
                    RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_speaker_home, null);
                    TextView tvUsername = layout.findViewById(R.id.tv_list_username);
                    TextView tvHospital = layout.findViewById(R.id.tv_list_hospital);
                    TextView tvWork = layout.findViewById(R.id.tv_list_work);
                    ImageView imgHead = layout.findViewById(R.id.img_list_head);
                    tvUsername.setText(item.getTruename());
                    tvHospital.setText(item.getCompany());
                    tvWork.setText(item.getSection_office() + " " + item.getPosition());
                    Glide.with(getContext()).load(item.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(imgHead);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent.putExtra("speakerId", item.getId());
                            startActivity(intent);
                        }
                    });
                    layoutDiscoverRecommendHeadBinding.groupSpeaker.addView(layout);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    // Every item gets a left margin. Only the last item also gets a right margin,
                    // so the row ends with spacing. For 3 speakers, index 2 is the only one that
                    // gets the right margin.
                    lp.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.home_speaker_margin);
                    if (i == resource.data.size() - 1) {
                        lp.rightMargin = ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size);
                    }
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.home_speaker_width);
                    layout.setLayoutParams(lp);
                }
            }
        });

        // Rebuilds the class row in the same remove-then-inflate way as the speaker row, using the
        // fixed live-item width and height.
        viewModel.classLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> resource) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutDiscoverRecommendHeadBinding.groupLive.removeAllViews();
                for (int i = 0; i < resource.data.size(); i++) {
                    final GoodClassBean item = resource.data.get(i);
                    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_home_live, null);
                    TextView tvTitle = layout.findViewById(R.id.tv_meeting_title);
                    TextView tvUser = layout.findViewById(R.id.tv_meeting_user);
                    ImageView imgCover = layout.findViewById(R.id.img_meeting);
                    LinearLayout groupType = layout.findViewById(R.id.group_good_class_type);
                    LiveIconView imgType = layout.findViewById(R.id.img_good_class_type);
                    TextView tvType = layout.findViewById(R.id.tv_good_class_type);
                    // Badge choice: status 1 shows the blue live badge. Status 2 shows the grey
                    // replay badge, but only when is_record is 1. Any other combination hides the
                    // badge, for example status 2 with is_record 0.
                    if (item.getStatus() == 1) {
                        groupType.setVisibility(View.VISIBLE);
                        groupType.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                        imgType.setLive();
                        tvType.setText(R.string.home_live);
                    } else if (item.getStatus() == 2 && item.getIs_record() == 1) {
                        groupType.setVisibility(View.VISIBLE);
                        groupType.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                        imgType.setBackLook();
                        tvType.setText(R.string.home_back_look);
                    } else {
                        groupType.setVisibility(View.GONE);
                    }
                    tvTitle.setText(item.getTitle());
                    tvUser.setText(item.getTeacher_info());
                    Glide.with(getContext()).load(item.getImg()).apply(options).into(imgCover);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                            intent.putExtra("classId", item.getId());
                            startActivity(intent);
                        }
                    });
                    layoutDiscoverRecommendHeadBinding.groupLive.addView(layout);

                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
                    lp.leftMargin = ResUtil.getDimensionPixelSize(R.dimen.home_speaker_margin);
                    if (i == resource.data.size() - 1) {
                        lp.rightMargin = ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size);
                    }
                    lp.width = ResUtil.getDimensionPixelSize(R.dimen.home_live_width);
                    lp.height = ResUtil.getDimensionPixelSize(R.dimen.home_live_height);
                    layout.setLayoutParams(lp);
                }
            }
        });

        // Reacts to list loads by state. State 1 sets the load-more footer and caches a non-empty
        // list. State 5 ends load-more. State 3 marks load-more as failed and undoes the page
        // increment. Any state other than 0 also redraws the list and stops the refresh spinner.
        viewModel.listLiveData.observe(this, new Observer<Resource<ArrayList<TrendsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<TrendsBean>> resource) {
                if (resource.state == 1) {
                    // When the list size is not a multiple of the page size, the last page was
                    // short, so load-more ends. For example, with num 10, a size of 25 gives 5 and
                    // ends paging, while a size of 20 gives 0 and leaves load-more open.
                    if (resource.data.size() % viewModel.num != 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    if (resource.data.size() > 0) {
                        mLoadService.showSuccess();
                        // The list is saved as JSON under a key that includes the user id, so each
                        // user has separate cached data.
                        DataPreferences.getInstance().setString("recommendTrendData" + UserUtil.getInstance().getUid(),
                                GsonUtil.toJson(resource.data));
                    }
                } else if (resource.state == 5) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 3) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    // The load-more listener increments page before fetching. Decrementing here on
                    // failure lets the next attempt request the same page again. Page never drops
                    // below 1.
                    if (viewModel.page > 1) {
                        viewModel.page--;
                    }
                    // After a failure, items already loaded keep the success view. Only an empty
                    // list switches to the error view.
                    if (resource.data.size() > 0) {
                        mLoadService.showSuccess();
                    } else if (resource.state != 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
                if (resource.state != 0) {
                    adapter.notifyDataSetChanged();
                    dataBinding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        // The banner adapter wraps the view model's banner list directly, so a change only needs a
        // redraw.
        viewModel.bannerLiveData.observe(this, new Observer<Resource<ArrayList<BannerBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<BannerBean>> resource) {
                discoverBannerAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Fetches the first page only when the list is still empty, so coming back to the fragment
     * keeps the loaded items. The video show type is a static setting, so it is set to full here
     * and restored in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.listLiveData.getList().size() == 0) {
            viewModel.getDataList();
        }
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refreshing state is cleared on pause so a spinner cannot remain visible when the
        // user returns.
        if (dataBinding.swipeRefresh != null && dataBinding.swipeRefresh.isRefreshing()) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    /**
     * Same requests as a swipe refresh, but the loading view is shown first because retry starts
     * from the error view.
     */
    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.refreshDataList();
        viewModel.getHomeData();
        viewModel.getCarouselList();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_speaker_more) {
            startActivity(new Intent(getActivity(), GoodSpeakerListActivity.class));
        } else if (id == R.id.group_live_more) {
            ((MainActivity) getActivity()).goDiscoverPage(2);
        }
    }


    private void initOption() {
        // Rounded-corner transform with an 11dp radius. Only the first two corner flags are set,
        // so only those corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(),
                ResUtil.dp2px(11.0f));
        transform.setNeedCorner(true, true, false, false);

        options = new RequestOptions()
                .transform(transform);
        // placeholder is called on the options that are already stored, so its result does not
        // need to be reassigned.
        options.placeholder(R.color.bg_holder);
    }

    private void initHead() {
        layoutDiscoverRecommendHeadBinding = LayoutDiscoverRecommendHeadBinding.inflate(getLayoutInflater());
        layoutDiscoverRecommendHeadBinding.setOnClickListener(this);
    }

    public void initBanner() {
        // The adapter is attached right away with the shared banner list, so the banner has an
        // adapter before its first layout.
        discoverBannerAdapter = new DiscoverBannerAdapter(getActivity(), viewModel.bannerLiveData.getList());
        layoutDiscoverRecommendHeadBinding.banner.setAdapter(discoverBannerAdapter);
        layoutDiscoverRecommendHeadBinding.banner.post(new Runnable() {
            @Override
            public void run() {
                // Keep the banner at a fixed aspect ratio of its measured width
                int height = (int) (layoutDiscoverRecommendHeadBinding.banner.getWidth() * 0.3768116f);
                ViewGroup.LayoutParams layoutParams = layoutDiscoverRecommendHeadBinding.banner.getLayoutParams();
                layoutParams.height = height;
                layoutDiscoverRecommendHeadBinding.banner.setLayoutParams(layoutParams);
                // A new adapter is created and stored in the field after resizing, so the banner
                // observer notifies the adapter that is actually attached. Both adapters wrap the
                // same list.
                discoverBannerAdapter = new DiscoverBannerAdapter(getActivity(), viewModel.bannerLiveData.getList());
                layoutDiscoverRecommendHeadBinding.banner.setAdapter(discoverBannerAdapter);
            }
        });
    }

    private void initRecyclerView() {
        // Tracks the view with the video player id in the list items and decides playback as the
        // list scrolls.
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
                // The visible range is passed along with its count. For example, first 3 and last
                // 5 give a count of 3. The layout manager field is assigned later in this method,
                // but scrolling cannot start before it is set.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });
        // The adapter wraps the view model's list, so view model changes followed by a notify are
        // shown without copying data.
        adapter = new TrendsAdapter(viewModel.listLiveData.getList());
        dataBinding.recycler.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        dataBinding.recycler.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is kept in the view model so a "delete" result can remove this
                // item. Request code 2020 sends the result to onActivityResult.
                viewModel.detailPosition = position;
                TrendsBean item = (TrendsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TrendDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2020);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is advanced before the request. The list observer rolls it back if the
                // request fails with state 3.
                viewModel.page++;
                viewModel.getDataList();
            }
        });
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the list and both header sections, so the whole screen refreshes at
                // once.
                viewModel.refreshDataList();
                viewModel.getHomeData();
                viewModel.getCarouselList();
            }
        });
        adapter.addChildClickViewIds(R.id.img_item_share, R.id.tv_item_share, R.id.img_item_thumbs,
                R.id.tv_item_thumbs,R.id.group_user);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_item_share:
                    case R.id.tv_item_share:
                        // The shared trend is stored in the view model so onActivityResult can
                        // attach it to the chat it opens.
                        viewModel.shareTrend = (TrendsBean) adapter.getData().get(position);
                        ShareUtil.showShareDialog(DiscoverRecommendFragment.this, viewModel.shareTrend, true, new CommonListener() {
                        });
                        break;
                    case R.id.img_item_thumbs:
                    case R.id.tv_item_thumbs:
                        TrendsBean item = (TrendsBean) adapter.getData().get(position);
                        // Toggles the like locally before the request. Liking adds 1. Unliking
                        // subtracts 1 but clamps at 0, so a count of 0 with is_zan 1 stays 0.
                        if (item.getIs_zan() == 0) {
                            item.setIs_zan(1);
                            item.setZan(item.getZan() + 1);
                        } else {
                            item.setIs_zan(0);
                            item.setZan(Math.max(item.getZan() - 1, 0));
                        }
                        // Update the visible like views in place instead of rebinding the item
                        ImageView imgThumb = (ImageView) adapter.getViewByPosition
                                (adapter.getHeaderLayoutCount() + position, R.id.img_item_thumbs);
                        if (imgThumb != null) {
                            imgThumb.setSelected(item.getIs_zan() == 1);
                        }
                        TextView tvThumb = (TextView) adapter.getViewByPosition
                                (position + adapter.getHeaderLayoutCount(), R.id.tv_item_thumbs);
                        if (tvThumb != null) {
                            tvThumb.setText("" + item.getZan());
                        }
                        viewModel.clickZan(item.getId());
                        break;
                    case R.id.group_user:
                        TrendsBean item2 = (TrendsBean) adapter.getData().get(position);
                        int teacherId = item2.getTeacher_id();
                        // A non-zero teacher id opens the speaker page. Otherwise, the current
                        // user's own post opens their home page, and anyone else's opens the
                        // friend page.
                        if (teacherId != 0) {
                            //是老师
                            Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                            intent.putExtra("speakerId", teacherId);
                            startActivity(intent);
                        } else if(item2.getUid()==UserUtil.getInstance().getUid()){
                            Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(getActivity(), FriendInfoActivity.class);
                            intent.putExtra("friendId", item2.getUid());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // The header is added last, after every listener is set. Its presence is why the header
        // count is added wherever adapter positions are used.
        adapter.addHeaderView(layoutDiscoverRecommendHeadBinding.getRoot());
    }

    /**
     * Treats the list as at its top when it has no children, or when position 0 (the header) is
     * first and its top equals its top margin. A failed cast or a null child leaves the margin at
     * 0. The result is also stored in the isTop field.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View topView = dataBinding.recycler.getChildAt(0);
            int margin = 0;
            try {
                margin = ((ViewGroup.MarginLayoutParams) topView.getLayoutParams()).topMargin;
            } catch (Exception ignore) {
            }
            if (topView == null || (firstVisibleItem == 0 && topView.getTop() == margin)) {
                isTop = true;
                return true;
            }
        }
        isTop = false;
        return false;
    }

    /**
     * Uses the same test as isTop() and stores the same value in the field, but returns the
     * opposite: false when at the top, true otherwise.
     */
    public boolean isTop2() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            View topView = dataBinding.recycler.getChildAt(0);
            int margin = 0;
            try {
                margin = ((ViewGroup.MarginLayoutParams) topView.getLayoutParams()).topMargin;
            } catch (Exception ignore) {
            }
            if (topView == null || (firstVisibleItem == 0 && topView.getTop() == margin)) {
                isTop = true;
                return false;
            }
        }
        isTop = false;
        return true;
    }

    /**
     * Refresh is forced off while the load service shows any callback other than success, for
     * example the loading or error view. It is also forced off when the last top check found the
     * list scrolled. Turning it off also stops any spinner.
     */
    public void setRefreshEnable(boolean b) {
        if (dataBinding == null || dataBinding.swipeRefresh == null) {
            return;
        }
        if (mLoadService != null && mLoadService.getCurrentCallback() != null &&
                mLoadService.getCurrentCallback() != SuccessCallback.class) {
            b = false;
        }
        LogUtil.i("setRefreshEnable", b + "");
        if (!isTop) {
            b = false;
        }
        dataBinding.swipeRefresh.setEnabled(b);
        if (!b) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 2014 carries either a friendBean or, when that is absent, a
        // groupBean. The matching chat opens with the stored shared trend as a moment message.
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
            if (type != null && type.equals("delete")) {
                if (viewModel.detailPosition != -1 && viewModel.listLiveData.getList().size() > viewModel.detailPosition) {
                    viewModel.listLiveData.removeList(viewModel.detailPosition);
                    viewModel.detailPosition = -1;
                    return;
                }
            }
            // With "normal", the returned moment replaces the item at its position only when
            // isNeedRefresh says so. A missing position defaults to 0. The header count is added
            // to the position for the notify.
            if (type != null && type.equals("normal")) {
                TrendsBean moment = data.getParcelableExtra("moment");
                int position = data.getIntExtra("position", 0);
                if (moment != null && viewModel.listLiveData.getList().size() > position) {
                    TrendsBean dataFromList = viewModel.listLiveData.getList().get(position);
                    if (TrendsBean.isNeedRefresh(dataFromList, moment)) {
                        viewModel.listLiveData.getList().set(position, moment);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            }
        }
    }

    /**
     * Plain factory that creates the fragment without arguments.
     */
    public static DiscoverRecommendFragment newInstance() {
        return new DiscoverRecommendFragment();
    }

    /**
     * Layout inflated for the fragment's dataBinding, which holds the recycler and the swipe
     * refresh layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_recommend;
    }
}
