/*
 * Shows one request to join a group, taken from the "notificationBean" extra, and lets the user
 * open the applicant's profile, agree, or refuse. Agreeing goes through the view model, which sets
 * a result and finishes. Refusing opens GroupRefuseEditActivity for a result under request code
 * 2011. When that screen returns RESULT_OK, this one copies its apply_status into its own result
 * and finishes. Either way, the caller receives the outcome under the same "apply_status" key.
 */
package com.obvolor.shijincollege.ui.group.joinapply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupJoinApplyBinding;
import com.obvolor.shijincollege.ui.group.refuseedit.GroupRefuseEditActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;

public class GroupJoinApplyActivity extends BaseAppActivity<ActivityGroupJoinApplyBinding, GroupJoinApplyViewModel> {
    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).barColor(R.color.bg_ffffff).statusBarDarkFont(true).init();
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        viewModel.notificationBean = getIntent().getParcelableExtra("notificationBean");
        // Binding is skipped when the extra is absent. The click handlers below still dereference
        // notificationBean, so they depend on the extra being present.
        if(viewModel.notificationBean!=null){
            dataBinding.setNotificationBean(viewModel.notificationBean);
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_back) {
            finish();
        } else if(viewId == R.id.group_user){
            Intent intent = new Intent(this,FriendInfoActivity.class);
            // The applicant's uid is what the profile screen expects under "friendId".
            intent.putExtra("friendId",viewModel.notificationBean.getUid());
            startActivity(intent);
        } else if(viewId == R.id.btn_refuse){
            Intent intent = new Intent(this,GroupRefuseEditActivity.class);
            intent.putExtra("notificationBean",viewModel.notificationBean);
            startActivityForResult(intent,2011);
        } else if(viewId == R.id.btn_agree){
            viewModel.agreeApply(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            // 2011 matches the request code used when opening the refuse screen above.
            if(requestCode==2011){
                // If the refuse screen leaves out apply_status, 0 is forwarded to the caller.
                int apply_status = data.getIntExtra("apply_status",0);
                Intent intent = new Intent();
                intent.putExtra("apply_status",apply_status);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_join_apply;
    }

}
