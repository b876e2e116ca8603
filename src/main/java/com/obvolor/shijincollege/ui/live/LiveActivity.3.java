package com.obvolor.shijincollege.ui.live;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingDeafBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.MeetingSocketListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.LogUploadUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomTimeDialog;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    private LinearLayoutManager linearLayoutManager;

    public LiveBaseFragment mFragment;

    public LiveMemberShareAdapter memberShareAdapter;

    public LiveMessageAdapter messageAdapter;

    private SensorManager mSensorManager;

    public LiveMemberScrollHelper liveMemberScrollHelper;

    public LiveMemberClassAdapter memberClassAdapter;

    @Override
    public void init() {
        ImmersionBar.with(this).init();
        LogUploadUtil.getInstance().stopUpload();
        viewModel.startTimer();
        initView();
        initDrawer();
        initMemberList();
        initMessage();
        initMemberClass();
        initListener();
        // The fragment comes from the view model and is put in place before Zego and the layout
        // are set up, because the later observers call mFragment directly.
        mFragment = viewModel.getFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentView, mFragment);
        transaction.commit();
        initZego();
        initMicrophone();
        initAdmin();
        initAnim();
        initLiveLayout();
        viewModel.getHistoryMessage(new CommonListener<>());
        SignInUtil.initCreate();
        // 开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
        NotificationUtil.getInstance().clearNotificationByOther(6);
    }

    @Override
    public void initObserver() {
        viewModel.checkSoundLiveData.observe(this, new Observer<String>() {
            private CustomTimeDialog customTimeDialog;

            @Override
            public void onChanged(String state) {
                if ("showDialog".equals(state)) {
                    // Any dialog still showing is dismissed before a new one is made, so repeated
                    // "showDialog" states never leave two dialogs on screen.
                    if (customTimeDialog != null && customTimeDialog.isShowing()) {
                        customTimeDialog.dismiss();
                    }
                    customTimeDialog = new CustomTimeDialog(LiveActivity.this);
                    customTimeDialog.setTitle(ResUtil.getString(R.string.video_meeting_check_sound_content));
                    // The dialog is given a countdown of 300, in whatever unit CustomTimeDialog
                    // expects.
                    customTimeDialog.setTime(300);
                    // The confirm action is posted to the main handler, so dismissing the dialog
                    // and leaving the meeting run on the UI thread after the click callback
                    // returns.
                    customTimeDialog.setConfirmClick((dialog, which) -> GlobalUtil.getHandler().post(() -> {
                        customTimeDialog.dismiss();
                        exitMeeting(false, true);
                    }));
                    customTimeDialog.show();
                } else if ("dismissDialog".equals(state)) {
                    if (customTimeDialog != null && customTimeDialog.isShowing()) {
                        customTimeDialog.dismiss();
                    }
                }
            }
        });
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                dataBinding.tvStartContent.setText(time);
            }
        });
        viewModel.isLiveLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLive) {
                dataBinding.tvMessageContent.setVisibility(isLive ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.streamMemberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                if (viewModel.isLayoutSpeaker()) {
                    // 更新成员滚动区域的位置和尺寸
                    if (viewModel.isLayoutSpeakerV()) {
                        int[] locationInWindow = new int[2];
                        dataBinding.groupRecyclerV.getLocationInWindow(locationInWindow);
                        int scrollWidth = dataBinding.groupRecyclerV.getHeight();
                        liveMemberScrollHelper.setScrollViewHeight(locationInWindow[1], scrollWidth);
                    } else if (viewModel.isLayoutSpeakerH()) {
                        int[] locationInWindow = new int[2];
                        dataBinding.groupRecyclerH.getLocationInWindow(locationInWindow);
                        int scrollWidth = dataBinding.groupRecyclerH.getWidth();
                        liveMemberScrollHelper.setScrollViewWidth(locationInWindow[0], scrollWidth);
                    }
                    // 只显示开了摄像头或者开了麦克风的成员
                    ArrayList<FriendBean> friendBeans = new ArrayList<>();
                    for (FriendBean friendBean : friendBeanResource.data) {
                        if (friendBean.isEnableCamera() || friendBean.isEnableMicroPhone()) {
                            // A member is left out of the scroll strip when it is the current
                            // sharer, or, when nobody is sharing, when it is the chief user; that
                            // user is expected to fill the main view instead. getShareUserId()
                            // must not be null here, since equals is called on it directly.
                            if (!viewModel.getShareUserId().equals("" + friendBean.getFriendBeanId()) &&
                                    !(TextUtils.isEmpty(viewModel.getShareUserId()) && friendBean.getFriendBeanId() == viewModel.getChiefUserId())) {
                                friendBeans.add(friendBean);
                            }
                        }
                    }
                    liveMemberScrollHelper.notifyChildViews(friendBeans);

                    // Both member strips are hidden when no member has a camera or microphone on,
                    // so an empty strip never takes up space.
                    if (friendBeans.size() > 0) {
                        if (viewModel.isLayoutSpeakerH()) {
                            dataBinding.groupRecyclerH.setVisibility(View.VISIBLE);
                            dataBinding.groupScrollMemberH.setVisibility(View.VISIBLE);
                            dataBinding.groupRecyclerV.setVisibility(View.GONE);
                            dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                        } else if (viewModel.isLayoutSpeakerV()) {
                            dataBinding.groupRecyclerV.setVisibility(View.VISIBLE);
                            dataBinding.groupScrollMemberV.setVisibility(View.VISIBLE);
                            dataBinding.groupRecyclerH.setVisibility(View.GONE);
                            dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                        }
                    } else {
                        dataBinding.groupRecyclerV.setVisibility(View.GONE);
                        dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                        dataBinding.groupRecyclerH.setVisibility(View.GONE);
                        dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                    }
                } else {
                    liveMemberScrollHelper.clearAll();
                    dataBinding.groupRecyclerV.setVisibility(View.GONE);
                    dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                    dataBinding.groupRecyclerH.setVisibility(View.GONE);
                    dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                }
                // The fragment is refreshed in every layout, even those without a speaker strip,
                // so the main video area always matches the latest stream members.
                mFragment.refreshLayout(viewModel.layoutLiveData.getValue(), friendBeanResource.data, viewModel.shareStream.getValue());
            }
        });
        viewModel.memberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                memberShareAdapter.notifyDataSetChanged();
                if (dataBinding.groupDrawerMember.getVisibility() == View.VISIBLE) {
                    if (viewModel.isNewHost()) {
                        dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(
                                R.string.video_meeting_drawer_title_host_member), viewModel.memberLiveData.getList().size()));
                    } else {
                        dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(
                                R.string.video_meeting_drawer_title_member), viewModel.memberLiveData.getList().size()));
                    }
                }
                int meetingMemberSize = ZegoUtil.getInstance().getMeetingMemberSize();
                int maxPeople = viewModel.meetingBean.getMax_people();
                // The max icon changes once the member count reaches the meeting's limit, for
                // example 50 of 50, and not only when the count goes over it.
                if (meetingMemberSize >= maxPeople) {
                    dataBinding.imgMeetingMemberMax.setImageResource(R.drawable.ic_meeting_member_max);
                } else {
                    dataBinding.imgMeetingMemberMax.setImageResource(R.drawable.ic_meeting_member_max_normal);
                }
                dataBinding.tvTvMeetingMemberMax.setText(String.format(ResUtil.getString(R.string.video_meeting_stream_member_max), meetingMemberSize, maxPeople));
                ArrayList<FriendBean> friendBeans = new ArrayList<>();
                // The full member list is copied into a new list before it is handed to the stream
                // member data, so both data holders do not share one list object.
                for (FriendBean friendBean : friendBeanResource.data) {
                    friendBeans.add(friendBean);
                }
                viewModel.streamMemberLiveData.setList(friendBeans);
                viewModel.filter();
            }
        });
        viewModel.memberFilterLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                memberClassAdapter.notifyDataSetChanged();
            }
        });

        viewModel.shareStream.observe(this, new Observer<ZegoStream>() {
            @Override
            public void onChanged(ZegoStream zegoStream) {
                mFragment.refreshLayout(viewModel.layoutLiveData.getValue(), viewModel.streamMemberLiveData.getList(), viewModel.shareStream.getValue());
                // 刷新流成员列表
                viewModel.streamMemberLiveData.refresh();
            }
        });
        viewModel.layoutLiveData.observe(this, new Observer<MeetingLiveNetBean>() {
            @Override
            public void onChanged(MeetingLiveNetBean meetingLiveNetBean) {
                LogUtil.d("meeting", "layoutLiveData change layoutId:" + meetingLiveNetBean.getLayout_id() + " type" + meetingLiveNetBean.getType());
                // The log call above already dereferences meetingLiveNetBean, so a null value
                // throws there before this check is reached; the check only guards the steps below
                // it.
                if (meetingLiveNetBean == null) {
                    return;
                }
                LiveUtil.getInstance().setMeetingLiveNetBean(meetingLiveNetBean);
                setPublishConfig();
                // Only the speaker layout uses a scroll strip; its root is picked from the current
                // orientation before the member refresh below redraws it.
                if (meetingLiveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER) {
                    if (viewModel.isLayoutSpeakerV()) {
                        liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberV);
                    } else {
                        liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberH);
                    }
                }
                // 刷新推流成员
                viewModel.memberLiveData.refresh();
            }
        });
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> dataBaseStatusMessageBeanResource) {
                // State 5 turns off load-more and marks the history as fully loaded; state 1 only
                // ends the current load so paging can go on.
                if (dataBaseStatusMessageBeanResource.state == 5) {
                    messageAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    messageAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (dataBaseStatusMessageBeanResource.state == 1) {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }
                messageAdapter.notifyDataSetChanged();
                if (viewModel.needScrollBottom) {
                    linearLayoutManager.scrollToPosition(0);
                }
                setRecyclerStack();
            }
        });
        viewModel.btnsTimeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String isShowBtns) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accelerometer listener, EventBus and sound level monitor are registered here and
        // released in onPause, so each register call is matched by one unregister.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // 一直点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ZegoUtil.getInstance().startSoundLevelMonitor(1000);
        // When the exit finished while the activity was in the background, it is run again here
        // after returning, using the saved remove flag.
        if (viewModel.exitComplete) {
            viewModel.exit(this, viewModel.isRemove);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
        ZegoUtil.getInstance().stopSoundLevelMonitor();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public MeetingSocketListener meetingSocketListener = new MeetingSocketListener() {
        @Override
        public void onSetMemberBanListener(SocketMeetingDeafBean meetingDeafBean) {
            //socket 通知 某人一个人设置被禁止收听
            if (meetingDeafBean == null ||
                    meetingDeafBean.getMeeting_id() != viewModel.meetingBean.getId() ||
                    meetingDeafBean.getSet_ban_listen_uid() == 0) {
                return;
            }
            for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                // Only the first member with a matching id is updated; the list refresh below runs
                // even when no member matches.
                if (friendBean.getFriendBeanId() == meetingDeafBean.getSet_ban_listen_uid()) {
                    friendBean.setEnableDeaf(meetingDeafBean.getStatus() == 1);
                    mFragment.onSetMemberBanListener(friendBean);
                    break;
                }
            }
            viewModel.memberLiveData.refresh();
        }

        @Override
        public void onSetAllDeaf(boolean is_deaf, boolean unrepeatable, boolean set_member_deaf) {
            // 全员禁听状态变化
            viewModel.allDeaf = is_deaf;
            initAllDeafButton();
            // 全员禁听且不可重复设置时，成员不能自行取消禁听
            if (!is_deaf || unrepeatable) {
                viewModel.liveParameter.setCanCancelDeaf(true);
            } else {
                viewModel.liveParameter.setCanCancelDeaf(false);
            }
            if (is_deaf) {
                // The new host is never deafened by an all-deaf notice, so only other members get
                // the local deaf switch and the toast.
                if (!viewModel.isNewHost()){
                    clickDeaf(true, set_member_deaf);
                    ToastUtil.showToast(R.string.video_meeting_deaf_open, 1);
                }
            } else {
                clickDeaf(false, set_member_deaf);
            }
            if (set_member_deaf) {
                if (is_deaf) {
                    // 在成员列表中给所有人打上禁听标识
                    for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                        // 如果是新主持人则他自己不会被禁
                        if (friendBean.getFriendBeanId() != viewModel.meetingBean.getNewhost_memberid()) {
                            friendBean.setEnableDeaf(true);
                        }
                    }
                    viewModel.memberLiveData.refresh();
                    if (!viewModel.isNewHost()){
                        ToastUtil.showToast(R.string.video_meeting_deaf_open, 1);
                    }
                } else {
                    for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                        friendBean.setEnableDeaf(false);
                    }
                    viewModel.memberLiveData.refresh();
                    if (!viewModel.isNewHost()){
                        ToastUtil.showToast(R.string.video_meeting_deaf_close, 1);
                    }
                }
            }
        }
    };

    public boolean isFirstRoomExtraInfo = true;

    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        @Override
        public boolean onSend(DataBaseMessageBean dataBaseMessageBean, int id) {
            return false;
        }

        @Override
        public boolean onReCall(int selectId, int status, int id) {
            return false;
        }

        @Override
        public boolean onReceived(DataBaseMessageBean message, boolean hasRead, int channel, String number) {
            // Only unread messages on channel 3 for this meeting's number are added; every call
            // returns true, whether or not the message was used.
            if (!hasRead && channel == 3 && number.equals(viewModel.meetingBean.getNumber())) {
                if (message.messageType.equals("TxtMsg")) {
                    // The sender's own text messages are skipped here, so a message the user sent
                    // is not added to the list a second time.
                    if (message.sendUserId != UserUtil.getInstance().getUid()) {//是否是自己发的
                        // New messages go in at index 0, which fits the scroll to position 0 used
                        // in the message observer to show the newest entry.
                        viewModel.messageLiveData.addList(0, message);
                        // 消息提示
                        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END) || dataBinding.groupDrawerMessage.getVisibility() != View.VISIBLE) {
                            // Posting to the dot view moves the visibility change onto that view's
                            // thread, since this callback may arrive off the UI thread.
                            dataBinding.viewDot.post(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.viewDot.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
            }
            return true;
        }
    };
}
