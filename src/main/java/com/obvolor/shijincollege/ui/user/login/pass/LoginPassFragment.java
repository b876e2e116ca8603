/*
 * Runs the phone-and-password login screen. It fills the fields from fragment arguments, enables
 * the login button only while both fields hold text, checks the input on click and passes the
 * credentials to LoginPassViewModel.clickLogin. Code login, forgot password and password login all
 * need the agreement checkbox ticked, and the box's state is stored inverted under the
 * "serverDialog" preference. The isFirstPause flag is cleared by any edit, checkbox change or
 * login click, so the notification panel appears only on an early pause while notifications are
 * off. onResume hides the panel again and asks LoginActivity to reshow its dialog.
 */
package com.obvolor.shijincollege.ui.user.login.pass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;

import cn.sharesdk.wechat.friends.Wechat;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.preference.AppPreferences;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentLoginPassBinding;
import com.obvolor.shijincollege.ui.setting.servertext.ServerTextActivity;
import com.obvolor.shijincollege.ui.user.editpassword.EditPasswordActivity;
import com.obvolor.shijincollege.ui.user.login.LoginActivity;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.OtherLoginUtil;
import com.obvolor.shijincollege.widget.NoSpaceOrReturnFilter;
import com.obvolor.shijincollege.widget.NumberInputFilter;

import io.reactivex.annotations.NonNull;

public class LoginPassFragment extends BaseFragment<FragmentLoginPassBinding, LoginPassViewModel> {

    /**
     * 是否是第一次进入 onPause
     */
    private boolean isFirstPause = true;

    /**
     * True from the onPause that shows the notification panel until the onResume that hides it, so
     * it tracks whether layoutNoti is visible.
     */
    public boolean showNotification = false;

    /**
     * The bundle keys must match the ones getBundle reads, which are "phoneNumber" and "password".
     */
    public static LoginPassFragment newInstance(String bundlePhone, String bundlePassword, boolean bCheckAgree) {
        LoginPassFragment fragment = new LoginPassFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", bundlePhone);
        args.putString("password", bundlePassword);
        args.putBoolean("bCheckAgree", bCheckAgree);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_pass;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // Listeners go on before the checkbox is set below, so the setChecked call at the end of
        // init can fire the checked-change listener.
        iniListener();
        initView();
        dataBinding.tvTitle.setText(ResUtil.getString(R.string.login_title) + ResUtil.getString(R.string.app_name));

        //根据本地数据设置协议勾选状态
        boolean dialog = AppPreferences.getInstance().getBoolean("serverDialog", true);
        // The preference defaults to true, so on first launch the box starts unticked. When
        // setChecked changes the state, the listener fires, writes the same inverted value back
        // and clears isFirstPause.
        dataBinding.checkbox.setChecked(!dialog);
    }

    @Override
    public void initObserver() {

    }

