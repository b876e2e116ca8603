/*
 * A three-step doctor authentication wizard. It hosts one fragment per step in a ViewPager. The
 * 1-based step field tracks the current page, and setStep keeps the pager and the progress dots in
 * sync with it. The five string fields hold details stored through saveDoctorInfo, which other
 * code can read back through the getters. When the activity is opened with bEdit true it shows a
 * consent dialog and stays on the first page. Otherwise the cached status bean chooses whether to
 * start at step 1 or jump to step 3.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor;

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
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionDoctorBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.status1.AuthenticationDoctorStatus1Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.status2.AuthenticationDoctorStatus2Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.status3.AuthenticationDoctorStatus3Fragment;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

public class AuthenticationDoctorActivity extends BaseAppFragmentActivity<ActivityAuthenticaionDoctorBinding, AuthenticationDoctorViewModel> {
    /**
     * Kept so that the pager's pages are these fragment fields, whose instances the adapter hands
     * out.
     */
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * True when the caller passed the "bEdit" extra, meaning the user is re-entering details
     * rather than viewing status.
     */
    public boolean bEdit = false;
    /**
     * Counts from 1 to 3, while ViewPager positions count from 0.
     */
    public int step = 1;

    /**
     * Start as empty strings, so the getters return "" rather than null until saveDoctorInfo is
     * called.
     */
    public String name = "";
    public String hospital = "";
    public String department = "";
    public String professional = "";
    public String post = "";

    /**
     * Created once when the activity is constructed. getItem then returns these same instances,
     * and the activity can call into them directly.
     */
    public AuthenticationDoctorStatus1Fragment fragment1 = AuthenticationDoctorStatus1Fragment.newInstance();
    public AuthenticationDoctorStatus2Fragment fragment2 = AuthenticationDoctorStatus2Fragment.newInstance();
    public AuthenticationDoctorStatus3Fragment fragment3 = AuthenticationDoctorStatus3Fragment.newInstance();

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);

        // Defaults to false when the extra is absent.
        bEdit = getIntent().getBooleanExtra("bEdit", false);
        initViewPager();

        // This runs after initViewPager because setStep drives the pager, which needs its adapter
        // set first.
        initView();
    }

    private void initView() {
        // In edit mode, setStep is never called. The pager stays on page 0 and the progress dots
        // keep their layout defaults.
        if (bEdit) {
            initDialog();
            return;
        }

        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached status bean, the pager also stays on page 0 and the dots are untouched.
        if (authenticationStatusBean == null) return;
        // An is_worker of 2 or 1, or a work_check of 2, jumps to the final step. For example,
        // is_worker 0 with work_check 1 starts at step 1.
        if (authenticationStatusBean.getIs_worker() == 2) {
            setStep(3);
        } else if (authenticationStatusBean.getIs_worker() == 1) {
            setStep(3);
        } else if (authenticationStatusBean.getWork_check() == 2) {
            setStep(3);
        } else {
            setStep(1);
        }
    }

    /**
     * A consent dialog. Agree only dismisses it, leaving the user on step 1. Not agree dismisses
     * it and closes the activity.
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

    /**
     * Converts the 1-based step to a pager index. For example, setStep(3) selects item 2 and marks
     * dots 2 and 3 as finished.
     */
    public void setStep(int s) {
        step = s;

        dataBinding.viewpager.setCurrentItem(step - 1);
        setProgressStatus(step);
    }

    /**
     * Only dots 2 and 3 change. Dot 1 and its label are never touched here. A step outside 1 to 3
     * matches no case and changes nothing.
     */
    public void setProgressStatus(int step) {
        switch (step) {
            case 1:
                // Step 1 resets dots 2 and 3 to grey numbered circles. This undoes any finished
                // marks left when going back from step 2.
                dataBinding.viewAuthenticationStatusDot2.setBackgroundResource(R.drawable.bg_dot_authentication_text);
                dataBinding.viewAuthenticationStatusDot2.setText("2");
                dataBinding.tvStatus2.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
                dataBinding.viewAuthenticationStatusDot3.setBackgroundResource(R.drawable.bg_dot_authentication_text);
                dataBinding.viewAuthenticationStatusDot3.setText("3");
                dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
                break;
            case 2:
                dataBinding.viewAuthenticationStatusDot2.setBackgroundResource(R.drawable.ic_authentication_dot_finish);
                dataBinding.viewAuthenticationStatusDot2.setText("");
                dataBinding.tvStatus2.setTextColor(ResUtil.getColor(R.color.black));
                dataBinding.viewAuthenticationStatusDot3.setBackgroundResource(R.drawable.bg_dot_authentication_text);
                dataBinding.viewAuthenticationStatusDot3.setText("3");
                dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.txt_c1c1c1));
                break;
            case 3:
                dataBinding.viewAuthenticationStatusDot2.setBackgroundResource(R.drawable.ic_authentication_dot_finish);
                dataBinding.viewAuthenticationStatusDot2.setText("");
                dataBinding.tvStatus2.setTextColor(ResUtil.getColor(R.color.black));
                dataBinding.viewAuthenticationStatusDot3.setBackgroundResource(R.drawable.ic_authentication_dot_finish);
                dataBinding.viewAuthenticationStatusDot3.setText("");
                dataBinding.tvStatus3.setTextColor(ResUtil.getColor(R.color.black));
                break;
        }
    }

    /**
     * Overwrites all five fields at once without checking them. Null arguments are stored as
     * given.
     */
    public void saveDoctorInfo(String name, String hospital, String department, String professional, String post) {
        this.name = name;
        this.hospital = hospital;
        this.department = department;
        this.professional = professional;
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
    public void onMyClick(int id, View view) {
        // Back from step 2 returns to step 1. Back from step 1 or step 3 closes the activity.
        if (id == R.id.group_back) {
            if (step == 1) {
                finish();
            } else if (step == 2) {
                setStep(1);
            } else {
                finish();
            }
        }
    }

    private void initViewPager() {
        // With this behaviour, only the visible page reaches the resumed state. The other pages
        // stop at started, so their onResume runs only when they are shown.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 is at least the page count, so all three fragments stay attached once
        // created.
        dataBinding.viewpager.setOffscreenPageLimit(3);

        // The listener's callbacks are empty, so swipes or other page changes do not update step
        // or the dots.
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * An inner, non-static class, so that getItem can return the activity's fragment fields.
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
                case 2:
                    return fragment3;
                default:
                    // Never reached while getCount returns 3.
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion_doctor;
    }

}
