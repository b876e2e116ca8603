/*
 * Shows the user's meetings as three swipeable tabs: hosted, attended and appointment meetings.
 * The view pager gets its pages from an adapter that hands back three fragments created along with
 * the activity, and a line-indicator tab strip is bound to that pager so that swiping and tapping
 * stay in step. init sets up the tab strip before the pager and only then selects the starting
 * page. The starting page comes from the "page" intent extra.
 */
package com.obvolor.shijincollege.ui.meeting.mine;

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
import com.obvolor.shijincollege.databinding.ActivityMineMeetingBinding;
import com.obvolor.shijincollege.ui.meeting.mine.appointment.MineMeetingAppointmentFragment;
import com.obvolor.shijincollege.ui.meeting.mine.attend.MineMeetingAttendFragment;
import com.obvolor.shijincollege.ui.meeting.mine.host.MineMeetingHostFragment;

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

//我的会议
public class MineMeetingActivity extends BaseAppFragmentActivity<ActivityMineMeetingBinding, MineMeetingViewModel> {
    // =======================================tab============================================
    private String[] tabTitle = new String[]{ResUtil.getString(R.string.mine_meeting_tab_host), ResUtil.getString(R.string.mine_meeting_tab_attend), ResUtil.getString(R.string.mine_meeting_tab_appointment)};
    /**
     * Copied out of tabTitle in the same order as the adapter's positions, so that title i names
     * page i; the navigator sizes its strip from this list.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    private CommonNavigator mCommonNavigator;
    /**
     * Created in initViewPager, so it is null until init has run.
     */
    public MyFragmentAdapter myFragmentAdapter;
    //主办会议的fragment
    public MineMeetingHostFragment hostFragment = MineMeetingHostFragment.newInstance();
    //参加会议的fragment
    public MineMeetingAttendFragment attendFragment = MineMeetingAttendFragment.newInstance();
    //预约会议的fragment
    public MineMeetingAppointmentFragment appointmentFragment = MineMeetingAppointmentFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_meeting;
    }

    @Override
    public void init() {
        // Gives the title view a top margin and uses dark status-bar icons. Without the margin the
        // title would sit under the status bar.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        initTabLayout();
        initViewPager();
        // A missing extra gives 0, which selects the hosted tab. The index matches getItem's
        // positions: 0 is hosted, 1 is attended and 2 is appointment. This runs after
        // initViewPager so that the pager already has its adapter when the page is set.
        int page = getIntent().getIntExtra("page", 0);
        dataBinding.viewpager.setCurrentItem(page);
    }

    //==========================================监听回调方法==========================================================================
    @Override
    public void onMyClick(int id, View view) {
        switch (id) {
            // The back button group closes the screen.
            case R.id.group_back:
                finish();
                break;
        }
    }


    private void initTabLayout() {
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles, so the strip simply shows no tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index is captured as final so each title's click handler and text belong to its
                // own position.
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                // Opaque black, as an ARGB value, for the selected tab. Unselected tabs use the
                // home_circle_txt colour resource, and the view fades between the two while the
                // page scrolls.
                colorTransitionPagerTitleView.setSelectedColor(0xFF000000);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the helper bound below then moves
                        // the indicator.
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                // 实现ColorTransitionPagerTitleView.OnPageChangeListener接口来监听选中未选中事件
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    // Selected titles switch to the larger size and bold text. onUneSelected puts
                    // back the smaller size and normal weight, so only the current tab stands out.
                    @Override
                    public void onSelected() {
                        // 选中时调用
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_select_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        // 未选中时调用
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size));
                        colorTransitionPagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at a fixed width rather than stretching it across
                // the whole title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // 设置圆边
                indicator.setRoundRadius(5);

                // 设置居下
                indicator.setYOffset(10);

                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        // The title container exists only after the navigator is attached, so the divider set-up
        // below has to follow this call.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so three tabs get two dividers.
        // The padding is 15 dp converted to pixels for this screen.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Links the indicator to the pager's scroll and selection callbacks; without it the strip
        // would not follow swipes.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    //设置tab的view
    public View getTabView(int position) {
        // Inflates the tab_home_news layout with no parent and puts the title for this position
        // into tv_tab_name when that view exists.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView textView = view.findViewById(R.id.tv_tab_name);
        if (textView != null) {
            textView.setText(tabTitle[position]);
        }
        return view;
    }


    private void initViewPager() {
        //第二个参数是行为
        myFragmentAdapter = new MyFragmentAdapter(this.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 covers every page: with three tabs, at most two pages are ever off screen
        // on one side. So no fragment view is destroyed while the user switches tabs.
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

    /**
     * FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for a
     * position yet. After that the fragment is reused, or restored by the manager.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * @param position fragment的序号
         * @return fragment
         */
        @Override
        @NonNull
        public Fragment getItem(int position) {

            Fragment fragment;
            // Positions follow the tab order. The default branch returns a blank Fragment for any
            // position outside 0 to 2.
            switch (position) {
                case 0:
                    fragment = hostFragment;
                    break;
                case 1:
                    fragment = attendFragment;
                    break;
                case 2:
                    fragment = appointmentFragment;
                    break;
                default:
                    fragment = new Fragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the three titles and the three cases in getItem.
            return 3;
        }

    }
    //==============================================数据监听===============================================================================

    @Override
    public void initObserver() {

    }
}
