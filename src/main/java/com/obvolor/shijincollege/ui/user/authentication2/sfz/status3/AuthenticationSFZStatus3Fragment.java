/*
 * Shows the result of the ID-card verification step from the status cached in UserUtil, re-read
 * each time the fragment resumes. Depending on is_realname, exactly one of three view groups
 * (apply, complete, error) is made visible. In the complete state both card images are loaded with
 * Glide and the number and name fields are filled. In the error state the refusal reason is
 * appended to a fixed tip. The next button sends the host AuthenticationSFZActivity back to step
 * 1.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status3;

import android.view.View;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationSfzStatus3Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationSFZStatus3Fragment extends BaseFragment<FragmentAuthenticationSfzStatus3Binding, AuthenticationSFZStatus3ViewModel> {
    @Override
    public void init() {
        // Makes this fragment the binding's click handler, so taps on bound views arrive in
        // onMyClick.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in init means the page picks up a status cached since it was
        // last shown whenever it becomes current again.
        initView();
    }

    private void initView(){
        AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached status, the groups keep whatever visibility the layout or an earlier call
        // gave them.
        if (statusBean == null){
            return;
        }
        // Each branch sets all three groups, so switching between states never leaves two groups
        // visible at once.
        if (statusBean.getIs_realname() == 2){ //审核中
            dataBinding.groupApply.setVisibility(View.VISIBLE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.GONE);
        }else if (statusBean.getIs_realname() == 1){
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.VISIBLE);
            dataBinding.groupError.setVisibility(View.GONE);
            setSfzInfo();
        }else { // 未通过
            // Any value other than 1 or 2 lands here, including 0 and unknown codes.
            dataBinding.groupApply.setVisibility(View.GONE);
            dataBinding.groupComplete.setVisibility(View.GONE);
            dataBinding.groupError.setVisibility(View.VISIBLE);
            // 原因
            dataBinding.tvRefuse.setText(ResUtil.getString(R.string.authentication_tip7) + "\n未通过原因: " + statusBean.getRealname_reason());
        }
    }

    private void setSfzInfo(){
        // This is reached only from the is_realname == 1 branch after the null check, so the bean
        // is non-null here.
        AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        Glide.with(this).load(statusBean.getSfz_zm()).apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgSfz1);
        Glide.with(this).load(statusBean.getSfz_fm()).apply(GlideUtil.getInstance().getNormalOptions()).into(dataBinding.imgSfz2);
        dataBinding.edtSfzNumber.setText(statusBean.getSfz_number());
        dataBinding.edtTruename.setText(statusBean.getTruename());
    }

    @Override
    public void onMyClick(int id, View view) {
        // The cast requires the host to be AuthenticationSFZActivity; other view ids are ignored.
        if (id == R.id.btn_sfz_next){
            ((AuthenticationSFZActivity)getActivity()).setStep(1);
        }
    }

    public static AuthenticationSFZStatus3Fragment newInstance(){
        return new AuthenticationSFZStatus3Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_sfz_status3;
    }

    @Override
    public void initObserver() {

    }
}
