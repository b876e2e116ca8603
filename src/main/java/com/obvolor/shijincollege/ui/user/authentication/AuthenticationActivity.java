/*
 * Runs a stepwise ID-card and work verification screen. It reads the mode and error-pop-up flags
 * from the launching intent and makes sure an authentication status is cached in the UserUtil
 * singleton, fetching it through the view model if it is absent. It then swaps the ID-card or work
 * fragment into the container and may show a pop-up for a failed or pending review. The step field
 * and the cached status together drive the three-step indicator, which each go method repaints
 * after replacing the fragment.
 */
package com.obvolor.shijincollege.ui.user.authentication;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication.examine.AuthenticationExamineFragment;
import com.obvolor.shijincollege.ui.user.authentication.sfz.AuthenticationSFZFragment;
import com.obvolor.shijincollege.ui.user.authentication.work.AuthenticationWorkFragment;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationActivity extends BaseAppFragmentActivity<ActivityAuthenticaionBinding, AuthenticationViewModel> {

    public AuthenticationWorkFragment workFragment;
    public Fragment sfzFragment;
    public Fragment examineFragment;
    private boolean isSFZ;
    private String sfzFrontImg;
    private String sfzBackImg;
    private String workImg;

    /**
     * Current step: 1 for the ID-card fragment, 2 for work, 3 for review. setAuthenticationStatus
     * reads it, so each go method sets it before calling that method.
     */
    public int step = 1;

    /**
     * When false, the failure pop-ups are suppressed, but the review-pending pop-ups still appear.
     */
    private boolean needShowError = true;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        Intent intent = getIntent();
        // Both extras default to true, so a launch without extras opens the ID-card step with
        // failure pop-ups enabled.
        isSFZ = intent.getBooleanExtra("isSFZ", true);
        needShowError = intent.getBooleanExtra("needShowError", true);
        // Runs last so the flags read above are already set when goFragment and
        // checkWorkAuthentication use them.
        getAuthenticationStatus();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion;
    }

    /**
     * Repaints the three step indicators: all are first reset to hidden dots and grey text, then
     * lit from the cached status and the current step. Example: is_realname 1, is_worker 0 and
     * step 2 light dots 1 and 2 and leave 3 grey. Does nothing if no status is cached.
     */
    public void setAuthenticationStatus() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        if (authenticationStatusBean == null) return;
        dataBinding.viewAuthenticationStatusDot1.setVisibility(View.GONE);
        dataBinding.viewAuthenticationStatusDot2.setVisibility(View.GONE);
        dataBinding.viewAuthenticationStatusDot3.setVisibility(View.GONE);

        dataBinding.tvStatus1.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
        dataBinding.tvStatus2.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
        dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
        if (authenticationStatusBean.getIs_realname() == 1 || step == 1) {
            dataBinding.viewAuthenticationStatusDot1.setVisibility(View.VISIBLE);
            dataBinding.tvStatus1.setTextColor(ResUtil.getColor(R.color.txt_black));
        }

        if (authenticationStatusBean.getIs_worker() == 1 || step == 2) {
            dataBinding.viewAuthenticationStatusDot2.setVisibility(View.VISIBLE);
            dataBinding.tvStatus2.setTextColor(ResUtil.getColor(R.color.txt_black));
        }

        // Step 3 shows as audited only when both checks report 1; the tvStatus3 text is changed
        // only here and in the step-3 branch below.
        if (authenticationStatusBean.getIs_realname() == 1 && authenticationStatusBean.getIs_worker() == 1) {
            dataBinding.viewAuthenticationStatusDot3.setVisibility(View.VISIBLE);
            dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.tvStatus3.setText(R.string.authentication_examine_audited);
        }

        // Checked after the audited branch, so on step 3 the auditing text wins even when both
        // statuses are 1.
        if (step == 3) {
            dataBinding.viewAuthenticationStatusDot3.setVisibility(View.VISIBLE);
            dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_black));
            dataBinding.tvStatus3.setText(R.string.authentication_examine_auditing);
        }
    }

    /**
     * Uses the cached status when present. Otherwise it shows a loading dialog, fetches the
     * status, caches it and only then places a fragment. On failure the dialog is dismissed and no
     * fragment is placed.
     */
    private void getAuthenticationStatus() {
        if (UserUtil.getInstance().getAuthenticationStatusBean() == null) {
            Loading.show(this, R.string.loading_get_info);
            viewModel.getSmAndWorkStatus(new CommonListener<AuthenticationStatusBean>() {
                @Override
                public void onSuccess(AuthenticationStatusBean o) {
                    UserUtil.getInstance().setAuthenticationStatusBean(o);
                    goFragment();
                    Loading.dismiss();
                }

                @Override
                public void onFail(AuthenticationStatusBean o) {
                    super.onFail(o);
                    Loading.dismiss();
                }
            });
        } else {
            goFragment();
        }
    }

    /**
     * Both modes run the pop-up check after the fragment is placed. That check needs a cached
     * status, which getAuthenticationStatus guarantees before calling here.
     */
    private void goFragment() {
        if (isSFZ) {
            goSfzAuthentication();
            checkWorkAuthentication();
        } else {
            goWorkAuthentication();
            checkWorkAuthentication();
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.btn_pop_authentication_exit) {
            dataBinding.groupAuthentication.setVisibility(View.GONE);
            finish();
        } else if (id == R.id.btn_pop_authentication) {
            if (isSFZ) {
                dataBinding.groupAuthentication.setVisibility(View.GONE);
            } else {
                // In work mode the fragment switches to editing unless the work review is pending
                // (is_worker 2). workFragment is set by goWorkAuthentication, which goFragment
                // runs before checkWorkAuthentication shows the pop-up.
                if (UserUtil.getInstance().getAuthenticationStatusBean().getIs_worker() != 2) {
                    workFragment.setEdit();
                }
                dataBinding.groupAuthentication.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each go method keeps the same order: set the title, set step, create a new fragment, replace
     * whatever occupies fragmentView, commit, then repaint the indicators. The repaint needs the
     * new step value.
     */
    public void goSfzAuthentication() {
        dataBinding.tvTitle.setText(R.string.authentication_title);
        step = 1;
        sfzFragment = AuthenticationSFZFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentView, sfzFragment);
        transaction.commit();
        setAuthenticationStatus();
    }

    /**
     * Same sequence as the ID-card step, with step 2; this keeps the reference in workFragment for
     * onMyClick.
     */
    public void goWorkAuthentication() {
        dataBinding.tvTitle.setText(R.string.authentication_work_title);
        step = 2;
        workFragment = AuthenticationWorkFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentView, workFragment);
        transaction.commit();
        setAuthenticationStatus();
    }

    /**
     * Step 3 lights the third dot with the auditing text, whatever the cached status says.
     */
    public void goExamineAuthentication() {
        dataBinding.tvTitle.setText(R.string.authentication_examine_title);
        step = 3;
        examineFragment = AuthenticationExamineFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentView, examineFragment);
        transaction.commit();
        setAuthenticationStatus();
    }

    //认证失败或审核中时弹窗提示
    private void checkWorkAuthentication() {
        // The branches are tried in order and at most one fires. Failure pop-ups need
        // needShowError and must match the mode: work errors only outside SFZ mode, real-name
        // errors only in it. Pending pop-ups (status 2) ignore needShowError. Example: isSFZ
        // false, needShowError false and is_worker 2 fail the first three tests and show the work
        // pending pop-up.
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        if (authenticationStatusBean.isWorkError() && needShowError && !isSFZ) {
            dataBinding.groupAuthentication.setVisibility(View.VISIBLE);
            dataBinding.imgAuthentication.setBackgroundResource(R.drawable.ic_pop_work_authentication_fail);
            dataBinding.tvAuthenticationTitle.setText(R.string.authentication_fail);
            dataBinding.tvAuthenticationContent.setText(R.string.authentication_work_fail);
            dataBinding.btnPopAuthentication.setText(R.string.main_pop_authentication_commit_again);
            // Failure pop-ups offer resubmission and keep the exit button visible.
            dataBinding.btnPopAuthenticationExit.setVisibility(View.VISIBLE);
        } else if (authenticationStatusBean.isRealNameError() && needShowError && isSFZ) {
            dataBinding.groupAuthentication.setVisibility(View.VISIBLE);
            dataBinding.imgAuthentication.setBackgroundResource(R.drawable.ic_pop_authentication);
            dataBinding.tvAuthenticationTitle.setText(R.string.authentication_fail);
            dataBinding.tvAuthenticationContent.setText(R.string.authentication_sfz_fail);
            dataBinding.btnPopAuthentication.setText(R.string.main_pop_authentication_commit_again);
            dataBinding.btnPopAuthenticationExit.setVisibility(View.VISIBLE);
        }
        //审核中，弹窗提示
        else if (authenticationStatusBean.getIs_realname() == 2 && isSFZ) {
            dataBinding.groupAuthentication.setVisibility(View.VISIBLE);
            dataBinding.imgAuthentication.setBackgroundResource(R.drawable.ic_pop_authentication);
            dataBinding.tvAuthenticationTitle.setText(R.string.authentication_examine);
            dataBinding.tvAuthenticationContent.setText(R.string.authentication_examine_time);
            dataBinding.btnPopAuthentication.setText(R.string.widget_title_view_commit);
            // Pending pop-ups hide the exit button, leaving only the confirm button, which just
            // closes the pop-up.
            dataBinding.btnPopAuthenticationExit.setVisibility(View.GONE);
        } else if (authenticationStatusBean.getIs_worker() == 2 && !isSFZ) {
            dataBinding.groupAuthentication.setVisibility(View.VISIBLE);
            dataBinding.imgAuthentication.setBackgroundResource(R.drawable.ic_pop_work_authentication);
            dataBinding.tvAuthenticationTitle.setText(R.string.authentication_examine);
            dataBinding.tvAuthenticationContent.setText(R.string.authentication_examine_time);
            dataBinding.btnPopAuthentication.setText(R.string.widget_title_view_commit);
            dataBinding.btnPopAuthenticationExit.setVisibility(View.GONE);
        }
    }
}
