package com.obvolor.shijincollege.ui.live;

import android.animation.ValueAnimator;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.WaterMarkUtil;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingHostMemberListDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingMoreDialog;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.util.ArrayList;

public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {
    /**
     * Set when this user leaves the meeting on their own.
     */
    private boolean selfExit = false;//自己离开会议
    public ZegoVideoFrameParam param = new ZegoVideoFrameParam();
    public boolean bPlayFile = false;  // Whether to play video files
    public boolean bNeedPublish = false;
    public boolean exiting = false;
    public WaterMarkUtil waterMarkUtil;
    public LiveMemberClassAdapter memberClassAdapter;
    public LiveMemberNoClassAdapter memberNoClassAdapter;
    public LiveMessageAdapter messageAdapter;
    public LiveMemberShareAdapter memberShareAdapter;


    private ValueAnimator valueShowAnimH;
    private ValueAnimator valueDismissAnimH;
    private ValueAnimator valueShowAnimV;
    private ValueAnimator valueDismissAnimV;
    public boolean isDismissView = false;
    private Animation animationBtnsShow;
    private Animation animationBtnsDismiss;
    public CustomDialog openDialog;
    public ArrayList<String> openCommandList = new ArrayList<>();
    public LiveMemberScrollHelper liveMemberScrollHelper;
    public MeetingHostMemberListDialog meetingHostMemberListDialog;
    public MeetingMoreDialog meetingMoreDialog;
    public CustomDialog customDialog;
    public LiveBaseFragment mFragment;
    public boolean isDoNewRoomExtraInfo;
    private LinearLayoutManager linearLayoutManager;
    private SensorManager mSensorManager;


    public IZegoEventHandler iZegoEventHandlerChild;

    // Replays the current room state to the event handler once the child handler is set, retrying until then
    public Runnable runnableSetLastData = new Runnable() {
        @Override
        public void run() {
            if (iZegoEventHandlerChild != null) {
                // Builds new ZegoUser objects from userID and userName, so the handler gets its
                // own list rather than the one held by ZegoUtil.
                ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
                ArrayList<ZegoUser> roomUserList = ZegoUtil.getInstance().getRoomUserList();
                for (ZegoUser zegoUser : roomUserList) {
                    zegoUsers.add(new ZegoUser(zegoUser.userID, zegoUser.userName));
                }
                ArrayList<ZegoStream> zegoStreams = new ArrayList<>();
                ArrayList<ZegoStream> roomStreamList = ZegoUtil.getInstance().getRoomStreamList();
                for (ZegoStream zegoStream : roomStreamList) {
                    // Copies only streamID, extraInfo and the user's ID and name into each new
                    // ZegoStream; any other stream fields keep their defaults in the replayed
                    // list.
                    ZegoStream zegoStream1 = new ZegoStream();
                    zegoStream1.streamID = zegoStream.streamID;
                    zegoStream1.extraInfo = zegoStream.extraInfo;
                    zegoStream1.user = new ZegoUser(zegoStream.user.userID, zegoStream.user.userName);
                    zegoStreams.add(zegoStream1);
                }
                // The replay goes through iZegoEventHandler, not iZegoEventHandlerChild; the child
                // field is only checked for null here. All three calls use the meeting number as
                // the room ID and report every user and stream as ADD.
                iZegoEventHandler.onRoomUserUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoUsers);
                // The extended-data argument is passed as null, so a handler of onRoomStreamUpdate
                // must accept a null value there.
                iZegoEventHandler.onRoomStreamUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoStreams, null);
                iZegoEventHandler.onRoomExtraInfoUpdate(viewModel.meetingBean.getNumber(), ZegoUtil.getInstance().getRoomExtraInfoList());
            } else {
                // Reposts itself every 500 ms with no retry limit until iZegoEventHandlerChild is
                // set, so the runnable keeps cycling while that field stays null.
                GlobalUtil.getHandler().postDelayed(runnableSetLastData, 500);
            }
        }
    };

    /**
     * Length of the message input at the last edit, with lastEditMessage holding its text; both
     * start empty.
     */
    public int lastEditMessageLength = 0;
    public String lastEditMessage = "";
    public String atMemberStr = "";

}
