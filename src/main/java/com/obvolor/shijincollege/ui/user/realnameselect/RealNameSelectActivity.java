/*
 * Offers two verification routes and hands off to AuthenticationSFZActivity, passing the choice in
 * the boolean extra "isZFB": false for group_people and true for group_zfb. The screen finishes
 * itself after starting either route, so going back from the next screen skips it. It registers no
 * observers and makes no view model calls.
 */
package com.obvolor.shijincollege.ui.user.realnameselect;

import android.content.Intent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityRealNameSelectBinding;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;

public class RealNameSelectActivity extends BaseActivity<ActivityRealNameSelectBinding, RealNameSelectViewMode>  {


    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        // Puts the app_name string into the format placeholder of work_select_title2, so the
        // subtitle follows whatever app name the resources define.
        dataBinding.tvSelectTitle2.setText(String.format(ResUtil.getString(R.string.work_select_title2),ResUtil.getString(R.string.app_name)));
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if (viewId == R.id.group_people) {
            Intent _intent = new Intent(this, AuthenticationSFZActivity.class);
            _intent.putExtra("isZFB",false);
            startActivity(_intent);
            finish();
        } else if (viewId == R.id.group_zfb) {
            Intent _intent = new Intent(this, AuthenticationSFZActivity.class);
            _intent.putExtra("isZFB",true);
            startActivity(_intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_select;
    }

    @Override
    public void initObserver() {

    }
}
