/*
 * Shows an institution's detail screen: a collapsing header over a two-tab pager that holds a
 * detail fragment and a device fragment. The ViewModel's group result drives the LoadSir page
 * state through initObserver, and retry asks for it again. The header scroll view reports scroll
 * offsets, which fade in a second title bar and switch the status bar font. It also reports drag
 * direction, so the pager's horizontal swipe is turned off during vertical drags. The
 * MagicIndicator tabs are bound to the pager, page selection rewrites the header summary, and the
 * pager's isTop check is forwarded to whichever fragment is showing.
 */
package com.obvolor.shijincollege.ui.charge.institutionalDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityInstitutionalDetailBinding;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.charge.duration.ChargeDurationActivity;
import com.obvolor.shijincollege.ui.charge.institutionalDetail.detail.InstitutionalDetailFragment;
import com.obvolor.shijincollege.ui.charge.institutionalDetail.device.InstitutionalDeviceFragment;
import com.obvolor.shijincollege.widget.MyViewPager;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollHelper;
import com.obvolor.shijincollege.widget.headerScrollView.HeaderinterceptScrollView;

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

public class InstitutionalDetailActivity extends BaseAppFragmentActivity<ActivityInstitutionalDetailBinding, InstitutionalDetailViewModel> implements HeaderScrollHelper.ScrollableContainer {
    /**
     * Baseline for the header fade. Nothing in this class assigns it, so it stays 0 and the scroll
     * difference in onScroll equals the raw scroll position.
     */
    private int scrollY = 0;
    /**
     * True while the first (transparent) header is in effect. It makes the status bar and
     * titleView2 switch once per crossing instead of on every scroll event.
     */
    private boolean bShowTitle1 = true;
    private CommonNavigator mCommonNavigator;
    /**
     * Two titles, one per pager page. Its length also sets the offscreen page limit in
     * initViewPager.
     */
    private String[] tabTitle = {ResUtil.getString(R.string.institutional_detail_tab_detail),
            ResUtil.getString(R.string.institutional_detail_tab_device)};
    /**
     * A growable copy of tabTitle that feeds the navigator adapter's count and labels.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * The fragments are created with the activity. When the pager restores earlier instances,
     * instantiateItem stores those here, so the adapter and the isTop listener use the same objects.
     */
    public InstitutionalDetailFragment detailFragment = InstitutionalDetailFragment.newInstance();
    public InstitutionalDeviceFragment deviceFragment = InstitutionalDeviceFragment.newInstance();

    @Override
    public void init() {
        // Dark status bar text is used until the group data arrives; the observer then switches to
        // light text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.titleView3).init();
        // Wraps the group_loadsir view so mLoadService can swap it between the loading, error and
        // success states.
        setLoadSir(dataBinding.groupLoadsir);
        dataBinding.setOnClickListener(this);
        initScrollView();
        initTabLayout();
        initViewPager();
    }

