/*
 * Runs the incoming group voice or video call screen. init copies the call data that
 * ChatGroupVoiceUtil holds into the view model, shows the caller, and starts a looping ringtone
 * and the call animation. It fills the member grid from the util's join list minus the caller,
 * then asks the server for the online members, which replace that list through inviteLiveList.
 * Refusing, answering and floating each stop the ringtone and timer before leaving. Answering
 * opens the video or voice call screen, and the overlay in viewClick is shown while a refusal or a
 * connect attempt is pending.
 */
package com.obvolor.shijincollege.ui.chat.groupReceiveVoice;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.ActivityGroupReceiveVoiceBinding;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.OnlineConfigUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;

import java.util.ArrayList;

public class GroupReceiveVoiceActivity extends BaseActivity<ActivityGroupReceiveVoiceBinding, GroupReceiveVoiceViewModel> {
    private MediaPlayer mediaPlayer;
    private boolean bTimeStop;
    /**
     * Cycles 0, 1, 2 on each tick of timeRunnable.
     */
    private int imgIndex;
    private GridLayoutManager gridLayoutManager;
    private GroupReceiveVoiceAdapter adapter;
    /**
     * Reposts itself every 500 ms until bTimeStop is set, so imgIndex goes 0, 1, 2, 0 and so on.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            imgIndex++;
            if (imgIndex > 2) {
                imgIndex = 0;
            }
            // The flag stops a run that is already executing from posting again; stopTimer's
            // removeCallbacks only drops the pending post.
            if (!bTimeStop) {
                GlobalUtil.getHandler().postDelayed(this, 500);
            }
        }
    };

    @Override
    public void init() {
        ImmersionBar.with(this)
                .init();
        dataBinding.setOnClickListener(this);
        checkMicroPermission();
        initMemberList();
        // These fields must be set before getGroupVoiceInfo, which reads groupId and uid.
        viewModel.groupId = ChatGroupVoiceUtil.getInstance().getGroupId();
        viewModel.roomId = ChatGroupVoiceUtil.getInstance().getRoomId();
        viewModel.uid = ChatGroupVoiceUtil.getInstance().getCreateUserId();
        viewModel.userName = ChatGroupVoiceUtil.getInstance().getCreateUserName();
        viewModel.headImg = ChatGroupVoiceUtil.getInstance().getCreateUserHead();
        viewModel.bVideo = ChatGroupVoiceUtil.getInstance().isbVideo();
        initView();
        startTimer();

        // A clone is filtered, so removing the caller does not change the list held in
        // ChatGroupVoiceUtil.
        ArrayList<FriendBean> list = (ArrayList<FriendBean>) ChatGroupVoiceUtil.getInstance().getJoinFriendList().clone();
        if (list != null && list.size() > 0) {
            for (FriendBean friendBeanTemp : list) {
                if (friendBeanTemp.getFriendBeanId() == viewModel.uid) {
                    list.remove(friendBeanTemp);
                    // Leaving the for-each right after the removal avoids a
                    // ConcurrentModificationException; only the first entry matching the caller is
                    // removed.
                    break;
                }
            }
            viewModel.inviteLiveList.setList(list);
        }

        viewModel.getGroupVoiceInfo(this);
    }

    @Override
    public void initObserver() {
        viewModel.inviteLiveList.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // With members present, the count text and the grid are shown; an empty list hides
                // both.
                if (resource.data.size() > 0) {
                    dataBinding.tvMemberCount.setVisibility(View.VISIBLE);
                    dataBinding.recycler.setVisibility(View.VISIBLE);
                    dataBinding.tvMemberCount.setText(
                            String.format(ResUtil.getString(R.string.chat_voice_group_invite_member), resource.data.size()));
                } else {
                    dataBinding.tvMemberCount.setVisibility(View.GONE);
                    dataBinding.recycler.setVisibility(View.GONE);
                }
                // The adapter was built on inviteLiveList's own list, so this redraw is what shows
                // setList's new contents.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseMedia checks for null, so calling it after a button handler has already released
        // the player is harmless.
        stopTimer();
        releaseMedia();
    }

    private void initMemberList() {
        adapter = new GroupReceiveVoiceAdapter(viewModel.inviteLiveList.getList());
        dataBinding.recycler.setAdapter(adapter);
        // Six member avatars per row.
        gridLayoutManager = new GridLayoutManager(this, 6);
        dataBinding.recycler.setLayoutManager(gridLayoutManager);
    }

    private void initView() {
        Glide.with(this)
                .load(viewModel.headImg)
                .apply(GlideUtil.getInstance().getRoundOptions())
                .into(dataBinding.imgCallHead);
        dataBinding.tvUsername.setText(viewModel.userName);
        // The ringtone loops until releaseMedia is called by one of the buttons or by onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.ring);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        if (viewModel.bVideo) {
            dataBinding.tvTitle.setText(R.string.chat_video_title);
            dataBinding.tvInviteCalling.setText(R.string.chat_video_group_invite);
        } else {
            dataBinding.tvTitle.setText(R.string.chat_voice_title);
            dataBinding.tvInviteCalling.setText(R.string.chat_voice_group_invite);
        }
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes later calls skip the release.
            mediaPlayer = null;
        }
    }

    public void startTimer() {
        bTimeStop = false;
        // The call animation starts together with the 500 ms tick and is stopped and hidden with
        // it.
        dataBinding.voiceSingleCallView.start();
        GlobalUtil.getHandler().postDelayed(timeRunnable, 500);
    }

    public void stopTimer() {
        bTimeStop = true;
        GlobalUtil.getHandler().removeCallbacks(timeRunnable);
        dataBinding.voiceSingleCallView.stop();
        dataBinding.voiceSingleCallView.setVisibility(View.GONE);
    }

    //麦克风权限
    private void checkMicroPermission() {
        PermissionUtil.checkPermission(this, 2,
                mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    @Override
    public void onMyPermissionsResult(int requestCode) {

    }

    /**
     * The body is empty and super is not called, so the back key does nothing; the screen is left
     * only through refuse, answer or float.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Shows the viewClick overlay; dismissNoClickView hides it again when a connect attempt fails.
     */
    public void showNoClickView() {
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataBinding.viewClick.setVisibility(View.VISIBLE);
            }
        });
    }

    public void dismissNoClickView() {
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                dataBinding.viewClick.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMyClick(int id, View view) {
        if (id == R.id.btn_refuse) {
            ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
            releaseMedia();
            stopTimer();
            // The call is cancelled right away, but the screen stays for 2000 ms with the overlay
            // shown before it finishes.
            ChatGroupVoiceUtil.getInstance().cancelCall();
            showNoClickView();
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);

        } else if (id == R.id.btn_answer) {
            // If this check fails, the method returns before anything changes: the ringtone keeps
            // playing and the buttons stay usable.
            if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
                return;
            }

            releaseMedia();
            stopTimer();
            ToastUtil.showToastLayout(R.string.chat_video_toast_joining, R.layout.layout_custom_toast_chat);
            showNoClickView();
            ChatGroupVoiceUtil.getInstance().groupConnect(viewModel.groupId, viewModel.roomId, new CommonListener<String>() {
                @Override
                public void onSuccess(String s) {
                    if (viewModel.bVideo) {
                        Intent intent = new Intent(GroupReceiveVoiceActivity.this, GroupSendVideoActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(GroupReceiveVoiceActivity.this, GroupSendVoiceActivity.class);
                        startActivity(intent);
                    }
                    // Finishing after startActivity takes this screen off the back stack, so the
                    // call screen does not return to it.
                    finish();
                }

                @Override
                public void onFail(String s) {
                    ToastUtil.showToastLayout(s, R.layout.layout_custom_toast_chat);
                    // Removing the overlay lets the user try answering again, but the ringtone and
                    // animation stay stopped.
                    dismissNoClickView();
                }
            });
        } else if (id == R.id.btn_float) {
            if (!PermissionUtil.checkFloatPermission(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                // Without overlay permission, the system settings page for this package is opened
                // with request code 0, and the screen stays open.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
            } else {
                // From API 26 a service started from the background must go through
                // startForegroundService; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(GroupReceiveVoiceActivity.this, FloatingGroupVoiceService.class));
                } else {
                    startService(new Intent(GroupReceiveVoiceActivity.this, FloatingGroupVoiceService.class));
                }
                releaseMedia();
                stopTimer();
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_receive_voice;
    }
}
