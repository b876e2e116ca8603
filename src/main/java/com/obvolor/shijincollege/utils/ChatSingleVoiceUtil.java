/*
 * Holds the state of a single one-to-one voice or video call for the whole process and drives it
 * through the ZegoUtil engine wrapper and the backend call API. A caller fills in the peer's id,
 * name and head image and the send and video flags, then calls createRoom or loginRoom. The shared
 * iZegoEventHandler reacts to the room connecting by placing the call request (sender side, while
 * status is 0) and starting the local publish. When a stream is added it starts the call timer;
 * when a stream goes away it records the result, tears the engine down and reports the end. status
 * moves to 1 in singleCall, to 2 when a stream is added, and back to 0 when streams are removed;
 * clearAll resets most per-call fields between calls.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CallInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lazily created singleton whose fields are public, so screens and services read and write them
 * both directly and through the accessors.
 */
public class ChatSingleVoiceUtil {

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile ChatSingleVoiceUtil instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static ChatSingleVoiceUtil getInstance() {
        if (instance == null) {
            synchronized (ChatSingleVoiceUtil.class) {
                if (instance == null) {
                    instance = new ChatSingleVoiceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Values used here: 0 means idle or ended, 1 means the call request was sent by singleCall,
     * and 2 means a remote stream was added. onRoomStateUpdate places a call only while this is 0,
     * so a reconnect after the call was placed does not send it again.
     */
    public int status = 0;

    public String roomId;

    /**
     * Stored position, only read and written through the accessors below; clearAll leaves both
     * values alone.
     */
    public int floatX;
    public int floatY;

    /**
     * Kept for other code through the accessors; clearAll does not reset it.
     */
    public int backNotificationId;

    /**
     * Set to true on the CONNECTED room state and false on DISCONNECTED. finish tears the engine
     * down only while this is true, so calling finish before the room connects does nothing.
     */
    public boolean bConnectRoom;

    /**
     * This side's stream flags, constructed with both flags true. Room entry and the mute and
     * camera toggles pass this object to ZegoUtil, and startPublish publishes it with the local
     * stream.
     */
    public ZegoSteamInfoBean zegoSteamInfoBean = new ZegoSteamInfoBean(true, true);

    /**
     * The peer's flags. They are replaced from the extra info of the peer's stream when it is
     * added, and updated by the remote camera and mic callbacks. clearAll does not reset this, so
     * it keeps the previous call's values until the next stream is added.
     */
    public ZegoSteamInfoBean otherZegoSteamInfoBean = new ZegoSteamInfoBean(true, true);

    /**
     * Passed straight to ZegoUtil.muteSpeaker, so true mutes the speaker; isbHandFree reports the
     * opposite.
     */
    public boolean bHeadPhone = false;

    public boolean isTalking = false;

    /**
     * startTime is server time taken when the first stream is added; callTime is server time taken
     * when singleCall runs. Durations divide their difference by 1000, so the values are treated
     * as milliseconds.
     */
    public long startTime = 0;
    public long callTime = 0;

    /**
     * Gets every engine callback that iZegoEventHandler handles, after this class has updated its
     * own state; when it is null, nothing is forwarded.
     */
    public IZegoEventHandler childIZegoEventHandler;

    /**
     * Records the room, creates the engine with the shared handler, and mutes the mic when the
     * local mic flag is false. It then sets the speaker and logs in with the own uid as user id
     * and a JSON of name and head image as extra info. Finally it applies the camera from bVideo
     * and the front/back choice from bFront.
     */
    public void createRoom(String roomId) {
        this.roomId = roomId;
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().muteMicrophone(!zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
        ZegoUserInfoBean zegoUserInfoBean = new ZegoUserInfoBean(UserUtil.getInstance().getUserName(),
                UserUtil.getInstance().getHeadImg());
        String extraInfo = GsonUtil.toJson(zegoUserInfoBean);
        ZegoUtil.getInstance().loginRoom(roomId, UserUtil.getInstance().getUid() + "", extraInfo);
        ZegoUtil.getInstance().enableCamera(isbVideo(), zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(bFront);
    }

    /**
     * Runs the same sequence as createRoom; it reads bVideo directly where createRoom uses
     * isbVideo().
     */
    public void loginRoom(String roomId) {
        this.roomId = roomId;
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().muteMicrophone(!zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
        ZegoUserInfoBean zegoUserInfoBean = new ZegoUserInfoBean(UserUtil.getInstance().getUserName(),
                UserUtil.getInstance().getHeadImg());
        String extraInfo = GsonUtil.toJson(zegoUserInfoBean);
        ZegoUtil.getInstance().loginRoom(roomId, UserUtil.getInstance().getUid() + "", extraInfo);
        ZegoUtil.getInstance().enableCamera(bVideo, zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(bFront);
    }

    /**
     * The played stream name is "singlevoice_" plus the peer's id, matching the name the peer
     * publishes through startPublish. bConnectRoom is not cleared here; that waits for the
     * DISCONNECTED callback or for clearAll.
     */
    public void finish() {
        if (bConnectRoom){
            ZegoUtil.getInstance().stopPlayingStream("singlevoice_" + userId);
            ZegoUtil.getInstance().stopPublishingStream();
            ZegoUtil.getInstance().logoutRoom(roomId);
            ZegoUtil.getInstance().releaseEngine();
        }
    }

    /**
     * The single handler given to the engine on room entry. Each override updates this singleton
     * first and then forwards the event to childIZegoEventHandler.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Publishing starts on both sides once connected; only the caller, whose status is
            // still 0, also sends the call request to the backend.
            if (state == ZegoRoomState.CONNECTED) {
                bConnectRoom = true;
                if (isbSend() && status == 0) {
                    //发送语音
                    singleCall();
                }
                getInstance().startPublish();
            } else if (state == ZegoRoomState.DISCONNECTED) {
                bConnectRoom = false;
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomStateUpdate(roomID, state, errorCode, extendedData);
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {

            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomUserUpdate(roomID, updateType, userList);
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Any ADD update marks the call as talking. startTime is set only while it is 0, so a
            // stream added later in the same call does not restart the duration.
            if (updateType == ZegoUpdateType.ADD){
                status = 2;
                isTalking = true;
                if (startTime == 0) {
                    startTime = CommonUtils.getServiceTime();
                }
                for (ZegoStream zegoStream : streamList) {
                    // Only the peer's stream is used, compared as a string against userId. Its
                    // extra info is parsed as the peer's flags; a null parse result becomes a bean
                    // with both flags false. If parsing throws, the previous peer flags are kept.
                    // The local variable shadows the field of the same name, so this side's flags
                    // are untouched.
                    if (zegoStream.user.userID.equals(userId + "")) {
                        try {
                            ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                            otherZegoSteamInfoBean = zegoSteamInfoBean;
                            if (otherZegoSteamInfoBean == null){
                                otherZegoSteamInfoBean = new ZegoSteamInfoBean(false, false);
                            }
                        }catch (Exception e){

                        }
                    }
                }
            }else {
                // Every update that is not ADD ends the call: status returns to 0, and the caller
                // records a "success" message while startTime still holds the call's start.
                status = 0;
                if (bSend) {
                    addMessage("success");
                }
                long endTime = CommonUtils.getServiceTime();
                // The difference is cast to int and then divided: with startTime 1,000,000 and
                // endTime 1,065,500 the result is 65 seconds.
                int timeCount = (int) (endTime - startTime) / 1000;
                // finish must run before singleEnd, because finish needs userId and roomId and
                // singleEnd ends with clearAll, which erases them. The room id doubles as the call
                // id sent to the backend.
                finish();
                singleEnd(roomID, timeCount);
            }

            // When this runs after the stream-removal branch, the child sees the state that
            // clearAll has already reset.
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
            }
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            // Keeps the base handler behaviour, then forwards the custom command.
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            // Keeps the base behaviour, then forwards the broadcast messages.
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onIMRecvBroadcastMessage(roomID, messageList);
            }
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            // Keeps the base behaviour, then forwards the room extra info.
            super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            }
        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            // Only OPEN counts as the camera being on; every other remote state turns the peer's
            // camera flag off. The stream id is not checked.
            otherZegoSteamInfoBean.setEnableCamera(state == ZegoRemoteDeviceState.OPEN);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRemoteCameraStateUpdate(streamID, state);
            }
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteMicStateUpdate(streamID, state);
            // Same rule for the peer's microphone: OPEN means on, any other state means off.
            otherZegoSteamInfoBean.setEnableMicrophone(state == ZegoRemoteDeviceState.OPEN);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRemoteMicStateUpdate(streamID, state);
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            // Only forwarded; publisher state does not change any field here.
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            }
        }
    };

    /**
     * Called from the CONNECTED branch. It applies the wrapper's configuration, turns mirroring
     * off, and publishes as "singlevoice_" plus the own uid, which is the name the peer stops
     * playing in its finish.
     */
    public void startPublish() {
        ZegoUtil.getInstance().setPorConfigs();
        ZegoUtil.getInstance().setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        ZegoUtil.getInstance().startPublishingStream("singlevoice_" + UserUtil.getInstance().getUid(), zegoSteamInfoBean);
    }

    /**
     * Toggle: the current mic flag is passed as the mute argument, so an enabled mic is asked to
     * mute and a muted one to unmute.
     */
    public void mute() {
        ZegoUtil.getInstance().muteMicrophone(zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
    }

    /**
     * Toggle: asks the wrapper to set the camera to the opposite of the current local camera flag.
     */
    public void camera() {
        ZegoUtil.getInstance().enableCamera(!zegoSteamInfoBean.isEnableCamera(), zegoSteamInfoBean);
    }

    /**
     * Camera side applied on room entry and flipped by cameraChange; clearAll keeps it, so the
     * choice carries over to the next call.
     */
    public boolean bFront = true;

    public void cameraChange() {
        bFront = !bFront;
        ZegoUtil.getInstance().useFrontCamera(bFront);
    }

    /**
     * Only flipped and stored here, with no engine call; clearAll sets it back to false.
     */
    public boolean bSelfMain = false;

    public void secChange() {
        bSelfMain = !bSelfMain;
    }

    /**
     * Flips the headphone flag and hands it to muteSpeaker, so after the flip isbHandFree returns
     * true exactly when the speaker is not muted.
     */
    public void handFree() {
        bHeadPhone = !bHeadPhone;
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
    }

    /**
     * Resets the per-call fields without touching the engine, so finish must run first while
     * connected. roomId becomes "" rather than null. The peer flags, bFront, callInBackGround, the
     * float position, the notification id and the child handler all survive.
     */
    public void clearAll() {
        roomId = "";
        zegoSteamInfoBean = new ZegoSteamInfoBean(true, true);
        bConnectRoom = false;
        bHeadPhone = false;
        isTalking = false;
        startTime = 0;
        userHead = "";
        userId = 0;
        userName = "";
        callTime = 0;
        bVideo = false;
        bSend = false;
        bSelfMain = false;
        bShowLeave = false;
        status = 0;
    }

    public boolean isbConnectRoom() {
        return bConnectRoom;
    }

    public ZegoSteamInfoBean getZegoSteamInfoBean() {
        return zegoSteamInfoBean;
    }

    /**
     * Hands-free means the speaker is not muted, so this is the negation of bHeadPhone.
     */
    public boolean isbHandFree() {
        return !bHeadPhone;
    }

    public boolean isTalking() {
        return isTalking;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The peer's uid. It is used in the call request, in the played stream name and in matching
     * the peer's stream; clearAll sets it to 0.
     */
    public int userId;

    public long getCallTime() {
        return callTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String userHead;

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    /**
     * True on the calling side. It decides whether connecting places the call, whether messages
     * are recorded, and whether a failed call request shows the busy handling.
     */
    public boolean bSend = false;//发起者

    public boolean isbSend() {
        return bSend;
    }

    public void setbSend(boolean bSend) {
        this.bSend = bSend;
    }

    /**
     * Chooses the "SingleVideo" or "SingleVoice" call type sent by singleCall and whether the
     * camera is enabled on room entry.
     */
    public boolean bVideo = false;//视频通话/语音通话

    public boolean isbVideo() {
        return bVideo;
    }

    public void setbVideo(boolean bVideo) {
        this.bVideo = bVideo;
    }

    public boolean isbFront() {
        return bFront;
    }

    public void setbFront(boolean bFront) {
        this.bFront = bFront;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public ZegoSteamInfoBean getOtherZegoSteamInfoBean() {
        return otherZegoSteamInfoBean;
    }

    public boolean isbSelfMain() {
        return bSelfMain;
    }

    public void setbSelfMain(boolean bSelfMain) {
        this.bSelfMain = bSelfMain;
    }

    /**
     * Stored for other code; clearAll sets it back to false.
     */
    public boolean bShowLeave = false;

    public boolean isbShowLeave() {
        return bShowLeave;
    }

    public void setbShowLeave(boolean bShowLeave) {
        this.bShowLeave = bShowLeave;
    }

    /**
     * Stored for other code; clearAll does not reset it.
     */
    public boolean callInBackGround = false;

    public boolean isCallInBackGround() {
        return callInBackGround;
    }

    public void setCallInBackGround(boolean callInBackGround) {
        this.callInBackGround = callInBackGround;
    }

    public int getBackNotificationId() {
        return backNotificationId;
    }

    public void setBackNotificationId(int backNotificationId) {
        this.backNotificationId = backNotificationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /******************************************接口API******************************************/

    public void singleCall() {
        // Marks the call as placed and stamps callTime before the request. The request runs on the
        // IO scheduler and its result is handled on the main thread; a successful reply is
        // ignored.
        status = 1;
        callTime = CommonUtils.getServiceTime();
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().singleCall(userId, roomId, bVideo ? "SingleVideo" : "SingleVoice", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure, only the caller reacts. The order matters: addMessage
                        // returns early once clearAll has set bSend to false, and finish needs
                        // userId and roomId before clearAll erases them.
                        if (bSend) {
                            addMessage("answer_busy");
                            finish();
                            clearAll();
                            // The screen in front is captured once, so the delayed runnable below
                            // closes that same screen even if another one has come to the front by
                            // then.
                            Activity currentActivity = AppUtil.getCurrentActivity();
                            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
                            // On any of the four call screens, the screen's controls are disabled,
                            // a busy toast in the custom layout is shown, and the screen closes
                            // 2000 ms later; anywhere else, only a long toast is shown.
                            if (currentActivity instanceof SingleReceiveVoiceActivity || currentActivity instanceof SingleSendVoiceActivity || currentActivity instanceof SingleReceiveVideoActivity || currentActivity instanceof SingleSendVideoActivity) {
                                if (currentActivity instanceof SingleReceiveVoiceActivity) {
                                    ((SingleReceiveVoiceActivity) currentActivity).showNoClickView();
                                }
                                if (currentActivity instanceof SingleSendVoiceActivity) {
                                    ((SingleSendVoiceActivity) currentActivity).showNoClickView();
                                }
                                if (currentActivity instanceof SingleReceiveVideoActivity) {
                                    ((SingleReceiveVideoActivity) currentActivity).showNoClickView();
                                }
                                if (currentActivity instanceof SingleSendVideoActivity) {
                                    ((SingleSendVideoActivity) currentActivity).showNoClickView();
                                }
                                ToastUtil.showToastLayout(R.string.chat_video_toast_busy, R.layout.layout_custom_toast_chat);
                                GlobalUtil.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The captured activity can be null when no screen was in
                                        // front.
                                        if (currentActivity != null) {
                                            currentActivity.finish();
                                        }
                                    }
                                }, 2000);
                            } else {
                                ToastUtil.showToast(R.string.chat_video_toast_busy, Toast.LENGTH_LONG);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the cancel request and clears the state right away, without waiting for the reply;
     * success and failure are both ignored, and the engine is not touched here.
     */
    public void cancelCall(String callId) {
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().singleCancel(callId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
        clearAll();
    }

    public void singleConnect(String callId) {
        // Marks the call as talking before the server replies; the reply, including a failure,
        // does not change any state.
        isTalking = true;
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().singleConnect(callId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * The duration is in seconds as computed by the stream handler. clearAll runs right after
     * subscribing, before the response arrives.
     */
    public void singleEnd(String callId, long duration) {
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().singleEnd(callId, duration, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
        clearAll();
    }

    /**
     * Asks the server for a call in progress. The response is observed on the main thread after
     * this method returns, so the clearAll at its end always runs before onNext fills in the state
     * for the new call.
     */
    public void callingInfo() {
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().callingInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<CallInfoBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<CallInfoBean> baseBean) {
                        CallInfoBean callInfoBean = baseBean.getData();
                        // A null result, an empty type or an unknown type opens nothing. Each
                        // known type opens its receive screen only when ZegoUtil reports that no
                        // receive screen, meeting video or chat video is already active.
                        if (callInfoBean != null && !TextUtils.isEmpty(callInfoBean.getType())) {
                            switch (callInfoBean.getType()) {
                                case "GroupVoice":
                                    Activity curActivity1 = AppUtil.getCurrentActivity();
                                    if (!ZegoUtil.getInstance().isInReceiveActivity() && !ZegoUtil.getInstance().isMeetingVideo() && !ZegoUtil.getInstance().isChatVideo()) {
                                        Intent intent = new Intent(curActivity1, GroupReceiveVoiceActivity.class);
                                        // A group call passes its data through the
                                        // ChatGroupVoiceUtil singleton rather than through intent
                                        // extras.
                                        ChatGroupVoiceUtil.getInstance().setbVideo(false);//群语音
                                        ChatGroupVoiceUtil.getInstance().setGroupId(callInfoBean.getGroup_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserId(callInfoBean.getCaller());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserName(callInfoBean.getCaller_username());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserHead(callInfoBean.getCaller_head_img());
                                        ChatGroupVoiceUtil.getInstance().setRoomId(callInfoBean.getRoom_id());
                                        curActivity1.startActivity(intent);
                                    }
                                    break;
                                case "SingleVideo":
                                    Activity curActivity2 = AppUtil.getCurrentActivity();
                                    if (!ZegoUtil.getInstance().isInReceiveActivity() && !ZegoUtil.getInstance().isMeetingVideo() && !ZegoUtil.getInstance().isChatVideo()) {
                                        // A single call passes the caller's id, name, head image
                                        // and room id to the receive screen as intent extras.
                                        Intent intent = new Intent(curActivity2, SingleReceiveVideoActivity.class);
                                        intent.putExtra("fromUserId", callInfoBean.getCaller());
                                        intent.putExtra("fromUserName", callInfoBean.getCaller_username());
                                        intent.putExtra("fromUserHead", callInfoBean.getCaller_head_img());
                                        intent.putExtra("roomId", callInfoBean.getRoom_id());
                                        curActivity2.startActivity(intent);
                                    }
                                    break;
                                case "SingleVoice":
                                    Activity curActivity3 = AppUtil.getCurrentActivity();
                                    if (!ZegoUtil.getInstance().isInReceiveActivity() && !ZegoUtil.getInstance().isMeetingVideo() && !ZegoUtil.getInstance().isChatVideo()) {
                                        // Same extras as the video case, opening the voice receive
                                        // screen instead.
                                        Intent intent = new Intent(curActivity3, SingleReceiveVoiceActivity.class);
                                        intent.putExtra("fromUserId", callInfoBean.getCaller());
                                        intent.putExtra("fromUserName", callInfoBean.getCaller_username());
                                        intent.putExtra("fromUserHead", callInfoBean.getCaller_head_img());
                                        intent.putExtra("roomId", callInfoBean.getRoom_id());
                                        curActivity3.startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
        clearAll();
    }

    public void addMessage(String callStatus) {
        // Only the caller records call messages; on the receiving side this does nothing.
        if (!bSend) {
            return;
        }
        long endTime = CommonUtils.getServiceTime();
        // Seconds since the call started, computed the same way as in the stream handler.
        int timeCount = (int) (endTime - startTime) / 1000;
        // The peer's current fields identify the conversation, so this must run before clearAll
        // resets them.
        FriendBean friendBean = new FriendBean();
        friendBean.setUid(userId);
        friendBean.setHead_img(userHead);
        friendBean.setUsername(userName);
        DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.newVoiceMessageList("SingleVoice", 1, callStatus, timeCount, friendBean);
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.newVoiceMessage("SingleVoice", 1, callStatus, timeCount, friendBean);
        // Writes the conversation-list entry to the database and to the in-memory list, then
        // stores the message itself.
        MessageUtil.updateMessageListItemDB(dataBaseMessageListBean);
        MessageUtil.updateMessageListData(dataBaseMessageListBean);
        MessageUtil.addDataMessageDB(dataBaseMessageBean);
        // Every open single-chat screen gets the new message; this code does not check which
        // conversation each screen shows.
        for (Activity activity : AppUtil.getActivities()) {
            if (activity instanceof SingleChatActivity) {
                ((SingleChatActivity) activity).addNewMessage(dataBaseMessageBean);
            }
        }
    }

    public int getFloatX() {
        return floatX;
    }

    public void setFloatX(int floatX) {
        this.floatX = floatX;
    }

    public int getFloatY() {
        return floatY;
    }

    public void setFloatY(int floatY) {
        this.floatY = floatY;
    }

    public IZegoEventHandler getChildIZegoEventHandler() {
        return childIZegoEventHandler;
    }

    /**
     * Replaces any earlier child handler; setting null stops forwarding.
     */
    public void setChildIZegoEventHandler(IZegoEventHandler childIZegoEventHandler) {
        this.childIZegoEventHandler = childIZegoEventHandler;
    }
}
