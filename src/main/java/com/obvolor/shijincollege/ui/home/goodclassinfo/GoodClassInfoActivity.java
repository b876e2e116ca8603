/*
 * Shows the detail page of one class: it loads a GoodClassBean through the view model and, each
 * time classLiveData emits, fills the header, the action buttons, the speaker section and up to
 * three recommended classes. init builds the two ViewPager pages and the Glide options that the
 * observer later fills and uses, so both must exist before the first emission. A scroll listener
 * fades in a second title bar past a threshold, and page scrolling resizes the pager by blending
 * the cached measured heights of its two pages. Clicks lead to joining a meeting, playing a
 * recording, speaker details, tab switching, favorite and share. While the activity is started, an
 * EventBus subscription shows a recall dialog for the matching chat, and a result with request
 * code 2014 forwards the class into a single or group chat.
 */
package com.obvolor.shijincollege.ui.home.goodclassinfo;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGoodClassInfoBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.RoundedCornersTransform;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.home.goodmeetingvideo.GoodMeetingVideoActivity;
import com.obvolor.shijincollege.ui.home.goodspeakerinfo.GoodSpeakerInfoActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.ShareUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.ExpandTextView;
import com.obvolor.shijincollege.widget.LiveIconView;
import com.obvolor.shijincollege.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the ViewPager page listener, so that swiping between the speaker page and the class
 * page resizes the pager and updates the tab styling.
 */
public class GoodClassInfoActivity extends BaseAppActivity<ActivityGoodClassInfoBinding, GoodClassInfoViewModel> implements ViewPager.OnPageChangeListener {
    /**
     * Rounded-corner placeholder options built in initOption and used for every recommended class
     * cover image.
     */
    private RequestOptions options;
    /**
     * Adapter over the fixed two-item views list; the observer calls notifyDataSetChanged on it
     * after adding speaker rows.
     */
    private ViewPagerAdapter vpAdapter;
    /**
     * Page 0 of the pager; in the multi-speaker case, one inflated speaker row per teacher is
     * appended to it.
     */
    private LinearLayout layoutUser;
    /**
     * Page 1 of the pager, holding the class title, date and expandable description in the
     * multi-speaker case.
     */
    private LinearLayout layoutClass;
    /**
     * Upper bound used when the scroll threshold scrollY is first computed; no shown code changes
     * it from 0.
     */
    private int scrollY2 = 0;
    /**
     * Scroll offset past which the second title bar appears; it is computed lazily on the first
     * scroll event where it is still 0.
     */
    private int scrollY = 0;
    /**
     * True while the first title style is shown; it ensures the status bar and titleView2 are
     * switched only when the threshold is crossed, not on every scroll event.
     */
    private boolean bShowTitle1 = true;
    /**
     * Cap on the number of recommended classes rendered; with 3 and a list of 5, only items 0 to 2
     * are inflated.
     */
    private int maxClass = 3;

    /**
     * Pages handed to ViewPagerAdapter, in order layoutUser then layoutClass, so index 0 matches
     * heights[0] and index 1 matches heights[1].
     */
    private List<View> views = new ArrayList<>();
    /**
     * Cached measured heights of the two pages; 0 means not yet measured, and getHeight fills the
     * slot on first use.
     */
    private int[] heights = new int[2];

    @Override
    public void init() {
        // Applies a dark status bar font at first, which suits the loading state; the observer
        // switches to a light font once data arrives.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView3).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.groupLoadsir);
        // The order matters: options, the scroll listener and the pager pages must exist before
        // classLiveData delivers data, because the observer reads options, layoutUser, layoutClass
        // and vpAdapter.
        initOption();
        initScrollView();
        initViewPagerView();

        // Stops any shared GSY video playback that is still running when this page opens.
        GSYVideoManager.instance().stop();
    }

