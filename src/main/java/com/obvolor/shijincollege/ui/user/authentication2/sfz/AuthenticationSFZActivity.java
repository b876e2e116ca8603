/*
 * Drives a three-step identity flow in a ViewPager whose pages are three fragments built in the
 * constructor; the 1-based step field maps to page index step-1. On start it reads the cached
 * status bean and jumps to step 1 or 3, or shows a consent dialog when no bean is cached. Public
 * fields hold the name, number, image paths and certify id. When an intent with queryResult=true
 * reaches onNewIntent, those values go to the view model's finishAopSfCert and the flow moves to
 * step 3. Back goes from step 2 to step 1 and otherwise closes.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.databinding.ActivityAuthenticaionSfzBinding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.status1.AuthenticationSFZStatus1Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.status2.AuthenticationSFZStatus2Fragment;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.status3.AuthenticationSFZStatus3Fragment;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

public class AuthenticationSFZActivity extends BaseAppFragmentActivity<ActivityAuthenticaionSfzBinding,AuthenticationSFZViewModel> {

    /**
     * Current step, 1 to 3. setStep keeps it matched to the pager, and onMyClick reads it to
     * decide what back does.
     */
    public int step = 1;
    public String name = "";
    public String number = "";
    /**
     * In this class the paths and certify_id are read only by queryCertifyResult, which sends them
     * to the server.
     */
    public String frontPath = "";
    public String backPath = "";
    public String certify_id="";
    /**
     * Taken from the launching intent's "isZFB" extra in init, defaulting to false, and exposed
     * through isZFB().
     */
    public boolean isZFB = false;

    public MyFragmentAdapter myFragmentAdapter;

    public AuthenticationSFZStatus1Fragment fragment1;
    public AuthenticationSFZStatus2Fragment fragment2;
    public AuthenticationSFZStatus3Fragment fragment3;

    /**
     * The fragments are built once here, so the adapter hands out these same instances and the
     * fields can reach them directly.
     */
    public AuthenticationSFZActivity(){
        fragment1 = AuthenticationSFZStatus1Fragment.newInstance();
        fragment2 = AuthenticationSFZStatus2Fragment.newInstance();
        fragment3 = AuthenticationSFZStatus3Fragment.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticaion_sfz;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);
        isZFB = getIntent().getBooleanExtra("isZFB",false);
        // The adapter must be attached before initView runs, because setStep moves the pager.
        initViewPager();
        initView();
    }

    private void initView(){
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // With no cached bean only the dialog is shown; the pager stays on its default first page
        // and the progress dots keep their layout state.
        if(authenticationStatusBean==null){
            initDialog();
            return;
        }
        // The checks run in order, so realname_check is consulted only when is_realname is neither
        // 2 nor 1. For example, is_realname 0 with realname_check 2 opens step 3, and any other
        // combination opens step 1.
        if(authenticationStatusBean.getIs_realname() ==2){//认证成功
            setStep(3);
        }else if(authenticationStatusBean.getIs_realname()==1){//审核中
            setStep(3);
        }else if(authenticationStatusBean.getRealname_check() ==2){//认证失败
            setStep(3);
        }else{//未申请
            setStep(1);
        }
    }

    private void initDialog(){
        CustomDialog customDialog = new CustomDialog(AuthenticationSFZActivity.this);
        customDialog.setTitle(ResUtil.getString(R.string.authentication_dialog_title));
        customDialog.setMessage(ResUtil.getString(R.string.authentication_dialog_content_work));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_agree);
        customDialog.setCancelText(R.string.custom_dialog_not_agree);
        // Agreeing only closes the dialog and leaves the user on the current page.
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialog.dismiss();
            }
        });

        customDialog.setCancelClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Declining closes both the dialog and the activity.
                customDialog.dismiss();
                finish();
            }
        });
        customDialog.show();
    }

    /**
     * 设置当前步骤
     */
    public void setStep(int s){
        step = s;
        // Step s maps to page s-1, so step 3 shows fragment3 at index 2.
        dataBinding.viewpager.setCurrentItem(s-1);
        setProgressStatus(s);
    }

    /**
     * 设置下面进度条的状态
     */
    public void setProgressStatus(int s){
        // Dot 1 is never touched here. Step 2 marks dot 2 as finished and step 3 marks dots 2 and
        // 3. A finished dot gets an image background, empty text and a black label; a pending dot
        // gets the numbered background and a grey label. Values other than 1 to 3 match no case
        // and leave the dots unchanged.
        switch (s){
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
     * These setters only store values for the later submission in queryCertifyResult; nothing is
     * checked or sent here.
     */
    public void saveSFZInfo(String name,String number){
        this.name = name;
        this.number = number;
    }

    public void saveSFZPath(String frontPath,String backPath){
        this.frontPath = frontPath;
        this.backPath = backPath;
    }

    public void saveCertifyId(String certifyId){
        certify_id = certifyId;
    }

    public String getName(){
        return name;
    }

    public String getNumber(){
        return number;
    }

    @Override
    public void onMyClick(int id, View view) {
        if(id==R.id.group_back){
            // Back from step 2 returns to step 1; from step 1, step 3 or any other value it closes
            // the activity.
            if(step==1){
                finish();
            }else if(step==2){
                setStep(1);
            }else{
                finish();
            }
        }
    }

    @Override
    public void initObserver() {

    }



    private void initViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state, so a fragment's onResume runs when its page is shown. An offscreen limit
        // of 3 keeps all three pages alive once they are created.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        dataBinding.viewpager.setAdapter(myFragmentAdapter);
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

    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 return the fragments built in the constructor. getCount is 3, so
            // the empty Fragment fallback is used only for other positions.
            switch (position){
                case 0:
                    return fragment1;
                case 1:
                    return fragment2;
                case 2:
                    return fragment3;
            }
            return new Fragment();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public boolean isZFB(){
        return isZFB;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this running activity arrives here, not in init, and its data URI
        // carries the certification result.
        LogUtil.d("zfb",intent.toString());
        queryCertifyResult(intent);
    }

    public void queryCertifyResult(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        // Only the exact string "true" counts as success. Any other value, a missing parameter or
        // an intent without data leaves the page unchanged. For example, a URI ending in
        // ?queryResult=true triggers the submission.
        String queryResult = uri.getQueryParameter("queryResult");
        if("true".equals(queryResult)){
            //支付宝实名认证成功
            viewModel.finishAopSfCert(certify_id, frontPath, backPath, name, number, new CommonListener() {
                @Override
                public void onSuccess(Object result) {
                    AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                    if(authenticationStatusBean==null){
                        authenticationStatusBean = new AuthenticationStatusBean();
                    }
                    // Sets the real-name status to 1, which initView maps to step 3, and copies
                    // the submitted values onto the bean before showing step 3.
                    authenticationStatusBean.setIs_realname(1);
                    authenticationStatusBean.setSfz_zm(frontPath);
                    authenticationStatusBean.setSfz_fm(backPath);
                    authenticationStatusBean.setName(name);
                    authenticationStatusBean.setSfz_number(number);
                    setStep(3);
                }

                @Override
                public void onFail(Object result) {
                    // Failure adds nothing beyond the base listener's handling, and the page stays
                    // where it is.
                    super.onFail(result);
                }
            });
        }
    }
}
