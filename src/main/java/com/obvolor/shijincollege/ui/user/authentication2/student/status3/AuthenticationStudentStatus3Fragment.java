/*
 * Shows a student's work-authentication result, using the status bean cached in the UserUtil
 * singleton. Each time the fragment resumes, it shows exactly one of three view groups based on
 * is_worker: 2 shows the apply group, 1 shows the complete group and fills in the submitted
 * student details, and any other value shows the error group with the refusal reason. Both action
 * buttons reopen WorkSelectActivity in edit mode and close the host activity.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status3;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationStudentStatus3Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationStudentStatus3Fragment extends BaseFragment<FragmentAuthenticationStudentStatus3Binding, AuthenticationStudentStatus3ViewModel> {


    @Override
    public void init() {
        // Registers this fragment as the binding's click handler; the button ids it responds to
        // are checked in onMyClick.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume rather than in init makes the view match the cached bean every
        // time the fragment returns to the foreground, for example after another screen replaces
        // that bean.
        initView();
    }

    private void initView() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached bean, nothing is changed, so the groups keep the visibility set in the
        // layout.
        if (authenticationStatusBean == null) {
            return;
        }

        // Any is_worker value other than 1 or 2, including 0, falls through to the error branch.
        if (authenticationStatusBean.getIs_worker() == 2) {
            dataBinding.groupApply.setVisibility(View.VISIBLE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.GONE);
        } else if (authenticationStatusBean.getIs_worker() == 1) {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.VISIBLE);
            dataBinding.groupError.setVisibility(View.GONE);

            setStudentInfo();
        } else {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.VISIBLE);
            // The text is the tip string, a newline, then the reason label with work_reason
            // appended; a null reason would appear as "null" through string concatenation.
            dataBinding.tvRefuse.setText(ResUtil.getString(R.string.authentication_tip7) + "\n未通过原因: " + authenticationStatusBean.getWork_reason());
        }

    }

    private void setStudentInfo() {
        // Re-reads the bean instead of taking a parameter; it is only called from initView after
        // the null check there.
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        Glide.with(this).load(authenticationStatusBean.getWork_zm())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(dataBinding.imgPhoto);

        dataBinding.edtTruename.setText(authenticationStatusBean.getName());
        dataBinding.edtSchool.setText(authenticationStatusBean.getSchool());
        dataBinding.edtMajor.setText(authenticationStatusBean.getSchool_major());
        dataBinding.edtEducation.setText(authenticationStatusBean.getSchool_edu());

        String school_join_date = authenticationStatusBean.getSchool_join_date();
        // Only a 10-character value such as "2019-09-01" is cut to its first four characters,
        // "2019"; a value of any other length is shown unchanged.
        if (!TextUtils.isEmpty(school_join_date) && school_join_date.length() == 10) {
            school_join_date = school_join_date.substring(0, 4);
        }
        dataBinding.edtDate.setText(school_join_date);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.btn_next || id == R.id.btn_update) {
            // 进入下一步
            Intent intent = new Intent(getActivity(), WorkSelectActivity.class);
            // bEdit true makes WorkSelectActivity skip its automatic redirect to the saved work
            // type, so the user can choose again.
            intent.putExtra("bEdit", true);
            startActivity(intent);
            // getActivity() is used without a check, so this relies on the fragment still being
            // attached when the tap arrives.
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_student_status3;
    }

    public static AuthenticationStudentStatus3Fragment newInstance() {
        AuthenticationStudentStatus3Fragment fragment = new AuthenticationStudentStatus3Fragment();
        return fragment;
    }

}
