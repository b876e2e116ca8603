/*
 * Collects the user's real name, company, department and post as the first step of a flow hosted
 * by AuthenticationOtherActivity. Each of the four text watchers shows or hides its field's hint
 * and then re-runs checkInput, which enables the next button only while all four fields hold text.
 * On click, the typed name must equal the truename in the cached authentication status bean. If it
 * does, the four values are handed to the activity with saveOtherInfo and the activity is moved to
 * step 2.
 */
package com.obvolor.shijincollege.ui.user.authentication2.other.status1;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationOtherStatus1Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.other.AuthenticationOtherActivity;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationOtherStatus1Fragment extends BaseFragment<FragmentAuthenticationOtherStatus1Binding, AuthenticationOtherStatus1ViewModel> {
    public static AuthenticationOtherStatus1Fragment newInstance() {
        return new AuthenticationOtherStatus1Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_other_status1;
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void init() {
        // Registers this fragment as the layout's click handler, so taps on btn_next reach
        // onMyClick.
        dataBinding.setOnClickListener(this);

        initListener();
    }

    /**
     * The four watchers have the same shape: only afterTextChanged acts, so each reacts once per
     * edit with the field's final text.
     */
    private void initListener() {
        dataBinding.edtTruename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows its hint again. Deleting the last character of the name,
                // for example, brings back tvHintTruename and disables the next button through
                // checkInput.
                if (TextUtils.isEmpty(s.toString())) {
                    dataBinding.tvHintTruename.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintTruename.setVisibility(View.GONE);
                }
                // Called on every edit so the button state reflects all four fields, not only the
                // one being typed in.
                checkInput();
            }
        });

        dataBinding.edtCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name field, applied to the company field and its own hint.
                if (TextUtils.isEmpty(s.toString())) {
                    dataBinding.tvHintCompany.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintCompany.setVisibility(View.GONE);
                }
                checkInput();
            }
        });

        dataBinding.edtDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, for the department field.
                if (TextUtils.isEmpty(s.toString())) {
                    dataBinding.tvHintDepartment.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintDepartment.setVisibility(View.GONE);
                }
                checkInput();
            }
        });

        dataBinding.edtPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, for the post field.
                if (TextUtils.isEmpty(s.toString())) {
                    dataBinding.tvHintPost.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintPost.setVisibility(View.GONE);
                }
                checkInput();
            }
        });
    }

    /**
     * Button state is derived from all four fields at once, so the order of edits never matters.
     */
    private void checkInput() {
        // TextUtils.isEmpty checks only for null or zero length, so a field holding just a space
        // counts as filled. With " " in every field the button is enabled.
        if (TextUtils.isEmpty(dataBinding.edtTruename.getText().toString())
                || TextUtils.isEmpty(dataBinding.edtCompany.getText().toString())
                || TextUtils.isEmpty(dataBinding.edtDepartment.getText().toString())
                || TextUtils.isEmpty(dataBinding.edtPost.getText().toString())) {
            dataBinding.btnNext.setEnabled(false);
        } else {
            dataBinding.btnNext.setEnabled(true);
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        // Only btn_next is handled; clicks on any other bound view are ignored.
        if (id == R.id.btn_next) {

            // 校验真实姓名是否与系统认证姓名一致
            AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            // The comparison is an exact, case-sensitive String.equals. A name typed with a
            // trailing space does not match, so the toast is shown and nothing is saved. Values
            // are saved on the activity before setStep(2), so the next step can read them from
            // there.
            if (!dataBinding.edtTruename.getText().toString().equals(authenticationStatusBean.getTruename())) {
                ToastUtil.showToast(R.string.authentication_tip8, 3);
                return;
            }

            ((AuthenticationOtherActivity) getActivity()).saveOtherInfo(
                    dataBinding.edtTruename.getText().toString(),
                    dataBinding.edtCompany.getText().toString(),
                    dataBinding.edtDepartment.getText().toString(),
                    dataBinding.edtPost.getText().toString());
            ((AuthenticationOtherActivity) getActivity()).setStep(2);
        }
    }
}
