/*
 * Runs a three-step student verification flow on a ViewPager whose pages are three prebuilt
 * fragments, with a dot indicator for steps 2 and 3 and public fields that hold the first step's
 * form data for later pages. init reads the bEdit extra, builds the pager, and then either shows a
 * consent dialog (edit mode) or jumps to a step chosen from the cached status. setStep keeps the
 * step field, the pager page and the dots in agreement, and the fragments call it to move between
 * steps. Back goes from step 2 to step 1 and closes the activity from steps 1 and 3.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student;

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
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionStudentBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.student.status1.AuthenticationStudentStatus1Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.student.status2.AuthenticationStudentStatus2Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.student.status3.AuthenticationStudentStatus3Fragment;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

public class AuthenticationStudentActivity extends BaseAppFragmentActivity<ActivityAuthenticaionStudentBinding, AuthenticationStudentViewModel> {

    /**
     * Created in initViewPager; it always serves the three fragment fields below.
     */
    public MyFragmentAdapter myFragmentAdapter;
    /**
     * Read from the intent in init and false when the extra is absent; when true, the cached
     * status is not consulted.
     */
    public boolean bEdit = false;

    /**
     * The step is 1-based while pager pages are 0-based, so page = step - 1.
     */
    public int step = 1; // 1-2-3

    /**
     * Built once when the activity is constructed; the adapter returns these same instances, so
     * pages and fields refer to one object each.
     */
    public AuthenticationStudentStatus1Fragment fragment1 = AuthenticationStudentStatus1Fragment.newInstance();
    public AuthenticationStudentStatus2Fragment fragment2 = AuthenticationStudentStatus2Fragment.newInstance();
    public AuthenticationStudentStatus3Fragment fragment3 = AuthenticationStudentStatus3Fragment.newInstance();

    // 第一部的数据
    public String name = "";
    /**
     * These fields start as empty strings, so the getters return "" until saveStudentInfo is
     * called.
     */
    public String school = "";
    public String marjo = "";
    public String education = "";
    public String date = "";

    @Override
    public void init() {
        // Pushes the title view below the status bar and uses dark status-bar icons on the light
        // header.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        bEdit = getIntent().getBooleanExtra("bEdit", false);
        // The adapter must be set before initView, because setStep moves the pager with
        // setCurrentItem.
        initViewPager();
        initView();
    }

    private void initView(){
        // In edit mode setStep is not called, so step stays 1 and the pager stays on its first
        // page under the dialog.
        if (bEdit){
            initDialog();
        }else {
            AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            // A missing status leaves the flow at its initial step 1, and the dots keep their
            // layout state.
            if (statusBean == null){
                return;
            }
            // is_worker 2 or 1 goes to step 3. Otherwise work_check decides: for example,
            // is_worker 0 with work_check 2 gives step 3, and any other work_check gives step 1.
            if (statusBean.getIs_worker() == 2){
                setStep(3);
            }else if (statusBean.getIs_worker() == 1) {
                setStep(3);
            }else {
                if (statusBean.getWork_check() == 2){ // 审核中
                    setStep(3);
                }else {
                    setStep(1);
                }
            }

        }
    }

    private void initDialog(){
        // Agree only closes the dialog and keeps the user in the flow; not agree closes the dialog
        // and the activity.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(R.string.authentication_dialog_title));
        dialog.setMessage(ResUtil.getString(R.string.authentication_dialog_content_work));
        dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        dialog.setConfirmText(R.string.custom_dialog_agree);
        dialog.setCancelText(R.string.custom_dialog_not_agree);
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog.dismiss();
            }
        });
        dialog.setCancelClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Example: setStep(3) stores 3, shows page 2 and marks dots 2 and 3 finished. ViewPager clamps
     * an out-of-range page, and the switch in setProgressStatus has no case for such values, so
     * the dots stay unchanged.
     */
    public void setStep(int index){
        step = index;
        dataBinding.viewpager.setCurrentItem(index - 1);

        setProgressStatus(step);
    }

    /**
     * Dot 1 is never changed here. Each case sets both dot 2 and dot 3, so going back from 3 to 1
     * restores the pending look: a number on the text background with grey text, instead of the
     * finish drawable with empty text and black label.
     */
    public void setProgressStatus(int step){
        switch (step){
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
     * Called by a page to leave the first step's values here for later pages; each call replaces
     * all five values.
     */
    public void saveStudentInfo(String name, String school, String marjo, String education, String date){
        this.name = name;
        this.school = school;
        this.marjo = marjo;
        this.education = education;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getSchool() {
        return school;
    }

    public String getMarjo() {
        return marjo;
    }

    public String getEducation() {
        return education;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back){
            if (step == 1){
                finish();
            }else if (step == 2){
                setStep(1);
            }else {
                finish();
            }
        }
    }

    private void initViewPager(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, so
        // each fragment's onResume runs when its page becomes current.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
        //设置缓存Fragment数量，这样在Fragment切换的时候不会再执行生命周期
        dataBinding.viewpager.setOffscreenPageLimit(3);
        // The callbacks are empty, so swipes do not update step; only setStep changes step and the
        // dots.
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
     * Positions 0-2 map to fragment1-3. The blank Fragment created first is returned only for
     * positions outside that range, which the pager does not request while getCount is 3.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new Fragment();
            switch (position){
                case 0:
                    fragment = fragment1;
                    break;
                case 1:
                    fragment = fragment2;
                    break;
                case 2:
                    fragment = fragment3;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the three steps; the offscreen limit of 3 keeps all pages alive at once.
            return 3;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion_student;
    }

    @Override
    public void initObserver() {

    }
}
