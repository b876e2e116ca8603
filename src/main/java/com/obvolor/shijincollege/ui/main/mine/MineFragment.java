/*
 * Shows the user's profile tab, with name, phone, avatar, gender icon, a verification prompt, four
 * counters and a help red dot, all read from values cached in UserUtil. Each onResume refills
 * these views from that cache and registers with EventBus, and onPause unregisters. While the page
 * is in front, UPDATE_USER_INFO, UPDATE_AUTHENTICATION and UPDATE_FANS events redraw only their
 * own part. Taps are routed by view id in onMyClick to the matching screen, and the meeting
 * entries are gated by work verification and, for some, by live and video checks.
 */
package com.obvolor.shijincollege.ui.main.mine;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.fragment.BaseFragment;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.FragmentMineBinding;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.ui.charge.institutionalList.InstitutionalListActivity;
import com.obvolor.shijincollege.ui.chat.serverchat.ServerChatActivity;
import com.obvolor.shijincollege.ui.meeting.add.AddMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.appointment.MeetingAppointmentActivity;
import com.obvolor.shijincollege.ui.meeting.joinnumber.MeetingJoinNumberActivity;
import com.obvolor.shijincollege.ui.meeting.mine.MineMeetingActivity;
import com.obvolor.shijincollege.ui.member.myattention.MyAttentionActivity;
import com.obvolor.shijincollege.ui.member.myfans.MyFansActivity;
import com.obvolor.shijincollege.ui.member.myfriends.MyFriendsActivity;
import com.obvolor.shijincollege.ui.pan.main.PanMainActivity;
import com.obvolor.shijincollege.ui.setting.favorite.FavoriteActivity;
import com.obvolor.shijincollege.ui.setting.helpmessage.HelpMessageActivity;
import com.obvolor.shijincollege.ui.setting.message.SettingMessageActivity;
import com.obvolor.shijincollege.ui.setting.safe.SafeActivity;
import com.obvolor.shijincollege.ui.setting.settingmain.SettingActivity;
import com.obvolor.shijincollege.ui.signin.main.SignInMainActivity;
import com.obvolor.shijincollege.ui.user.authentication2.all.AuthenticationAllActivity;
import com.obvolor.shijincollege.ui.user.userhomepage.UserHomePageActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.SettingMessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        LogUtil.i("zttFragemnt", "mine init");
        // Sets this fragment as the layout's click listener; taps then arrive in onMyClick as the
        // clicked view's id.
        dataBinding.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        LogUtil.i("zttFragemnt", "mine onResume");
        super.onResume();
        // Done on every resume rather than once in init, so the dark status-bar text is set again
        // each time this tab returns to the front.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // These setters only read what UserUtil already holds and fetch nothing, so old values
        // stay on screen until an event or the next resume replaces them.
        setUserInfoView();
        setAuthenticationInfo();
        AuthenticationUtil.getAuthenticationInfo();
        setFansNumber();
        // Registered on each resume and unregistered in onPause, so events reach onEventBus only
        // while the page is in front.
        EventBus.getDefault().register(this);
        setHelpRead();

        // A missing user bean or missing login data, either one alone, is enough to trigger
        // reLogin.
        if (UserUtil.getInstance().getUserInfoBean() == null || UserUtil.getInstance().getLoginData() == null) {
            UserUtil.getInstance().reLogin();
        }
    }

    @Override
    public void onPause() {
        LogUtil.i("zttFragemnt", "mine onPause");
        super.onPause();
        // Must balance the register in onResume. EventBus rejects registering the same subscriber
        // twice, so leaving this out would make the next onResume fail.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新帮助反馈状态
     */
    public void setHelpRead() {
        // Public, so it guards against a missing binding or dot view and then changes nothing.
        if (dataBinding == null || dataBinding.dotHelp == null) {
            return;
        }
        SystemMessageReadNumBean numBean = UserUtil.getInstance().getSystemMessageReadNumBean();
        // An unread guide count of 3 shows the dot; a count of 0, a negative count or a null bean
        // hides it.
        if (numBean != null && numBean.getSys_guide_un_read() > 0) {
            dataBinding.dotHelp.setVisibility(View.VISIBLE);
        } else {
            dataBinding.dotHelp.setVisibility(View.GONE);
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfoView() {
        UserInfoBean userInfoBean = UserUtil.getInstance().getUserInfoBean();
        // When the bean is null only the name text changes, so phone, avatar and gender icon keep
        // whatever they showed before.
        if (userInfoBean != null) {
            dataBinding.tvUsername.setText(userInfoBean.getUsername());
            dataBinding.tvPhone.setText(userInfoBean.getEncryptionPhone());
            Glide.with(this).load(userInfoBean.getHead_img()).apply(GlideUtil.getInstance().getRoundOptions()).into(dataBinding.imgUser);
            // Only 1 picks the male icon; every other value, 0 included, falls to the female icon.
            if (userInfoBean.getSex() == 1) {
                dataBinding.imgSex.setBackgroundResource(R.drawable.ic_main_mine_man);
            } else {
                dataBinding.imgSex.setBackgroundResource(R.drawable.ic_main_mine_woman);
            }
        } else {
            dataBinding.tvUsername.setText("未登录");
        }
    }

    /**
     * 修改认证信息
     */
    private void setAuthenticationInfo() {
        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        // A null status bean leaves the tip's visibility as it was.
        if (authenticationStatusBean != null) {
            // The tip hides only when is_worker is exactly 1; any other value shows it.
            if (authenticationStatusBean.getIs_worker() == 1) {
                dataBinding.groupAuthenticationTip.setVisibility(View.GONE);
            } else {
                dataBinding.groupAuthenticationTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取粉丝数量
     */
    private void setFansNumber() {
        FansNumberBean fansNumberBean = UserUtil.getInstance().getFansNumberBean();
        if (fansNumberBean != null) {
            // Negative counts are clamped for display, so -1 shows as "0" and 12 shows as "12".
            dataBinding.tvFollow.setText(Math.max(fansNumberBean.getMy_attention_num(), 0) + "");
            dataBinding.tvFans.setText(Math.max(fansNumberBean.getAll_fans_num(), 0) + "");
            dataBinding.tvFriends.setText(Math.max(fansNumberBean.getFriend_num(), 0) + "");
            dataBinding.tvFavorite.setText(Math.max(fansNumberBean.getCollect_num(), 0) + "");
        } else {
            dataBinding.tvFollow.setText("0");
            dataBinding.tvFans.setText("0");
            dataBinding.tvFriends.setText("0");
            dataBinding.tvFavorite.setText("0");
        }
    }

    /**
     * MAIN delivers on the UI thread, so the setters may touch views. Message types not listed in
     * the switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        switch (event.getMessage()) {
            case UPDATE_USER_INFO:
                LogUtil.i("userinfo", "setUserInfoView");
                setUserInfoView();
                break;
            case UPDATE_AUTHENTICATION:
                setAuthenticationInfo();
                break;
            case UPDATE_FANS:
                setFansNumber();
                break;
        }
    }

    @Override
    public void onMyClick(int id, View view) {
        // Each branch matches one view id and opens one screen; an id with no branch does nothing.
        if (id == R.id.group_more_authentication || id == R.id.group_authentication_tip) {
            //认证
            startActivity(new Intent(getActivity(), AuthenticationAllActivity.class));
        } else if (id == R.id.group_more_safe) {
            //设置
            startActivity(new Intent(getActivity(), SafeActivity.class));
        } else if (id == R.id.group_more_message) {
            //设置
            startActivity(new Intent(getActivity(), SettingMessageActivity.class));
        } else if (id == R.id.group_more_setting) {
            //设置
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.group_more_pan) {
            //云盘
            startActivity(new Intent(getActivity(), PanMainActivity.class));
        } else if (id == R.id.group_follow) {
            //我的关注
            startActivity(new Intent(getActivity(), MyAttentionActivity.class));
        } else if (id == R.id.group_fans) {
            //我的粉丝
            startActivity(new Intent(getActivity(), MyFansActivity.class));
        } else if (id == R.id.group_friends) {
            //我的好友
            startActivity(new Intent(getActivity(), MyFriendsActivity.class));
        } else if (id == R.id.group_favorite) {
            //我的收藏
            startActivity(new Intent(getActivity(), FavoriteActivity.class));
        } else if (id == R.id.group_user) {
            //个人主页
            startActivity(new Intent(getActivity(), UserHomePageActivity.class));
        } else if (id == R.id.group_meeting_create) {
            //发起会议
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                // Reached only when checkWorkAuthentication returns true; otherwise this tap opens
                // nothing here.
                Intent intent = new Intent(getActivity(), AddMeetingActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.group_meeting_appointment) {
            //预约会议
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                Intent intent = new Intent(getActivity(), MeetingAppointmentActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.group_meeting_class) {
            //发起课堂
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                // A classroom is blocked while a video chat is running (a toast explains why) or
                // when checkFloatMeeting returns true, in which case it returns with no toast of
                // its own.
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                    return;
                }
                if (LiveUtil.getInstance().checkFloatMeeting()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AddMeetingActivity.class);
                // The same AddMeetingActivity as meeting creation, but with meetingType 2; the
                // plain create branch sends no such extra.
                intent.putExtra("meetingType", 2);
                startActivity(intent);
            }
        } else if (id == R.id.group_meeting_join) {
            //参加会议
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                // Uses the same two guards as the classroom branch before opening join-by-number.
                if (ZegoUtil.getInstance().isChatVideo()) {
                    ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
                    return;
                }
                if (LiveUtil.getInstance().checkFloatMeeting()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MeetingJoinNumberActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.group_meeting_mine) {
            //我的会议
            if (AuthenticationUtil.checkWorkAuthentication(getActivity())) {
                Intent intent = new Intent(getActivity(), MineMeetingActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.btn_sign_in) {
            //签到
            startActivity(new Intent(getActivity(), SignInMainActivity.class));
        } else if (id == R.id.group_more_help) {
            //帮助反馈
            SystemMessageReadNumBean numBean = UserUtil.getInstance().getSystemMessageReadNumBean();
            // Marks the help reminder as read before opening help, so when the user comes back,
            // setHelpRead in onResume sees a count of 0 and hides the dot.
            if (numBean != null) {
                // An id of 0 is treated as "no message" and is not sent to setMsgReaded.
                if (numBean.getSys_guide_msg_id() != 0) {
                    SettingMessageUtil.setMsgReaded(numBean.getSys_guide_msg_id());
                }
                // Clears the cached count directly, so the dot goes even if setMsgReaded has not
                // finished.
                numBean.setSys_guide_un_read(0);
            }
            startActivity(new Intent(getActivity(), HelpMessageActivity.class));
        } else if (id == R.id.group_more_institutional) {
            //机构列表
            startActivity(new Intent(getActivity(), InstitutionalListActivity.class));
        } else if (id == R.id.group_more_server) {
            //客服
            if (FriendUtil.getFriendBeans() == null || FriendUtil.getFriendBeans().isEmpty()) {
                return;
            }
            Intent intent = new Intent(getActivity(), ServerChatActivity.class);
            // The customer-service chat uses the first entry of FriendUtil.getFriendBeans(). A
            // null or empty list opens nothing.
            intent.putExtra("friendBean", (Parcelable) FriendUtil.getFriendBeans().get(0));
            startActivity(intent);
        }
    }

    /**
     * Plain factory with no arguments bundle; all content comes from UserUtil at resume.
     */
    public static MineFragment newInstance() {

        return new MineFragment();
    }
}
