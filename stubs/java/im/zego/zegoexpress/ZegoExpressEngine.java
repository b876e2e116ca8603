// Stand-in for the Zego Express SDK (not served by any registry): the engine. Each createEngine is one
// device; rooms live in one in-memory registry for the process, and what an engine does is reported
// to itself and to the other engines in its room on the main thread, as the cloud would.
// Camera, microphone, speaker, preview and playing only keep the state they are given.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoCameraFocusMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private static final HashMap<String, ArrayList<ZegoExpressEngine>> rooms = new HashMap<>();
    private static final HashMap<String, LinkedHashMap<String, ZegoRoomExtraInfo>> roomExtraInfos = new HashMap<>();
    private static long messageID;

    private final IZegoEventHandler handler;
    private String roomID;
    private ZegoUser user;
    private boolean userStatusNotify;
    private final EnumMap<ZegoPublishChannel, ZegoStream> streams = new EnumMap<>(ZegoPublishChannel.class);
    private final EnumMap<ZegoPublishChannel, String> streamExtraInfos = new EnumMap<>(ZegoPublishChannel.class);
    private final HashMap<String, ZegoCanvas> playing = new HashMap<>();
    private ZegoCanvas preview;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoAudioRoute audioRoute = ZegoAudioRoute.SPEAKER;
    private boolean cameraEnabled = true, frontCamera = true, microphoneMuted, speakerMuted;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler != null ? handler : new IZegoEventHandler() {};
    }

    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                 Application application, IZegoEventHandler eventHandler) {
        engine = new ZegoExpressEngine(eventHandler);
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static String getVersion() {
        // This stub always gives this fixed string, not the version of whatever SDK is actually
        // linked.
        return "2.5.0";
    }

    /**
     * The config is ignored in this stub, unlike the SDK, which applies it to engines created
     * afterwards.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
    }

    /**
     * The log config is ignored in this stub, unlike the SDK, which applies it to its log output.
     */
    public static void setLogConfig(ZegoLogConfig config) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static ZegoUser copy(ZegoUser u) {
        return u == null ? null : new ZegoUser(u.userID, u.userName);
    }

    private static ArrayList<ZegoStream> copy(List<ZegoStream> list) {
        ArrayList<ZegoStream> out = new ArrayList<>();
        for (ZegoStream s : list) {
            ZegoStream c = new ZegoStream();
            c.streamID = s.streamID;
            c.user = copy(s.user);
            c.extraInfo = s.extraInfo;
            out.add(c);
        }
        return out;
    }

    private static ArrayList<ZegoRoomExtraInfo> copyExtra(String roomID) {
        ArrayList<ZegoRoomExtraInfo> out = new ArrayList<>();
        for (ZegoRoomExtraInfo i : roomExtraInfos.get(roomID).values()) {
            ZegoRoomExtraInfo c = new ZegoRoomExtraInfo();
            c.key = i.key;
            c.value = i.value;
            c.updateUser = copy(i.updateUser);
            c.updateTime = i.updateTime;
            out.add(c);
        }
        return out;
    }

    private List<ZegoExpressEngine> others(String roomID) {
        ArrayList<ZegoExpressEngine> list = new ArrayList<>(rooms.containsKey(roomID) ? rooms.get(roomID) : Collections.emptyList());
        list.remove(this);
        return list;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        post(() -> {
            if (this.roomID != null) leave();
            this.roomID = roomID;
            this.user = copy(user);
            userStatusNotify = config != null && config.isUserStatusNotify;
            ArrayList<ZegoUser> users = new ArrayList<>();
            ArrayList<ZegoStream> roomStreams = new ArrayList<>();
            for (ZegoExpressEngine e : others(roomID)) {
                users.add(copy(e.user));
                roomStreams.addAll(e.streams.values());
                if (e.userStatusNotify)
                    e.handler.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, new ArrayList<>(Collections.singletonList(copy(user))));
            }
            if (!rooms.containsKey(roomID)) rooms.put(roomID, new ArrayList<>());
            rooms.get(roomID).add(this);
            // Login reports CONNECTED straight away with error code 0, with no CONNECTING update
            // first as the SDK sends.
            handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject());
            if (userStatusNotify && !users.isEmpty())
                handler.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users);
            if (!roomStreams.isEmpty())
                handler.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, copy(roomStreams), new JSONObject());
            if (roomExtraInfos.containsKey(roomID))
                handler.onRoomExtraInfoUpdate(roomID, copyExtra(roomID));
        });
    }

    public void logoutRoom() {
        post(() -> {
            if (roomID != null) leave();
        });
    }

    public void logoutRoom(String roomID) {
        post(() -> {
            if (roomID.equals(this.roomID)) leave();
        });
    }

    private void leave() {
        ArrayList<ZegoStream> gone = new ArrayList<>(streams.values());
        streams.clear();
        rooms.get(roomID).remove(this);
        for (ZegoExpressEngine e : others(roomID)) {
            if (!gone.isEmpty())
                e.handler.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, copy(gone), new JSONObject());
            if (e.userStatusNotify)
                e.handler.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, new ArrayList<>(Collections.singletonList(copy(user))));
        }
        if (rooms.get(roomID).isEmpty()) {
            rooms.remove(roomID);
            roomExtraInfos.remove(roomID);
        }
        roomID = null;
    }

    public void startPublishingStream(String streamID) {
        post(() -> {
            if (roomID == null) {
                handler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 1000002, new JSONObject());
                return;
            }
            ZegoStream stream = new ZegoStream();
            stream.streamID = streamID;
            stream.user = user;
            stream.extraInfo = streamExtraInfos.containsKey(ZegoPublishChannel.MAIN) ? streamExtraInfos.get(ZegoPublishChannel.MAIN) : "";
            streams.put(ZegoPublishChannel.MAIN, stream);
            // Publishing reports PUBLISHING straight away, with no PUBLISH_REQUESTING update first
            // as the SDK sends.
            handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
            for (ZegoExpressEngine e : others(roomID))
                e.handler.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, copy(Collections.singletonList(stream)), new JSONObject());
        });
    }

    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
        post(() -> {
            ZegoStream stream = streams.remove(channel);
            if (stream == null) return;
            handler.onPublisherStateUpdate(stream.streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject());
            for (ZegoExpressEngine e : others(roomID))
                e.handler.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, copy(Collections.singletonList(stream)), new JSONObject());
        });
    }

    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback) {
        setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, callback);
    }

    public void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback) {
        post(() -> {
            streamExtraInfos.put(channel, extraInfo);
            ZegoStream stream = streams.get(channel);
            if (stream != null) {
                stream.extraInfo = extraInfo;
                for (ZegoExpressEngine e : others(roomID))
                    e.handler.onRoomStreamExtraInfoUpdate(roomID, copy(Collections.singletonList(stream)));
            }
            if (callback != null) callback.onPublisherSetStreamExtraInfoResult(0);
        });
    }

    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        post(() -> {
            ZegoRoomExtraInfo info = new ZegoRoomExtraInfo();
            info.key = key;
            info.value = value;
            info.updateUser = copy(user);
            info.updateTime = System.currentTimeMillis();
            if (!roomExtraInfos.containsKey(roomID)) roomExtraInfos.put(roomID, new LinkedHashMap<>());
            roomExtraInfos.get(roomID).put(key, info);
            for (ZegoExpressEngine e : others(roomID))
                e.handler.onRoomExtraInfoUpdate(roomID, copyExtra(roomID));
            if (callback != null) callback.onRoomSetRoomExtraInfoResult(0);
        });
    }

    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        post(() -> {
            for (ZegoExpressEngine e : others(roomID)) {
                boolean listed = toUserList == null || toUserList.isEmpty();
                for (ZegoUser u : toUserList != null ? toUserList : new ArrayList<ZegoUser>())
                    listed |= u.userID.equals(e.user.userID);
                if (listed) e.handler.onIMRecvCustomCommand(roomID, copy(user), command);
            }
            if (callback != null) callback.onIMSendCustomCommandResult(0);
        });
    }

    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        post(() -> {
            long id = ++messageID;
            for (ZegoExpressEngine e : others(roomID)) {
                ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
                info.message = message;
                info.messageID = id;
                info.sendTime = System.currentTimeMillis();
                info.fromUser = copy(user);
                e.handler.onIMRecvBroadcastMessage(roomID, new ArrayList<>(Collections.singletonList(info)));
            }
            if (callback != null) callback.onIMSendBroadcastMessageResult(0, id);
        });
    }

    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
    }

    public void stopPreview() {
        preview = null;
    }

    public void stopPreview(ZegoPublishChannel channel) {
        if (channel == ZegoPublishChannel.MAIN) preview = null;
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        playing.put(streamID, canvas);
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    /**
     * This and the next three setters do nothing in this stub; in the SDK they change the captured
     * or published video, or the audio device used.
     */
    public void setAppOrientation(ZegoOrientation orientation) {
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
    }

    public void setCameraFocusMode(ZegoCameraFocusMode mode, ZegoPublishChannel channel) {
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode deviceMode) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        audioRoute = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRoute;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void muteSpeaker(boolean mute) {
        speakerMuted = mute;
    }

    /**
     * No sound-level callbacks ever reach the event handler in this stub, whereas the SDK then
     * reports levels periodically.
     */
    public void startSoundLevelMonitor() {
    }

    public void startSoundLevelMonitor(int millisecond) {
    }

    public void stopSoundLevelMonitor() {
    }

    /**
     * The frame is dropped in this stub; the SDK sends it out as the published video.
     */
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long referenceTimeMillisecond) {
    }

    /**
     * No speed-test results ever reach the event handler in this stub, unlike the SDK.
     */
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config) {
    }

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }
}
