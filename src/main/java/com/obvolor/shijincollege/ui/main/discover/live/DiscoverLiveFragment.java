/*
 * Builds the live tab of a discover screen: a RecyclerView whose adapter starts empty and carries
 * one header view holding a class section and a meeting section. init wires the header binding,
 * image options, pull-to-refresh and the list, then asks the view model for cached data followed
 * by fresh data. Each HomeBean the view model emits clears and rebuilds both sections, capped at
 * maxClass and maxMeeting rows, and tapping a row or a "more" entry opens a detail or list screen.
 * isTop and isTop2 store whether the list sits at its start in the isTop field, which
 * setRefreshEnable reads, along with the load state, to decide whether pull-to-refresh may run.
 */
package com.obvolor.shijincollege.ui.main.discover.live;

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

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kingja.loadsir.callback.SuccessCallback;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentDiscoverLiveBinding;
import com.obvolor.shijincollege.databinding.LayoutDiscoverLiveBinding;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.circle.TrendsAdapter;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodclasslist.GoodClassListActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinglist.GoodMeetingListActivity;
import com.obvolor.shijincollege.widget.LiveIconView;

import java.util.ArrayList;

public class DiscoverLiveFragment extends BaseFragment<FragmentDiscoverLiveBinding,
        DiscoverLiveViewModel> {

    /**
     * Header content inflated by initDataBind and attached to the adapter in initRecyclerView; the
     * observer adds its rows to this binding's two containers.
     */
    public LayoutDiscoverLiveBinding layoutDiscoverLiveBinding;

    /**
     * Glide options for class images; options2 has the same rounded-corner setup and is used for
     * meeting images.
     */
    private RequestOptions options;
    private RequestOptions options2;
    public TrendsAdapter trendsAdapter;

    /**
     * Row caps for the header sections: with 8 classes in the response only the first 5 are shown,
     * with 3 all 3 are.
     */
    public int maxClass = 5;
    public int maxMeeting = 5;

    /**
     * Last result of isTop or isTop2; setRefreshEnable reads it, so it is only as current as the
     * last call to one of them.
     */
    public boolean isTop = true;//是否滑动到第一个


    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_live;
    }

    @Override
    public void init() {
        // initDataBind must run before initRecyclerView, which adds layoutDiscoverLiveBinding's
        // root as the adapter header.
        initDataBind();
        initOption();
        initSwipeRefresh();

        initRecyclerView();

        // The cached copy is posted first so the sections can fill before the network answer
        // arrives; getHomeData then replaces it.
        viewModel.readLastData();
        viewModel.getHomeData();
    }

    @Override
    public void initObserver() {
        viewModel.homeLiveData.observe(this, new Observer<HomeBean>() {
            @Override
            public void onChanged(HomeBean homeBean) {
                // The spinner is stopped before the null check, so a failed request (which posts
                // null) still ends a pull-to-refresh.
                dataBinding.swipeRefresh.setRefreshing(false);
                if (homeBean == null) return;
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Both containers are emptied on every emission; without this the cached emission
                // and the network emission would stack their rows.
                layoutDiscoverLiveBinding.groupClassContent.removeAllViews();
                layoutDiscoverLiveBinding.groupMeetingContent.removeAllViews();
                if (homeBean.getHaoke() != null && homeBean.getHaoke().size() > 0) {
                    // Loop bound is the smaller of the cap and the list size, so get(i) below
                    // stays in range.
                    int size = Math.min(maxClass,homeBean.getHaoke().size());
                    for (int i = 0; i < size; i++) {
                        final GoodClassBean goodClassBean = homeBean.getHaoke().get(i);
                        // Inflated with a null parent, so the row's XML layout params are not
                        // applied; the params built below supply width and margins instead.
                        RelativeLayout group = (RelativeLayout) inflater.inflate(R.layout.item_good_class, null);
                        // Resource id 0 removes whatever background the row layout declares.
                        group.setBackgroundResource(0);
                        group.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), GoodClassInfoActivity.class);
                                // The class id travels as the "classId" extra that the detail
                                // screen receives.
                                intent.putExtra("classId", goodClassBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView img_list = group.findViewById(R.id.img_list);
                        LinearLayout group_type =
                                group.findViewById(R.id.group_good_class_type);
                        LiveIconView img_good_class_type = group.findViewById(R.id.img_good_class_type);
                        TextView tv_good_class_type = group.findViewById(R.id.tv_good_class_type);
                        TextView tv_good_class_title = group.findViewById(R.id.tv_good_class_title1);
                        TextView tv_good_class_user = group.findViewById(R.id.tv_good_class_user1);
                        TextView tv_good_class_date = group.findViewById(R.id.tv_good_class_date1);

                        LinearLayout group_video_time = group.findViewById(R.id.group_video_time);
                        TextView tv_video_time = group.findViewById(R.id.tv_video_time);

                        Glide.with(getContext()).load(goodClassBean.getImg()).apply(options).into(img_list);

                        // Status 1 shows the blue live badge; status 2 with is_record 1 shows the
                        // grey playback badge; any other combination hides the badge. The duration
                        // group is hidden in every branch.
                        if (goodClassBean.getStatus() == 1) {
                            group_type.setVisibility(View.VISIBLE);
                            group_type.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            img_good_class_type.setLive();
                            tv_good_class_type.setText(R.string.home_live);

                            group_video_time.setVisibility(View.GONE);
                        } else if (goodClassBean.getStatus() == 2 && goodClassBean.getIs_record() == 1) {
                            group_type.setVisibility(View.VISIBLE);
                            group_type.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                            img_good_class_type.setBackLook();
                            tv_good_class_type.setText(R.string.home_back_look);

                            group_video_time.setVisibility(View.GONE);
                            tv_video_time.setText("00:50");
                        } else {
                            group_type.setVisibility(View.GONE);
                            group_video_time.setVisibility(View.GONE);
                        }

                        tv_good_class_title.setText(goodClassBean.getTitle());
                        tv_good_class_user.setText(goodClassBean.getTeacher_info());
                        // course_time is multiplied by 1000L because the formatter takes
                        // milliseconds, so a value of 1600000000 becomes 1600000000000; the L
                        // suffix makes the product a long.
                        tv_good_class_date.setText(TimeUtil.longToString(goodClassBean.getCourse_time() * 1000L, "yyyy-MM-dd HH:mm"));

                        // Full-width, content-height row with the same home_class_margin on all
                        // four sides.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin),
                                ResUtil.getDimensionPixelSize(R.dimen.home_class_margin), ResUtil.getDimensionPixelSize(R.dimen.home_class_margin));
                        // Index i keeps rows in response order.
                        layoutDiscoverLiveBinding.groupClassContent.addView(group, i, params);
                    }
                }

                if (homeBean.getMeeting() != null && homeBean.getMeeting().size() > 0) {
                    // Same capping as for classes, using maxMeeting.
                    int size = Math.min(maxMeeting,homeBean.getMeeting().size());
                    for (int i = 0; i < size; i++) {
                        final GoodMeetingBean goodMeetingBean = homeBean.getMeeting().get(i);
                        RelativeLayout ll_child = (RelativeLayout) inflater.inflate(R.layout.item_good_meeting, null);
                        ll_child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), GoodMeetingInfoActivity.class);
                                // The meeting id is passed as the "meetingId" extra.
                                intent.putExtra("meetingId", goodMeetingBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView img_list = ll_child.findViewById(R.id.img_list);
                        LinearLayout group_type =
                                ll_child.findViewById(R.id.group_good_class_type);
                        LiveIconView img_good_class_type = ll_child.findViewById(R.id.img_good_class_type);
                        TextView tv_good_class_type = ll_child.findViewById(R.id.tv_good_class_type);
                        TextView tv_meeting_name = ll_child.findViewById(R.id.tv_list_meeting_name);
                        TextView tv_meeting_sponsor = ll_child.findViewById(R.id.tv_list_meeting_content);
                        TextView tv_meeting_time = ll_child.findViewById(R.id.tv_meeting_date1);
                        Button btn_list_ok = ll_child.findViewById(R.id.btn_list_ok);

                        LinearLayout group_video_time = ll_child.findViewById(R.id.group_video_time);
                        TextView tv_video_time = ll_child.findViewById(R.id.tv_video_time);

                        Glide.with(getContext()).load(goodMeetingBean.getImg()).apply(options2).into(img_list);
                        // Image width is the real window width less a dimen_space_15 gap on each
                        // side.
                        int pw = GlobalUtil.getRealWindowSize().x - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) *
                                2;
                        // Height keeps a 1380:576 ratio; multiplying before dividing keeps integer
                        // precision. With a 1080 px window and a 45 px gap, pw is 990 and ph is
                        // 990 * 576 / 1380 = 413.
                        int ph = pw * 576 / 1380;
                        // The image's existing params object is edited in place, so no
                        // setLayoutParams call follows.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_list.getLayoutParams();
                        params.width = pw;
                        params.height = ph;

                        // Same status rules as the class rows, and the action button is styled to
                        // match: solid blue with white text for live, hollow grey with the
                        // btn_text_color state list for playback.
                        if (goodMeetingBean.getStatus() == 1) {
                            group_type.setVisibility(View.VISIBLE);
                            group_type.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            img_good_class_type.setLive();
                            tv_good_class_type.setText(R.string.home_live);

                            btn_list_ok.setVisibility(View.VISIBLE);
                            btn_list_ok.setText(R.string.home_live_meeting);
                            btn_list_ok.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                            btn_list_ok.setBackgroundResource(R.drawable.btn_pic_common_blue);

                            group_video_time.setVisibility(View.GONE);
                        } else if (goodMeetingBean.getStatus() == 2 && goodMeetingBean.getIs_record() == 1) {
                            group_type.setVisibility(View.VISIBLE);
                            group_type.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                            img_good_class_type.setBackLook();
                            tv_good_class_type.setText(R.string.home_back_look);

                            btn_list_ok.setVisibility(View.VISIBLE);
                            btn_list_ok.setText(R.string.home_back_look);
                            ColorStateList colorStateList = ResUtil.getColorStateList(R.color.btn_text_color);
                            // The state list is only applied when ResUtil returns one; otherwise
                            // the button keeps its current text color.
                            if (colorStateList != null)
                                btn_list_ok.setTextColor(colorStateList);
                            btn_list_ok.setBackgroundResource(R.drawable.btn_hollow_grey_pic);

                            group_video_time.setVisibility(View.GONE);
                            tv_video_time.setText("00:50");
                        } else {
                            group_type.setVisibility(View.GONE);
                            btn_list_ok.setVisibility(View.GONE);
                            group_video_time.setVisibility(View.GONE);
                        }

                        // This runs after every branch above, so the action button always ends up
                        // hidden, whatever styling it was given.
                        btn_list_ok.setVisibility(View.GONE);
                        tv_meeting_name.setText(goodMeetingBean.getTitle());
                        // The sponsor is inserted into the home_sponsor format string.
                        tv_meeting_sponsor.setText(String.format(ResUtil.getString(R.string.home_sponsor), goodMeetingBean.getSponsor()));
                        tv_meeting_time.setText(TimeUtil.longToString(goodMeetingBean.getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm"));

                        // Added without explicit params; the row keeps the defaults the container
                        // assigns.
                        layoutDiscoverLiveBinding.groupMeetingContent.addView(ll_child, i);
                    }
                }

            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        // Click handler for the two header "more" entries, each opening its full list screen.
        if (id == R.id.group_meeting_more) {
            Intent intent2 = new Intent(getActivity(), GoodMeetingListActivity.class);
            startActivity(intent2);
        } else if (id == R.id.group_class_more) {
            Intent intent2 = new Intent(getActivity(), GoodClassListActivity.class);
            startActivity(intent2);
        }
    }

    private void initDataBind() {
        // Inflated on its own rather than into the fragment layout, because the adapter owns it as
        // a header view.
        layoutDiscoverLiveBinding = LayoutDiscoverLiveBinding.inflate(getLayoutInflater());
        // The fragment is passed to the header binding as its click listener, and onMyClick
        // handles the ids it reports.
        layoutDiscoverLiveBinding.setOnClickListener(this);
    }

    private void initOption() {
        //带圆角图片
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(getContext(),
                ResUtil.dp2px(11));
        // All four corners are rounded.
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        options = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(roundedCornersTransform);
        // RequestOptions changes itself in place, so this color placeholder replaces the
        // ic_place_holder drawable set just above.
        options.placeholder(R.color.bg_holder);

        RoundedCornersTransform roundedCornersTransform2 = new RoundedCornersTransform(getContext(),
                ResUtil.dp2px(11));
        roundedCornersTransform2.setNeedCorner(true, true, true, true);
        options2 = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(roundedCornersTransform2);
        options2.placeholder(R.color.bg_holder);
    }

    private void initSwipeRefresh() {
        // Pulling down only re-requests network data; the observer turns the spinner off when the
        // result or the failure arrives.
        dataBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getHomeData();
            }
        });
    }

    private void initRecyclerView() {
        // A LinearLayoutManager is required, because isTop and isTop2 only check position when the
        // manager is this type.
        dataBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        trendsAdapter = new TrendsAdapter(new ArrayList<>());
        dataBinding.recycler.setAdapter(trendsAdapter);

        // The header carries the class and meeting sections; the list items themselves start as an
        // empty list.
        trendsAdapter.addHeaderView(layoutDiscoverLiveBinding.getRoot());
    }


    /**
     * Returns true and sets isTop when the list has no child yet, or when the first visible
     * position is 0 and that child's top equals its top margin, meaning it is not scrolled even
     * slightly. Any other state, including a different layout manager, gives false.
     */
    public boolean isTop() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstView = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            // If firstView is null or its params carry no margins, the exception is swallowed and
            // topMargin stays 0; the null check below then still returns true for an empty list.
            try {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) firstView.getLayoutParams();
                topMargin = marginLayoutParams.topMargin;
            } catch (Exception e) {
            }
            if (null == firstView || (firstItemPosition == 0 && firstView.getTop() == topMargin)) {
                isTop = true;
                return true;
            }
        }
        isTop = false;
        return false;
    }

    /**
     * Uses the same test as isTop and writes the field the same way, but returns the opposite
     * value: false at the top and true otherwise.
     */
    public boolean isTop2() {
        RecyclerView.LayoutManager layoutManager = dataBinding.recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            View firstView = dataBinding.recycler.getChildAt(0);
            int topMargin = 0;
            try {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) firstView.getLayoutParams();
                topMargin = marginLayoutParams.topMargin;
            } catch (Exception e) {
            }
            if (null == firstView || (firstItemPosition == 0 && firstView.getTop() == topMargin)) {
                isTop = true;
                return false;
            }
        }
        isTop = false;
        return true;
    }

    /**
     * Enables pull-to-refresh only when the caller asks for it, the load service shows no state
     * other than success, and the stored isTop is true.
     */
    public void setRefreshEnable(boolean enable) {
        // The binding can be null before the view exists, so the call is ignored then.
        if (dataBinding == null || dataBinding.swipeRefresh == null) return;
        // A non-success callback, such as a loading or error page, blocks refresh; a null callback
        // does not.
        if (mLoadService != null && mLoadService.getCurrentCallback() != null &&
                mLoadService.getCurrentCallback() != SuccessCallback.class) {
            enable = false;
        }
        if (!isTop) enable = false;
        LogUtil.i("setRefreshEnable", "" + enable);
        dataBinding.swipeRefresh.setEnabled(enable);
        // Disabling also stops a spinner already running, so it cannot keep spinning while refresh
        // is off.
        if (!enable) {
            dataBinding.swipeRefresh.setRefreshing(false);
        }
    }

    public static DiscoverLiveFragment newInstance() {
        return new DiscoverLiveFragment();
    }
}
