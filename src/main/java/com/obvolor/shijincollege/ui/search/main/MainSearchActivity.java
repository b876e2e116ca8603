/*
 * Runs the search screen: four result fragments sit in a ViewPager that is linked to a
 * MagicIndicator title strip, and news and moment search fragments are held alongside them without
 * being paged. The keyword comes from the view model and is pushed into all six fragments during
 * init. It is replaced and pushed again whenever the user submits a non-empty query from the
 * keyboard, and that query is also saved to search history. Fragments call back into the activity
 * for follow changes: addFriend goes straight to the view model, while unfollowing passes through
 * a menu dialog and then a confirmation dialog before removeFriend runs.
 */
package com.obvolor.shijincollege.ui.search.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityMainSearchBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.search.main.all.AllSearchFragment;
import com.obvolor.shijincollege.ui.search.main.classsearch.ClassSearchFragment;
import com.obvolor.shijincollege.ui.search.main.meetingsearch.MeetingSearchFragment;
import com.obvolor.shijincollege.ui.search.main.moment.MomentSearchFragment;
import com.obvolor.shijincollege.ui.search.main.news.NewsSearchFragment;
import com.obvolor.shijincollege.ui.search.main.speakersearch.SpeakerSearchFragment;
import com.obvolor.shijincollege.utils.SearchHistoryUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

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
 * 主搜索页面
 */
