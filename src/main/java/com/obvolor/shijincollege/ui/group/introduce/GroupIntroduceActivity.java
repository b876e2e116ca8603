/*
 * Shows a group's introduction as read-only text taken from the "content" intent extra, with a
 * back control that closes the screen.
 */
package com.obvolor.shijincollege.ui.group.introduce;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupIntroduceBinding;

public class GroupIntroduceActivity extends BaseAppActivity<ActivityGroupIntroduceBinding, GroupIntroduceViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        // Gives the layout this activity as its click listener, so the bound views reach onMyClick
        // by view id.
        dataBinding.setOnClickListener(this);
        // If the extra is missing this is null, and TextView.setText then shows empty text.
        String content = getIntent().getStringExtra("content");
        dataBinding.tvIntroduce.setText(content);
    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_introduce;
    }

    @Override
    public void initObserver() {

    }
}
