/*
 * Shows the cloud-drive trash in three pager tabs (documents, photos, other), with a
 * MagicIndicator title bar bound to the ViewPager. The toolbar buttons (select, select all,
 * restore, delete, clear) are dispatched to the fragment of the current page through the
 * docFragment, photoFragment and otherFragment fields. Select mode is shared state: showSelectMode
 * records the current page and sets isSelectMode, after which tab clicks are ignored and swipes
 * are bounced back to that page. Back and cancel leave select mode before the activity can finish.
 * Clearing everything goes through a confirmation dialog to the view model, and fragments can ask
 * for a dialog offering to restore a file that cannot be opened directly.
 */
package com.obvolor.shijincollege.ui.pan.garbage;

import android.content.Context;
import android.content.DialogInterface;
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
import com.obvolor.shijincollege.databinding.ActivityPanGarbageBinding;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.pan.garbage.doc.PanGarbageDocFragment;
import com.obvolor.shijincollege.ui.pan.garbage.other.PanGarbageOtherFragment;
import com.obvolor.shijincollege.ui.pan.garbage.photo.PanGarbagePhotoFragment;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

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

public class PanGarbageActivity extends BaseAppFragmentActivity<ActivityPanGarbageBinding, PanGarbageViewModel> {


    /**
     * Titles are resolved through ResUtil when the activity is constructed; their count of 3 sets
     * both the pager's page count and its offscreen limit, so it must match the three fragments
     * below.
     */
    private String[] tabTitle = {
            ResUtil.getString(R.string.pan_garbage_title_doc),
            ResUtil.getString(R.string.pan_garbage_title_photo),
            ResUtil.getString(R.string.pan_garbage_title_other)
    };

    /**
     * Separate list copy of the titles that the navigator adapter reads.
     */
    private List<String> mDataList = new ArrayList<>(Arrays.asList(tabTitle));
    private CommonNavigator mCommonNavigator;
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * True between showSelectMode and showNormalMode; the tab click listener and the page change
     * listener both check it to lock paging.
     */
    public boolean isSelectMode;
    /**
     * Page index captured when select mode starts; the pager is forced back to it while select
     * mode lasts.
     */
    private int selectPage;
    /**
     * The fragments are created eagerly and held here, and instantiateItem keeps these fields on
     * the instances the pager shows. The direct calls below depend on that.
     */
    public PanGarbageDocFragment docFragment = PanGarbageDocFragment.newInstance();
    public PanGarbagePhotoFragment photoFragment = PanGarbagePhotoFragment.newInstance();
    public PanGarbageOtherFragment otherFragment = PanGarbageOtherFragment.newInstance();


    @Override
    public void init() {
        // Offsets the titleView below the status bar and uses a white bar with dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .barColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        initTabLayout();
        initViewPager();
    }

    ///////////////////////////////////////顶部tab相关/////////////////////////////////////////////////

