/*
 * Keeps one process-wide meeting state while a live meeting runs in a floating window instead of
 * LiveActivity. startFloat stores the activity's meeting data and installs this object's Zego
 * event handler. cancelFloat detaches the handler, reopens LiveActivity with the stored values as
 * extras, and clears them. exitMeeting ends the meeting entirely: it stops the floating service,
 * tears down streams, room and engine, and clears state. The handler calls exitMeeting on a room
 * disconnect, a "removeMember" command or a "meetingFinish" broadcast.
 */
package com.obvolor.shijincollege.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.service.FloatingLiveService;
import com.obvolor.shijincollege.ui.live.LiveActivity;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

public class LiveUtil {
    private MeetingBean meetingBean;
    private LiveParameter liveParameter;
    private int liveType;
    /**
     * startFloat appends to this list rather than replacing it; cancelFloat and exitMeeting empty
     * it, and exitMeeting stops playing each stream listed here.
     */
    private ArrayList<ZegoStream> streamArrayList = new ArrayList<>();
    private int currentMuteStatus = 0;
    private int lastMicrophone = 0;
    public boolean lock = false;
    /**
     * Cleared to an empty string by exitMeeting; cancelFloat leaves it unchanged.
     */
    private String shareUserId = "";//屏幕所有者id

    private MeetingLiveNetBean meetingLiveNetBean;

    private static volatile LiveUtil sInstance;

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * only one instance is created across threads.
     */
    public static LiveUtil getInstance() {
        if (sInstance == null) {
            synchronized (LiveUtil.class) {
                if (sInstance == null) {
                    sInstance = new LiveUtil();
                }
            }
        }
        return sInstance;
    }

    private LiveUtil() {

    }

    public MeetingLiveNetBean getMeetingLiveNetBean() {
        return meetingLiveNetBean;
    }

    public void setMeetingLiveNetBean(MeetingLiveNetBean meetingLiveNetBean) {
        this.meetingLiveNetBean = meetingLiveNetBean;
    }

    /**
     * With no layout data yet, speaker layout is assumed.
     */
    public boolean isLayoutSpeaker() {
        if (meetingLiveNetBean == null) {
            return true;
        }
        return meetingLiveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER;
    }

    public void startFloat(MeetingBean meetingBean, LiveParameter liveParameter, ArrayList<ZegoStream> streamArrayList, int liveType, int currentMuteStatus, int lastMicrophone, boolean lock) {
        this.meetingBean = meetingBean;
        this.liveParameter = liveParameter;
        this.liveType = liveType;
        this.streamArrayList.addAll(streamArrayList);
        this.currentMuteStatus = currentMuteStatus;
        this.lastMicrophone = lastMicrophone;
        this.lock = lock;

        // The handler is first reset to null, then iZegoEventHandler is installed so floating-mode
        // callbacks reach this object.
        ZegoUtil.getInstance().setEventHandler(null);
        ZegoUtil.getInstance().setEventHandler(iZegoEventHandler);
    }