    @Override
    public void initObserver() {
        // Runs on every emission of the class bean, so a later emission re-renders the page from
        // scratch except where noted.
        viewModel.classLiveData.observe(this, new Observer<GoodClassBean>() {
            @Override
            public void onChanged(GoodClassBean goodClassBean) {
                // A null bean is treated as a failed load: the LoadSir error page is shown and
                // nothing else is rendered.
                if (goodClassBean == null) {
                    mLoadService.showCallback(ErrorCallback.class);
                    return;
                }
                mLoadService.showSuccess();
                // After success the header sits over the cover image, so the status bar font
                // becomes light until the scroll listener switches it back.
                ImmersionBar.with(GoodClassInfoActivity.this).statusBarDarkFont(false).init();
                dataBinding.groupLoading.setVisibility(View.GONE);
                dataBinding.setClassBean(goodClassBean);
                // Favorite state maps any nonzero is_collect to selected; for example 1 or 2 both
                // select and 0 deselects.
                dataBinding.groupFavorite.setSelected(goodClassBean.getIs_collect() != 0);
                // Exactly one of three button states is chosen: status 1 shows only the
                // enter-meeting button; status 2 with is_record 1 shows an enabled video button
                // labeled good_meeting_video; every other combination shows a disabled, gray video
                // button labeled good_meeting_record.
                if (goodClassBean.getStatus() == 1) {
                    dataBinding.btnEnterMeeting.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setVisibility(View.INVISIBLE);
                } else if (goodClassBean.getStatus() == 2 && goodClassBean.getIs_record() == 1) {
                    dataBinding.btnEnterMeeting.setVisibility(View.INVISIBLE);
                    dataBinding.imgVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setEnabled(true);
                    dataBinding.tvVideo.setText(R.string.good_meeting_video);
                    dataBinding.tvVideo.setTextColor(ResUtil.getColor(R.color.txt_black));
                } else {
                    dataBinding.btnEnterMeeting.setVisibility(View.INVISIBLE);
                    dataBinding.imgVideo.setVisibility(View.GONE);
                    dataBinding.btnVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setEnabled(false);
                    dataBinding.tvVideo.setText(R.string.good_meeting_record);
                    dataBinding.tvVideo.setTextColor(ResUtil.getColor(R.color.txt_gray));
                }
                // With no teachers, both speaker layouts are hidden; with one, the inline
                // groupUser layout is used; with more than one, the tabbed pager layout groupUser2
                // is used.
                if (goodClassBean.getTeacher() == null || goodClassBean.getTeacher().size() <= 0) {
                    dataBinding.groupUser.setVisibility(View.GONE);
                    dataBinding.groupUser2.setVisibility(View.GONE);
                } else {
                    if (goodClassBean.getTeacher().size() > 1) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // line2 is made invisible rather than gone, so it still takes its space in
                        // the layout.
                        dataBinding.line2.setVisibility(View.INVISIBLE);
                        dataBinding.groupUser.setVisibility(View.GONE);
                        dataBinding.groupUser2.setVisibility(View.VISIBLE);

                        TextView tvMeetingName = layoutClass.findViewById(R.id.tv_meeting_name2);
                        TextView tvMeetingDate = layoutClass.findViewById(R.id.tv_meeting_date2);
                        ExpandTextView tvMeetingIntroduce = layoutClass.findViewById(R.id.tv_meeting_introduce2);

                        tvMeetingName.setText(goodClassBean.getTitle());
                        long courseTime = goodClassBean.getCourse_time();
                        // Values below 10000000000 are taken as seconds and converted to
                        // milliseconds; for example 1700000000 becomes 1700000000000, while a
                        // value already in milliseconds passes through unchanged.
                        if (courseTime < 10000000000L) {
                            courseTime *= 1000;
                        }
                        tvMeetingDate.setText(TimeUtil.longToString(courseTime, "yyyy-MM-dd HH:mm"));

                        tvMeetingIntroduce.setRealText(goodClassBean.getDesc());
                        // ExpandTextView can only expand after it has a text layout, so this
                        // listener waits for a layout pass where getLayout is non-null, then
                        // removes itself so that expandText runs once.
                        tvMeetingIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (tvMeetingIntroduce.getLayout() == null) {
                                    return;
                                }
                                tvMeetingIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                tvMeetingIntroduce.expandText();
                            }
                        });

                        // Builds one clickable row per teacher and appends it to layoutUser; the
                        // rows are added without first clearing layoutUser.
                        for (int i = 0; i < goodClassBean.getTeacher().size(); i++) {
                            GoodSpeakerBean speakerBean = goodClassBean.getTeacher().get(i);
                            // Inflated with a null parent, so the row gets default layout params
                            // from layoutUser when it is added.
                            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_class_info_speaker, null);

                            TextView tv_list_username = layout.findViewById(R.id.tv_list_username);
                            TextView tv_list_hospital = layout.findViewById(R.id.tv_list_hospital);
                            TextView tv_list_work = layout.findViewById(R.id.tv_list_work);
                            ImageView img_list_head = layout.findViewById(R.id.img_list_head);

                            tv_list_username.setText(speakerBean.getTruename());
                            tv_list_hospital.setText(speakerBean.getCompany());
                            tv_list_work.setText(speakerBean.getPosition());
                            Glide.with(GoodClassInfoActivity.this)
                                    .load(speakerBean.getHead_img())
                                    .apply(GlideUtil.getInstance().getRoundOptions())
                                    .into(img_list_head);

                            // Captured by the click listener so that it can look the teacher up
                            // again by position when tapped.
                            final int index = i;
                            layout.setClickable(true);
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the teacher from the live data at click time, not from
                                    // speakerBean; any exception, such as the value or index no
                                    // longer existing, is ignored and no page opens.
                                    try {
                                        int teacherId = viewModel.classLiveData.getValue().getTeacher().get(index).getTeacher_id();
                                        Intent intent = new Intent(GoodClassInfoActivity.this, GoodSpeakerInfoActivity.class);
                                        intent.putExtra("speakerId", teacherId);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            layoutUser.addView(layout);
                        }

                        // Sizes the pager to the speaker page now that its rows exist; getHeight
                        // caches the first nonzero measurement, so the rows must be added before
                        // this call.
                        ViewGroup.LayoutParams params = dataBinding.viewpager.getLayoutParams();
                        params.height = getHeight(0);
                        dataBinding.viewpager.setLayoutParams(params);

                        vpAdapter.notifyDataSetChanged();

                    } else {
                        // The single-teacher case binds the teacher directly into the inline
                        // layout and leaves the pager hidden.
                        dataBinding.groupUser.setVisibility(View.VISIBLE);
                        dataBinding.groupUser2.setVisibility(View.GONE);

                        dataBinding.setTeacherBean(goodClassBean.getTeacher().get(0));
                        dataBinding.tvUserIntroduce.setRealText(goodClassBean.getTeacher().get(0).getContent());
                        dataBinding.tvUserIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Unlike the multi-speaker case, this removes itself on the first
                                // layout callback without checking getLayout.
                                dataBinding.tvUserIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                dataBinding.tvUserIntroduce.expandText();
                            }
                        });
                        dataBinding.tvMeetingIntroduce.setRealText(goodClassBean.getDesc());
                        dataBinding.tvMeetingIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                dataBinding.tvMeetingIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                dataBinding.tvMeetingIntroduce.expandText();
                            }
                        });
                    }
                }

                // This section runs for every non-null bean, whatever the teacher count.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Clears earlier recommendation rows first, so that a repeated emission does not
                // duplicate them.
                dataBinding.groupClassContent.removeAllViews();
                if (goodClassBean.getTuijian() != null && goodClassBean.getTuijian().size() > 0) {
                    dataBinding.groupRecommend.setVisibility(View.VISIBLE);
                    // Renders min(maxClass, list size) items; for example a list of 2 renders 2
                    // and a list of 7 renders 3.
                    int itemCount = Math.min(maxClass, goodClassBean.getTuijian().size());
                    for (int i = 0; i < itemCount; i++) {
                        GoodClassBean tuijianBean = goodClassBean.getTuijian().get(i);
                        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_good_class, null);
                        // Each recommendation opens a new instance of this same activity with that
                        // class's id as "classId".
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GoodClassInfoActivity.this, GoodClassInfoActivity.class);
                                intent.putExtra("classId", tuijianBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView img_list = layout.findViewById(R.id.img_list);
                        RelativeLayout good_meeting_list_item = layout.findViewById(R.id.good_meeting_list_item);
                        LinearLayout group_good_class_type = layout.findViewById(R.id.group_good_class_type);
                        LiveIconView img_good_class_type = layout.findViewById(R.id.img_good_class_type);
                        TextView tv_good_class_type = layout.findViewById(R.id.tv_good_class_type);
                        TextView tv_good_class_title1 = layout.findViewById(R.id.tv_good_class_title1);
                        TextView tv_good_class_user1 = layout.findViewById(R.id.tv_good_class_user1);
                        TextView tv_good_class_date1 = layout.findViewById(R.id.tv_good_class_date1);
                        LinearLayout group_video_time = layout.findViewById(R.id.group_video_time);
                        TextView tv_video_time = layout.findViewById(R.id.tv_video_time);

                        // Resource 0 removes the item's background, so the row shows without it
                        // inside this page.
                        good_meeting_list_item.setBackgroundResource(0);

                        Glide.with(GoodClassInfoActivity.this)
                                .load(tuijianBean.getImg())
                                .apply(options)
                                .into(img_list);

                        // The badge follows the same status rules as the main buttons: status 1
                        // gets a blue badge with the home_live text; status 2 with is_record 1
                        // gets a grey badge with home_back_look; anything else hides the badge.
                        // The video-time group is hidden in all three cases.
                        if (tuijianBean.getStatus() == 1) {
                            group_good_class_type.setVisibility(View.VISIBLE);
                            group_good_class_type.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            img_good_class_type.setLive();
                            tv_good_class_type.setText(R.string.home_live);
                            group_video_time.setVisibility(View.GONE);
                        } else if (tuijianBean.getStatus() == 2 && tuijianBean.getIs_record() == 1) {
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
                        tv_good_class_title1.setText(tuijianBean.getTitle());
                        tv_good_class_user1.setText(tuijianBean.getTeacher_info());

                        // Course time is always treated as seconds here; the 1000L literal makes
                        // the multiplication happen in long arithmetic.
                        long start = tuijianBean.getCourse_time() * 1000L;

                        tv_good_class_date1.setText(TimeUtil.longToString(start, "yyyy-MM-dd HH:mm"));

                        // Each row fills the width and wraps its height, with dimen_space_10 on
                        // the sides and home_class_margin above and below.
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(
                                ResUtil.getDimensionPixelSize(R.dimen.dimen_space_10),
                                ResUtil.getDimensionPixelSize(R.dimen.home_class_margin),
                                ResUtil.getDimensionPixelSize(R.dimen.dimen_space_10),
                                ResUtil.getDimensionPixelSize(R.dimen.home_class_margin)
                        );

                        // Inserting at index i keeps the rows in list order, since
                        // groupClassContent was emptied above.
                        dataBinding.groupClassContent.addView(layout, i, params1);
                    }
                }
            }
        });

    }

    private void initOption() {
        // Rounds all four corners by 11 dp, converted to pixels, and shows ic_place_holder until
        // the cover image loads.
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(GoodClassInfoActivity.this, ResUtil.dp2px(11));
        cornersTransform.setNeedCorner(true, true, true, true);
        options = new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .transform(cornersTransform);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_class_info;
    }

    /**
     * Called from the LoadSir error page: it shows the loading callback again and asks the view
     * model to refetch, and the observer then renders the result.
     */
    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGoodClassInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so recall events are handled only while the
        // page is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getMessage()) {
            case RECALL_MESSAGE_DIALOG:
                // Unboxes the event payload to compare it with the view model's chat id; the
                // dialog is shown only when they are equal, and other messages are ignored.
                Integer chatId = (int) event.getData();
                if (chatId == viewModel.chatId) {
                    ChatUtil.showRecallMessageDialog(this);
                }
                break;
            default:
        }
    }

    private void initScrollView() {
        dataBinding.scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The threshold is computed while scrollY is 0, as the smaller of scrollY2 and
                // half of the scrollable range; for example content 2000 px tall in a 1200 px
                // viewport gives (2000-1200)/2 = 400, capped by scrollY2.
                if (scrollY == 0) {
                    scrollY = Math.min(scrollY2, (dataBinding.groupScrollContent.getHeight() - dataBinding.scrollView.getHeight()) / 2);
                }
                if (y > scrollY) {
                    // Crossing the threshold downward switches once to a dark status bar font and
                    // shows titleView2.
                    if (bShowTitle1) {
                        bShowTitle1 = false;
                        ImmersionBar.with(GoodClassInfoActivity.this).statusBarDarkFont(true).init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    // 滚动距离 小于 255
                    float value = (float) (Math.min(y - scrollY, 255) / 255f);
                    dataBinding.groupBack2.setAlpha((value - 0.7f) / 0.3f);
                    dataBinding.tvTitle.setAlpha((value - 0.7f) / 0.3f);
                    // The title bar background alpha uses the raw distance, capped at 255, so it
                    // fades over the full 255 px, earlier than the button and title.
                    dataBinding.titleView2.getBackground().setAlpha(Math.min(y - scrollY, 255));
                } else {
                    // Scrolling back above the threshold restores the light status bar font and
                    // hides titleView2, again only once per crossing.
                    if (!bShowTitle1) {
                        bShowTitle1 = true;
                        ImmersionBar.with(GoodClassInfoActivity.this).statusBarDarkFont(false).init();
                        dataBinding.titleView2.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPagerView() {
        // Both pages are inflated without a parent and kept in views; the adapter attaches and
        // detaches these same instances instead of creating new ones.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutUser = (LinearLayout) inflater.inflate(R.layout.layout_class_info_view_pager_user, null);
        layoutClass = (LinearLayout) inflater.inflate(R.layout.layout_class_info_view_pager_class, null);
        // 添加到数据
        views.add(layoutUser);
        views.add(layoutClass);
        vpAdapter = new ViewPagerAdapter(views);
        dataBinding.viewpager.setAdapter(vpAdapter);
        dataBinding.viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 1 is the last page, and there is no page after it to blend with, so the height
        // is left as it is.
        if (position == heights.length - 1) {
            return;
        }
        // Blends the current and next page heights by the swipe offset, using 600 px for any page
        // that measures 0. For example, heights 400 and 800 at offset 0.25 give 400*0.75 +
        // 800*0.25 = 500.
        int height = (int) ((getHeight(position) == 0 ? 600 : getHeight(position)) * (1 - positionOffset) + (getHeight(position + 1) == 0 ? 600 : getHeight(position + 1)) * positionOffset);
        ViewGroup.LayoutParams params = dataBinding.viewpager.getLayoutParams();
        params.height = height;
        dataBinding.viewpager.setLayoutParams(params);
    }

    /**
     * Keeps the tab text styling in step with swipes; tab taps call setTabStatus themselves in
     * onMyClick.
     */
    @Override
    public void onPageSelected(int position) {
        setTabStatus(position);
    }

    /**
     * Serves the prebuilt page views; each view is its own page key, which is why isViewFromObject
     * compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list is treated as having no pages.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for that position; the view stays in the list, so
            // instantiateItem can add it back later.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view at index 0 of the container and returns that same view as the
            // key matched by isViewFromObject.
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        // All three back buttons, one for each title bar state, close the page.
        if (id == R.id.group_back || id == R.id.group_back2 || id == R.id.group_back3) {
            finish();
        } else if (id == R.id.btn_enter_meeting) {
            // 判断验证
            if (!AuthenticationUtil.checkWorkAuthentication(GoodClassInfoActivity.this)) {
                return;
            }

            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
            } else {
                // Joining is refused with a long toast while a Zego chat video is active, and it
                // stops silently when checkFloatMeeting returns true.
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                    return;
                }
                if (LiveUtil.getInstance().checkFloatMeeting()) {
                    return;
                }
                // Joins with the loaded class's meeting id and password flag; this assumes
                // classLiveData already holds a value.
                MeetingUtil.homeJoinMeeting(this,
                        viewModel.classLiveData.getValue().getMeeting_id(),
                        viewModel.classLiveData.getValue().getHas_password(), false);
            }
        } else if (id == R.id.btn_video) {
            // The video button runs the same checks as the meeting button but in a different
            // order: the chat video and floating meeting checks come before authentication, and
            // there is no online-config check.
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, Toast.LENGTH_LONG);
                return;
            }
            if (LiveUtil.getInstance().checkFloatMeeting()) {
                return;
            }
            // 判断验证
            if (!AuthenticationUtil.checkWorkAuthentication(GoodClassInfoActivity.this)) {
                return;
            }
            Intent intent = new Intent(this, GoodMeetingVideoActivity.class);
            // Passes the whole bean as well as its separate fields, so that
            // GoodMeetingVideoActivity receives both.
            intent.putExtra("goodClassBean", viewModel.classLiveData.getValue());
            intent.putExtra("meetingId", viewModel.classLiveData.getValue().getMeeting_id()); // id
            intent.putExtra("meetingNumber", viewModel.classLiveData.getValue().getMeeting_number()); // 编号
            intent.putExtra("title", viewModel.classLiveData.getValue().getTitle()); // 标题
            intent.putExtra("recordUrl", viewModel.classLiveData.getValue().getRecord_url());
            intent.putExtra("img", viewModel.classLiveData.getValue().getBig_img()); // 封面
            intent.putExtra("other_record", viewModel.classLiveData.getValue().getOther_record());

            startActivity(intent);
        } else if (id == R.id.group_img_user) {
            // Opens the single teacher's page; an exception, such as an empty teacher list or no
            // loaded value, is ignored and no page opens.
            try {
                int teacherId = viewModel.classLiveData.getValue().getTeacher().get(0).getTeacher_id();
                Intent intent = new Intent(this, GoodSpeakerInfoActivity.class);
                intent.putExtra("speakerId", teacherId);
                startActivity(intent);
            } catch (Exception e) {
            }

        } else if (id == R.id.tv_tab_introduce) {
            setTabStatus(0);
            dataBinding.viewpager.setCurrentItem(0);
        } else if (id == R.id.tv_tab_class) {
            setTabStatus(1);
            dataBinding.viewpager.setCurrentItem(1);
        } else if (id == R.id.group_favorite) {
            // The favorite view is handed to the view model, which decides the new state.
            viewModel.setFavorite(dataBinding.groupFavorite);
        } else if (id == R.id.group_share) {
            ShareUtil.showShareDialog(this, viewModel.classLiveData.getValue(), true, null);
        }
    }

    /**
     * Position 0 styles the introduce tab as selected, with a larger size and black text; any
     * other position selects the class tab. Sizes are given in pixels because
     * getDimensionPixelSize already converts them.
     */
    private void setTabStatus(int position) {
        if (position == 0) {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        } else {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_black));
        }
    }

    /**
     * Position 0 maps to layoutUser and any other value to layoutClass. measure(0, 0) passes
     * UNSPECIFIED for both dimensions, so a page reports its natural content height. Only nonzero
     * results are effectively cached: a page measured as 0 is measured again on the next call.
     */
    private int getHeight(int position) {
        if (position == 0) {
            if (heights[0] == 0) {
                layoutUser.measure(0, 0);
                heights[0] = layoutUser.getMeasuredHeight();
            }
            return heights[0];
        } else {
            if (heights[1] == 0) {
                layoutClass.measure(0, 0);
                heights[1] = layoutClass.getMeasuredHeight();
            }
            return heights[1];
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 2014 is handled; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2014) {
                // 转发给相应人或群
                FriendBean friendBean = data.getParcelableExtra("friendBean");
                if (friendBean != null) {
                    Intent intent2 = new Intent(this, SingleChatActivity.class);
                    intent2.putExtra("friendBean", friendBean);
                    intent2.putExtra("sendMsgType", "GoodClassMsg");
                    intent2.putExtra("msg", viewModel.classLiveData.getValue());
                    // CLEAR_TOP reuses an existing chat activity in the task and finishes the
                    // activities above it, instead of stacking another copy.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                } else {
                    GroupBean groupBean = data.getParcelableExtra("groupBean");
                    Intent intent2 = new Intent(this, GroupChatActivity.class);
                    intent2.putExtra("groupBean", groupBean);
                    intent2.putExtra("sendMsgType", "GoodClassMsg");
                    intent2.putExtra("msg", viewModel.classLiveData.getValue());
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                }
            }
        }
    }
}
