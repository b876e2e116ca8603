package com.obvolor.shijincollege.ui.live;

import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.model.ZegoBroadNewHostBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingHostMemberListDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingMoreDialog;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {

    private boolean selfExit = false; //是否是自己退出
    public boolean exiting = false;

    public CustomDialog customDialog;
    public CustomDialog openDialog;
    public MeetingHostMemberListDialog meetingHostMemberListDialog;
    public MeetingMoreDialog meetingMoreDialog;
    public ArrayList<String> openCommandList = new ArrayList<>();
    public boolean isFirstRoomExtraInfo = true;
    public boolean isDoNewRoomExtraInfo;

    public IZegoEventHandler iZegoEventHandlerChild;
    //房间事件回调 处理后转发给 iZegoEventHandlerChild
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {//链接成功
                isFirstRoomExtraInfo = true;
                isDoNewRoomExtraInfo = false;
                if (viewModel.roomStatus != -1) {
                    //初始化各种情况
                    viewModel.isGetBanList = false;
                    viewModel.getMemberBanListenList(); //加载禁言列表
                    //获取基本直播信息
                    viewModel.isGetBanList = false;
                    viewModel.getNewHost(new CommonListener() {
                        @Override
                        public void onSuccess(Object data) {
                            initAdmin();
                        }
                    });
                    viewModel.getLiveLayoutInfo();

                }

                //自动打开麦克风和摄像头
                if (viewModel.liveParameter.isEnableMicrophone() || viewModel.liveParameter.isEnableCamera()) {
                    viewModel.streamId = viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid();
                    if (!TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getPublishStream().equals(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid()))
                        ZegoUtil.getInstance().setStreamExtraInfo(GsonUtil.toJson(viewModel.zegoSteamInfoBean));
                    else
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                                    if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people())
                                        checkPublishStream();
                                    else {
                                        clickCamera(false);
                                        clickMicroPhone(false);
                                    }
                                }
                            }
                        }, 1000);
                    ZegoNetworkSpeedTestConfig config = new ZegoNetworkSpeedTestConfig();
                    ZegoUtil.getInstance().engine.startNetworkSpeedTest(config);
                }

                viewModel.syncSteamList();
            } else if (state == ZegoRoomState.DISCONNECTED) {
                //断开连接
                if (!selfExit && UserUtil.getInstance().getUid() > 0) {
                    exitMeeting(false, false);
                    ToastUtil.showToast(R.string.video_meeting_disconnected_exit, 3);
                }

                if (viewModel.isNewHost())
                    viewModel.hostStreamLeave = true;
            } else {
                if (viewModel.isNewHost())
                    viewModel.hostStreamLeave = true;

                //链接错误 超时
                UserUtil.getInstance().setUpNetLevel(ZegoStreamQualityLevel.DIE);
                UserUtil.getInstance().setDownNetLevel(ZegoStreamQualityLevel.DIE);
                for (FriendBean bean : viewModel.streamMemberLiveData.getList()) {
                    bean.setUpNetLevel(ZegoStreamQualityLevel.DIE.value());
                    bean.setDownNetLevel(ZegoStreamQualityLevel.DIE.value());
                }
                viewModel.streamMemberLiveData.refresh();
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStateUpdate(roomID, state, errorCode, extendedData);

            viewModel.roomStatus = state.value();
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;
            Iterator<ZegoUser> it = userList.iterator();
            while (it.hasNext()) {
                ZegoUser user = it.next();
                if (user.userID.contains("cloud_record"))
                    it.remove();
            }
            if (userList.size() == 0)
                return;

            //加入 进入提示
            String userName;
            for (ZegoUser user : userList) {
                try {
                    userName = GsonUtil.fromLocalJson(user.userName, ZegoUserInfoBean.class).getUsername();
                } catch (Exception e) {
                    userName = user.userName;
                }

                DataBaseMessageBean data = new DataBaseMessageBean();
                data.messageType = "SystemMsg";
                if (updateType == ZegoUpdateType.ADD)
                    data.messageContent = userName + " 进入了房间!";
                else
                    data.messageContent = userName + " 离开了房间!";
                viewModel.messageLiveData.addList(0, data);
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomUserUpdate(roomID, updateType, userList);

            //添加成员
            viewModel.changeUser(updateType, userList);
            viewModel.syncSteamList();
        }

        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            super.onRoomStreamExtraInfoUpdate(roomID, streamList);

            //更新麦克风和摄像头状态
            for (ZegoStream stream : streamList) {
                ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                for (int i = 0; i < viewModel.memberLiveData.getList().size(); i++) {
                    FriendBean temp = viewModel.memberLiveData.getList().get(i);
                    if (stream.user.userID.equals("" + temp.getFriendBeanId())) {
                        if (bean != null) {
                            temp.setEnableCamera(bean.isEnableCamera());
                            temp.setEnableMicroPhone(bean.isEnableMicrophone());
                        }
                        break;
                    }
                }
            }
            viewModel.memberLiveData.refresh();

            for (ZegoStream oldStream : viewModel.streamList) {
                for (ZegoStream stream : streamList) {
                    if (oldStream.streamID.equals(stream.streamID))
                        oldStream.extraInfo = stream.extraInfo;
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStreamExtraInfoUpdate(roomID, streamList);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            Iterator<ZegoStream> it = streamList.iterator();
            while (it.hasNext()) {
                ZegoStream stream = it.next();
                if (stream.streamID.length() > 0 && stream.streamID.startsWith("s_")) {
                    it.remove();
                    continue;
                }
                if (stream.user.userID.equals("" + viewModel.meetingBean.getNewhost_memberid()))
                    viewModel.hostStreamLeave = updateType != ZegoUpdateType.ADD; //判断是否新主持人退出了
                if (stream.streamID.contains("screen_")) {
                    it.remove();
                    //是否是共享流
                    if (updateType == ZegoUpdateType.ADD)
                        viewModel.shareStream.postValue(stream);
                    else
                        viewModel.shareStream.postValue(null);
                    setPublishConfig();
                }

                if (updateType == ZegoUpdateType.ADD && !GlobalUtil.isbFront()) {
                    //不在前台时自动拉取开启了麦克风的语音流
                    ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (bean != null && bean.isEnableMicrophone())
                        ZegoUtil.getInstance().startPlayingStream(stream.streamID, null);
                }

                if (updateType == ZegoUpdateType.DELETE) {
                    for (FriendBean bean : viewModel.memberLiveData.getList()) {
                        if (stream.user.userID.equals("" + bean.getFriendBeanId())) {
                            if (stream.streamID.startsWith("screen_"))
                                bean.setPlayLevel2(-1);
                            else
                                bean.setPlayLevel(-1);
                        }
                    }
                }
            }

            if (streamList == null || streamList.size() == 0)
                return;
            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);

            //添加画面
            viewModel.changeSteam(updateType, streamList);
            viewModel.syncSteamList();
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;
            LogUtil.i("onIMRecvCustomCommand 信令", command);
            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onIMRecvCustomCommand(roomID, fromUser, command);
            switch (command) {
                case "removeMember":
                    ToastUtil.showToast(R.string.video_meeting_remove_member, 3);
                    exitMeeting(true, false);
                    break;
                case "openCamera":
                    //判断视频流数量是否达到上限
                    if (viewModel.liveParameter.isEnableCamera() || (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()))
                        return;
                    if (openDialog != null && openDialog.isShowing()) {
                        if (!openCommandList.contains("camera") && !((String) openDialog.getTag()).equals("camera"))
                            openCommandList.add("camera");
                    } else
                        showOpenDialog("camera");
                    break;
                case "closeCamera":
                    if (!viewModel.liveParameter.isEnableCamera())
                        return;
                    dataBinding.switchCamera.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_camera_dialog_invite, 1);
                    break;
                case "openMicrophone":
                    //判断视频流数量是否达到上限
                    if (viewModel.liveParameter.isEnableMicrophone() || (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()))
                        return;
                    if (openDialog != null && openDialog.isShowing()) {
                        if (!openCommandList.contains("microphone") && !((String) openDialog.getTag()).equals("microphone"))
                            openCommandList.add("microphone");
                    } else
                        showOpenDialog("microphone");
                    break;
                case "closeMicrophone":
                    if (!viewModel.liveParameter.isEnableMicrophone())
                        return;
                    viewModel.lastMicrophone = 1;
                    dataBinding.switchMicrophone.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_microphone_dialog_invite,1);
                    break;
                case "closeMuteSpeaker":
                    if (!viewModel.liveParameter.isEnableDeaf())
                        return;
                    viewModel.allowCloseDeaf = true;
                    dataBinding.switchSelfMute.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_deaf_dialog_invite, 1);
                    break;
                case "openMuteSpeaker":
                    if (viewModel.liveParameter.isEnableDeaf())
                        return;
                    dataBinding.switchSelfMute.setChecked(true);
                    ToastUtil.showToast(R.string.video_meeting_open_deaf_dialog_invite, 1);
                    break;
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onIMRecvBroadcastMessage(roomID, messageList);

            for (ZegoBroadcastMessageInfo message : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", message.message);
                ZegoBroadcastBean bean = GsonUtil.fromLocalJson(message.message, ZegoBroadcastBean.class);
                if (bean == null || TextUtils.isEmpty(bean.getType()))
                    continue;
                switch (bean.getType()) {
                    case "meetingFinish":
                        if (!exiting)
                            ToastUtil.showToast(R.string.video_meeting_finish, 1);
                        exitMeeting(true, false);
                        break;
                    case "setNewMeetingHost":
                        ZegoBroadNewHostBean newHostBean = GsonUtil.fromLocalJson(message.message, ZegoBroadNewHostBean.class);
                        if (newHostBean.getNewhost_uid() != UserUtil.getInstance().getUid() && viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid() && viewModel.meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
                            //停止一切主持人框 并提示
                            if (meetingHostMemberListDialog != null && meetingHostMemberListDialog.isShowing())
                                meetingHostMemberListDialog.dismiss();

                            if (meetingMoreDialog != null && meetingMoreDialog.isShowing())
                                meetingMoreDialog.dismiss();
                            if (dataBinding != null && dataBinding.recyclerShare != null && dataBinding.recyclerShare.getVisibility() == View.VISIBLE)
                                closeDrawer();

                            if (customDialog != null && customDialog.isShowing())
                                customDialog.dismiss();

                            ToastUtil.showToast(R.string.meeting_get_host, 1);
                        }
                        if (newHostBean != null && newHostBean.getNewhost_uid() != 0 && viewModel.meetingBean.getNewhost_memberid() != newHostBean.getNewhost_uid()) {
                            viewModel.meetingBean.setNewHost(newHostBean);
                            //更新主持人
                            initAdmin();

                            viewModel.memberLiveData.refresh();

                            if (newHostBean.getNewhost_uid() == UserUtil.getInstance().getUid()) {
                                viewModel.setNewHostDone();
                                initAllDeafButton();
                                initAllMuteButton();
                                ToastUtil.showToast(R.string.meeting_set_host, 1);
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            //首次延迟一秒处理 期间收到新的信息则直接更新
            if (isFirstRoomExtraInfo) {
                isFirstRoomExtraInfo = false;
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDoNewRoomExtraInfo)
                            doRoomExtraInfoUpdate(roomID, roomExtraInfoList);
                    }
                }, 1000);
            } else {
                isDoNewRoomExtraInfo = true;
                doRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
        }

        @Override
        public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            //网络质量回调
            Log.d("onNetworkQuality", "userID: " + userID + "  upstreamQuality: " + upstreamQuality + "  downstreamQuality: " + downstreamQuality);
            if (!userID.equals("")) {
                for (FriendBean bean : viewModel.memberLiveData.getList()) {
                    if (userID.equals("" + bean.getFriendBeanId())) {
                        if (bean.getUpNetLevel() != upstreamQuality.value())
                            bean.setUpNetLevel(upstreamQuality.value());
                        break;
                    }
                }
            } else {
                //自己
                if (UserUtil.getInstance().getUpNetLevel() != upstreamQuality || UserUtil.getInstance().getDownNetLevel() != downstreamQuality) {
                    UserUtil.getInstance().setUpNetLevel(upstreamQuality);
                    UserUtil.getInstance().setDownNetLevel(downstreamQuality);

                    viewModel.me.setUpNetLevel(upstreamQuality.value());
                    viewModel.me.setDownNetLevel(downstreamQuality.value());
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
        }

        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            super.onPublisherQualityUpdate(streamID, quality);
            //流质量回调
            if (streamID.contains("screen_")) {
                UserUtil.getInstance().setQuality2(quality);
                refreshNetworkStatus(viewModel.me, true);
            } else if (streamID.contains("s_")) {
                UserUtil.getInstance().setQuality3(quality);
            } else {
                UserUtil.getInstance().setQuality1(quality);
                refreshNetworkStatus(viewModel.me, false);
            }
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            super.onPlayerQualityUpdate(streamID, quality);
            if (streamID.contains("screen_")) {
                //共享流
                if (viewModel.shareStream.getValue() != null) {
                    for (FriendBean bean : viewModel.memberLiveData.getList()) {
                        if (viewModel.shareStream.getValue().user.userID.equals("" + bean.getFriendBeanId())) {
                            bean.setPlayLevel2(quality.level.value());
                            bean.setRtt2(quality.rtt);
                            bean.setDelay2(quality.delay);
                            bean.setPeerToPeerDelay2(quality.peerToPeerDelay);
                            refreshNetworkStatus(bean, true);
                            break;
                        }
                    }
                }
            } else {
                for (FriendBean bean : viewModel.memberLiveData.getList()) {
                    if (bean.getStreamId().equals(streamID)) {
                        bean.setPlayLevel(quality.level.value());
                        bean.setRtt(quality.rtt);
                        bean.setDelay(quality.delay);
                        bean.setPeerToPeerDelay(quality.peerToPeerDelay);
                        refreshNetworkStatus(bean, false);
                        break;
                    }
                }
            }
        }

        @Override
        public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
            super.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
            if (viewModel.checkSound) {
                for (Map.Entry<String, ZegoSoundLevelInfo> info : soundLevelInfos.entrySet()) {
                    if (info.getValue().soundLevel > 5) {
                        viewModel.stopCheckSoundExit(); //超过五说明收到声音了
                        break;
                    }
                }
            }
            for (FriendBean bean : viewModel.memberLiveData.getList()) {
                for (Map.Entry<String, ZegoSoundLevelInfo> info : soundLevelInfos.entrySet()) {
                    if (info.getKey().equals(bean.getStreamId())) {
                        bean.setSoundLevel(ZegoUtil.toSound(info.getValue().soundLevel));
                        soundLevelInfos.remove(info.getKey());

                        if (bean.isEnableMicroPhone())
                            refreshSound(bean);
                        break;
                    }
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
        }

        @Override
        public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {
            super.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
            if (viewModel.checkSound && soundLevelInfo.soundLevel > 5)
                viewModel.stopCheckSoundExit();
            for (FriendBean bean : viewModel.memberLiveData.getList()) {
                if (bean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    bean.setSoundLevel(ZegoUtil.toSound(soundLevelInfo.soundLevel));
                    if (bean.isEnableMicroPhone())
                        refreshSound(bean);
                    break;
                }
            }
        }
    };
}