    public void cancelFloat() {
        ZegoUtil.getInstance().setEventHandler(null);
        // The Intent is created from the current activity, and the stored floating state is passed
        // back as extras under these keys.
        Intent intent = new Intent(AppUtil.getCurrentActivity(), LiveActivity.class);
        intent = new Intent(AppUtil.getCurrentActivity(), LiveActivity.class);
        intent.putExtra("meetingBean", meetingBean);
        intent.putExtra("liveParameter", liveParameter);
        intent.putExtra("liveType", liveType);
        intent.putExtra("currentMuteStatus", currentMuteStatus);
        intent.putExtra("lastMicrophone", lastMicrophone);
        intent.putExtra("lock", lock);
        AppUtil.getCurrentActivity().startActivity(intent);
        // State is reset only after startActivity; lock and shareUserId keep their values.
        meetingBean = null;
        streamArrayList.clear();
        liveType = 0;
        liveParameter = null;
        currentMuteStatus = 0;
        lastMicrophone = 0;
    }

    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Only the DISCONNECTED state ends the meeting; other room states are ignored.
            if (state == ZegoRoomState.DISCONNECTED) {
                LogUtil.d("Zego_ztt", "float onRoomStateUpdate dis");
                exitMeeting();
                ToastUtil.showToast(R.string.video_meeting_disconnected_exit, 3);
            }
        }


        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Added streams start playing with a null view, and deleted ones stop; other update
            // types do nothing.
            for (ZegoStream zegoStream : streamList) {
                if (updateType == ZegoUpdateType.ADD) {
                    ZegoUtil.getInstance().startPlayingStream(zegoStream.streamID, null);
                } else if (updateType == ZegoUpdateType.DELETE) {
                    ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);
                }
            }
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            // Only the "removeMember" command is handled; other commands are ignored.
            switch (command) {
                case "removeMember":
                    ToastUtil.showToast(R.string.video_meeting_remove_member, 3);
                    exitMeeting();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            for (ZegoBroadcastMessageInfo message : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", message.message);
                // Each broadcast is parsed as JSON into ZegoBroadcastBean; messages that fail to
                // parse or lack a type are skipped, and only "meetingFinish" exits.
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(message.message, ZegoBroadcastBean.class);
                if (zegoBroadcastBean == null || TextUtils.isEmpty(zegoBroadcastBean.getType())) {
                    continue;
                }
                switch (zegoBroadcastBean.getType()) {
                    case "meetingFinish":
                        ToastUtil.showToast(R.string.video_meeting_finish, 3);
                        exitMeeting();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The event handler is cleared before teardown, so callbacks raised while stopping streams or
     * leaving the room do not reach this object.
     */
    public void exitMeeting() {
        GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingLiveService.class));
        ZegoUtil.getInstance().setEventHandler(null);
        ZegoUtil.getInstance().stopPublishingStream();
        ZegoUtil.getInstance().stopPreview();
        for (ZegoStream zegoStream : streamArrayList) {
            ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);
        }
        // Leaves the room identified by the meeting number, so meetingBean must be non-null when
        // this runs.
        ZegoUtil.getInstance().logoutRoom(meetingBean.getNumber());
        ZegoUtil.getInstance().releaseEngine();
        shareUserId = "";
        meetingBean = null;
        streamArrayList.clear();
        liveType = 0;
        liveParameter = null;
    }

    public boolean isFloatMeeting() {
        // Reports a floating meeting if meeting data is held or the floating service is still
        // running, so either condition alone counts.
        return meetingBean != null || AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingLiveService.class.getName());
    }

    /**
     * Returns true and shows a toast when another meeting is floating or ZegoUtil reports a video
     * chat; callers get false only when neither applies.
     */
    public boolean checkFloatMeeting() {
        if (isFloatMeeting()) {
            ToastUtil.showToast(R.string.video_meeting_float, 1);
            return true;
        }
        if (ZegoUtil.getInstance().isChatVideo()) {
            ToastUtil.showToast(R.string.video_meeting_voice_float, 1);
            return true;
        }
        return false;
    }

    public MeetingBean getMeetingBean() {
        return meetingBean;
    }

    public void setMeetingBean(MeetingBean meetingBean) {
        this.meetingBean = meetingBean;
    }

    public LiveParameter getLiveParameter() {
        return liveParameter;
    }

    public int getCurrentMuteStatus() {
        return currentMuteStatus;
    }

    public void setCurrentMuteStatus(int currentMuteStatus) {
        this.currentMuteStatus = currentMuteStatus;
    }

    public boolean isAdmin() {
        // Compares the meeting's memberid with the current user's uid; meetingBean must be set
        // first.
        return meetingBean.getMemberid() == UserUtil.getInstance().getUid();
    }

    public int getLastMicrophone() {
        return lastMicrophone;
    }

    public void setLastMicrophone(int lastMicrophone) {
        this.lastMicrophone = lastMicrophone;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

}
