/*
 * Shows a live room with a video player, a played-back member stream and a shared whiteboard. init
 * registers the fragment's event handler with the live activity, starts whiteboard setup through
 * ZegoUtil and attaches a layout listener that, in landscape only, sizes groupWhiteboard to 16:7
 * inside rlWhiteboard. When the room reports CONNECTED and no whiteboard is held yet,
 * getWhiteboard fetches the list and adds the last view to groupWhiteboard. That view is kept in
 * zegoWhiteboardView, which clickExit later uses to destroy it. Stream updates for the meeting's
 * member ID start or stop playing that member's stream on textureView.
 */
package com.obvolor.shijincollege.ui.live.onlinewatch;

import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.FragmentOnlineWatchBinding;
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

public class OnlineWatchFragment extends LiveBaseFragment<FragmentOnlineWatchBinding, OnlineWatchViewModel> {

    public static OnlineWatchFragment newInstance() {
        return new OnlineWatchFragment();
    }

    @Override
    public void init() {
        dataBinding.setOnClickListener(this);
        // 初始化点击监听事件
        getLiveActivity().setiZegoEventHandlerChild(iZegoEventHandler);
        // Both callbacks are empty, so the result of whiteboard setup is ignored here; the view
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

    /**
     * Null until a successful, non-empty whiteboard list arrives. While non-null it stops
     * onRoomStateUpdate from fetching and adding a second view, and clickExit uses its ID to
     * destroy it.
     */
    public ZegoWhiteboardView zegoWhiteboardView;

    private void initView() {
        // Runs on every layout change of rlWhiteboard; in portrait it returns early, so
        // groupWhiteboard keeps whatever size it last had.
        dataBinding.rlWhiteboard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                if (!AppUtil.isLandscape()) {
                    return;
                }
                int height = bottom - top;
                int width = right - left;
                LogUtil.e("ztt", "height: " + height + " width: " + width);
                // 按 16:7 的比例适配白板区域
                int w2 = height / 7 * 16;
                // Division runs before multiplication, so sizes are floored to whole steps of 16
                // or 7. With height 700 and width 1200, w2 is 100 * 16 = 1600, which is more than
                // 1200, so height becomes 1200 / 16 * 7 = 525 and width stays 1200. With height
                // 500 and width 1920, w2 is 71 * 16 = 1136, so width becomes 1136 and height stays
                // 500.
                if (w2 > width) {
                    height = width / 16 * 7;
                } else {
                    width = w2;
                }

                // Writes the fitted size onto groupWhiteboard, the container the whiteboard view
                // later fills.
                ViewGroup.LayoutParams layoutParams = dataBinding.groupWhiteboard.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                dataBinding.groupWhiteboard.setLayoutParams(layoutParams);
                LogUtil.e("ztt", "height_result: " + height + " width_result: " + width);
            }
        });
    }

    /**
     * Asks the whiteboard manager for the room's whiteboard views; nothing is added unless
     * errorCode is 0 and the array is non-empty.
     */
    private void getWhiteboard() {
        ZegoWhiteboardManager.getInstance().getWhiteboardViewList(new IZegoWhiteboardGetListListener() {
            @Override
            public void onGetList(int errorCode, ZegoWhiteboardView[] zegoWhiteboardViews) {
                if (errorCode == 0) {
                    if (zegoWhiteboardViews != null && zegoWhiteboardViews.length > 0) {
                        // 取列表中最后一个白板
                        zegoWhiteboardView = zegoWhiteboardViews[zegoWhiteboardViews.length - 1];
                        zegoWhiteboardView.setWhiteboardOperationMode(1);
                        // Index 0 places the whiteboard below any other children of
                        // groupWhiteboard, and MATCH_PARENT makes it take the 16:7 size set by the
                        // layout listener.
                        dataBinding.groupWhiteboard.addView(zegoWhiteboardView, 0, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            }
        });
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void clickExit() {
        // The base exit runs first; the whiteboard is then destroyed by ID and the destroy result
        // is ignored.
        super.clickExit();
        if (zegoWhiteboardView != null) {
            ZegoWhiteboardManager.getInstance().destroyWhiteboardView(zegoWhiteboardView.getId(), new IZegoWhiteboardDestroyListener() {
                @Override
                public void onDestroy(int errorCode, long whiteboardID) {
                }
            });
        }
    }

    @Override
    public StandardGSYVideoPlayer getPlayer() {
        // Supplies the binding's player to the base fragment.
        return dataBinding.videoPlayer;
    }

    /**
     * Passed to the live activity in init, so room, user and stream events for this screen arrive
     * here.
     */
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        /**
         * 房间状态更新回调
         *
         * 当房间状态发生改变时此通知会被回调给开发者.
         *
         * @param roomID 房间ID
         * @param state 状态码
         * @param errorCode 错误码
         * @param extendedData 扩展信息
         */
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            // Only a CONNECTED state with no whiteboard held triggers a fetch, so a later
            // reconnect does not add a second view.
            if (state == ZegoRoomState.CONNECTED) {
                if (zegoWhiteboardView == null) {
                    getWhiteboard();
                }
            }
        }


        /**
         * 房间内用户状态更新回调
         *
         * 在一个房间内，当有新用户登录或者用户退出时，房间内现有用户可以收到此回调。
         *
         * @param roomID 房间ID
         * @param updateType 更新类型，包括新增和删除
         * @param userList 用户列表
         */
        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            LogUtil.i("room",roomID);
        }

        /**
         * 房间内流状态更新回调
         *
         * 当有新的流增加或者退出时，房间内现有用户可以收到此回调。
         *
         * @param roomID 房间ID
         * @param updateType 流更新类型，根据不同更新类型做相应处理
         * @param streamList 流列表信息
         * @param extendedData 扩展信息
         */
        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            LogUtil.i("room",roomID);
            // Each stream's user ID is compared with the meeting's member ID turned into a string;
            // streams from other users are skipped.
            for (ZegoStream stream : streamList) {
                if (stream.user.userID.equals(getLiveActivity().getViewModel().meetingBean.getMemberid() + "")) {
                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    // ADD starts rendering on textureView and DELETE stops it; both use the same
                    // ID built from the meeting number and member ID, and other update types do
                    // nothing.
                    if (updateType == ZegoUpdateType.ADD) {
                        ZegoUtil.getInstance().startPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().meetingBean.getMemberid(), dataBinding.textureView);
                    } else if (updateType == ZegoUpdateType.DELETE) {
                        ZegoUtil.getInstance().stopPlayingStream(getLiveActivity().getViewModel().meetingBean.getNumber() + getLiveActivity().getViewModel().meetingBean.getMemberid());
                    }
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        // Only delegates to the base class; the whiteboard is released in clickExit, not here.
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_watch;
    }

}
