/*
 * Hosts the discover tab: a two-page ViewPager whose titles are drawn by a MagicIndicator
 * CommonNavigator, plus a pop-up menu that opens search, friend, group and invitation screens.
 * init wires things in order: click routing, then the pop-up's show and dismiss animations, then
 * the title strip bound to the pager, then the pager's adapter. The title strip and the adapter
 * are both sized from the same two tab titles. Child fragments are built eagerly as fields and
 * handed to the adapter by position, and the public go methods let callers switch pages from
 * outside. onResume restyles the status bar and onPause closes the pop-up.
 */
package com.obvolor.shijincollege.ui.main.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentMainDiscoverBinding;
import com.obvolor.shijincollege.ui.group.findgroup.FindGroupActivity;
import com.obvolor.shijincollege.ui.main.discover.attend.DiscoverAttendFragment;
import com.obvolor.shijincollege.ui.main.discover.live.DiscoverLiveFragment;
import com.obvolor.shijincollege.ui.main.discover.meeting.DiscoverMeetingFragment;
import com.obvolor.shijincollege.ui.main.discover.news.DiscoverNewsFragment;
import com.obvolor.shijincollege.ui.member.findfriend.FindFriendActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.ui.search.hot.HotSearchActivity;
import com.obvolor.shijincollege.widget.MyViewPager;
import com.obvolor.shijincollege.widget.headerScrollView.MainHeaderScrollHelper;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainDiscoverFragment extends BaseFragment<FragmentMainDiscoverBinding, MainDiscoverViewModel> implements
        MainHeaderScrollHelper.ScrollableContainer {

    private CommonNavigator mCommonNavigator;
    //    viewpager tab
    private String[] tabTitle = new String[]{
            ResUtil.getString(R.string.discover_tab_live),
            ResUtil.getString(R.string.discover_tab_recommend),
    };
    /**
     * Copy of tabTitle that the navigator reads for its count and labels, while the adapter counts
     * tabTitle itself, so both must keep the same two entries or titles and pages fall out of
     * step.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    public MyFragmentAdapter myFragmentAdapter;

    /**
     * All four children are built with this fragment. FragmentPagerAdapter calls getItem only when
     * the child manager holds no fragment for a position, so once the manager restores its own
     * children the pages on screen need not be these objects.
     */
    public DiscoverAttendFragment discoverAttendFragment = DiscoverAttendFragment.newInstance();
    public DiscoverLiveFragment discoverLiveFragment = DiscoverLiveFragment.newInstance();
    public DiscoverMeetingFragment discoverMeetingFragment = DiscoverMeetingFragment.newInstance();
    public DiscoverNewsFragment discoverNewsFragment = DiscoverNewsFragment.newInstance();


    @Override
    public void init() {
        // Makes this fragment the binding's click handler; taps come back by view id through
        // onMyClick.
        dataBinding.setOnClickListener(MainDiscoverFragment.this);
        // The animations must exist before anything calls hidePopView, which onPause does.
        initAnim();
        // Binds the indicator to the pager before the pager has an adapter; initViewPager supplies
        // the pages right after.
        initTabLayout();
        initViewPager();
        initScroller();

    }

    public static MainDiscoverFragment newInstance() {
        return new MainDiscoverFragment();
    }


    private void initScroller() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the bar is white with dark icons whenever this tab returns;
        // titleBarMarginTop pushes the scrollView below the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.scrollView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体变为深色
                .init();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the dismiss animation so the pop-up does not stay open behind another screen.
        hidePopView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_discover;
    }

    @Override
    public void initObserver() {

    }


    /**
     * Only pages 0 and 1 exist, and page 1 is served by discoverLiveFragment, so this shows that
     * page; the attend fragment, which the pager never hosts, is refreshed only once attached.
     */
    public void goAttend() {
        dataBinding.viewpager.setCurrentItem(1);
        if (discoverAttendFragment.isAdded()) {
            discoverAttendFragment.refresh();
        }
    }

    public void goRecommend() {
        // Position 0 is the page getItem fills with discoverMeetingFragment, under the first tab
        // title.
        dataBinding.viewpager.setCurrentItem(0);
    }

    public void goNews() {
        dataBinding.viewpager.setCurrentItem(2);
    }

    public void goPage(int page) {
        dataBinding.viewpager.setCurrentItem(page);
    }


    @Override
    public void onMyClick(int id, View v) {
        // The three pop-up buttons hide the pop-up background at once with GONE, while tapping the
        // background itself goes through hidePopView and its animation.
        if (id == R.id.edt_simple_search) {
            startActivity(new Intent(getActivity(), HotSearchActivity.class));
        } else if (id == R.id.group_pop_more_bg) {
            hidePopView();
        } else if (id == R.id.btn_more) {
            startActivity(new Intent(getActivity(), FindFriendActivity.class));
        } else if (id == R.id.btn_pop_create_group) {
            Intent intent = new Intent(getActivity(), MemberInvitationActivity.class);
            intent.putExtra("invitationType", 3);
            startActivityForResult(intent, 1010);
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_friend) {
            startActivity(new Intent(getActivity(), FindFriendActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        } else if (id == R.id.btn_pop_find_group) {
            startActivity(new Intent(getActivity(), FindGroupActivity.class));
            dataBinding.groupPopMoreBg.setVisibility(View.GONE);
        }
    }

    public void hidePopView() {
        // The null check covers calls made before the layout is bound. The background is hidden by
        // animationDismiss's end callback, not here.
        if (dataBinding != null && dataBinding.groupPopMoreBg != null) {
            dataBinding.groupPopMore.clearAnimation();
            dataBinding.groupPopMore.startAnimation(animationDismiss);
        }
    }

    /**
     * Loaded in initAnim. Each animation's end callback sets the pop-up background's visibility:
     * VISIBLE after the show animation, GONE after the dismiss animation.
     */
    public Animation animationShow, animationDismiss;

    private void initAnim() {
        animationShow = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circlr_more_in);
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupPopMoreBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_circle_more_out);
        animationDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupPopMoreBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Title strip with one title per mDataList entry, click-to-select, and a line indicator in
        // the main text color.
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setSkimOver(true);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero titles rather than failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setSelectedColor(ResUtil.getColor(R.color.txt_main_color));
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click only moves the pager; the colors and sizes of the titles follow
                        // through the listener that ViewPagerHelper.bind installs.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // The selected title takes the select dimension in bold, and onUneSelected
                        // puts back the unselect dimension at normal weight.
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.main_tab_select_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.main_tab_unselect_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(5);
                indicator.setMode(2);
                indicator.setYOffset(10f);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });

        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        // Dividers are drawn only between titles, so two tabs give one divider. Its 15dp inset is
        // converted to pixels for the device, for example 30px at density 2.
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Forwards pager scrolling and selection to the indicator, so a swipe moves the line and
        // recolors the titles.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    public View getTabView(int i) {
        // Inflated with no parent, so the layout's root layout params are dropped. i indexes
        // tabTitle and must be 0 or 1.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_circle, null);
        TextView tab_name = (TextView) view.findViewById(R.id.tv_tab_name);
        if (tab_name != null) {
            tab_name.setText(tabTitle[i]);
        }
        return view;
    }

    private void initViewPager() {
        // Only the visible page reaches RESUMED; the other page is held at STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of tabTitle.length, which is 2, keeps both pages alive, since with two pages
        // each one is within range of the other.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

//        viewpager 是否可滑动
        dataBinding.viewpager.setTopListener(new MyViewPager.TopListener() {
            @Override
            public boolean isTop() {
                // Both callbacks answer true without looking at any fragment state.
                return true;
            }
        });
//        viewpager 是否可滑动
        dataBinding.viewpager.setTopListener2(new MyViewPager.TopListener2() {
            @Override
            public boolean isTop2() {
                return true;
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Hands the pager to MainHeaderScrollHelper as this container's scrollable view.
        return dataBinding.viewpager;
    }

    /**
     * Maps positions to the eagerly built children: 0 to discoverMeetingFragment and 1 to
     * discoverLiveFragment. getCount comes from tabTitle, so only those two positions are
     * requested.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = discoverMeetingFragment;
                    break;
                case 1:
                    fragment = discoverLiveFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No request code is handled here; results, including request 1010 from the create-group
        // button, only reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
