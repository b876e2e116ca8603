/*
 * Shows the settings page for one group and routes each tap on it to another screen, a dialog or a
 * view model call. init reads the group id from the launching intent and asks the view model to
 * load the group; the observer in initObserver then redraws the page from
 * groupBeanMutableLiveData, using viewModel.identity to choose which rows and buttons appear.
 * onMyClick handles every tap, and most of its branches return early until a group bean has
 * arrived. Results from the remark screens are written into both the LiveData bean and the shared
 * GroupUtil bean, and back() returns the shared bean to the caller.
 */
package com.obvolor.shijincollege.ui.group.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.databinding.ActivityGroupSettingBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.ui.chat.history.ChatHistoryActivity;
import com.obvolor.shijincollege.ui.chat.historyImageList.ChatHistoryImageActivity;
import com.obvolor.shijincollege.ui.chat.historyLink.ChatHistoryLinkActivity;
import com.obvolor.shijincollege.ui.group.info.GroupInfoActivity;
import com.obvolor.shijincollege.ui.group.introduce.GroupIntroduceActivity;
import com.obvolor.shijincollege.ui.group.manager.GroupManagerActivity;
import com.obvolor.shijincollege.ui.group.member.GroupMemberActivity;
import com.obvolor.shijincollege.ui.group.noticelist.GroupNoticeListActivity;
import com.obvolor.shijincollege.ui.group.remark.GroupRemarkActivity;
import com.obvolor.shijincollege.ui.group.userRemark.GroupUserRemarkActivity;
import com.obvolor.shijincollege.ui.member.friendinfo.FriendInfoActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.ui.news.report.ReportActivity;
import com.obvolor.shijincollege.ui.pan.groupfile.PanGroupFileActivity;
import com.obvolor.shijincollege.ui.setting.editview.EditViewActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;

import java.util.ArrayList;

public class GroupSettingActivity extends BaseAppActivity<ActivityGroupSettingBinding, GroupSettingViewModel> {
    @Override
    public void init() {
        // Pushes the title view below the status bar by adding a top margin and switches the
        // status bar icons to dark so they stay readable on a light title area.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.titleView)
                .statusBarDarkFont(true)
                .init();

        // Hands this activity to the binding as the click handler for the layout; the view ids
        // handled are the ones tested in onMyClick.
        dataBinding.setOnClickListener(this);
        // Falls back to 0 when the launcher sends no "groupId" extra. onResume compares this id
        // with the shared GroupUtil bean, and several intents pass it on.
        viewModel.groupId = getIntent().getIntExtra("groupId",0);

        // Starts loading the group; the page is only filled in once the observer registered in
        // initObserver receives a bean.
        viewModel.getGroupInfo(this);

        // A caller passing "bGroupInfo" as true gets the page without the group_home row, so this
        // path never offers GroupInfoActivity from here.
        if (getIntent().getBooleanExtra("bGroupInfo",false)){
            dataBinding.groupHome.setVisibility(View.GONE);
        }

    }