    private void initView() {
        // LinkMovementMethod is what sends taps to the ClickableSpans below; without it the links
        // would not respond.
        dataBinding.tvAgreeAll.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the link's background from changing colour while it is
        // pressed.
        dataBinding.tvAgreeAll.setHighlightColor(ResUtil.getColor(R.color.transparent));
        // The three spans differ only in the "isService" extra, 1, 2 or 3, which tells
        // ServerTextActivity which text to show.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), ServerTextActivity.class);
                intent.putExtra("isService", 1);
                getContext().startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), ServerTextActivity.class);
                intent.putExtra("isService", 2);
                getContext().startActivity(intent);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), ServerTextActivity.class);
                intent.putExtra("isService", 3);
                getContext().startActivity(intent);
            }
        };
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(ResUtil.getString(R.string.login_agree_all));
        // Offsets index into the login_agree_all string, so the ranges 7–11, 12–17 and 18–27 must
        // be moved whenever that text changes. The string needs at least 27 characters or setSpan
        // throws. The flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        spannableStringBuilder.setSpan(clickableSpan1, 7, 11, 17);
        // Over the same range, this span paints the text green and turns the underline off.
        spannableStringBuilder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.paint_green));
                ds.setUnderlineText(false);
            }
        }, 7, 11, 17);

        spannableStringBuilder.setSpan(clickableSpan2, 12, 17, 17);
        spannableStringBuilder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.paint_green));
                ds.setUnderlineText(false);
            }
        }, 12, 17, 17);

        spannableStringBuilder.setSpan(clickableSpan3, 18, 27, 17);
        spannableStringBuilder.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResUtil.getColor(R.color.paint_green));
                ds.setUnderlineText(false);
            }
        }, 18, 27, 17);

        dataBinding.tvAgreeAll.setText(spannableStringBuilder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The panel is visible only between a qualifying onPause and this resume, so returning
        // hides it and restores the activity's dialog that onPause hid.
        if (dataBinding.layoutNoti.getVisibility() == View.VISIBLE) {
            dataBinding.layoutNoti.setVisibility(View.GONE);
            showNotification = false;
            ((LoginActivity) getActivity()).reshowServerDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean notificationsEnabled = NotificationUtil.getInstance().areNotificationsEnabled();
        // isFirstPause is set false right after, so the panel shows at most once per fragment
        // instance.
        if (!notificationsEnabled && isFirstPause) {
            AppPreferences.getInstance().setBoolean("showNotification", false);
            dataBinding.layoutNoti.setVisibility(View.VISIBLE);
            isFirstPause = false;
            showNotification = true;

            ((LoginActivity) getActivity()).hideServerDialog();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {
        // setText below fires the text watchers, but the final setButtonEnable is still needed
        // when both values are empty and no text changes.
        if (bundle == null) return;
        String phone = bundle.getString("phoneNumber", "");
        String password = bundle.getString("password", "");
        if (!TextUtils.isEmpty(phone)) {
            dataBinding.edtPhone.setText(phone);
        }
        if (!TextUtils.isEmpty(password)) {
            dataBinding.edtPass.setText(password);
        }
        setButtonEnable();
    }

    /**
     * Lets the activity tick the agreement box from outside. Through the listener this also stores
     * "serverDialog" as false.
     */
    public void setCheckbox() {
        dataBinding.checkbox.setChecked(true);
    }

    private void iniListener() {

        // The phone field accepts input through NumberInputFilter and is capped at 11 characters,
        // the length the mobile-number check expects.
        dataBinding.edtPhone.setFilters(new InputFilter[]{new NumberInputFilter(), new InputFilter.LengthFilter(11)});
        dataBinding.edtPass.setFilters(new InputFilter[]{new NoSpaceOrReturnFilter()});

        dataBinding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the button and clears the field's error; format checks wait
                // for checkInput on click.
                setButtonEnable();
                dataBinding.tilPhone.setErrorEnabled(false);
                // Any edit counts as interaction, so a later pause no longer shows the
                // notification panel.
                isFirstPause = false;
            }
        });
        dataBinding.edtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonEnable();
                dataBinding.tilPassword.setErrorEnabled(false);
                isFirstPause = false;
            }
        });

        dataBinding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setButtonEnable();
                // Stored inverted: ticking saves false, which init reads back as ticked on the
                // next launch.
                AppPreferences.getInstance().setBoolean("serverDialog", !isChecked);
                isFirstPause = false;
            }
        });

    }

    @Override
    public void onMyClick(int id, View view) {
        // Any id not matched below does nothing.
        if (id == R.id.tv_code) {
            if (!dataBinding.checkbox.isChecked()) {
                ToastUtil.showToast(R.string.agree_premiss, 1);
                return;
            }
            // A phone that is empty or fails RegexUtil.isMobileNO is replaced by "", so loginCode
            // gets either a valid number or nothing; for example "1380" is sent as "".
            String phone = dataBinding.edtPhone.getText().toString();
            if (TextUtils.isEmpty(phone) || !RegexUtil.isMobileNO(phone)) {
                phone = "";
            }
            ((LoginActivity) getActivity()).loginCode(phone, dataBinding.checkbox.isChecked());

        } else if (id == R.id.btn_login) {
            // Only input that passes checkInput reaches the view model, which repeats just the
            // emptiness checks.
            if (checkInput()) {
                isFirstPause = false;
                String phone = dataBinding.edtPhone.getText().toString();
                String password = dataBinding.edtPass.getText().toString();
                viewModel.clickLogin(getActivity(), phone, password);
            }
        } else if (id == R.id.tv_forget_password) {
            if (!dataBinding.checkbox.isChecked()) {
                ToastUtil.showToast(R.string.agree_premiss, 1);
                return;
            }
            startActivity(new Intent(getActivity(), EditPasswordActivity.class));
        } else if (id == R.id.tv_server1) {
            Intent intent = new Intent(getActivity(), ServerTextActivity.class);
            intent.putExtra("isService", 1);
            startActivity(intent);
        } else if (id == R.id.tv_server2) {
            Intent intent = new Intent(getActivity(), ServerTextActivity.class);
            intent.putExtra("isService", 2);
            startActivity(intent);
        } else if (id == R.id.wechat_login) {
            // WeChat authorization is started through OtherLoginUtil without the agreement check
            // the other login paths make.
            OtherLoginUtil.getInstance().authorize(getActivity(), Wechat.NAME);
        }

    }

    /**
     * 校验手机号、密码及协议勾选。
     */
    private boolean checkInput() {
        // Checks run in order and stop at the first failure, so only one error shows; with both
        // fields empty, only the phone error appears.
        String phone = dataBinding.edtPhone.getText().toString();
        String password = dataBinding.edtPass.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            dataBinding.tilPhone.setError(ResUtil.getString(R.string.check_empty_phone_number));
            dataBinding.tilPhone.setErrorEnabled(true);
            return false;
        } else if (!RegexUtil.isMobileNO(phone)) {
            dataBinding.tilPhone.setError(ResUtil.getString(R.string.check_error_phone_number));
            dataBinding.tilPhone.setErrorEnabled(true);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            dataBinding.tilPassword.setError(ResUtil.getString(R.string.check_empty_password));
            dataBinding.tilPassword.setErrorEnabled(true);
            return false;
        } else if (!dataBinding.checkbox.isChecked()) {
            ToastUtil.showToast(R.string.agree_premiss, 3);
            return false;
        }
        return true;
    }

    /**
     * Tests only that both fields are non-empty, not the number format or the agreement, so the
     * button can be enabled while checkInput still rejects the input.
     */
    private boolean checkCommitEnable() {
        String phone = dataBinding.edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        String password = dataBinding.edtPass.getText().toString();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return true;
    }

    private void setButtonEnable() {
        if (checkCommitEnable()) {
            dataBinding.btnLogin.setEnabled(true);
        } else {
            dataBinding.btnLogin.setEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any loading indicator clickLogin left open when the screen is no longer
        // visible.
        Loading.dismiss();
    }
}
