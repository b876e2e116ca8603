/*
 * Shows the result of a doctor verification by choosing one of three view groups from the status
 * cached in UserUtil. The choice is made again in onResume, so the page follows the cached status
 * each time it resumes. Only the group for is_worker 1 is filled, by setDoctorInfo, with the
 * stored photo and text fields. Either action button opens WorkSelectActivity in edit mode and
 * closes the hosting activity.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status3;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationDoctorStatus3Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationDoctorStatus3Fragment extends BaseFragment<FragmentAuthenticationDoctorStatus3Binding, AuthenticationDoctorStatus3ViewModel> {

    @Override
    public void init() {
        // Registers this fragment as the click listener for the layout's bound views.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in init lets the page pick up a status that changed while
        // the fragment was paused.
        initView();
    }

    private void initView() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached status, all three groups keep the visibility set in the layout.
        if(authenticationStatusBean == null) return;
        // Exactly one group is made visible: is_worker 2 shows the apply group, 1 the complete
        // group, and any other value, such as 0, the error group.
        if(authenticationStatusBean.getIs_worker() == 2) {
            dataBinding.groupApply.setVisibility(View.VISIBLE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.GONE);
        } else if(authenticationStatusBean.getIs_worker() == 1) {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.VISIBLE);
            dataBinding.groupError.setVisibility(View.GONE);
            setDoctorInfo();
        } else {
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.VISIBLE);
            // The refusal text is the tip string, then a newline, a label and getWork_reason().
            dataBinding.tvRefuse.setText(ResUtil.getString(R.string.authentication_tip7) + "\n未通过原因: " + authenticationStatusBean.getWork_reason());
        }
    }

    /**
     * Reads the status again instead of taking it as a parameter; it is called only from initView,
     * after that method's null check.
     */
    private void setDoctorInfo() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();

        // Loads the URL from getWork_zm() into imgDoctor with the shared normal request options.
        Glide.with(this)
                .load(authenticationStatusBean.getWork_zm())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(dataBinding.imgDoctor);

        dataBinding.edtTruename.setText(authenticationStatusBean.getName());
        dataBinding.edtHospital.setText(authenticationStatusBean.getHospital());
        dataBinding.edtDepartment.setText(authenticationStatusBean.getHospital_dept());
        dataBinding.edtProfessional.setText(authenticationStatusBean.getHospital_title());
        dataBinding.edtPost.setText(authenticationStatusBean.getHospital_duty());
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if(viewId == R.id.btn_next || viewId == R.id.btn_update) {
            Intent intent = new Intent(getActivity(), WorkSelectActivity.class);
            intent.putExtra("bEdit", true);
            startActivity(intent);
            // Finishing the host means that going back from WorkSelectActivity does not return to
            // this page.
            getActivity().finish();
        }
    }

    @Override
    public void initObserver() {

    }


    public static AuthenticationDoctorStatus3Fragment newInstance() {
        return new AuthenticationDoctorStatus3Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_doctor_status3;
    }
}
