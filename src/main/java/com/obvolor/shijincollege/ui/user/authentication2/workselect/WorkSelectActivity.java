/*
 * Lets the user choose a work category (medical, student or other) before filling in that
 * category's authentication form. Without the bEdit extra, init reads the cached status bean; if
 * work type 1, 2 or 3 is already on record, it forwards straight to that form and finishes itself.
 * With bEdit true it stays open so the user can choose again. Tapping a category opens its form
 * with bEdit true and leaves this screen on the back stack.
 */
package com.obvolor.shijincollege.ui.user.authentication2.workselect;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityWorkSelectBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.AuthenticationDoctorActivity;
import com.obvolor.shijincollege.ui.user.authentication2.other.AuthenticationOtherActivity;
import com.obvolor.shijincollege.ui.user.authentication2.student.AuthenticationStudentActivity;
import com.obvolor.shijincollege.utils.UserUtil;

/**
 * 选择工作页
 */
public class WorkSelectActivity extends BaseAppActivity<ActivityWorkSelectBinding, WorkSelectViewModel> {
    /**
     * Read from the launching intent's "bEdit" extra, and false when the extra is absent.
     */
    public boolean bEdit = false;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);

        // Fills the title's format placeholder with the app name.
        dataBinding.tvSelectTitle2.setText(String.format(ResUtil.getString(R.string.work_select_title2), ResUtil.getString(R.string.app_name)));

        // Must be set before initData, which branches on it.
        bEdit = getIntent().getBooleanExtra("bEdit", false);

        initData();
    }

    private void initData() {
        if (bEdit) {
            // 重新编辑页面，不做跳转
            return;
        }
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // When there is no bean, or isWorkEmpty reports no work data, there is nothing to redirect
        // to, so the chooser stays.
        if (authenticationStatusBean == null || authenticationStatusBean.isWorkEmpty()) {
            return;
        }

        // Values outside 1 to 3, such as 0, match no redirect and keep this screen open.
        switch (authenticationStatusBean.getWork_type()) {
            case 1: {
                // 医护
                Intent intent = new Intent(this, AuthenticationDoctorActivity.class);
                startActivity(intent);
                // Finishing removes the chooser, so pressing back from the form does not return
                // here.
                finish();
                break;
            }
            case 2: {
                // 学生
                Intent intent = new Intent(this, AuthenticationStudentActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 3: {
                // 其他
                Intent intent = new Intent(this, AuthenticationOtherActivity.class);
                startActivity(intent);
                finish();
                break;
            }
            case 0: {
                //未填写
                break;
            }
        }
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onMyClick(int id, View v) {
        // These are separate ifs rather than else-if, but the ids are distinct, so each tap
        // triggers at most one branch.
        if (id == R.id.group_back) {
            finish();
        }
        if (id == R.id.group_doctor) {
            Intent intent = new Intent(this, AuthenticationDoctorActivity.class);
            // Passes bEdit true, as the other two categories do; unlike the redirect path, this
            // activity is not finished.
            intent.putExtra("bEdit", true);
            startActivity(intent);
        } else if (id == R.id.group_student) {
            Intent intent = new Intent(this, AuthenticationStudentActivity.class);
            intent.putExtra("bEdit", true);
            startActivity(intent);
        } else if (id == R.id.group_other) {
            Intent intent = new Intent(this, AuthenticationOtherActivity.class);
            intent.putExtra("bEdit", true);
            startActivity(intent);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_select;
    }
}
