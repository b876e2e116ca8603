/*
 * Collects the student's real name, school, major, education level and year for the first
 * authentication step and hands them to the host AuthenticationStudentActivity. Each of the five
 * fields has a TextWatcher that reruns checkTextWatch, so btn_next follows whether every field has
 * text; the three typed fields also toggle their own hint label. Education and date are filled by
 * picker dialogs that write into the edit texts, which fires the same watchers. On next, the typed
 * name must equal the name in the cached authentication status before the values are saved to the
 * activity and it moves to step 2.
 */
package com.obvolor.shijincollege.ui.user.authentication2.student.status1;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationStudentStatus1Binding;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.student.AuthenticationStudentActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.AuthenticationEducationPickDialog;
import com.obvolor.shijincollege.widget.dialog.AuthenticationYearPickDialog;

/**
 * Describe：学生认证-资料填写
 */
public class AuthenticationStudentStatus1Fragment extends BaseFragment<FragmentAuthenticationStudentStatus1Binding, AuthenticationStudentStatus1ViewModel> {
    /**
     * Created on the first tap of the education field and reused afterwards, so one instance and
     * one listener serve every later tap.
     */
    public AuthenticationEducationPickDialog authenticationEducationPickDialog;
    /**
     * Created on the first tap of the date field and reused in the same way as the education
     * picker.
     */
    public AuthenticationYearPickDialog authenticationYearPickDialog;

    @Override
    public void init() {
        // Sends clicks from the layout to onMyClick, which handles btn_next, edt_date and
        // edt_education by view id.
        dataBinding.setOnClickListener(this);
        // Watchers are attached once here; the button state is recomputed only when a field
        // changes, so btn_next keeps the state the layout gives it until the first edit.
        initListener();
    }

    @Override
    public void initObserver() {

    }

    /**
     * Only afterTextChanged does work. For real name, school and major it shows the matching hint
     * view while the field is empty and hides it with GONE once text is present, so the hint then
     * takes no space; it then rechecks the button.
     */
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
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintTruename.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintTruename.setVisibility(View.GONE);
                }
                checkTextWatch();
            }
        });
        dataBinding.edtSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintSchool.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintSchool.setVisibility(View.GONE);
                }
                checkTextWatch();
            }
        });
        dataBinding.edtMajor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    dataBinding.tvHintMajor.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.tvHintMajor.setVisibility(View.GONE);
                }
                checkTextWatch();
            }
        });
        // Education and date have no hint view; their watchers only recheck the button, and they
        // also fire when a picker dialog calls setText.
        dataBinding.edtEducation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkTextWatch();
            }
        });
        dataBinding.edtDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkTextWatch();
            }
        });
    }

    /**
     * Enables btn_next only when all five fields are non-empty. For example, with name, school,
     * major and education filled but no date picked, the button stays disabled. A field holding
     * only spaces counts as filled, because isEmpty checks only the length.
     */
    private void checkTextWatch() {
        if (!TextUtils.isEmpty(dataBinding.edtTruename.getText().toString()) &&
                !TextUtils.isEmpty(dataBinding.edtSchool.getText().toString()) &&
                !TextUtils.isEmpty(dataBinding.edtMajor.getText().toString()) &&
                !TextUtils.isEmpty(dataBinding.edtEducation.getText().toString()) &&
                !TextUtils.isEmpty(dataBinding.edtDate.getText().toString())) {
            dataBinding.btnNext.setEnabled(true);
        } else {
            dataBinding.btnNext.setEnabled(false);
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        // The typed name must match the cached status name exactly, including case and spaces. On
        // a mismatch it shows authentication_tip8 and returns, so nothing is saved and the step
        // stays at 1. Otherwise all five strings are stored on the host activity, where step 2
        // reads them back, and the activity moves to step 2.
        if (viewId == R.id.btn_next) {
            AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
            if (!dataBinding.edtTruename.getText().toString().equals(authenticationStatusBean.getTruename())) {
                ToastUtil.showToast(R.string.authentication_tip8, 3);
                return;
            }
            ((AuthenticationStudentActivity) getActivity()).saveStudentInfo(
                    dataBinding.edtTruename.getText().toString(),
                    dataBinding.edtSchool.getText().toString(),
                    dataBinding.edtMajor.getText().toString(),
                    dataBinding.edtEducation.getText().toString(),
                    dataBinding.edtDate.getText().toString()
            );
            ((AuthenticationStudentActivity) getActivity()).setStep(2);
        } else if (viewId == R.id.edt_date) {
            // The picked value is written into edt_date, and its watcher then rechecks the button.
            if (authenticationYearPickDialog == null) {
                authenticationYearPickDialog = new AuthenticationYearPickDialog(getActivity());
                authenticationYearPickDialog.setOnDateTimePickWheelListen(new AuthenticationYearPickDialog.OnDateTimePickWheelListen() {
                    @Override
                    public void onOkClick(String date) {
                        dataBinding.edtDate.setText(date);
                    }
                });
            }
            authenticationYearPickDialog.show();
        } else if (viewId == R.id.edt_education) {
            // The picked value is written into edt_education, and its watcher then rechecks the
            // button.
            if (authenticationEducationPickDialog == null) {
                authenticationEducationPickDialog = new AuthenticationEducationPickDialog(getActivity());
                authenticationEducationPickDialog.setOnDateTimePickWheelListen(new AuthenticationEducationPickDialog.OnDateTimePickWheelListen() {
                    @Override
                    public void onOkClick(String date) {
                        dataBinding.edtEducation.setText(date);
                    }
                });
            }
            authenticationEducationPickDialog.show();
        }
    }

    /**
     * Takes no arguments, because the step reads everything it needs from the host activity and
     * UserUtil.
     */
    public static AuthenticationStudentStatus1Fragment newInstance() {
        AuthenticationStudentStatus1Fragment fragment = new AuthenticationStudentStatus1Fragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_student_status1;
    }
}
