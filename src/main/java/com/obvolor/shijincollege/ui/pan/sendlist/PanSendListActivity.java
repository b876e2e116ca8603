/*
 * Shows a two-page screen for picking where to send something: page 0 is the "mine" fragment and
 * page 1 lists the user's groups. A MagicIndicator tab strip is bound to the ViewPager so that
 * taps and swipes stay in step. The view model reads a GroupBean and a FriendBean from the
 * launching intent, and the fragments read them back through getGroupBean and getFriendBean. Back
 * presses go through back(): on page 0 they are handed to the mine fragment, and on page 1 the
 * activity finishes. The public isSelectMode flag stops tab taps from changing pages.
 */
package com.obvolor.shijincollege.ui.pan.sendlist;

import android.content.Context;
import android.graphics.Color;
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
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityPanSendListBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.pan.sendlist.group.PanSendListGroupFragment;
import com.obvolor.shijincollege.ui.pan.sendlist.mine.PanSendListMineFragment;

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

public class PanSendListActivity extends BaseAppFragmentActivity<ActivityPanSendListBinding, PanSendListViewModel> {

    private CommonNavigator mCommonNavigator;
    /**
     * These strings are resolved when the activity object is constructed. Their order fixes the
     * page order: index 0 is mine and index 1 is group, which getItem and back() both rely on.
     */
    private String[] tabTitle = {
            ResUtil.getString(R.string.pan_send_list_mine_title),
            ResUtil.getString(R.string.pan_send_list_group_title)};
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * A copy of the titles that feeds the navigator adapter; getCount treats a null list as zero
     * tabs.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    /**
     * Created once per activity and returned from getItem, or replaced by the restored instances in
     * instantiateItem, so back() and the adapter always reach the same instance.
     */
    public PanSendListMineFragment mineFragment = PanSendListMineFragment.newInstance();
    /**
     * The group page follows the same rule as mineFragment: instantiateItem swaps in the restored
     * instance at position 1.
     */
    public PanSendListGroupFragment groupFragment = PanSendListGroupFragment.newInstance();
    /**
     * While true, tapping a tab title leaves the page unchanged; this flag is not checked on
     * swipe, so swiping still changes pages.
     */
    public boolean isSelectMode = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_send_list;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // Pads titleView below the status bar, paints the bars white and switches the status bar
        // icons to dark so they stay visible.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).barColor(R.color.white).statusBarDarkFont(true).init();
        // Routes the binding's clicks to onMyClick.
        dataBinding.setOnClickListener(this);

        initTabLayout();
        initViewPager();
    }

    //设置tab
    private void initTabLayout() {
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        mCommonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignoring the tap here keeps the current page while a selection is in
                        // progress.
                        if (isSelectMode) {
                            return;
                        }
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });

                // The selected title gets the larger select dimen and a bold face, and the other
                // title reverts to the unselect size and a normal face, so the active tab stands
                // out beyond the colour change.
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at a fixed width rather than matching the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5);
                indicator.setYOffset(10);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        };
        mCommonNavigator.setAdapter(commonNavigatorAdapter);
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // Places a splitter drawable only between titles, inset 15dp at top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Binding lets the indicator follow ViewPager scrolls and page selections, so swiping
        // moves the underline as well.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView tvName = view.findViewById(R.id.tv_tab_name);
        if (tvName != null) {
            tvName.setText(tabTitle[position]);
        }
        return view;
    }

    //设置viewpager
    private void initViewPager() {
        // With this behaviour only the visible page reaches RESUMED, and the other page is held at
        // STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // The limit equals the tab count (2), so both fragments are created up front and stay
        // attached; the group page starts loading its list even before it is shown.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);//设置预加载的页面个数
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
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            back();
        }
    }

    /**
     * super is not called, so the system back key only finishes the activity through back() while
     * page 1 is showing.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Page 0 hands the back press to the mine fragment instead of finishing, and page 1 closes the
     * activity.
     */
    private void back() {
        if (dataBinding.viewpager.getCurrentItem() == 0) {
            mineFragment.back();
        } else if (dataBinding.viewpager.getCurrentItem() == 1) {
            finish();
        }
    }

    /**
     * getItem is only asked for a fragment when the FragmentManager holds none for that position,
     * so after recreation the restored fragments are used and instantiateItem copies them into the
     * fields.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return mineFragment;
                case 1:
                    return groupFragment;
                default:
                    // getCount is 2, so positions other than 0 and 1 are not requested.
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass looks up an existing fragment by its position tag and only falls back
            // to getItem when none is found.
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof PanSendListMineFragment) {
                mineFragment = (PanSendListMineFragment) item;
            } else if (position == 1 && item instanceof PanSendListGroupFragment) {
                groupFragment = (PanSendListGroupFragment) item;
            }
            return item;
        }
    }

    /**
     * Called by the fragments to forward the beans received by this activity to the next screen.
     */
    public GroupBean getGroupBean() {
        return viewModel.groupBean;
    }

    public FriendBean getFriendBean() {
        return viewModel.friendBean;
    }
}