public class MainSearchActivity extends BaseAppFragmentActivity<ActivityMainSearchBinding,
        MainSearchViewModel> {
    /**
     * Built in initTabLayout; its title container is read back afterwards so dividers can be added
     * between the tabs.
     */
    private CommonNavigator mCommonNavigator;
    /**
     * Titles of the four paged tabs. The length of this array is both the pager's page count and
     * its offscreen limit, so it must match the cases getItem serves and the size of mDataList.
     */
    private String[] tabTitle = {ResUtil.getString(R.string.main_search_tab_all),
            ResUtil.getString(R.string.main_search_tab_class),
            ResUtil.getString(R.string.main_search_tab_meeting),
            ResUtil.getString(R.string.main_search_tab_speaker)};
    /**
     * Mutable copy of tabTitle that feeds the navigator adapter; the two must stay equal in
     * length, or the titles and pages fall out of step.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    public MyFragmentAdapter myFragmentAdapter;
    //fragment集合
    public AllSearchFragment allSearchFragment = AllSearchFragment.newInstance();
    /**
     * Created eagerly with the activity so that setKeywordToFragment can reach them before the
     * pager attaches them; instantiateItem may replace them with restored instances.
     */
    public ClassSearchFragment classSearchFragment = ClassSearchFragment.newInstance();
    public MeetingSearchFragment meetingSearchFragment = MeetingSearchFragment.newInstance();
    public SpeakerSearchFragment speakerSearchFragment = SpeakerSearchFragment.newInstance();
    //搜索新闻和动态没有按钮
    public NewsSearchFragment newsSearchFragment = NewsSearchFragment.newInstance();
    /**
     * Like the others, these receive the keyword in setKeywordToFragment, but getItem never
     * returns them, so the pager does not show them.
     */
    public MomentSearchFragment momentSearchFragment = MomentSearchFragment.newInstance();

    public boolean bChangeAll = false;
    public boolean bChangeMember = false;
    public boolean bChangeMoment = false;
    public boolean bChangeNews = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // Moves the title view below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.title_view)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Fills the search box with the keyword the view model read from the launching intent,
        // then puts the cursor at the end; for "abc" the selection index is 3.
        dataBinding.edtSimpleSearch.setText(viewModel.keyword);
        dataBinding.edtSimpleSearch.getEdt_search().setSelection(dataBinding.edtSimpleSearch.getEdt_search()
                        .getText().toString().length());
        // Steps run in this order: the editor listener, then the tab strip bound to the pager,
        // then the pager adapter, and finally the initial keyword is pushed to all six fragments.
        initEditListener();
        initTabLayout();
        initAdapter();
        setKeywordToFragment();
    }

    @Override
    public void onMyClick(int resId, View view) {
        // Cancel closes the whole search screen; no other click id is handled.
        if (resId == R.id.btn_cancel){
            finish();
        }
    }


    //----------------------------------ui场景----------------------------//

    /**
     * 搜索框的动作监听
     */
    private void initEditListener() {
        dataBinding.edtSimpleSearch.getEdt_search().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener fires for any IME action, not only search, and reads the current
                // box text each time.
                String keyWord = dataBinding.edtSimpleSearch.getText();
                if (!TextUtils.isEmpty(keyWord)) {
                    //历史
                    SearchHistoryUtil.addSearchHistory(keyWord);
                    //变量赋值
                    viewModel.keyword = keyWord;
                    // Fragments receive the new keyword, but the pager's current tab does not
                    // change.
                    setKeywordToFragment();

                } else {
                    ToastUtil.showToast(R.string.check_empty_search_str, 3);
                }
                // Returning true consumes the action in both branches, including the empty-input
                // one.
                return true;
            }
        });
    }

    /**
     * 第三方框架，初始话tab相关ui
     */
    private void initTabLayout() {
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip width equally; skim-over keeps the titles
        // between the old and new tab from flashing during a jump.
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-guarded count; because mDataList is filled at construction, this is 4.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared final so the page-change callbacks below can restyle the same title
                // they belong to.
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ResUtil.getColor(R.color.home_circle_txt));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                // The captured index ties each title to its page; tapping title 2 shows
                // meetingSearchFragment.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBinding.viewPager.setCurrentItem(index);
                    }
                });

                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // A selected title switches to the larger dimension and bold; an
                        // unselected one returns to the smaller size and normal weight.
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
                // MODE_EXACTLY draws a fixed-width line instead of matching the title width; the
                // radius 5 and Y offset 10 are passed as they are.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5);
                indicator.setYOffset(10);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;

            }

        });
        // The navigator must be set before getTitleContainer is read, because the container is
        // created only when the navigator is attached to the indicator.
        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        // Dividers appear only between titles, inset 15dp at the top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));

        // Links pager scrolling and selection to the indicator, so swiping moves the line and
        // highlights the matching title.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewPager);
    }

    private void initAdapter() {
        // Only the visible page reaches the resumed state; the other pages stay started.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewPager.setAdapter(myFragmentAdapter);
        // A limit of 4 with four pages keeps every page attached, so switching tabs never destroys
        // a fragment's view.
        dataBinding.viewPager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Returns the fragments held in the activity's fields instead of creating them, and
     * instantiateItem keeps those fields on the instances the pager restores, so
     * setKeywordToFragment reaches the same instances the pager shows.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions follow tabTitle order; getCount limits positions to 0..3, so the pager
            // never asks for the default branch.
            switch (position) {
                case 0:
                    return allSearchFragment;
                case 1:
                    return classSearchFragment;
                case 2:
                    return meetingSearchFragment;
                case 3:
                    return speakerSearchFragment;
                default:
                    return new Fragment();
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass first looks the fragment up by tag and calls getItem only when none
            // exists, so after a restore the returned item can differ from the field.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AllSearchFragment) {
                allSearchFragment = (AllSearchFragment) item;
            } else if (item instanceof ClassSearchFragment) {
                classSearchFragment = (ClassSearchFragment) item;
            } else if (item instanceof MeetingSearchFragment) {
                meetingSearchFragment = (MeetingSearchFragment) item;
            } else if (item instanceof SpeakerSearchFragment) {
                speakerSearchFragment = (SpeakerSearchFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }
    }

    /**
     * 给各个fragment set数据
     */
    private void setKeywordToFragment() {
        // Every fragment gets the same keyword, including the two the pager does not show; what
        // each one does with it is left to that fragment.
        allSearchFragment.setKeyword(getKeyWord());
        classSearchFragment.setKeyword(getKeyWord());
        meetingSearchFragment.setKeyword(getKeyWord());
        speakerSearchFragment.setKeyword(getKeyWord());
        newsSearchFragment.setKeyword(getKeyWord());
        momentSearchFragment.setKeyword(getKeyWord());
    }


    //----------------------------------数据相关----------------------------//
    public String getKeyWord() {
        return viewModel.keyword;
    }

    /**
     * 取消关注弹窗
     *
     * @param friendBean 好友实体
     * @param listener   监听回调
     */
    public void showCancelDialog(FriendBean friendBean, CommonListener<FriendBean> listener) {
        // The menu has a single entry, so the selected position is ignored and any tap opens the
        // confirmation.
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_cancel_attention), R.color.txt_fa403d));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(MainSearchActivity.this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                showCancelCommitDialog(friendBean, listener);
            }
        });
        dialog.show();
    }

    /**
     * 取关二次确认dialog
     */
    public void showCancelCommitDialog(FriendBean friendBean, CommonListener<FriendBean> listener) {
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        // Unlike the entry in showCancelDialog, this confirm button is given no color argument.
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.custom_dialog_btn_commit)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(MainSearchActivity.this, list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // The unfollow request is sent only when the user confirms here; dismissing either
                // dialog leaves the relationship unchanged.
                removeFriend(friendBean, listener);
            }
        });
        dialog.setTitle(ResUtil.getString(R.string.friend_info_cancel_attention_tip));
        dialog.show();
    }

    /**
     * 添加好友
     *
     * @param friendBean 好友实体
     * @param listener   监听回调
     */
    public void addFriend(FriendBean friendBean, CommonListener<FriendBean> listener) {
        viewModel.addFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // Marks the relationship as followed before notifying the caller; the view model
                // has already set the bean's own is_attention_he, so both flags read 1.
                friendBean.getRelationship().is_attention_he = 1;
                listener.onSuccess(friendBean);
                ToastUtil.showToast(R.string.friend_info_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                // On failure the caller's listener is never called, so its view keeps the old
                // state and only the toast reports the error.
                ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
            }
        });
    }


    /**
     * 删除好友
     */
    private void removeFriend(FriendBean friendBean, CommonListener<FriendBean> listener) {
        viewModel.removeFriend(friendBean, new CommonListener() {
            @Override
            public void onSuccess(Object o) {
                // Mirrors addFriend: the relationship flag drops to 0, matching the bean flag the
                // view model cleared, and then the caller is notified.
                friendBean.getRelationship().is_attention_he = 0;
                listener.onSuccess(friendBean);
                ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showToast(R.string.friend_info_cancel_attention_fail, 3);
            }
        });
    }

    /**
     * 跳转tab
     *
     * @param i index
     */
    public void goTab(int i) {
        // ViewPager clamps i to 0..3, so an out-of-range index lands on the nearest tab.
        dataBinding.viewPager.setCurrentItem(i);
    }
}