    private void initTabLayout() {
        // The navigator adapter below builds one colour-fading title per entry of mDataList plus a
        // rounded line indicator.
        dataBinding.magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        mCommonNavigator = new CommonNavigator(this);
        // Skim-over mode lets the titles fade their colours as the pager scrolls between pages.
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                        // In select mode a tab tap is ignored, so the page whose items are being
                        // selected stays on screen.
                        if (!isSelectMode){
                            dataBinding.viewpager.setCurrentItem(index);
                        }
                    }
                });
                colorTransitionPagerTitleView.setOnPageChangeListener(new ColorTransitionPagerTitleView.OnPageChangeListener() {
                    @Override
                    public void onSelected() {
                        // The selected title grows to the selected size and turns bold;
                        // onUneSelected restores the normal size and weight.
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
                // MODE_EXACTLY draws the line with the indicator's fixed width rather than
                // stretching it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(5);
                indicator.setYOffset(10);
                indicator.setColors(ResUtil.getColor(R.color.txt_main_color));
                return indicator;
            }
        });

        dataBinding.magicIndicator1.setNavigator(mCommonNavigator);
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Puts a splitter drawable between titles, inset by 15dp converted to pixels.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_simple_splitter));
        // Links indicator and pager so scrolling and page changes move the indicator and its
        // titles.
        ViewPagerHelper.bind(dataBinding.magicIndicator1, dataBinding.viewpager);
    }


    /**
     * Inflates a standalone tab view without a parent and labels it with tabTitle[index]; index
     * must be 0 to 2.
     */
    public View getTabView(int index) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.tab_home_news, null);
        TextView tv_tab_name = (TextView) convertView.findViewById(R.id.tv_tab_name);
        if (tv_tab_name != null) {
            tv_tab_name.setText(tabTitle[index]);
        }
        return convertView;
    }

    ////////////////////////////////////fragment相关////////////////////////////////////////////////

    private void initViewPager() {
        // With this behaviour only the current page's fragment is moved to RESUMED; the others
        // stop at STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 with only 3 pages keeps every fragment attached, so the activity can call
        // into any of them at any time.
        dataBinding.viewpager.setOffscreenPageLimit(tabTitle.length);
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe in select mode is undone by jumping back to selectPage; that jump fires
                // this callback again with position equal to selectPage, which stops the loop.
                if (isSelectMode && position != selectPage) {
                    dataBinding.viewpager.setCurrentItem(selectPage);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public class MyFragmentAdapter extends FragmentPagerAdapter {


        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands out the eagerly created fragments by position; the blank Fragment of the
            // default branch is for positions outside 0 to 2, which getCount never produces.
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = docFragment;
                    break;
                case 1:
                    fragment = photoFragment;
                    break;
                case 2:
                    fragment = otherFragment;
                    break;
                default:
                    fragment = new Fragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The super call can return a fragment the FragmentManager already holds, for example
            // after the activity is recreated, rather than one from getItem; the type checks write
            // that instance back into the matching field.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof PanGarbageDocFragment) {
                docFragment = (PanGarbageDocFragment) fragment;
            } else if (fragment instanceof PanGarbagePhotoFragment) {
                photoFragment = (PanGarbagePhotoFragment) fragment;
            } else if (fragment instanceof PanGarbageOtherFragment) {
                otherFragment = (PanGarbageOtherFragment) fragment;
            }
            return fragment;
        }
    }


    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back){
            back();

        } else if (id == R.id.btn_clear){
            showClearAllDialog();

        } else if (id == R.id.btn_select){
            // Select mode is entered, and the page recorded, before the current fragment is told
            // to show its checkboxes.
            showSelectMode();
            int currentItem = dataBinding.viewpager.getCurrentItem();
            // Page 0 is documents and 1 is photos; any other index goes to the other fragment, the
            // same mapping every dispatch below uses.
            if (currentItem == 0){
                docFragment.setSelect();
            } else if(currentItem == 1){
                photoFragment.setSelect();
            } else{
                otherFragment.setSelect();
            }
        } else if (id == R.id.btn_cancel){
            showNormalMode();

        } else if (id == R.id.btn_select_all){
            // The toggle state lives in the button label: while it reads select_all, a press
            // selects every item on the current page and flips the label to un_select_all, and the
            // next press reverses both.
            if (dataBinding.btnSelectAll.getText().equals(ResUtil.getString(R.string.select_all))){
                dataBinding.btnSelectAll.setText(R.string.un_select_all);
                int currentItem = dataBinding.viewpager.getCurrentItem();
                if (currentItem == 0){
                    docFragment.setSelectAll(true);
                } else if(currentItem == 1){
                    photoFragment.setSelectAll(true);
                } else{
                    otherFragment.setSelectAll(true);
                }
            }else {
                dataBinding.btnSelectAll.setText(R.string.select_all);
                int currentItem = dataBinding.viewpager.getCurrentItem();
                if (currentItem == 0){
                    docFragment.setSelectAll(false);
                } else if(currentItem == 1){
                    photoFragment.setSelectAll(false);
                } else{
                    otherFragment.setSelectAll(false);
                }
            }
        } else if (id == R.id.btn_reduction){
            reduction();

        } else if (id == R.id.btn_delete){
            delete();

        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // Back and the back button leave select mode first; only a second press in normal mode
        // finishes the activity.
        if (isSelectMode){
            showNormalMode();
        }else {
            finish();
        }
    }


    /**
     * Restores the selected items of the current page's fragment; reduction is the restore action.
     */
    private void reduction() {
        int currentItem = dataBinding.viewpager.getCurrentItem();
        if (currentItem == 0){
            docFragment.reduction();
        } else if(currentItem == 1){
            photoFragment.reduction();
        } else{
            otherFragment.reduction();
        }
    }

    /**
     * Deletes through the current page's fragment only; the other tabs are untouched.
     */
    private void delete() {
        int currentItem = dataBinding.viewpager.getCurrentItem();
        if (currentItem == 0){
            docFragment.delete();
        } else if(currentItem == 1){
            photoFragment.delete();
        } else{
            otherFragment.delete();
        }
    }



    /**
     * 清空所有垃圾的弹窗
     */
    private void showClearAllDialog() {
        CustomDialog dialog = new CustomDialog(PanGarbageActivity.this);
        // The confirm button gets the delete label in a red colour; nothing is cleared until it is
        // pressed.
        dialog.setTitle(R.string.pan_garbage_clear_title);
        dialog.setMessage(R.string.pan_garbage_clear_content);
        dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The activity is passed so the view model can reach back into it; the dialog is
                // dismissed after the request starts.
                viewModel.clearAllGarbage(PanGarbageActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setConfirmText2(R.string.custom_dialog_btn_delete,R.color.txt_fa403d);
        dialog.show();
    }

    /**
     * Clears the list of the visible page only; the other two fragments keep their data.
     */
    public void clearFragmentData() {
        int currentItem = dataBinding.viewpager.getCurrentItem();
        if (currentItem == 0){
            docFragment.clearData();
        } else if(currentItem == 1){
            photoFragment.clearData();
        } else{
            otherFragment.clearData();
        }
    }

    /**
     * 展示文件不能直接浏览的弹窗
     */
    public void showDontOpenDialog(PanServiceFileBean fileBean,CommonListener listener) {
        CustomDialog dialog = new CustomDialog(PanGarbageActivity.this);
        // The confirm button carries the restore label and only calls listener.onSuccess(null), so
        // what happens to the file is left to the caller's listener.
        dialog.setMessage(R.string.pan_garbage_dont_open_title);
        dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                listener.onSuccess(null);
                dialog.dismiss();
            }
        });
        dialog.setConfirmText(R.string.custom_dialog_btn_reduction);
        dialog.show();
    }


    public void showSelectMode() {
        dataBinding.btnCancel.setVisibility(View.VISIBLE);
        dataBinding.btnSelectAll.setVisibility(View.VISIBLE);
        dataBinding.groupBack.setVisibility(View.GONE);
        dataBinding.btnSelect.setVisibility(View.GONE);
        // selectPage must be captured before isSelectMode is set, since the page listener compares
        // against it.
        selectPage = dataBinding.viewpager.getCurrentItem();
        isSelectMode = true;
        // The bottom action bar is shown and the clear button hidden while selecting.
        dataBinding.groupBottom.setVisibility(View.VISIBLE);
        dataBinding.btnClear.setVisibility(View.GONE);
    }

    public void showNormalMode() {
        dataBinding.btnCancel.setVisibility(View.GONE);
        dataBinding.btnSelectAll.setVisibility(View.GONE);
        dataBinding.groupBack.setVisibility(View.VISIBLE);
        dataBinding.btnSelect.setVisibility(View.VISIBLE);
        isSelectMode = false;
        dataBinding.groupBottom.setVisibility(View.GONE);
        dataBinding.btnClear.setVisibility(View.VISIBLE);
        // Only the current page's fragment is reset; paging is locked in select mode, so it is the
        // fragment that was put into select mode.
        int currentItem = dataBinding.viewpager.getCurrentItem();
        if (currentItem == 0){
            docFragment.setNormal();
        } else if(currentItem == 1){
            photoFragment.setNormal();
        } else{
            otherFragment.setNormal();
        }
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_garbage;
    }

    @Override
    public void initObserver() {}


}
