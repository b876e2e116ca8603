/*
 * Shows a feedback form and routes its back and submit clicks. The submit button is enabled while
 * the text field has content and disabled again when it is emptied. Submitting hands this activity
 * to FeedbackViewModel.report, which shows progress and later finishes it.
 */
package com.obvolor.shijincollege.ui.setting.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityFeedbackBinding;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // Clicks from the layout arrive in onMyClick with the clicked view's id.
        dataBinding.setOnClickListener(this);
        initEditListener();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onMyClick(int resId, View v) {
        switch (resId) {
            case R.id.group_back:
                finish();
                break;
            case R.id.btn_complete:
                // The activity is passed in so that report can show the loading dialog on it and
                // finish it afterwards.
                viewModel.report(this);
                break;
        }
    }

    private void initEditListener() {
        dataBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check runs on every edit, so deleting the last character disables submit
                // again. TextUtils.isEmpty treats spaces as content, so text made only of spaces
                // keeps the button enabled.
                if (TextUtils.isEmpty(s)) {
                    dataBinding.btnComplete.setEnabled(false);
                } else {
                    dataBinding.btnComplete.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
