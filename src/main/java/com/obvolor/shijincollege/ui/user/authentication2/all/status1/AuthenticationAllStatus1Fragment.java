/*
 * Collects step-1 qualification details. The user picks a qualification type from a bottom dialog,
 * which sets viewModel.type and rebuilds the form so that only that type's fields are shown. Every
 * text field has a watcher that toggles its empty hint and re-runs checkInput, which enables the
 * next button only when the fields the current type needs are filled. Pressing next passes all
 * four field texts to the ViewModel, which decides what to send. On success the cached status is
 * marked is_worker 2 and the host activity moves to step 2, and a real name already verified in
 * the cached status is filled in and locked.
 */
package com.obvolor.shijincollege.ui.user.authentication2.all.status1;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentAuthenticationAllStatus1Binding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.user.authentication2.all.AuthenticationAllActivity;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class AuthenticationAllStatus1Fragment extends
        BaseFragment<FragmentAuthenticationAllStatus1Binding, AuthenticationAllStatus1ViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_authentication_all_status1;
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);

        // Watchers are attached before initView, so the setText calls there already update the
        // hints and the next button.
        initListener();

        this.initView();
    }


    private void initListener() {
        // The four watchers differ only in their field and hint label: an empty field shows its
        // hint, any text hides it, and each edit re-checks the button.
        dataBinding.edtTruename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    dataBinding.tvHintTruename.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.tvHintTruename.setVisibility(View.GONE);
                }

                checkInput();
            }
        });

        dataBinding.edtHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    dataBinding.tvHintHospital.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.tvHintHospital.setVisibility(View.GONE);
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
                if(TextUtils.isEmpty(s.toString())){
                    dataBinding.tvHintDepartment.setVisibility(View.VISIBLE);
                }else{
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
                if(TextUtils.isEmpty(s.toString())){
                    dataBinding.tvHintPost.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.tvHintPost.setVisibility(View.GONE);
                }

                checkInput();
            }
        });
    }


    private void initView() {
        // Clearing these three fires their watchers, so the hints reappear and checkInput re-runs
        // with the type already set. The real-name field is not cleared, so switching type keeps
        // it.
        dataBinding.edtDepartment.setText("");
        dataBinding.edtHospital.setText("");
        dataBinding.edtPost.setText("");

        // type starts at the int default 0, so the first call takes the default branch, with a
        // generic prompt and no optional groups. Type 1 shows hospital and department, type 2
        // shows none, and type 3 shows post.
        switch (viewModel.type) {
            case 1:
                dataBinding.tvHintType.setText(ResUtil.getString(R.string.work_select_doctor));
                dataBinding.groupHospital.setVisibility(View.VISIBLE);
                dataBinding.groupDepartment.setVisibility(View.VISIBLE);

                dataBinding.groupPost.setVisibility(View.GONE);

                break;
            case 2:
                dataBinding.tvHintType.setText(ResUtil.getString(R.string.work_select_student));
                dataBinding.groupHospital.setVisibility(View.GONE);
                dataBinding.groupDepartment.setVisibility(View.GONE);
                dataBinding.groupPost.setVisibility(View.GONE);

                break;
            case 3:
                dataBinding.tvHintType.setText(ResUtil.getString(R.string.work_select_other));
                dataBinding.groupHospital.setVisibility(View.GONE);
                dataBinding.groupDepartment.setVisibility(View.GONE);
                dataBinding.groupPost.setVisibility(View.VISIBLE);

                break;
            default:
                dataBinding.tvHintType.setText(ResUtil.getString(R.string.authentication_doctor_type_hint));
                dataBinding.groupHospital.setVisibility(View.GONE);
                dataBinding.groupDepartment.setVisibility(View.GONE);
                dataBinding.groupPost.setVisibility(View.GONE);
                break;
        }

        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();

        // The field is filled and disabled only when is_realname is 1 and a name is cached; that
        // setText also triggers the watcher and checkInput.
        if (authenticationStatusBean != null && authenticationStatusBean.getIs_realname() == 1) {
            if (!TextUtils.isEmpty(authenticationStatusBean.getTruename())) {
                dataBinding.edtTruename.setText(authenticationStatusBean.getTruename());
                dataBinding.edtTruename.setEnabled(false);
            }
        }
    }


    private void checkInput() {
        // Applies a required-field rule per type. For example, after choosing student (type 2)
        // with a locked cached name, the name is non-empty, so next is enabled at once. Choosing
        // doctor (type 1) in the same state disables next until hospital and department are typed,
        // because initView has just cleared them. Type 0 always disables next.
        switch (viewModel.type) {
            case 1:
                //医生资质
                if (TextUtils.isEmpty(dataBinding.edtTruename.getText().toString()) ||
                        TextUtils.isEmpty(dataBinding.edtHospital.getText().toString()) ||
                        TextUtils.isEmpty(dataBinding.edtDepartment.getText().toString())) {
                    dataBinding.btnNext.setEnabled(false);
                } else {
                    dataBinding.btnNext.setEnabled(true);
                }

                break;
            case 2:
                //学生资质
                if (TextUtils.isEmpty(dataBinding.edtTruename.getText().toString())) {
                    dataBinding.btnNext.setEnabled(false);
                } else {
                    dataBinding.btnNext.setEnabled(true);
                }

                break;
            case 3:
                //其它资质
                if (TextUtils.isEmpty(dataBinding.edtTruename.getText().toString()) ||
                        TextUtils.isEmpty(dataBinding.edtPost.getText().toString())) {
                    dataBinding.btnNext.setEnabled(false);
                } else {
                    dataBinding.btnNext.setEnabled(true);
                }

                break;
            default:
                dataBinding.btnNext.setEnabled(false);
                break;
        }
    }

    @Override
    public void onMyClick(int viewId, View view) {
        switch (viewId) {
            case R.id.btn_next:
                // All four texts are sent whatever the type; hidden fields still hold the empty
                // string initView set, and the ViewModel picks which of them reach the request.
                viewModel.commitAuthentication(getActivity(),
                        dataBinding.edtTruename.getText().toString(),
                        dataBinding.edtHospital.getText().toString(),
                        dataBinding.edtDepartment.getText().toString(),
                        dataBinding.edtPost.getText().toString(),
                        new CommonListener() {
                    @Override
                    public void onSuccess(Object data) {
                        //成功 进入下一步骤
                        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                        // Updating the cached bean affects later reads of UserUtil's status; for
                        // example, the activity's initView sends is_worker 2 straight to step 2.
                        if (authenticationStatusBean != null) {
                            authenticationStatusBean.setIs_worker(2);
                        }
                        ((AuthenticationAllActivity) getActivity()).setStep(2);
                    }

                    @Override
                    public void onFail(Object data) {
                        super.onFail(data);
                    }
                });

                break;
            case R.id.group_type:
                showBottomDialog();

                break;
        }
    }


    private void showBottomDialog() {
        // List order fixes the index mapping in onBtnSelect: 0 is doctor, 1 is student and 2 is
        // other.
        ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.work_select_doctor)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.work_select_student)));
        list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.work_select_other)));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(getActivity(), list);
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int index) {
                // Index 0 maps to type 1 and index 1 to type 2; any other index, including 2, maps
                // to type 3.
                if (index == 0) {
                    //医生
                    viewModel.type = 1;
                } else if (index == 1) {
                    //学生
                    viewModel.type = 2;
                } else {
                    //其它
                    viewModel.type = 3;
                }
                // Rebuilding after the type change clears the optional fields and re-evaluates the
                // button for the new type.
                initView();
            }
        });
        dialog.show();
    }


    @Override
    public void initObserver() {

    }


    public static AuthenticationAllStatus1Fragment newInstance() {
        // No arguments bundle is set; all state comes from the ViewModel and from the cached
        // status at init time.
        AuthenticationAllStatus1Fragment fragment = new AuthenticationAllStatus1Fragment();

        return fragment;
    }
}
