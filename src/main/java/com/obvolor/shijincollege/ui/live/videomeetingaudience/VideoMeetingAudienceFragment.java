/*
 * Audience view of a video meeting that plays the chief user's stream and swaps between
 * textureView and the imgEmpty placeholder as the chief's camera turns on or off. The fragment
 * registers its handler with the live activity in init. The camera state comes from three places:
 * stream extra info when the chief's stream is added, broadcast messages of type "camera", and
 * changeChief when the chief changes. Stream IDs are built from the meeting number and the chief
 * user ID.
 */
package com.obvolor.shijincollege.ui.live.videomeetingaudience;

import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentVideoMeetingAudienceBinding;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoBroadcastCameraBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.ui.live.videomeetinghost.VideoMeetingHostViewModel;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Typed with VideoMeetingHostViewModel rather than the audience view model, so getViewModel()
 * gives access to getChiefUserId and meetingBean.
 */
public class VideoMeetingAudienceFragment extends LiveBaseFragment<FragmentVideoMeetingAudienceBinding, VideoMeetingHostViewModel> {

    public static VideoMeetingAudienceFragment newInstance() {
        return new VideoMeetingAudienceFragment();
    }

    @Override
    public void init() {
        // Registering the handler is the only setup; this screen has no whiteboard or layout
        // listener.
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
    }

    @Override
    public void initObserver() {
    }

    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Both branches are empty, so room state changes cause no action here.
            if (state == ZegoRoomState.CONNECTED) {
            } else if (state == ZegoRoomState.DISCONNECTED) {
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room",roomID);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room",roomID);
            // Only streams whose user ID equals the chief user ID as a string are handled.
            for (ZegoStream stream : streamList) {
                if (stream.user.userID.equals(getLiveActivity().getViewModel().getChiefUserId() + "")) {
                    LogUtil.i("stream",stream.extraInfo);
                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (updateType == ZegoUpdateType.ADD) {
                        ZegoUtil.getInstance().startPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().getChiefUserId(), dataBinding.textureView);
                        ZegoUtil.getInstance().setLandConfigs();
                        // The video shows only when the extra info parsed to a non-null bean with
                        // the camera enabled; a null parse result or a disabled camera shows the
                        // placeholder.
                        if(zegoSteamInfoBean != null && zegoSteamInfoBean.isEnableCamera()){
                            dataBinding.imgEmpty.setVisibility(View.GONE);
                            dataBinding.textureView.setVisibility(View.VISIBLE);
                        }else{
                            dataBinding.textureView.destroyDrawingCache();
                            dataBinding.textureView.setVisibility(View.GONE);
                            dataBinding.imgEmpty.setVisibility(View.VISIBLE);
                        }
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        // Removal always stops playback and shows the placeholder, whatever the
                        // last known camera state was.
                        ZegoUtil.getInstance().stopPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().getChiefUserId());
                        dataBinding.textureView.destroyDrawingCache();
                        dataBinding.textureView.setVisibility(View.GONE);
                        dataBinding.imgEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            // Messages that parse to null or have an empty type are skipped; only the "camera"
            // type has a case, so any other type is ignored.
            for (ZegoBroadcastMessageInfo zegoBroadcastMessageInfo : messageList) {
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(zegoBroadcastMessageInfo.message, ZegoBroadcastBean.class);
                if(null == zegoBroadcastBean || TextUtils.isEmpty(zegoBroadcastBean.getType()))continue;
                switch (zegoBroadcastBean.getType()) {
                    case "camera":
                        // The same message text is parsed again into the camera-specific bean to
                        // read uid and the open flag.
                        ZegoBroadcastCameraBean zegoBroadcastCameraBean = GsonUtil.fromLocalJson(zegoBroadcastMessageInfo.message, ZegoBroadcastCameraBean.class);
                        // The camera message's uid is compared with the chief user ID, the same ID
                        // used for stream matching.
                        if (zegoBroadcastCameraBean.getUid() == getLiveActivity().getViewModel().getChiefUserId()) {
                            // Applies the same visibility swap as the stream ADD path: the video
                            // when the camera is open, otherwise the placeholder with the drawing
                            // cache cleared.
                            if (zegoBroadcastCameraBean.isbCameraOpen()) {
                                dataBinding.imgEmpty.setVisibility(View.GONE);
                                dataBinding.textureView.setVisibility(View.VISIBLE);
                            }else{
                                dataBinding.textureView.destroyDrawingCache();
                                dataBinding.textureView.setVisibility(View.GONE);
                                dataBinding.imgEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void changeChief(int chiefUserId,boolean isCameraOpen) {
        // Starts the new chief's stream, with its ID built from the meeting number and
        // chiefUserId, on the same textureView. The camera flag passed in then sets visibility, as
        // in the stream ADD path.
        ZegoUtil.getInstance().startPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + chiefUserId, dataBinding.textureView);
        ZegoUtil.getInstance().setLandConfigs();
        if(isCameraOpen){
            dataBinding.imgEmpty.setVisibility(View.GONE);
            dataBinding.textureView.setVisibility(View.VISIBLE);
        }else{
            dataBinding.textureView.destroyDrawingCache();
            dataBinding.textureView.setVisibility(View.GONE);
            dataBinding.imgEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        // Supplies the binding's player to the base fragment.
        return dataBinding.videoPlayer;
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fragment_video_meeting_audience;
    }

}