    @Override
    public void initObserver() {
        // Runs on every change of groupBeanMutableLiveData, including the reposts from onResume,
        // so every view below is rebuilt from the newest bean each time.
        viewModel.groupBeanMutableLiveData.observe(this, new Observer<GroupBean>() {
            @Override
            public void onChanged(GroupBean groupBean) {
                dataBinding.setGroupBean(groupBean);
                // The introduction row is shown only for identity 1 and -1. With empty content the
                // row is disabled, its arrow is hidden and a placeholder text is shown. onMyClick
                // checks the same emptiness again before it opens the introduction screen.
                if (viewModel.identity == 1 || viewModel.identity == -1) {
                    dataBinding.groupIntroduce.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(groupBean.getContent())) {
                        dataBinding.imgIntroduceArrow.setVisibility(View.GONE);
                        dataBinding.groupIntroduce.setEnabled(false);

                        dataBinding.tvIntroduceNull.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.imgIntroduceArrow.setVisibility(View.VISIBLE);
                        dataBinding.groupIntroduce.setEnabled(true);

                        dataBinding.tvIntroduceNull.setVisibility(View.GONE);
                    }
                } else {
                    dataBinding.groupIntroduce.setVisibility(View.GONE);
                }

                // setMember runs before the switch, so the switch's settings for groupMemberItem5
                // and groupMemberItem6 are the ones the screen ends with.
                setMember(groupBean);
                // Has no default branch, so any identity other than -1, 1, 2 or 3 leaves these
                // views as they were. Identity 2 and 3 get the manager row and the add and delete
                // buttons, while items 5 and 6 are hidden, so at most four avatars show for them.
                switch (viewModel.identity) {
                    case -1://普通用户
                        dataBinding.groupManager.setVisibility(View.GONE);
                        dataBinding.btnExit.setVisibility(View.GONE);
                        dataBinding.btnDissolution.setVisibility(View.GONE);
                        dataBinding.groupMemberAdd.setVisibility(View.GONE);
                        dataBinding.groupMemberDelete.setVisibility(View.GONE);
                        dataBinding.groupMemberItem5.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberItem6.setVisibility(View.VISIBLE);
                        break;
                    case 1://成员
                        dataBinding.groupManager.setVisibility(View.GONE);
                        dataBinding.btnExit.setVisibility(View.VISIBLE);
                        // INVISIBLE keeps the dissolution button's space in the layout, while GONE
                        // would let the neighbouring views move into it.
                        dataBinding.btnDissolution.setVisibility(View.INVISIBLE);
                        dataBinding.groupMemberAdd.setVisibility(View.GONE);
                        dataBinding.groupMemberDelete.setVisibility(View.GONE);
                        dataBinding.groupMemberItem5.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberItem6.setVisibility(View.VISIBLE);
                        break;
                    case 2://管理员
                        dataBinding.groupManager.setVisibility(View.VISIBLE);
                        dataBinding.btnExit.setVisibility(View.VISIBLE);
                        dataBinding.btnDissolution.setVisibility(View.INVISIBLE);
                        dataBinding.groupMemberAdd.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberDelete.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberItem5.setVisibility(View.GONE);
                        dataBinding.groupMemberItem6.setVisibility(View.GONE);
                        break;
                    case 3://群主
                        dataBinding.groupManager.setVisibility(View.VISIBLE);
                        // For identity 3 the exit button only keeps its space, and dissolution
                        // becomes the available action.
                        dataBinding.btnExit.setVisibility(View.INVISIBLE);
                        dataBinding.btnDissolution.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberAdd.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberDelete.setVisibility(View.VISIBLE);
                        dataBinding.groupMemberItem5.setVisibility(View.GONE);
                        dataBinding.groupMemberItem6.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because init has already started the load. On later returns
        // it reposts the shared GroupUtil bean when that bean is for this same group id, so values
        // written into it elsewhere, such as the remarks set in onActivityResult, are redrawn
        // without a new request.
        if (!isFirstEnter && GroupUtil.getInstance().getGroupBean()!=null && GroupUtil.getInstance().getGroupBean().getGroup_id()==viewModel.groupId){
            viewModel.groupBeanMutableLiveData.postValue(GroupUtil.getInstance().getGroupBean());
        }
    }

    /**
     * Fills the first six avatar slots from groupBean.getMember() in list order. Slots 1–4 are
     * hidden first and then shown one by one while the list has an entry for them; slots 5 and 6
     * are never hidden here. It also counts how many of the first four slots stay empty.
     */
    private void setMember(GroupBean groupBean) {
        dataBinding.groupMemberItem1.setVisibility(View.GONE);
        dataBinding.groupMemberItem2.setVisibility(View.GONE);
        dataBinding.groupMemberItem3.setVisibility(View.GONE);
        dataBinding.groupMemberItem4.setVisibility(View.GONE);

        //空白分配比重（仅按前四个头像计算）
        int viewEmptyWeight = 0;

        //头像组件
        if (groupBean.getMember().size() > 0) {//第一个头像
            // Index 0 exists only when size > 0; each following block moves the index up by one
            // with the same guard.
            dataBinding.groupMemberItem1.setVisibility(View.VISIBLE);
            dataBinding.tvMember1.setText(groupBean.getMember().get(0).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(0).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember1);
        } else {
            // Each missing slot among the first four adds 1 to the weight of the spacer view.
            viewEmptyWeight++;
        }

        if (groupBean.getMember().size() > 1) {//第二个头像
            dataBinding.groupMemberItem2.setVisibility(View.VISIBLE);
            dataBinding.tvMember2.setText(groupBean.getMember().get(1).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(1).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember2);
        } else {
            viewEmptyWeight++;
        }

        if (groupBean.getMember().size() > 2){//第三个头像
            dataBinding.groupMemberItem3.setVisibility(View.VISIBLE);
            dataBinding.tvMember3.setText(groupBean.getMember().get(2).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(2).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember3);
        } else {
            viewEmptyWeight++;
        }

        if (groupBean.getMember().size() > 3){//第四个头像
            dataBinding.groupMemberItem4.setVisibility(View.VISIBLE);
            dataBinding.tvMember4.setText(groupBean.getMember().get(3).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(3).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember4);
        } else {
            viewEmptyWeight++;
        }

        // Slots 5 and 6 do not change the spacer weight, and this method only ever makes them
        // visible; the identity switch in the observer decides their final state.
        if (groupBean.getMember().size() > 4){//第五个头像
            dataBinding.groupMemberItem5.setVisibility(View.VISIBLE);
            dataBinding.tvMember5.setText(groupBean.getMember().get(4).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(4).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember5);
        }

        if (groupBean.getMember().size() > 5){//第六个头像
            dataBinding.groupMemberItem6.setVisibility(View.VISIBLE);
            dataBinding.tvMember6.setText(groupBean.getMember().get(5).getRemark_name());
            Glide.with(this)
                    .load(groupBean.getMember().get(5).getHead_img())
                    .apply(GlideUtil.getInstance().getRoundOptions())
                    .into(dataBinding.imgMember6);
        }

        //设置头像空白比重
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.viewEmpty.getLayoutParams();
        // Gives the spacer the width of the missing avatars. For example, two members leave slots
        // 3 and 4 empty, so the weight is 2; with four or more members it is 0.
        layoutParams.weight = viewEmptyWeight;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns a result only when the shared GroupUtil bean and its member list exist; otherwise
     * the activity finishes without calling setResult.
     */
    private void back(){
        if (GroupUtil.getInstance().getGroupBean()!=null && GroupUtil.getInstance().getGroupBean().getMember()!=null){
            Intent intent = new Intent();
            // Syncs member_count to the list size before handing the bean back, so seven entries
            // in the list give a member_count of 7 in the returned bean.
            GroupUtil.getInstance().getGroupBean().setMember_count(GroupUtil.getInstance().getGroupBean().getMember().size());
            intent.putExtra("groupBean",GroupUtil.getInstance().getGroupBean());

            setResult(Activity.RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void onMyClick(int id, View v) {
        // Most branches return early while groupBeanMutableLiveData holds no bean. The branches
        // for group_back, group_home and group_report do not need a loaded group.
        if (id == R.id.group_back) {//返回
            back();
        } else if (id == R.id.group_member) {//群成員
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;

            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("identity",viewModel.identity);
            startActivity(intent);
        } else if (id == R.id.group_member_delete) {//刪除群成員
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            // Repeats the identity check that hides the delete button, so only identity 2 and 3
            // reach the member list in delete mode.
            if (viewModel.identity != 2 && viewModel.identity != 3) return;
            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("bDelete", true);
            intent.putExtra("identity",viewModel.identity);
            startActivityForResult(intent, 2006);
        } else if (id == R.id.group_member_add) {//添加群成员
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            if (viewModel.identity != 2 && viewModel.identity != 3) return;
            Intent intent = new Intent(this, MemberInvitationActivity.class);
            intent.putExtra("invitationType", 2);
            // The current friend beans from the view model go to the invitation screen. Its chosen
            // list comes back under request code 1010 and is handled in onActivityResult.
            intent.putExtra("friendBeans", viewModel.getFriendBeans());
            startActivityForResult(intent, 1010);
        } else if (id == R.id.group_name) {//仅群主、管理员编辑群名
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            // Identity values other than 2 and 3 get an explanation dialog instead of the editor.
            if (viewModel.identity != 2 && viewModel.identity != 3) {
                showDontEditNameDialog();
                return;
            }

            Intent intent = new Intent(this, EditViewActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title", ResUtil.getString(R.string.group_setting_name));
            intent.putExtra("hint", ResUtil.getString(R.string.group_setting_name_hint));
            intent.putExtra("oldName", viewModel.groupBeanMutableLiveData.getValue().getGroup_name());
            intent.putExtra("groupId",viewModel.groupBeanMutableLiveData.getValue().getGroup_id());
            // Limits the new group name to 20 characters in the editor, and hands over the current
            // name and the group id.
            intent.putExtra("max",20);
            startActivity(intent);
        } else if (id == R.id.group_manager) {//群管理员
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            if (viewModel.identity != 2 && viewModel.identity != 3) return;
            startActivity(new Intent(this, GroupManagerActivity.class));
        } else if (id == R.id.group_notice) {
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            // Identity -1 may not open notices at all and gets a toast message instead.
            if (viewModel.identity == -1) {
                ToastUtil.showToast(R.string.group_info_dont_look_notice, 3);
                return;
            }
            // A member gets a dialog in place of an empty notice list; the owner and admins get the
            // list, whose empty page offers to publish the first notice.
            if (viewModel.identity == 1 && viewModel.groupBeanMutableLiveData.getValue().getNotice() == null) {//群成员没有公告
                showNoNoticeDialog();
            } else {
                Intent intent = new Intent(this, GroupNoticeListActivity.class);
                intent.putExtra("groupId",viewModel.groupBeanMutableLiveData.getValue().getGroup_id());
                intent.putExtra("identity",viewModel.identity);
                startActivity(intent);
            }
        } else if (id == R.id.btn_exit) {//退出群聊
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            showExitDialog();
        } else if (id == R.id.btn_dissolution) {//解散群聊
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            showDissolutionDialog();
        } else if (id == R.id.group_introduce) {//群介绍
            if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
            if (TextUtils.isEmpty(viewModel.groupBeanMutableLiveData.getValue().getContent())) return;
            Intent intent = new Intent(this, GroupIntroduceActivity.class);
            intent.putExtra("content", viewModel.groupBeanMutableLiveData.getValue().getContent());
            startActivity(intent);
        } else {
            // The member avatar branches read a fixed index from the loaded bean. If the bean is
            // missing or the list has no entry at that index, the exception is caught and the
            // click ends there.
            try {
                if (id == R.id.group_member_item1) {//群成员1
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(0).getUid();
                    // A tap on the signed-in user's own avatar opens their home page rather than a
                    // friend profile.
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        intent.putExtra("groupId", viewModel.groupId);
                        startActivity(intent);
                    }
                } else if (id == R.id.group_member_item2) {//群成员2
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(1).getUid();
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        startActivity(intent);
                    }
                } else if (id == R.id.group_member_item3) {//群成员3
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(2).getUid();
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        startActivity(intent);
                    }
                } else if (id == R.id.group_member_item4) {//群成员4
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(3).getUid();
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        startActivity(intent);
                    }
                } else if (id == R.id.group_member_item5) {//群成员5
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(4).getUid();
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        startActivity(intent);
                    }
                } else if (id == R.id.group_member_item6) {//群成员6
                    int uid = viewModel.groupBeanMutableLiveData.getValue().getMember().get(5).getUid();
                    if(uid==UserUtil.getInstance().getUid()){
                        startActivity(new Intent(this,UserHomePageActivity.class));
                    }else{
                        Intent intent = new Intent(this, FriendInfoActivity.class);
                        intent.putExtra("friendId", uid);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                return;
            }
            // This part is reached only when the try block finished without an exception. Avatar
            // ids match none of the tests below, so they pass through without effect.
            if (id == R.id.group_home) {//查看群简介
                Intent intent = new Intent(this, GroupInfoActivity.class);
                intent.putExtra("groupId", viewModel.groupId);
                startActivity(intent);
            } else if (id == R.id.group_report) {//群举报
                // Opens the report screen with no extras.
                startActivity(new Intent(this, ReportActivity.class));
            } else if (id == R.id.group_history) {//聊天记录
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, ChatHistoryActivity.class);
                // The history, picture and link screens get the whole loaded bean rather than only
                // its id.
                intent.putExtra("groupBean", viewModel.groupBeanMutableLiveData.getValue());
                startActivity(intent);
            } else if (id == R.id.group_history_type_pic) {//群图片
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, ChatHistoryImageActivity.class);
                intent.putExtra("groupBean", viewModel.groupBeanMutableLiveData.getValue());
                startActivity(intent);
            } else if (id == R.id.group_history_type_link) {//群链接
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, ChatHistoryLinkActivity.class);
                intent.putExtra("groupBean", viewModel.groupBeanMutableLiveData.getValue());
                startActivity(intent);
            } else if (id == R.id.group_history_type_pan) {//群文件
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, PanGroupFileActivity.class);
                // The group file screen is given the id from the intent and the name from the
                // loaded bean.
                intent.putExtra("groupId",viewModel.groupId);
                intent.putExtra("groupName",viewModel.groupBeanMutableLiveData.getValue().getGroup_name());
                startActivity(intent);
            } else if (id == R.id.group_remark) {//群备注
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, GroupRemarkActivity.class);
                intent.putExtra("groupName", viewModel.groupBeanMutableLiveData.getValue().getGroup_name());
                intent.putExtra("groupId",viewModel.groupBeanMutableLiveData.getValue().getGroup_id());
                intent.putExtra("groupRemark",viewModel.groupBeanMutableLiveData.getValue().getGroup_name_remark());
                // The new group remark returns under request code 2023 and is applied in
                // onActivityResult.
                startActivityForResult(intent,2023);
            } else if (id == R.id.group_user_remark) {//修改用户备注
                if (viewModel.groupBeanMutableLiveData.getValue() == null) return;
                Intent intent = new Intent(this, GroupUserRemarkActivity.class);
                intent.putExtra("groupName",viewModel.groupBeanMutableLiveData.getValue().getGroup_name());
                intent.putExtra("groupUserRemark",viewModel.groupBeanMutableLiveData.getValue().getMy_remark_name());
                intent.putExtra("groupId",viewModel.groupBeanMutableLiveData.getValue().getGroup_id());
                // The user's own remark name in this group returns under request code 2024.
                startActivityForResult(intent,2024);
            }
        }
    }

