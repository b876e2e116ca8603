/*
 * Host-side screen of a video meeting. It shows the shared player and hides or shows a placeholder
 * image as the host's camera is switched. It hands its room event handler to the live activity
 * that contains it. When the room connection drops, stream publishing is stopped. User and stream
 * changes in the room are only logged.
 */
package com.obvolor.shijincollege.ui.live.videomeetinghost;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentVideoMeetingHostBinding;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoMeetingHostFragment extends LiveBaseFragment<FragmentVideoMeetingHostBinding,
        VideoMeetingHostViewModel> {

    public static VideoMeetingHostFragment newInstance() {
        return new VideoMeetingHostFragment();
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void init() {
        // The handler field is set when the fragment is constructed, before init runs, so the
        // instance passed here already exists.
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
    }


    /**
     * Overrides the base fragment's camera hook; only the placeholder's visibility changes, and
     * the player is left untouched.
     */
    @Override
    public void clickCamera(boolean isCameraOn) {
        //主持人根据摄像头状态显示或隐藏空图片
        if (isCameraOn) {
            dataBinding.imgEmpty.setVisibility(View.GONE);
        } else {
            dataBinding.imgEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return dataBinding.videoPlayer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_meeting_host;
    }


    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Only DISCONNECTED has an effect; CONNECTED and every other state pass through with
            // nothing done.
            if (state == ZegoRoomState.CONNECTED) {

            } else if (state == ZegoRoomState.DISCONNECTED) {
                //连接断开
                ZegoUtil.getInstance().stopPublishingStream();
            }
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room", "onRoomUserUpdate");
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room", "onRoomStreamUpdate");

        }


    };


    /**
     * Adds nothing beyond the base fragment's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
