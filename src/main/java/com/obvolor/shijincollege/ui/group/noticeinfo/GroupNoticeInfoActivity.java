/*
 * Displays one group notice, with delete and edit actions for identities other than 1. init sets
 * up the status bar, click handling and a LoadSir wrapper around groupContent, and the observer
 * switches between the empty, error and success states whenever the ViewModel's notice changes.
 * Edit launches GroupNoticeEditActivity with the current notice; a successful edit sets bEdit, so
 * leaving the screen returns RESULT_OK, and the sticky REFRESH_NOTICE_INFO event from the edit
 * screen triggers a reload. EventBus registration follows onResume and onPause.
 */
package com.obvolor.shijincollege.ui.group.noticeinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.loadsir.DefaultLoadingCallback;
import com.obvolor.base.loadsir.EmptyCallback;
import com.obvolor.base.loadsir.ErrorCallback;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupNoticeInfoBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.GroupNoticeBean;
import com.obvolor.shijincollege.ui.chat.image.ImageActivity;
import com.obvolor.shijincollege.ui.group.noticeedit.GroupNoticeEditActivity;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupNoticeInfoActivity extends BaseAppActivity<ActivityGroupNoticeInfoBinding, GroupNoticeInfoViewModel> {
    /**
     * Set only by a successful edit result; back() turns it into RESULT_OK for the caller.
     */
    private boolean bEdit = false;
    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        setLoadSir(dataBinding.groupContent);
    }

    @Override
    public void initObserver() {
        viewModel.mutableLiveData.observe(this, new Observer<GroupNoticeBean>() {
            @Override
            public void onChanged(GroupNoticeBean groupNoticeBean) {
                // A null notice means the fetch failed; isEmpty separates the no-notice API error
                // from other errors, and the action buttons are hidden so nothing can be edited or
                // deleted.
                if (groupNoticeBean == null){
                    if (viewModel.isEmpty){
                        mLoadService.showCallback(EmptyCallback.class);
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    dataBinding.btnCommit.setVisibility(View.GONE);
                    dataBinding.btnEdit.setVisibility(View.GONE);
                    dataBinding.groupUser.setVisibility(View.GONE);
                    return;
                }
                mLoadService.showSuccess();
                dataBinding.setNoticeBean(groupNoticeBean);

                dataBinding.groupUser.setVisibility(View.VISIBLE);

                // Identity 1, which is also the default when the intent lacks the extra, hides
                // edit and delete; any other value shows them.
                if (viewModel.identity == 1){
                    dataBinding.btnCommit.setVisibility(View.GONE);
                    dataBinding.btnEdit.setVisibility(View.GONE);
                } else {
                    dataBinding.btnCommit.setVisibility(View.VISIBLE);
                    dataBinding.btnEdit.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void retry() {
        // The loading callback stays until the observer replaces it with the success, empty or
        // error state.
        mLoadService.showCallback(DefaultLoadingCallback.class);
        //重新获取通知
        if (viewModel != null) {
            viewModel.getGroupNotice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering delivers any sticky event posted while this screen was paused, such as the
        // refresh posted by the edit screen before it finishes.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every sticky MessageEvent delivered here is removed after the switch, including types it
     * ignores, so it is not delivered again at the next onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case REFRESH_NOTICE_INFO:
                //刷新界面！
                viewModel.getGroupNotice();
                break;
            default:
                break;
        }
        //清除通知
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }


    @Override
    public void onMyClick(int viewId, View v) {
        if (viewId == R.id.group_back){
            back();
        } else if (viewId == R.id.btn_commit) {
            // btn_commit opens the delete confirmation; it does not submit anything.
            showDeleteDialog();
        } else if (viewId == R.id.btn_edit) {
            Intent intent = new Intent(this, GroupNoticeEditActivity.class);
            intent.putExtra("noticeBean",viewModel.mutableLiveData.getValue());
            // Request code 2013 is the one checked in onActivityResult.
            startActivityForResult(intent, 2013);
        } else if (viewId == R.id.img_content) {
            Intent intentImage = new Intent(AppUtil.getCurrentActivity(), ImageActivity.class);
            // Passes the first image URL, or "" when there is no notice or it has no images.
            intentImage.putExtra("url",viewModel.mutableLiveData.getValue() != null &&
                                        viewModel.mutableLiveData.getValue().getImgs() != null &&
                                        viewModel.mutableLiveData.getValue().getImgs().size() > 0? viewModel.mutableLiveData.getValue().getImgs().get(0): "");
            AppUtil.getCurrentActivity().startActivity(intentImage);
        }
    }

    @Override
    public void onBackPressed() {
        // System back also goes through back(), so an edit is still reported to the caller.
        back();
    }

    private void back() {
        if (bEdit) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    //删除通知
    private void showDeleteDialog(){
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        //删除
        list.add(new DialogBottomSelectBtnBean(0,ResUtil.getString(R.string.custom_dialog_btn_delete)));
        CustomBottomSelectCenterDialog mDialog = new CustomBottomSelectCenterDialog(this,list);
        mDialog.setTitle(ResUtil.getString(R.string.group_notice_info_delete_dialog_title));
        mDialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        mDialog.setTitleTextSize(0, ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        mDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int tag) {
                if (tag == 0) {
                    //删除通知
                    viewModel.deleteGroupNotice(GroupNoticeInfoActivity.this);
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 2013 sets the flag; a cancelled edit leaves it
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2013) {
            bEdit = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice_info;
    }
}
