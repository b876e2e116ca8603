/*
 * Shows the audience side of an online lesson: a video player, a played-back live stream and a
 * shared whiteboard. init registers iZegoEventHandler with the live activity, starts whiteboard
 * setup through ZegoUtil and installs a layout listener that sizes the whiteboard group. When the
 * room reports CONNECTED and no whiteboard is held yet, getWhiteboard fetches one and adds it to
 * groupWhiteboard. Stream add and delete events for the meeting's member start or stop playback
 * into textureView. The zegoWhiteboardView field links these paths, and clickExit destroys the
 * whiteboard it holds.
 */
package com.obvolor.shijincollege.ui.live.onlineaudience;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentOnlineAudienceBindingImpl;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.utils.ZegoUtil;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegowhiteboard.ZegoWhiteboardManager;
import im.zego.zegowhiteboard.ZegoWhiteboardView;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 观看在线教学的直播端
 */
public class OnlineAudienceFragment extends LiveBaseFragment<FragmentOnlineAudienceBindingImpl, OnlineAudienceViewModel> implements View.OnClickListener {
    /**
     * Stays null until a whiteboard fetch succeeds; onRoomStateUpdate uses null to decide whether
     * to fetch, and clickExit uses it to skip destruction.
     */
    public ZegoWhiteboardView zegoWhiteboardView;

    public static OnlineAudienceFragment newInstance() {
        return new OnlineAudienceFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_audience;
    }



    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // Room and stream events that the live activity receives reach this fragment's handler
        // only after this registration.
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
        // Both callbacks are empty, so a failed setup is not reported here; the whiteboard view
        // itself is fetched later, once the room connects.
        ZegoUtil.getInstance().initWhiteBoard(getActivity(), new ZegoUtil.initWhiteBoardListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        });
        initView();

    }

    private void initView() {
        //当白板视图的布局发生变化时，动态更改group_whiteboard的大小
        dataBinding.rlWhiteboard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // In portrait the listener returns early and groupWhiteboard keeps its current
                // size.
                if (!AppUtil.isLandscape()){
                    return;
                }
                int height = bottom - top;
                int width = right - left;
                LogUtil.e("ztt","height: "+height+ " width: "+width);
                int height_result,width_result;
                // Fits the largest 16:7 box inside the container, with truncating integer
                // division; e.g. 1600x800: 800/7*16=1824 > 1600, so the result is 1600x700; for
                // 2000x700: 700/7*16=1600, so the result is 1600x700.
                if (height / 7 * 16 > width) {
                    height_result = width / 16 * 7;
                    width_result = width;
                }
                else  {
                    height_result = height;
                    width_result = height / 7 * 16;
                }
                ViewGroup.LayoutParams layoutParams = dataBinding.groupWhiteboard.getLayoutParams();
                layoutParams.width = width_result;
                layoutParams.height = height_result;
                dataBinding.groupWhiteboard.setLayoutParams(layoutParams);
                LogUtil.e("ztt","height_result: "+height_result+ " width_result: "+width_result);
            }
        });
    }
    private void getWhiteboard() {
        ZegoWhiteboardManager.getInstance().getWhiteboardViewList(new IZegoWhiteboardGetListListener() {
            @Override
            public void onGetList(int index, ZegoWhiteboardView[] whiteboardViewList) {
                // Only a zero index with a non-empty array is used, and the last entry of the list
                // is the one taken.
                if (index == 0 && whiteboardViewList != null && whiteboardViewList.length > 0) {
                    zegoWhiteboardView = whiteboardViewList[whiteboardViewList.length - 1];
                    // 设置操作模式
                    zegoWhiteboardView.setWhiteboardOperationMode(1);
                    // Index 0 places the whiteboard before the group's other children, so it is
                    // drawn underneath them and fills the group.
                    dataBinding.groupWhiteboard.addView(zegoWhiteboardView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    @Override
    public void onMyClick(int viewId, View v) {

    }
    @Override
    public void initObserver() {
    }
    @Override
    public void clickExit() {
        // Runs the base exit first and then asks the manager to destroy the held whiteboard; the
        // destroy result is ignored.
        super.clickExit();
        if (zegoWhiteboardView != null) {
            ZegoWhiteboardManager.getInstance().destroyWhiteboardView(zegoWhiteboardView.getId(), new IZegoWhiteboardDestroyListener() {
                @Override
                public void onDestroy(int i, long l) {

                }
            });
        }
    }
    @Override
    public StandardGSYVideoPlayer getPlayer() {
        return dataBinding.videoPlayer;
    }
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room",roomID);
            for (ZegoStream stream:streamList){
                // Only streams whose user ID equals the meeting's member ID, turned into a string,
                // are handled; streams from other users are skipped.
                if (stream.user.userID.equals("" + getLiveActivity().getViewModel().meetingBean.getMemberid())) {
                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(stream.extraInfo,ZegoSteamInfoBean.class);
                        if (updateType == ZegoUpdateType.ADD) {
                        // The stream ID built here must stay the same expression as in the DELETE
                        // branch, or stopping would target a different stream than the one
                        // playing.
                        ZegoUtil.getInstance().startPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().meetingBean.getMemberid(), dataBinding.textureView);

                } else if (updateType == ZegoUpdateType.DELETE) {
                    ZegoUtil.getInstance().stopPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().meetingBean.getMemberid());
                }

            }

            }
        }
        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room",roomID);
        }
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Fetches the whiteboard on a CONNECTED state only while none is held, so a later
            // reconnect does not add a second view.
            if (state == ZegoRoomState.CONNECTED && zegoWhiteboardView == null) {
                getWhiteboard();
            }
        }
    };

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
