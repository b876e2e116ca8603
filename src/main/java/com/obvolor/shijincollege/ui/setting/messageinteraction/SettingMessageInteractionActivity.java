package com.obvolor.shijincollege.ui.setting.messageinteraction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivitySettingMessageInteractionBinding;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.ui.setting.messageinteraction.thumb.InteractionThumbFragment;
import com.obvolor.shijincollege.utils.UserUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 互动消息：第 0 页评论，第 1 页点赞
 */
public class SettingMessageInteractionActivity extends BaseAppFragmentActivity<ActivitySettingMessageInteractionBinding, SettingMessageInteractionViewModel> {

    private String[] tabTitle = {
            ResUtil.getString(R.string.setting_message_interaction_comment),
            ResUtil.getString(R.string.setting_message_interaction_thumb)
    };
    private CommonNavigator mCommonNavigator;
    // 评论列表在程序中没有对应的页面
    public Fragment commentFragment = new Fragment();
    public InteractionThumbFragment thumbFragment = InteractionThumbFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_message_interaction;
    }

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
        dataBinding.tvTitle.setText(R.string.setting_message_interaction_title);
        initTabLayout();
        dataBinding.viewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
        dataBinding.viewpager.setCurrentItem(viewModel.page);

        SystemMessageReadNumBean bean = UserUtil.getInstance().getSystemMessageReadNumBean();
        if (bean != null) {
            setUnReadNum(0, bean.getHudong_comment_un_read());
            setUnReadNum(1, bean.getHudong_zan_un_read());
        }
    }

    private void initTabLayout() {
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitle[index]);
                titleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBinding.viewpager.setCurrentItem(index);
                    }
                });
                titleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_select_text_size));
                        titleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }

                    @Override
                    public void onUneSelected() {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.top_tab_unselect_text_size));
                        titleView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    }
                });
                return titleView;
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
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? commentFragment : thumbFragment;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }

    /**
     * 标签标题后显示未读数，例如 "点赞(3)"
     */
    public void setUnReadNum(int page, int num) {
        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) mCommonNavigator.getPagerTitleView(page);
        if (titleView == null) return;
        titleView.setText(num > 0 ? tabTitle[page] + "(" + num + ")" : tabTitle[page]);
    }

    public int getPage() {
        return dataBinding.viewpager.getCurrentItem();
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        }
    }
}
