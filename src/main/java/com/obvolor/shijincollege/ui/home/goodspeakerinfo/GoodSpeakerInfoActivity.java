/*
 * Shows one speaker's profile: a header with follow buttons and a three-page ViewPager for
 * introduction, classes and meetings, whose tab labels stay in step with the current page. Data
 * comes from GoodSpeakInfoViewModel LiveData; the observers switch the load-state screen, fill the
 * header and introduction page, and settle the paging state of the two list adapters. Load-more
 * listeners advance the view model's page counters before requesting, and the observers step them
 * back when a load fails. Leaving the screen by either back control returns the list position and
 * the latest speaker bean to the caller. The page bindings must exist before the adapters and
 * observers touch them.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGoodSpeakerInfoBinding;
import com.obvolor.shijincollege.databinding.LayoutSpeakerInfoViewPagerClassBinding;
import com.obvolor.shijincollege.databinding.LayoutSpeakerInfoViewPagerMeetingBinding;
import com.obvolor.shijincollege.databinding.LayoutSpeakerInfoViewPagerUserBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.ui.chat.image.ImageActivity;
import com.obvolor.shijincollege.ui.home.goodclassinfo.GoodClassInfoActivity;
import com.obvolor.shijincollege.ui.home.goodmeetinginfo.GoodMeetingInfoActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreView;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is also its pager's page-change listener, so swiping between pages restyles the tab
 * labels through onPageSelected.
 */
public class GoodSpeakerInfoActivity extends BaseAppActivity<ActivityGoodSpeakerInfoBinding, GoodSpeakInfoViewModel> implements ViewPager.OnPageChangeListener {

    /**
     * Serves the three pre-inflated page roots held in views; the list is filled once in
     * initViewPagerView and never changed afterwards.
     */
    private ViewPagerAdapter vpAdapter;
    private List<View> views = new ArrayList<>();

    private int[] heights = new int[2];
    private int minHeight;


    /**
     * Bindings for the three pager pages, inflated separately from the main layout; the observers
     * and initRecyclerView write into them directly.
     */
    private LayoutSpeakerInfoViewPagerUserBinding layoutSpeakerInfoViewPagerUserBinding;
    private LayoutSpeakerInfoViewPagerClassBinding layoutSpeakerInfoViewPagerClassBinding;
    private LayoutSpeakerInfoViewPagerMeetingBinding layoutSpeakerInfoViewPagerMeetingBinding;

    /**
     * Both adapters are built on the lists returned by the view model's LiveData getList(), so the
     * observers only need to call notifyDataSetChanged to show new rows.
     */
    public GoodSpeakerClassAdapter classAdapter;
    public GoodSpeakerMeetingAdapter meetingAdapter;

    /**
     * Sets the status bar, hands the activity to the main binding as its click listener, and
     * builds the pages, in an order where the page bindings are created before initRecyclerView
     * reads them.
     */
    @Override
    public void init() {
        // Before data arrives, the bar is laid out against titleView3 with dark status-bar icons;
        // the speaker observer later switches it to titleView with light icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView3)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);

        // Registers the load-state wrapper on groupLoadsir; mLoadService is then used by the
        // observers and retry to show success, error or loading.
        setLoadSir(dataBinding.groupLoadsir);
        initView();
        initViewPagerView();
        initRecyclerView();
    }

