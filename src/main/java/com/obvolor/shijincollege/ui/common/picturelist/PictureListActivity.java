/*
 * Shows a swipeable pager of image Uris from the launching Intent, lets the user delete the
 * current image, and returns the remaining list as the activity result. init loads the "list"
 * extra into the view model's picLiveData and stores the start "position". The observer in
 * initObserver refreshes the adapter, jumps to that position once, and keeps the "n/total" title
 * in step with paging. initRecyclerView builds the adapter from the view model's list and wires
 * its alpha, zoom and tap callbacks, which each show or hide the system bars and the title view.
 */
package com.obvolor.shijincollege.ui.common.picturelist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPictureListBinding;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;

import java.util.ArrayList;

public class PictureListActivity extends BaseAppActivity<ActivityPictureListBinding, PictureListViewModel> {

    /**
     * Replaced on every initRecyclerView call, so after a delete it refers to the newest adapter.
     */
    public PictureListAdapter adapter;

    /**
     * Set on the first picLiveData change so the jump to viewModel.position happens only once;
     * later changes keep the current page.
     */
    public boolean firstEnter = false;

    /**
     * Tap state that each page tap flips: true while a tap has hidden the bars and the title.
     */
    public boolean isFull = false;
    /**
     * Set when a page reports alpha below 255, so the bars come back only on the first later
     * report of full alpha.
     */
    public boolean isTran = false;

    @Override
    public void init() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        dataBinding.setOnClickListener(this);
        // Runs before the extra is read so that adapter exists for the notifyDataSetChanged call
        // below.
        initRecyclerView();

        ArrayList<Uri> list = getIntent().getParcelableArrayListExtra("list");
        if (list != null) {
            viewModel.picLiveData.setList(list);
            adapter.notifyDataSetChanged();
        }
        // Defaults to 0, the first page, when no position extra was sent; it is applied later in
        // the observer, not here.
        viewModel.position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initObserver() {
        viewModel.picLiveData.observe(this, new Observer<Resource<ArrayList<Uri>>>() {
            @Override
            public void onChanged(Resource<ArrayList<Uri>> listResource) {
                adapter.notifyDataSetChanged();
                // Title is one-based: current item 0 with 5 images reads "1/5".
                dataBinding.tvTitle.setText((dataBinding.viewpager.getCurrentItem() + 1) + "/" + viewModel.picLiveData.getList().size());

                if (!firstEnter) {
                    firstEnter = true;
                    // Passing false skips the scroll animation so the start page shows at once.
                    dataBinding.viewpager.setCurrentItem(viewModel.position, false);
                    // Recomputed because setCurrentItem changed the current item; start position 3
                    // of 5 turns "1/5" into "4/5".
                    dataBinding.tvTitle.setText((dataBinding.viewpager.getCurrentItem() + 1) + "/" + viewModel.picLiveData.getList().size());
                }
                // A page listener is added each time the observer runs; onPageSelected rebuilds
                // the title from the list size at swipe time.
                dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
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
            back();
        } else if (id == R.id.btn_delete) {
            // Read before the list changes, because the removal and the new adapter below depend
            // on the old index.
            int current = dataBinding.viewpager.getCurrentItem();
            // Deleting the only image clears the list and leaves through back(), so the caller
            // gets an empty list.
            if (viewModel.picLiveData.getList().size() == 1) {
                viewModel.picLiveData.clear();
                back();
            } else {
                viewModel.picLiveData.removeList(current);
                // A fresh adapter is set so the pager drops its cached pages; it gets the same
                // alpha, scale and click listeners as the first one.
                initRecyclerView();
                // Clamps to the new last index: deleting index 4 of 5 leaves 4 items, so min(4, 3)
                // = 3; deleting index 1 stays on 1, now the next image.
                dataBinding.viewpager.setCurrentItem(Math.min(current, viewModel.picLiveData.getList().size() - 1));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press goes through back() as well, so the caller always receives the edited list.
        back();
    }

    /**
     * Returns the current list under the "list" extra with RESULT_OK, whether or not anything was
     * deleted.
     */
    private void back(){
        Intent intent = new Intent();
        intent.putExtra("list", viewModel.picLiveData.getList());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRecyclerView() {
        adapter = new PictureListAdapter(viewModel.picLiveData.getList());
        adapter.setPicAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                // At full alpha the bars and title return only if a lower alpha hid them, so
                // repeated 255 reports change nothing.
                if (alpha == 255) {
                    if (isTran) {
                        isTran = false;
                        ImmersionBar.with(PictureListActivity.this)
                                .statusBarDarkFont(false)
                                .hideBar(BarHide.FLAG_SHOW_BAR)
                                .init();
                        dataBinding.titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTran = true;
                    ImmersionBar.with(PictureListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }

                // Maps 0..255 onto 0..1; alpha 51 gives 0.2 on the content view.
                dataBinding.viewContent.setAlpha(alpha * 1.0f / 255);
            }
        });

        adapter.setOnScaleChangedListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                // The adapter passes the photo's total scale here, not the per-gesture factor; 1.0
                // shows the bars and title, 1.5 hides them.
                if (scaleFactor <= 1.003) {
                    //未放大时显示系统条
                    ImmersionBar.with(PictureListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    ImmersionBar.with(PictureListActivity.this)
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
                // Taps alternate: the first hides the bars and title, the second shows them again.
                if (isFull) {
                    isFull = false;
                    ImmersionBar.with(PictureListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    isFull = true;
                    ImmersionBar.with(PictureListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }
            }
        });
        // Setting an adapter rebuilds the pages, so any wanted page must be set afterwards, as the
        // delete branch does.
        dataBinding.viewpager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_list;
    }
}
