/*
 * Pager viewer for images given as strings, read with getStringArrayListExtra, with no deletion
 * and no result: the back button just finishes. init builds two 100 ms linear ValueAnimators, one
 * growing the title view from zero to its full height and a status-bar-high top margin, one
 * shrinking it back. It then sets up the adapter and loads the list and start position. The
 * observer jumps to the start page once and keeps the "n/total" title updated, while alpha, zoom
 * and tap callbacks show or hide the system bars and title view.
 */
package com.obvolor.shijincollege.ui.common.stringpicturelist;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPictureStringListBinding;

import java.util.ArrayList;

public class PictureStringListActivity extends BaseAppActivity<ActivityPictureStringListBinding, PictureStringListViewModel> {

    public PictureStringListAdapter adapter;

    /**
     * Set on the first picLiveData change so viewModel.position is applied only once.
     */
    public boolean firstEnter = false;

    /**
     * Tap state flipped by each page tap; true while the bars and title are hidden.
     */
    public boolean isFull = false;
    /**
     * Set when alpha drops below 255, so the bars are restored only on the first return to 255.
     */
    public boolean isTran = false;

    /**
     * Drives a value from 0 to 1 that sets the title view's height and top margin; built in
     * initAnim.
     */
    private ValueAnimator valueShowAnim;
    /**
     * Drives the same two layout values from 1 back to 0.
     */
    private ValueAnimator valueDismissAnim;

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        dataBinding.setOnClickListener(this);

        initAnim();
        // Runs before the extra is read so that adapter is not null for notifyDataSetChanged
        // below.
        initRecyclerView();

        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            viewModel.picLiveData.setList(list);
            adapter.notifyDataSetChanged();
        }
        // Falls back to 0, the first page, when no position extra was sent; the observer applies
        // it.
        viewModel.position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initObserver() {
        viewModel.picLiveData.observe(this, new Observer<Resource<ArrayList<String>>>() {
            @Override
            public void onChanged(Resource<ArrayList<String>> listResource) {
                adapter.notifyDataSetChanged();
                // One-based title: current item 2 of 6 images reads "3/6".
                dataBinding.tvTitle.setText((dataBinding.viewpager.getCurrentItem() + 1) + "/" + viewModel.picLiveData.getList().size());
                if (!firstEnter) {
                    firstEnter = true;
                    // false makes the jump without a scroll animation.
                    dataBinding.viewpager.setCurrentItem(viewModel.position, false);
                    // Recomputed after the jump; position 5 of 6 turns "1/6" into "6/6".
                    dataBinding.tvTitle.setText((dataBinding.viewpager.getCurrentItem() + 1) + "/" + viewModel.picLiveData.getList().size());
                }
                // Another page listener is added each time the observer runs; each one rewrites
                // the title on selection.
                dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Uses the list size at swipe time, so the total follows the live list.
                        dataBinding.tvTitle.setText((position + 1) + "/" + viewModel.picLiveData.getList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            // Finishes without setting a result, unlike the Uri viewer, which returns its list.
            finish();
        }
    }

    private void initRecyclerView() {
        adapter = new PictureStringListAdapter(viewModel.picLiveData.getList());
        adapter.setPicAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                // Full alpha restores the bars and title only when a lower alpha had hidden them.
                if (alpha == 255) {
                    if (isTran) {
                        isTran = false;
                        ImmersionBar.with(PictureStringListActivity.this)
                                .statusBarDarkFont(false)
                                .hideBar(BarHide.FLAG_SHOW_BAR)
                                .init();
                        dataBinding.titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTran = true;
                    ImmersionBar.with(PictureStringListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }

                // Scales 0..255 to 0..1; alpha 102 sets the content view to 0.4.
                dataBinding.viewContent.setAlpha(alpha * 1.0f / 255);
            }
        });

        adapter.setOnScaleChangedListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                // 1.003 splits unzoomed from zoomed: a scale of 1.0 shows the bars and title, 2.0
                // hides both.
                if (scaleFactor <= 1.003) {
                    //未放大时显示系统条
                    ImmersionBar.with(PictureStringListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    ImmersionBar.with(PictureStringListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles between hidden and shown bars plus title.
                if (isFull) {
                    isFull = false;
                    ImmersionBar.with(PictureStringListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    isFull = true;
                    ImmersionBar.with(PictureStringListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }
            }
        });
        // Setting the adapter rebuilds the pages, so the start page is applied later by the
        // observer.
        dataBinding.viewpager.setAdapter(adapter);
    }

    private void initAnim() {
        //显示View的动画效果
        valueShowAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Height scales linearly with the animated value; at 0.5 with a 48 px title
                // dimension the view is 24 px tall.
                int height = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.widget_title_view_height));
                // These params are fetched again below and cast to RelativeLayout.LayoutParams,
                // which requires the title view's parent to be a RelativeLayout or the cast
                // throws.
                ViewGroup.LayoutParams params =  dataBinding.titleView.getLayoutParams();
                params.height = height;
                dataBinding.titleView.setLayoutParams(params);

                // Same fraction of the status bar height; at 1.0 the margin equals the full status
                // bar height, at 0 it is gone.
                int topMargin = (int) (value * GlobalUtil.getStatusBarHeight());
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) dataBinding.titleView.getLayoutParams();
                relativeLayoutParams.topMargin = topMargin;
                dataBinding.titleView.setLayoutParams(relativeLayoutParams);
            }
        });
        // 100 ms with a linear interpolator, so the value changes evenly over the whole run.
        valueShowAnim.setDuration(100);
        // Repeat count 0 means each start plays the animation once.
        valueShowAnim.setRepeatCount(0);
        valueShowAnim.setInterpolator(new LinearInterpolator());

        //隐藏View的动画效果
        valueDismissAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueDismissAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Runs from 1 down to 0, so the height and top margin below shrink to zero by the
                // end.
                float value = (float) animation.getAnimatedValue();
                int height = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.widget_title_view_height));
                ViewGroup.LayoutParams params =  dataBinding.titleView.getLayoutParams();
                params.height = height;
                dataBinding.titleView.setLayoutParams(params);

                int topMargin = (int) (value * GlobalUtil.getStatusBarHeight());
                RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) dataBinding.titleView.getLayoutParams();
                relativeLayoutParams.topMargin = topMargin;
                dataBinding.titleView.setLayoutParams(relativeLayoutParams);
            }
        });
        // Matches the show animator's 100 ms so both directions take the same time.
        valueDismissAnim.setDuration(100);
        valueDismissAnim.setRepeatCount(0);
        valueDismissAnim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base activity; it must provide the viewpager, tvTitle, titleView,
        // viewContent and group_back views used here.
        return R.layout.activity_picture_string_list;
    }
}
