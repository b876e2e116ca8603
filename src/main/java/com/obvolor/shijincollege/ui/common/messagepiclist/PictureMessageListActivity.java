/*
 * Shows a full-screen, swipeable gallery of chat images passed in through the "list" and
 * "position" intent extras, with a current/total counter in the title. init builds the pager
 * adapter over the view model's list, then fills that list and records the start index. The
 * LiveData observer refreshes the pager and counter, and on its first run only it jumps to the
 * start index. Drag-alpha, zoom and tap callbacks from the adapter show or hide the system bars
 * and title view. While started, the activity handles recall events: it shows a dialog if the
 * recalled image is on screen, and otherwise drops that image from the list.
 */
package com.obvolor.shijincollege.ui.common.messagepiclist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPictureMessageListBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.utils.ChatUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureMessageListActivity extends BaseAppActivity<ActivityPictureMessageListBinding, PictureMessageListViewModel> {

    public PictureMessageListAdapter adapter;
    /**
     * Set on the observer's first run, so the jump to the start index happens only once.
     */
    public boolean firstEnter = false;
    /**
     * True while a drag has faded the page and hidden the bars; it lets a return to full alpha
     * restore them once instead of on every callback.
     */
    public boolean isTran = false;
    /**
     * Tap toggle; true while a tap has hidden the bars and title.
     */
    public boolean isFull = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_message_list;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        dataBinding.setOnClickListener(this);

        // Must run before the list is filled, because the lines below call
        // adapter.notifyDataSetChanged(). The adapter keeps the list object that getList() returns
        // at this moment.
        initRecyclerView();

        ArrayList<HistoryImageBean> listExtra = getIntent().getParcelableArrayListExtra("list");
        if (listExtra != null) {
            viewModel.picLiveData.setList(listExtra);
            adapter.notifyDataSetChanged();
        }
        // Defaults to 0 when the extra is absent; the observer reads it on its first run.
        viewModel.position = getIntent().getIntExtra("position",0);
    }

    @Override
    public void initObserver() {
        viewModel.picLiveData.observe(this, (Resource<ArrayList<HistoryImageBean>> resource) -> {
            adapter.notifyDataSetChanged();
            // The counter is 1-based. Evaluation runs left to right, so integer addition happens
            // before concatenation: with current item 2 of 5, this gives 2 + 1 = 3, so the title
            // reads "3/5".
            dataBinding.tvTitle.setText(dataBinding.viewpager.getCurrentItem() + 1 + "/" + viewModel.picLiveData.getList().size());

            if (!firstEnter) {
                firstEnter = true;
                // Passing false skips the smooth-scroll animation, so the pager lands on the start
                // image directly. The title is then recomputed because the current item has
                // changed.
                dataBinding.viewpager.setCurrentItem(viewModel.position,false);
                dataBinding.tvTitle.setText(dataBinding.viewpager.getCurrentItem() + 1 + "/" + viewModel.picLiveData.getList().size());
            }
            dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // onPageSelected receives the new 0-based index, so index 0 of 4 shows "1/4".
                    dataBinding.tvTitle.setText(position + 1 + "/" + viewModel.picLiveData.getList().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    //0静止Idle
                    //1滑动中dragging
                    //2滑动后sttting
                }
            });
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so registration happens once per start and no events arrive while
        // the screen is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs this handler on the UI thread, so it can touch views and the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getMessage()) {
            case RECALL_MESSAGE_DIALOG:
                try {
                    // The event data must be a boxed Integer. Any other type throws here, and the
                    // catch below swallows the exception.
                    int msgId = (int) event.getData();
                    int currentItem = dataBinding.viewpager.getCurrentItem();
                    // If the recalled message is the image on screen, the user is told by a dialog
                    // and the list stays unchanged. Otherwise the matching entry is removed, if
                    // there is one.
                    if (msgId == viewModel.picLiveData.getList().get(currentItem).getId()) {
                        ChatUtil.showRecallMessageDialog(this);
                    } else {
                        for (HistoryImageBean bean : viewModel.picLiveData.getList()) {
                            if (bean.getId() == msgId) {
                                ToastUtil.showToast(R.string.chat_group_recalled_image, 1);
                                viewModel.picLiveData.getList().remove(bean);
                                // With the adapter returning POSITION_NONE, this rebuilds every
                                // page, so the removed image disappears and later images shift
                                // down by one index.
                                adapter.notifyDataSetChanged();
                                dataBinding.tvTitle.setText(dataBinding.viewpager.getCurrentItem() + 1 + "/" + viewModel.picLiveData.getList().size());
                                // Breaking right after remove keeps the for-each iterator from
                                // advancing over the modified list, which would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        switch (viewId) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    /**
     * Creates the pager adapter over the view model's list and attaches three callbacks that show
     * or hide the bars and title.
     */
    private void initRecyclerView() {
        adapter = new PictureMessageListAdapter(viewModel.picLiveData.getList());
        adapter.setPicAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {
                // An alpha of 255 means full opacity. The bars come back only if a drag had hidden
                // them, which isTran tracks. Any lower alpha hides them while the drag fades the
                // page.
                if (alpha == 255) {
                    if (isTran) {
                        isTran = false;
                        ImmersionBar.with(PictureMessageListActivity.this)
                                .statusBarDarkFont(false)
                                .hideBar(BarHide.FLAG_SHOW_BAR)
                                .init();
                        dataBinding.titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    isTran = true;
                    ImmersionBar.with(PictureMessageListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }
                // The float divisor avoids integer division, which would give 0 for every alpha
                // below 255. For example, alpha 128 gives 128/255f ≈ 0.5.
                dataBinding.viewContent.setAlpha(alpha / 255f);
            }
        });
        adapter.setOnScaleChangedListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                // The adapter reports the view's total scale. Values up to 1.003 count as
                // unzoomed, so small deviations just above 1.0 still show the bars.
                if (scaleFactor <= 1.003) {
                    ImmersionBar.with(PictureMessageListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    ImmersionBar.with(PictureMessageListActivity.this)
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
                // Each tap flips between hidden and shown; the first tap hides, because isFull
                // starts false.
                if (isFull) {
                    isFull = false;
                    ImmersionBar.with(PictureMessageListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.VISIBLE);
                } else {
                    isFull = true;
                    ImmersionBar.with(PictureMessageListActivity.this)
                            .statusBarDarkFont(false)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .init();
                    dataBinding.titleView.setVisibility(View.GONE);
                }
            }
        });
        dataBinding.viewpager.setAdapter(adapter);
    }

}
