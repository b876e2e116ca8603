/*
 * Shows the detail screen for one recommended meeting. Setup prepares the status bar, a two-page
 * ViewPager, a scroll listener and a loading wrapper. The observer on the view model's LiveData
 * then fills the header, the meeting page with up to three recommended meetings, the speaker page
 * and the bottom buttons from each GoodMeetingBean it receives. Scrolling past a threshold fades
 * in a second title bar and flips the status bar font, and setTabStatus and onPageSelected keep
 * the tab labels in step with the pager. Clicks go through onMyClick, and EventBus messages are
 * received only between onStart and onStop.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinginfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGoodMeetingInfoBinding;
import com.obvolor.shijincollege.databinding.LayoutMeetingInfoViewPagerMeetingBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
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
import com.obvolor.shijincollege.widget.LiveIconView;
import com.obvolor.shijincollege.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is also the pager's page-change listener, which initViewPagerView registers.
 */
public class GoodMeetingInfoActivity
        extends BaseAppActivity<ActivityGoodMeetingInfoBinding, GoodMeetingInfoViewModel>
        implements ViewPager.OnPageChangeListener {

    /**
     * Adapter over views; it is notified after each bean fills the pages.
     */
    private ViewPagerAdapter vpAdapter;
    /**
     * Binding for pager page 0, which holds the meeting details and the recommended list; it is
     * created once in initViewPagerView and rebound for every bean.
     */
    private LayoutMeetingInfoViewPagerMeetingBinding layoutMeetingDataBinding;
    /**
     * Pager page 1, the container that speaker rows are added to.
     */
    private LinearLayout layoutUser;
    /**
     * Window height minus the bottom buttons, the top view and the tab row, set by initMinHeight;
     * getHeight never returns less than this.
     */
    private int minHeight;
    /**
     * Glide options for recommended meeting covers: a placeholder plus an 11 dp rounded-corner
     * transform, built by initOption.
     */
    private RequestOptions options;

    /**
     * Lower bound for the title threshold; it starts at 0 and is not changed in this class.
     */
    private int scrollY2 = 0;
    /**
     * Scroll offset past which the second title bar shows; 0 means not yet computed, so the
     * listener computes it again on the next scroll event.
     */
    private int scrollY = 0;
    /**
     * True while the second title bar is hidden and the status bar uses light text; it flips only
     * when the threshold is crossed, so ImmersionBar is not re-initialised on every scroll event.
     */
    private boolean bShowTitle1 = true;
    /**
     * Cap on recommended meetings shown; with five in the bean, only the first three are inflated.
     */
    private int maxMeeting = 3;

    /**
     * Pager pages in index order: meeting page at 0, speaker page at 1; the adapter holds this
     * same list.
     */
    private List<View> views = new ArrayList<>();
    /**
     * heights[1] stores the last measured meeting page height plus 300, and heights[0] caches the
     * speaker page height, with 0 meaning not measured yet.
     */
    private int[] heights = new int[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_meeting_info;
    }

    @Override
    public void init() {
        // Places titleView3 below the status bar and starts with dark status bar text; the
        // observer switches to light text once data loads.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView3)
                .statusBarDarkFont(true)
                .init();

        // Makes the activity the layout binding's click listener; clicks come back through
        // onMyClick.
        dataBinding.setOnClickListener(this);

        // The observer passes options to Glide for every recommended cover, so options has to be
        // built before a bean arrives.
        initOption();
        setLoadSir(dataBinding.groupLoadsir);
        // Builds the pager pages and the adapter that the observer writes into.
        initViewPagerView();
        initView();
        initMinHeight();

        // Stops whatever the shared GSYVideoManager instance is playing when the screen opens.
        GSYVideoManager.instance().stop();
    }

    @Override
    public void initObserver() {
        viewModel.mutableLiveData.observe(this, new Observer<GoodMeetingBean>() {
            @Override
            public void onChanged(final GoodMeetingBean bean) {
                // A null bean counts as a failed load: the error callback is shown and nothing
                // else is filled.
                if (bean == null) {
                    mLoadService.showCallback(ErrorCallback.class);
                    return;
                }
                mLoadService.showSuccess();
                // Switches to light status bar text for the loaded header; after this, the scroll
                // listener toggles it.
                ImmersionBar.with(GoodMeetingInfoActivity.this)
                        .statusBarDarkFont(false)
                        .init();
                dataBinding.groupLoading.setVisibility(View.GONE);
                dataBinding.setMeetingBean(bean);
                // Any nonzero is_collect marks the favorite button as selected.
                dataBinding.groupFavorite.setSelected((bean.getIs_collect() != 0));
                layoutMeetingDataBinding.setMeetingBean(bean);
                // meeting_time is in seconds and is multiplied by 1000 to get milliseconds; the
                // 1000L literal makes the product a long, so large values don't overflow int.
                layoutMeetingDataBinding.tvMeetingDate.setText(TimeUtil.longToString(bean
                        .getMeeting_time() * 1000L, "yyyy-MM-dd HH:mm"));
                layoutMeetingDataBinding.tvMeetingIntroduce.setRealText(bean.getDesc());
                // The text layout is null until the view has been laid out, so the listener waits
                // for a non-null layout, removes itself so expandText runs only once, and then
                // expands the text.
                layoutMeetingDataBinding.tvMeetingIntroduce.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (layoutMeetingDataBinding.tvMeetingIntroduce.getLayout() != null) {
                                    layoutMeetingDataBinding.tvMeetingIntroduce.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                    layoutMeetingDataBinding.tvMeetingIntroduce.expandText();
                                }
                            }
                        });

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                        .LAYOUT_INFLATER_SERVICE);
                // Clears recommended rows left by an earlier bean, so a re-emitted bean doesn't
                // duplicate them.
                layoutMeetingDataBinding.groupMeetingContent.removeAllViews();
                if (bean.getTuijian() != null && bean.getTuijian().size() > 0) {
                    // Shows min(3, list size) rows; a null or empty list skips the whole block and
                    // leaves heights untouched.
                    int length = Math.min(maxMeeting, bean.getTuijian().size());
                    for (int i = 0; i < length; i++) {
                        final GoodMeetingBean tuijianBean = bean.getTuijian().get(i);
                        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout
                                .item_good_meeting, null);
                        // Each row opens a new instance of this same activity, passing the row's
                        // id as meetingId.
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(GoodMeetingInfoActivity.this,
                                        GoodMeetingInfoActivity.class);
                                intent.putExtra("meetingId", tuijianBean.getId());
                                startActivity(intent);
                            }
                        });

                        ImageView imgList = item.findViewById(R.id.img_list);
                        //精彩课程样式
                        LinearLayout groupClassType = item.findViewById(R.id.group_good_class_type);
                        LiveIconView imgClassType = item.findViewById(R.id.img_good_class_type);
                        TextView tvClassType = item.findViewById(R.id.tv_good_class_type);
                        TextView tvName = item.findViewById(R.id.tv_list_meeting_name);
                        TextView tvContent = item.findViewById(R.id.tv_list_meeting_content);
                        TextView tvDate = item.findViewById(R.id.tv_meeting_date1);
                        Button btnOk = item.findViewById(R.id.btn_list_ok);
                        LinearLayout groupVideoTime = item.findViewById(R.id.group_video_time);
                        TextView tvVideoTime = item.findViewById(R.id.tv_video_time);
                        Glide.with(GoodMeetingInfoActivity.this)
                                .load(tuijianBean.getImg())
                                .apply(options)
                                .into(imgList);
                        // Cover width is the screen width minus the dimen_space_15 margin on each
                        // side, and height keeps a 1380:576 ratio; e.g. a 1080 px screen with 45
                        // px margins gives width 990 and height 990 * 576 / 1380 = 413 after
                        // integer division.
                        int width = GlobalUtil.getRealWindowSize().x -
                                ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) * 2;
                        int height = width * 576 / 1380;
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) imgList.getLayoutParams();
                        // The params are changed in place before the row is added, so the new size
                        // applies when the row is first laid out.
                        layoutParams.width = width;
                        layoutParams.height = height;
