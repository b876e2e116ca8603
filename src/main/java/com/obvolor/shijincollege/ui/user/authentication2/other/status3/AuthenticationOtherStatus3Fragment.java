/*
 * Shows the result of the work-identity review for the "other" category by reading the cached
 * status bean from UserUtil each time the fragment resumes. initView uses is_worker to choose
 * which of three view groups is visible. On approval, setOtherInfo fills the photo and text fields
 * from the same bean. Either action button opens WorkSelectActivity in edit mode and closes the
 * host activity.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status3;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationOtherStatus3Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.workselect.WorkSelectActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationOtherStatus3Fragment extends BaseFragment<FragmentAuthenticationOtherStatus3Binding, AuthenticationOtherStatus3ViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_other_status3;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
    }

    /**
     * Refreshing here rather than in init means a status that changed on another screen is shown
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    private void initView(){
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached bean the method returns early, so all three groups stay as the layout
        // defines them.
        if(authenticationStatusBean==null){
            return;
        }
        // is_worker 2 shows only the apply group and 1 shows only the completed group. Any other
        // value, for example 0 or 3, falls to the error branch.
        if(authenticationStatusBean.getIs_worker() ==2){
            dataBinding.groupApply.setVisibility(View.VISIBLE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.GONE);
        }else if(authenticationStatusBean.getIs_worker() ==1){//认证成功
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.VISIBLE);
            dataBinding.groupError.setVisibility(View.GONE);
            setOtherInfo();
        }else{//未通过
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.VISIBLE);
            // The reason is appended after a fixed tip string; if the reason is null, string
            // concatenation shows the text "null".
            dataBinding.tvRefuse.setText(ResUtil.getString(R.string.authentication_tip7)+"\n未通过原因: "+authenticationStatusBean.getWork_reason());
        }
    }

    private void setOtherInfo(){
        // Re-reads the bean instead of taking it as a parameter. It is called only from the
        // is_worker 1 branch, after initView has checked that the bean is not null.
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        Glide.with(this)
                .load(authenticationStatusBean.getWork_zm())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(dataBinding.imgPhoto);

        dataBinding.edtTruename.setText(authenticationStatusBean.getName());
        dataBinding.edtCompany.setText(authenticationStatusBean.getOther_company());
        dataBinding.edtDepartment.setText(authenticationStatusBean.getOther_dept());
        dataBinding.edtPost.setText(authenticationStatusBean.getOther_duty());
    }


    @Override
    public void onMyClick(int id, View view) {
        // The first-time button and the update button lead to the same edit navigation.
        if(id==R.id.btn_next||id==R.id.btn_update){
            Intent intent = new Intent(getActivity(), WorkSelectActivity.class);
            intent.putExtra("bEdit",true);
            startActivity(intent);
            // Finishing the host activity means leaving the selection screen does not return to
            // this status page.
            getActivity().finish();
        }
    }

    @Override
    public void initObserver() {

    }


    public static AuthenticationOtherStatus3Fragment newInstance(){
        return new AuthenticationOtherStatus3Fragment();
    }
}
