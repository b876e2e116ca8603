/*
 * Wraps one shared ZegoExpressEngine for the app's calls, meetings and live rooms. It creates and
 * configures the engine, logs rooms in and out, publishes, previews and plays streams, applies
 * video presets, and sends room broadcasts and per-user custom commands. Every SDK event first
 * reaches baseZegoEventHandler, which updates the shared caches, reports stream state to
 * ZegoDurationUtil and drives the connection-toast timer, then forwards the event to the one
 * screen handler set through setEventHandler. createEngine must run before any method that
 * dereferences engine without a check. exitRoom leaves the engine alive, and releaseEngine resets
 * most cached state.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoBroadcastCameraBean;
import com.obvolor.shijincollege.model.ZegoBroadcastFileBean;
import com.obvolor.shijincollege.model.ZegoBroadcastMicroPhoneBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.service.FloatingGroupVideoService;
import com.obvolor.shijincollege.service.FloatingGroupVoiceService;
import com.obvolor.shijincollege.service.FloatingSingleVideoService;
import com.obvolor.shijincollege.service.FloatingSingleVoiceService;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupSendVoice.GroupSendVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupsendvideo.GroupSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.ui.home.livevideo.LiveVideoActivity;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.livemeeting.LiveMeetingActivity;
import com.obvolor.shijincollege.ui.meeting.call.MeetingCallActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoCameraFocusMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ZegoUtil {


    /**
     * Last route reported by onAudioRouteChange; null until the SDK has reported one.
     */
    public ZegoAudioRoute currentRoute;
    /**
     * Created lazily by bluetoothRunnable the first time it needs to query or force Bluetooth SCO.
     */
    public AudioManager mAudioManager;
    private ZegoBroadcastMicroPhoneBean zegoBroadcastMicroPhoneBean;
    private ZegoBroadcastCameraBean zegoCameraBroadcastBean;
    /**
     * Watchdog for Bluetooth audio during a meeting. While the engine route is BLUETOOTH and a
     * meeting bean exists, it turns SCO back on if it has dropped and reposts itself every 5000
     * ms. The chain ends on the first run that finds another route or no meeting.
     */
    public Runnable bluetoothRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.d("AudioRouteReceiver", "bluetoothRunnable");
            // The route is read from the engine on each run rather than from currentRoute.
            Enum audioRouteType = getInstance().engine.getAudioRouteType();
            if (audioRouteType == ZegoAudioRoute.BLUETOOTH) {
                //现在是蓝牙模式
                if (LiveUtil.getInstance().getMeetingBean() == null) {
                    LogUtil.d("AudioRouteReceiver", "不在会议中");
                    return;
                }
                LogUtil.d("AudioRouteReceiver", "bluetoothRunnable-----------" + audioRouteType.toString());
                if (mAudioManager == null) {
                    mAudioManager = (AudioManager) GlobalUtil.getApplication().getSystemService(Context.AUDIO_SERVICE);
                }
                boolean bluetoothScoOn = mAudioManager.isBluetoothScoOn();
                LogUtil.d("AudioRouteReceiver", "isBluetoothScoOn-----------" + bluetoothScoOn);
                // SCO is off while the route still says Bluetooth. Start SCO, mark it on and turn
                // the speakerphone off so audio goes to the headset.
                if (!bluetoothScoOn) {
                    mAudioManager.startBluetoothSco();
                    mAudioManager.setBluetoothScoOn(true);
                    mAudioManager.setSpeakerphoneOn(false);
                    LogUtil.d("AudioRouteReceiver", "bluetooth修复");
                }
                GlobalUtil.getHandler().postDelayed(bluetoothRunnable, 5000);
            }
        }
    };


    /**
     * Returns the single instance. The holder class is loaded, and the instance built, on the
     * first call.
     */
    public static ZegoUtil getInstance() {
        return ZegoUtil.ZegoUtilHolder.v;
    }

    private static class ZegoUtilHolder {
        private static volatile ZegoUtil v = new ZegoUtil();
    }

    /**
     * Private so that getInstance is the only way to reach the shared state.
     */
    private ZegoUtil() {

    }


    /**
     * Set on CONNECTED and cleared on DISCONNECTED, exitRoom and releaseEngine. onRoomStateUpdate
     * reads it to tell a first connect from a reconnect.
     */
    public boolean isConnected = false;
    /**
     * Set when CONNECTING arrives while already connected; stopTimer clears it.
     */
    public boolean isReConnecting = false;
    /**
     * Set by the first timeRunnable toast, so the CONNECTED handler knows a connecting toast was
     * shown and should follow it with a success toast.
     */
    public boolean isShowConnectToast = false;

    //设置定时提示
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the scheduled pool every 10 s while connecting. The text depends on
            // isConnected, which stays true during a reconnect because only DISCONNECTED, exitRoom
            // and releaseEngine clear it.
            isShowConnectToast = true;
            if (isConnected) {
                ToastUtil.showToast("当前网络异常,正在重连房间", 3, 1000);
            } else {
                ToastUtil.showToast("正在连接房间", 1, 1000);
            }
        }
    };

    /**
     * Handle to the running connection-toast schedule, or null. startTimer and stopTimer keep at
     * most one alive.
     */
    public ScheduledFuture<?> scheduledFuture;

    /**
     * Cancels any earlier schedule, then runs timeRunnable after delay seconds and every 10
     * seconds after that. For example, startTimer(5) shows the first toast 5 s after CONNECTING
     * and repeats at 15 s, 25 s and so on until stopTimer.
     */
    public void startTimer(int delay) {
        LogUtil.d("zegoUtil", "startTimer");
        if (scheduledFuture != null) {
            // cancel(false) lets a toast run that is already in progress finish.
            scheduledFuture.cancel(false);
        }
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, delay, 10, TimeUnit.SECONDS);
    }

    /**
     * Also resets both reconnect flags, so a later CONNECTED shows no toast unless a new
     * CONNECTING sets them again.
     */
    public void stopTimer() {
        LogUtil.d("zegoUtil", "stopTimer");
        isReConnecting = false;
        isShowConnectToast = false;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            scheduledFuture = null;
        }
    }

    /**
     * Stores the screen handler first, so a second call with the engine already built only swaps
     * handlers. Otherwise it reads app id, app sign and the dev flag from the online config,
     * applies log and engine config, and builds the engine with baseZegoEventHandler as the SDK
     * callback.
     */
    public void createEngine(IZegoEventHandler eventHandler) {
        LogUtil.d("zegoUtil", "createEngine");
        setZegoEventHandler(eventHandler);
        if (engine != null) {
            return;
        }
        // Stays 0 if the config is missing or the id is not a number; the exception is swallowed
        // and creation proceeds with 0.
        long appId = 0;
        try {
            appId = Long.parseLong(OnlineConfigUtil.getInstance().getOnlineConfigBean().getJigou().getAppId());
        } catch (Exception e) {

        }
        //设置日志配置
        ZegoLogConfig zegoLogConfig = new ZegoLogConfig();
        zegoLogConfig.logPath = GlobalUtil.getApplication().getFilesDir() + "/SJCollegeLog/zegoLog";// 指定日志路径
        // The cap works out to 1024 * 1024 * 14 = 14,680,064 bytes, that is 14 MiB.
        zegoLogConfig.logSize = 1024 * 1024 * 14L;// 指定日志大小
        //如果已经初始化ZegoExpressEngine，请在销毁ZegoExpressEngine引擎时再调用此接口
        ZegoExpressEngine.setLogConfig(zegoLogConfig);

        //设置引擎的配置
        ZegoEngineConfig engineConfig = new ZegoEngineConfig();
        // Like the log config, the engine config is applied before createEngine, because the SDK
        // reads it when the engine is built.
        engineConfig.advancedConfig.put("max_channels", "50");
        engineConfig.advancedConfig.put("notify_remote_device_unknown_status", "true");
        engineConfig.advancedConfig.put("notify_remote_device_init_status", "true");
        ZegoExpressEngine.setEngineConfig(engineConfig);
        //创建引擎
        engine = ZegoExpressEngine.createEngine(appId,
                OnlineConfigUtil.getInstance().getOnlineConfigBean().getJigou().getAppSign(),
                OnlineConfigUtil.getInstance().getOnlineConfigBean().getIs_dev() == 1,
                ZegoScenario.GENERAL, GlobalUtil.getApplication(), baseZegoEventHandler);
        //获取sdk版本号
        LogUtil.d("zego_ztt", "version: " + ZegoExpressEngine.getVersion());
    }

    /**
     * Tears down session state without destroying the engine. It clears the stream, user, member
     * and mute caches and the room id, routes audio back to the speaker, sets COMMUNICATION device
     * mode, and stops the toast timer. It then queues duration report and clear tasks and starts a
     * log upload. engine is dereferenced without a check, so createEngine must have run.
     */
    public void releaseEngine() {
        LogUtil.d("zegoUtil", "releaseEngine");
        publishStream = "";
        roomUserList.clear();
        roomStreamList.clear();
        roomId = "";
        meetingMemberList.clear();
        muteVideoList.clear();
        // changeToincall(true) means speaker on, the opposite of what muteSpeaker(true) does.
        changeToincall(true);
        isConnected = false;
        engine.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION);
        stopTimer();
        ZegoDurationUtil.getInstance().addReportTask();
        ZegoDurationUtil.getInstance().addClearTask();
        LogUploadUtil.getInstance().startUpload();
    }

    /**
     * Unhooks the screen handler before logout, so the logout's own callbacks are not forwarded to
     * a screen that is leaving. Unlike releaseEngine, it keeps meetingMemberList, muteVideoList,
     * roomExtraInfoList, the engine and the audio route.
     */
    public void exitRoom() {
        LogUtil.d("zegoUtil", "exitRoom");
        setEventHandler(null);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().logoutRoom();
        }
        publishStream = "";
        roomUserList.clear();
        roomStreamList.clear();
        roomId = "";
        isConnected = false;
        stopTimer();
    }

    /**
     * Value of the latest setRoomInfo call. A failed result retries only while it still matches,
     * so an older failing write never replaces a newer one.
     */
    private String lastSetRoomInfo;


    /**
     * Writes a room extra-info key and mirrors successes into roomExtraInfoList. On failure it
     * reposts itself on the main handler until a write succeeds or a newer value is requested. The
     * caller's callback receives every attempt's result, each failure included.
     */
    public synchronized void setRoomInfo(String roomId, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        LogUtil.d("zegoUtil", "setRoomInfo: " + value);
        lastSetRoomInfo = value;
        engine.setRoomExtraInfo(roomId, key, value, new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int i) {
                if (i == 0) {
                    //成功
                    if (roomExtraInfoList == null) {
                        roomExtraInfoList = new ArrayList<>();
                    }
                    // With an empty cache, one entry is stored under the key content, whatever key
                    // was written. With a non-empty cache, only an existing entry with the same
                    // key is updated, and an unknown key is not added.
                    if (roomExtraInfoList.size() == 0) {
                        ZegoRoomExtraInfo zegoRoomExtraInfo = new ZegoRoomExtraInfo();
                        zegoRoomExtraInfo.key = "content";
                        zegoRoomExtraInfo.value = value;
                        roomExtraInfoList.add(zegoRoomExtraInfo);
                    } else {
                        for (ZegoRoomExtraInfo roomExtraInfo : roomExtraInfoList) {
                            if (roomExtraInfo.key.equals(key)) {
                                roomExtraInfo.value = value;
                            }
                        }
                    }
                } else {
                    //失败
                    if (value.equals(lastSetRoomInfo)) {
                        // No retry when the first cached entry already holds this value, for
                        // example when onRoomExtraInfoUpdate has already delivered the value that
                        // this write failed to set.
                        if (roomExtraInfoList == null || roomExtraInfoList.size() == 0
                                || !roomExtraInfoList.get(0).value.equals(value)) {
                            GlobalUtil.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    setRoomInfo(roomId, key, value, callback);
                                }
                            });
                        }
                    }
                }
                callback.onRoomSetRoomExtraInfoResult(i);
            }
        });
    }


    /**
     * Replaces the screen-level handler. null stops forwarding, while baseZegoEventHandler keeps
     * updating the caches.
     */
    public void setEventHandler(IZegoEventHandler eventHandler) {
        setZegoEventHandler(eventHandler);
    }

    /**
     * Ignored until createEngine has run. Leaves any current room first and queues a duration
     * clear task, so each session starts clean. User status notify is on, so onRoomUserUpdate
     * fills roomUserList.
     */
    public void loginRoom(String roomId, String userId, String userName) {
        if (engine == null) {
            return;
        }
        ZegoDurationUtil.getInstance().addClearTask();
        engine.logoutRoom();
        LogUtil.i("zegoUtil", "loginRoom roodId: " + roomId + " userId: " + userId + " userName: " + userName);
        ZegoUser zegoUser = new ZegoUser(userId, userName);
        ZegoRoomConfig zegoRoomConfig = new ZegoRoomConfig();
        zegoRoomConfig.isUserStatusNotify = true;
        engine.loginRoom(roomId, zegoUser, zegoRoomConfig);
        // roomId is recorded right after the login request, before the SDK reports any room state.
        this.roomId = roomId;
    }

    /**
     * Users in the room, unique by userID and kept by formatUserList; it holds copies, not the
     * SDK's objects.
     */
    public ArrayList<ZegoUser> roomUserList = new ArrayList<>();

    /**
     * Streams currently in the room, kept by formatStreamList. Their extraInfo is rewritten when
     * extra info or remote camera or mic state changes.
     */
    public ArrayList<ZegoStream> roomStreamList = new ArrayList<>();

    /**
     * Latest room extra info, replaced as a whole by onRoomExtraInfoUpdate and patched by
     * successful setRoomInfo writes.
     */
    public ArrayList<ZegoRoomExtraInfo> roomExtraInfoList = new ArrayList<>();

    /**
     * Last mute-video state sent for each stream ID. mutePlayStreamVideo uses it to skip repeats,
     * and onPlayerVideoSizeChanged uses it to skip resolution reports while muted.
     */
    public HashMap<String, Boolean> muteVideoList = new HashMap<>();

    /**
     * Stream count per remote user ID. It is incremented on stream ADD and decremented on DELETE,
     * and the entry is dropped when it would reach 0.
     */
    public HashMap<String, Integer> meetingMemberList = new HashMap<>();

    /**
     * Stream ID this device publishes on the main path, or empty when not publishing.
     * getMeetingMemberSize counts self only when it is non-empty.
     */
    public String publishStream = "";

    public String roomId;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Does nothing when roomId is empty or there is no engine. Otherwise it leaves that one room
     * and clears the room id and the cached room extra info.
     */
    public void logoutRoom(String roomId) {
        LogUtil.d("zegoUtil", "logoutRoom  roomId: " + roomId);
        if (!TextUtils.isEmpty(roomId) && engine != null) {
            engine.logoutRoom(roomId);
            this.roomId = "";
            roomExtraInfoList.clear();
        }
    }

    /**
     * Attaches the stream info as extra info before publishing, so other users read it with the
     * stream, then records streamID as the publishing stream. engine must exist.
     */
    public void startPublishingStream(String streamID, ZegoSteamInfoBean zegoSteamInfoBean) {
        LogUtil.d("zegoUtil", "startPublishingStream  streamID: " + streamID
                + "zegoSteamInfoBean: " + (zegoSteamInfoBean == null ? "" : GsonUtil.toJson(zegoSteamInfoBean)));
        setStreamExtraInfo(GsonUtil.toJson(zegoSteamInfoBean));
        engine.startPublishingStream(streamID);

        publishStream = streamID;
    }

    public String getPublishStream() {
        return publishStream;
    }

    /**
     * Parses extraInfo back into a ZegoSteamInfoBean, stamps t with the current time in
     * milliseconds and sends it. The fresh timestamp makes each update a different string even
     * when the camera and microphone flags are unchanged. The callback logs every result code, 0
     * included.
     */
    public void setStreamExtraInfo(String extraInfo) {
        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(extraInfo, ZegoSteamInfoBean.class);
        zegoSteamInfoBean.setT(System.currentTimeMillis());
        String json = GsonUtil.toJson(zegoSteamInfoBean);
        LogUtil.d("zegoUtil", "setStreamExtraInfo: " + json);
        engine.setStreamExtraInfo(json, new IZegoPublisherSetStreamExtraInfoCallback() {
            @Override
            public void onPublisherSetStreamExtraInfoResult(int i) {
                LogUtil.d("zegoUtil", "setStreamExtraInfo error: " + i);
            }
        });
    }

    /**
     * Same as the one-argument form, but targets the given publish channel.
     */
    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel) {
        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(extraInfo, ZegoSteamInfoBean.class);
        zegoSteamInfoBean.setT(System.currentTimeMillis());
        String json = GsonUtil.toJson(zegoSteamInfoBean);
        LogUtil.d("zegoUtil", "setStreamExtraInfo: " + json);
        engine.setStreamExtraInfo(json, channel, new IZegoPublisherSetStreamExtraInfoCallback() {
            @Override
            public void onPublisherSetStreamExtraInfoResult(int i) {
                LogUtil.d("zegoUtil", "setStreamExtraInfo error: " + i);
            }
        });
    }

    /**
     * Stops the main publish and clears publishStream and the main-channel quality record held by
     * UserUtil.
     */
    public void stopPublishingStream() {
        LogUtil.d("zegoUtil", "stopPublishingStream");
        if (engine != null) {
            engine.stopPublishingStream();
        }
        publishStream = "";
        UserUtil.getInstance().setQuality1(null);
    }

    /**
     * Clears the quality record that matches the channel: MAIN to 1, AUX to 2, THIRD to 3, and any
     * other channel to 4. publishStream is left as it is.
     */
    public void stopPublishingStream(ZegoPublishChannel channel) {
        LogUtil.d("zegoUtil", "stopPublishingStream ZegoPublishChannel: " + channel);
        if (engine != null) {
            engine.stopPublishingStream(channel);
        }
        if (channel == ZegoPublishChannel.MAIN) {
            UserUtil.getInstance().setQuality1(null);
        } else if (channel == ZegoPublishChannel.AUX) {
            UserUtil.getInstance().setQuality2(null);
        } else if (channel == ZegoPublishChannel.THIRD) {
            UserUtil.getInstance().setQuality3(null);
        } else {
            UserUtil.getInstance().setQuality4(null);
        }
    }

    /**
     * Preview with aspect-fill and continuous autofocus on the main channel; does nothing before
     * createEngine.
     */
    public void startPreview(Object view) {
        if (engine == null) {
            return;
        }
        LogUtil.d("zegoUtil", "startPreview");
        ZegoCanvas previewCanvas = new ZegoCanvas(view);
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPreview(previewCanvas);
        engine.setCameraFocusMode(ZegoCameraFocusMode.CONTINUOUS_AUTO_FOCUS, ZegoPublishChannel.MAIN);
    }

    /**
     * As above, with a caller-chosen view mode.
     */
    public void startPreview(Object view, ZegoViewMode zegoViewMode) {
        if (engine == null) {
            return;
        }
        LogUtil.d("zegoUtil", "startPreview2");
        ZegoCanvas previewCanvas = new ZegoCanvas(view);
        previewCanvas.viewMode = zegoViewMode;
        engine.startPreview(previewCanvas);
        engine.setCameraFocusMode(ZegoCameraFocusMode.CONTINUOUS_AUTO_FOCUS, ZegoPublishChannel.MAIN);
    }

    /**
     * The canvas goes to the one-argument startPreview; only the focus mode is applied to the
     * given channel.
     */
    public void startPreview(Object view, ZegoViewMode zegoViewMode, ZegoPublishChannel zegoPublishChannel) {
        if (engine == null) {
            return;
        }
        LogUtil.d("zegoUtil", "startPreview3");
        ZegoCanvas previewCanvas = new ZegoCanvas(view);
        previewCanvas.viewMode = zegoViewMode;
        engine.startPreview(previewCanvas);
        engine.setCameraFocusMode(ZegoCameraFocusMode.CONTINUOUS_AUTO_FOCUS, zegoPublishChannel);
    }

    public void stopPreview() {
        if (engine == null) {
            return;
        }
        LogUtil.d("zegoUtil", "stopPreview");
        engine.stopPreview();
    }

    public void stopPreview(ZegoPublishChannel zegoPublishChannel) {
        if (engine == null) {
            return;
        }
        LogUtil.d("zegoUtil", "stopPreview2 zegoPublishChannel：" + zegoPublishChannel);
        engine.stopPreview(zegoPublishChannel);
    }

    /**
     * Plays a remote stream over RTC only, with aspect-fill. In a meeting, the stream whose ID is
     * the meeting number followed by this user's uid is skipped: with number 8001 and uid 42,
     * stream 800142 is never played. A null view plays the stream without rendering video.
     */
    public void startPlayingStream(String streamID, Object play_view) {
        if (engine == null) {
            return;
        }
        if (LiveUtil.getInstance().getMeetingBean() != null) {
            if (streamID.equals(LiveUtil.getInstance().getMeetingBean().getNumber() + UserUtil.getInstance().getUid())) {
                return;
            }
        }
        LogUtil.d("zegoUtil", "startPlayingStream  streamID: " + streamID + "  play_view: " + (play_view == null ? "" : play_view.hashCode()));
        ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_RTC;
        if (play_view != null) {
            ZegoCanvas canvas = new ZegoCanvas(play_view);
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPlayingStream(streamID, canvas, playerConfig);
        } else {
            engine.startPlayingStream(streamID, null, playerConfig);
        }

    }

    /**
     * Same self-stream skip as above, with a caller-chosen view mode. play_view must not be null,
     * because its hash code is logged and a canvas is built from it.
     */
    public void startPlayingStream(String streamID, Object play_view, ZegoViewMode zegoViewMode) {
        if (engine == null) {
            return;
        }
        if (LiveUtil.getInstance().getMeetingBean() != null) {
            if (streamID.equals(LiveUtil.getInstance().getMeetingBean().getNumber() + UserUtil.getInstance().getUid())) {
                return;
            }
        }
        LogUtil.d("zegoUtil", "startPlayingStream  streamID: " + streamID + "  play_view: " + play_view.hashCode());
        ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
        playerConfig.resourceMode = ZegoStreamResourceMode.ONLY_RTC;
        ZegoCanvas canvas = new ZegoCanvas(play_view);
        canvas.viewMode = zegoViewMode;
        engine.startPlayingStream(streamID, canvas, playerConfig);
    }

    /**
     * Also called by onRoomStreamUpdate for every deleted stream.
     */
    public void stopPlayingStream(String streamID) {
        if (engine == null) {
            return;
        }
        LogUtil.d("zego_ztt", "stopPlayingStream  streamID: " + streamID);
        engine.stopPlayingStream(streamID);
    }


    public void setLandConfigsSmall() {
    }

    /**
     * Landscape preset: captures 1920x1080 and encodes at half of each side, 960x540. Bitrate is
     * 1500 at 15 fps with the SVC codec, and app orientation is 90.
     */
    public void setLandConfigs() {
        if (engine == null) {
            return;
        }
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 1920;
        videoConfig.captureHeight = 1080;
        videoConfig.encodeWidth = 960;
        videoConfig.encodeHeight = 540;
        videoConfig.bitrate = 1500;
        videoConfig.fps = 15;
        videoConfig.codecID = ZegoVideoCodecID.SVC;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
        }
        LogUtil.d("ztt", "大分辨率");
    }

    /**
     * Portrait preset: captures and encodes 1080x1920 at bitrate 3000 and 30 fps, with app
     * orientation 0.
     */
    public void setPorConfigs() {
        if (engine == null) {
            return;
        }
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 1080;
        videoConfig.captureHeight = 1920;
        videoConfig.encodeWidth = 1080;
        videoConfig.encodeHeight = 1920;
        videoConfig.bitrate = 3000;
        videoConfig.fps = 30;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_0);
        }
    }

    /**
     * Smaller portrait preset: same capture as setPorConfigs, but encodes 540x960 (half of each
     * side) at bitrate 1500 and 15 fps.
     */
    public void setSmallPorConfigs() {
        if (engine == null) {
            return;
        }
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 1080;
        videoConfig.captureHeight = 1920;
        videoConfig.encodeWidth = 540;
        videoConfig.encodeHeight = 960;
        videoConfig.bitrate = 1500;
        videoConfig.fps = 15;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_0);
        }
    }

    /**
     * Landscape 1920x1080 at bitrate 3000. Unlike the presets above, this one and the three below
     * do not check engine, so createEngine must have run.
     */
    public void setConfigs1080() {
        LogUtil.d("zegoUtil", "setConfigs1080");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 1920;
        videoConfig.captureHeight = 1080;
        videoConfig.encodeWidth = 1920;
        videoConfig.encodeHeight = 1080;
        videoConfig.bitrate = 3000;
        videoConfig.fps = 15;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
        }
    }

    /**
     * 960x540 at bitrate 1200 and 15 fps, orientation 90.
     */
    public void setConfigs540() {
        LogUtil.d("zegoUtil", "setConfigs540");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 960;
        videoConfig.captureHeight = 540;
        videoConfig.encodeWidth = 960;
        videoConfig.encodeHeight = 540;
        videoConfig.bitrate = 1200;
        videoConfig.fps = 15;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
        }
    }

    /**
     * 640x360 at bitrate 600: a quarter of the pixels of the 960x540 preset at half its bitrate.
     */
    public void setConfigs360() {
        LogUtil.d("zegoUtil", "setConfigs360");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 640;
        videoConfig.captureHeight = 360;
        videoConfig.encodeWidth = 640;
        videoConfig.encodeHeight = 360;
        videoConfig.bitrate = 600;
        videoConfig.fps = 15;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
        }
    }

    /**
     * 320x180 at bitrate 300; from the 360 preset on, each step halves both sides and the bitrate.
     */
    public void setConfigs180() {
        LogUtil.d("zegoUtil", "setConfigs180");
        ZegoVideoConfig videoConfig = new ZegoVideoConfig();
        videoConfig.captureWidth = 320;
        videoConfig.captureHeight = 180;
        videoConfig.encodeWidth = 320;
        videoConfig.encodeHeight = 180;
        videoConfig.bitrate = 300;
        videoConfig.fps = 15;
        getInstance().engine.setVideoConfig(videoConfig);
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
        }
    }


    /**
     * Switches the camera and republishes the stream extra info with enableCamera set, so the flag
     * other users read follows the device. zegoSteamInfoBean must not be null, and nothing happens
     * without an engine.
     */
    public void enableCamera(boolean enable, ZegoSteamInfoBean zegoSteamInfoBean) {
        if (ZegoExpressEngine.getEngine() != null) {
            LogUtil.d("zego_ztt", "enableCamera " + enable);
            ZegoExpressEngine.getEngine().enableCamera(enable);
            zegoSteamInfoBean.setEnableCamera(enable);
            setStreamExtraInfo(GsonUtil.toJson(zegoSteamInfoBean));
        }
    }

    public void useFrontCamera(boolean enable) {
        if (ZegoExpressEngine.getEngine() != null) {
            LogUtil.d("zego_ztt", "useFrontCamera " + enable);
            ZegoExpressEngine.getEngine().useFrontCamera(enable);
        }
    }

    /**
     * enable means mute: muteMicrophone(true) stores enableMicrophone false in the stream extra
     * info, and muteMicrophone(false) stores true.
     */
    public void muteMicrophone(boolean enable, ZegoSteamInfoBean zegoSteamInfoBean) {
        if (ZegoExpressEngine.getEngine() != null) {
            LogUtil.d("zego_ztt", "muteMicrophone " + enable);
            ZegoExpressEngine.getEngine().muteMicrophone(enable);
            zegoSteamInfoBean.setEnableMicrophone(!enable);
            setStreamExtraInfo(GsonUtil.toJson(zegoSteamInfoBean));
        }
    }

    /**
     * Inverts the flag: muteSpeaker(true) turns the loudspeaker off and muteSpeaker(false) turns
     * it on.
     */
    public void muteSpeaker(boolean enable) {
        changeToincall(!enable);
    }

    /**
     * true routes audio to the loudspeaker; false returns it to the default route.
     */
    private void changeToincall(boolean turnOn) {
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().setAudioRouteToSpeaker(turnOn);
        }
    }

    /**
     * Mutes or unmutes all played audio on this device through the engine's muteSpeaker; the audio
     * route is not touched.
     */
    public void muteSelf(boolean enable) {
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().muteSpeaker(enable);
        }
    }


    /**
     * 发送广播文件消息
     *
     * @param roomID    房间id
     * @param url       文件url
     * @param type      操作类型
     * @param prgeress  进度
     */
    public void sendBroadcastVideo(String roomID, String url, String type, int prgeress) {
        // The JSON carries type file plus url, operation and progress. It is built before the
        // engine check, and the send result is ignored.
        LogUtil.i("sendBroadcastVideo", "roomID:  " + roomID + "  type:  " + type + "  progress:  " + prgeress);
        ZegoBroadcastFileBean zegoBroadcastFileBean = new ZegoBroadcastFileBean();
        zegoBroadcastFileBean.setType("file");
        zegoBroadcastFileBean.setUrl(url);
        zegoBroadcastFileBean.setOperation(type);
        zegoBroadcastFileBean.setProgress(prgeress);
        String json = GsonUtil.toJson(zegoBroadcastFileBean);
        if (ZegoExpressEngine.getEngine() == null) {
            return;
        }
        ZegoExpressEngine.getEngine().sendBroadcastMessage(roomID, json, new IZegoIMSendBroadcastMessageCallback() {
            @Override
            public void onIMSendBroadcastMessageResult(int i, long l) {

            }
        });
    }

    /**
     * 发送会议结束广播消息
     *
     * @param roomID    房间id
     */
    public void sendBroadcastMeetingFinish(String roomID) {
        // Broadcasts a message whose only set field is type meetingFinish; receivers get it
        // through onIMRecvBroadcastMessage. The send result is ignored.
        ZegoBroadcastBean meetingFinishBean = new ZegoBroadcastBean();
        meetingFinishBean.setType("meetingFinish");
        String json = GsonUtil.toJson(meetingFinishBean);
        LogUtil.i("zegoBroad", json);
        if (ZegoExpressEngine.getEngine() == null) {
            return;
        }
        ZegoExpressEngine.getEngine().sendBroadcastMessage(roomID, json, new IZegoIMSendBroadcastMessageCallback() {
            @Override
            public void onIMSendBroadcastMessageResult(int i, long l) {

            }
        });
    }

    /**
     * Sends the removeMember command to one user; the receiver gets it through
     * onIMRecvCustomCommand. It uses getEngine() without a null check, so the engine must exist;
     * the same holds for the command senders below.
     */
    public void commandRemoveMember(String roomID, String uid, String userName) {
        LogUtil.i("zegoUtil", "commandRemoveMember");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "removeMember", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {
                LogUtil.i("zegoUtil", "commandRemoveMember result: " + i);
            }
        });
    }

    /**
     * Sends openCamera to one user. Its result is ignored, as in every command sender here except
     * removeMember.
     */
    public void commandOpenCamera(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandOpenCamera");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "openCamera", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Sends openMicrophone to one user.
     */
    public void commandOpenMicrophone(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandOpenMicrophone");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "openMicrophone", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Sends openMuteSpeaker, the counterpart of closeMuteSpeaker in commandCloseDeaf.
     */
    public void commandOpenDeaf(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandOpenDeaf");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "openMuteSpeaker", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Sends closeCamera to one user.
     */
    public void commandCloseCamera(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandCloseCamera");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "closeCamera", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Sends closeMicrophone to one user.
     */
    public void commandCloseMicrophone(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandCloseMicrophone");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "closeMicrophone", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Sends closeMuteSpeaker, the counterpart of openMuteSpeaker.
     */
    public void commandCloseDeaf(String roomID, String uid, String userName) {
        LogUtil.d("zegoUtil", "commandCloseDeaf");
        ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
        zegoUsers.add(new ZegoUser(uid, userName));
        ZegoExpressEngine.getEngine().sendCustomCommand(roomID, "closeMuteSpeaker", zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int i) {

            }
        });
    }

    /**
     * Screen handler that receives events after baseZegoEventHandler has updated the caches; null
     * when no screen is listening.
     */
    public IZegoEventHandler zegoEventHandler;

    /**
     * Set by createEngine and never cleared by this class.
     */
    public ZegoExpressEngine engine;

    public IZegoEventHandler getZegoEventHandler() {
        return zegoEventHandler;
    }

    /**
     * Needs engine to exist.
     */
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        engine.setVideoMirrorMode(mode);
    }

    public void setZegoEventHandler(IZegoEventHandler zegoEventHandler) {
        this.zegoEventHandler = zegoEventHandler;
    }

    /**
     * Counts remote users with at least one stream, plus this device when publishStream is set.
     * Three remote users while publishing gives 4; without a publish it gives 3.
     */
    public int getMeetingMemberSize() {
        if (TextUtils.isEmpty(publishStream)) {
            return meetingMemberList.size();
        }
        return meetingMemberList.size() + 1;
    }

    public HashMap<String, Integer> getMeetingMemberList() {
        return meetingMemberList;
    }

    /**
     * Requires an engine; each call creates a new player.
     */
    public ZegoMediaPlayer createMediaPlayer() {
        return ZegoExpressEngine.getEngine().createMediaPlayer();
    }

    /**
     * Forwards raw frames for custom capture; frames are dropped silently while there is no
     * engine.
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        if (engine != null) {
            engine.sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond);
        }
    }

    /**
     * Watermark image from the cache dir, in a band 150 px tall near the bottom of a 1920x1080
     * frame (y 900 to 1050), matching the landscape presets.
     */
    public ZegoWatermark createWaterMarkUserName_land() {
        Rect rect = new Rect(0, 900, 1920, 1050);
        ZegoWatermark zegoWatermark = new ZegoWatermark("file:///" + GlobalUtil.getApplication().getCacheDir() + "live_water_mark_username.png", rect);
        return zegoWatermark;
    }

    /**
     * Same image in a 1080x1920 portrait frame, band y 1740 to 1890, also 150 px tall.
     */
    public ZegoWatermark createWaterMarkUserName_por() {
        Rect rect = new Rect(0, 1740, 1080, 1890);
        ZegoWatermark zegoWatermark = new ZegoWatermark("file:///" + GlobalUtil.getApplication().getCacheDir() + "live_water_mark_username.png", rect);
        return zegoWatermark;
    }

    /**
     * Monitoring feeds onCapturedSoundLevelInfoUpdate and onRemoteSoundLevelInfoUpdate, both of
     * which are forwarded to the screen handler.
     */
    public void startSoundLevelMonitor() {
        if (engine != null) {
            engine.startSoundLevelMonitor();
        }
    }

    /**
     * millisecond sets the callback period.
     */
    public void startSoundLevelMonitor(int millisecond) {
        if (engine != null) {
            engine.startSoundLevelMonitor(millisecond);
        }
    }

    public void stopSoundLevelMonitor() {
        if (engine != null) {
            engine.stopSoundLevelMonitor();
        }
    }

    /**
     * Sends a mute change to the SDK only when the stream is new to muteVideoList or its stored
     * state differs, so a repeat call does nothing. The SDK call runs on the Zego SDK pool, while
     * the map updates at once on the caller's thread. Muting a stream already in the map reports
     * resolution -1 to ZegoDurationUtil.
     */
    public void mutePlayStreamVideo(String streamId, boolean mute) {
        if (engine != null) {
            if (muteVideoList.get(streamId) == null) {
                ThreadPoolUtil.getInstance().getZegoSDKThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        engine.mutePlayStreamVideo(streamId, mute);
                    }
                });
                muteVideoList.put(streamId, mute);
            } else if (muteVideoList.get(streamId) != mute) {
                if (mute) {
                    ZegoDurationUtil.getInstance().addUpdateStreamResolutionTask(streamId, -1L);
                }
                ThreadPoolUtil.getInstance().getZegoSDKThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        engine.mutePlayStreamVideo(streamId, mute);
                    }
                });
                muteVideoList.put(streamId, mute);
            }
        }
    }

    /**
     * Maps an SDK sound level to at most 100 by truncating, then multiplying by 10: 7.6 gives 70,
     * and 12.3 gives 120, which is capped to 100.
     */
    public static int toSound(float soundLevel) {
        return Math.min(100, ((int) soundLevel) * 10);
    }

    /**
     * True when a call is active anywhere: one of the four floating call services is running, or
     * any group or single call screen is on the activity stack.
     */
    public boolean isChatVideo() {
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVideoService.class.getName())) {
            return true;
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVoiceService.class.getName())) {
            return true;
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVoiceService.class.getName())) {
            return true;
        }
        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingSingleVideoService.class.getName())) {
            return true;
        }
        for (Activity activity : AppUtil.getActivities()) {
            if (activity instanceof GroupReceiveVoiceActivity) {
                return true;
            }
            if (activity instanceof GroupSendVideoActivity) {
                return true;
            }
            if (activity instanceof GroupSendVoiceActivity) {
                return true;
            }
            if (activity instanceof SingleSendVoiceActivity) {
                return true;
            }
            if (activity instanceof SingleReceiveVoiceActivity) {
                return true;
            }
            if (activity instanceof SingleSendVideoActivity) {
                return true;
            }
            if (activity instanceof SingleReceiveVideoActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the top activity. True for the single video, single voice and group voice
     * receive screens; false when there is no activity.
     */
    public boolean isInReceiveActivity() {
        Activity currentActivity = AppUtil.getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        if (currentActivity instanceof SingleReceiveVideoActivity) {
            return true;
        }
        if (currentActivity instanceof SingleReceiveVoiceActivity) {
            return true;
        }
        if (currentActivity instanceof GroupReceiveVoiceActivity) {
            return true;
        }
        return false;
    }

    /**
     * True when any live, live meeting, live video or meeting call screen is on the stack, or when
     * a meeting is floating.
     */
    public boolean isMeetingVideo() {
        for (Activity activity : AppUtil.getActivities()) {
            if (activity instanceof LiveActivity) {
                return true;
            }
            if (activity instanceof LiveMeetingActivity) {
                return true;
            }
            if (activity instanceof LiveVideoActivity) {
                return true;
            }
            if (activity instanceof MeetingCallActivity) {
                return true;
            }
        }
        if (LiveUtil.getInstance().isFloatMeeting()) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the top activity; a null activity gives false, because instanceof is false for
     * null. It covers the call screens and LiveActivity, but not the other meeting screens checked
     * by isMeetingVideo.
     */
    public boolean clickJPushZego() {
        Activity currentActivity = AppUtil.getCurrentActivity();
        if (currentActivity instanceof SingleReceiveVideoActivity) {
            return true;
        }
        if (currentActivity instanceof SingleReceiveVoiceActivity) {
            return true;
        }
        if (currentActivity instanceof SingleSendVideoActivity) {
            return true;
        }
        if (currentActivity instanceof SingleSendVoiceActivity) {
            return true;
        }
        if (currentActivity instanceof GroupReceiveVoiceActivity) {
            return true;
        }
        if (currentActivity instanceof GroupSendVoiceActivity) {
            return true;
        }
        if (currentActivity instanceof GroupSendVideoActivity) {
            return true;
        }
        if (currentActivity instanceof LiveActivity) {
            return true;
        }
        return false;
    }


    /**
     * Callback pair for a whiteboard initialisation result: one method for success, one for
     * failure.
     */
    public interface initWhiteBoardListener {
        void onSuccess();

        void onFail();
    }

    /**
     * The getters return the live lists, not copies, so changes made by callers show up in the
     * caches.
     */
    public ArrayList<ZegoRoomExtraInfo> getRoomExtraInfoList() {
        return roomExtraInfoList;
    }

    public ArrayList<ZegoUser> getRoomUserList() {
        return roomUserList;
    }

    public ArrayList<ZegoStream> getRoomStreamList() {
        return roomStreamList;
    }

    /**
     * ADD appends a copy of each user whose userID is not yet listed, so a repeated ADD creates no
     * duplicate. Any other update type removes listed users with a matching userID. It is
     * synchronized on this instance, like formatStreamList.
     */
    private synchronized void formatUserList(ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        for (int i = 0; i < userList.size(); i++) {
            ZegoUser zegoUser = userList.get(i);
            if (updateType == ZegoUpdateType.ADD) {
                boolean isInlist = false;
                for (int j = 0; j < roomUserList.size(); j++) {
                    ZegoUser user = roomUserList.get(j);
                    if (zegoUser.userID.equals(user.userID)) {
                        isInlist = true;
                        break;
                    }
                }
                if (!isInlist) {
                    ZegoUser zegoUser1 = new ZegoUser(zegoUser.userID, zegoUser.userName);
                    roomUserList.add(zegoUser1);
                }
            } else {
                for (int j = 0; j < roomUserList.size(); j++) {
                    ZegoUser user = roomUserList.get(j);
                    if (zegoUser.userID.equals(user.userID)) {
                        roomUserList.remove(user);
                    }
                }
            }
        }

    }

    /**
     * ADD appends streams whose streamID is new and removes already-known ones from streamList
     * itself, so the list forwarded to the screen handler afterwards holds only new streams. Any
     * other update type removes matching streams from roomStreamList.
     */
    private synchronized void formatStreamList(ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        Iterator<ZegoStream> streamIterator = streamList.iterator();
        while (streamIterator.hasNext()) {
            ZegoStream stream = streamIterator.next();
            if (updateType == ZegoUpdateType.ADD) {
                boolean isInList = false;
                for (int j = 0; j < roomStreamList.size(); j++) {
                    ZegoStream zegoStream = roomStreamList.get(j);
                    if (stream.streamID.equals(zegoStream.streamID)) {
                        isInList = true;
                        // Removing through the iterator drops the element from streamList while
                        // walking it without a ConcurrentModificationException.
                        streamIterator.remove();
                        break;
                    }
                }
                if (!isInList) {
                    ZegoStream zegoStream2 = new ZegoStream();
                    zegoStream2.extraInfo = stream.extraInfo;
                    zegoStream2.streamID = stream.streamID;
                    zegoStream2.user = new ZegoUser(stream.user.userID, stream.user.userName);
                    // The SDK's own stream object is stored, so later extraInfo edits change that
                    // object.
                    roomStreamList.add(stream);
                }
            } else {
                for (int j = 0; j < roomStreamList.size(); j++) {
                    ZegoStream zegoStream = roomStreamList.get(j);
                    if (stream.streamID.equals(zegoStream.streamID)) {
                        roomStreamList.remove(zegoStream);
                    }
                }
            }
        }
    }

    /**
     * SDK-facing handler passed to createEngine. Each callback logs, updates shared state, then
     * forwards to zegoEventHandler when one is set. onPlayerStateUpdate, onPlayerVideoSizeChanged,
     * onDebugError and onAudioRouteChange are not forwarded, and callbacks not overridden here
     * never reach the screen handler.
     */
    public IZegoEventHandler baseZegoEventHandler = new IZegoEventHandler() {

        // DELETE users are passed to NetworkViewUtil one by one. roomUserList is then updated
        // before the screen handler sees the event, so the handler reads the new list.
        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.d("Zego_ztt", "用户状态更新回调onRoomUserUpdate-----------roomID: " + roomID + " updateType: " + updateType);
            for (ZegoUser zegoUser : userList) {
                LogUtil.d("Zego_ztt", "userID: " + zegoUser.userID + "  userName: " + zegoUser.userName);
                if (updateType == ZegoUpdateType.DELETE) {
                    NetworkViewUtil.getInstance().userDelete(zegoUser.userID);
                }
            }
            LogUtil.d("Zego_ztt", "onRoomUserUpdate-----------End");
            formatUserList(updateType, userList);
            if (zegoEventHandler != null) {
                zegoEventHandler.onRoomUserUpdate(roomID, updateType, userList);
            }
        }

        // Counts streams per user in meetingMemberList over the whole list, before
        // formatStreamList prunes known streams. A user who adds a camera stream and a screen_
        // stream holds 2; one DELETE leaves 1, and a second removes the entry. DELETE also stops
        // playing the stream.
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.d("Zego_ztt", "流状态更新回调onRoomStreamUpdate-----------roomID: " + roomID + " updateType: " + updateType);
            for (ZegoStream zegoStream : streamList) {
                LogUtil.d("Zego_ztt", "userID: " + zegoStream.user.userID + "  userName: "
                        + zegoStream.user.userName + " streamID: " + zegoStream.streamID + " extraInfo: " + zegoStream.extraInfo);
                if (updateType == ZegoUpdateType.ADD) {
                    if (meetingMemberList.containsKey(zegoStream.user.userID)) {
                        int size = meetingMemberList.get(zegoStream.user.userID);
                        meetingMemberList.put(zegoStream.user.userID, size + 1);
                    } else {
                        meetingMemberList.put(zegoStream.user.userID, 1);
                    }
                    // A stream ID starting with screen_ marks its owner as the screen sharer, and
                    // that stream's DELETE clears the sharer.
                    if (zegoStream.streamID.startsWith("screen_")) {
                        LiveUtil.getInstance().setShareUserId(zegoStream.user.userID);
                    }
                } else {
                    // Playback stops before the counts change and before the screen handler hears
                    // of the deletion.
                    ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);

                    if (meetingMemberList.containsKey(zegoStream.user.userID)) {
                        int size = meetingMemberList.get(zegoStream.user.userID);
                        if (size > 1) {
                            meetingMemberList.put(zegoStream.user.userID, size - 1);
                        } else {
                            meetingMemberList.remove(zegoStream.user.userID);
                        }
                    }
                    if (zegoStream.streamID.startsWith("screen_")) {
                        LiveUtil.getInstance().setShareUserId("");
                    }
                }
            }
            LogUtil.d("Zego_ztt", "onRoomStreamUpdate-----------End");
            formatStreamList(updateType, streamList);
            if (zegoEventHandler != null) {
                zegoEventHandler.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
            }
        }

        // Copies the new extra info into every cached stream with a matching ID. It then reports
        // the camera and microphone flags (1 on, 0 off) to ZegoDurationUtil for each stream whose
        // extra info parses.
        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            super.onRoomStreamExtraInfoUpdate(roomID, streamList);
            LogUtil.d("Zego_ztt", "流附加信息更新回调onRoomStreamExtraInfoUpdate-----------roomID: " + roomID);
            for (ZegoStream zegoStream : streamList) {
                LogUtil.d("Zego_ztt", "userID: " + zegoStream.user.userID + "  userName: " + zegoStream.user.userName + " streamID: " + zegoStream.streamID + " extraInfo: " + zegoStream.extraInfo);
                for (ZegoStream zegoStream1 : roomStreamList) {
                    if (zegoStream1.streamID.equals(zegoStream.streamID)) {
                        zegoStream1.extraInfo = zegoStream.extraInfo;
                    }
                }
                ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                if (zegoSteamInfoBean != null) {
                    ZegoDurationUtil.getInstance().addUpdateStreamCameraTask(zegoStream.streamID, zegoSteamInfoBean.isEnableCamera() ? 1 : 0);
                    ZegoDurationUtil.getInstance().addUpdateStreamMicrophoneTask(zegoStream.streamID, zegoSteamInfoBean.isEnableMicrophone() ? 1 : 0);
                }
            }
            LogUtil.d("Zego_ztt", "onRoomStreamExtraInfoUpdate-----------End");
            if (zegoEventHandler != null) {
                zegoEventHandler.onRoomStreamExtraInfoUpdate(roomID, streamList);
            }
        }

        // CONNECTING while connected is a reconnect: the flag is set and the toast starts at once,
        // then repeats every 10 s. A first connect waits 5 s before its first toast, so a quick
        // login shows none. DISCONNECTED clears isConnected and stops the timer. The screen
        // handler is called after this state is set.
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState reason, int errorCode, JSONObject extendedData) {
            // CONNECTED stops the reconnect timer at once; the toast is delayed 1000 ms and uses
            // the flags as they were on CONNECTED, so "reconnected" appears only if a reconnect
            // began while connected, and "connected" only if the slow-connect toast was shown.
            if (reason == ZegoRoomState.CONNECTED) {
                isConnected = true;
                final boolean wasReConnecting = isReConnecting;
                final boolean wasShowConnectToast = isShowConnectToast;
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wasReConnecting) {
                            ToastUtil.showToast("已重新连接房间", 2);
                        } else {
                            //连接成功
                            if (wasShowConnectToast) {
                                ToastUtil.showToast("连接成功", 2);
                            }
                        }
                    }
                }, 1000);
                stopTimer();
            } else if (reason == ZegoRoomState.CONNECTING) {
                if (isConnected) {
                    isReConnecting = true;
                    startTimer(0);
                } else {
                    startTimer(5);
                }
            } else if (reason == ZegoRoomState.DISCONNECTED) {
                //连接断开
                isConnected = false;
                stopTimer();
            }
            if (zegoEventHandler != null) {
                zegoEventHandler.onRoomStateUpdate(roomID, reason, errorCode, extendedData);
            }
            LogUtil.d("Zego_ztt", "房间状态更新回调onRoomStateUpdate-----------roomID: " + roomID + " state: " + reason + " errorCode: " + errorCode);
        }

        // Only logs each sender and message, then forwards the list.
        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            LogUtil.d("Zego_ztt", "广播回调onIMRecvBroadcastMessage-----------roomID: " + roomID);
            for (ZegoBroadcastMessageInfo zegoBroadcastMessageInfo : messageList) {
                LogUtil.d("Zego_ztt", "userID: " + zegoBroadcastMessageInfo.fromUser.userID + "  userName: " + zegoBroadcastMessageInfo.fromUser.userName + " message: " + zegoBroadcastMessageInfo.message);
            }
            LogUtil.d("Zego_ztt", "onIMRecvBroadcastMessage-----------End");
            if (zegoEventHandler != null) {
                zegoEventHandler.onIMRecvBroadcastMessage(roomID, messageList);
            }
        }

        // Commands sent by the command methods arrive here and are forwarded unchanged.
        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            LogUtil.d("Zego_ztt", "自定义信令回调onIMRecvCustomCommand-----------roomID: " + roomID
                    + " userName: " + fromUser.userName + " userId: " + fromUser.userID + " command: " + command);
            if (zegoEventHandler != null) {
                zegoEventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
            }
        }

        // Replaces the cached room extra info wholesale. The parameter shadows the field, hence
        // ZegoUtil.this.
        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            LogUtil.d("Zego_ztt", "房间附属信息回调onRoomExtraInfoUpdate-----------roomID: " + roomID);
            for (ZegoRoomExtraInfo roomExtraInfo : roomExtraInfoList) {
                LogUtil.d("Zego_ztt", "userID: " + roomExtraInfo.updateUser.userID + "  userName: " + roomExtraInfo.updateUser.userName + " value: " + roomExtraInfo.value);
            }
            LogUtil.d("Zego_ztt", "onRoomExtraInfoUpdate-----------End");
            ZegoUtil.this.roomExtraInfoList.clear();
            ZegoUtil.this.roomExtraInfoList.addAll(roomExtraInfoList);
            if (zegoEventHandler != null) {
                zegoEventHandler.onRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            }
        }

        // Reports 1 for OPEN and 0 for any other state, NOT_SUPPORT included, before the
        // NOT_SUPPORT early return. Other states are forwarded and written into the matching
        // cached stream's extraInfo as enableCamera. Parse failures, such as a missing extraInfo,
        // are swallowed.
        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteCameraStateUpdate(streamID, state);
            ZegoDurationUtil.getInstance().addUpdateStreamCameraTask(streamID, state == ZegoRemoteDeviceState.OPEN ? 1 : 0);
            LogUtil.d("Zego_ztt", "远端摄像头改变回调onRemoteCameraStateUpdate-----------streamID: " + streamID + " state: " + state);
            if (state == ZegoRemoteDeviceState.NOT_SUPPORT) {
                return;
            }
            if (zegoEventHandler != null) {
                zegoEventHandler.onRemoteCameraStateUpdate(streamID, state);
            }
            for (ZegoStream zegoStream : roomStreamList) {
                if (zegoStream.streamID.equals(streamID)) {
                    try {
                        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                        zegoSteamInfoBean.setEnableCamera(state == ZegoRemoteDeviceState.OPEN);
                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                    } catch (Exception e) {

                    }
                    break;
                }
            }
        }

        // Same flow as the camera callback, for the microphone flag.
        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteMicStateUpdate(streamID, state);
            ZegoDurationUtil.getInstance().addUpdateStreamMicrophoneTask(streamID, state == ZegoRemoteDeviceState.OPEN ? 1 : 0);

            LogUtil.d("Zego_ztt", "远端麦克风改变回调onRemoteMicStateUpdate-----------streamID: " + streamID + " state: " + state);
            if (state == ZegoRemoteDeviceState.NOT_SUPPORT) {
                return;
            }
            if (zegoEventHandler != null) {
                zegoEventHandler.onRemoteMicStateUpdate(streamID, state);
            }
            for (ZegoStream zegoStream : roomStreamList) {
                if (zegoStream.streamID.equals(streamID)) {
                    try {
                        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                        zegoSteamInfoBean.setEnableMicrophone(state == ZegoRemoteDeviceState.OPEN);
                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                    } catch (Exception e) {

                    }
                    break;
                }
            }
        }

        // Forwards the publisher state without touching any cached state.
        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            if (zegoEventHandler != null) {
                zegoEventHandler.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
            }
        }

        // Forwarded before logging, unlike most callbacks here.
        @Override
        public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            if (zegoEventHandler != null) {
                zegoEventHandler.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            }
            Log.d("Zego3_ztt", "网络状态回调onNetworkQuality-----------userID: " + userID +
                    " upstreamQuality: " + upstreamQuality + " downstreamQuality: " + downstreamQuality);
        }

        // Logs the full quality object as JSON on every report, then forwards it.
        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            super.onPublisherQualityUpdate(streamID, quality);
            Log.d("Zego2_ztt", "推流质量-----------streamID: " + streamID + " quality: " + GsonUtil.toJson(quality));
            if (zegoEventHandler != null) {
                zegoEventHandler.onPublisherQualityUpdate(streamID, quality);
            }
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            super.onPlayerQualityUpdate(streamID, quality);
            Log.d("Zego2_ztt", "拉流质量-----------streamID: " + streamID + " quality: " + GsonUtil.toJson(quality));
            if (zegoEventHandler != null) {
                zegoEventHandler.onPlayerQualityUpdate(streamID, quality);
            }
        }

        // Not forwarded: the state only feeds ZegoDurationUtil's stream status task.
        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
            ZegoDurationUtil.getInstance().addUpdateStreamStatusTask(streamID, state);
            Log.d("Zego_ztt", "拉流状态回调onPlayerStateUpdate-----------streamID: " + streamID
                    + " state: " + state + " errorCode: " + errorCode + " extendedData: " + (extendedData == null ? "" : extendedData.toString()));
        }

        // Reports resolution as a pixel count, so 640x360 gives 230400, unless muteVideoList holds
        // true for the stream. A muted stream keeps the -1 sent by mutePlayStreamVideo.
        @Override
        public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
            super.onPlayerVideoSizeChanged(streamID, width, height);
            if (muteVideoList.get(streamID) == null || !muteVideoList.get(streamID)) {
                ZegoDurationUtil.getInstance().addUpdateStreamResolutionTask(streamID, width * height);
            }
            LogUtil.d("Zego_ztt", "拉流分辨率onPlayerVideoSizeChanged-----------streamID: " + streamID + " width: " + width + " height: " + height);
        }


        // Logs voice activity and level per stream ID, then forwards the whole map.
        @Override
        public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
            super.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
            Iterator iterator = soundLevelInfos.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Log.d("Zego5_ztt", "onRemoteSoundLevelInfoUpdate-----------" +
                        " streamId: " + ((String) entry.getKey()) +
                        " vad: " + ((ZegoSoundLevelInfo) entry.getValue()).vad +
                        " soundLevel: " + ((ZegoSoundLevelInfo) entry.getValue()).soundLevel);
            }
            if (zegoEventHandler != null) {
                zegoEventHandler.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
            }
        }

        // Local capture level, logged and then forwarded.
        @Override
        public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {
            super.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
            Log.d("Zego5_ztt", "onCapturedSoundLevelInfoUpdate-----------" +
                    " vad: " + soundLevelInfo.vad +
                    " soundLevel: " + soundLevelInfo.soundLevel);
            if (zegoEventHandler != null) {
                zegoEventHandler.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
            }
        }


        // Only logged; the screen handler never sees it.
        @Override
        public void onDebugError(int errorCode, String funcName, String info) {
            super.onDebugError(errorCode, funcName, info);
            LogUtil.d("Zego_ztt", "onDebugError-----------errorCode: " + errorCode + " funcName: " + funcName + " info: " + info);
        }

        // Records the route and, on Bluetooth, restarts bluetoothRunnable after 1000 ms. Removing
        // pending runs first keeps a single watchdog chain.
        @Override
        public void onAudioRouteChange(ZegoAudioRoute audioRoute) {
            super.onAudioRouteChange(audioRoute);
            LogUtil.d("AudioRouteReceiver", "onAudioRouteChange-----------" + audioRoute.toString());
            currentRoute = audioRoute;
            if (audioRoute == ZegoAudioRoute.BLUETOOTH) {
                GlobalUtil.getHandler().removeCallbacks(bluetoothRunnable);
                GlobalUtil.getHandler().postDelayed(bluetoothRunnable, 1000);
            }
        }
    };


}
