/*
 * Shows a full-screen, swipeable preview of cloud-drive images passed in through the launching
 * Intent, with a title giving the current page and total. The list goes into the view model's
 * picLiveData, and the pager adapter was built on the list picLiveData returned at setup, so each
 * change is followed by notifyDataSetChanged. The start page on first load, and each page selected
 * afterwards, is reported to the server through openFile. Tapping a photo toggles a full-screen
 * mode by animating the title bar and bottom bar between zero and full height. The bottom buttons
 * download the current file, open a more-actions dialog, or pick a chat to send the file to, which
 * comes back through onActivityResult.
 */
package com.obvolor.shijincollege.ui.pan.imgpreview;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPanImagePreviewBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PicAlphaListener;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.PanDownloadUtil;
import com.obvolor.shijincollege.utils.PanUtil;

import java.util.ArrayList;

public class PanImagePreviewActivity extends BaseAppActivity<ActivityPanImagePreviewBinding, PanImagePreviewModel> {

    public PanImagePreviewAdapter adapter;
    /**
     * Set once the observer has handled its first update, so the jump to the start position and
     * its openFile call happen only once.
     */
    public boolean firstEnter = false;
    /**
     * True while the bars are hidden; the photo tap handler flips it and picks which of the two
     * animations to run.
     */
    public boolean isFull = false;

    @Override
    public void init() {
        // titleBarMarginTop keeps titleView below the status bar; the full-screen toggle
        // re-applies this same setup when the bars come back.
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // The adapter must exist before the list is set below, because notifyDataSetChanged is
        // called on it straight away; the animators must exist before the first photo tap.
        initRecyclerView();
        initAnim();
        // A missing "list" extra leaves the preview empty and skips the refresh.
        ArrayList<PanServiceFileBean> pictures = getIntent().getParcelableArrayListExtra("list");
        if (pictures != null) {
            viewModel.picLiveData.setList(pictures);
            adapter.notifyDataSetChanged();
        }
        // Defaults to 0. The observer's first-run branch reads this index to choose the start
        // page, so it must be set before that branch runs.
        viewModel.position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initObserver() {
        viewModel.picLiveData.observe(this, new Observer<Resource<ArrayList<PanServiceFileBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<PanServiceFileBean>> resource) {
                adapter.notifyDataSetChanged();
                // The title is 1-based: with item 0 current and 5 pictures it reads "1/5".
                dataBinding.tvTitle.setText(dataBinding.viewpager.getCurrentItem() + 1 + "/" + viewModel.picLiveData.getList().size());

                if (!firstEnter) {
                    firstEnter = true;
                    // The start page is reported as opened and shown without a smooth scroll; a
                    // position outside the list makes get throw.
                    viewModel.openFile(viewModel.picLiveData.getList().get(viewModel.position).getId());
                    dataBinding.viewpager.setCurrentItem(viewModel.position, false);
                    dataBinding.tvTitle.setText(dataBinding.viewpager.getCurrentItem() + 1 + "/" + viewModel.picLiveData.getList().size());
                }

                dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Each page the user lands on updates the title and is reported to the server
                    // as opened, using that page's file id.
                    @Override
                    public void onPageSelected(int position) {
                        dataBinding.tvTitle.setText(position + 1 + "/" + viewModel.picLiveData.getList().size());

                        PanServiceFileBean panServiceFileBean = viewModel.picLiveData.getList().get(position);
                        viewModel.openFile(panServiceFileBean.getId());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
        });
    }

    /**
     * Built once in initAnim and reused on every photo tap.
     */
    private ValueAnimator valueShowAnim;
    private ValueAnimator valueDismissAnim;

    /**
     * Builds two 200 ms linear animators that drive the same three layout values with a factor
     * going 0 to 1 (show) or 1 to 0 (dismiss). Each frame sets titleView height, groupBottom
     * height and titleView top margin to their full sizes times the factor, truncated: with a 96
     * px title dimension and a factor of 0.25 the title becomes 24 px tall.
     */
    private void initAnim() {
        valueShowAnim = ValueAnimator.ofFloat(0F, 1F);
        valueShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                int titleViewHeight = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.widget_title_view_height));
                ViewGroup.LayoutParams layoutParams = dataBinding.titleView.getLayoutParams();
                layoutParams.height = titleViewHeight;
                dataBinding.titleView.setLayoutParams(layoutParams);

