/*
 * Shows the user's cached authentication status as one of three view groups, and lets the user go
 * back to editing it. On every resume the fragment reads the status bean held by UserUtil. It
 * shows the apply group when is_worker is 2, the completed group with the doctor details when it
 * is 1, and the error group with the rejection reason for any other value. Tapping btn_next or
 * btn_update opens AuthenticationAllActivity in edit mode and closes the host activity.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all.status2;

import android.content.Intent;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationAllStatus2Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.all.AuthenticationAllActivity;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationAllStatus2Fragment extends BaseFragment<FragmentAuthenticationAllStatus2Binding, AuthenticationAllStatus2ViewModel> {

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // The layout's click variable is set to this fragment, so that onMyClick below receives
        // the button ids.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is rebuilt on every resume, not just once in init, so that a status changed
        // elsewhere is shown when the user comes back.
        initView();
    }

    private void initView() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached bean, all groups keep whatever visibility the layout declares.
        if (authenticationStatusBean == null) return;
        // Exactly one of the three groups is made visible. For example, is_worker 0 or 3 falls
        // through to the error branch.
        if (authenticationStatusBean.getIs_worker() == 2) {
            dataBinding.groupApply.setVisibility(View.VISIBLE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.GONE);
        } else if (authenticationStatusBean.getIs_worker() == 1) {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.VISIBLE);
            dataBinding.groupError.setVisibility(View.GONE);
            // This is the only caller, and it runs after the null check above. The bean that
            // setDoctorInfo reads again is therefore expected to be present.
            setDoctorInfo();
        } else {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.VISIBLE);
            // The rejection text is the authentication_tip7 string, a line break, a fixed label,
            // and the server's work_reason. A null reason is shown as the text "null".
            dataBinding.tvRefuse.setText(ResUtil.getString(R.string.authentication_tip7) + "\n未通过原因: "
                    + authenticationStatusBean.getWork_reason());
        }
    }

    private void setDoctorInfo() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        dataBinding.edtTruename.setText(authenticationStatusBean.getName());
        // Work type 1 shows hospital and department, 2 hides all three extra groups, and 3 shows
        // only the post. Any other value leaves edtType and the groups as they were.
        switch (authenticationStatusBean.getWork_type()) {
            case 1:
                dataBinding.edtType.setText(ResUtil.getString(R.string.work_select_doctor));
                dataBinding.groupHospital.setVisibility(View.VISIBLE);
                dataBinding.groupDepartment.setVisibility(View.VISIBLE);
                dataBinding.groupPost.setVisibility(View.GONE);
                dataBinding.edtHospital.setText(authenticationStatusBean.getHospital());
                dataBinding.edtDepartment.setText(authenticationStatusBean.getHospital_dept());
                break;
            case 2:
                dataBinding.edtType.setText(ResUtil.getString(R.string.work_select_student));
                dataBinding.groupHospital.setVisibility(View.GONE);
                dataBinding.groupDepartment.setVisibility(View.GONE);
                dataBinding.groupPost.setVisibility(View.GONE);
                break;
            case 3:
                dataBinding.edtType.setText(ResUtil.getString(R.string.work_select_other));
                dataBinding.groupHospital.setVisibility(View.GONE);
                dataBinding.groupDepartment.setVisibility(View.GONE);
                dataBinding.groupPost.setVisibility(View.VISIBLE);
                dataBinding.edtPost.setText(authenticationStatusBean.getOther_duty());
                break;
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        // Both buttons lead to the same edit flow.
        if (id == R.id.btn_next || id == R.id.btn_update) {
            Intent intent = new Intent(getActivity(), AuthenticationAllActivity.class);
            intent.putExtra("bEdit", true);
            startActivity(intent);
            // The host activity is finished so that Back from the edit screen does not return to
            // this status page.
            getActivity().finish();
        }
    }
    public static AuthenticationAllStatus2Fragment newInstance() {
        return new AuthenticationAllStatus2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_all_status2;
    }
}
