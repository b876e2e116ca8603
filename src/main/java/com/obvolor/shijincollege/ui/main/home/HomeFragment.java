/*
 * Builds the app's home screen: a pull-to-refresh header holding course rows, meeting rows and a
 * paged speaker carousel, above a two-level tabbed news list that pages in more items as it
 * scrolls. Refresh results come from HomeViewModel live data. The home observer rebuilds the
 * course and meeting rows, clears the per-category news caches and requests the news categories.
 * Each tab rebuild selects its first tab, so the category result cascades into the second tab row
 * and a news load. Scroll position per category id is kept in view-model maps, so switching tabs
 * restores where the reader was. HeaderScrollView and SwipeRefreshLayout share the vertical
 * gesture.
 */
package com.obvolor.shijincollege.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentHomeBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryFirstBean;
import com.obvolor.shijincollege.net.bean.Speaker3Bean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassListActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinglist.GoodMeetingListActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerlist.GoodSpeakerListActivity;
import com.obvolor.shijincollege.ui.news.newsdetail.NewsDetailActivity;
import com.obvolor.shijincollege.ui.search.hot.HotSearchActivity;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.widget.LiveIconView;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollHelper;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView;

import java.util.ArrayList;

/**
 * 主页-诗劲学院首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Adapter over the list returned by newsLiveData.getList(); the news observer only notifies
     * it, so it must read that same list object.
     */
    public HomeNewsAdapter homeNewsAdapter;
    /**
     * Rounded-corner Glide options for course thumbnails; built in initOption before any row is
     * bound.
     */
    private RequestOptions options;
    /**
     * Same rounded-corner options, used for meeting thumbnails.
     */
    private RequestOptions options2;
    /**
     * Pager adapter whose pages are Speaker3Bean groups; each page shows up to three speakers.
     */
    public HomeSpeakerAdapter homeSpeakerAdapter;
    /**
     * Page indicator dots in fixed order: speaker dot 1, 2 and 3. The speaker observer and the
     * page callback address them by index 0 to 2, so initSpeakerList must fill it before either
     * runs.
     */
    public ArrayList<View> dots = new ArrayList<>();
    /**
     * 好课的数目
     */
    public int maxClass = 5;
    /**
     * 会议的数目
     */
    public int maxMeeting = 5;

    /**
     * Measured height of tabNews, in pixels; 0 means it has not been measured yet. The scroll
     * view's top offset is set only after both this and tabNewsFirstHeight are non-zero.
     */
    public int tabNewsHeight = 0;
    /**
     * Measured height of tabNewsFirst, in pixels; 0 means not yet measured. It is paired with
     * tabNewsHeight to compute the scroll view's top offset.
     */
    public int tabNewsFirstHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        // Routes the layout's bound clicks to this fragment; the base class hands them to
        // onMyClick with the view id.
        dataBinding.setOnClickListener(this);
        // Setup order matters: initSpeakerList fills dots and creates homeSpeakerAdapter, and
        // initNewsRecyclerView creates homeNewsAdapter, and the observers dereference both. The
        // tab listeners must also be attached before the first tab rebuild, because adding the
        // first tab selects it. The two view-model requests come last.
        initOption();
        initSwipeRefresh();
        initSpeakerList();
        initTabListener();
        initNewsRecyclerView();
        viewModel.readLastData();
        viewModel.getHomeData();
    }

    @Override
    public void initObserver() {
        // Handles a home refresh result. It stops the refresh spinner, rebuilds the course and
        // meeting rows from scratch, then resets the news caches and starts the category load that
        // drives the tabs.
        viewModel.homeLiveData.observe(this, new Observer<HomeBean>() {
            @Override
            public void onChanged(HomeBean result) {
                // Cleared before the null check, so a failed or empty refresh still ends the
                // pull-to-refresh animation.
                dataBinding.swipeRefresh.setRefreshing(false);
                if (result == null) {
                    return;
                }
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Both containers are emptied before refilling, so repeated pulls replace the rows
                // rather than appending duplicates.
                dataBinding.groupClassContent.removeAllViews();
                dataBinding.groupMeetingContent.removeAllViews();
                if (result.getHaoke() != null && result.getHaoke().size() > 0) {
                    // Caps the rows at maxClass. With 8 courses and maxClass 5, only the first 5
                    // are shown; with 3 courses, all 3 are shown.
                    int maxSize = Math.min(maxClass, result.getHaoke().size());
                    for (int i = 0; i < maxSize; i++) {
                        GoodClassBean goodClassBean = result.getHaoke().get(i);
                        // Inflated with no parent, so the XML root's layout params are not
                        // applied; explicit margins are supplied when the row is added below.
                        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_class, null);
                        layout.setBackgroundResource(0);
                        // Each listener captures its own goodClassBean local, so every row opens
                        // the detail screen for its own course id.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                                intent.putExtra("classId", goodClassBean.getId());
                                startActivity(intent);
                            }
                        });
                        ImageView imgList = layout.findViewById(R.id.img_list);
                        LinearLayout groupGoodClassType = layout.findViewById(R.id.group_good_class_type);
                        LiveIconView imgGoodClassType = layout.findViewById(R.id.img_good_class_type);
                        TextView tvGoodClassType = layout.findViewById(R.id.tv_good_class_type);
                        TextView tvGoodClassTitle = layout.findViewById(R.id.tv_good_class_title1);
                        TextView tvGoodClassUser = layout.findViewById(R.id.tv_good_class_user1);
                        TextView tvGoodClassDate = layout.findViewById(R.id.tv_good_class_date1);
                        LinearLayout groupVideoTime = layout.findViewById(R.id.group_video_time);
                        TextView tvVideoTime = layout.findViewById(R.id.tv_video_time);
                        Glide.with(getContext())
                                .load(goodClassBean.getImg())
                                .apply(options)
                                .into(imgList);
                        // Chooses the status badge. Status 1 shows the blue live badge. Status 2
                        // shows the grey playback badge only when is_record is 1. Every other
                        // combination, such as status 2 with is_record 0, hides the badge.
                        if (goodClassBean.getStatus() == 1) {
                            //直播中
                            groupGoodClassType.setVisibility(View.VISIBLE);
                            groupGoodClassType.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            imgGoodClassType.setLive();
                            tvGoodClassType.setText(R.string.home_live);
                            groupVideoTime.setVisibility(View.GONE);
                        } else if (goodClassBean.getStatus() == 2 && goodClassBean.getIs_record() == 1) {
                            //回看
                            groupGoodClassType.setVisibility(View.VISIBLE);
                            groupGoodClassType.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                            imgGoodClassType.setBackLook();
                            tvGoodClassType.setText(R.string.home_back_look);
                            groupVideoTime.setVisibility(View.GONE);
                            tvVideoTime.setText("00:50");
                        } else {
                            // 未直播或者回看
                            groupGoodClassType.setVisibility(View.GONE);
                            groupVideoTime.setVisibility(View.GONE);
                        }
                        tvGoodClassTitle.setText(goodClassBean.getTitle());
                        tvGoodClassUser.setText(goodClassBean.getTeacher_info());
                        // course_time is treated as seconds. Multiplying by 1000L keeps the
                        // product in long arithmetic, so a value such as 1600000000 becomes
                        // 1600000000000 ms instead of overflowing int.
                        String courseTime = TimeUtil.longToString(goodClassBean.getCourse_time() * 1000L, "yyyy-MM-dd HH:mm");
                        tvGoodClassDate.setText(courseTime);
                        // Full width, wrapping height, with home_class_margin on all four sides of
                        // each course row.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin),
                                ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin));
                        // Inserting at index i keeps the rows in the same order as the server
                        // list.
                        dataBinding.groupClassContent.addView(layout, i, layoutParams);
                    }
                }
                if (result.getMeeting() != null && result.getMeeting().size() > 0) {
                    // Same cap as for courses, using maxMeeting.
                    int maxSize = Math.min(maxMeeting, result.getMeeting().size());
                    for (int i = 0; i < maxSize; i++) {
                        GoodMeetingBean goodMeetingBean = result.getMeeting().get(i);
                        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_meeting, null);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), GoodMeetingInfoActivity.class);
                                intent.putExtra("meetingId", goodMeetingBean.getId());
                                startActivity(intent);
                            }
                        });
                        ImageView imgList = layout.findViewById(R.id.img_list);
                        LinearLayout groupGoodClassType = layout.findViewById(R.id.group_good_class_type);
                        LiveIconView imgGoodClassType = layout.findViewById(R.id.img_good_class_type);
                        TextView tvGoodClassType = layout.findViewById(R.id.tv_good_class_type);
                        TextView tvListMeetingName = layout.findViewById(R.id.tv_list_meeting_name);
                        TextView tvListMeetingContent = layout.findViewById(R.id.tv_list_meeting_content);
                        TextView tvMeetingDate = layout.findViewById(R.id.tv_meeting_date1);
                        Button btn = layout.findViewById(R.id.btn_list_ok);
                        LinearLayout groupVideoTime = layout.findViewById(R.id.group_video_time);
                        TextView tvVideoTime = layout.findViewById(R.id.tv_video_time);
                        Glide.with(getContext())
                                .load(goodMeetingBean.getImg())
                                .apply(options2)
                                .into(imgList);
                        // The meeting image spans the screen width less two dimen_space_15
                        // margins, at a 1380:576 aspect. For example, if the screen is 1080 px and
                        // the margin resolves to 45 px, the width is 990 and the height is
                        // 990*576/1380 = 413 after integer division.
                        int windowWidth = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) * 2;
                        int imgHeight = windowWidth * 576 / 1380;
                        // Edits the image's existing params in place before the row is attached,
                        // so the first layout pass already uses the computed size.
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imgList.getLayoutParams();
                        layoutParams1.width = windowWidth;
                        layoutParams1.height = imgHeight;

                        // Same status rules as for courses. In addition, the action button gets
                        // live or playback text and styling.
                        if (goodMeetingBean.getStatus() == 1) {
                            //直播中
                            groupGoodClassType.setVisibility(View.VISIBLE);
                            groupGoodClassType.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            imgGoodClassType.setLive();
                            tvGoodClassType.setText(R.string.home_live);
                            btn.setVisibility(View.VISIBLE);
                            btn.setText(R.string.home_live_meeting);
                            btn.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                            btn.setBackgroundResource(R.drawable.btn_pic_common_blue);
                            groupVideoTime.setVisibility(View.GONE);
                        } else if (goodMeetingBean.getStatus() == 2 && goodMeetingBean.getIs_record() == 1) {
                            //回看
                            groupGoodClassType.setVisibility(View.VISIBLE);
                            groupGoodClassType.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                            imgGoodClassType.setBackLook();
                            tvGoodClassType.setText(R.string.home_back_look);
                            btn.setVisibility(View.VISIBLE);
                            btn.setText(R.string.home_back_look);
                            // The playback button text colour comes from a colour state list. It
                            // is applied only when the lookup returns non-null, so otherwise the
                            // button keeps the layout's colour.
                            ColorStateList colorStateList = ResUtil.getColorStateList(R.color.btn_text_color);
                            if (colorStateList != null) {
                                btn.setTextColor(colorStateList);
                            }
                            btn.setBackgroundResource(R.drawable.btn_hollow_grey_pic);
                            groupVideoTime.setVisibility(View.GONE);
                            tvVideoTime.setText("00:50");
                        } else {
                            // 未直播或者回看
                            groupGoodClassType.setVisibility(View.GONE);
                            btn.setVisibility(View.GONE);
                            groupVideoTime.setVisibility(View.GONE);
                        }
                        btn.setVisibility(View.GONE);
                        tvListMeetingName.setText(goodMeetingBean.getTitle());
                        // Fills the sponsor name into the home_sponsor format string.
                        tvListMeetingContent.setText(String.format(ResUtil.getString(R.string.home_sponsor), goodMeetingBean.getSponsor()));
                        String meetingTime = TimeUtil.longToString(goodMeetingBean.getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm");
                        tvMeetingDate.setText(meetingTime);
                        dataBinding.groupMeetingContent.addView(layout, i);
                    }
                }
                // The four news caches are cleared before categories are re-requested: loaded
                // items, page counters, and the saved scroll position and offset per category.
                // After a refresh, each category therefore reloads from its first page and opens
                // at the top.
                viewModel.newsDataList.clear();
                viewModel.newsPageList.clear();
                viewModel.newsScrollPositionList.clear();
                viewModel.newsScrollOffsetList.clear();
                viewModel.getNewsCategory();
            }
        });
        // Shows one indicator dot per speaker page, up to three. For example, two pages show dots
        // 0 and 1 and hide dot 2; with zero pages all three stay hidden.
        viewModel.speakerLiveData.observe(this, new Observer<Resource<ArrayList<Speaker3Bean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Speaker3Bean>> result) {
                // The adapter is only notified; it renders from the list it was built over in
                // initSpeakerList.
                homeSpeakerAdapter.notifyDataSetChanged();
                dots.get(0).setVisibility(View.GONE);
                dots.get(1).setVisibility(View.GONE);
                dots.get(2).setVisibility(View.GONE);
                if (result.data.size() >= 1) {
                    dots.get(0).setVisibility(View.VISIBLE);
                }
                if (result.data.size() >= 2) {
                    dots.get(1).setVisibility(View.VISIBLE);
                }
                if (result.data.size() >= 3) {
                    dots.get(2).setVisibility(View.VISIBLE);
                }
            }
        });
        // A new first-level category list rebuilds tabNewsFirst. The tab listener then pushes the
        // selected category's children into the second level.
        viewModel.newsCategoryArrayListLiveData.observe(this, new Observer<Resource<ArrayList<NewsCategoryFirstBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsCategoryFirstBean>> result) {
                initFirstTabLayout();
            }
        });
        // A new second-level list rebuilds tabNews. Selecting its first tab triggers tabSelect,
        // which loads that category's news.
        viewModel.newsCategorySecondLiveData.observe(this, new Observer<Resource<ArrayList<NewsCategoryBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsCategoryBean>> result) {
                initTabLayout();
            }
        });
        // Maps the news load state onto the load-more footer and the page-level LoadSir overlay,
        // then redraws the list.
        viewModel.newsLiveData.observe(this, new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> result) {
                if (result.state == 1) {
                    // A page count that is not a multiple of viewModel.num means the last page
                    // came back short, so no more pages are requested. For example, with num 10,
                    // 23 items give remainder 3 and end loading, while 20 items give 0 and allow
                    // another page.
                    int check = result.data.size() % viewModel.num;
                    if (check != 0) {
                        homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        homeNewsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (result.state == 5) {
                    // 说明没有数据
                    homeNewsAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (result.state == 3 && result.data.size() > 0) {
                    // A failure shows the load-more retry footer only when items are already
                    // listed; with an empty list, the empty overlay below covers it instead.
                    homeNewsAdapter.getLoadMoreModule().loadMoreFail();
                }
                // Any listed items show the list. An empty list shows the loading overlay in state
                // 0 and the empty overlay in every other state.
                if (result.data.size() > 0)
                    mLoadService.showSuccess();
                else {
                    if (result.state == 0) {
                        // 加载中，显示加载动画
                        mLoadService.showCallback(DefaultLoadingCallback.class);
                    } else {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                }
                homeNewsAdapter.notifyDataSetChanged();
            }
        });
        // Pull-to-refresh is enabled only while the header scroll view is at its very top. Further
        // down, a downward drag scrolls the content instead of starting a refresh.
        dataBinding.scrollView.setOnScrollListener(new HeaderScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldY) {
                if (scrollY == 0) {
                    dataBinding.swipeRefresh.setEnabled(true);
                } else {
                    dataBinding.swipeRefresh.setEnabled(false);
                }
            }
        });
        // Posted so the heights are read after layout. The news list is sized to the scroll view's
        // height minus both tab rows, so it fills exactly the area below the pinned tabs; for
        // example, 1800 - 120 - 100 = 1580 px.
        dataBinding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollViewHeight = dataBinding.scrollView.getHeight();
                int tabNewsViewHeight = dataBinding.tabNews.getHeight();
                int tabNewsFirstViewHeight = dataBinding.tabNewsFirst.getHeight();
                ViewGroup.LayoutParams layoutParams = dataBinding.recyclerNews.getLayoutParams();
                layoutParams.height = scrollViewHeight - tabNewsViewHeight - tabNewsFirstViewHeight;
            }
        });
    }

    @Override
    public void onResume() {
        LogUtil.i("zttFragemnt", "home onResume");
        super.onResume();
        // Pushes the search box below the status bar and switches the status bar to dark icons.
        // Then, on later visits only, news is fetched if it is still in state 0 with nothing
        // loaded.
        ImmersionBar.with(this).
                //解决状态栏冲突
                        titleBarMarginTop(R.id.edt_simple_search).
                //改变状态栏字体颜色为黑色
                        statusBarDarkFont(true).
                        init();
        //刷新数据
        if (isFirstEnter) {
            //第一次进入，不刷新比较好

        } else if (viewModel.newsLiveData.getResource().state == 0 && viewModel.newsLiveData.getList().size() == 0) {
            //还没有新闻数据时，在这里获取网络数据
            viewModel.getNewsData(this);
        }
    }

    @Override
    public void onPause() {
        LogUtil.i("zttFragemnt", "home onPause");
        super.onPause();
        // Stops any running refresh spinner when leaving, so it is not left spinning when the
        // screen returns before a result arrives.
        if (dataBinding.swipeRefresh != null) {
            if (dataBinding.swipeRefresh.isRefreshing()) {
                dataBinding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * 首页界面的重试
     */
    @Override
    public void retry() {
        // Shows the loading overlay first, so the retry has visible feedback until the news
        // observer replaces it.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getNewsData(this);
    }

    @Override
    public void onMyClick(int id, View v) {
        // Dispatches the header's "more" links and the search box to their list and search
        // screens; other ids are ignored.
        if (id == R.id.group_meeting_more) {
            //会议的更多
            startActivity(new Intent(getActivity(), GoodMeetingListActivity.class));
        } else if (id == R.id.group_speaker_more) {
            //演讲的更多
            startActivity(new Intent(getActivity(), GoodSpeakerListActivity.class));
        } else if (id == R.id.group_class_more) {
            //课程的更多
            startActivity(new Intent(getActivity(), GoodClassListActivity.class));
        } else if (id == R.id.edt_simple_search) {
            startActivity(new Intent(getActivity(), HotSearchActivity.class));
        }
    }

    /**
     * Builds two option sets with 11dp rounded corners on all four corners: options for course
     * rows and options2 for meeting rows.
     */
    private void initOption() {
        {
            // 圆角的数据
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11.0f));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            // 使用glide加载图片
            options = new RequestOptions()
                    .placeholder(R.drawable.ic_place_holder); //正在加在时候显示的图片
            options = options.transform(roundedCornersTransform);
            options.placeholder(R.color.bg_holder);
        }
        {
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(), ResUtil.dp2px(11.0f));
            roundedCornersTransform.setNeedCorner(true, true, true, true);
            // 使用glide加载图片
            options2 = new RequestOptions()
                    .placeholder(R.drawable.ic_place_holder); //正在加在时候显示的图片
            options2 = options2.transform(roundedCornersTransform);
            options2.placeholder(R.color.bg_holder);
        }
    }

    private void initSwipeRefresh() {
        // A pull re-requests the home data; the homeLiveData observer then stops the spinner and
        // cascades into the news reload.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getHomeData();
            }
        });
    }

    private void initSpeakerList() {
        dots.add(dataBinding.dotSpeaker1);
        dots.add(dataBinding.dotSpeaker2);
        dots.add(dataBinding.dotSpeaker3);
        // Built over the list returned by speakerLiveData.getList(), which the speaker observer
        // relies on when it only calls notifyDataSetChanged.
        homeSpeakerAdapter = new HomeSpeakerAdapter(viewModel.speakerLiveData.getList());
        // The three speaker slots on each page are matched, in order, to indices 0, 1 and 2 of
        // that page's getGoodSpeakerBeans list.
        homeSpeakerAdapter.addChildClickViewIds(R.id.group_list_speaker1, R.id.group_list_speaker2, R.id.group_list_speaker3);
        homeSpeakerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A page with fewer than three speakers makes get(1) or get(2) throw; the catch
                // ends that click without opening anything.
                try {
                    Speaker3Bean bean = (Speaker3Bean) adapter.getData().get(position);
                    int id = view.getId();
                    if (id == R.id.group_list_speaker1) {
                        GoodSpeakerBean goodSpeakerBean = bean.getGoodSpeakerBeans().get(0);
                        Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                        intent.putExtra("speakerId", goodSpeakerBean.getId());
                        startActivity(intent);
                    } else if (id == R.id.group_list_speaker2) {
                        GoodSpeakerBean goodSpeakerBean = bean.getGoodSpeakerBeans().get(1);
                        Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                        intent.putExtra("speakerId", goodSpeakerBean.getId());
                        startActivity(intent);
                    } else if (id == R.id.group_list_speaker3) {
                        GoodSpeakerBean goodSpeakerBean = bean.getGoodSpeakerBeans().get(2);
                        Intent intent = new Intent(getActivity(), GoodSpeakerInfoActivity.class);
                        intent.putExtra("speakerId", goodSpeakerBean.getId());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        // The carousel pages through Speaker3Bean groups, one per page.
        dataBinding.viewpager.setAdapter(homeSpeakerAdapter);
        dataBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected dot is widened to home_dot_select_width with the selected
                // background; the others are narrowed to the normal width and background. A page
                // index of 3 or more matches no dot, so all three appear unselected.
                for (int i = 0; i < dots.size(); i++) {
                    if (i == position) {
                        ViewGroup.LayoutParams layoutParams = dots.get(i).getLayoutParams();
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.home_dot_select_width);
                        dots.get(i).setLayoutParams(layoutParams);
                        dots.get(i).setBackgroundResource(R.drawable.bg_main_home_dot_select);
                    } else {
                        ViewGroup.LayoutParams layoutParams = dots.get(i).getLayoutParams();
                        layoutParams.width = ResUtil.getDimensionPixelSize(R.dimen.home_dot_normal_width);
                        dots.get(i).setLayoutParams(layoutParams);
                        dots.get(i).setBackgroundResource(R.drawable.bg_main_home_dot_normal);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the first-level tabs from the category list. Because removeAllTabs clears the
     * selection, the first tab added is selected automatically and fires onTabSelected, which
     * drives the second-level rows.
     */
    private void initFirstTabLayout() {
        // 移除旧的所有的tab
        dataBinding.tabNewsFirst.removeAllTabs();
        for (int i = 0; i < viewModel.newsCategoryArrayListLiveData.getList().size(); i++) {
            //创建新的tab
            dataBinding.tabNewsFirst.addTab(dataBinding.tabNewsFirst.newTab().setCustomView(getFirstTabView(i)));
        }

        // 根据内容更新高度
        dataBinding.tabNews.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the tab rebuild has been laid out. Whichever of this and the matching
                // post in initTabLayout runs second finds both heights non-zero and sets the
                // pinned top offset to their sum, such as 120 + 100 = 220 px.
                tabNewsHeight = dataBinding.tabNews.getHeight();
                // 更新滚动区域

                if (tabNewsFirstHeight != 0) {
                    dataBinding.scrollView.setTopOffset(tabNewsHeight + tabNewsFirstHeight);
                }
            }
        });
    }

    /**
     * 给Tab设置自定义view
     *
     * @return view
     */
    public View getFirstTabView(int position) {
        // Inflated with no parent; TabLayout supplies the layout params when the view becomes the
        // tab's custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_home_news, null);
        //tab的标题
        TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_tab_name);

        if (null != tv_tab_name) {
            // position must be a valid index into the first-level list; only the loop in
            // initFirstTabLayout calls this, with indices from that same list.
            tv_tab_name.setText(viewModel.newsCategoryArrayListLiveData.getList().get(position).getCname());
        }
        return view;
    }

    /**
     * Same rebuild as initFirstTabLayout, for the second-level tabs. The first tab added is
     * selected, which reaches tabSelect and loads that category.
     */
    private void initTabLayout() {
        // 移除旧的所有的tab
        dataBinding.tabNews.removeAllTabs();
        for (int i = 0; i < viewModel.newsCategorySecondLiveData.getList().size(); i++) {
            //创建新的tab
            dataBinding.tabNews.addTab(dataBinding.tabNews.newTab().setCustomView(getTabView(i)));
        }

        // 根据内容更新高度
        dataBinding.tabNews.post(new Runnable() {
            @Override
            public void run() {
                // Measures tabNewsFirst and stores it; the offset is applied only once
                // tabNewsHeight is known too.
                tabNewsFirstHeight = dataBinding.tabNewsFirst.getHeight();
                // 更新滚动区域
                if (tabNewsHeight != 0) {
                    dataBinding.scrollView.setTopOffset(tabNewsHeight + tabNewsFirstHeight);
                }
            }
        });
    }

    /**
     * 给Tab设置自定义view
     *
     * @return view
     */
    public View getTabView(int position) {
        // Uses the second-level tab layout; otherwise it matches getFirstTabView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_second_home_news, null);
        //tab的标题
        TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_tab_name);

        if (null != tv_tab_name) {
            tv_tab_name.setText(viewModel.newsCategorySecondLiveData.getList().get(position).getCname());
        }
        return view;
    }

    /**
     * 切换二级tab：加载对应分类的数据并恢复之前的滚动位置
     */
    private void tabSelect(int position) {
        {
            // 点击最新的tab，发起最新的网络请求
            NewsCategoryBean newsCategoryBean = viewModel.newsCategorySecondLiveData.getList().get(position);
            // Switches the news list to this category id; changeData receives the fragment as
            // well.
            viewModel.changeData(this, newsCategoryBean.getCid());
        }
        {
            int cid = viewModel.newsCategorySecondLiveData.getList().get(position).getCid();
            // Restores the saved first-visible item and its pixel offset for this category. A
            // category never left before has no entry, so it defaults to position 0, offset 0,
            // which is the top.
            int position1 = viewModel.newsScrollPositionList.get(cid) == null ? 0 : viewModel.newsScrollPositionList.get(cid);
            int offset = viewModel.newsScrollOffsetList.get(cid) == null ? 0 : viewModel.newsScrollOffsetList.get(cid);
            LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.recyclerNews.getLayoutManager();
            if (layoutManager != null)
                layoutManager.scrollToPositionWithOffset(position1, offset);
        }
        LogUtil.i("ztt", "onTabSelected: " + position);
    }

    private void initTabListener() {
        dataBinding.tabNewsFirst.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab is created with a custom view, so getCustomView is non-null here; the
                // title is drawn with fake bold while selected.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(true);
                }
                int position = tab.getPosition();
                //同步切换二级tab
                NewsCategoryFirstBean newsCategoryFirstBean = viewModel.newsCategoryArrayListLiveData.getList().get(position);
                // Hands the chosen category's children to the second-level live data; its observer
                // rebuilds tabNews from them.
                viewModel.newsCategorySecondLiveData.setList(newsCategoryFirstBean.getChild());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Drops the fake bold when the tab loses selection.
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout calls onTabUnselected for the old tab before onTabSelected for the new one.
        // The outgoing category's scroll position is therefore saved before tabSelect swaps in the
        // new data.
        dataBinding.tabNews.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(true);
                }
                int position = tab.getPosition();
                // Loads the selected category and restores its saved scroll position.
                tabSelect(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(false);
                }
                // 切走的记录位置
                int position = tab.getPosition();
                // Saves the adapter position of the first child laid out and its top in pixels,
                // which is negative when partly scrolled off. For example, item 7 with top -40 is
                // stored as (7, -40); restoring then places item 7 40 px above the list top. An
                // empty list stores (0, 0).
                LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.recyclerNews.getLayoutManager();
                int offset = 0;
                int positionInList = 0;
                View v = layoutManager.getChildAt(0);
                if (v != null) {
                    offset = v.getTop();
                    positionInList = layoutManager.getPosition(v);
                }
                //通过position获取所在的cid
                int cid = viewModel.newsCategorySecondLiveData.getList().get(position).getCid();
                viewModel.newsScrollPositionList.put(cid, positionInList);
                viewModel.newsScrollOffsetList.put(cid, offset);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initNewsRecyclerView() {
        // Attaches the LoadSir loading and empty overlays to the news list; the news observer and
        // retry switch between them.
        setLoadSir(dataBinding.recyclerNews);
        // Lets HeaderScrollView query getScrollableView for the inner list, so it can hand
        // scrolling between header and list.
        dataBinding.scrollView.setCurrentScrollableContainer(this);

        homeNewsAdapter = new HomeNewsAdapter(viewModel.newsLiveData.getList());
        dataBinding.recyclerNews.setAdapter(homeNewsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerNews.setLayoutManager(layoutManager);
        homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the article with request code 2017 and the clicked position.
                // onActivityResult uses both to write the returned article back into the list.
                NewsBean item = (NewsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("aid", item.getAid());
                intent.putExtra("position", position);
                startActivityForResult(intent, 2017);
            }
        });
        homeNewsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; the news observer then marks the footer as complete,
                // ended or failed.
                viewModel.loadMoreNewsData(HomeFragment.this);
            }
        });

        homeNewsAdapter.addChildClickViewIds(R.id.img_item_thumbs, R.id.tv_item_thumbs, R.id.img_item_share);
        homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                NewsBean newsBean = (NewsBean) adapter.getData().get(position);
                if (id == R.id.img_item_thumbs || id == R.id.tv_item_thumbs) {
                    //点赞
                    if (newsBean.getIs_zan() == 0) {
                        newsBean.setIs_zan(1);
                        newsBean.setZan(newsBean.getZan() + 1);
                    } else {
                        newsBean.setIs_zan(0);
                        newsBean.setZan(Math.max(newsBean.getZan() - 1, 0));
                    }
                    adapter.notifyItemChanged(position);
                    viewModel.clickZan(newsBean.getAid());
                } else if (id == R.id.img_item_share) {
                    ShareUtil.showShareDialog(getActivity(), newsBean);
                }
            }
        });
    }

    /**
     * Scrolls both levels back to the top: the outer header scroll view and the inner news list.
     */
    public void scrollTop() {
        dataBinding.scrollView.scrollTop();
        LinearLayoutManager layoutManager = (LinearLayoutManager) dataBinding.recyclerNews.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Plain factory; all setup happens in init once the binding and view model exist.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View getScrollableView() {
        // The inner list HeaderScrollView scrolls once the header has been scrolled away.
        return dataBinding.recyclerNews;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2017) {
                // Replaces the article only if it is non-null, its position is still in range, and
                // the item there still has the same aid. If the list changed while the detail
                // screen was open, for example item 3 was aid 55 and is now aid 80, the result is
                // dropped.
                NewsBean newsBean = data.getParcelableExtra("news");
                int position = data.getIntExtra("position", 0);
                if (newsBean != null && viewModel.newsLiveData.getList().size() > position) {
                    if (viewModel.newsLiveData.getList().get(position).getAid() == newsBean.getAid()) {
                        viewModel.newsLiveData.setList(position, newsBean);
                    }
                }
            }
        }
    }
}
