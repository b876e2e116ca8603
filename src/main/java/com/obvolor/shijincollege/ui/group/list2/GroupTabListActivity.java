/*
 * Shows created groups and joined groups as two pages in a ViewPager, under a MagicIndicator title
 * strip. init builds the title strip from mDataList, then the pager adapter, and only then selects
 * the page from the "page" intent extra. A title click moves the pager, and ViewPagerHelper.bind
 * feeds pager scrolling back to the indicator, so titles and underline follow swipes too. Position
 * 0 is the created list and position 1 the joined list, in the same order as tabTitle. Both
 * fragment instances are created together with the activity.
 */
package com.obvolor.shijincollege.ui.group.list2;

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
import com.obvolor.shijincollege.databinding.ActivityGroupTabListBinding;
import com.obvolor.shijincollege.ui.group.list2.create.GroupCreateListFragment;
import com.obvolor.shijincollege.ui.group.list2.join.GroupJoinListFragment;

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

public class GroupTabListActivity extends BaseAppFragmentActivity<ActivityGroupTabListBinding, GroupTabListViewModel> {

    /**
     * The strings are resolved when the activity object is constructed. Their order must match the
     * adapter positions: create at 0, join at 1.
     */
    private String[] tabTitle = new String[]{ResUtil.getString(R.string.group_list_tab_create) ,ResUtil.getString(R.string.group_list_tab_join)};

    /**
     * Both the title count and the pager count come from tabTitle, so the strip and the pager
     * always have the same number of tabs, 2 here.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));

    private CommonNavigator mCommonNavigator;
    public MyFragmentAdapter myFragmentAdapter;
    public GroupJoinListFragment groupJoinListFragment = GroupJoinListFragment.newInstance();
    public GroupCreateListFragment groupCreateListFragment = GroupCreateListFragment.newInstance();

    @Override
    public void init() {

        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        initTabLayout();
        initViewPager();

        // ViewPager ignores setCurrentItem until it has an adapter with items, so this must follow
        // initViewPager. The index is clamped into range, so a value of 5 opens page 1 and a
        // negative value opens page 0.
        int page = getIntent().getIntExtra("page",0);
        dataBinding.viewpager.setCurrentItem(page);
    }

    @Override
    public void onMyClick(int resId, View view) {
        switch (resId) {
            case R.id.group_back :
                finish();
                break;
        }
    }


    private void initTabLayout(){
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdjustMode(true);//可以实现自适应长度
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own position.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });

                // The two callbacks switch this title between the larger bold selected style and
                // the smaller normal one. The sizes are pixel dimensions, which is why
                // COMPLEX_UNIT_PX is used.
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        //选中
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getDimensionPixelSize(R.dimen.center_tab_select_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        //未选中
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getDimensionPixelSize(R.dimen.center_tab_unselect_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//下划线为固定宽度
                indicator.setRoundRadius(5);//下划线圆角
                indicator.setYOffset(10);
                // The underline uses a single color.
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        // The navigator builds its title container when it is attached, so getTitleContainer is
        // only called after setNavigator.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);

        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws a splitter only between titles, which makes one divider for
        // the two tabs. The 15dp padding is converted to pixels for the current screen.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Forwards the pager's scroll and selection events to the indicator, which drives the
        // color transition and the underline position.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);

    }
    /**
     * Inflates a tab_home_news view labelled with tabTitle[position]. Positions outside 0 to 1
     * throw ArrayIndexOutOfBoundsException.
     */
    public View getTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView tv  = (TextView) view.findViewById(R.id.tv_tab_name);
        if (tv != null) {
            tv.setText(tabTitle[position]);
        }
        return view;
    }
    private void initViewPager(){
        // With this behavior only the visible fragment reaches RESUMED, and the other stays at
        // STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 2 is at least count minus one, so both pages stay attached and neither
        // fragment's view is destroyed on swipe.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_tab_list;
    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Always returns the same field instances, so each tab keeps one fragment object for
            // the life of the activity.
            switch (position){
                case 0 :
                    return groupCreateListFragment;
                case 1 :
                    return groupJoinListFragment;
            }
            // getCount returns 2, so positions past 1 are never requested and this fallback is not
            // reached.
            return new Fragment();
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

    }

    @Override
    public void initObserver() {

    }
}