//                        当前状态：1直播中,2录播
                        if (tuijianBean.getStatus() == 1) {
                            // Status 1 (live) gets the blue badge and live icon; status 2 with
                            // is_record 1 gets the grey playback badge; every other case hides the
                            // badge.
                            groupClassType.setVisibility(View.VISIBLE);
                            groupClassType.setBackgroundResource(R.drawable.bg_good_meeting_blue);
                            imgClassType.setLive();
                            tvClassType.setText(R.string.home_live);
                            btnOk.setVisibility(View.VISIBLE);
                            btnOk.setText(R.string.home_live_meeting);
                            btnOk.setTextColor(ResUtil.getColor(R.color.txt_ffffff));
                            btnOk.setBackgroundResource(R.drawable.btn_pic_common_blue);
                            groupVideoTime.setVisibility(View.GONE);
                        } else if (tuijianBean.getStatus() == 2 && tuijianBean.getIs_record() == 1) {
                            groupClassType.setVisibility(View.VISIBLE);
                            groupClassType.setBackgroundResource(R.drawable.bg_good_meeting_grey);
                            imgClassType.setBackLook();
                            tvClassType.setText(R.string.home_back_look);
                            btnOk.setVisibility(View.VISIBLE);
                            btnOk.setText(R.string.home_back_look);
                            ColorStateList colorStateList = ResUtil.getColorStateList(R.color
                                    .btn_text_color);
                            if (colorStateList != null) {
                                btnOk.setTextColor(colorStateList);
                            }
                            btnOk.setBackgroundResource(R.drawable.btn_hollow_grey_pic);
                            groupVideoTime.setVisibility(View.GONE);
                            tvVideoTime.setText("00:50");
                        } else {
                            groupClassType.setVisibility(View.GONE);
                            btnOk.setVisibility(View.GONE);
                            groupVideoTime.setVisibility(View.GONE);
                        }
                        // After the branch the action button is hidden for every status; only its
                        // text and styling depend on the status.
                        btnOk.setVisibility(View.GONE);

                        tvName.setText(tuijianBean.getTitle());
                        tvContent.setText(String.format(ResUtil.getString(R.string.home_sponsor),
                                tuijianBean.getSponsor()));
                        tvDate.setText(TimeUtil.longToString(tuijianBean.getMeeting_time() * 1000L,
                                "yyyy-MM-dd HH:mm"));
                        // Inserting at index i keeps the rows in list order.
                        layoutMeetingDataBinding.groupMeetingContent.addView(item, i);
                    }
                    // Resets both cached heights, so getHeight measures again now that the meeting
                    // page has changed.
                    heights[0] = 0;
                    heights[1] = 0;
                }

                // Each teacher becomes a row on the speaker page; the speaker tab is visible only
                // when this list is non-empty.
                if (bean.getTeacher() != null && bean.getTeacher().size() > 0) {
                    for (int i = 0; i < bean.getTeacher().size(); i++) {
                        GoodSpeakerBean speaker = bean.getTeacher().get(i);
                        RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout
                                .item_class_info_speaker, null);
                        TextView tvUsername = item.findViewById(R.id.tv_list_username);
                        TextView tvHospital = item.findViewById(R.id.tv_list_hospital);
                        TextView tvWork = item.findViewById(R.id.tv_list_work);
                        ImageView imgHead = item.findViewById(R.id.img_list_head);
                        tvUsername.setText(speaker.getTruename());
                        tvHospital.setText(speaker.getCompany());
                        tvWork.setText(speaker.getPosition());
                        // Head images use the shared big-round options rather than the options
                        // field.
                        Glide.with(GoodMeetingInfoActivity.this)
                                .load(speaker.getHead_img())
                                .apply(GlideUtil.getInstance().getBigRoundOptions())
                                .into(imgHead);
                        item.setClickable(true);
                        // The row keeps only its index and looks the teacher up again in the
                        // current LiveData value on click, so the tap follows whatever bean is
                        // current at that moment.
                        final int index = i;
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Any exception, such as a null value or an index past the end of
                                // the current list, is caught, and the click then does nothing.
                                try {
                                    GoodSpeakerBean speakerBean = viewModel.mutableLiveData.getValue
                                            ().getTeacher().get(index);
                                    int teacherId = speakerBean.getTeacher_id();
                                    Intent intent = new Intent(GoodMeetingInfoActivity.this,
                                            GoodSpeakerInfoActivity.class);
                                    intent.putExtra("speakerId", teacherId);
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        });

                        layoutUser.addView(item);
                    }
                    dataBinding.tvTabIntroduce.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvTabIntroduce.setVisibility(View.GONE);
                }
                // Tells the pager that the pages changed once both have been filled.
                vpAdapter.notifyDataSetChanged();
