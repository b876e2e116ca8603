/*
 * Shows a "more" screen for one friend passed in by intent, with actions to go back, recommend the
 * friend to someone, remove the friend, report, or open chat history. Clicks are dispatched in
 * onMyClick, and every action reads the FriendBean kept on FriendInfoMoreViewModel. Recommending
 * is a round trip: SingleSelectFriendActivity starts with request code 2004, and its result opens
 * a single chat that sends the shown friend as a card message.
 */
package com.obvolor.shijincollege.ui.member.friendinfomore;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityFriendInfoMoreBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.ui.chat.history.ChatHistoryActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.member.singleselect.SingleSelectFriendActivity;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

public class FriendInfoMoreActivity extends BaseAppActivity<ActivityFriendInfoMoreBinding, FriendInfoMoreViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_info_more;
    }

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.titleView)
                .init();
        dataBinding.setOnClickListener(this);
        // The starting intent must carry a FriendBean under "friendBean". It is stored on the view
        // model because both removal and history read it from there.
        viewModel.friendBean = (FriendBean) getIntent().getParcelableExtra("friendBean");
        dataBinding.tvRecommend.setText(R.string.friend_info_more_recommend);
        if (viewModel.friendBean.is_attention_he == 1) {//我有关注他，才能删除好友
            dataBinding.groupRemove.setVisibility(View.VISIBLE);
        } else {
            dataBinding.groupRemove.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObserver() {

    }

    /**
     * Report opens ReportActivity with no extras, while history forwards the same FriendBean under
     * the same key.
     */
    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.group_back) {
            finish();
        } else if (id == R.id.group_recommend) {
            goSingleSelectFriend();
        } else if (id == R.id.group_remove) {
            showRemoveDialog();
        } else if (id == R.id.group_report) {
            startActivity(new Intent(this, ReportActivity.class));
        } else if (id == R.id.group_history) {
            Intent intent = new Intent(this, ChatHistoryActivity.class);
            intent.putExtra("friendBean", viewModel.friendBean);
            startActivity(intent);
        }
    }

    private void goSingleSelectFriend() {
        Intent intent = new Intent(this, SingleSelectFriendActivity.class);
        startActivityForResult(intent, 2004);
    }

    private void showRemoveDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.friend_info_more_remove_dialog_title);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes first. The view model then shows its loading indicator on this
                // activity and, on success, opens the main screen.
                customDialog.dismiss();
                viewModel.removeFriend(FriendInfoMoreActivity.this);
            }
        });
        customDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the 2004 request is handled. A result whose "friendBean"
        // extra is null does nothing.
        if (resultCode == RESULT_OK && requestCode == 2004) {
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            if (friendBean != null) {
                //前往聊天发送名片消息
                Intent intent = new Intent(this, SingleChatActivity.class);
                // The picked friend becomes the chat partner, while "msg" carries the friend shown
                // on this screen as the card, sent with sendMsgType "CardMsg".
                intent.putExtra("friendBean", friendBean);
                intent.putExtra("sendMsgType", "CardMsg");
                intent.putExtra("msg", viewModel.friendBean);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a SingleChatActivity is already in the task,
                // the activities above it are closed and the intent goes to it rather than
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
