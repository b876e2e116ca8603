/*
 * Hosts a three-step verification flow in a ViewPager whose pages are three status fragments
 * created along with the activity. The public step field is 1-based and is kept in line with the
 * pager by setStep, which moves to page step - 1 and redraws the progress dots. On start the step
 * is chosen from the status cached in UserUtil, unless the bEdit extra is set, in which case a
 * consent dialog is shown over step 1. saveOtherInfo and the four getters keep four strings on the
 * activity rather than on any page.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other;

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
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionOtherBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.other.status1.AuthenticationOtherStatus1Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.other.status2.AuthenticationOtherStatus2Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.other.status3.AuthenticationOtherStatus3Fragment;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

public class AuthenticationOtherActivity extends BaseAppFragmentActivity<ActivityAuthenticaionOtherBinding, AuthenticationOtherViewModel> {
    public MyFragmentAdapter myFragmentAdapter;

    /**
     * Read from the bEdit intent extra in init; when true, the status-based choice of step is
     * skipped.
     */
    public boolean bEdit = false;
    /**
     * Current step, 1 to 3; the page index is step - 1, and the back button reads it to decide
     * between going back a page and finishing.
     */
    public int step = 1;

    /**
     * These start empty and change only through saveOtherInfo.
     */
    public String name = "";
    public String company = "";
    public String department = "";
    public String post = "";

    /**
     * Created with the activity and returned by MyFragmentAdapter.getItem for positions 0 to 2.
     */
    public AuthenticationOtherStatus1Fragment fragment1 = AuthenticationOtherStatus1Fragment.newInstance();
    public AuthenticationOtherStatus2Fragment fragment2 = AuthenticationOtherStatus2Fragment.newInstance();
    public AuthenticationOtherStatus3Fragment fragment3 = AuthenticationOtherStatus3Fragment.newInstance();

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // Must be read before initView, which branches on it.
        bEdit = getIntent().getBooleanExtra("bEdit", false);
        // The adapter must be set first, because ViewPager ignores setCurrentItem while it has no
        // adapter, so setStep would not move the pager.
        initViewPager();
        initView();
    }

    private void initView() {
        // In edit mode step stays at its default of 1, the pager stays on page 0, and
        // setProgressStatus is not called, so the dots keep their layout look.
        if(bEdit) {
            initDialog();
        } else {
            AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            // With no cached status the pager also stays on page 0 and the dots keep their layout
            // look.
            if (authenticationStatusBean == null) return;
            // Only an is_worker other than 1 or 2 combined with a work_check other than 2 starts
            // at step 1; for example, is_worker 0 with work_check 2 goes to step 3, and so does
            // is_worker 1 or 2 whatever work_check is.
            if (authenticationStatusBean.getIs_worker() == 2) {
                setStep(3);
            } else if (authenticationStatusBean.getIs_worker() == 1) {
                setStep(3);
            } else {
                if (authenticationStatusBean.getWork_check() == 2) {
                    setStep(3);
                } else {
                    setStep(1);
                }
            }
        }
    }

    /**
     * Shows a centered two-button dialog: agreeing only dismisses it and leaves the user on step
     * 1, while declining dismisses it and finishes the activity.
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
     * Keeps step, pager page and dots together; for example, setStep(2) sets step to 2, shows page
     * 1 and marks dot 2 finished. A value outside 1 to 3 still updates step, but the dots are left
     * as they were.
     */
    public void setStep(int step) {
        this.step = step;
        dataBinding.viewpager.setCurrentItem(step - 1);
        setProgressStatus(step);
    }

    /**
     * Dot 1 is never touched. Step 1 shows dots 2 and 3 numbered in grey, step 2 marks dot 2
     * finished with a black label, and step 3 marks both. With no default case, any other value
     * changes nothing.
     */
    public void setProgressStatus(int step) {
        switch (step) {
            case 1:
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
     * Overwrites all four values at once; nothing here checks them for empty or null.
     */
    public void saveOtherInfo(String name, String company, String department, String post) {
        this.name = name;
        this.company = company;
        this.department = department;
        this.post = post;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartment() {
        return department;
    }

    public String getPost() {
        return post;
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Back from step 2 returns to step 1; from step 1, step 3 or any other value it closes the
        // activity.
        if(viewId == R.id.group_back) {
            if(step == 1) {
                finish();
            } else if(step == 2) {
                setStep(1);
            } else {
                finish();
            }
        }
    }

    @Override
    public void initObserver() {

    }

    private void initViewPager() {
        // With this behavior only the page on screen is resumed, so a page's onResume runs when
        // that page becomes current while the other pages stay started.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        // A limit of 3 covers all three pages, so none of them is destroyed while the user
        // switches steps.
        dataBinding.viewpager.setOffscreenPageLimit(3);
        // The listener is empty, so page changes reported here do not update step or the dots;
        // only setStep does.
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion_other;
    }

    /**
     * Maps pager positions to the activity's three fragment fields.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position yet.
            switch (position) {
                case 0:
                    fragment = fragment1;
                    break;
                case 1:
                    fragment = fragment2;
                    break;
                case 2:
                    fragment = fragment3;
                    break;
                default:
                    // Not reached while getCount returns 3.
                    fragment = new Fragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
