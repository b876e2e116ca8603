/*
 * Drives a three-step screen for changing or recovering a password. Step 1 takes a phone number
 * and an image captcha and asks the view model to send an SMS code, step 2 takes the six-character
 * code, and step 3 takes the new password twice, plus the old one in edit mode. Every handler
 * shares the step field and the isEditPassword flag. The go-step methods swap which view group is
 * visible and set the title, the check methods validate before moving forward, and text listeners
 * keep each step's button enabled only while its fields are filled.
 */
package com.obvolor.shijincollege.ui.user.editpassword;

import android.content.ClipboardManager;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.ActivityEditPasswordBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.observer.SmsObserver;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.NoSpaceOrReturnFilter;
import com.obvolor.shijincollege.widget.NumberInputFilter;
import com.obvolor.shijincollege.widget.NumberLetterInputFilter;
import com.obvolor.shijincollege.widget.PhoneCodeView;

public class EditPasswordActivity extends BaseAppActivity<ActivityEditPasswordBinding,EditPasswordViewModel>{

    /**
     * True for changing a known account's password, false for recovery; init overwrites it from
     * the intent extra.
     */
    private boolean isEditPassword = true;
    /**
     * Captured when a code is requested in goStep2(false), then reused for the step-2 tip and for
     * forgetPassword.
     */
    private String phone;
    /**
     * Set only by initSMS and unregistered in onDestroy when non-null.
     */
    public SmsObserver smsObserver;
    /**
     * Current page, 1 to 3; the back button in onMyClick reads it to decide whether to finish or
     * go back one step.
     */
    private int step = 1;
    private ClipboardManager mClipboardManager;
    /**
     * Removed in onDestroy only if both this and the clipboard manager are set.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        dataBinding.setOnClickListener(this);
        // A missing extra yields false, so the screen falls back to the recovery flow.
        isEditPassword = getIntent().getBooleanExtra("isEditPassword", false);
        // In edit mode the phone comes from the logged-in user and is locked, so step 1 only needs
        // the captcha.
        if (isEditPassword){
            dataBinding.edtPhone.setText(UserUtil.getInstance().getUserInfoBean().getPhone());
            dataBinding.edtPhone.setEnabled(false);
            dataBinding.edtPhone.setTextColor(ResUtil.getColor(R.color.home_search_hint_txt));
        }
        // initListener runs last, so the phone prefill and the captcha clearing done by initView
        // and goStep1 do not yet trigger the button-enable checks.
        initView();
        goStep1();
        initListener();
    }

    @Override
    public void initObserver() {
        // Any positive value shows the remaining seconds and hides resend; zero or less hides the
        // countdown and offers resend.
        viewModel.timerLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                if (time>0){
                    dataBinding.tvResend.setVisibility(View.GONE);
                    dataBinding.tvTime.setVisibility(View.VISIBLE);
                    dataBinding.tvTimeTip.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the Integer into text, e.g. 42
                    // becomes "42"; passing a bare int to setText would be read as a resource id.
                    dataBinding.tvTime.setText(""+time);
                }else {
                    dataBinding.tvResend.setVisibility(View.VISIBLE);
                    dataBinding.tvTime.setVisibility(View.GONE);
                    dataBinding.tvTimeTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsObserver!=null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        // Both cleanups are guarded because the observer and the clipboard listener may never have
        // been set.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }

    private void initView(){
        // Caps the phone at 11 characters and the captcha at 4, each alongside its content filter.
        dataBinding.edtPhone.setFilters(new InputFilter[]{new NumberInputFilter(), new InputFilter.LengthFilter(11)});
        dataBinding.edtCaptcha.setFilters(new InputFilter[]{new NumberLetterInputFilter(), new InputFilter.LengthFilter(4)});
        // Password fields get no length cap here; the password format is only checked by
        // RegexUtil.isPassword in checkStep3.
        dataBinding.edtPassword.setFilters(new InputFilter[]{new NoSpaceOrReturnFilter()});
        dataBinding.edtOldPassword.setFilters(new InputFilter[]{new NoSpaceOrReturnFilter()});
        dataBinding.edtRepeatPassword.setFilters(new InputFilter[]{new NoSpaceOrReturnFilter()});
        getCaptcha();
    }


    /**
     * Called only from onMyPermissionsResult; observes the SMS content provider including
     * descendant URIs, posting callbacks through the global handler.
     */
    private void initSMS() {
        smsObserver = new SmsObserver(this, GlobalUtil.getHandler());
        //注册内容观察者，uri为要观察的URI
        Uri uri = Uri.parse("content://sms");
        getContentResolver().registerContentObserver(uri, true, smsObserver);
        smsObserver.setOnSMSListener(new SmsObserver.OnSMSListener() {
            @Override
            public void onReceiveSms(String code) {
            }
        });
    }

