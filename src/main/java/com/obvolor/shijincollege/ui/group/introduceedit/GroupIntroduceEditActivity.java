/*
 * Lets the user edit the current group's introduction. It takes the group held by GroupUtil into
 * the view model and pre-fills the text box. On commit it validates the input, then hands it to
 * the view model's editIntroduce, which saves it and closes this screen on success.
 */
package com.obvolor.shijincollege.ui.group.introduceedit;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupIntroduceEditBinding;
import com.obvolor.shijincollege.utils.GroupUtil;

public class GroupIntroduceEditActivity extends BaseAppActivity<ActivityGroupIntroduceEditBinding, GroupIntroduceEditViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // GroupUtil must already hold a group when this screen opens, because the next line reads
        // its content.
        viewModel.groupBean = GroupUtil.getInstance().getGroupBean();
        //填入原先的简介，光标放到末尾
        dataBinding.edtIntroduce.setText(viewModel.groupBean.getContent());
        dataBinding.edtIntroduce.setSelection(dataBinding.edtIntroduce.getText().toString().length());
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.btn_commit) {
            if(checkInput()){
                viewModel.editIntroduce(this,dataBinding.edtIntroduce.getText().toString());
            }
        }
    }

    /**
     * Rejects only empty text. Whitespace-only input passes, because spaces count toward the
     * length.
     */
    private boolean checkInput() {
        if(dataBinding.edtIntroduce.getText().toString().length()==0){
            ToastUtil.showToast(R.string.check_empty_content,3);
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_introduce_edit;
    }

}
