/*
 * Drives a two-step SMS login screen. Step 1 takes a phone number plus an image captcha, and step
 * 2 takes a six-digit code sent by SMS. goStep1 and goStep2 switch the step field and the
 * visibility of groupPhone and groupCode together. group_back reads step to decide whether to
 * return to step 1 or hand off to the activity's password login. Network calls and the resend
 * countdown live in LoginCodeViewModel: the fragment observes its timerLiveData and only moves to
 * step 2 when clickSendCode reports success. The captcha image is keyed by the view model's uuid,
 * which the send-code request also carries.
 */
package com.obvolor.shijincollege.ui.user.login.code;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.databinding.FragmentLoginCodeBinding;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.observer.SmsObserver;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.widget.NumberInputFilter;
import com.obvolor.shijincollege.widget.NumberLetterInputFilter;
import com.obvolor.shijincollege.widget.PhoneCodeView;

public class LoginCodeFragment extends BaseFragment<FragmentLoginCodeBinding, LoginCodeViewModel> {

    /**
     * Set only when initSMS runs after the permission result with request code 7; onDestroy
     * unregisters it only when it is non-null.
     */
    public SmsObserver smsObserver;
    /**
     * Filled from the arguments, then overwritten by goStep2 and by the step-1 back handler.
     * clickLogin sends this value, so login uses the number from the last send-code attempt rather
     * than the live field text.
     */
    private String phoneNumber;
    //1 手机号输入页面 2验证码输入页面
    private int step = 1;

    /**
     * Released in onDestroy only when both the manager and its listener are non-null.
     */
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    /**
     * Packs the prefilled number and agreement state under the same keys that getBundle reads
     * back.
     */
    public static LoginCodeFragment newInstance(String phoneNumber, boolean bCheckAgree) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putBoolean("bCheckAgree", bCheckAgree);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Prefills the phone field and enables the step-1 button only when the passed number passes
     * RegexUtil.isMobileNO. A null bundle leaves every view as the layout set it.
     */
    @Override
    public void getBundle(Bundle bundle) {
        if(bundle == null)
        {
            return;
        }
        phoneNumber = bundle.getString("phoneNumber");
        if(RegexUtil.isMobileNO(phoneNumber))
        {
            dataBinding.edtPhone.setText(phoneNumber);
            dataBinding.btnPhoneNext.setEnabled(true);
        }
        // The agreement box follows the value passed in bCheckAgree.
        dataBinding.checkbox.setChecked(bundle.getBoolean("bCheckAgree"));
    }

