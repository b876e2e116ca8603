/*
 * Lets the user choose between picking a friend and picking a group. It launches the matching
 * picker for a result and passes the chosen bean straight back to its own caller. Request code
 * 2015 marks the friend picker and 2016 the group picker, and onActivityResult uses them to decide
 * which extra to copy. isFirstTrueName arrives in the starting intent and is forwarded only to the
 * friend picker.
 */
package com.obvolor.shijincollege.ui.member.pickselect;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityPickSelectBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.member.groupselect.GroupSelectActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;

/**
 * 类描述:选择好友、群组界面
 */
public class PickSelectActivity extends BaseAppActivity<ActivityPickSelectBinding, PickSelectViewModel> {

    /**
     * Read from the starting intent; false when the extra is absent.
     */
    public boolean isFirstTrueName;

    @Override
    public void init() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.titleView).statusBarDarkFont(true).init();
        dataBinding.setOnClickListener(this);
        isFirstTrueName = getIntent().getBooleanExtra("isFirstTrueName", false);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_select;
    }

    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_group) {
            // The group picker is started without extras.
            startActivityForResult(new Intent(this, GroupSelectActivity.class),2016);
        } else if (id == R.id.group_friend) {
            Intent intent = new Intent(this, SingleSelectFriendActivity.class);
            intent.putExtra("isFirstTrueName",isFirstTrueName);
            startActivityForResult(intent, 2015);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves this screen open; this includes the friend
        // picker's back button, which returns RESULT_CANCELED.
        if(resultCode == RESULT_OK  && requestCode == 2015){
            // 返回好友
            FriendBean mBean = data.getParcelableExtra("friendBean");
            Intent intent = new Intent();
            // Forwarded under the same key friendBean that the friend picker used.
            intent.putExtra("friendBean",mBean);
            setResult(RESULT_OK,intent);
            finish();
        }else if(resultCode == RESULT_OK  && requestCode == 2016){
            // 返回群
            GroupBean groupBean = data.getParcelableExtra("groupBean");
            // A missing group bean keeps this screen open instead of returning an empty result.
            if(groupBean != null){
                Intent intent = new Intent();
                intent.putExtra("groupBean",groupBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}
