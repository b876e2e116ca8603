/*
 * Shows an edit screen for the user's remark inside a group. init copies groupName, groupId and
 * the current remark from the launching Intent into the view model and pre-fills the text field.
 * The complete button passes the edited text to the view model, which saves it and closes this
 * screen with a result.
 */
package com.obvolor.shijincollege.ui.group.userRemark;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupUserRemarkBinding;

public class GroupUserRemarkActivity extends BaseAppActivity<ActivityGroupUserRemarkBinding, GroupUserRemarkViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_user_remark;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        viewModel.groupName = getIntent().getStringExtra("groupName");
        // groupId falls back to 0 when the extra is absent, so the save request would then go out
        // for group 0.
        viewModel.groupId = getIntent().getIntExtra("groupId",0);
        viewModel.groupUserRemark = getIntent().getStringExtra("groupUserRemark");
        dataBinding.edtContent.setText(viewModel.groupUserRemark);
        // Moves the cursor to the end of the pre-filled remark. A missing remark extra leaves the
        // field empty, so the selection is 0.
        dataBinding.edtContent.setSelection(dataBinding.edtContent.getText().length());

    }

    @Override
    public void onMyClick(int id, View v) {
        if(id == R.id.group_back){
            finish();
        }else if(id == R.id.btn_complete){
            String remark = dataBinding.edtContent.getText().toString();
            viewModel.addGroupRemark(this,remark);
        }
    }

    @Override
    public void initObserver() {

    }
}