    /**
     * Shown when identity is neither 2 nor 3 and the user taps the name row. Its single button
     * only closes the dialog.
     */
    private void showDontEditNameDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.group_setting_dont_edit_name);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setSingleText(R.string.custom_dialog_btn_know);
        customDialog.setSingleClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Shown when identity is 1 and the group has no notice. Its single button only closes it.
     */
    private void showNoNoticeDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.group_setting_no_notice);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setSingleText(R.string.custom_dialog_btn_know);
        customDialog.setSingleClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Builds a bottom dialog with a single exit button at position 0, styled with the given title
     * colour and pixel size.
     */
    private void showExitDialog() {
        ArrayList<DialogBottomSelectBtnBean> dialogBottomSelectBtnBeans = new ArrayList<>();
        dialogBottomSelectBtnBeans.add(new DialogBottomSelectBtnBean(0,ResUtil.getString(R.string.custom_dialog_btn_exit),R.color.txt_fa403d));

        CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this,dialogBottomSelectBtnBeans);
        dialog.setTitle(ResUtil.getString(R.string.group_setting_exit_title));
        dialog.setTitleTextColor(ResUtil.getColor(R.color.txt_a9a9a9));
        dialog.setTitleTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getDimensionPixelSize(R.dimen.dialog_bottom_select_title_text_size1));
        dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                // Position 0 is the only button, so selecting it starts the quit request through
                // the view model.
                if (position==0){
                    viewModel.quitGroup(GroupSettingActivity.this);
                }
            }
        });
        dialog.show();
    }

    /**
     * Only the confirm action is wired, and it asks the view model to dissolve the group.
     */
    private void showDissolutionDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.group_setting_dissolution_dialog);
        dialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.dissolveGroup(GroupSettingActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this before onResume when the user comes back to this page. Request
        // 1010 passes the invited friend list to the view model.
        if (resultCode== Activity.RESULT_OK && requestCode==1010){
            ArrayList besObjList = data.getParcelableArrayListExtra("friendBeans");
            viewModel.addMember(this,besObjList);
        }else if (resultCode== Activity.RESULT_OK && requestCode==2023){//修改群备注
            String remark = data.getStringExtra("remark");
            // Writes the remark into both the LiveData bean and the shared GroupUtil bean. The
            // following onResume then reposts the shared bean, if it is for this group, so the
            // page shows the new remark.
            viewModel.groupBeanMutableLiveData.getValue().setGroup_name_remark(remark);
            GroupUtil.getInstance().getGroupBean().setGroup_name_remark(remark);
        }else if (resultCode==Activity.RESULT_OK && requestCode==2024){//修改用户备注
            String userRemark = data.getStringExtra("userRemark");
            // Updates the user's remark name in both copies in the same way, so the redraw in
            // onResume and the bean returned by back() both carry it.
            viewModel.groupBeanMutableLiveData.getValue().setMy_remark_name(userRemark);
            GroupUtil.getInstance().getGroupBean().setMy_remark_name(userRemark);
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that the base class inflates into the binding used throughout.
        return R.layout.activity_group_setting;
    }
}