    /**
     * Routes clicks to onMyClick, installs the input filters and watchers, then loads the first
     * captcha image.
     */
    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initListener();
        getCaptcha();
    }

    @Override
    public void initObserver() {
        // Each tick shows the remaining seconds; at zero or below the countdown views hide and the
        // resend link returns. The view model seeds the value with 0, so the resend link is
        // visible before any code has been sent.
        viewModel.timerLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(integer > 0)
                {
                    dataBinding.tvResend.setVisibility(View.GONE);
                    dataBinding.tvTime.setVisibility(View.VISIBLE);
                    dataBinding.tvTimeTip.setVisibility(View.VISIBLE);
                    dataBinding.tvTime.setText(integer + "");
                }else {
                    dataBinding.tvResend.setVisibility(View.VISIBLE);
                    dataBinding.tvTime.setVisibility(View.GONE);
                    dataBinding.tvTimeTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides any loading dialog left by a pending send or login request when the screen leaves the
     * foreground.
     */
    @Override
    public void onStop() {
        super.onStop();
        Loading.dismiss();
    }



    /**
     * Registers smsObserver on the SMS content URI with notifyForDescendants set to true, so
     * changes under child URIs also reach it. The observer is given GlobalUtil's handler.
     */
    private void initSMS()
    {
        smsObserver = new SmsObserver(getActivity(), GlobalUtil.getHandler());
        Uri uri = Uri.parse("content://sms");
        getActivity().getContentResolver().registerContentObserver(
                uri, true, smsObserver);
        smsObserver.setOnSMSListener(new SmsObserver.OnSMSListener() {
            @Override
            public void onReceiveSms(String msg) {
                String[] smses={msg};
                ArrayAdapter<String> adapter=new ArrayAdapter<>(
                        getActivity(),android.R.layout.simple_dropdown_item_1line,smses);
            }
        });
    }



    /**
     * Limits the captcha to four characters passed by NumberLetterInputFilter and the phone to
     * eleven passed by NumberInputFilter. Phone and captcha edits re-evaluate the step-1 button.
     * The SMS code view and the agreement box re-evaluate the step-2 button through
     * setButtonEnable.
     */
    private void initListener()
    {
        dataBinding.edtCaptcha.setFilters(new InputFilter[]{new NumberLetterInputFilter(), new InputFilter.LengthFilter(4)});
        dataBinding.edtPhone.setFilters(new InputFilter[]{new NumberInputFilter(), new InputFilter.LengthFilter(11)});
        dataBinding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error set by checkPhoneInput as soon as the user edits the number.
                dataBinding.tilPhone.setErrorEnabled(false);
                setButtonEnableStep1();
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
            }
        });

        dataBinding.phoneCode.setOnInputListener(new PhoneCodeView.OnInputListener() {
            @Override
            public void onInput() {
                setButtonEnable();
            }

            @Override
            public void onSuccess(String code) {

            }
        });

        dataBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setButtonEnable();
            }
        });
    }




    /**
     * Picks the debug or release host from AppConfigs.getNetIpDebug and passes the view model's
     * uuid. The millisecond time parameter makes every URL distinct, so Glide cannot serve an
     * earlier image from its cache. The captcha field is emptied because its text belonged to the
     * previous image.
     */
    private void getCaptcha()
    {
        Glide.with(this).load((AppConfigs.getNetIpDebug() ? "http://api-test.example:9010/" : "https://api.example/") + "/v2/user/captcha?uuid=" + viewModel.uuid + "&time=" + System.currentTimeMillis())
                .apply(GlideUtil.getInstance().getNormalOptions())
                .into(dataBinding.imgCaptcha);
        dataBinding.edtCaptcha.setText("");
        dataBinding.linRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Enables step-1 next whenever both fields are non-empty; format checks wait for
     * checkPhoneInput on click.
     */
    private void setButtonEnableStep1()
    {
        if (TextUtils.isEmpty(dataBinding.edtPhone.getText().toString())
                || TextUtils.isEmpty(dataBinding.edtCaptcha.getText().toString())) {
            dataBinding.btnPhoneNext.setEnabled(false);
        } else {
            dataBinding.btnPhoneNext.setEnabled(true);
        }
    }

    /**
     * Unregisters the SMS observer only if initSMS ran, and removes the clipboard listener only if
     * one was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (smsObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(smsObserver);
        }

        if(mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back)
        {
            // On step 1, back leaves for the activity's password login. It passes the typed number
            // only if it is a valid mobile number, otherwise the last stored phoneNumber, together
            // with the agreement state.
            if(step == 1)
            {
                String temp = dataBinding.edtPhone.getEditableText().toString();
                if(RegexUtil.isMobileNO(temp))
                {
                    phoneNumber = temp;
                }
                ((LoginActivity) getActivity()).loginPass(phoneNumber, "", dataBinding.checkbox.isChecked());
            }else {
                // On step 2, back returns to step 1 with a fresh captcha.
                goStep1();
            }
        }else if (id == R.id.tv_resend)
        {
            // Resend goes through step 1 because sending a new code needs a new captcha.
            goStep1();
        }else if (id == R.id.btn_phone_next)
        {
            // Checks the number's format locally before the view model is asked to send a code.
            if(checkPhoneInput())
            {
                goStep2();
            }
        }else if (id == R.id.btn_next)
        {
            if(checkInput())
            {
                // Sends the number stored by goStep2, not the current phone field text.
                viewModel.clickLogin(getActivity(), this.phoneNumber, dataBinding.phoneCode.getPhoneCode());
            }
        }else if (id == R.id.tv_server1)
        {
            // The two links differ only in the isService extra, 1 or 2, given to
            // ServerTextActivity.
            Intent intent = new Intent(getActivity(), ServerTextActivity.class);
            intent.putExtra("isService", 1);
            startActivity(intent);
        }else if (id == R.id.tv_server2)
        {
            Intent intent = new Intent(getActivity(), ServerTextActivity.class);
            intent.putExtra("isService", 2);
            startActivity(intent);
        }else if (id == R.id.img_captcha)
        {
            // Tapping the image requests a new captcha.
            getCaptcha();
        }
    }

    /**
     * Stores the typed number and blanks the code view before the request; the switch to step 2
     * happens only in onSuccess. onFail reloads the captcha, but the view model calls it only for
     * an ApiException whose isSmsMore is true. On any other error the screen stays on step 1 with
     * the same captcha.
     */
    private void goStep2()
    {
        this.phoneNumber = dataBinding.edtPhone.getEditableText().toString();
        String captchaCode = dataBinding.edtCaptcha.getEditableText().toString();
        dataBinding.phoneCode.showEmptyCode();
        viewModel.clickSendCode(getActivity(), phoneNumber, captchaCode, new CommonListener() {
            @Override
            public void onSuccess(Object object) {
                step = 2;
                if(!TextUtils.isEmpty(phoneNumber))
                {
                    String content = String.format(ResUtil.getString(R.string.login_code_phone_tip), phoneNumber);
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtil.getColor(R.color.txt_main_color));
                    // Colors phoneNumber.length() characters starting at index 6 of the formatted
                    // tip. For an 11-digit number that covers indexes 6 through 16, since the end
                    // index 17 is exclusive.
                    spannableString.setSpan(foregroundColorSpan, 6, 6 + phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dataBinding.tvPhoneTip.setText(spannableString);
                }
                dataBinding.groupPhone.setVisibility(View.GONE);
                dataBinding.groupCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(Object object) {
                getCaptcha();
            }
        });

    }


    /**
     * Every return to step 1 reloads the captcha, which also clears its field; the countdown in
     * the view model keeps running.
     */
    private void goStep1()
    {
        step = 1;
        dataBinding.groupPhone.setVisibility(View.VISIBLE);
        dataBinding.groupCode.setVisibility(View.GONE);
        getCaptcha();
    }

    /**
     * For an empty or non-mobile number, sets a message on tilPhone and returns false; the phone
     * text watcher clears the message on the next edit.
     */
    private boolean checkPhoneInput()
    {
        String phone = dataBinding.edtPhone.getEditableText().toString();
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

    /**
     * Runs on click and checks, in order, that the code is present, exactly six characters long,
     * and that agreement is checked; the first failure shows a toast and stops. The agreement
     * toast appends the app name to the check_agree_login text.
     */
    private boolean checkInput()
    {
        String code = dataBinding.phoneCode.getPhoneCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.check_empty_code, 3);
            return false;
        }else if (code.length() != 6) {
            ToastUtil.showToast(R.string.check_error_code, 3);
            return false;
        }else if (!dataBinding.checkbox.isChecked())
        {
            ToastUtil.showToast(ResUtil.getString(R.string.check_agree_login) + ResUtil.getString(R.string.app_name), 3);
            return false;
        }

        return true;
    }


    /**
     * Reacts only to the first READ_SMS entry, toasting when it was denied. Other permissions are
     * skipped, and the loop ends once READ_SMS is seen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if(!permissions[i].equals(Manifest.permission.READ_SMS))
            {
                continue;
            }
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                ToastUtil.showToast(R.string.permission_denied_sms, 3);
            }
            break;
        }
    }

    /**
     * Silent check behind the step-2 button: an empty code, fewer than six characters or an
     * unchecked box disables it.
     */
    private boolean checkCommitEnable()
    {
        if (TextUtils.isEmpty(dataBinding.phoneCode.getPhoneCode()))
            return false;

        if (dataBinding.phoneCode.getPhoneCode().length() < 6) {
            return false;
        }

        if (!dataBinding.checkbox.isChecked()) {
            return false;
        }

        return true;
    }

    private void setButtonEnable()
    {
        if (checkCommitEnable())
            dataBinding.btnNext.setEnabled(true);
        else
            dataBinding.btnNext.setEnabled(false);
    }

    /**
     * Starts SMS observation when request code 7 reports back; other codes are ignored.
     */
    @Override
    public void onMyPermissionsResult(int requestCode) {
        if(requestCode == 7)
        {
            initSMS();
        }
    }


}
