/*
 * Hosts a two-page qualification flow. A ViewPager holds the step-1 and step-2 fragments, and
 * setStep moves the pager and redraws the progress dots together. On start it reads the cached
 * status bean from UserUtil and either asks for confirmation through a dialog or jumps straight to
 * the matching step. The step-1 fragment calls back into setStep(2) after a successful submit. The
 * public name, hospital, department and post fields act as shared storage that fragments can fill
 * through saveDoctorInfo and read through the getters.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionAllBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.all.status1.AuthenticationAllStatus1Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.all.status2.AuthenticationAllStatus2Fragment;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

public class AuthenticationAllActivity extends
        BaseAppFragmentActivity<ActivityAuthenticaionAllBinding, AuthenticationAllViewModel> {


    //是否可编辑 重新申请认证？
    public boolean bEdit = false;

    //进行第几步骤？
    public int step = 1;

    public MyFragmentAdapter myFragmentAdapter;
    /**
     * getItem returns these same instances rather than creating new fragments on each call.
     */
    public AuthenticationAllStatus1Fragment fragment1 = AuthenticationAllStatus1Fragment.newInstance();
    public AuthenticationAllStatus2Fragment fragment2 = AuthenticationAllStatus2Fragment.newInstance();


    /**
     * Shared form values that stay empty until saveDoctorInfo stores them; saveDoctorInfo does not
     * assign professional.
     */
    public String name = "";
    public String hospital = "";
    public String department = "";
    public String professional = "";
    public String post = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion_all;
    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();

        dataBinding.setOnClickListener(this);

        // Read before initView runs, because initView branches on it.
        bEdit = getIntent().getBooleanExtra("bEdit", false);

        // The pager and its adapter must exist before initView, because setStep calls
        // setCurrentItem on the pager.
        this.initViewPager();
        this.initView();
    }


    private void initView() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();

        // The dialog branch is taken when bEdit is set, or when is_worker is 0 while still on step
        // 1. Otherwise the step comes from the bean: is_worker 2 or 1 gives step 2, and work_check
        // 2 gives step 2 only when is_worker is none of 0, 1 or 2. For example, with bEdit false,
        // is_worker 0 and work_check 2, the dialog is shown and the pager stays on page 0, because
        // the dialog branch never calls setStep.
        if (bEdit || (authenticationStatusBean != null && (authenticationStatusBean.getIs_worker() == 0) && step == 1)) {
            //去重新认证 弹窗提示
            initDialog();
        } else {
            // With no cached status and no dialog, setStep is not called, so the pager stays on
            // its first page and the progress views keep their layout state.
            if (authenticationStatusBean == null) return;

            if (authenticationStatusBean.getIs_worker() == 2) {
                //去下一步
                setStep(2);
            } else if (authenticationStatusBean.getIs_worker() == 1) {
                setStep(2);
            } else if (authenticationStatusBean.getWork_check() == 2) {
                setStep(2);
            } else {
                //默认
                setStep(1);
            }
        }
    }


    /**
     * Agreeing only closes the dialog and leaves the user on the current page; declining closes it
     * and finishes the activity.
     */
    private void initDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(ResUtil.getString(R.string.authentication_dialog_title));
        customDialog.setMessage(ResUtil.getString(R.string.authentication_dialog_content_work));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_agree);
        customDialog.setCancelText(R.string.custom_dialog_not_agree);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.show();
    }


    private void initViewPager() {
        // RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while the other
        // page stays at STARTED.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 is above the page count of 2, so neither page is destroyed when the user
        // moves between them.
        dataBinding.viewpager.setOffscreenPageLimit(3);

        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    /**
     * Serves the two fragment fields by position. getCount returns 2, so the pager requests only
     * positions 0 and 1, and the blank Fragment fallback serves any other index.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return fragment1;
                case 1:
                    return fragment2;
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

    }


    /**
     * Keeps step, the pager page and the progress indicator in line; for example, step 2 shows
     * page index 1 and marks dot 2 as finished. Every shown caller passes 1 or 2.
     */
    public void setStep(int step) {
        this.step = step;

        dataBinding.viewpager.setCurrentItem(step - 1);

        setProgressStatus(step);
    }


    public void setProgressStatus(int step) {
        // Only steps 1 and 2 are handled, and any other value leaves the indicator unchanged. Step
        // 1 shows "2" on the second dot with the grey label; step 2 clears that number for the
        // finished drawable and turns the third label black.
        switch (step) {
            case 1:
                dataBinding.viewAuthenticationStatusDot2.setBackgroundResource(R.drawable.bg_dot_authentication_text);
                dataBinding.viewAuthenticationStatusDot2.setText("2");
                dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));

                break;
            case 2:
                dataBinding.viewAuthenticationStatusDot2.setBackgroundResource(R.drawable.ic_authentication_dot_finish);
                dataBinding.viewAuthenticationStatusDot2.setText("");
                dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.black));

                break;
        }
    }


    /**
     * Overwrites the four fields it is given and leaves professional as it was.
     */
    public void saveDoctorInfo(String name, String hospital, String department,
                               String post) {
        this.name = name;
        this.hospital = hospital;
        this.department = department;
        this.post = post;
    }

    public String getName() {
        return name;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepartment() {
        return department;
    }

    public String getProfessional() {
        return professional;
    }

    public String getPost() {
        return post;
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Only the back group is handled; clicks on any other id are ignored.
        switch (viewId) {
            case R.id.group_back:
                finish();
                break;
        }
    }

    @Override
    public void initObserver() {

    }
}
