/*
 * Runs the security settings screen, which offers only two actions: going back and opening the
 * password editor. init styles the status bar and wires the layout's clicks to this activity, and
 * onMyClick dispatches on the clicked view's id.
 */
package com.obvolor.shijincollege.ui.setting.safe;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivitySafeBinding;
import com.obvolor.shijincollege.ui.user.editpassword.EditPasswordActivity;

public class SafeActivity extends BaseAppActivity<ActivitySafeBinding, SafeViewModel> {

    @Override
    public void init() {
        // Adds a top margin equal to the status bar height to the titleView view and switches the
        // status bar icons to dark.
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();
        // The binding takes this activity as its click listener, so the back and edit password
        // groups reach onMyClick.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_edit_password) {
            Intent intent = new Intent(this, EditPasswordActivity.class);
            intent.putExtra("isEditPassword", true);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    public void initObserver() {

    }
}
