/*
 * Collects a typed refusal reason for a group join application and submits it. In init the launch
 * intent's notificationBean is stored on the view model. The commit button checks that the text is
 * not empty, and then GroupRefuseEditViewModel.refuseApply sends it and closes this screen with a
 * result.
 */
package com.obvolor.shijincollege.ui.group.refuseedit;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupRefuseEditBinding;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;

public class GroupRefuseEditActivity extends BaseAppActivity
        <ActivityGroupRefuseEditBinding, GroupRefuseEditViewModel> {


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
        // refuseApply reads the apply id from this bean, so the launching intent must carry it
        // under the key notificationBean.
        viewModel.notificationBean = (GroupNotificationBean) getIntent().getParcelableExtra("notificationBean");
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) finish();
        else if (id == R.id.btn_commit) {
            if (checkInput())viewModel.refuseApply(this,dataBinding.edtContent.getText().toString());
        }
    }

    private boolean checkInput(){
        // Only zero length is rejected; whitespace such as two spaces has length 2 and is sent as
        // the reason.
        if (dataBinding.edtContent.getText().toString().length() == 0){
            ToastUtil.showToast(R.string.check_empty_content, 3);
            return false;
        }else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_refuse_edit;
    }
}