    /**
     * Returns to the phone and captcha page and reloads the captcha image, so coming back from
     * step 2 or pressing resend always needs a fresh captcha.
     */
    private void goStep1(){
        step = 1;
        dataBinding.groupStepPhone.setVisibility(View.VISIBLE);
        dataBinding.groupStepCode.setVisibility(View.GONE);
        dataBinding.groupStepPassword.setVisibility(View.GONE);
        if (isEditPassword){
            dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_edit_password_title_phone));
        }else {
            dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_forget_password_title_phone));
        }
        getCaptcha();
    }

    private void initListener(){
        dataBinding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the next button and clears any error left by checkStep1.
                setButtonEnableStep1();
                dataBinding.tilPhone.setErrorEnabled(false);
            }
        });
        dataBinding.edtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnableStep1();
                dataBinding.tilCaptcha.setErrorEnabled(false);
            }
        });
        // Fires on each code change so the step-2 button tracks whether six characters are in.
        dataBinding.phoneCode.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onSuccess(String code) {

            }

            @Override
            public void onInput() {
                setButtonEnableStep2();
            }
        });

        // Each of the three password fields re-runs the same combined check, so the complete
        // button reflects all of them at once.
        dataBinding.edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnableStep3();
                dataBinding.tilOldPassword.setErrorEnabled(false);

            }
        });
        dataBinding.edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnableStep3();
                dataBinding.tilPassword.setErrorEnabled(false);
            }
        });
        dataBinding.edtRepeatPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnableStep3();
                dataBinding.tilRepeatPassword.setErrorEnabled(false);
            }
        });
    }

    /**
     * With isReSend true it only re-shows step 2 from stored state without a network call, as back
     * from step 3 does; with false it reads the inputs and requests an SMS code, switching pages
     * only on success.
     */
    private void goStep2(boolean isReSend){
        if (isReSend){
            step = 2;
            dataBinding.groupStepPhone.setVisibility(View.GONE);
            dataBinding.groupStepCode.setVisibility(View.VISIBLE);
            dataBinding.groupStepPassword.setVisibility(View.GONE);
            String tip = String.format(ResUtil.getString(R.string.login_code_phone_tip), phone);
            SpannableString spannableString = new SpannableString(tip);
            // The span assumes the number starts at index 6 of the formatted tip; an 11-digit
            // phone colours indices 6 to 16 (end 17, exclusive). phone is non-null here because
            // step 3 is only reachable after a successful send stored it.
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color)),
                    6,phone.length()+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dataBinding.tvPhoneTip.setText(spannableString);
            if (isEditPassword){
                dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_edit_password_title_code));
            }else {
                dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_forget_password_title_code));
            }
        }else {
            // Stored before the request so the success callback and later steps use the number
            // that was actually sent.
            phone = dataBinding.edtPhone.getEditableText().toString();
            String captcha = dataBinding.edtCaptcha.getEditableText().toString();
            // Clears any previously entered code before a new one is sent.
            dataBinding.phoneCode.showEmptyCode();
            viewModel.clickSendCode(this, phone, captcha, new CommonListener() {
                @Override
                public void onSuccess(Object o) {
                    step = 2;
                    dataBinding.groupStepPhone.setVisibility(View.GONE);
                    dataBinding.groupStepCode.setVisibility(View.VISIBLE);
                    dataBinding.groupStepPassword.setVisibility(View.GONE);
                    String tip = String.format(ResUtil.getString(R.string.login_code_phone_tip), phone);
                    SpannableString spannableString = new SpannableString(tip);
                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color)),
                            6,phone.length()+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dataBinding.tvPhoneTip.setText(spannableString);
                    if (isEditPassword){
                        dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_edit_password_title_code));
                    }else {
                        dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_forget_password_title_code));
                    }
                }

                @Override
                public void onFail(Object o) {
                    // A failed send reloads the captcha and empties its field, so the user must
                    // type the new one.
                    getCaptcha();
                }
            });
        }

    }

    /**
     * The old-password group shows only in edit mode, matching checkStep3 and
     * setButtonEnableStep3, which require that field only then.
     */
    private void goStep3(){
        step = 3;
        dataBinding.groupStepPhone.setVisibility(View.GONE);
        dataBinding.groupStepCode.setVisibility(View.GONE);
        dataBinding.groupStepPassword.setVisibility(View.VISIBLE);
        if (isEditPassword){
            dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_edit_password_title_password));
            dataBinding.groupOldPassword.setVisibility(View.VISIBLE);
        }else {
            dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_forget_password_title_password));
            dataBinding.groupOldPassword.setVisibility(View.GONE);
        }
    }


    @Override
    public void onMyClick(int resId, View view) {
        if (resId == R.id.group_back) {
            // Step 3 goes back through goStep2(true), so no new code is sent; step 2 goes back to
            // step 1 with a new captcha; any other value does nothing.
            switch (step){
                case 1:finish();break;
                case 2:goStep1();break;
                case 3:goStep2(true);break;
            }
        } else if (resId == R.id.btn_phone_next) {
            if (checkStep1()) {
                goStep2(false);
            }
        } else if (resId == R.id.btn_code_next) {
            if (checkStep2()) {
                goStep3();
            }
        } else if (resId == R.id.tv_resend) {
            // Resend restarts at step 1 because a code request needs a fresh captcha.
            goStep1();
        } else if (resId == R.id.btn_password_complete) {
            if (checkStep3()){
                clickComplete();
            }
        }else if (resId == R.id.img_captcha) {
            getCaptcha();
        }
    }

    private void clickComplete(){
        String oldPassword = dataBinding.edtOldPassword.getText().toString();
        String password = dataBinding.edtPassword.getText().toString();
        String code = dataBinding.phoneCode.getPhoneCode();
        // Edit mode sends the old password and ignores phone; recovery sends the stored phone and
        // no old password; both pass the code from step 2.
        if (isEditPassword){
            viewModel.editPassword(this, oldPassword, password, code);
        }else {
            viewModel.forgetPassword(this, phone, password, code);
        }
    }

    private boolean checkStep1() {
        // This local shadows the field, so validation here leaves the stored phone untouched; only
        // goStep2(false) sets it.
        String phone = dataBinding.edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            dataBinding.tilPhone.setError(ResUtil.getString(R.string.check_empty_phone_number));
            dataBinding.tilPhone.setErrorEnabled(true);
            return false;
        }else if (!RegexUtil.isMobileNO(phone)) {
            dataBinding.tilPhone.setError(ResUtil.getString(R.string.check_error_phone_number));
            dataBinding.tilPhone.setErrorEnabled(true);
            return false;
        }
        return true;
    }
    private boolean checkStep2() {
        String code = dataBinding.phoneCode.getPhoneCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.check_empty_code, 3);
            return false;
        }else if (code.length() != 6) {
            ToastUtil.showToast(R.string.check_error_code, 3);
            return false;
        }
        return true;
    }
    /**
     * Checks in order: the old password in edit mode only, the new password non-empty, its format,
     * then its match with the repeat field; the first failure marks that field's layout and stops.
     */
    private boolean checkStep3() {
        if (isEditPassword&&TextUtils.isEmpty(dataBinding.edtOldPassword.getEditableText().toString())) {
            dataBinding.tilOldPassword.setErrorEnabled(true);
            dataBinding.tilOldPassword.setError(ResUtil.getString(R.string.check_empty_password_old));
            return false;
        }
        String password = dataBinding.edtPassword.getText().toString();
        String emailCode = dataBinding.edtRepeatPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            dataBinding.tilPassword.setErrorEnabled(true);
            dataBinding.tilPassword.setError(ResUtil.getString(R.string.check_empty_password_new));
            return false;
        }else if (!RegexUtil.isPassword(password)){
            dataBinding.tilPassword.setErrorEnabled(true);
            dataBinding.tilPassword.setError(ResUtil.getString(R.string.check_error_password));
            return false;
        }else if (!password.equals(emailCode)){
            dataBinding.tilRepeatPassword.setErrorEnabled(true);
            dataBinding.tilRepeatPassword.setError(ResUtil.getString(R.string.check_repeat_password));
            return false;
        }
        return true;
    }


    private void getCaptcha(){
        // Loads the captcha for viewModel.uuid from the host chosen by AppConfigs.getNetIpDebug;
        // the appended current time makes each URL unique, so Glide's URL-keyed cache cannot
        // return the old image.
        Glide.with(this)
                .load((AppConfigs.getNetIpDebug()?
                        "http://debug-api.college.example:9010/":"https://api.college.example/")+"/v2/user/captcha?uuid=" + viewModel.uuid+"&time=" + System.currentTimeMillis())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(dataBinding.imgCaptcha);
        // Once listeners exist, clearing the captcha fires its watcher, which disables the step-1
        // button until a new captcha is typed.
        dataBinding.edtCaptcha.setText("");
        dataBinding.linRefresh.setVisibility(View.VISIBLE);
    }

    private void setButtonEnableStep1(){
        if (TextUtils.isEmpty(dataBinding.edtPhone.getText().toString())||
                TextUtils.isEmpty(dataBinding.edtCaptcha.getText().toString())) {
            dataBinding.btnPhoneNext.setEnabled(false);
        } else {
            dataBinding.btnPhoneNext.setEnabled(true);
        }
    }

    private void setButtonEnableStep2(){
        // Enabled only at 6 or more characters; checkStep2 still rejects anything that is not
        // exactly 6.
        if (TextUtils.isEmpty(dataBinding.phoneCode.getPhoneCode())||
                dataBinding.phoneCode.getPhoneCode().length()<6) {
            dataBinding.btnCodeNext.setEnabled(false);
        } else {
            dataBinding.btnCodeNext.setEnabled(true);
        }
    }

    private void setButtonEnableStep3(){
        // In recovery mode the old-password requirement is skipped, so only the two new-password
        // fields must be non-empty; in edit mode all three must be.
        boolean hasEnableOld = !isEditPassword||!TextUtils.isEmpty(dataBinding.edtOldPassword.getText().toString());
        boolean hasEnablePassword = hasEnableOld&&!TextUtils.isEmpty(dataBinding.edtPassword.getText().toString());
        boolean hasEnableRepeatPassword = hasEnablePassword&&!TextUtils.isEmpty(dataBinding.edtRepeatPassword.getText().toString());
        dataBinding.btnPasswordComplete.setEnabled(hasEnableRepeatPassword);
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {
        // Request code 7 starts SMS observation; other codes are ignored here.
        if (requestCode == 7){
            initSMS();
        }
    }
}
