/*
 * Shows a two-page screen: a MagicIndicator tab strip on top and a ViewPager of
 * DurationMonthFragment pages below. The navigator adapter sizes itself from mDataList and the
 * pager adapter from tabTitle, so tabs and pages line up only while those two hold the same
 * titles. init sets up the status bar, then the tab strip, then the pager, and finally opens the
 * page named by the "page" intent extra. The back control ends the activity through onMyClick.
 */
package com.obvolor.shijincollege.ui.charge.duration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityChargeDurationBinding;
import com.obvolor.shijincollege.ui.charge.duration.month.DurationMonthFragment;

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

/**
 * @ClassName ChargeDurationActivity
 */
public class ChargeDurationActivity extends BaseAppFragmentActivity<ActivityChargeDurationBinding, ChargeDurationViewModel> {

    private CommonNavigator mCommonNavigator;
    /**
     * Resolved through ResUtil when the activity object is constructed, before init runs; index 0
     * is the month title and index 1 the year title, matching pager positions 0 and 1.
     */
    private String[] tabTitle = new String[]{
            ResUtil.getString(R.string.charge_duration_tab_month),
            ResUtil.getString(R.string.charge_duration_tab_year)};
    /**
     * A separate list copied from tabTitle that the navigator reads. Changing only one of tabTitle
     * or mDataList would give a different number of tabs and pages.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    public MyFragmentAdapter myFragmentAdapter;

    /**
     * Both pages are built eagerly with the activity, and getItem hands out these same objects
     * (position 0 gets this one, position 1 gets attendFragment) instead of creating new ones.
     */
    public DurationMonthFragment hostFragment = DurationMonthFragment.newInstance();
    public DurationMonthFragment attendFragment = DurationMonthFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_duration;
    }

    @Override
    public void init() {
        // titleBarMarginTop pushes titleView down by the status bar height, and statusBarDarkFont
        // switches status bar icons to a dark colour for the white background.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Makes this activity the layout's click handler; the only id it acts on is group_back, in
        // onMyClick.
        dataBinding.setOnClickListener(this);
        // Order matters: the tab strip is bound to the pager here, and the page jump below must
        // come after initViewPager, because ViewPager does not change pages while it has no
        // adapter.
        initTabLayout();
        initViewPager();
        // Defaults to 0, the month tab; 1 opens the year tab. ViewPager clamps values out of
        // range, so 5 lands on page 1 and -1 on page 0.
        int page = getIntent().getIntExtra("page", 0);
        dataBinding.viewpager.setCurrentItem(page);
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int id, View view) {
        // Ids other than group_back fall through with no effect.
        switch (id) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        //顶部的背景
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        //tab平分宽度
        mCommonNavigator.setAdjustMode(true);
        //适配器
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from mDataList, matching the pages the pager adapter reports.
                return mDataList == null ? 0 : mDataList.size();
            }

            // The navigator asks for indices 0 to getCount() - 1, so mDataList.get(index) stays in
            // range.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //初始化文字的描述（自定义）
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                // ColorTransitionPagerTitleView blends from the normal to the selected colour
                // while a swipe is in progress.
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);

                //tab点击监听
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Moving the pager is enough, because ViewPagerHelper relays the change
                        // back to the indicator and titles.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                //tab选中状态监听
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns
                        // pixels; a scaled unit would convert the size a second time.
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_select_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the indicator's own fixed width, not
                // stretched to the title or tab width. The radius and offset below are pixel
                // values.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(5.0f);
                linePagerIndicator.setYOffset(10.0f);
                linePagerIndicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return linePagerIndicator;
            }
        });
        // The navigator must be attached before getTitleContainer is called, because
        // CommonNavigator builds its title container only when it is attached to a MagicIndicator.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // Draws the splitter drawable between the tabs only, not at the ends, inset 15dp from the
        // top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Relays the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);

    }

    /**
     * Inflates a standalone tab view titled from tabTitle. position must be 0 or 1, or the array
     * lookup throws. The null parent means the root's layout params are not applied.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        if (tvTabName != null) {
            tvTabName.setText(tabTitle[position]);
        }
        return view;
    }

    /**
     * 配置ViewPager
     */
    private void initViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // other page is held at STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while swiping, so neither page's
        // chart is torn down and rebuilt.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //声明一个适配器
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * behavior is passed straight to FragmentPagerAdapter; initViewPager supplies the
         * resume-only-current mode.
         */
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fg;
            switch (position) {
                case 0:
                    //主持人
                    fg = hostFragment;
                    break;
                case 1:
                    //嘉宾
                    fg = attendFragment;
                    break;
                // Returns a blank Fragment for any other position; getCount reports only two
                // pages, so this case is not reached.
                default:
                    fg = new Fragment();
                    break;
            }
            return fg;
        }

        @Override
        public int getCount() {
            // Reports one page per title so the pager stays in step with the indicator.
            return tabTitle.length;
        }
    }
}