                int groupBottomHeight = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.dimen_space_60));
                ViewGroup.LayoutParams layoutParams2 = dataBinding.groupBottom.getLayoutParams();
                layoutParams2.height = groupBottomHeight;
                dataBinding.groupBottom.setLayoutParams(layoutParams2);

                int statusBarHeight = GlobalUtil.getStatusBarHeight();
                // This cast needs titleView's layout params to be RelativeLayout.LayoutParams, so
                // its parent must be a RelativeLayout; otherwise it throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) dataBinding.titleView.getLayoutParams();
                // The top margin follows the status bar height, so the title moves down to clear
                // the status bar as it comes back.
                layoutParams3.topMargin = (int) (statusBarHeight * value);
                dataBinding.titleView.setLayoutParams(layoutParams3);
            }
        });
        valueShowAnim.setDuration(200);
        valueShowAnim.setRepeatCount(0);
        valueShowAnim.setInterpolator(new LinearInterpolator());


        // Mirror of the show animator with the factor falling from 1 to 0, so all three values
        // shrink to zero.
        valueDismissAnim = ValueAnimator.ofFloat(1F, 0F);
        valueDismissAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                int titleViewHeight = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.widget_title_view_height));
                ViewGroup.LayoutParams layoutParams = dataBinding.titleView.getLayoutParams();
                layoutParams.height = titleViewHeight;
                dataBinding.titleView.setLayoutParams(layoutParams);

                int groupBottomHeight = (int) (value * ResUtil.getDimensionPixelSize(R.dimen.dimen_space_60));
                ViewGroup.LayoutParams layoutParams2 = dataBinding.groupBottom.getLayoutParams();
                layoutParams2.height = groupBottomHeight;
                dataBinding.groupBottom.setLayoutParams(layoutParams2);

                int statusBarHeight = GlobalUtil.getStatusBarHeight();
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) dataBinding.titleView.getLayoutParams();
                layoutParams3.topMargin = (int) (statusBarHeight * value);
                dataBinding.titleView.setLayoutParams(layoutParams3);

            }
        });
        valueDismissAnim.setDuration(200);
        valueDismissAnim.setRepeatCount(0);
        valueDismissAnim.setInterpolator(new LinearInterpolator());
    }

    /**
     * Dispatches the screen's button clicks; every action except back works on the file of the
     * page currently shown.
     */
    @Override
    public void onMyClick(int id, View view) {
        if (R.id.group_back == id) {
            finish();
        } else if (R.id.btn_send == id) {

            Intent intent2 = new Intent(this, PickSelectActivity.class);
            // Request code 3002 is the one onActivityResult matches to send the file to the chosen
            // chat.
            startActivityForResult(intent2, 3002);
        } else if (R.id.btn_download == id) {
            int currentItem = dataBinding.viewpager.getCurrentItem();
            PanServiceFileBean panServiceFileBean = viewModel.picLiveData.getList().get(currentItem);
            // Starts a download of the file on the current page.
            PanDownloadUtil.getInstance().startTask(panServiceFileBean, "");
        } else if (R.id.btn_more == id) {
            int currentItem = dataBinding.viewpager.getCurrentItem();
            PanServiceFileBean panServiceFileBean = viewModel.picLiveData.getList().get(currentItem);
            // When create_time is 0 the full file details are fetched before the dialog opens;
            // otherwise the list item is passed to the dialog as is.
            if (panServiceFileBean.getCreate_time() == 0) {
                viewModel.fileInfo(PanImagePreviewActivity.this, panServiceFileBean.getId(), new CommonListener<PanServiceFileBean>() {
                    @Override
                    public void onSuccess(PanServiceFileBean fileInfoBean) {
                        // fileInfo passes null both when the request fails and when the reply has
                        // no data, so either case shows a toast instead of the dialog.
                        if (fileInfoBean == null) {
                            ToastUtil.showToast(R.string.pan_preview_file_null, 1);
                        } else {
                            // Copies the fetched details into the item held in the preview list
                            // before showing the dialog with them.
                            panServiceFileBean.setClone(fileInfoBean);
                            // The first listener closes the preview; the string from the second is
                            // stored as the list item's filename.
                            PanUtil.showItemMoreDialog(PanImagePreviewActivity.this, null, fileInfoBean, fileInfoBean.getReal_path(), new CommonListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    finish();
                                }
                            }, new CommonListener<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    panServiceFileBean.setFilename(s);
                                }
                            });
                        }

                    }
                });
            } else {
                PanUtil.showItemMoreDialog(PanImagePreviewActivity.this, null, panServiceFileBean, panServiceFileBean.getReal_path(), new CommonListener() {
                    @Override
                    public void onSuccess(Object o) {
                        finish();
                    }
                }, new CommonListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        panServiceFileBean.setFilename(s);
                    }
                });
            }
        }
    }

    /**
     * Creates the pager adapter over picLiveData's list and wires the photo tap to the full-screen
     * toggle; the alpha callback does nothing.
     */
    private void initRecyclerView() {
        adapter = new PanImagePreviewAdapter(viewModel.picLiveData.getList());
        adapter.setPicAlphaListener(new PicAlphaListener() {
            @Override
            public void onAlpha(int alpha) {

            }
        });
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving full mode shows the system bars again and grows the title and bottom
                // bars; entering it hides the bars and shrinks them to zero height.
                if (isFull) {
                    isFull = false;
                    ImmersionBar.with(PanImagePreviewActivity.this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
                    valueShowAnim.start();
                } else {
                    isFull = true;
                    ImmersionBar.with(PanImagePreviewActivity.this).hideBar(BarHide.FLAG_HIDE_BAR).init();
                    valueDismissAnim.start();
                }
            }
        });
        dataBinding.viewpager.setAdapter(adapter);
    }


    /**
     * Handles only a successful result for request 3002 and sends the file on the current page
     * into the chosen chat as a "cloudMsg".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3002) {
            int currentItem = dataBinding.viewpager.getCurrentItem();
            PanServiceFileBean panServiceFileBean = viewModel.picLiveData.getList().get(currentItem);

            // A returned friendBean selects a single chat; without one the result is treated as a
            // group choice and groupBean is read.
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // 单聊
            if (friendBean != null) {
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", panServiceFileBean);
                // With CLEAR_TOP, if that chat activity is already in the task, the activities
                // above it are closed and it receives this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                // 群聊
                Intent intent = new Intent(this, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("sendMsgType", "cloudMsg");
                intent.putExtra("msg", panServiceFileBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pan_image_preview;
    }

}
