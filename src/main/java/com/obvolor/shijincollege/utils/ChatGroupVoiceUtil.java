/*
 * Holds the state of one group voice or video call in a process-wide singleton and drives the call
 * engine through ZegoUtil. groupConnect asks the server to join, resets state with clearAll, fills
 * the invite and join lists from the response, and then calls loginRoom, which creates the engine
 * with iZegoEventHandler as its event handler. When the room reports CONNECTED, the handler starts
 * publishing the local stream. Later stream, device, sound-level and room-info events keep
 * joinFriendList, inviteFriendList and the room-wide mute and lock settings up to date, and each
 * handled event is then passed on to childIZegoEventHandler when one is set. cancelCall, groupEnd,
 * groupAllEnd and callingInfo send a server request and reset local state with clearAll without
 * waiting for the reply.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.ZegoChatRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.CallInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupChatVideoInfoBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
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
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ChatGroupVoiceUtil {

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to an object that is not fully constructed.
     */
    private volatile static ChatGroupVoiceUtil instance;
    /**
     * Users who were invited but are not publishing yet. groupConnect and addListToInvite add to
     * it, and onRoomStreamUpdate removes an entry once that user's stream appears.
     */
    private ArrayList<FriendBean> inviteFriendList = new ArrayList<>();
    /**
     * Users present in the room. Each entry's streamId is the key that the camera, microphone and
     * sound-level callbacks use to find it. The current user's own entry is added by groupConnect
     * and gets its stream id when the room connects.
     */
    private ArrayList<FriendBean> joinFriendList = new ArrayList<>();
    private int groupId;
    private String roomId;
    private String createUserName;
    private int createUserId;
    /**
     * Set to 2 in the join response and on CONNECTED, and to 0 by clearAll and on DISCONNECTED.
     * Any other value can only come from setStatus.
     */
    private int status = 0;
    private boolean bSend;

    /**
     * The local user's publish flags, passed to ZegoUtil's microphone, camera and publish calls.
     * mute and camera read the flags back after those calls to copy them onto the user's own join
     * entry. clearAll replaces the object, so a reference kept from getZegoSteamInfoBean goes
     * stale after a reset.
     */
    private ZegoSteamInfoBean zegoSteamInfoBean = new ZegoSteamInfoBean(false, true);
    /**
     * True means the speaker is muted through muteSpeaker. isbHandFree reports the opposite.
     */
    private boolean bHeadPhone = false;
    /**
     * Room-wide settings, stored as JSON under the room extra-info key "content". muteAll and lock
     * flip fields here, and onRoomExtraInfoUpdate replaces the whole object with whatever the room
     * sends.
     */
    private ZegoChatRoomInfoBean zegoChatRoomInfoBean = new ZegoChatRoomInfoBean();
    /**
     * True from the CONNECTED room state until DISCONNECTED. finish stops the played and published
     * streams only while this is true.
     */
    private boolean bConnectRoom = false;

    /**
     * Call start time in milliseconds. groupConnect converts the server's room creation time from
     * seconds by multiplying by 1000.
     */
    private long startTime = 0;

    private boolean bVideo = false;
    private boolean bFront = true;

    private boolean bShowLeave = false;

    private boolean callInBackGround = false;
    private int backNotificationId;

    private String remarkName;

    /**
     * lastMuteALl and lastLock hold the last mute-all and lock values that were applied, so toasts
     * and microphone changes fire only when a value actually changes. isLastMuteALlSelf records
     * that mute-all silenced a microphone that was on, so lifting mute-all turns it back on.
     */
    private boolean lastMuteALl ;
    private boolean lastLock ;
    private boolean isLastMuteALlSelf ;

    /**
     * Optional second handler that receives each forwarded event after this class has updated its
     * lists, so a screen reading the lists sees the new state.
     */
    private IZegoEventHandler childIZegoEventHandler;

    private String groupAvatar;
    private String createUserHead;

    private int mainScreenId;

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each creating one.
     */
    public static ChatGroupVoiceUtil getInstance() {
        if (instance == null) {
            synchronized (ChatGroupVoiceUtil.class) {
                if (instance == null) {
                    instance = new ChatGroupVoiceUtil();
                }
            }
        }
        return instance;
    }

    public ChatGroupVoiceUtil() {

    }

    //只使用房间号，登录之前初始化
    public void createRoom(long time) {
        // Runs the same steps as loginRoom and also records the caller's time as startTime. The
        // engine is created first, with this class's handler, so the calls after it have an engine
        // to act on and room events reach this class.
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        // The mute argument is the inverse of the enable flag, so a microphone marked as enabled
        // joins unmuted.
        ZegoUtil.getInstance().muteMicrophone(!zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
        String  userInfo ;
        // The display name sent to the room is remarkName when it is set and non-empty; otherwise
        // it is the account's user name.
        if (TextUtils.isEmpty(remarkName)){
            userInfo  = UserUtil.getInstance().getUserName() ;
        }else {
            userInfo  = remarkName;
        }
        ZegoUserInfoBean zegoUserInfoBean =
                new ZegoUserInfoBean(userInfo, UserUtil.getInstance().getHeadImg());
        // Reports sound levels every 1500 ms. These reports feed onRemoteSoundLevelUpdate, which
        // marks speakers in the join list.
        ZegoUtil.getInstance().engine.startSoundLevelMonitor(1500);
        // The user ID is the numeric uid as a decimal string, which onRoomStreamUpdate compares
        // against and parses back with Integer.parseInt. The user name carries a JSON object with
        // the name and head image, which other clients decode into ZegoUserInfoBean.
        ZegoUtil.getInstance().loginRoom(roomId, "" + UserUtil.getInstance().getUid(), GsonUtil.toJson(zegoUserInfoBean));
        // The camera starts off at login. Publishing itself waits for the CONNECTED room state.
        ZegoUtil.getInstance().enableCamera(false, zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(bFront);
        this.startTime = time;
    }

    /**
     * Used by groupConnect once the call state is filled. It leaves startTime unchanged, because
     * groupConnect has already set it from the server's room creation time.
     */
    public void loginRoom() {
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().muteMicrophone(!zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
        String  userInfo ;
        if (TextUtils.isEmpty(remarkName)){
            userInfo  = UserUtil.getInstance().getUserName() ;
        }else {
            userInfo  = remarkName;
        }
        ZegoUserInfoBean zegoUserInfoBean =
                new ZegoUserInfoBean(userInfo, UserUtil.getInstance().getHeadImg());
        ZegoUtil.getInstance().engine.startSoundLevelMonitor(1500);
        ZegoUtil.getInstance().loginRoom(roomId, "" + UserUtil.getInstance().getUid(), GsonUtil.toJson(zegoUserInfoBean));
        ZegoUtil.getInstance().enableCamera(false, zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(bFront);
    }

    public void finish() {
        // Streams and publishing are torn down only while connected. The engine created in
        // loginRoom is logged out and released whenever it exists.
        if (bConnectRoom) {
            // Entries without a stream id have nothing being played, so they are skipped.
            for (FriendBean friendBean : joinFriendList){
                if (!TextUtils.isEmpty(friendBean.getStreamId())) {
                    ZegoUtil.getInstance().stopPlayingStream(friendBean.getStreamId());
                }
            }
            ZegoUtil.getInstance().stopPublishingStream();
        }
        // finish does not clear the lists or flags. A caller that wants a fresh state also needs
        // clearAll.
        if (ZegoUtil.getInstance().engine != null) {
            ZegoUtil.getInstance().logoutRoom(roomId);
            ZegoUtil.getInstance().releaseEngine();
        }
    }

    //开始推流
    public void startPublish() {
        // The stream ID "groupvoice_" plus uid matches the id that the CONNECTED handler writes
        // into the user's own join entry, so that entry follows the same naming as the stream IDs
        // of the other users' entries.
        ZegoUtil.getInstance().setSmallPorConfigs();
        ZegoUtil.getInstance().setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        ZegoUtil.getInstance().startPublishingStream("groupvoice_" + UserUtil.getInstance().getUid(), zegoSteamInfoBean);
    }

    //邀请新的人，已在邀请列表或房间中的跳过
    public synchronized void addListToInvite(ArrayList<FriendBean> list) {
        //首先检查是否在inviteFriendList中还是joinFriendList中,
        int inviteUid;
        // Each candidate is checked by id against the invite list first, and against the join list
        // only if no invite match was found. A duplicate inside the input list is skipped too,
        // because its first copy is already in inviteFriendList by then. An empty list changes
        // nothing. The method is synchronized on the singleton.
        for (FriendBean friendBean : list) {
            boolean bInvite = false;
            boolean bJoin = false;
            inviteUid = friendBean.getFriendBeanId();
            Iterator<FriendBean> iteratorInvite = inviteFriendList.iterator();
            while (iteratorInvite.hasNext()) {
                FriendBean temp = iteratorInvite.next();
                if (inviteUid == temp.getFriendBeanId()) {
                    bInvite = true;
                    break;
                }
            }
            if (!bInvite) {
                Iterator<FriendBean> iteratorJoin = joinFriendList.iterator();
                while (iteratorJoin.hasNext()) {
                    FriendBean temp = iteratorJoin.next();
                    if (inviteUid == temp.getFriendBeanId()) {
                        bJoin = true;
                        break;
                    }
                }
            }

            if (!bInvite && !bJoin) {
                // An inviteTime of 0 counts as unset and is stamped with the service time. A
                // nonzero time is kept. The caller's FriendBean object is changed in place and
                // stored in the list.
                if (friendBean.getInviteTime() == 0) {
                    friendBean.setInviteTime(CommonUtils.getServiceTime());
                }
                inviteFriendList.add(friendBean);
            }
        }
    }

    //开关麦克风
    public void mute() {
        // The current enable flag is passed as the mute argument, which is the opposite of the
        // login call's !isEnableMicrophone. An enabled microphone therefore gets muted and a
        // disabled one unmuted, which makes this a toggle.
        ZegoUtil.getInstance().muteMicrophone(zegoSteamInfoBean.isEnableMicrophone(), zegoSteamInfoBean);
        // Copies the resulting flag to the current user's own join entry. If the user has no
        // entry, only the engine state changes.
        for (FriendBean friendBean : joinFriendList) {
            if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                friendBean.setEnableMicroPhone(zegoSteamInfoBean.isEnableMicrophone());
                break;
            }
        }
    }

    //全员禁麦
    public void muteAll() {
        // Every toggle also sets muteCanCancel to false. The whole settings object is written as
        // JSON under "content", so the lock flag is sent along with the mute-all flag.
        zegoChatRoomInfoBean.setMuteCanCancel(false);
        zegoChatRoomInfoBean.setEnableMuteAll(!zegoChatRoomInfoBean.isEnableMuteAll());
        ZegoUtil.getInstance().setRoomInfo(roomId, "content",
                GsonUtil.toJson(zegoChatRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                    @Override
                    public void onRoomSetRoomExtraInfoResult(int i) {
                        // The result code is only logged. If the write fails, the local object
                        // still holds the flipped value.
                        LogUtil.i("zego", "" + i);
                    }
                });
    }

    //锁定房间
    public void lock() {
        // Flips only the lock flag but sends the full settings object, including the current
        // mute-all state.
        zegoChatRoomInfoBean.setLock(!zegoChatRoomInfoBean.isLock());
        ZegoUtil.getInstance().setRoomInfo(roomId, "content",
                GsonUtil.toJson(zegoChatRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                    @Override
                    public void onRoomSetRoomExtraInfoResult(int i) {
                        LogUtil.i("zego", "" + i);
                    }
                });
    }

    //开关摄影头
    public void camera() {
        // Unlike mute, this passes the negated flag as the enable argument, so it turns the camera
        // on when it is off and off when it is on. The result is then copied to the user's own
        // join entry.
        ZegoUtil.getInstance().enableCamera(!zegoSteamInfoBean.isEnableCamera(), zegoSteamInfoBean);
        for (FriendBean friendBean : joinFriendList) {
            if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                friendBean.setEnableCamera(zegoSteamInfoBean.isEnableCamera());
                break;
            }
        }
    }

    //开关前置摄像头
    public void cameraChange() {
        // bFront is also reapplied by every loginRoom, so the chosen side survives a re-login
        // until clearAll sets it back to front.
        bFront = !bFront;
        ZegoUtil.getInstance().useFrontCamera(bFront);
    }

    //开关免提
    public void handFree() {
        // Flipping bHeadPhone to true mutes the speaker. isbHandFree therefore reads true while
        // the speaker plays.
        bHeadPhone = !bHeadPhone;
        ZegoUtil.getInstance().muteSpeaker(bHeadPhone);
    }

    //清理所有变量
    public void clearAll() {
        // Resets call state in place and touches the engine only by muting the speaker.
        // groupAvatar, createUserHead, mainScreenId and childIZegoEventHandler are not reset. The
        // two lists are cleared rather than replaced, so references from the list getters stay
        // valid but become empty.
        ZegoUtil.getInstance().muteSpeaker(true);
        inviteFriendList.clear();
        joinFriendList.clear();
        groupId = 0;
        roomId = "";
        createUserName = "";
        createUserId = 0;
        status = 0;
        bSend = false;
        // The new object gets different constructor arguments than the field initializer, so the
        // first argument after a reset differs from its value on a fresh instance.
        zegoSteamInfoBean = new ZegoSteamInfoBean(true, true);
        bHeadPhone = false;
        zegoChatRoomInfoBean = new ZegoChatRoomInfoBean();
        bConnectRoom = false;
        startTime = 0;
        bVideo = false;
        bFront = true;
        bShowLeave = false;
        callInBackGround = false;
        backNotificationId = 0;
        remarkName = "" ;
        lastMuteALl = false ;
        lastLock = false ;
        isLastMuteALlSelf = false ;

    }

    //取消通话
    public void cancelCall() {
        // groupId and roomId are read while the request is built, so the clearAll below, which
        // runs before the request completes, does not change what is sent. Both the result and any
        // error are ignored.
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().groupCancel(groupId, roomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean s) {

                    }
                });
        clearAll();
    }

    //加入组通话
    public void groupConnect(int groupId, String roomId, CommonListener<String> commonListener) {
        // roomId and groupId are stored before the request. The clearAll in onNext wipes them, and
        // the parameters are then written back.
        this.roomId = roomId;
        this.groupId = groupId;
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().groupConnect(groupId, roomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<GroupChatVideoInfoBean>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure only the listener hears of it, through the throwable's
                        // message. The roomId and groupId stored above stay set.
                        commonListener.onFail(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull BaseBean<GroupChatVideoInfoBean> s) {
                        // The clearAll below resets status to 0 again, so after this callback
                        // status reads 0 until the room reports CONNECTED.
                        status = 2;
                        // Online users are stamped with the current service time. For users still
                        // being called, 0 means unset and gets the service time, while other
                        // values are seconds turned into milliseconds, for example 1000 becomes
                        // 1000000.
                        if (s.getData().getOn_line_data() != null) {
                            for (FriendBean friendBean : s.getData().getOn_line_data()) {
                                friendBean.setInviteTime(CommonUtils.getServiceTime());
                            }
                        }
                        for (FriendBean friendBean : s.getData().getCalling_data()) {
                            if (friendBean.getInviteTime() == 0) {
                                friendBean.setInviteTime(CommonUtils.getServiceTime());
                            } else {
                                friendBean.setInviteTime(friendBean.getInviteTime() * 1000L);
                            }
                        }
                        // The response beans were adjusted above and are not touched by the reset,
                        // so they can be added to the lists after clearAll.
                        getInstance().clearAll();
                        getInstance().setRemarkName(s.getData().getAnswer_data().getUsername());
                        getInstance().setCreateUserName(s.getData().getRoom_data().getUsername());
                        getInstance().setCreateUserId(s.getData().getRoom_data().getUid());

                        getInstance().setGroupId(groupId);
                        getInstance().setRoomId(roomId);
                        getInstance().setGroupAvatar(s.getData().getRoom_data().getGroup_avatar());
                        // Video mode is set only when the room type equals "GroupVideo" exactly.
                        // Any other type, or a different letter case, gives a voice call.
                        getInstance().setbVideo(s.getData().getRoom_data().getType().equals("GroupVideo"));
                        // Only the current user's own online entry goes into the join list. Other
                        // participants are added as their streams arrive in onRoomStreamUpdate.
                        if (s.getData().getOn_line_data() != null) {
                            for (FriendBean friendBean : s.getData().getOn_line_data()) {
                                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                                    ChatGroupVoiceUtil.getInstance().getJoinFriendList().add(friendBean);
                                }
                            }
                        }

                        // Added without addListToInvite's duplicate checks, which works here
                        // because clearAll has just emptied both lists.
                        ChatGroupVoiceUtil.getInstance().getInviteFriendList().addAll(s.getData().getCalling_data());
                        getInstance().setStartTime(s.getData().getRoom_data().getRoom_create_time() * 1000L);
                        // Login comes last, so the user's own join entry already exists when the
                        // CONNECTED event arrives and assigns its stream id.
                        getInstance().loginRoom();
                        // The listener gets null on success. The joined state is read through the
                        // singleton's getters.
                        commonListener.onSuccess(null);
                    }
                });
    }

    //挂断
    public void groupEnd() {
        String token = UserUtil.getInstance().getToken();
        // Same pattern as cancelCall against the groupEnd endpoint: the request is built from the
        // current ids, state is cleared at once, and the reply is ignored.
        ObvoLorService.getObvoLorService().groupEnd(groupId, roomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean s) {

                    }
                });
        clearAll();
    }

    //结束通话
    public void groupAllEnd() {
        String token = UserUtil.getInstance().getToken();
        // Same pattern as groupEnd, but against the groupAllEnd endpoint.
        ObvoLorService.getObvoLorService().groupAllEnd(groupId, roomId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean s) {

                    }
                });
        clearAll();
    }

    //查看通话状态
    public void callingInfo() {
        String token = UserUtil.getInstance().getToken();
        // Asks the server for a pending call. The response is handled on the main thread, after
        // the clearAll below has already reset the group call state.
        ObvoLorService.getObvoLorService().callingInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<CallInfoBean>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<CallInfoBean> callInfoBeanBaseBean) {
                        CallInfoBean callInfoBean = callInfoBeanBaseBean.getData();
                        if (callInfoBean != null) {
                            if (!TextUtils.isEmpty(callInfoBean.getType())) {
                                // Only the SingleVoice and SingleVideo types are acted on. Any
                                // other type, or a null or empty one, does nothing.
                                switch (callInfoBean.getType()) {
                                    case "SingleVoice":
                                        Activity activity = AppUtil.getCurrentActivity();
                                        // No receive screen is opened while one of the two
                                        // single-call receive screens is already in front, so a
                                        // repeated query does not stack a second one.
                                        if (!(activity instanceof SingleReceiveVideoActivity) &&
                                                !(activity instanceof SingleReceiveVoiceActivity)) {
                                            Intent intent = new Intent(activity,
                                                    SingleReceiveVoiceActivity.class);
                                            // The receive screen reads these four extras: caller
                                            // id, name, head image and room id.
                                            intent.putExtra("fromUserId", callInfoBean.getCaller());
                                            intent.putExtra("fromUserName", callInfoBean.getCaller_username());
                                            intent.putExtra("fromUserHead", callInfoBean.getCaller_head_img());
                                            intent.putExtra("roomId", callInfoBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }
                                        break;
                                    case "SingleVideo":
                                        // Reuses the activity variable declared in the SingleVoice
                                        // case, because all cases of a switch share one scope.
                                        activity = AppUtil.getCurrentActivity();
                                        if (!(activity instanceof SingleReceiveVideoActivity) &&
                                                !(activity instanceof SingleReceiveVoiceActivity)) {
                                            Intent intent = new Intent(activity,
                                                    SingleReceiveVideoActivity.class);
                                            intent.putExtra("fromUserId", callInfoBean.getCaller());
                                            intent.putExtra("fromUserName", callInfoBean.getCaller_username());
                                            intent.putExtra("fromUserHead", callInfoBean.getCaller_head_img());
                                            intent.putExtra("roomId", callInfoBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
        // Runs as soon as the request is subscribed, not after the response.
        clearAll();
    }

    /**
     * Passed to createEngine by createRoom and loginRoom, so every room event for this call comes
     * through here first.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode,
                                      JSONObject extendedData) {
            // On connect the local stream is published, and the user's own join entry gets the
            // current microphone and camera flags plus the "groupvoice_" stream id that
            // startPublish uses, so later device and sound events can find it.
            if (state == ZegoRoomState.CONNECTED) {
                status = 2;
                bConnectRoom = true;
                ChatGroupVoiceUtil.getInstance().startPublish();
                //修改自身设置
                for (FriendBean friendBean : joinFriendList) {
                    if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                        friendBean.setEnableCamera(zegoSteamInfoBean.isEnableCamera());
                        friendBean.setEnableMicroPhone(zegoSteamInfoBean.isEnableMicrophone());
                        friendBean.setStreamId("groupvoice_" + friendBean.getFriendBeanId());
                    }
                }
            } else if (state == ZegoRoomState.DISCONNECTED) {
                bConnectRoom = false;
                status = 0;
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomStateUpdate(roomID, state, errorCode, extendedData);
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            // Room membership is not tracked from user updates. The join list follows stream add
            // and delete events instead.
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomUserUpdate(roomID, updateType, userList);
            }
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            //有新的流更新，如果在邀请列表中删除对应的信息
            if (updateType == ZegoUpdateType.ADD) {
                //检查是否已经在房间中
                for (ZegoStream zegoStream : streamList) {
                    // Each stream is handled in its own try, so an exception for one stream only
                    // skips the rest of that stream's handling. One example is Integer.parseInt on
                    // a non-numeric user ID, which throws before the new entry is added.
                    try {
                        // This local variable hides the field of the same name. It holds the
                        // remote publisher's flags, decoded from the stream's extra info, not the
                        // local user's.
                        ZegoSteamInfoBean zegoSteamInfoBean =
                                GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                        boolean bRoom = false;
                        ZegoUserInfoBean zegoUserInfoBean =
                                GsonUtil.fromLocalJson(zegoStream.user.userName, ZegoUserInfoBean.class);
                        for (FriendBean friendBean : joinFriendList) {
                            // A known user has its stream id and flags refreshed. An unknown user
                            // becomes a new join entry built from the JSON name and image carried
                            // in the stream's user name.
                            if (zegoStream.user.userID.equals("" + friendBean.getFriendBeanId())) {
                                bRoom = true;
                                friendBean.setStreamId(zegoStream.streamID);
                                friendBean.setEnableMicroPhone(zegoSteamInfoBean.isEnableMicrophone());
                                friendBean.setEnableCamera(zegoSteamInfoBean.isEnableCamera());
                                break;
                            }
                        }
                        if (!bRoom) {
                            FriendBean friendBean = new FriendBean();
                            friendBean.setUid(Integer.parseInt(zegoStream.user.userID));
                            friendBean.setUsername(zegoUserInfoBean.getUsername());
                            friendBean.setHead_img(zegoUserInfoBean.getImg());
                            friendBean.setEnableCamera(zegoSteamInfoBean.isEnableCamera());
                            friendBean.setEnableMicroPhone(zegoSteamInfoBean.isEnableMicrophone());
                            friendBean.setStreamId(zegoStream.streamID);
                            joinFriendList.add(friendBean);
                        }

                        // Once the user is publishing, their invite entry is dropped. The break
                        // right after remove ends the for-each before its iterator advances, which
                        // keeps it from throwing ConcurrentModificationException.
                        for (FriendBean friendBeanInvite : inviteFriendList) {
                            if (zegoStream.user.userID.equals("" + friendBeanInvite.getFriendBeanId())) {
                                //存在数据首先删除掉
                                inviteFriendList.remove(friendBeanInvite);
                                break;
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            } else {
                // Any update type other than ADD removes the matching join entries, with the same
                // break-after-remove pattern. The invite list is left as it is.
                for (ZegoStream zegoStream : streamList) {
                    for (FriendBean friendBean : joinFriendList) {
                        if (zegoStream.user.userID.equals("" + friendBean.getFriendBeanId())) {
                            //存在数据首先删除掉
                            joinFriendList.remove(friendBean);
                            break;
                        }
                    }
                }
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
            }
        }

        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            // Stream extra-info changes are neither applied nor passed on. The join entries'
            // microphone and camera flags come from the remote device-state callbacks instead.
            super.onRoomStreamExtraInfoUpdate(roomID, streamList);
        }

        // This and the next method carry no @Override annotation but have the same signatures as
        // the handler's callbacks, and they only pass the event on.
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
            }
        }

        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onIMRecvBroadcastMessage(roomID, messageList);
            }
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            // The whole loop sits in one try, so an exception stops processing of the remaining
            // entries. The child handler is still notified below.
            try {
                for (ZegoRoomExtraInfo zegoRoomExtraInfo : roomExtraInfoList) {
                    LogUtil.i("onIMRecvBroadcastMessage 房间信息", zegoRoomExtraInfo.value);
                    if (zegoRoomExtraInfo.key.equals("content")) {
                        // Replaces the shared settings object, so later muteAll and lock calls
                        // flip the values last received from the room.
                        zegoChatRoomInfoBean = GsonUtil.fromLocalJson(zegoRoomExtraInfo.value, ZegoChatRoomInfoBean.class);
                        if (zegoChatRoomInfoBean.isEnableMuteAll() != lastMuteALl){
                            lastMuteALl = zegoChatRoomInfoBean.isEnableMuteAll() ;
                            // In both branches, mute is reached with the microphone flag true, so
                            // the microphone ends up muted. isLastMuteALlSelf records whether it
                            // had been on before.
                            if (zegoChatRoomInfoBean.isEnableMuteAll()) {
                                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all, R.layout.layout_custom_toast_chat);
                                if (getInstance().getZegoSteamInfoBean().isEnableMicrophone()) {
                                    isLastMuteALlSelf = true ;
                                    getInstance().mute();
                                }else {
                                    isLastMuteALlSelf = false ;
                                    getInstance().getZegoSteamInfoBean().setEnableMicrophone(true);
                                    getInstance().mute();
                                }
                            } else {
                                // Lifting mute-all sets the flag to false before calling mute,
                                // which unmutes, but only when mute-all was what silenced the
                                // microphone. A microphone that was off stays off.
                                if (isLastMuteALlSelf){
                                    getInstance().getZegoSteamInfoBean().setEnableMicrophone(false);
                                    getInstance().mute();
                                }
                                ToastUtil.showToastLayout(R.string.chat_video_toast_mute_all_cancel, R.layout.layout_custom_toast_chat);
                            }
                        }
                        // The lock toast appears only when the received lock value differs from
                        // the last one applied.
                        if (zegoChatRoomInfoBean.isLock() != lastLock){
                            lastLock = zegoChatRoomInfoBean.isLock();
                            if (zegoChatRoomInfoBean.isLock() ) {
                                ToastUtil.showToastLayout(R.string.chat_video_toast_lock, R.layout.layout_custom_toast_chat);
                            }else {
                                ToastUtil.showToastLayout(R.string.chat_video_toast_lock_cancel, R.layout.layout_custom_toast_chat);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            }

        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            // Only join entries that have a stream id can match. OPEN sets the camera flag true,
            // and every other state sets it false.
            for (FriendBean friendBean : joinFriendList) {
                if (friendBean.getStreamId() != null) {
                    if (friendBean.getStreamId().equals(streamID)) {
                        friendBean.setEnableCamera(state == ZegoRemoteDeviceState.OPEN);
                        break;
                    }
                }
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRemoteCameraStateUpdate(streamID, state);
            }
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteMicStateUpdate(streamID, state);
            // Works like the camera callback but updates the microphone flag.
            for (FriendBean friendBean : joinFriendList) {
                if (friendBean.getStreamId() != null) {
                    if (friendBean.getStreamId().equals(streamID)) {
                        friendBean.setEnableMicroPhone(state == ZegoRemoteDeviceState.OPEN);
                        break;
                    }
                }
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRemoteMicStateUpdate(streamID, state);
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            // Publisher state is not recorded here. It is only passed on.
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            }
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            super.onRemoteSoundLevelUpdate(soundLevels);
            // Keys are stream IDs. The level is truncated to an int before the threshold check, so
            // 9.8 becomes 9 and counts as silent, while 10.2 becomes 10 and counts as speaking.
            for (String str : soundLevels.keySet()) {
                for (FriendBean friendBean : joinFriendList) {
                    if (str.equals(friendBean.getStreamId())) {
                        int soundLevel = soundLevels.get(str).intValue();
                        friendBean.setSoundLevel(soundLevel);
                        if (soundLevel >= 10) {
                            friendBean.setbSpeak(true);
                        } else {
                            friendBean.setbSpeak(false);
                        }
                        break;
                    }
                }
            }
            if (childIZegoEventHandler != null) {
                childIZegoEventHandler.onRemoteSoundLevelUpdate(soundLevels);
            }
        }
    };

    public boolean isbConnectRoom() {
        return bConnectRoom;
    }

    public ZegoSteamInfoBean getZegoSteamInfoBean() {
        return zegoSteamInfoBean;
    }

    /**
     * Returns the inverse of bHeadPhone, so true means the speaker is not muted.
     */
    public boolean isbHandFree() {
        return !bHeadPhone;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isbSend() {
        return bSend;
    }

    public void setbSend(boolean bSend) {
        this.bSend = bSend;
    }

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

    public boolean isbShowLeave() {
        return bShowLeave;
    }

    public void setbShowLeave(boolean bShowLeave) {
        this.bShowLeave = bShowLeave;
    }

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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public ZegoChatRoomInfoBean getZegoChatRoomInfoBean() {
        return zegoChatRoomInfoBean;
    }

    public void setZegoChatRoomInfoBean(ZegoChatRoomInfoBean zegoChatRoomInfoBean) {
        this.zegoChatRoomInfoBean = zegoChatRoomInfoBean;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getCreateUserHead() {
        return createUserHead;
    }

    public void setCreateUserHead(String createUserHead) {
        this.createUserHead = createUserHead;
    }

    /**
     * Returns the live list, not a copy. groupConnect adds to it through this getter, and clearAll
     * empties it in place.
     */
    public ArrayList<FriendBean> getInviteFriendList() {
        return inviteFriendList;
    }

    /**
     * Also returns the live list, which the event handler changes as streams come and go.
     */
    public ArrayList<FriendBean> getJoinFriendList() {
        return joinFriendList;
    }

    public int getMainScreenId() {
        return mainScreenId;
    }

    public void setMainScreenId(int mainScreenId) {
        this.mainScreenId = mainScreenId;
    }

    public IZegoEventHandler getChildIZegoEventHandler() {
        return childIZegoEventHandler;
    }

    /**
     * Pass null to stop forwarding. Events are forwarded after this class has updated its own
     * state.
     */
    public void setChildIZegoEventHandler(IZegoEventHandler childIZegoEventHandler) {
        this.childIZegoEventHandler = childIZegoEventHandler;
    }

    public String getRemarkName() {
        return remarkName;
    }

    /**
     * Set from the join response's answer data. loginRoom uses it as the display name when it is
     * non-empty.
     */
    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
