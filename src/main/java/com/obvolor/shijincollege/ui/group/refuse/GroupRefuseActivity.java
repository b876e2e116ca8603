/*
 * Shows why a group join request was refused: the reason passed in the launch intent is displayed,
 * or a default message when none is given, and the back button closes the screen.
 */
package com.obvolor.shijincollege.ui.group.refuse;

import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupRefuseBinding;

public class GroupRefuseActivity extends BaseAppActivity
        <ActivityGroupRefuseBinding, GroupRefuseViewModel> {

    @Override
    public void initObserver() {
    }

    @Override
    public void init() {
        // Pushes the view with id titleView below the status bar and switches the status-bar icons
        // to a dark style.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        dataBinding.setOnClickListener(this);

        String content = getIntent().getStringExtra("deny_message");

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so either case
        // shows the default refusal text.
        if (TextUtils.isEmpty(content))dataBinding.tvRefuseContent.setText(R.string.group_refuse_no);
        else dataBinding.tvRefuseContent.setText(content);
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_refuse;
    }
}
