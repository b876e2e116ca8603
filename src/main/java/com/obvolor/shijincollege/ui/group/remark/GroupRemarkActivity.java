/*
 * Edits the current user's remark for a group. The group name, id and existing remark arrive in
 * the launch intent and are kept on GroupRemarkViewModel, and the text field is prefilled. The
 * complete button passes the text to addGroupRemark, which finishes this screen with the new
 * remark on success.
 */
package com.obvolor.shijincollege.ui.group.remark;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupRemarkBinding;

public class GroupRemarkActivity extends BaseAppActivity
        <ActivityGroupRemarkBinding, GroupRemarkViewModel> {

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

        viewModel.groupName = getIntent().getStringExtra("groupName");
        // A missing groupId extra becomes 0, and that value is what gets sent as the group id.
        viewModel.groupId = getIntent().getIntExtra("groupId",0);
        viewModel.groupRemark = getIntent().getStringExtra("groupRemark");

        dataBinding.tvGroupName.setText(String.format(ResUtil.getString(R.string.group_remark_name),viewModel.groupName));
        dataBinding.edtContent.setText(viewModel.groupRemark);
        // Setting the selection after setText moves the cursor to the end of the prefilled remark;
        // a missing remark leaves the field empty with the cursor at 0.
        dataBinding.edtContent.setSelection(dataBinding.edtContent.getText().length());
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) finish();
        else if (id == R.id.btn_complete){
            // There is no empty check here, so an empty text is sent as the remark.
            viewModel.addGroupRemark(this,dataBinding.edtContent.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_remark;
    }
}