    @Override
    public void initObserver() {
        // The ViewModel posts null on a failed request and the GroupBean on success, so null is
        // treated as the error state here.
        viewModel.mutableLiveData.observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(GroupBean groupBean) {
                if (groupBean == null) {
                    mLoadService.showCallback(ErrorCallback.class);
                } else {
                    // Once data is shown, the status bar text goes light to match the first
                    // header.
                    ImmersionBar.with(InstitutionalDetailActivity.this)
                            .statusBarDarkFont(false)
                            .titleBarMarginTop(R.id.titleView3).init();
                    dataBinding.groupLoading.setVisibility(View.GONE);
                    mLoadService.showSuccess();
                }
            }
        });
    }

    @Override
    public void retry() {
        // Shows the loading state, then requests again; the result comes back through the observer
        // registered in initObserver.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        viewModel.getGroupInfo(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // All three back buttons, one per title bar, finish the screen the same way.
        switch (viewId) {
            case R.id.group_back:
            case R.id.group_back2:
            case R.id.group_back3:
                back();
                break;
            case R.id.layout_statistic:
                // Opens the charge duration screen from the statistics block, which is visible
                // only on the detail tab (see showTopInfo).
                startActivity(new Intent(this, ChargeDurationActivity.class));
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Routed through back() instead of super, so it ends in a plain finish().
        back();
    }

    private void back() {
        finish();
    }

    private void initScrollView() {
        // Lets the header scroll view consult this activity's getScrollableView, which returns the
        // pager.
        dataBinding.scrollView.setCurrentScrollableContainer(this);
        dataBinding.scrollView.setOnScrollListener(new HeaderinterceptScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldY) {
                // Scrolling past the baseline shows the second title bar; returning to it or above
                // restores the first header.
                if (scrollY > InstitutionalDetailActivity.this.scrollY) {
                    if (bShowTitle1) {
                        bShowTitle1 = false;
                        ImmersionBar.with(InstitutionalDetailActivity.this)
                                .statusBarDarkFont(true).init();
                        dataBinding.titleView2.setVisibility(View.VISIBLE);
                    }
                    //透明渐变
                    float alpha1 = (float) Math.min(scrollY - InstitutionalDetailActivity.this.scrollY, 255)
                            / (float) (255);
                    // alpha1 runs from 0 to 1 over the first 255 px. The back icon and title only
                    // fade in over the last 30% of that range: for example, 204 px gives alpha1
                    // 0.8 and (0.8 - 0.7) / 0.3 ≈ 0.33, and 255 px gives 1.
                    dataBinding.groupBack2.setAlpha((alpha1 - 0.7f) / 0.3f);
                    dataBinding.tvTitle2.setAlpha((alpha1 - 0.7f) / 0.3f);
                    // The background alpha uses the same capped distance as a 0 to 255 drawable
                    // alpha, so it is fully opaque from 255 px on.
                    dataBinding.titleView2.getBackground().setAlpha(Math.min(scrollY - InstitutionalDetailActivity.this.scrollY, 255));
                } else {
                    // Switches back only if the second bar was showing, which avoids re-running
                    // ImmersionBar on every scroll event near the top.
                    if (!bShowTitle1) {
                        bShowTitle1 = true;
                        ImmersionBar.with(InstitutionalDetailActivity.this)
                                .statusBarDarkFont(false).init();
                        dataBinding.titleView2.setVisibility(View.GONE);
                    }
                }
            }
        });
        dataBinding.scrollView.setOnInterceptListener(new HeaderinterceptScrollView.onInterceptListener() {
            @Override
            public void onVerticalScroll() {
                // During a vertical drag the pager cannot be swiped sideways, so the header scroll
                // gets the gesture.
                dataBinding.viewpager.setEnableScroll(false);
            }

            @Override
            public void onHorizontalScroll() {
                // A horizontal drag turns paging back on so tabs can be swiped.
                dataBinding.viewpager.setEnableScroll(true);
            }

            @Override
            public void onUp() {
                // Releasing the finger always turns paging back on, so a vertical drag never
                // leaves the pager locked.
                dataBinding.viewpager.setEnableScroll(true);
            }
        });
    }

    private void initTabLayout() {
        //设置头部吸顶的偏移量
        dataBinding.magicIndicator1.post(new Runnable() {
            @Override
            public void run() {
                int magicIndicator1Height = dataBinding.magicIndicator1.getHeight();
                int titleHeight = dataBinding.titleView3.getBottom() - dataBinding.titleView3.getTop();
                // Runs in post() so the heights are measured. The sticky offset is the indicator
                // height plus the dimen_space_95 spacing, minus the visible title bar height.
                dataBinding.scrollView.setTopOffset(magicIndicator1Height + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_95) - titleHeight);
            }
        });
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of failing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.txt_black));
                colorTransitionPagerTitleView.setSelectedColor(ResUtil.getColor(R.color.txt_main_color));
                // Horizontal padding is in raw pixels (50 px per side), not dp.
                colorTransitionPagerTitleView.setPadding(50, 0, 50, 0);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab click moves the pager. ViewPagerHelper.bind below carries pager
                        // movement back to the indicator.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // The selected tab is drawn larger (dimen_space_20) and bold;
                        // onUneSelected returns it to dimen_space_17 and normal weight.
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_20));//设置字体大小
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_17));//设置字体大小
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5);
                indicator.setYOffset(10);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        // The navigator must be attached before getTitleContainer returns the laid-out container
        // used next.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);

        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator, 需要在之后设置
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));

        // Forwards pager scroll and selection events to the indicator, so swiping the pager moves
        // the underline and title colours.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    /**
     * 创建Tab视图
     */
    public View getTabView(int position) {
        // position must be 0 or 1, because it indexes tabTitle directly.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView textview = (TextView) view.findViewById(R.id.tv_tab_name);
        if (textview != null) {
            textview.setText(tabTitle[position]);
        }
        return view;
    }


    @Override
    public View getScrollableView() {
        // Gives the header scroll helper the pager as the view whose contents scroll below the
        // sticky header.
        return dataBinding.viewpager;
    }

    private void initViewPager() {
        // With this behaviour only the visible fragment reaches the resumed state; the other stays
        // started.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 2 keeps both pages alive, so the fragment fields stay valid for the isTop
        // check.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.setTopListener(new MyViewPager.TopListener() {
            @Override
            public boolean isTop() {
                // Asks the fragment on the current page whether its content is scrolled to the
                // top, which the pager uses to decide scroll handoff.
                switch (dataBinding.viewpager.getCurrentItem()) {
                    case 0:
                        return detailFragment.isTop();
                    case 1:
                        return deviceFragment.isTop();
                }
                // Positions other than 0 and 1 report not-at-top.
                return false;
            }
        });

        //切换页面时更新顶部信息
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Header text is refreshed only on page change. Before the first change, the text
                // comes from the layout.
                showTopInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void showTopInfo(int position) {
        // Page 0 shows the remaining duration with the statistics and consumption blocks. Other
        // pages show device totals and hide those blocks with INVISIBLE, which keeps their space
        // so the header height does not jump.
        if (position == 0) {
            dataBinding.tvHour.setText("200:00h");
            dataBinding.tvSurplus.setText("机构剩余时长");
            dataBinding.layoutStatistic.setVisibility(View.VISIBLE);
            dataBinding.layoutConsume.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvHour.setText("总计:14台");
            dataBinding.tvSurplus.setText("设备合计");
            // While this block is invisible, its click target (layout_statistic) cannot be tapped.
            dataBinding.layoutStatistic.setVisibility(View.INVISIBLE);
            dataBinding.layoutConsume.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Serves the two activity-owned fragments by position and keeps the activity's fields pointed
     * at whatever instances the FragmentManager actually attaches.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is already registered for the
            // position's tag.
            switch (position) {
                case 0:
                    return detailFragment;
                case 1:
                    return deviceFragment;
                default:
                    // Unreachable while getCount is 2, but it satisfies the non-null contract.
                    return new Fragment();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either a fragment already in the FragmentManager for this position or
            // the one from getItem. The type check picks which field to update.
            Object item = super.instantiateItem(container, position);
            if (item instanceof InstitutionalDetailFragment) {
                detailFragment = (InstitutionalDetailFragment) item;
            } else if (item instanceof InstitutionalDeviceFragment) {
                deviceFragment = (InstitutionalDeviceFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two entries in tabTitle and the two cases in getItem.
            return 2;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_institutional_detail;
    }

}
