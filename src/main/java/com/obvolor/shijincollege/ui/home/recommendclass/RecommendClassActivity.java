/*
 * Shows a recommendations screen with up to five courses and five meetings, rebuilt from a
 * HomeBean each time the view model publishes one. init wires the header binding, image options,
 * pull-to-refresh and the recycler, then asks RecommendClassViewModel for data. The observer turns
 * a null result into the error state; otherwise it clears both containers in the header and
 * inflates one card per item. The header binding is the recycler's only content here, so the whole
 * page scrolls as the adapter's header, and tapping a card opens a detail activity keyed by class
 * or meeting id.
 */
package com.obvolor.shijincollege.ui.home.recommendclass;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityRecommendClassBinding;
import com.obvolor.shijincollege.databinding.LayoutDiscoverLiveBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassListActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinglist.GoodMeetingListActivity;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.ArrayList;

public class RecommendClassActivity extends BaseActivity<ActivityRecommendClassBinding, RecommendClassViewModel> {
    public LayoutDiscoverLiveBinding layoutDiscoverLiveBinding;
    public TrendsAdapter trendsAdapter;
    /**
     * Upper limits on cards per section; the observer shows min(limit, list size), so 8 courses
     * give 5 cards and 3 courses give 3.
     */
    public int maxClass = 5;
    public int maxMeeting = 5;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_class;
    }

    /**
     * Built once in initOption and reused for every card's Glide load; they must exist before the
     * first HomeBean arrives.
     */
    private RequestOptions classOptions;
    private RequestOptions meetingOptions;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // Loading and error states cover the recycler, which holds the whole page as its header.
        setLoadSir(dataBinding.recycler);
        // initDataBind must run before initRecyclerView, which adds layoutDiscoverLiveBinding's
        // root as the adapter header.
        initDataBind();
        initOption();
        initSwipeRefresh();
        initRecyclerView();
        // Fetched last, after every view the observer touches has been set up.
        viewModel.getHomeData();
    }

    @Override
    public void initObserver() {
        viewModel.homeLiveData.observe(this, new Observer<HomeBean>() {
            @Override
            public void onChanged(HomeBean homeBean) {
                // The refresh spinner is stopped on both the success path and the null path, since
                // pull-to-refresh and retry both land here.
                dataBinding.swipeRefresh.setRefreshing(false);
                if (homeBean == null) {
                    mLoadService.showCallback(ErrorCallback.class);
                    return;
                } else {
                    mLoadService.showSuccess();
                }
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Both containers are emptied first so that a refresh replaces the cards rather
                // than adding a second set.
                layoutDiscoverLiveBinding.groupClassContent.removeAllViews();
                layoutDiscoverLiveBinding.groupMeetingContent.removeAllViews();

                if (homeBean.getHaoke() != null && homeBean.getHaoke().size() > 0) {
                    int max = Math.min(maxClass, homeBean.getHaoke().size());
                    for (int j = 0; j < max; j++) {
                        GoodClassBean goodClassBean = homeBean.getHaoke().get(j);

                        // Inflated without a parent, so the item root's layout params from XML are
                        // not kept; the margin params built below supply them instead.
                        View view = inflater.inflate(R.layout.item_good_class, null);
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        // Background resource 0 clears the root's background.
                        relativeLayout.setBackgroundResource(0);
                        // The listener captures this iteration's goodClassBean, so each card opens
                        // its own class id.
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RecommendClassActivity.this, GoodClassInfoActivity.class);
                                intent.putExtra("classId", goodClassBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView img_list = relativeLayout.findViewById(R.id.img_list);
                        LinearLayout group_good_class_type = relativeLayout.findViewById(R.id.group_good_class_type);
                        LiveIconView img_good_class_type = relativeLayout.findViewById(R.id.img_good_class_type);
                        TextView tv_good_class_type = relativeLayout.findViewById(R.id.tv_good_class_type);
                        TextView tv_good_class_title1 = relativeLayout.findViewById(R.id.tv_good_class_title1);
                        TextView tv_good_class_user1 = relativeLayout.findViewById(R.id.tv_good_class_user1);
                        TextView tv_good_class_date1 = relativeLayout.findViewById(R.id.tv_good_class_date1);
                        LinearLayout group_video_time = relativeLayout.findViewById(R.id.group_video_time);
                        TextView tv_video_time = relativeLayout.findViewById(R.id.tv_video_time);

                        Glide
                                .with(RecommendClassActivity.this)
                                .load(goodClassBean.getImg())
                                .apply(classOptions)
                                .into(img_list);

                        // 1-直播中，2-上课了
                        if (goodClassBean.getStatus() == 1) {
                            // Status 1 shows a blue live badge. Status 2 shows a grey replay badge
                            // only when is_record is 1. Any other status, or status 2 without
                            // recording, hides the badge. The duration group stays hidden in every
                            // branch, so the text written to tv_video_time is not visible.
                            group_good_class_type.setVisibility(View.VISIBLE);
                            group_good_class_type.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            img_good_class_type.setLive();
                            tv_good_class_type.setText(R.string.home_live);
                            group_video_time.setVisibility(View.GONE);
                        } else if (goodClassBean.getStatus() == 2) {
                            // 是否回播 1: 回播 0：不回播
                            if (goodClassBean.getIs_record() == 1) {
                                group_good_class_type.setVisibility(View.VISIBLE);
                                group_good_class_type.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                                img_good_class_type.setBackLook();
                                tv_good_class_type.setText(R.string.home_back_look);
                                group_video_time.setVisibility(View.GONE);
                                tv_video_time.setText("00:50");
                            } else {
                                group_good_class_type.setVisibility(View.GONE);
                                group_video_time.setVisibility(View.GONE);
                            }
                        } else {
                            group_good_class_type.setVisibility(View.GONE);
                            group_video_time.setVisibility(View.GONE);
                        }

                        tv_good_class_title1.setText(goodClassBean.getTitle());
                        tv_good_class_user1.setText(goodClassBean.getTeacher_info());
                        // course_time is in seconds; multiplying by 1000L does the arithmetic in
                        // long, because an int seconds value above 2,147,483 would overflow once
                        // multiplied by 1000.
                        tv_good_class_date1.setText(TimeUtil.longToString(goodClassBean.getCourse_time() * 1000L, "yyyy-MM-dd HH:mm"));

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The same home_class_margin dimension is applied on all four sides.
                        layoutParams.setMargins(ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin));
                        // Inserting at index j right after removeAllViews simply appends the cards
                        // in list order.
                        layoutDiscoverLiveBinding.groupClassContent.addView(relativeLayout, j, layoutParams);
                    }
                }
                if (homeBean.getMeeting() != null && homeBean.getMeeting().size() > 0) {
                    int max = Math.min(maxMeeting, homeBean.getMeeting().size());
                    for (int j = 0; j < max; j++) {
                        GoodMeetingBean goodMeetingBean = homeBean.getMeeting().get(j);

                        View view = inflater.inflate(R.layout.item_good_meeting, null);
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RecommendClassActivity.this, GoodMeetingInfoActivity.class);
                                intent.putExtra("meetingId", goodMeetingBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView img_list = relativeLayout.findViewById(R.id.img_list);
                        LinearLayout group_good_class_type = relativeLayout.findViewById(R.id.group_good_class_type);
                        LiveIconView img_good_class_type = relativeLayout.findViewById(R.id.img_good_class_type);
                        TextView tv_good_class_type = relativeLayout.findViewById(R.id.tv_good_class_type);
                        TextView tv_list_meeting_name = relativeLayout.findViewById(R.id.tv_list_meeting_name);
                        TextView tv_list_meeting_content = relativeLayout.findViewById(R.id.tv_list_meeting_content);
                        TextView tv_meeting_date1 = relativeLayout.findViewById(R.id.tv_meeting_date1);
                        Button btn_list_ok = relativeLayout.findViewById(R.id.btn_list_ok);
                        LinearLayout group_video_time = relativeLayout.findViewById(R.id.group_video_time);
                        TextView tv_video_time = relativeLayout.findViewById(R.id.tv_video_time);

                        Glide
                                .with(RecommendClassActivity.this)
                                .load(goodMeetingBean.getImg())
                                .apply(meetingOptions)
                                .into(img_list);
                        // The banner spans the real screen width minus the space_15 padding on
                        // each side, at a 1380:576 aspect ratio; for example, a 1080 px screen
                        // with a 45 px space gives width 990 and height 990 * 576 / 1380 = 413
                        // after integer division.
                        int widthPixels = GlobalUtil.getRealWindowSize().x;
                        int width = widthPixels - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) * 2;
                        int height = width * 576 / 1380;
                        // The inflated params object is changed in place before the card is
                        // attached, so the first layout uses the new size without a
                        // setLayoutParams call.
                        RelativeLayout.LayoutParams imgListLayoutParams = (RelativeLayout.LayoutParams) img_list.getLayoutParams();
                        imgListLayoutParams.width = width;
                        imgListLayoutParams.height = height;

                        // 1-直播中，2-上课了
                        if (goodMeetingBean.getStatus() == 1) {
                            // The badge rules match the course cards, and the button is styled per
                            // state here: blue for live, and hollow grey with colour-state-list
                            // text for replay.
                            group_good_class_type.setVisibility(View.VISIBLE);
                            group_good_class_type.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            img_good_class_type.setLive();
                            tv_good_class_type.setText(R.string.home_live);
                            btn_list_ok.setVisibility(View.VISIBLE);
                            btn_list_ok.setText(R.string.home_live_meeting);
                            btn_list_ok.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                            btn_list_ok.setBackgroundResource(R.drawable.btn_pic_common_blue);
                            group_video_time.setVisibility(View.GONE);
                        } else if (goodMeetingBean.getStatus() == 2) {
                            // 是否回播 1: 回播 0：不回播
                            if (goodMeetingBean.getIs_record() == 1) {
                                group_good_class_type.setVisibility(View.VISIBLE);
                                group_good_class_type.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                                img_good_class_type.setBackLook();
                                tv_good_class_type.setText(R.string.home_back_look);
                                btn_list_ok.setVisibility(View.VISIBLE);
                                btn_list_ok.setText(R.string.home_back_look);
                                ColorStateList colorStateList = ResUtil.getColorStateList(R.color.btn_text_color);
                                // Applied only when the colour-state-list lookup returns
                                // something; otherwise the button keeps its current text colour.
                                if (colorStateList != null) {
                                    btn_list_ok.setTextColor(colorStateList);
                                }
                                btn_list_ok.setBackgroundResource(R.drawable.btn_hollow_grey_pic);
                                group_video_time.setVisibility(View.GONE);
                                tv_video_time.setText("00:50");
                            } else {
                                group_good_class_type.setVisibility(View.GONE);
                                btn_list_ok.setVisibility(View.GONE);
                                group_video_time.setVisibility(View.GONE);
                            }
                        } else {
                            group_good_class_type.setVisibility(View.GONE);
                            btn_list_ok.setVisibility(View.GONE);
                            group_video_time.setVisibility(View.GONE);
                        }
                        // Runs after every branch above, so the button always ends up hidden
                        // whatever the status.
                        btn_list_ok.setVisibility(View.GONE);

                        tv_list_meeting_name.setText(goodMeetingBean.getTitle());
                        // The sponsor is inserted into the home_sponsor format string.
                        tv_list_meeting_content.setText(String.format(ResUtil.getString(R.string.home_sponsor), goodMeetingBean.getSponsor()));
                        tv_meeting_date1.setText(TimeUtil.longToString(goodMeetingBean.getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm"));

                        // No params are passed and the view was inflated without a parent, so the
                        // container's default layout params apply and meeting cards get no extra
                        // margin.
                        layoutDiscoverLiveBinding.groupMeetingContent.addView(relativeLayout, j);
                    }
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading state before refetching; the observer later switches to success or
        // error.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getHomeData();
    }

    @Override
    public void onMyClick(int id, View v) {
        // Both bindings register this activity as their click listener, so clicks from the
        // activity layout and from the header layout both arrive here.
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_meeting_more) {
            startActivity(new Intent(this, GoodMeetingListActivity.class));
        } else if (id == R.id.group_class_more) {
            startActivity(new Intent(this, GoodClassListActivity.class));
        }
    }

    private void initDataBind() {
        // Inflated on its own rather than into the activity layout; it reaches the screen only as
        // the adapter header.
        layoutDiscoverLiveBinding = LayoutDiscoverLiveBinding.inflate(getLayoutInflater());
        layoutDiscoverLiveBinding.setOnClickListener(this);
    }

    private void initOption() {
        // Uses an 11 dp corner radius on all four corners, and each option set gets its own
        // transform instance.
        RoundedCornersTransform transform = new RoundedCornersTransform(RecommendClassActivity.this, ResUtil.dp2px(11));
        transform.setNeedCorner(true, true, true, true);
        classOptions = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(transform);
        // A RequestOptions created with new does not auto-clone, so this call changes the same
        // instance, and the bg_holder colour replaces ic_place_holder as the placeholder.
        classOptions.placeholder(R.color.bg_holder);

        RoundedCornersTransform transform1 = new RoundedCornersTransform(RecommendClassActivity.this, ResUtil.dp2px(11));
        transform1.setNeedCorner(true, true, true, true);
        meetingOptions = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(transform1);
        meetingOptions.placeholder(R.color.bg_holder);
    }

    private void initSwipeRefresh() {
        // Pull-to-refresh reruns the same request, and the observer stops the spinner.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getHomeData();
            }
        });
    }

    private void initRecyclerView() {
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; in this class only its header is filled.
        ArrayList<TrendsBean> datas = new ArrayList<>();
        trendsAdapter = new TrendsAdapter(datas);
        dataBinding.recycler.setAdapter(trendsAdapter);
        trendsAdapter.addHeaderView(layoutDiscoverLiveBinding.getRoot());
    }
}
