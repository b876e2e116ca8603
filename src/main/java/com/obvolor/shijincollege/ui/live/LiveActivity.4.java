package com.obvolor.shijincollege.ui.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.utils.WaterMarkUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingLayoutBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoDurationUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.MyHorizontalScrollView;
import com.obvolor.shijincollege.widget.MyScrollView;
import com.obvolor.shijincollege.widget.dialog.LiveSelectMessageMemberDialog;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoStream;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the live meeting screen. It reacts to sticky bus events, drives the Zego engine from
 * viewModel.liveParameter and keeps the member strip, drawer and message box in step with the
 * meeting.
 */
public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    private SensorManager mSensorManager;
    public LiveMemberScrollHelper liveMemberScrollHelper;
    public LiveBaseFragment mFragment;
    public WaterMarkUtil waterMarkUtil;
    public boolean exiting = false;
    public int lastEditMessageLength = 0;
    public String lastEditMessage = "";
    public String atMemberStr = "";

    public IZegoEventHandler iZegoEventHandlerChild;


    /**
     * 粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        // Every handled case removes its own sticky event. Without that, the same event would be
        // delivered again the next time this subscriber registers.
        switch (event.getMessage()) {
            case MEETING_LAYOUT_REFRESH:
                SocketMeetingLayoutBean meetingLayoutBean = (SocketMeetingLayoutBean) event.getData();
                // Layout pushes for other meetings are dropped, but their sticky event is still
                // removed below.
                if (meetingLayoutBean.getMeeting_id() == viewModel.meetingBean.getId()) {
                    LogUtil.d("layoutLiveData4", GsonUtil.toJson(meetingLayoutBean.getLayout()));
                    // postValue is used, so observers see the layout on a later main-thread pass,
                    // not inside this call.
                    viewModel.layoutLiveData.postValue(meetingLayoutBean.getLayout());
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case ON_BECAME_FOREGROUND:
                viewModel.getLiveLayoutInfo();
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case END_MEETING:
                // The payload must be a boxed Integer meeting id, or this cast fails.
                int id = (int) event.getData();
                if (id == viewModel.meetingBean.getId()) {
                    // The exit runs 2 seconds later. It checks exiting at run time, so an exit the
                    // user started during the wait is not repeated and no toast is shown.
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!exiting) {
                                ToastUtil.showToast(R.string.video_meeting_finish, Toast.LENGTH_LONG);
                                exitMeeting(true, false);
                            }
                        }
                    }, 2 * 1000);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RongCloudUtil.getInstance().addSingleListener(onReceiveMessageWrapperListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("ztt", "live stop");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initUserNamePng() {
        // A 1920x150 ARGB_8888 canvas takes about 1.1 MB (1920 * 150 * 4 bytes). It is recycled
        // right after saving, so it must not be touched after line 126.
        Bitmap bitmap = Bitmap.createBitmap(1920, 150, Bitmap.Config.ARGB_8888);
        waterMarkUtil.addTextWatermark(bitmap, UserUtil.getInstance().getMaybeTrueName());
        FileUtil.saveBitmap(bitmap, "live_water_mark_username.png");
        bitmap.recycle();
    }

    private void initView() {
        //是否开启摄像头
        if (!PermissionUtil.getPermission(this, 0)) {
            //没有权限，默认为false
            viewModel.liveParameter.setEnableCamera(false);
        }
        //是否开启麦克风
        if (!PermissionUtil.getPermission(this, 2)) {
            //没有权限，默认为false
            viewModel.liveParameter.setEnableMicrophone(false);
        }
        String title = String.format(ResUtil.getString(R.string.video_meeting_title2), viewModel.meetingBean.getHost_truename(), viewModel.meetingBean.getTitle());
        dataBinding.tvTitle.setText(title);
        dataBinding.tvDrawerLiveTitle.setText(title);
        dataBinding.tvCodeContent.setText(viewModel.meetingBean.getNumber());
        dataBinding.tvHostContent.setText(viewModel.meetingBean.getHost_truename());

        initAllMuteButton();
        initLockButton();

        dataBinding.btnVideoMicrophone.setSelected(viewModel.liveParameter.isEnableMicrophone());
        dataBinding.btnVideoCamera.setSelected(viewModel.liveParameter.isEnableCamera());
        dataBinding.btnCameraOri.setSelected(viewModel.liveParameter.isFront());
        // The camera-orientation button only makes sense while the camera is on, so it is GONE
        // otherwise.
        if (viewModel.liveParameter.isEnableCamera()) {
            dataBinding.btnCameraOri.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnCameraOri.setVisibility(View.GONE);
        }
    }

    /**
     * Call this again whenever host status changes. It switches the member-management controls and
     * tells mFragment, so mFragment must already be set.
     */
    private void initAdmin() {
        //如果是新主持人
        if (viewModel.isNewHost()) {
            //显示会议管理
            dataBinding.tvVideoMember.setText(R.string.video_meeting_btn_member_manager);
            dataBinding.btnMemberMuteAll.setVisibility(View.VISIBLE);
            dataBinding.groupLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvVideoMember.setText(R.string.video_meeting_btn_member);
            dataBinding.btnMemberMuteAll.setVisibility(View.GONE);
            dataBinding.groupLock.setVisibility(View.GONE);
        }
        //如果是主持人，则显示设为新主持人按钮
        if (viewModel.isAdmin() && !viewModel.isNewHost()) {
            dataBinding.btnGetHost.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnGetHost.setVisibility(View.GONE);
        }
        initAllMuteButton();
        // The drawer title carries the member count. It is only refreshed while the member drawer
        // is shown, so opening the drawer must set it on its own.
        if (dataBinding.groupDrawerMember.getVisibility() == View.VISIBLE) {
            if (viewModel.isNewHost()) {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_host_member), viewModel.memberLiveData.getList().size()));
            } else {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_member), viewModel.memberLiveData.getList().size()));
            }
        }
        //通知Fragment admin属性发生了变化
        mFragment.initAdmin();
    }

    private void initMicrophone() {
        ZegoUtil.getInstance().muteSpeaker(!viewModel.liveParameter.isEnableVoice());
        ZegoUtil.getInstance().muteMicrophone(!viewModel.liveParameter.isEnableMicrophone(), viewModel.zegoSteamInfoBean);
        ZegoUtil.getInstance().enableCamera(viewModel.liveParameter.isEnableCamera(), viewModel.zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(viewModel.liveParameter.isFront());
        // The self-mute call takes the "deaf" flag, not the microphone flag. The microphone is
        // handled separately above.
        ZegoUtil.getInstance().muteSelf(viewModel.liveParameter.isEnableDeaf());
    }

    private void initZego() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The same listener goes to both the socket service and the view model, so socket
        // callbacks reach this screen either way.
        SocketService.setMeetingSocketListener(meetingSocketListener);
        viewModel.setMeetingSocketListener(meetingSocketListener);
        ZegoDurationUtil.getInstance().setMeetingId(viewModel.meetingBean.getId());
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().engine.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION2);
        ZegoUtil.getInstance().setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        ZegoUserInfoBean user = new ZegoUserInfoBean(UserUtil.getInstance().getMaybeTrueName(), UserUtil.getInstance().getHeadImg());
        //如果不是当前房间
        if (TextUtils.isEmpty(ZegoUtil.getInstance().getRoomId()) || !ZegoUtil.getInstance().getRoomId().equals(viewModel.meetingBean.getNumber())) {
            ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(), UserUtil.getInstance().getUid() + "", GsonUtil.toJson(user));
        } else {
            // When the room is already joined, no login callback rebuilds the stream id, so it is
            // built here. For example, number "8801" and uid 42 give "880142".
            viewModel.streamId = viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid();
            // If the child handler is not set yet, the last data is replayed after 500 ms instead
            // of on the next pass.
            if (iZegoEventHandlerChild != null) {
                GlobalUtil.getHandler().post(runnableSetLastData);
            } else {
                GlobalUtil.getHandler().postDelayed(runnableSetLastData, 500);
            }
            //获取新主持人
            viewModel.getNewHost(new CommonListener() {
                @Override
                public void onSuccess(Object data) {
                    initAdmin();
                }
            });
        }
    }

    private void initDrawer() {
        // Locked closed, so the drawer cannot be swiped open and only opens from code. Closing it
        // by any means runs closeDrawer().
        dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (viewModel.liveParameter != null) {
            dataBinding.switchCamera.setChecked(viewModel.liveParameter.isEnableCamera());
            dataBinding.switchMicrophone.setChecked(viewModel.liveParameter.isEnableMicrophone());
            dataBinding.switchVoice.setChecked(viewModel.liveParameter.isEnableVoice());
            dataBinding.switchSelfMute.setChecked(viewModel.liveParameter.isEnableDeaf());
            dataBinding.btnSettingBehind.setSelected(!viewModel.liveParameter.isFront());
            dataBinding.btnSettingFront.setSelected(viewModel.liveParameter.isFront());
        }
        // The member tab starts with a count of 0 until the member list arrives.
        dataBinding.btnMemberClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_meeting), 0));
        dataBinding.btnMemberClass.setSelected(true);
        dataBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                closeDrawer();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void initListener() {
        dataBinding.setOnClickListener(this);
        dataBinding.switchCamera.setOnCheckedChangeListener(this);
        dataBinding.switchMicrophone.setOnCheckedChangeListener(this);
        dataBinding.switchVoice.setOnCheckedChangeListener(this);
        dataBinding.switchSelfMute.setOnCheckedChangeListener(this);
        dataBinding.switchLock.setOnCheckedChangeListener(this);
        dataBinding.edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This keeps the text from before each edit, so afterTextChanged can tell a
                // backspace over a finished mention.
                lastEditMessage = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("live", "message afterTextChanged: " + s.toString());
                boolean isClear = false;
                // The picker opens only when "@" is typed into an empty box. An "@" typed after
                // other text does nothing special.
                if (lastEditMessageLength == 0 && s.toString().equals("@")) {
                    showMessageMemberDialog();
                } else if (lastEditMessage.equals(atMemberStr) && (s.toString() + " ").equals(atMemberStr)) {
                    //已经添加了@几个字，则清空
                    isClear = true;
                }
                // The length is saved before setText(""). The re-entrant watcher call then sees an
                // empty box and leaves lastEditMessageLength at 0.
                lastEditMessageLength = s.toString().length();
                if (isClear) {
                    dataBinding.edtMessage.setText("");
                }
            }
        });
    }

    /**
     * 展示@某个人的页面
     */
    private void showMessageMemberDialog() {
        // The member list is passed both as the source and as the second list argument.
        LiveSelectMessageMemberDialog iosSelectMemberDialog = new LiveSelectMessageMemberDialog(this, viewModel.memberLiveData.getList(),
                viewModel.meetingBean.getMemberid(), viewModel.memberLiveData.getList());
        iosSelectMemberDialog.setOnBtnSelectListener(new LiveSelectMessageMemberDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(FriendBean friendBean) {
                // The trailing space is part of atMemberStr. The clear rule in afterTextChanged
                // depends on it being exactly this string.
                atMemberStr = "@" + friendBean.getTruename() + " ";
                dataBinding.edtMessage.setText("@" + friendBean.getTruename() + " ");
                // The cursor is moved to the end so typing continues after the mention.
                dataBinding.edtMessage.setSelection(dataBinding.edtMessage.getText().toString().length());
                // The keyboard is shown 100 ms later rather than in the same pass as the dialog
                // callback. Picking and closing both do this.
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.showKeyboard(LiveActivity.this, dataBinding.edtMessage);
                    }
                }, 100);
            }

            @Override
            public void onClose() {
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.showKeyboard(LiveActivity.this, dataBinding.edtMessage);
                    }
                }, 100);
            }
        });
        iosSelectMemberDialog.show();
    }

    private void initMemberList() {
        liveMemberScrollHelper = new LiveMemberScrollHelper();
        liveMemberScrollHelper.setGetDataListener(new LiveMemberScrollHelper.GetDataListener() {
            @Override
            public ZegoStream getShareStream() {
                return viewModel.shareStream.getValue();
            }

            @Override
            public MeetingLiveLayoutJsonBean getBigStream() {
                // Returns null when there is no layout yet, or when its scene list is null or
                // empty.
                try {
                    return viewModel.layoutLiveData.getValue().getScene_layout().get(0);
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // The horizontal or the vertical strip is chosen once, from the layout at setup time.
        if (viewModel.isLayoutSpeakerH()) {
            liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberH);
        } else {
            liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberV);
        }
        liveMemberScrollHelper.setMeetingBean(viewModel.meetingBean);
        liveMemberScrollHelper.setOnItemClickListener(new LiveMemberScrollHelper.OnItemClickListener() {
            @Override
            public void onItemClick(FriendBean model) {
                //不是主持人
                if (!viewModel.isNewHost()) {
                    return;
                }
                showSetChiefDialog(model);
            }
        });
        //监听布局变化
        dataBinding.groupRecyclerH.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Recompute only when the bounds really change. Layout passes that leave the view
                // in place are skipped.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    int[] position = new int[2];
                    dataBinding.groupRecyclerH.getLocationInWindow(position);
                    int viewWidth = dataBinding.groupRecyclerH.getWidth();
                    // The horizontal strip reports its window x and width. The helper uses them to
                    // decide which tiles are on screen.
                    liveMemberScrollHelper.setScrollViewWidth(position[0], viewWidth);
                    liveMemberScrollHelper.scrollMuteVideo();
                }
            }
        });
        //监听滚动变化
        dataBinding.groupRecyclerH.setOnScrollChanged(new MyHorizontalScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // The same visibility pass runs on every scroll, so videos that scroll out of view
                // are updated as the user scrolls.
                int[] position = new int[2];
                dataBinding.groupRecyclerH.getLocationInWindow(position);
                int viewWidth = dataBinding.groupRecyclerH.getWidth();
                liveMemberScrollHelper.setScrollViewWidth(position[0], viewWidth);
                liveMemberScrollHelper.scrollMuteVideo();
            }
        });
        //监听布局变化
        dataBinding.groupRecyclerV.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    int[] position = new int[2];
                    dataBinding.groupRecyclerV.getLocationInWindow(position);
                    int viewHeight = dataBinding.groupRecyclerV.getHeight();
                    // The vertical strip uses its window y and height in place of x and width.
                    liveMemberScrollHelper.setScrollViewHeight(position[1], viewHeight);
                    liveMemberScrollHelper.scrollMuteVideo();
                }
            }
        });
        //监听滚动变化
        dataBinding.groupRecyclerV.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                int[] position = new int[2];
                dataBinding.groupRecyclerV.getLocationInWindow(position);
                int viewHeight = dataBinding.groupRecyclerV.getHeight();
                liveMemberScrollHelper.setScrollViewHeight(position[1], viewHeight);
                liveMemberScrollHelper.scrollMuteVideo();
            }
        });


    }
}
