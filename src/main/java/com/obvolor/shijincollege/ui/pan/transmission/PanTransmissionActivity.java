/*
 * Shows the upload and download transfer lists as two pages of a ViewPager, with a MagicIndicator
 * tab strip above them. init configures the status bar and click handling, then builds the tab
 * strip before the pager. The intent extra "page" picks the first page shown. Tab order in
 * tabTitle must match adapter positions: 0 is upload and 1 is download. Both fragments are created
 * once as fields, and the adapter returns those same instances.
 */
package com.obvolor.shijincollege.ui.pan.transmission;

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
import com.obvolor.shijincollege.databinding.ActivityPanTransmissionBinding;
import com.obvolor.shijincollege.ui.pan.transmission.download.PanTransmissionDownloadFragment;
import com.obvolor.shijincollege.ui.pan.transmission.upload.PanTransmissionUploadFragment;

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

public class PanTransmissionActivity extends BaseAppFragmentActivity<ActivityPanTransmissionBinding, PanTransmissionViewModel> {

    /**
     * These strings are resolved when the activity object is constructed. Their order has to match
     * the positions in MyFragmentAdapter.getItem.
     */
    private String[] tabTitle = {ResUtil.getString(R.string.pan_transmission_upload_title), ResUtil.getString(R.string.pan_transmission_download_title)};
    /**
     * This is a mutable copy of tabTitle, and the navigator adapter reads it for its count and
     * title text.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * Both fragments are built together with the activity, so getItem always hands back these same
     * two objects.
     */
    public PanTransmissionUploadFragment uploadFragment = PanTransmissionUploadFragment.newInstance();
    public PanTransmissionDownloadFragment downloadFragment = PanTransmissionDownloadFragment.newInstance();

    @Override
    public void init() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.group_root)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Registering this activity as the listener routes bound view clicks to onMyClick with the
        // clicked view's id.
        dataBinding.setOnClickListener(this);

        initTabLayout();
        initViewPager();

        // The default of 0 opens the upload page; for example, passing page=1 opens the download
        // page directly.
        int i = getIntent().getIntExtra("page", 0);
        dataBinding.viewpager.setCurrentItem(i);
    }
    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View v) {
        // Only the close button is handled here, and any other id is ignored.
        switch (viewId) {
            case R.id.tv_close:
                finish();
                break;
        }
    }

    private CommonNavigator mCommonNavigator;
    private void initTabLayout() {
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdjustMode(true); // 让title trans平分屏幕宽度
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is drawn in the normal color and turns black when selected. Tapping a
                // title moves the pager to that title's index.
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                // The selected title switches to the larger bold size from dimens, and the others
                // go back to the smaller normal size.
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
                // The indicator is a rounded line in the main text color, drawn with a Y offset of
                // 10 under the active title.
                LinePagerIndicator indicator=new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5.0f);
                indicator.setYOffset(10.0f);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });
        // The navigator builds its title container when it is attached. That is why the divider
        // setup comes after setNavigator.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Binding forwards the pager's scroll and selection events to the indicator, so the titles
        // and line follow swipes.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }

    /**
     * Builds a tab view from tab_home_news showing the title at this position. The position must
     * be 0 or 1, because tabTitle has only two entries.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_tab_name);
        if (tvName != null) {
            tvName.setText(tabTitle[position]);
        }
        return view;
    }

    private void initViewPager() {
        // With this behavior, only the visible page's fragment reaches the resumed state, while
        // the other stays started.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // The limit equals the tab count, 2, so neither page is destroyed when the user switches
        // tabs.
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
        return R.layout.activity_pan_transmission;
    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 map to the field fragments. The empty Fragment default is not
            // reached while getCount returns 2.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = uploadFragment;
                    break;
                case 1:
                    fragment = downloadFragment;
                    break;
                default:
                    fragment = new Fragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is fixed at 2, matching the two entries in tabTitle and mDataList.
            return 2;
        }
    }
}
