/*
 * Shows the user's favorites in a tab bar over a swipeable pager, with one tab and page for
 * classes and one for meetings. Tabs and pages drive each other: picking a tab moves the pager,
 * and swiping to a page selects its tab. The selected tab's title is drawn bold. The tabTitle
 * array sets both the tab count and the adapter's page count, so the two always match. The
 * fragments are created once with the activity and returned by the adapter.
 */
package com.obvolor.shijincollege.ui.setting.favorite;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityFavoriteBinding;
import com.obvolor.shijincollege.ui.setting.favorite.favoriteclass.FavoriteClassFragment;
import com.obvolor.shijincollege.ui.setting.favorite.meeting.FavoriteMeetingFragment;
import com.obvolor.shijincollege.ui.setting.favorite.news.FavoriteNewsFragment;

public class FavoriteActivity extends BaseAppFragmentActivity<ActivityFavoriteBinding, FavoriteViewModel> {
    /**
     * The order here is the page order: index 0 is classes and index 1 is meetings. The array's
     * length gives the number of tabs and pages.
     */
    private String[] tabTitle = {ResUtil.getString(R.string.favorite_tab_class), ResUtil.getString(R.string.favorite_tab_meeting)};
    public FavoriteClassFragment classFragment = FavoriteClassFragment.newInstance();
    public FavoriteMeetingFragment meetingFragment = FavoriteMeetingFragment.newInstance();
    public FavoriteNewsFragment newsFragment = FavoriteNewsFragment.newInstance();
    public MyFragmentAdapter myFragmentAdapter;

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initTabLayout();
        initViewPager();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < tabTitle.length; i++) {
            // Each tab uses a custom view from getTabView, so the listener below finds the title
            // by id rather than through the tab's own text.
            dataBinding.tabLayout.addTab(dataBinding.tabLayout.newTab().setCustomView(getTabView(i)));
        }
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tv != null) {
                    // Fake bold changes only the title's paint, which marks the selected tab
                    // without swapping the font.
                    tv.getPaint().setFakeBoldText(true);
                }
                // Tab position equals page index, since both come from tabTitle.
                dataBinding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_name);
                if (tv != null) {
                    tv.getPaint().setFakeBoldText(false);
                }
                tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public View getTabView(int position) {
        // The view is inflated without a parent. A layout lacking tv_tab_name leaves the tab blank
        // instead of failing.
        View view = LayoutInflater.from(FavoriteActivity.this).inflate(R.layout.tab_home_news, null);
        TextView tv = view.findViewById(R.id.tv_tab_name);
        if (tv != null) {
            tv.setText(tabTitle[position]);
        }
        return view;
    }

    private void initViewPager() {
        // With this behavior, only the visible page's fragment reaches the resumed state.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit equal to the tab count keeps every page alive, so swiping back does not rebuild
        // a fragment.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors swipes into the tab bar. The tab listener then sets the same pager item
                // again.
                dataBinding.tabLayout.selectTab(dataBinding.tabLayout.getTabAt(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Positions beyond the two tabs get a blank fragment. Because getCount returns the
            // tabTitle length, only positions 0 and 1 are requested.
            switch (position) {
                case 0:
                    return classFragment;
                case 1:
                    return meetingFragment;
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }
}