//                当前状态：1直播中,2录播
                if (bean.getStatus() == 1) {
                    // Bottom buttons by state: status 1 shows only the enter button; status 2 with
                    // is_record 1 enables playback; status 2 with is_record 0 shows a disabled
                    // no-record label; any other status shows a disabled good_meeting_record
                    // label. INVISIBLE rather than GONE keeps the enter button's space in the row.
                    dataBinding.btnEnterMeeting.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setVisibility(View.GONE);
                } else if (bean.getStatus() == 2 && bean.getIs_record() == 1) {
                    dataBinding.btnEnterMeeting.setVisibility(View.INVISIBLE);
                    dataBinding.imgVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setEnabled(true);
                    dataBinding.tvVideo.setText(R.string.good_meeting_video);
                    dataBinding.tvVideo.setTextColor(ResUtil.getColor(R.color.txt_black));
                } else if (bean.getStatus() == 2 && bean.getIs_record() == 0) {
                    dataBinding.btnEnterMeeting.setVisibility(View.INVISIBLE);
                    dataBinding.imgVideo.setVisibility(View.GONE);
                    dataBinding.btnVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setEnabled(false);
                    dataBinding.tvVideo.setText(R.string.good_meeting_no_record);
                    dataBinding.tvVideo.setTextColor(ResUtil.getColor(R.color.txt_gray));
                } else {
                    dataBinding.btnEnterMeeting.setVisibility(View.INVISIBLE);
                    dataBinding.imgVideo.setVisibility(View.GONE);
                    dataBinding.btnVideo.setVisibility(View.VISIBLE);
                    dataBinding.btnVideo.setEnabled(false);
                    dataBinding.tvVideo.setText(R.string.good_meeting_record);
                    dataBinding.tvVideo.setTextColor(ResUtil.getColor(R.color.txt_gray));
                }
            }
        });
    }

    private void initOption() {
        // Rounds all four corners by 11 dp; the one options object is reused for every recommended
        // cover.
        RoundedCornersTransform transform2 = new RoundedCornersTransform(this, ResUtil.dp2px
                (11));
        transform2.setNeedCorner(true, true, true, true);
        options = new RequestOptions().placeholder(R.drawable.ic_place_holder).transform(transform2);

    }

    @Override
    public void retry() {
        // Shows the loading callback and requests the meeting again; the result comes back through
        // the observer, which then shows success or error.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGoodMeetingInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so messages posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        // Only recall messages are handled, and the dialog appears only when the event's chat id
        // equals the view model's chatId; the data is cast to int, so it must be an Integer for
        // this message.
        switch (event.getMessage()) {
            case RECALL_MESSAGE_DIALOG:
                int chatId = (int) event.getData();
                if (chatId == viewModel.chatId) {
                    ChatUtil.showRecallMessageDialog(GoodMeetingInfoActivity.this);
                }
                break;
        }
    }

    private void initView() {
        dataBinding.scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                // The threshold is computed on the first scroll as half of how far the content can
                // scroll; e.g. 3000 px of content in a 2000 px viewport gives (3000 - 2000) / 2 =
                // 500. A zero result leaves scrollY at 0, and it is computed again on the next
                // event.
                if (scrollY == 0) {
                    scrollY = Math.max(scrollY2,
                            (dataBinding.groupScrollContent.getHeight() - dataBinding.scrollView.getHeight()) / 2);
                }
                // Crossing into the region past the threshold shows the second title bar with dark
                // status bar text, once; crossing back hides the bar and restores light text.
                if (y > scrollY) {
                    if (bShowTitle1) {
                        bShowTitle1 = false;
                        ImmersionBar.with(GoodMeetingInfoActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    // The fade runs over 255 px past the threshold; e.g. with scrollY 500 and y
                    // 700, alpha is 200 / 255 ≈ 0.78, the back button and title get (0.78 - 0.7) /
                    // 0.3 ≈ 0.28, and the bar background gets alpha 200. From 255 px on,
                    // everything is fully opaque.
                    float alpha = (float) Math.min(y - scrollY, 255) / (float) 255;
                    dataBinding.groupBack2.setAlpha((alpha - 0.7f) / 0.3f);
                    dataBinding.tvTitle.setAlpha((alpha - 0.7f) / 0.3f);
                    // Drawable alpha runs from 0 to 255, so the same capped distance is used
                    // directly.
                    dataBinding.titleView2.getBackground().setAlpha(Math.min(y - scrollY, 255));
                } else {
                    if (!bShowTitle1) {
                        bShowTitle1 = true;
                        ImmersionBar.with(GoodMeetingInfoActivity.this)
                                .statusBarDarkFont(false)
                                .init();
                        dataBinding.titleView2.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Page 0 shows first, so the class tab starts out selected.
        setTabStatus(0);
    }

    private void initMinHeight() {
        // measure(0, 0) passes unspecified specs, so each view reports its natural height
        // regardless of screen size.
        dataBinding.groupBottomBtns.measure(0, 0);
        dataBinding.viewTop.measure(0, 0);
        dataBinding.groupTab.measure(0, 0);
        minHeight = GlobalUtil.getWindowSize().y -
                dataBinding.groupBottomBtns.getMeasuredHeight() -
                dataBinding.viewTop.getMeasuredHeight() -
                dataBinding.groupTab.getMeasuredHeight();
    }

    private void initViewPagerView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // The speaker page is inflated without a parent; the adapter adds it to the pager when the
        // page is instantiated.
        layoutUser = (LinearLayout) inflater.inflate(R.layout
                .layout_meeting_info_view_pager_user, null);
        layoutMeetingDataBinding = LayoutMeetingInfoViewPagerMeetingBinding.inflate
                (getLayoutInflater());
        // This order fixes the page indices, meeting page 0 and speaker page 1, which setTabStatus
        // and onMyClick depend on.
        views.add(layoutMeetingDataBinding.getRoot());
        views.add(layoutUser);
        vpAdapter = new ViewPagerAdapter(views);
        dataBinding.viewpager.setAdapter(vpAdapter);
        dataBinding.viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onMyClick(int id, View v) {
        // Any of the three back buttons closes the screen.
        if (id == R.id.group_back || id == R.id.group_back2 || id == R.id.group_back3) {
            finish();
        } else if (id == R.id.btn_enter_meeting) {
            // Joining stops at the first check that fails: work authentication, online config, an
            // active video chat (shown as a toast), then a floating meeting. The join reads the
            // loaded bean, so it depends on data having arrived.
            if (!AuthenticationUtil.checkWorkAuthentication(this)) {
                return;
            }
            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                return;
            }
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                return;
            }
            if (LiveUtil.getInstance().checkFloatMeeting()) {
                return;
            }
            MeetingUtil.homeJoinMeeting(this, viewModel.mutableLiveData.getValue().getMeeting_id(),
                    viewModel.mutableLiveData.getValue().getHas_password(), false);
        } else if (id == R.id.btn_video) {
            // Playback runs its checks in a different order from joining: video chat, floating
            // meeting, then authentication.
            if (ZegoUtil.getInstance().isChatVideo()) {
                ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                return;
            }
            if (LiveUtil.getInstance().checkFloatMeeting()) {
                return;
            }
            if (!AuthenticationUtil.checkWorkAuthentication(this)) {
                return;
            }
            Intent intent = new Intent(GoodMeetingInfoActivity.this,
                    GoodMeetingVideoActivity.class);
            // Sends the whole bean to the video screen, plus its main fields as separate extras.
            intent.putExtra("goodMeetingBean", viewModel.mutableLiveData.getValue());
            intent.putExtra("meetingId", viewModel.mutableLiveData.getValue().getMeeting_id());
            intent.putExtra("meetingNumber", viewModel.mutableLiveData.getValue()
                    .getMeeting_number());
            intent.putExtra("title", viewModel.mutableLiveData.getValue().getTitle());
            intent.putExtra("recordUrl", viewModel.mutableLiveData.getValue().getRecord_url());
            intent.putExtra("img", viewModel.mutableLiveData.getValue().getBig_img());
            intent.putExtra("other_record", viewModel.mutableLiveData.getValue().getOther_record());
            startActivity(intent);
        } else if (id == R.id.tv_tab_introduce) {
            // The introduce tab shows page 1, the speaker page; the class tab shows page 0.
            setTabStatus(1);
            dataBinding.viewpager.setCurrentItem(1);
        } else if (id == R.id.tv_tab_class) {
            setTabStatus(0);
            dataBinding.viewpager.setCurrentItem(0);
        } else if (id == R.id.group_favorite) {
            // The favorite button itself is handed to the view model for the toggle.
            viewModel.setFavorite(dataBinding.groupFavorite);
        } else if (id == R.id.group_share) {
            ShareUtil.showShareDialog(this, viewModel.mutableLiveData.getValue(), true, null);
        }
    }

    private void setTabStatus(int position) {
        // Position 0 selects the class tab and any other position selects the introduce tab,
        // swapping the larger size and black color between them. The sizes are pixel values read
        // from dimens, so COMPLEX_UNIT_PX keeps them from being scaled again.
        if (position == 0) {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                    .getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                    .getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_black));
        } else {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                    .getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil
                    .getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        }
    }

    @Override
    public void onPageScrolled(int currPage, float posOffset, int posOffsitPix) {
    }

    @Override
    public void onPageSelected(int currPage) {
        // Keeps the tab labels in step with swipes, then asks for a new layout so the pager can be
        // measured for the new page.
        setTabStatus(currPage);
        dataBinding.viewpager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * ViewPager的适配器
     */
    public class ViewPagerAdapter extends PagerAdapter {

        /**
         * The same list instance as the activity's views field, not a copy.
         */
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the prebuilt view from the container; it stays in the list, so
            // instantiateItem can add it again.
            container.removeView(views.get(position));
        }

        /**
         * 获取当前窗体界面数
         */
        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (views != null) {
                return views.size();
            } else {
                return 0;
            }
        }

        /**
         * 初始化position位置的界面
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject matches by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    private int getHeight(int position) {
        // Page 0 is measured on every call and stored plus 300 px; page 1 is measured once and
        // cached in heights[0]. Both results are raised to at least minHeight; e.g. a 900 px
        // meeting page with a minHeight of 1500 gives max(1200, 1500) = 1500.
        if (position == 0) {
            layoutMeetingDataBinding.getRoot().measure(0, 0);
            heights[1] = layoutMeetingDataBinding.getRoot().getMeasuredHeight() + 300;
            return Math.max(heights[1], minHeight);
        } else {
            if (heights[0] == 0) {
                layoutUser.measure(0, 0);
                heights[0] = layoutUser.getMeasuredHeight();
                return Math.max(layoutUser.getMeasuredHeight(), minHeight);
            } else {
                return Math.max(heights[0], minHeight);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2014 with RESULT_OK is handled, and the result intent must be
        // non-null. A friendBean opens a single chat; otherwise the groupBean extra goes to a
        // group chat. Both pass the loaded meeting as the message to send.
        if (resultCode == Activity.RESULT_OK && requestCode == 2014) {
            FriendBean friendBean = intent.getParcelableExtra("friendBean");
            if (friendBean != null) {
                Intent intent1 = new Intent(this, SingleChatActivity.class);
                intent1.putExtra("friendBean", friendBean);
                intent1.putExtra("sendMsgType", "GoodMeetingMsg");
                intent1.putExtra("msg", viewModel.mutableLiveData.getValue());
                // CLEAR_TOP reuses a chat activity already running in the task by closing the
                // activities above it.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            } else {
                GroupBean groupBean = intent.getParcelableExtra("groupBean");
                Intent intent1 = new Intent(this, GroupChatActivity.class);
                intent1.putExtra("groupBean", groupBean);
                intent1.putExtra("sendMsgType", "GoodMeetingMsg");
                intent1.putExtra("msg", viewModel.mutableLiveData.getValue());
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        }
    }
}
