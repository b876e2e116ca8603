/*
 * Collects the real name and ID card number as the first step of the ID verification flow. Two
 * text watchers show each field's hint label only while that field is empty, and they re-evaluate
 * the Next button after every edit. Pressing Next runs a stricter validation that reports problems
 * with toasts. It then passes both strings to the hosting AuthenticationSFZActivity and moves it
 * to step 2. The fragment must be hosted by that activity, because both the values and the step
 * change go through casts of getActivity().
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status1;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.RegexUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationSfzStatus1Binding;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;

public class AuthenticationSFZStatus1Fragment extends BaseFragment<FragmentAuthenticationSfzStatus1Binding, AuthenticationSFZStatus1ViewModel> {

    @Override
    public void init() {
        // Binds this fragment as the layout's click handler, so Next taps reach onMyClick with the
        // view id.
        dataBinding.setOnClickListener(this);
        initListener();
    }

    private void initListener() {
        dataBinding.edtTruename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field shows its hint label and any text hides it, so the label follows
                // the field's content.
                if(TextUtils.isEmpty(editable.toString())){
                    dataBinding.tvHintTruename.setVisibility(View.VISIBLE);
                }else {
                    dataBinding.tvHintTruename.setVisibility(View.GONE);
                }
                checkTextWatch();
            }
        });

        dataBinding.edtSfzNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(TextUtils.isEmpty(editable.toString())){
                    dataBinding.tvHintSfzNumber.setVisibility(View.VISIBLE);
                }else {
                    dataBinding.tvHintSfzNumber.setVisibility(View.GONE);
                }
                checkTextWatch();
            }
        });
    }

    /**
     * Enables Next only when both fields are non-empty. It runs only from the watchers, so before
     * the first edit the button keeps the state the layout gives it.
     */
    private void checkTextWatch() {
        if(TextUtils.isEmpty(dataBinding.edtTruename.getText().toString()) || TextUtils.isEmpty(dataBinding.edtSfzNumber.getText().toString())){
            dataBinding.btnSfzNext.setEnabled(false);
        }else {
            dataBinding.btnSfzNext.setEnabled(true);
        }
    }

    /**
     * Checks run in a fixed order: empty name, name format, empty number, number format. The first
     * failure shows its toast and returns false, so one tap shows only one message. For example,
     * an empty name with a bad number reports only the name.
     */
    private boolean checkInput(){
        if(TextUtils.isEmpty(dataBinding.edtTruename.getText().toString())){
            ToastUtil.showToast(R.string.check_empty_true_name, 3);
            return false;
        }

        if(!RegexUtil.verifyName(dataBinding.edtTruename.getText().toString())){
            ToastUtil.showToast(R.string.check_error_realname, 3);
            return false;
        }

        if(TextUtils.isEmpty(dataBinding.edtSfzNumber.getText().toString())){
            ToastUtil.showToast(R.string.check_empty_sfz, 3);
            return false;
        }

        if(!RegexUtil.isSFZ(dataBinding.edtSfzNumber.getText().toString())){
            ToastUtil.showToast(R.string.check_error_sfz, 3);
            return false;
        }

        return true;
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // Name and number are stored in the activity before it switches to step 2, so the next
        // step can read them back through getName and getNumber.
        if(viewId == R.id.btn_sfz_next){
            if(checkInput()){
                ((AuthenticationSFZActivity)getActivity()).saveSFZInfo(dataBinding.edtTruename.getText().toString(),dataBinding.edtSfzNumber.getText().toString());
                ((AuthenticationSFZActivity)getActivity()).setStep(2);
            }
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_sfz_status1;
    }

    public static AuthenticationSFZStatus1Fragment newInstance(){
        return new AuthenticationSFZStatus1Fragment();
    }
}