    /**
     * Registers three observers: one for the speaker header and introduction page and one each for
     * the class and meeting lists.
     */
    @Override
    public void initObserver() {

        viewModel.speakerLiveData.observe(this, new Observer<GoodSpeakerBean>() {
            @Override
            public void onChanged(GoodSpeakerBean item) {

                // A null speaker shows the error screen; retry from there shows the loading
                // callback and fetches again.
                if (null == item) {
                    mLoadService.showCallback(ErrorCallback.class);
                } else {
                    mLoadService.showSuccess();
                    // Once data is shown the loading group is hidden, so the status bar is re-laid
                    // against titleView with light icons.
                    ImmersionBar.with(GoodSpeakerInfoActivity.this)
                            .titleBarMarginTop(R.id.titleView)
                            .statusBarDarkFont(false)
                            .init();

                    dataBinding.groupLoading.setVisibility(View.GONE);
                    dataBinding.setSpeakerBean(item);

                    // When friendship data is missing, the four follow buttons keep whatever
                    // visibility they already had.
                    if (null != item.getFriend_ship()) {

                        // All four buttons are hidden first so that exactly one is shown by the
                        // branch below, even when this observer runs again with changed flags.
                        dataBinding.btnBoth.setVisibility(View.INVISIBLE);
                        dataBinding.btnAddAttentionToo.setVisibility(View.INVISIBLE);
                        dataBinding.btnAttention.setVisibility(View.INVISIBLE);
                        dataBinding.btnAddAttention.setVisibility(View.INVISIBLE);

                        // The two flags pick the button: both 1 shows btnBoth; he 0 and me 1 shows
                        // btnAddAttentionToo; he 1 and me 0 shows btnAttention; any other pair,
                        // such as 0 and 0, shows btnAddAttention.
                        if (item.getFriend_ship().getIs_attention_he() == 1 && item.getFriend_ship().getIs_attention_me() == 1) {
                            dataBinding.btnBoth.setVisibility(View.VISIBLE);
                        } else if (item.getFriend_ship().getIs_attention_he() == 0 && item.getFriend_ship().getIs_attention_me() == 1) {
                            dataBinding.btnAddAttentionToo.setVisibility(View.VISIBLE);
                        } else if (item.getFriend_ship().getIs_attention_he() == 1 && item.getFriend_ship().getIs_attention_me() == 0) {
                            dataBinding.btnAttention.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.btnAddAttention.setVisibility(View.VISIBLE);
                        }

                    }

                    Glide.with(GoodSpeakerInfoActivity.this)
                            .load(item.getHead_img())
                            .apply(GlideUtil.getInstance().getHeadCircleOptions())
                            .into(layoutSpeakerInfoViewPagerUserBinding.imgHomeUser);

                    layoutSpeakerInfoViewPagerUserBinding.tvHomeName.setText(item.getTruename());
                    // The fan count is inserted into the good_speaker_info_fans format string with
                    // String.format.
                    layoutSpeakerInfoViewPagerUserBinding.tvHomeFans.setText(
                            String.format(ResUtil.getString(R.string.good_speaker_info_fans), item.getFans_num())
                    );

                    layoutSpeakerInfoViewPagerUserBinding.tvUserIntroduce.setRealText(item.getContent());
                    // expandText needs the text's Layout, which exists only after a layout pass,
                    // so a global-layout listener waits for it, then removes itself so the
                    // expansion runs once per update.
                    layoutSpeakerInfoViewPagerUserBinding.tvUserIntroduce.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {

                                    if (layoutSpeakerInfoViewPagerUserBinding.tvUserIntroduce.getLayout() != null) {
                                        layoutSpeakerInfoViewPagerUserBinding.tvUserIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        layoutSpeakerInfoViewPagerUserBinding.tvUserIntroduce.expandText();
                                    }
                                }
                            });

                }

            }
        });
        // The Resource state selects the load-more outcome; after every update the list is
        // redrawn, the refresh spinner stops and the empty view is chosen.
        viewModel.classLiveData.observe(this, new Observer<Resource<ArrayList<GoodClassBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodClassBean>> resource) {

                int state = resource.state;
                // With classNum 10, a data size of 20 leaves remainder 0 and marks loading
                // complete so another page may be asked for; a size of 23 leaves remainder 3 and
                // marks the end.
                if (state == 1) {
                    if (resource.data.size() % viewModel.classNum != 0) {
                        classAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        classAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (state == 5) {
                    // State 5 ends paging regardless of size; states other than 1, 5 and 3 leave
                    // the load-more module as it is.
                    classAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (state == 3) {
                    // Page 1 is never decremented, so a failed first load still leaves the counter
                    // at 1.
                    if (viewModel.classPage > 1) {
                        viewModel.classPage--;
                    }
                    classAdapter.getLoadMoreModule().loadMoreFail();
                }

                classAdapter.notifyDataSetChanged();

                // Stopping the spinner here covers both pull-to-refresh and load-more results,
                // since both arrive through this observer.
                layoutSpeakerInfoViewPagerClassBinding.swipeRefresh.setRefreshing(false);

                // An empty list hides the recycler and shows the empty image and text; any row
                // reverses that.
                if (resource.data.size() > 0) {
                    layoutSpeakerInfoViewPagerClassBinding.recycler.setVisibility(View.VISIBLE);
                    layoutSpeakerInfoViewPagerClassBinding.imgClassEmpty.setVisibility(View.GONE);
                    layoutSpeakerInfoViewPagerClassBinding.tvClassEmpty.setVisibility(View.GONE);

                } else {
                    layoutSpeakerInfoViewPagerClassBinding.recycler.setVisibility(View.GONE);
                    layoutSpeakerInfoViewPagerClassBinding.imgClassEmpty.setVisibility(View.VISIBLE);
                    layoutSpeakerInfoViewPagerClassBinding.tvClassEmpty.setVisibility(View.VISIBLE);

                }

            }
        });
        // Mirrors the class observer for the meeting page, stepping back meetingPage on state 3
        // and also comparing the size against viewModel.classNum.
        viewModel.meetingLiveData.observe(this, new Observer<Resource<ArrayList<GoodMeetingBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<GoodMeetingBean>> resource) {

                int state = resource.state;
                if (state == 1) {
                    if (resource.data.size() % viewModel.classNum != 0) {
                        meetingAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        meetingAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (state == 5) {
                    meetingAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (state == 3) {
                    if (viewModel.meetingPage > 1) {
                        viewModel.meetingPage--;
                    }
                    meetingAdapter.getLoadMoreModule().loadMoreFail();
                }

                meetingAdapter.notifyDataSetChanged();

                layoutSpeakerInfoViewPagerMeetingBinding.swipeRefresh.setRefreshing(false);

                if (resource.data.size() > 0) {
                    layoutSpeakerInfoViewPagerMeetingBinding.recycler.setVisibility(View.VISIBLE);
                    layoutSpeakerInfoViewPagerMeetingBinding.imgClassEmpty.setVisibility(View.GONE);
                    layoutSpeakerInfoViewPagerMeetingBinding.tvClassEmpty.setVisibility(View.GONE);

                } else {
                    layoutSpeakerInfoViewPagerMeetingBinding.recycler.setVisibility(View.GONE);
                    layoutSpeakerInfoViewPagerMeetingBinding.imgClassEmpty.setVisibility(View.VISIBLE);
                    layoutSpeakerInfoViewPagerMeetingBinding.tvClassEmpty.setVisibility(View.VISIBLE);

                }

            }
        });

    }

    /**
     * Invoked from the load-state wrapper; the answer arrives through the speaker observer, which
     * shows success or the error screen again.
     */
    @Override
    public void retry() {
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getSpeakInfo();
    }

    /**
     * Dispatches by view id; the introduction page binding also has the activity as its click
     * listener, so its views can arrive here too.
     */
    @Override
    public void onMyClick(int id, View view) {
        // Both back views go through back() so the caller always receives a result.
        if (id == R.id.group_back || id == R.id.group_back3) {
            back();
        } else if (id == R.id.tv_tab_introduce) {
            // Restyles the tabs and moves the pager; when the page actually changes,
            // onPageSelected restyles them once more with the same index.
            setTabStatus(0);
            dataBinding.viewpager.setCurrentItem(0);
        } else if (id == R.id.tv_tab_class) {
            setTabStatus(1);
            dataBinding.viewpager.setCurrentItem(1);
        } else if (id == R.id.tv_tab_meeting) {
            setTabStatus(2);
            dataBinding.viewpager.setCurrentItem(2);
        } else if (id == R.id.btn_add_attention || id == R.id.btn_add_attention_too) {
            viewModel.addFriend();
        } else if (id == R.id.btn_both || id == R.id.btn_attention) {
            showCancelDialog();
        } else if (id == R.id.group_user_home) {
            // Opens the friend page keyed by the current speaker's uid under the extra "friendId".
            Intent intent = new Intent(this, FriendInfoActivity.class);
            intent.putExtra("friendId", viewModel.speakerLiveData.getValue().getUid());
            startActivity(intent);
        } else if (id == R.id.img_user_head) {
            // Opens the head image full-screen, passing its URL under "url".
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("url", viewModel.speakerLiveData.getValue().getHead_img());
            startActivity(intent);
        }
    }

    /**
     * Routes the system back action through back() so it returns the same result as the on-screen
     * back views.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns the caller's list position and the current speaker bean with RESULT_OK, so the
     * caller can update the item it opened; the bean is null if the speaker never loaded.
     */
    private void back() {

        Intent intent = new Intent();
        intent.putExtra("position", viewModel.position);
        intent.putExtra("data", viewModel.speakerLiveData.getValue());

        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Index 0, 1 or 2 gives that tab the select size and black text and the other two the unselect
     * size and grey text; any other index changes nothing.
     */
    private void setTabStatus(int position) {

        if (position == 0) {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_black));

            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));

            dataBinding.tvTabMeeting.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabMeeting.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        } else if (position == 1) {

            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));

            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_black));

            dataBinding.tvTabMeeting.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabMeeting.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        } else if (position == 2) {
            dataBinding.tvTabIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabIntroduce.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));

            dataBinding.tvTabClass.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
            dataBinding.tvTabClass.setTextColor(ResUtil.getColor(R.color.txt_a9a9a9));

            dataBinding.tvTabMeeting.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
            dataBinding.tvTabMeeting.setTextColor(ResUtil.getColor(R.color.txt_black));
        }
    }

    /**
     * Sets up the class and meeting lists the same way: adapter, item click, load-more and
     * pull-to-refresh, all reading from or calling into the view model.
     */
    private void initRecyclerView() {
        classAdapter = new GoodSpeakerClassAdapter(viewModel.classLiveData.getList());
        // NoEndLoadMoreView replaces the adapter's default footer for the load-more states.
        classAdapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        layoutSpeakerInfoViewPagerClassBinding.recycler.setAdapter(classAdapter);
        layoutSpeakerInfoViewPagerClassBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The clicked item is cast to GoodClassBean and its id sent as "classId"; the adapter's
        // own data is read, so positions match the rows shown.
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(GoodSpeakerInfoActivity.this, GoodClassInfoActivity.class);
                intent.putExtra("classId", ((GoodClassBean) adapter.getData().get(position)).getId());
                startActivity(intent);

            }
        });
        classAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request; a failed load steps it back.
                viewModel.classPage++;
                viewModel.getClassList();
            }
        });

        // Refreshing is left to refreshClassList; the class observer turns the spinner off when
        // the result arrives.
        layoutSpeakerInfoViewPagerClassBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshClassList();
            }
        });

        // Same setup as the class list, with meeting beans, meetingPage and the "meetingId" extra.
        meetingAdapter = new GoodSpeakerMeetingAdapter(viewModel.meetingLiveData.getList());
        meetingAdapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreView());
        layoutSpeakerInfoViewPagerMeetingBinding.recycler.setAdapter(meetingAdapter);
        layoutSpeakerInfoViewPagerMeetingBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        meetingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Intent intent = new Intent(GoodSpeakerInfoActivity.this, GoodMeetingInfoActivity.class);
                intent.putExtra("meetingId", ((GoodMeetingBean) adapter.getData().get(position)).getId());
                startActivity(intent);

            }
        });
        // Like the class list, the page is advanced before the request and the meeting observer
        // steps it back when the request fails.
        meetingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.meetingPage++;
                viewModel.getMeetingList();
            }
        });

        layoutSpeakerInfoViewPagerMeetingBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshMeetingList();
            }
        });
    }

    /**
     * The introduction, class and meeting pages, in the order of the tabs. The bindings must be
     * inflated before initRecyclerView uses them.
     */
    private void initViewPagerView() {
        layoutSpeakerInfoViewPagerUserBinding = LayoutSpeakerInfoViewPagerUserBinding.inflate(getLayoutInflater());
        layoutSpeakerInfoViewPagerClassBinding = LayoutSpeakerInfoViewPagerClassBinding.inflate(getLayoutInflater());
        layoutSpeakerInfoViewPagerMeetingBinding = LayoutSpeakerInfoViewPagerMeetingBinding.inflate(getLayoutInflater());

        layoutSpeakerInfoViewPagerUserBinding.setOnClickListener(this);

        views.add(layoutSpeakerInfoViewPagerUserBinding.getRoot());
        views.add(layoutSpeakerInfoViewPagerClassBinding.getRoot());
        views.add(layoutSpeakerInfoViewPagerMeetingBinding.getRoot());

        vpAdapter = new ViewPagerAdapter(views);
        dataBinding.viewpager.setAdapter(vpAdapter);
        dataBinding.viewpager.addOnPageChangeListener(this);
    }

    /**
     * Serves fixed, pre-built views instead of creating pages, so each page keeps its state while
     * off screen.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so matching by identity is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view from the container only; it stays in the list and is added again
            // when the page returns.
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view at index 0 of the container and returns that same view as the
            // key.
            container.addView(views.get(position), 0);
            return views.get(position);
        }
    }

    /**
     * Shows one red cancel-attention option; any selection moves on to the confirmation dialog,
     * since the id is not checked.
     */
    private void showCancelDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(
                0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                showCancelCommitDialog();
            }
        });
        dialog.show();
    }

    /**
     * The confirmation carries the cancel-attention tip as its title and a single commit button;
     * selecting it calls removeFriend.
     */
    private void showCancelCommitDialog() {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(
                0, ResUtil.getString(R.string.custom_dialog_btn_commit)));
        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int id) {
                viewModel.removeFriend();
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    /**
     * Supplies the main layout that BaseAppActivity inflates into dataBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_good_speaker_info;
    }

    private void initView() {


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab styling in step with swipes, using the same page indices as the tabs.
     */
    @Override
    public void onPageSelected(int position) {

        setTabStatus(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
