/*
 * Viewer side of a video meeting: the fragment hands a room event handler to its live activity,
 * then reacts to the meeting member's stream and camera messages. When a stream arrives from the
 * user whose ID matches the meeting's memberid, it plays that stream into the texture view. The
 * stream's extra info decides whether the video or a placeholder image is shown. When that stream
 * is removed, playback stops and the placeholder returns. Later broadcast messages of type camera
 * switch the same two views, but they leave playback running.
 */
package com.obvolor.shijincollege.ui.live.videomeetingwatch;

import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentVideoMeetingWatchBinding;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoBroadcastCameraBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoWatchFragment extends LiveBaseFragment<FragmentVideoMeetingWatchBinding,
        VideoWatchViewModel> {

    public static VideoWatchFragment newInstance() {
        return new VideoWatchFragment();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // Field initialisers run before init, so the handler passed here is already built.
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);

    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return dataBinding.videoPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_meeting_watch;
    }


    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {

            // Both branches are empty, so room connection changes have no effect on this screen.
            if (state == ZegoRoomState.CONNECTED) {
                //已经进入房间


            } else if (state == ZegoRoomState.DISCONNECTED) {
                //连接断开

            }

        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room", roomID);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room", roomID);

            // Each stream is checked on its own, and streams from any other user are ignored.
            // userID is a string, so memberid is turned into text with + "" before equals; for
            // example, memberid 42 matches only the userID "42".
            for (ZegoStream zegoStream : streamList) {
                //主播推流流地址
                if (zegoStream.user.userID.equals(getLiveActivity().getViewModel().meetingBean.getMemberid() + "")) {
                    // The extra info is logged and then parsed as JSON. If parsing yields null,
                    // the ADD branch below treats the camera as off.
                    LogUtil.i("stream", zegoStream.extraInfo);
                    //Json转实体
                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);

                    // ADD and DELETE are the only update types handled. Both build the stream ID
                    // from the same number and memberid expression, so the stop call targets the
                    // stream the start call opened.
                    if (updateType == ZegoUpdateType.ADD) {
                        //开始拉取流
                        ZegoUtil.getInstance().startPlayingStream(getLiveActivity()
                                .getViewModel().meetingBean.getNumber() + getLiveActivity()
                                .getViewModel().meetingBean.getMemberid() , dataBinding.textureView);
                        ZegoUtil.getInstance().setLandConfigs();
                        // A null bean and a false camera flag both lead to the placeholder branch.
                        if (zegoSteamInfoBean != null && zegoSteamInfoBean.isEnableCamera()) {
                            //打开摄像头
                            dataBinding.imgEmpty.setVisibility(View.GONE);
                            dataBinding.textureView.setVisibility(View.VISIBLE);
                        } else {
                            //关闭摄像头
                            dataBinding.textureView.destroyDrawingCache();
                            dataBinding.textureView.setVisibility(View.GONE);
                            dataBinding.imgEmpty.setVisibility(View.VISIBLE);
                        }

                    } else if (updateType == ZegoUpdateType.DELETE) {
                        //关闭流
                        ZegoUtil.getInstance().stopPlayingStream(getLiveActivity()
                                .getViewModel().meetingBean.getNumber() + getLiveActivity()
                                .getViewModel().meetingBean.getMemberid());
                        // Same view reset as the camera-off case: the drawing cache is dropped,
                        // the video is hidden and the placeholder is shown.
                        dataBinding.textureView.destroyDrawingCache();
                        dataBinding.textureView.setVisibility(View.GONE);
                        dataBinding.imgEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            // The base handler runs first, then each message in the list is parsed separately.
            super.onIMRecvBroadcastMessage(roomID, messageList);

            for (ZegoBroadcastMessageInfo broadcastMessageInfo : messageList) {
                // Each message is first read only for its type. The same text is parsed again
                // below into the bean for that type.
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(broadcastMessageInfo.message, ZegoBroadcastBean.class);
                //类型非空
                if (zegoBroadcastBean != null && !TextUtils.isEmpty(zegoBroadcastBean.getType())) {
                    // Only "camera" is handled; messages of any other type go through the switch
                    // with no effect.
                    switch (zegoBroadcastBean.getType()) {
                        case "camera": //直播期间开关摄像头

                            ZegoBroadcastCameraBean zegoBroadcastCameraBean = GsonUtil.fromLocalJson(broadcastMessageInfo.message,
                                    ZegoBroadcastCameraBean.class);
                            // The views change only when the message's uid equals the meeting's
                            // memberid, compared with ==. Messages about other users are skipped.
                            if (zegoBroadcastCameraBean.getUid() == getLiveActivity()
                                    .getViewModel().meetingBean.getMemberid()) {
                                if (zegoBroadcastCameraBean.isbCameraOpen()) {
                                    //直播期间打开摄像头
                                    dataBinding.imgEmpty.setVisibility(View.GONE);
                                    dataBinding.textureView.setVisibility(View.VISIBLE);
                                } else {
                                    //直播期间关闭摄像头
                                    dataBinding.textureView.destroyDrawingCache();
                                    dataBinding.textureView.setVisibility(View.GONE);
                                    dataBinding.imgEmpty.setVisibility(View.VISIBLE);

                                }
                            }
                            break;
                    }
                }

            }


        }

    };


}
