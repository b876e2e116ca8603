/*
 * Runs the first step of doctor authentication, with five text fields (truename, hospital,
 * department, professional, post), each with its own hint label, and one next button. Every edit
 * toggles that field's hint and re-runs checkInput, so the button is enabled only while all five
 * fields hold text. On click, the typed name must equal the truename in the cached authentication
 * status. If it does, the five values are stored on the hosting AuthenticationDoctorActivity and
 * the activity moves to step 2, where the next fragment reads them back. The host activity must be
 * an AuthenticationDoctorActivity because getActivity() is cast to it.
 */
package com.obvolor.shijincollege.ui.user.authentication2.doctor.status1;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationDoctorStatus1Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.doctor.AuthenticationDoctorActivity;
import com.obvolor.shijincollege.utils.UserUtil;

public class AuthenticationDoctorStatus1Fragment extends BaseFragment<FragmentAuthenticationDoctorStatus1Binding, AuthenticationDoctorStatus1ViewModel> {
    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        initListener();
    }

    private void initListener() {
        // The five watchers share one pattern: only afterTextChanged acts. It shows the field's
        // hint when the text is empty and hides it with GONE, so the hint takes no space,
        // otherwise. It then re-checks all fields. Because every field is re-checked, clearing any
        // one of them later disables the button again.
        dataBinding.edtTruename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintTruename.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintTruename.setVisibility(View.GONE);
                }
                // This runs after every edit, deletions included, so the button state always
                // matches the current contents of the fields.
                checkInput();
            }
        });
        dataBinding.edtHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintHospital.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintHospital.setVisibility(View.GONE);
                }
                checkInput();
            }
        });
        dataBinding.edtDepartment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintDepartment.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintDepartment.setVisibility(View.GONE);
                }
                checkInput();
            }
        });
        dataBinding.edtProfessional.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintProfessional.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintProfessional.setVisibility(View.GONE);
                }
                checkInput();
            }
        });
        dataBinding.edtPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintPost.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintPost.setVisibility(View.GONE);
                }
                checkInput();
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" as empty, but whitespace counts as text. For example, a
     * truename of two spaces with the other four fields filled still enables btnNext.
     */
    private void checkInput() {
        if (!TextUtils.isEmpty(dataBinding.edtTruename.getText().toString())
                && !TextUtils.isEmpty(dataBinding.edtHospital.getText().toString())
                && !TextUtils.isEmpty(dataBinding.edtDepartment.getText().toString())
                && !TextUtils.isEmpty(dataBinding.edtProfessional.getText().toString())
                && !TextUtils.isEmpty(dataBinding.edtPost.getText().toString())) {
            dataBinding.btnNext.setEnabled(true);
        } else {
            dataBinding.btnNext.setEnabled(false);
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // When the name matches, the five current field values are first saved on the host
        // activity through saveDoctorInfo, and only then is step 2 selected. The step-two fragment
        // reads these values through the activity's getters.
        if (viewId == R.id.btn_next) {
            //判断姓名是否一致
            AuthenticationStatusBean bean = UserUtil.getInstance().getAuthenticationStatusBean();
            // The comparison is an exact String.equals against the cached bean, read again on each
            // click. Any difference in case or spacing fails: typing "Li " where the bean holds
            // "Li" shows the tip and keeps the user on this step.
            if (!dataBinding.edtTruename.getText().toString().equals(bean.getTruename())){
                ToastUtil.showToast(R.string.authentication_tip8, 3);
                // Returning here skips both saving the values and changing the step.
                return;
            }
            ((AuthenticationDoctorActivity) getActivity()).saveDoctorInfo(dataBinding.edtTruename.getText().toString(), dataBinding.edtHospital.getText().toString(), dataBinding.edtDepartment.getText().toString(), dataBinding.edtProfessional.getText().toString(), dataBinding.edtPost.getText().toString());
            ((AuthenticationDoctorActivity) getActivity()).setStep(2);
        }
    }

    public static AuthenticationDoctorStatus1Fragment newInstance() {
        return new AuthenticationDoctorStatus1Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_doctor_status1;
    }
}
