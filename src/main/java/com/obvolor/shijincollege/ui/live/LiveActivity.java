/*
 * Runs a live meeting: it creates the Zego engine with iZegoEventHandler, joins the meeting room
 * or replays cached room state, and turns engine callbacks, socket events and sticky EventBus
 * events into updates of LiveViewModel's member, stream, message and layout LiveData. Observers
 * set up in initObserver push those updates to the drawer lists, the speaker-layout member strip
 * and the LiveBaseFragment that draws the video. Switches and buttons go through clickCamera,
 * clickMicroPhone, clickDeaf and checkPublishStream, which keep the engine, liveParameter and the
 * member list in step. Host actions reach members as custom commands or room extra info, and
 * leaving goes through exitMeeting, guarded by exiting.
 */
package com.obvolor.shijincollege.ui.live;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.utils.WaterMarkUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppFragmentActivity;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityLiveBinding;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.ZegoBroadNewHostBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingDeafBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingLayoutBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.MeetingSocketListener;
import com.obvolor.shijincollege.part.listener.OnReceiveMessageListener;
import com.obvolor.shijincollege.service.FloatingLiveService;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.utils.ClipUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.LogUploadUtil;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoDurationUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;
import com.obvolor.shijincollege.widget.MyHorizontalScrollView;
import com.obvolor.shijincollege.widget.MyScrollView;
import com.obvolor.shijincollege.widget.NoEndLoadMoreBlackView;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.customdialog.CustomTimeDialog;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.dialog.LiveSelectMessageMemberDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingHostMemberListDialog;
import com.obvolor.shijincollege.widget.dialog.MeetingMoreDialog;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Live meeting screen. Covers screen orientation logging, sensor-driven app orientation for the
 * Zego engine, sound and network status refresh for live members, and publish configuration
 * chosen from the current layout.
 */
public class LiveActivity extends BaseAppFragmentActivity<ActivityLiveBinding, LiveViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorEventListener {
    /**
     * Set by exitMeeting just before logoutRoom, so a DISCONNECTED state that arrives after this
     * user's own exit does not trigger a second exit and the disconnect toast in
     * onRoomStateUpdate.
     */
    private boolean selfExit = false;//自己离开会议
    public ZegoVideoFrameParam param = new ZegoVideoFrameParam();
    public boolean bPlayFile = false;  // Whether to play video files
    /**
     * Cleared at the start of clickCamera and clickCameraOri and set again when they finish: to
     * the new camera state in clickCamera, to true in clickCameraOri. exitMeeting forces it false
     * and hands that value to liveMemberScrollHelper.
     */
    public boolean bNeedPublish = false;
    /**
     * Becomes true on the first exitMeeting call and is not reset in this class; exitMeeting
     * returns at once while it is set, and the meeting-finish handlers read it to skip their toast
     * when an exit is already running.
     */
    public boolean exiting = false;
    public WaterMarkUtil waterMarkUtil;
    /**
     * The adapters built in initMessage and initMemberClass wrap the ViewModel's lists themselves,
     * so the observers only call notifyDataSetChanged after those lists change in place; replacing
     * a list object would leave its adapter showing the old one.
     */
    public LiveMemberClassAdapter memberClassAdapter;
    public LiveMemberNoClassAdapter memberNoClassAdapter;
    public LiveMessageAdapter messageAdapter;
    public LiveMemberShareAdapter memberShareAdapter;


    /**
     * 横向成员列表的显示动画：高度变化
     */
    private ValueAnimator valueShowAnimH;
    /**
     * 横向成员列表的隐藏动画：高度变化
     */
    private ValueAnimator valueDismissAnimH;
    /**
     * 纵向成员列表的显示动画：宽度变化
     */
    private ValueAnimator valueShowAnimV;
    /**
     * 纵向成员列表的隐藏动画：宽度变化
     */
    private ValueAnimator valueDismissAnimV;
    /**
     * True after the button group's hide animation ends and false after its show animation ends;
     * it does not change while an animation is still running.
     */
    public boolean isDismissView = false;
    /**
     * 联动按钮组的显示动画
     */
    private Animation animationBtnsShow;
    /**
     * 联动按钮组的隐藏动画
     */
    private Animation animationBtnsDismiss;
    /**
     * Host invitation dialog currently on screen. Its tag, "camera" or "microphone", tells
     * onIMRecvCustomCommand which device it already asks about, so the same request is not queued
     * a second time behind it.
     */
    public CustomDialog openDialog;
    /**
     * FIFO of invitation types that arrived while openDialog was showing; showOpenNext takes index
     * 0 after either dialog button, so two queued requests appear one after the other instead of
     * stacking.
     */
    public ArrayList<String> openCommandList = new ArrayList<>();
    /**
     * 布局管理
     */
    public LiveMemberScrollHelper liveMemberScrollHelper;
    /**
     * Kept as fields, not locals, so the setNewMeetingHost broadcast handler can dismiss them when
     * this user stops being the acting host.
     */
    public MeetingHostMemberListDialog meetingHostMemberListDialog;
    public MeetingMoreDialog meetingMoreDialog;
    /**
     * Shared by most confirmation dialogs below; each new dialog overwrites the field, so the
     * host-change handler can only dismiss the latest one.
     */
    public CustomDialog customDialog;
    /**
     * Assigned from viewModel.getFragment() in init and called from many engine callbacks and
     * click handlers, so none of them may run before init has assigned it.
     */
    public LiveBaseFragment mFragment;
    /**
     * Set to false on every room connect and to true once a later extra-info update has been
     * applied directly; the delayed first update checks it and is dropped if newer data was
     * already applied.
     */
    public boolean isDoNewRoomExtraInfo;
    /**
     * Shared by initMessage, the message observer and setRecyclerStack. It uses a reversed layout;
     * index 0 holds the newest message, which scrollToPosition(0) brings into view.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Obtained in initZego; onResume registers for accelerometer events with it, so init must run
     * before the first onResume or the registration fails on a null manager.
     */
    private SensorManager mSensorManager;


    /**
     * Secondary handler set through setiZegoEventHandlerChild. Most callbacks of iZegoEventHandler
     * forward to it after their own filtering, so it receives the already filtered lists, and its
     * presence also ends the retry loop of runnableSetLastData.
     */
    public IZegoEventHandler iZegoEventHandlerChild;

    // Replays the current room state to the event handler once the child handler is set, retrying until then
    public Runnable runnableSetLastData = new Runnable() {
        // Copies each cached user and stream into new objects inside new lists and feeds them
        // through iZegoEventHandler, not the child, so the activity's own filtering and ViewModel
        // updates run before forwarding. The handlers remove entries from the lists they receive;
        // the fresh lists keep those removals out of ZegoUtil's cached lists. Until a child
        // handler exists it reposts itself every 500 ms, with no upper limit.
        @Override
        public void run() {
            if (iZegoEventHandlerChild != null) {
                ArrayList<ZegoUser> zegoUsers = new ArrayList<>();
                // An empty user cache makes onRoomUserUpdate return early after its filter, and an
                // empty stream cache makes onRoomStreamUpdate stop after its loop, so nothing
                // reaches the child for that part.
                ArrayList<ZegoUser> roomUserList = ZegoUtil.getInstance().getRoomUserList();
                for (ZegoUser zegoUser : roomUserList) {
                    zegoUsers.add(new ZegoUser(zegoUser.userID, zegoUser.userName));
                }
                ArrayList<ZegoStream> zegoStreams = new ArrayList<>();
                ArrayList<ZegoStream> roomStreamList = ZegoUtil.getInstance().getRoomStreamList();
                for (ZegoStream zegoStream : roomStreamList) {
                    ZegoStream zegoStream1 = new ZegoStream();
                    zegoStream1.streamID = zegoStream.streamID;
                    zegoStream1.extraInfo = zegoStream.extraInfo;
                    zegoStream1.user = new ZegoUser(zegoStream.user.userID, zegoStream.user.userName);
                    zegoStreams.add(zegoStream1);
                }
                // Users are replayed before streams, and extra info goes last through
                // onRoomExtraInfoUpdate, where the one-second first-update delay applies while
                // isFirstRoomExtraInfo is still true.
                iZegoEventHandler.onRoomUserUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoUsers);
                iZegoEventHandler.onRoomStreamUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoStreams, null);
                iZegoEventHandler.onRoomExtraInfoUpdate(viewModel.meetingBean.getNumber(), ZegoUtil.getInstance().getRoomExtraInfoList());
            } else {
                GlobalUtil.getHandler().postDelayed(runnableSetLastData, 500);
            }
        }
    };

    /**
     * Length of the message box after the previous edit; afterTextChanged treats a value of 0 plus
     * a lone "@" as an @ typed into an empty box and opens the member picker.
     */
    public int lastEditMessageLength = 0;
    /**
     * Text before the current edit, captured in beforeTextChanged and compared with atMemberStr to
     * detect a backspace into a mention the picker inserted.
     */
    public String lastEditMessage = "";
    public String atMemberStr = "";

    /**
     * Reset to true on every CONNECTED state, so the first extra-info update after each connect or
     * reconnect is held back for one second.
     */
    public boolean isFirstRoomExtraInfo = true;
    //房间事件回调 处理后转发给 iZegoEventHandlerChild
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {
        // Passed to the engine by createEngine in initZego. CONNECTED reloads host, ban list and
        // layout and resumes publishing; DISCONNECTED that this user did not cause leaves the
        // meeting; any other state marks every network level DIE. The child handler is told after
        // this work, and viewModel.roomStatus still holds the previous state's value while it
        // runs, because it is overwritten only at the end.
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {//链接成功
                isFirstRoomExtraInfo = true;
                isDoNewRoomExtraInfo = false;
                // Skipped while roomStatus is -1. The method ends by writing the new state's value
                // into roomStatus, so this check always sees the value left by the callback
                // before.
                if (viewModel.roomStatus != -1) {
                    //初始化各种情况
                    viewModel.isGetBanList = false;
                    viewModel.getMemberBanListenList(); //加载禁言列表
                    //获取基本直播信息
                    viewModel.isGetBanList = false;
                    // initAdmin runs only in the success callback, after the host id from the
                    // server is known, so host-only buttons match the fetched host rather than the
                    // cached one.
                    viewModel.getNewHost(new CommonListener() {
                        @Override
                        public void onSuccess(Object data) {
                            initAdmin();
                        }
                    });
                    viewModel.getLiveLayoutInfo();

                }

                //自动打开麦克风和摄像头
                if (viewModel.liveParameter.isEnableMicrophone() || viewModel.liveParameter.isEnableCamera()) {
                    // The publish stream id is the meeting number followed by the uid, for example
                    // number "123456" and uid 42 give "12345642"; checkPublishStream and
                    // setChiefUser build the same string.
                    viewModel.streamId = viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid();
                    // If the engine already publishes exactly that stream, as after a reconnect,
                    // only its extra info is refreshed. Otherwise a check one second later
                    // publishes when still idle and getMeetingMemberSize() is below max_people;
                    // with 9 of 9 it switches camera and microphone off instead.
                    if (!TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getPublishStream().equals(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid()))
                        ZegoUtil.getInstance().setStreamExtraInfo(GsonUtil.toJson(viewModel.zegoSteamInfoBean));
                    else
                        GlobalUtil.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                                    if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people())
                                        checkPublishStream();
                                    else {
                                        clickCamera(false);
                                        clickMicroPhone(false);
                                    }
                                }
                            }
                        }, 1000);
                    // A network speed test starts on every connect that finds camera or microphone
                    // enabled, even when the delayed check later turns both off because the room
                    // is full.
                    ZegoNetworkSpeedTestConfig config = new ZegoNetworkSpeedTestConfig();
                    ZegoUtil.getInstance().engine.startNetworkSpeedTest(config);
                }

                // Runs for every CONNECTED state, whether or not the refresh under the roomStatus
                // check was skipped.
                viewModel.syncSteamList();
            } else if (state == ZegoRoomState.DISCONNECTED) {
                //断开连接
                if (!selfExit && UserUtil.getInstance().getUid() > 0) {
                    // Only for a drop this user did not cause: selfExit stays false until
                    // exitMeeting runs, and a uid of 0 or less skips the exit and its toast.
                    exitMeeting(false, false);
                    ToastUtil.showToast(R.string.video_meeting_disconnected_exit, 3);
                }

                // In both non-connected branches the acting host marks its own stream as gone.
                if (viewModel.isNewHost())
                    viewModel.hostStreamLeave = true;
            } else {
                // Any state other than CONNECTED and DISCONNECTED, such as an error or timeout,
                // sets up and down levels to DIE for the local user and every stream member, then
                // refreshes streamMemberLiveData so the indicators redraw.
                if (viewModel.isNewHost())
                    viewModel.hostStreamLeave = true;

                //链接错误 超时
                UserUtil.getInstance().setUpNetLevel(ZegoStreamQualityLevel.DIE);
                UserUtil.getInstance().setDownNetLevel(ZegoStreamQualityLevel.DIE);
                for (FriendBean bean : viewModel.streamMemberLiveData.getList()) {
                    bean.setUpNetLevel(ZegoStreamQualityLevel.DIE.value());
                    bean.setDownNetLevel(ZegoStreamQualityLevel.DIE.value());
                }
                viewModel.streamMemberLiveData.refresh();
            }

            // Forwarded after this handler's own work for every state; this callback does no room
            // id check, unlike the user and command callbacks.
            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStateUpdate(roomID, state, errorCode, extendedData);

            viewModel.roomStatus = state.value();
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            // Updates for other rooms are dropped before anything is filtered or forwarded.
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;
            // Users whose id contains "cloud_record" are removed in place through the iterator; if
            // none remain, nothing is announced, forwarded or added, so the child and the
            // ViewModel never see those users.
            Iterator<ZegoUser> it = userList.iterator();
            while (it.hasNext()) {
                ZegoUser user = it.next();
                if (user.userID.contains("cloud_record"))
                    it.remove();
            }
            if (userList.size() == 0)
                return;

            //加入 进入提示
            String userName;
            // userName is the JSON of ZegoUserInfoBean written by loginRoom in initZego; a parse
            // that throws, or returns null and then throws on getUsername, falls back to the raw
            // string.
            for (ZegoUser user : userList) {
                try {
                    userName = GsonUtil.fromLocalJson(user.userName, ZegoUserInfoBean.class).getUsername();
                } catch (Exception e) {
                    userName = user.userName;
                }

                DataBaseMessageBean data = new DataBaseMessageBean();
                data.messageType = "SystemMsg";
                if (updateType == ZegoUpdateType.ADD)
                    data.messageContent = userName + " 进入了房间!";
                else
                    data.messageContent = userName + " 离开了房间!";
                // Each notice is inserted at index 0, the newest position in the reversed message
                // list, so join and leave lines appear among chat messages in arrival order.
                viewModel.messageLiveData.addList(0, data);
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomUserUpdate(roomID, updateType, userList);

            //添加成员
            viewModel.changeUser(updateType, userList);
            viewModel.syncSteamList();
        }

        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            // Copies camera and microphone flags from each stream's extra info onto the member
            // whose id string matches the stream's user id. When the extra info does not parse,
            // the member keeps its old flags; each stream stops at its first matching member.
            super.onRoomStreamExtraInfoUpdate(roomID, streamList);

            //更新麦克风和摄像头状态
            for (ZegoStream stream : streamList) {
                ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                for (int i = 0; i < viewModel.memberLiveData.getList().size(); i++) {
                    FriendBean temp = viewModel.memberLiveData.getList().get(i);
                    if (stream.user.userID.equals("" + temp.getFriendBeanId())) {
                        if (bean != null) {
                            temp.setEnableCamera(bean.isEnableCamera());
                            temp.setEnableMicroPhone(bean.isEnableMicrophone());
                        }
                        break;
                    }
                }
            }
            viewModel.memberLiveData.refresh();

            // Stored streams take the new extraInfo by streamID, so later readers of
            // viewModel.streamList, such as floatView, pass on current flags. This is a nested
            // scan whose cost is stored streams times updated streams.
            for (ZegoStream oldStream : viewModel.streamList) {
                for (ZegoStream stream : streamList) {
                    if (oldStream.streamID.equals(stream.streamID))
                        oldStream.extraInfo = stream.extraInfo;
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStreamExtraInfoUpdate(roomID, streamList);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Filtering is done in place: ids starting with "s_" are dropped at once; ids
            // containing "screen_" are dropped too but first set or clear shareStream and re-run
            // setPublishConfig. The rest of the loop body still runs for a screen stream after its
            // removal.
            Iterator<ZegoStream> it = streamList.iterator();
            while (it.hasNext()) {
                ZegoStream stream = it.next();
                if (stream.streamID.length() > 0 && stream.streamID.startsWith("s_")) {
                    it.remove();
                    continue;
                }
                // Checked before the screen filter, so the host's screen stream also flips
                // hostStreamLeave: ADD sets it false, DELETE sets it true.
                if (stream.user.userID.equals("" + viewModel.meetingBean.getNewhost_memberid()))
                    viewModel.hostStreamLeave = updateType != ZegoUpdateType.ADD; //判断是否新主持人退出了
                if (stream.streamID.contains("screen_")) {
                    it.remove();
                    //是否是共享流
                    if (updateType == ZegoUpdateType.ADD)
                        viewModel.shareStream.postValue(stream);
                    else
                        viewModel.shareStream.postValue(null);
                    setPublishConfig();
                }

                // While the app is in the background, added streams whose extra info reports the
                // microphone on are played at once with no view, so their audio continues; a
                // stream whose extra info does not parse is not played.
                if (updateType == ZegoUpdateType.ADD && !GlobalUtil.isbFront()) {
                    //不在前台时自动拉取开启了麦克风的语音流
                    ZegoSteamInfoBean bean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                    if (bean != null && bean.isEnableMicrophone())
                        ZegoUtil.getInstance().startPlayingStream(stream.streamID, null);
                }

                // A removed stream resets its owner's play quality to -1, the screen slot for ids
                // starting with "screen_" and the camera slot otherwise.
                if (updateType == ZegoUpdateType.DELETE) {
                    for (FriendBean bean : viewModel.memberLiveData.getList()) {
                        if (stream.user.userID.equals("" + bean.getFriendBeanId())) {
                            if (stream.streamID.startsWith("screen_"))
                                bean.setPlayLevel2(-1);
                            else
                                bean.setPlayLevel(-1);
                        }
                    }
                }
            }

            // If filtering left nothing, neither the child nor the ViewModel is told about this
            // update.
            if (streamList == null || streamList.size() == 0)
                return;
            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);

            //添加画面
            viewModel.changeSteam(updateType, streamList);
            viewModel.syncSteamList();
        }

        // Every command for this room reaches the child first, whoever sent it; the activity then
        // acts only on the acting host's commands. Unknown commands fall through the switch with
        // no effect.
        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;
            LogUtil.i("onIMRecvCustomCommand 信令", command);
            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onIMRecvCustomCommand(roomID, fromUser, command);
            // Member commands are only obeyed when they come from the current host
            if (!fromUser.userID.equals("" + viewModel.meetingBean.getNewhost_memberid()))
                return;
            switch (command) {
                case "removeMember":
                    ToastUtil.showToast(R.string.video_meeting_remove_member, 3);
                    exitMeeting(true, false);
                    break;
                // An invitation is ignored when the camera is already on, or when this user does
                // not publish and the room is full, for example getMeetingMemberSize() 4 with
                // max_people 4.
                case "openCamera":
                    //判断视频流数量是否达到上限
                    if (viewModel.liveParameter.isEnableCamera() || (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()))
                        return;
                    // While another invitation is showing, this one is queued unless it is already
                    // queued or is the type the open dialog shows; the tag cast relies on
                    // showOpenDialog having set a String tag.
                    if (openDialog != null && openDialog.isShowing()) {
                        if (!openCommandList.contains("camera") && !((String) openDialog.getTag()).equals("camera"))
                            openCommandList.add("camera");
                    } else
                        showOpenDialog("camera");
                    break;
                // Unchecking the switch fires onCheckedChanged, which runs clickCamera(false), the
                // same path as a user tap, so engine, member list and publishing stay in step.
                case "closeCamera":
                    if (!viewModel.liveParameter.isEnableCamera())
                        return;
                    dataBinding.switchCamera.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_camera_dialog_invite, 1);
                    break;
                // Same capacity and queueing rules as openCamera, applied to the microphone.
                case "openMicrophone":
                    //判断视频流数量是否达到上限
                    if (viewModel.liveParameter.isEnableMicrophone() || (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()))
                        return;
                    if (openDialog != null && openDialog.isShowing()) {
                        if (!openCommandList.contains("microphone") && !((String) openDialog.getTag()).equals("microphone"))
                            openCommandList.add("microphone");
                    } else
                        showOpenDialog("microphone");
                    break;
                // Unchecking runs clickMicroPhone(false) through onCheckedChanged; turning off is
                // never blocked there, since the mute-all lock only guards turning on.
                case "closeMicrophone":
                    if (!viewModel.liveParameter.isEnableMicrophone())
                        return;
                    viewModel.lastMicrophone = 1;
                    dataBinding.switchMicrophone.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_microphone_dialog_invite,1);
                    break;
                case "closeMuteSpeaker":
                    if (!viewModel.liveParameter.isEnableDeaf())
                        return;
                    // allowCloseDeaf lets the following uncheck pass the lock in onCheckedChanged
                    // even when this user may not cancel deafness; onCheckedChanged clears it
                    // again after that one use.
                    viewModel.allowCloseDeaf = true;
                    dataBinding.switchSelfMute.setChecked(false);
                    ToastUtil.showToast(R.string.video_meeting_close_deaf_dialog_invite, 1);
                    break;
                case "openMuteSpeaker":
                    if (viewModel.liveParameter.isEnableDeaf())
                        return;
                    // Checking the switch goes through onCheckedChanged to clickDeaf(true,
                    // viewModel.allDeafNotApi), which also resets allDeafNotApi.
                    dataBinding.switchSelfMute.setChecked(true);
                    ToastUtil.showToast(R.string.video_meeting_open_deaf_dialog_invite, 1);
                    break;
            }
        }

        // Each broadcast for this meeting is forwarded to the child, then parsed as
        // ZegoBroadcastBean; messages that do not parse or carry no type are skipped, and types
        // other than the two handled below are ignored.
        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (!roomID.equals(viewModel.meetingBean.getNumber()))
                return;

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onIMRecvBroadcastMessage(roomID, messageList);

            for (ZegoBroadcastMessageInfo message : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", message.message);
                ZegoBroadcastBean bean = GsonUtil.fromLocalJson(message.message, ZegoBroadcastBean.class);
                if (bean == null || TextUtils.isEmpty(bean.getType()))
                    continue;
                switch (bean.getType()) {
                    // The toast is skipped if an exit is already running; exitMeeting itself
                    // returns at once in that case too.
                    case "meetingFinish":
                        if (!exiting)
                            ToastUtil.showToast(R.string.video_meeting_finish, 1);
                        exitMeeting(true, false);
                        break;
                    case "setNewMeetingHost":
                        ZegoBroadNewHostBean newHostBean = GsonUtil.fromLocalJson(message.message, ZegoBroadNewHostBean.class);
                        // Runs when this user is the acting host, is not the meeting's original
                        // host (memberid), and someone else takes over: host-only dialogs and the
                        // share drawer are closed before the toast.
                        if (newHostBean.getNewhost_uid() != UserUtil.getInstance().getUid() && viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid() && viewModel.meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
                            //停止一切主持人框 并提示
                            if (meetingHostMemberListDialog != null && meetingHostMemberListDialog.isShowing())
                                meetingHostMemberListDialog.dismiss();

                            if (meetingMoreDialog != null && meetingMoreDialog.isShowing())
                                meetingMoreDialog.dismiss();
                            if (dataBinding != null && dataBinding.recyclerShare != null && dataBinding.recyclerShare.getVisibility() == View.VISIBLE)
                                closeDrawer();

                            if (customDialog != null && customDialog.isShowing())
                                customDialog.dismiss();

                            ToastUtil.showToast(R.string.meeting_get_host, 1);
                        }
                        // The new host is applied only when its uid is non-zero and differs from
                        // the current one, so a repeated broadcast changes nothing. initAdmin and
                        // the member refresh follow; if the new host is this user, host setup runs
                        // and the mute-all label is reset.
                        if (newHostBean != null && newHostBean.getNewhost_uid() != 0 && viewModel.meetingBean.getNewhost_memberid() != newHostBean.getNewhost_uid()) {
                            viewModel.meetingBean.setNewHost(newHostBean);
                            //更新主持人
                            initAdmin();

                            viewModel.memberLiveData.refresh();

                            if (newHostBean.getNewhost_uid() == UserUtil.getInstance().getUid()) {
                                viewModel.setNewHostDone();
                                initAllDeafButton();
                                initAllMuteButton();
                                ToastUtil.showToast(R.string.meeting_set_host, 1);
                            }
                        }
                        break;
                }
            }
        }

        // Trace after a connect: an update at 0 ms is scheduled for 1000 ms; a second at 300 ms
        // sets isDoNewRoomExtraInfo and is applied at once; at 1000 ms the first sees the flag and
        // is dropped. With no second update, the first is applied at 1000 ms.
        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            //首次延迟一秒处理 期间收到新的信息则直接更新
            if (isFirstRoomExtraInfo) {
                isFirstRoomExtraInfo = false;
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDoNewRoomExtraInfo)
                            doRoomExtraInfoUpdate(roomID, roomExtraInfoList);
                    }
                }, 1000);
            } else {
                isDoNewRoomExtraInfo = true;
                doRoomExtraInfoUpdate(roomID, roomExtraInfoList);
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
        }

        // An empty userID means the local user; only then are up and down levels stored, in
        // UserUtil and on viewModel.me, and only when one of them changed. For remote members only
        // the upstream level is stored, and no list refresh is triggered here.
        @Override
        public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            //网络质量回调
            Log.d("onNetworkQuality", "userID: " + userID + "  upstreamQuality: " + upstreamQuality + "  downstreamQuality: " + downstreamQuality);
            if (!userID.equals("")) {
                for (FriendBean bean : viewModel.memberLiveData.getList()) {
                    if (userID.equals("" + bean.getFriendBeanId())) {
                        if (bean.getUpNetLevel() != upstreamQuality.value())
                            bean.setUpNetLevel(upstreamQuality.value());
                        break;
                    }
                }
            } else {
                //自己
                if (UserUtil.getInstance().getUpNetLevel() != upstreamQuality || UserUtil.getInstance().getDownNetLevel() != downstreamQuality) {
                    UserUtil.getInstance().setUpNetLevel(upstreamQuality);
                    UserUtil.getInstance().setDownNetLevel(downstreamQuality);

                    viewModel.me.setUpNetLevel(upstreamQuality.value());
                    viewModel.me.setDownNetLevel(downstreamQuality.value());
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
        }

        // Sorts the local publisher's quality by stream id: "screen_" is tested first, so an id
        // containing both substrings counts as screen; ids containing "s_" store quality3 without
        // a refresh; any other id is the camera stream.
        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            super.onPublisherQualityUpdate(streamID, quality);
            //流质量回调
            if (streamID.contains("screen_")) {
                UserUtil.getInstance().setQuality2(quality);
                refreshNetworkStatus(viewModel.me, true);
            } else if (streamID.contains("s_")) {
                UserUtil.getInstance().setQuality3(quality);
            } else {
                UserUtil.getInstance().setQuality1(quality);
                refreshNetworkStatus(viewModel.me, false);
            }
        }

        // Screen quality is credited to the member who owns shareStream and is skipped while
        // shareStream is null; other streams match a member by stream id, stopping at the first
        // hit.
        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            super.onPlayerQualityUpdate(streamID, quality);
            if (streamID.contains("screen_")) {
                //共享流
                if (viewModel.shareStream.getValue() != null) {
                    for (FriendBean bean : viewModel.memberLiveData.getList()) {
                        if (viewModel.shareStream.getValue().user.userID.equals("" + bean.getFriendBeanId())) {
                            bean.setPlayLevel2(quality.level.value());
                            bean.setRtt2(quality.rtt);
                            bean.setDelay2(quality.delay);
                            bean.setPeerToPeerDelay2(quality.peerToPeerDelay);
                            refreshNetworkStatus(bean, true);
                            break;
                        }
                    }
                }
            } else {
                for (FriendBean bean : viewModel.memberLiveData.getList()) {
                    if (bean.getStreamId().equals(streamID)) {
                        bean.setPlayLevel(quality.level.value());
                        bean.setRtt(quality.rtt);
                        bean.setDelay(quality.delay);
                        bean.setPeerToPeerDelay(quality.peerToPeerDelay);
                        refreshNetworkStatus(bean, false);
                        break;
                    }
                }
            }
        }

        @Override
        public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
            super.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
            // While checkSound is set, any remote level above 5 ends the sound check; one loud
            // stream is enough.
            if (viewModel.checkSound) {
                for (Map.Entry<String, ZegoSoundLevelInfo> info : soundLevelInfos.entrySet()) {
                    if (info.getValue().soundLevel > 5) {
                        viewModel.stopCheckSoundExit(); //超过五说明收到声音了
                        break;
                    }
                }
            }
            // For each member, the first entry keyed by that member's stream id sets the converted
            // level and is removed from the map, so the child receives only entries that matched
            // no member: {A:10, B:3} with a member on A forwards {B:3}. The break right after
            // remove keeps the removal legal, since the entry iterator is never advanced after it.
            for (FriendBean bean : viewModel.memberLiveData.getList()) {
                for (Map.Entry<String, ZegoSoundLevelInfo> info : soundLevelInfos.entrySet()) {
                    if (info.getKey().equals(bean.getStreamId())) {
                        bean.setSoundLevel(ZegoUtil.toSound(info.getValue().soundLevel));
                        soundLevelInfos.remove(info.getKey());

                        // The level is stored for every match but drawn only while the member's
                        // microphone is on.
                        if (bean.isEnableMicroPhone())
                            refreshSound(bean);
                        break;
                    }
                }
            }

            if (iZegoEventHandlerChild != null)
                iZegoEventHandlerChild.onRemoteSoundLevelInfoUpdate(soundLevelInfos);
        }

        // Local level: ends the sound check above 5 like the remote callback and updates this
        // user's own member row; unlike the remote callback it is not forwarded to the child.
        @Override
        public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {
            super.onCapturedSoundLevelInfoUpdate(soundLevelInfo);
            if (viewModel.checkSound && soundLevelInfo.soundLevel > 5)
                viewModel.stopCheckSoundExit();
            for (FriendBean bean : viewModel.memberLiveData.getList()) {
                if (bean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    bean.setSoundLevel(ZegoUtil.toSound(soundLevelInfo.soundLevel));
                    if (bean.isEnableMicroPhone())
                        refreshSound(bean);
                    break;
                }
            }
        }
    };

    /**
     * Order matters: initMemberList creates liveMemberScrollHelper before observers use it;
     * initDrawer sets the switches before initListener attaches onCheckedChanged, so those start
     * values cause no engine calls; initZego creates the engine before initMicrophone applies
     * liveParameter to it.
     */
    @Override
    public void init() {
        ImmersionBar.with(this).init();
        LogUploadUtil.getInstance().stopUpload();
        viewModel.startTimer();
        initView();
        initDrawer();
        initMemberList();
        initMessage();
        initMemberClass();
        initListener();
        // The ViewModel's fragment replaces whatever fragmentView holds; mFragment keeps the
        // reference that callbacks and click handlers use.
        mFragment = viewModel.getFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentView, mFragment);
        transaction.commit();
        initZego();
        initMicrophone();
        initAdmin();
        initAnim();
        initLiveLayout();
        viewModel.getHistoryMessage(new CommonListener<>());
        SignInUtil.initCreate();
        // 开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a service meant to run in the foreground is started with
            // startForegroundService; older releases use startService. onDestroy stops it.
            startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            startService(new Intent(this, ForegroundService.class));
        }
        NotificationUtil.getInstance().clearNotificationByOther(6);
    }

    @Override
    public void initObserver() {
        // Each "showDialog" replaces any showing dialog with a new countdown dialog; confirming
        // posts the exit to the main handler and leaves with destroyMeeting true, which broadcasts
        // the finish when this user is the acting host.
        viewModel.checkSoundLiveData.observe(this, new Observer<String>() {
            private CustomTimeDialog customTimeDialog;

            @Override
            public void onChanged(String state) {
                if ("showDialog".equals(state)) {
                    if (customTimeDialog != null && customTimeDialog.isShowing()) {
                        customTimeDialog.dismiss();
                    }
                    customTimeDialog = new CustomTimeDialog(LiveActivity.this);
                    customTimeDialog.setTitle(ResUtil.getString(R.string.video_meeting_check_sound_content));
                    customTimeDialog.setTime(300);
                    customTimeDialog.setConfirmClick((dialog, which) -> GlobalUtil.getHandler().post(() -> {
                        customTimeDialog.dismiss();
                        exitMeeting(false, true);
                    }));
                    customTimeDialog.show();
                } else if ("dismissDialog".equals(state)) {
                    if (customTimeDialog != null && customTimeDialog.isShowing()) {
                        customTimeDialog.dismiss();
                    }
                }
            }
        });
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                dataBinding.tvStartContent.setText(time);
            }
        });
        viewModel.isLiveLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLive) {
                dataBinding.tvMessageContent.setVisibility(isLive ? View.VISIBLE : View.GONE);
            }
        });
        // In a speaker layout the strip shows members with camera or microphone on who are not in
        // the main area: the sharer is left out, and with no sharer the chief is left out.
        // Example: no sharer and chief 7 drops member 7; sharer "9" drops member 9 and keeps 7.
        // Otherwise the strip is cleared and hidden; the fragment always gets the full list.
        viewModel.streamMemberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                if (viewModel.isLayoutSpeaker()) {
                    // 更新成员滚动区域的位置和尺寸
                    if (viewModel.isLayoutSpeakerV()) {
                        // The scroll area's window position and size go to the helper first, so it
                        // has current bounds before rebuilding its children.
                        int[] locationInWindow = new int[2];
                        dataBinding.groupRecyclerV.getLocationInWindow(locationInWindow);
                        int scrollWidth = dataBinding.groupRecyclerV.getHeight();
                        liveMemberScrollHelper.setScrollViewHeight(locationInWindow[1], scrollWidth);
                    } else if (viewModel.isLayoutSpeakerH()) {
                        int[] locationInWindow = new int[2];
                        dataBinding.groupRecyclerH.getLocationInWindow(locationInWindow);
                        int scrollWidth = dataBinding.groupRecyclerH.getWidth();
                        liveMemberScrollHelper.setScrollViewWidth(locationInWindow[0], scrollWidth);
                    }
                    // 只显示开了摄像头或者开了麦克风的成员
                    ArrayList<FriendBean> friendBeans = new ArrayList<>();
                    for (FriendBean friendBean : friendBeanResource.data) {
                        if (friendBean.isEnableCamera() || friendBean.isEnableMicroPhone()) {
                            if (!viewModel.getShareUserId().equals("" + friendBean.getFriendBeanId()) &&
                                    !(TextUtils.isEmpty(viewModel.getShareUserId()) && friendBean.getFriendBeanId() == viewModel.getChiefUserId())) {
                                friendBeans.add(friendBean);
                            }
                        }
                    }
                    liveMemberScrollHelper.notifyChildViews(friendBeans);

                    // Only the strip that matches the current orientation is shown; an empty
                    // result hides both strips.
                    if (friendBeans.size() > 0) {
                        if (viewModel.isLayoutSpeakerH()) {
                            dataBinding.groupRecyclerH.setVisibility(View.VISIBLE);
                            dataBinding.groupScrollMemberH.setVisibility(View.VISIBLE);
                            dataBinding.groupRecyclerV.setVisibility(View.GONE);
                            dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                        } else if (viewModel.isLayoutSpeakerV()) {
                            dataBinding.groupRecyclerV.setVisibility(View.VISIBLE);
                            dataBinding.groupScrollMemberV.setVisibility(View.VISIBLE);
                            dataBinding.groupRecyclerH.setVisibility(View.GONE);
                            dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                        }
                    } else {
                        dataBinding.groupRecyclerV.setVisibility(View.GONE);
                        dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                        dataBinding.groupRecyclerH.setVisibility(View.GONE);
                        dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                    }
                } else {
                    liveMemberScrollHelper.clearAll();
                    dataBinding.groupRecyclerV.setVisibility(View.GONE);
                    dataBinding.groupScrollMemberV.setVisibility(View.GONE);
                    dataBinding.groupRecyclerH.setVisibility(View.GONE);
                    dataBinding.groupScrollMemberH.setVisibility(View.GONE);
                }
                mFragment.refreshLayout(viewModel.layoutLiveData.getValue(), friendBeanResource.data, viewModel.shareStream.getValue());
            }
        });
        // Each member change notifies the share list, rewrites the drawer title count when the
        // member drawer is visible, and sets the capacity icon, for example 9 publishers with
        // max_people 9 shows the full icon. The members are copied into a new list for
        // streamMemberLiveData, whose observer rebuilds the video layout, then viewModel.filter()
        // runs.
        viewModel.memberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                memberShareAdapter.notifyDataSetChanged();
                if (dataBinding.groupDrawerMember.getVisibility() == View.VISIBLE) {
                    if (viewModel.isNewHost()) {
                        dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(
                                R.string.video_meeting_drawer_title_host_member), viewModel.memberLiveData.getList().size()));
                    } else {
                        dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(
                                R.string.video_meeting_drawer_title_member), viewModel.memberLiveData.getList().size()));
                    }
                }
                int meetingMemberSize = ZegoUtil.getInstance().getMeetingMemberSize();
                int maxPeople = viewModel.meetingBean.getMax_people();
                if (meetingMemberSize >= maxPeople) {
                    dataBinding.imgMeetingMemberMax.setImageResource(R.drawable.ic_meeting_member_max);
                } else {
                    dataBinding.imgMeetingMemberMax.setImageResource(R.drawable.ic_meeting_member_max_normal);
                }
                dataBinding.tvTvMeetingMemberMax.setText(String.format(ResUtil.getString(R.string.video_meeting_stream_member_max), meetingMemberSize, maxPeople));
                ArrayList<FriendBean> friendBeans = new ArrayList<>();
                for (FriendBean friendBean : friendBeanResource.data) {
                    friendBeans.add(friendBean);
                }
                viewModel.streamMemberLiveData.setList(friendBeans);
                viewModel.filter();
            }
        });
        viewModel.memberFilterLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> friendBeanResource) {
                memberClassAdapter.notifyDataSetChanged();
            }
        });

        // A share starting or stopping redraws the fragment, then refreshes streamMemberLiveData
        // so its observer rebuilds the strip without the new sharer.
        viewModel.shareStream.observe(this, new Observer<ZegoStream>() {
            @Override
            public void onChanged(ZegoStream zegoStream) {
                mFragment.refreshLayout(viewModel.layoutLiveData.getValue(), viewModel.streamMemberLiveData.getList(), viewModel.shareStream.getValue());
                // 刷新流成员列表
                viewModel.streamMemberLiveData.refresh();
            }
        });
        // A new layout is stored in LiveUtil, decides the publish quality, points the helper at
        // the strip of its orientation for speaker layouts, then refreshes members so both member
        // observers run against it.
        viewModel.layoutLiveData.observe(this, new Observer<MeetingLiveNetBean>() {
            @Override
            public void onChanged(MeetingLiveNetBean meetingLiveNetBean) {
                LogUtil.d("meeting", "layoutLiveData change layoutId:" + meetingLiveNetBean.getLayout_id() + " type" + meetingLiveNetBean.getType());
                if (meetingLiveNetBean == null) {
                    return;
                }
                LiveUtil.getInstance().setMeetingLiveNetBean(meetingLiveNetBean);
                setPublishConfig();
                if (meetingLiveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER) {
                    if (viewModel.isLayoutSpeakerV()) {
                        liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberV);
                    } else {
                        liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberH);
                    }
                }
                // 刷新推流成员
                viewModel.memberLiveData.refresh();
            }
        });
        // Resource state 5 ends paging for good and state 1 completes one page; in every case the
        // list redraws, scrolls to index 0, the newest message, when needScrollBottom is set, and
        // re-decides stacking.
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> dataBaseStatusMessageBeanResource) {
                if (dataBaseStatusMessageBeanResource.state == 5) {
                    messageAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    messageAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (dataBaseStatusMessageBeanResource.state == 1) {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }
                messageAdapter.notifyDataSetChanged();
                if (viewModel.needScrollBottom) {
                    linearLayoutManager.scrollToPosition(0);
                }
                setRecyclerStack();
            }
        });
        viewModel.btnsTimeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String isShowBtns) {
            }
        });
    }

    /**
     * Accelerometer events at SENSOR_DELAY_GAME drive onSensorChanged. EventBus delivers pending
     * sticky events during register, so layout or end events posted while paused arrive here. When
     * viewModel.exitComplete is already set, viewModel.exit runs with the stored isRemove flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // 一直点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ZegoUtil.getInstance().startSoundLevelMonitor(1000);
        if (viewModel.exitComplete) {
            viewModel.exit(this, viewModel.isRemove);
        }
    }

    /**
     * Undoes onResume step by step; register and unregister must stay paired, since EventBus
     * throws when the same subscriber registers twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
        ZegoUtil.getInstance().stopSoundLevelMonitor();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Installed on SocketService and the ViewModel in initZego and cleared in onDestroy, so socket
     * events after destroy no longer reach this activity.
     */
    public MeetingSocketListener meetingSocketListener = new MeetingSocketListener() {
        // Applies one member's listen ban: null events, events for other meetings and uid 0 are
        // ignored; status 1 turns deafness on for that member, any other status turns it off, and
        // the fragment is told before the list refresh.
        @Override
        public void onSetMemberBanListener(SocketMeetingDeafBean meetingDeafBean) {
            //socket 通知 某人一个人设置被禁止收听
            if (meetingDeafBean == null ||
                    meetingDeafBean.getMeeting_id() != viewModel.meetingBean.getId() ||
                    meetingDeafBean.getSet_ban_listen_uid() == 0) {
                return;
            }
            for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                if (friendBean.getFriendBeanId() == meetingDeafBean.getSet_ban_listen_uid()) {
                    friendBean.setEnableDeaf(meetingDeafBean.getStatus() == 1);
                    mFragment.onSetMemberBanListener(friendBean);
                    break;
                }
            }
            viewModel.memberLiveData.refresh();
        }

        // Trace: is_deaf true with unrepeatable false disables cancelling; is_deaf true with
        // unrepeatable true, or is_deaf false, enables it. Turning deafness on skips the acting
        // host, while turning it off applies to everyone. set_member_deaf is passed as notApi, so
        // when it is true clickDeaf does not report the change to the server.
        @Override
        public void onSetAllDeaf(boolean is_deaf, boolean unrepeatable, boolean set_member_deaf) {
            // 全员禁听状态变化
            viewModel.allDeaf = is_deaf;
            initAllDeafButton();
            // 全员禁听且不可重复设置时，成员不能自行取消禁听
            if (!is_deaf || unrepeatable) {
                viewModel.liveParameter.setCanCancelDeaf(true);
            } else {
                viewModel.liveParameter.setCanCancelDeaf(false);
            }
            if (is_deaf) {
                if (!viewModel.isNewHost()){
                    clickDeaf(true, set_member_deaf);
                    ToastUtil.showToast(R.string.video_meeting_deaf_open, 1);
                }
            } else {
                clickDeaf(false, set_member_deaf);
            }
            // When set_member_deaf is true the member rows are marked as well; on enable the
            // acting host's row is skipped, on disable every row is cleared.
            if (set_member_deaf) {
                if (is_deaf) {
                    // 在成员列表中给所有人打上禁听标识
                    for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                        // 如果是新主持人则他自己不会被禁
                        if (friendBean.getFriendBeanId() != viewModel.meetingBean.getNewhost_memberid()) {
                            friendBean.setEnableDeaf(true);
                        }
                    }
                    viewModel.memberLiveData.refresh();
                    if (!viewModel.isNewHost()){
                        ToastUtil.showToast(R.string.video_meeting_deaf_open, 1);
                    }
                } else {
                    for (FriendBean friendBean : viewModel.memberLiveData.getList()) {
                        friendBean.setEnableDeaf(false);
                    }
                    viewModel.memberLiveData.refresh();
                    if (!viewModel.isNewHost()){
                        ToastUtil.showToast(R.string.video_meeting_deaf_close, 1);
                    }
                }
            }
        }
    };

    /**
     * Registered in onStart and removed in onDestroy. onSend and onReCall decline with false;
     * onReceived returns true for every message.
     */
    public OnReceiveMessageListener onReceiveMessageWrapperListener = new OnReceiveMessageListener() {
        @Override
        public boolean onSend(DataBaseMessageBean dataBaseMessageBean, int id) {
            return false;
        }

        @Override
        public boolean onReCall(int selectId, int status, int id) {
            return false;
        }

        @Override
        public boolean onReceived(DataBaseMessageBean message, boolean hasRead, int channel, String number) {
            // Only unread messages on channel 3 for this meeting's number count, and only text
            // messages; messages whose sender is this user are not added here.
            if (!hasRead && channel == 3 && number.equals(viewModel.meetingBean.getNumber())) {
                if (message.messageType.equals("TxtMsg")) {
                    if (message.sendUserId != UserUtil.getInstance().getUid()) {//是否是自己发的
                        viewModel.messageLiveData.addList(0, message);
                        // 消息提示
                        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END) || dataBinding.groupDrawerMessage.getVisibility() != View.VISIBLE) {
                            // View.post runs the change on the UI thread; the dot shows unless the
                            // drawer is open on the message view.
                            dataBinding.viewDot.post(new Runnable() {
                                @Override
                                public void run() {
                                    dataBinding.viewDot.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
            }
            return true;
        }
    };

    /**
     * 粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusSticky(MessageEvent event) {
        // Sticky handler on the main thread; each of the three cases removes its event so the next
        // register in onResume does not deliver it again, even when the event was for another
        // meeting.
        switch (event.getMessage()) {
            case MEETING_LAYOUT_REFRESH:
                // The payload must be a SocketMeetingLayoutBean for this cast; layouts for other
                // meetings are ignored and postValue hands the match to layoutLiveData's observer.
                SocketMeetingLayoutBean meetingLayoutBean = (SocketMeetingLayoutBean) event.getData();
                if (meetingLayoutBean.getMeeting_id() == viewModel.meetingBean.getId()) {
                    LogUtil.d("layoutLiveData4", GsonUtil.toJson(meetingLayoutBean.getLayout()));
                    viewModel.layoutLiveData.postValue(meetingLayoutBean.getLayout());
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case ON_BECAME_FOREGROUND:
                // Returning to the foreground reloads the layout from the server instead of
                // trusting the cached one.
                viewModel.getLiveLayoutInfo();
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case END_MEETING:
                // The payload must be an Integer meeting id; for this meeting the exit waits 2 s
                // and runs only if no exit started meanwhile.
                int id = (int) event.getData();
                if (id == viewModel.meetingBean.getId()) {
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!exiting) {
                                ToastUtil.showToast(R.string.video_meeting_finish, Toast.LENGTH_LONG);
                                exitMeeting(true, false);
                            }
                        }
                    }, 2 * 1000);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        RongCloudUtil.getInstance().addSingleListener(onReceiveMessageWrapperListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("ztt", "live stop");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Draws the user's name onto a blank 1920 x 150 ARGB_8888 bitmap, saves it as
     * live_water_mark_username.png and recycles the bitmap, so the bitmap must not be used after
     * the save.
     */
    private void initUserNamePng() {
        Bitmap bitmap = Bitmap.createBitmap(1920, 150, Bitmap.Config.ARGB_8888);
        waterMarkUtil.addTextWatermark(bitmap, UserUtil.getInstance().getMaybeTrueName());
        FileUtil.saveBitmap(bitmap, "live_water_mark_username.png");
        bitmap.recycle();
    }

    /**
     * Permission type 0 is the camera and 2 the microphone, matching clickCamera and
     * clickMicrophone; without the permission the setting is forced off before any button reflects
     * it.
     */
    private void initView() {
        //是否开启摄像头
        if (!PermissionUtil.getPermission(this, 0)) {
            //没有权限，默认为false
            viewModel.liveParameter.setEnableCamera(false);
        }
        //是否开启麦克风
        if (!PermissionUtil.getPermission(this, 2)) {
            //没有权限，默认为false
            viewModel.liveParameter.setEnableMicrophone(false);
        }
        // The same formatted title goes to the top bar and the drawer's live title.
        String title = String.format(ResUtil.getString(R.string.video_meeting_title2), viewModel.meetingBean.getHost_truename(), viewModel.meetingBean.getTitle());
        dataBinding.tvTitle.setText(title);
        dataBinding.tvDrawerLiveTitle.setText(title);
        dataBinding.tvCodeContent.setText(viewModel.meetingBean.getNumber());
        dataBinding.tvHostContent.setText(viewModel.meetingBean.getHost_truename());

        initAllMuteButton();
        initLockButton();

        dataBinding.btnVideoMicrophone.setSelected(viewModel.liveParameter.isEnableMicrophone());
        dataBinding.btnVideoCamera.setSelected(viewModel.liveParameter.isEnableCamera());
        dataBinding.btnCameraOri.setSelected(viewModel.liveParameter.isFront());
        // The camera-side button is visible only while the camera is enabled; clickCamera keeps
        // this in step later.
        if (viewModel.liveParameter.isEnableCamera()) {
            dataBinding.btnCameraOri.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnCameraOri.setVisibility(View.GONE);
        }
    }

    /**
     * Shows host controls for the acting host (mute-all button, lock group, manager label) and the
     * take-host button for an admin who is not acting host, then informs the fragment. Called at
     * init, after each host fetch and after host changes.
     */
    private void initAdmin() {
        //如果是新主持人
        if (viewModel.isNewHost()) {
            //显示会议管理
            dataBinding.tvVideoMember.setText(R.string.video_meeting_btn_member_manager);
            dataBinding.btnMemberMuteAll.setVisibility(View.VISIBLE);
            dataBinding.groupLock.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvVideoMember.setText(R.string.video_meeting_btn_member);
            dataBinding.btnMemberMuteAll.setVisibility(View.GONE);
            dataBinding.groupLock.setVisibility(View.GONE);
        }
        //如果是主持人，则显示设为新主持人按钮
        if (viewModel.isAdmin() && !viewModel.isNewHost()) {
            dataBinding.btnGetHost.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnGetHost.setVisibility(View.GONE);
        }
        initAllMuteButton();
        // The member drawer title carries the member count in host or member wording, so it is
        // rewritten whenever the drawer is visible.
        if (dataBinding.groupDrawerMember.getVisibility() == View.VISIBLE) {
            if (viewModel.isNewHost()) {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_host_member), viewModel.memberLiveData.getList().size()));
            } else {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_member), viewModel.memberLiveData.getList().size()));
            }
        }
        //通知Fragment admin属性发生了变化
        mFragment.initAdmin();
    }

    /**
     * Pushes liveParameter into the engine: voice off mutes the speaker, microphone off mutes
     * capture, deafness mutes self; microphone and camera calls also pass zegoSteamInfoBean.
     */
    private void initMicrophone() {
        ZegoUtil.getInstance().muteSpeaker(!viewModel.liveParameter.isEnableVoice());
        ZegoUtil.getInstance().muteMicrophone(!viewModel.liveParameter.isEnableMicrophone(), viewModel.zegoSteamInfoBean);
        ZegoUtil.getInstance().enableCamera(viewModel.liveParameter.isEnableCamera(), viewModel.zegoSteamInfoBean);
        ZegoUtil.getInstance().useFrontCamera(viewModel.liveParameter.isFront());
        ZegoUtil.getInstance().muteSelf(viewModel.liveParameter.isEnableDeaf());
    }

    /**
     * Sensors, socket listeners and the engine with iZegoEventHandler are set up before any room
     * work; audio mode and mirror mode follow each engine creation.
     */
    private void initZego() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        SocketService.setMeetingSocketListener(meetingSocketListener);
        viewModel.setMeetingSocketListener(meetingSocketListener);
        ZegoDurationUtil.getInstance().setMeetingId(viewModel.meetingBean.getId());
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().engine.setAudioDeviceMode(ZegoAudioDeviceMode.COMMUNICATION2);
        ZegoUtil.getInstance().setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
        ZegoUserInfoBean user = new ZegoUserInfoBean(UserUtil.getInstance().getMaybeTrueName(), UserUtil.getInstance().getHeadImg());
        //如果不是当前房间
        if (TextUtils.isEmpty(ZegoUtil.getInstance().getRoomId()) || !ZegoUtil.getInstance().getRoomId().equals(viewModel.meetingBean.getNumber())) {
            // No room, or another room, means a fresh login with the uid as a string and the user
            // info JSON that onRoomUserUpdate parses back; the room callbacks then come from the
            // engine.
            ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(), UserUtil.getInstance().getUid() + "", GsonUtil.toJson(user));
        } else {
            // Already in this room: runnableSetLastData feeds the cached users, streams and extra
            // info, at once when a child handler exists and after 500 ms otherwise, and the host
            // is fetched again.
            viewModel.streamId = viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid();
            if (iZegoEventHandlerChild != null) {
                GlobalUtil.getHandler().post(runnableSetLastData);
            } else {
                GlobalUtil.getHandler().postDelayed(runnableSetLastData, 500);
            }
            //获取新主持人
            viewModel.getNewHost(new CommonListener() {
                @Override
                public void onSuccess(Object data) {
                    initAdmin();
                }
            });
        }
    }

    private void initDrawer() {
        // Locked closed so swiping cannot open it; the open*Drawer methods open it in code.
        // Closing by any means runs closeDrawer through onDrawerClosed, where the drawer already
        // counts as closed, so closeDrawer does not close it a second time.
        dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (viewModel.liveParameter != null) {
            dataBinding.switchCamera.setChecked(viewModel.liveParameter.isEnableCamera());
            dataBinding.switchMicrophone.setChecked(viewModel.liveParameter.isEnableMicrophone());
            dataBinding.switchVoice.setChecked(viewModel.liveParameter.isEnableVoice());
            dataBinding.switchSelfMute.setChecked(viewModel.liveParameter.isEnableDeaf());
            dataBinding.btnSettingBehind.setSelected(!viewModel.liveParameter.isFront());
            dataBinding.btnSettingFront.setSelected(viewModel.liveParameter.isFront());
        }
        // The member class tab starts selected with a count of 0 in its label.
        dataBinding.btnMemberClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_meeting), 0));
        dataBinding.btnMemberClass.setSelected(true);
        dataBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                closeDrawer();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * The binding's clicks go to this activity. Switches get onCheckedChanged only now, after
     * initDrawer and initView have set their start values without triggering it.
     */
    private void initListener() {
        dataBinding.setOnClickListener(this);
        dataBinding.switchCamera.setOnCheckedChangeListener(this);
        dataBinding.switchMicrophone.setOnCheckedChangeListener(this);
        dataBinding.switchVoice.setOnCheckedChangeListener(this);
        dataBinding.switchSelfMute.setOnCheckedChangeListener(this);
        dataBinding.switchLock.setOnCheckedChangeListener(this);
        dataBinding.edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastEditMessage = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("live", "message afterTextChanged: " + s.toString());
                // Trace: with atMemberStr "@Li ", a backspace turns "@Li " into "@Li";
                // lastEditMessage equals atMemberStr and "@Li" plus a space equals it too, so the
                // whole mention is cleared. Typing "@" into an empty box opens the picker instead.
                boolean isClear = false;
                if (lastEditMessageLength == 0 && s.toString().equals("@")) {
                    showMessageMemberDialog();
                } else if (lastEditMessage.equals(atMemberStr) && (s.toString() + " ").equals(atMemberStr)) {
                    //已经添加了@几个字，则清空
                    isClear = true;
                }
                // The length is stored before setText(""), which re-enters this watcher and stores
                // 0.
                lastEditMessageLength = s.toString().length();
                if (isClear) {
                    dataBinding.edtMessage.setText("");
                }
            }
        });
    }

    /**
     * 展示@某个人的页面
     */
    private void showMessageMemberDialog() {
        // The dialog gets the member list and the original host's id; picking a member replaces
        // the whole box with "@name ", moves the cursor to its end and reopens the keyboard after
        // 100 ms; closing without a pick also reopens it.
        LiveSelectMessageMemberDialog iosSelectMemberDialog = new LiveSelectMessageMemberDialog(this, viewModel.memberLiveData.getList(),
                viewModel.meetingBean.getMemberid(), viewModel.memberLiveData.getList());
        iosSelectMemberDialog.setOnBtnSelectListener(new LiveSelectMessageMemberDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(FriendBean friendBean) {
                atMemberStr = "@" + friendBean.getTruename() + " ";
                dataBinding.edtMessage.setText("@" + friendBean.getTruename() + " ");
                dataBinding.edtMessage.setSelection(dataBinding.edtMessage.getText().toString().length());
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.showKeyboard(LiveActivity.this, dataBinding.edtMessage);
                    }
                }, 100);
            }

            @Override
            public void onClose() {
                GlobalUtil.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.showKeyboard(LiveActivity.this, dataBinding.edtMessage);
                    }
                }, 100);
            }
        });
        iosSelectMemberDialog.show();
    }

    /**
     * Connects the speaker-layout strip: the helper reads the share stream and layout slot 0
     * through the listener, and a click opens the chief dialog only for the acting host. Layout
     * and scroll listeners on both strips pass the visible window to the helper and call
     * scrollMuteVideo.
     */
    private void initMemberList() {
        liveMemberScrollHelper = new LiveMemberScrollHelper();
        liveMemberScrollHelper.setGetDataListener(new LiveMemberScrollHelper.GetDataListener() {
            @Override
            public ZegoStream getShareStream() {
                return viewModel.shareStream.getValue();
            }

            @Override
            public MeetingLiveLayoutJsonBean getBigStream() {
                // Any failure while reading slot 0, such as no layout yet or an empty scene list,
                // yields null.
                try {
                    return viewModel.layoutLiveData.getValue().getScene_layout().get(0);
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // The start orientation comes from the layout known at creation; the layout observer
        // switches the root later.
        if (viewModel.isLayoutSpeakerH()) {
            liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberH);
        } else {
            liveMemberScrollHelper.setRoot(dataBinding.groupScrollMemberV);
        }
        liveMemberScrollHelper.setMeetingBean(viewModel.meetingBean);
        liveMemberScrollHelper.setOnItemClickListener(new LiveMemberScrollHelper.OnItemClickListener() {
            @Override
            public void onItemClick(FriendBean model) {
                //不是主持人
                if (!viewModel.isNewHost()) {
                    return;
                }
                showSetChiefDialog(model);
            }
        });
        //监听布局变化
        dataBinding.groupRecyclerH.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only real bound changes count; a layout pass that keeps the same bounds is
                // ignored.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    int[] position = new int[2];
                    dataBinding.groupRecyclerH.getLocationInWindow(position);
                    int viewWidth = dataBinding.groupRecyclerH.getWidth();
                    liveMemberScrollHelper.setScrollViewWidth(position[0], viewWidth);
                    liveMemberScrollHelper.scrollMuteVideo();
                }
            }
        });
        //监听滚动变化
        dataBinding.groupRecyclerH.setOnScrollChanged(new MyHorizontalScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // Every scroll reports x and width for the horizontal strip; the vertical strip's
                // listeners below report y and height instead.
                int[] position = new int[2];
                dataBinding.groupRecyclerH.getLocationInWindow(position);
                int viewWidth = dataBinding.groupRecyclerH.getWidth();
                liveMemberScrollHelper.setScrollViewWidth(position[0], viewWidth);
                liveMemberScrollHelper.scrollMuteVideo();
            }
        });
        //监听布局变化
        dataBinding.groupRecyclerV.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    int[] position = new int[2];
                    dataBinding.groupRecyclerV.getLocationInWindow(position);
                    int viewHeight = dataBinding.groupRecyclerV.getHeight();
                    liveMemberScrollHelper.setScrollViewHeight(position[1], viewHeight);
                    liveMemberScrollHelper.scrollMuteVideo();
                }
            }
        });
        //监听滚动变化
        dataBinding.groupRecyclerV.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                int[] position = new int[2];
                dataBinding.groupRecyclerV.getLocationInWindow(position);
                int viewHeight = dataBinding.groupRecyclerV.getHeight();
                liveMemberScrollHelper.setScrollViewHeight(position[1], viewHeight);
                liveMemberScrollHelper.scrollMuteVideo();
            }
        });


    }

    /**
     * Posted so canScrollVertically is read after the RecyclerView has laid out the new items.
     */
    private void setRecyclerStack() {
        dataBinding.recyclerMessage.post(new Runnable() {
            @Override
            public void run() {
                // Example: three short messages that fit can scroll neither way, so stackFromEnd
                // is turned on; once they overflow it is turned off. Each flag is written only
                // when it differs, avoiding needless relayouts.
                boolean b1 = dataBinding.recyclerMessage.canScrollVertically(1);
                boolean b2 = dataBinding.recyclerMessage.canScrollVertically(-1);
                // Stack from end only while all messages fit on screen
                if (!b1 && !b2) {
                    if (!linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(true);
                    }
                } else {
                    if (linearLayoutManager.getStackFromEnd()) {
                        linearLayoutManager.setStackFromEnd(false);
                    }
                }
            }
        });
    }

    /**
     * Send action: empty text and text containing a filtered word show a toast and keep the text;
     * otherwise the keyboard hides, the ViewModel sends and the box clears. Returning true
     * consumes the action either way.
     */
    private void initMessage() {
        messageAdapter = new LiveMessageAdapter(viewModel.messageLiveData.getList());
        messageAdapter.setMeetingBean(viewModel.meetingBean);
        messageAdapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreBlackView());
        dataBinding.recyclerMessage.setAdapter(messageAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(true);
        dataBinding.recyclerMessage.setLayoutManager(linearLayoutManager);
        dataBinding.edtMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = dataBinding.edtMessage.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast(R.string.check_empty_content, 3);
                        return true;
                    }
                    String haveSensitive = WordFilter.getFilter(s);
                    if (!TextUtils.isEmpty(haveSensitive)) {
                        ToastUtil.showToast("当前内容包含敏感词:  " + haveSensitive, 1);
                        return true;
                    }
                    AppUtil.hideKeyboard(LiveActivity.this);
                    viewModel.sendMessage(s);
                    dataBinding.edtMessage.setText("");
                    return true;
                }
                return false;
            }
        });
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Older history loads only in landscape; in portrait the load-more request is
                // completed at once with no data.
                if (AppUtil.isLandscape()) {
                    viewModel.getHistoryMessage(new CommonListener<>());
                } else {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });
    }

    /**
     * Fills the member class list (filtered members) and the share list (all members). Only the
     * acting host gets the options dialog, whose choices come from the row's icon tags, which must
     * hold Boolean values or the casts fail.
     */
    private void initMemberClass() {
        dataBinding.btnMemberClass.setSelected(true);
        memberClassAdapter = new LiveMemberClassAdapter(viewModel.memberFilterLiveData.getList());
        memberClassAdapter.setMeetingBean(viewModel.meetingBean);
        dataBinding.recyclerClass.setAdapter(memberClassAdapter);
        dataBinding.recyclerClass.setLayoutManager(new LinearLayoutManager(this));
        memberClassAdapter.addChildClickViewIds(R.id.img_member_remove);
        memberClassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_member_remove:
                        FriendBean friendBean = (FriendBean) adapter.getItem(position);
                        showRemoveMemberDialog(friendBean.getFriendBeanId() + "", friendBean.getMaybeTrueName());
                        break;
                }
            }
        });
        memberClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (!viewModel.isNewHost()) {
                    return;
                }

                FriendBean friendBean = (FriendBean) adapter.getItem(position);
                ImageView imgMicrophone = (ImageView) adapter.getViewByPosition(position, R.id.img_microphone);
                ImageView imgCamera = (ImageView) adapter.getViewByPosition(position, R.id.img_camera);
                ImageView imgDeaf = (ImageView) adapter.getViewByPosition(position, R.id.img_deaf);

                boolean microphoneStatus = (boolean) imgMicrophone.getTag();
                boolean cameraStatus = (boolean) imgCamera.getTag();
                boolean deafStatus = (boolean) imgDeaf.getTag();

                meetingMoreDialog = new MeetingMoreDialog(LiveActivity.this, friendBean);
                // Removal is offered for anyone but this user and the original host; chief is
                // offered in a speaker layout for this user or anyone with microphone or camera
                // on.
                meetingMoreDialog.setShowRemove(friendBean.getFriendBeanId() != UserUtil.getInstance().getUid() && friendBean.getFriendBeanId() != viewModel.meetingBean.getMemberid());
                meetingMoreDialog.setShowChief(LiveUtil.getInstance().isLayoutSpeaker() && (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid() || microphoneStatus || cameraStatus));
                meetingMoreDialog.setShowShare(false);
                if (microphoneStatus) {
                    meetingMoreDialog.setShowOpenMicrophone(false);
                    meetingMoreDialog.setShowCloseMicrophone(true);
                } else {
                    meetingMoreDialog.setShowOpenMicrophone(true);
                    meetingMoreDialog.setShowCloseMicrophone(false);
                }
                if (cameraStatus) {
                    meetingMoreDialog.setShowOpenCamera(false);
                    meetingMoreDialog.setShowCloseCamera(true);
                } else {
                    meetingMoreDialog.setShowOpenCamera(true);
                    meetingMoreDialog.setShowCloseCamera(false);
                    if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                        meetingMoreDialog.setCameraOpenText(true);
                    } else {
                        meetingMoreDialog.setCameraOpenText(false);
                    }
                }
                if (deafStatus) {
                    meetingMoreDialog.setShowOpenDeaf(false);
                    meetingMoreDialog.setShowCloseDeaf(true);
                } else {
                    meetingMoreDialog.setShowOpenDeaf(true);
                    meetingMoreDialog.setShowCloseDeaf(false);
                }
                // Hand-over is offered unless the row already is the acting host.
                if (viewModel.meetingBean != null && viewModel.meetingBean.getNewhost_memberid() != friendBean.getFriendBeanId()) {
                    meetingMoreDialog.setShowHost(true);
                } else {
                    meetingMoreDialog.setShowHost(false);
                }
                meetingMoreDialog.setOnMoreClickListener(new MeetingMoreDialog.OnMoreClickListener() {
                    @Override
                    public void onSetChief() {
                        showSetChiefDialog(friendBean);
                    }

                    @Override
                    public void onShare() {
                        viewModel.shareScreen(friendBean.getFriendBeanId());
                    }

                    @Override
                    public void onSetHost() {
                        showSetHostDialog(friendBean);
                    }

                    @Override
                    public void onOpenCamera() {
                        // Opening is allowed while publishers are below max_people, or when the
                        // member already publishes, since that adds no stream; otherwise a toast
                        // reports the limit.
                        if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people() || ZegoUtil.getInstance().getMeetingMemberList().containsKey(friendBean.getStreamId())) {
                            showOpenCameraDialog(friendBean);
                            return;
                        }
                        ToastUtil.showToast(R.string.meeting_number_max, 3);
                    }

                    @Override
                    public void onOpenMicrophone() {
                        if (ZegoUtil.getInstance().getMeetingMemberSize() < viewModel.meetingBean.getMax_people() || ZegoUtil.getInstance().getMeetingMemberList().containsKey(friendBean.getStreamId())) {
                            showOpenMicrophoneDialog(friendBean);
                            return;
                        }
                        ToastUtil.showToast(R.string.meeting_number_max, 3);
                    }

                    @Override
                    public void onCloseCamera() {
                        showCloseCameraDialog(friendBean);
                    }

                    @Override
                    public void onCloseMicrophone() {
                        showCloseMicrophoneDialog(friendBean);
                    }

                    @Override
                    public void onOpenDeaf() {
                        showOpenDeafDialog(friendBean);
                    }

                    @Override
                    public void onCloseDeaf() {
                        showCloseDeafDialog(friendBean);
                    }

                    @Override
                    public void onRemove() {
                        showRemoveMemberDialog(friendBean.getFriendBeanId() + "", friendBean.getMaybeTrueName());
                    }
                });
                meetingMoreDialog.show();
            }
        });

        // Tapping the share icon asks the ViewModel to share that member's screen.
        memberShareAdapter = new LiveMemberShareAdapter(viewModel.memberLiveData.getList());
        memberShareAdapter.setMeetingBean(viewModel.meetingBean);
        dataBinding.recyclerShare.setAdapter(memberShareAdapter);
        dataBinding.recyclerShare.setLayoutManager(new LinearLayoutManager(this));
        memberShareAdapter.addChildClickViewIds(R.id.img_member_share);
        memberShareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_member_share:
                        FriendBean friendBean = (FriendBean) adapter.getItem(position);
                        viewModel.shareScreen(friendBean.getFriendBeanId());
                        break;
                }
            }
        });
    }


    /**
     * Not the same as clickMicroPhone(boolean): this asks for permission type 2, and
     * onMyPermissionsResult then flips the microphone switch, so the same call both opens and
     * closes.
     */
    private void clickMicrophone() {
        dataBinding.notiContent.setText(R.string.permission_info_content_record);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
    }

    /**
     * Permission type 0; onMyPermissionsResult flips the camera switch to the opposite of the
     * current camera state.
     */
    private void clickCamera() {
        dataBinding.notiContent.setText(R.string.permission_info_content_camera);
        dataBinding.layoutNoti.setVisibility(View.GONE);
        PermissionUtil.checkPermission(this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_camera));
    }

    /**
     * Positions map to float (0), leave (1) and close (2); the close entry is added only for the
     * acting host, so position 2 exists only for that user.
     */
    private void showExitCenterDialog() {
        ArrayList<DialogBottomSelectBtnBean> data = new ArrayList<>();
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_float_meeting)));
        data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_exit_meeting), R.color.txt_fe5219));
        if (viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            data.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_close_meeting), R.color.txt_fe5219));
        }
        CustomBottomSelectCenterDialog bottomSelectCenterDialog = new CustomBottomSelectCenterDialog(this, data);
        bottomSelectCenterDialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
            @Override
            public void onBtnSelect(int position) {
                if (position == 0) {
                    floatView();
                } else if (position == 1) {
                    clickExit();
                } else if (position == 2) {
                    clickClose();
                }
            }
        });
        bottomSelectCenterDialog.show();
    }

    /**
     * Opening a drawer or the mute-all dialog stamps showBtnsTime with the service time; the other
     * buttons do not.
     */
    @Override
    public void onMyClick(int id, View v) {
        if (id == R.id.group_drawer_back) {
            closeDrawer();
        } else if (id == R.id.tv_title || id == R.id.img_title) {
            openInfoDrawer();
        } else if (id == R.id.btn_video_message) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openMessageDrawer();
        } else if (id == R.id.btn_member_mute_all) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            clickAllMute();
        } else if (id == R.id.btn_video_member) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openMemberDrawer();
        } else if (id == R.id.btn_video_setting) {
            viewModel.showBtnsTime = CommonUtils.getServiceTime();
            openSettingDrawer();
        } else if (id == R.id.btn_member_class) {
            clickMemberClass();
        } else if (id == R.id.btn_member_no_class) {
            clickMemberNoClass();
        } else if (id == R.id.btn_member_invitation) {
            // A locked room blocks invitations before the ViewModel is asked.
            if (viewModel.zegoRoomInfoBean.isLock()) {
                ToastUtil.showToast(R.string.meeting_main_toast_lock_invite, 3);
                return;
            }
            viewModel.inviteMember(this);
        } else if (id == R.id.btn_setting_front) {
            clickCameraOri(true);
        } else if (id == R.id.btn_setting_behind) {
            clickCameraOri(false);
        } else if (id == R.id.btn_setting_exit) {
            showExitCenterDialog();
        } else if (id == R.id.tv_code_content || id == R.id.img_code_copy) {
            ClipUtil.saveClip(this, viewModel.meetingBean.getNumber());
            ToastUtil.showToast(R.string.meeting_detail_copy_number, 2);
        } else if (id == R.id.btn_share || id == R.id.btn_share_chat) {
            // share buttons do nothing here
        } else if (id == R.id.btn_copy_info) {
            // liveType 0, 1 and 4 are labelled video meeting; every other value is labelled online
            // teaching.
            int type = viewModel.liveType;
            String typeStr;
            switch (type) {
                case 0:
                case 1:
                case 4:
                    typeStr = ResUtil.getString(R.string.meeting_main_btn_video_meeting);
                    break;
                default:
                    typeStr = ResUtil.getString(R.string.meeting_main_btn_online_teaching);
                    break;
            }
            String time = TimeUtil.get2DataMeeting(viewModel.meetingBean.getStartTimeLong(), viewModel.meetingBean.getEndTimeLong());
            ClipUtil.saveClip(this, String.format(ResUtil.getString(R.string.video_meeting_copy_info_content), UserUtil.getInstance().getUserName(), typeStr, viewModel.meetingBean.getTitle(), time, viewModel.meetingBean.getHost_truename(), viewModel.meetingBean.getNumber()));
            ToastUtil.showToast(R.string.meeting_detail_copy_info, 2);
        } else if (id == R.id.group_finish) {
            showExitCenterDialog();
        } else if (id == R.id.fragmentView) {
            clickTexture();
        } else if (id == R.id.btn_get_host) {
            showGetHostDialog();
        } else if (id == R.id.btn_video_microphone) {
            clickMicrophone();
        } else if (id == R.id.btn_video_camera) {
            clickCamera();
        } else if (id == R.id.btn_camera_ori) {
            // Toggles the camera between front and back through clickCameraOri.
            if (viewModel.liveParameter.isFront()) {
                clickCameraOri(false);
            } else {
                clickCameraOri(true);
            }
        }
    }


    /**
     * Shows or hides the buttons and both member strips together, based on whether groupBtns is
     * visible; visibility changes only when an animation ends, so a tap during the show animation
     * starts the show again.
     */
    public void clickTexture() {
        if (dataBinding.groupBtns.getVisibility() == View.VISIBLE) {
            dismissBtns();
            dismissMeetingMemberH();
            dismissMeetingMemberV();
        } else {
            showBtns();
            showMeetingMemberH();
            showMeetingMemberV();
        }
    }

    /**
     * Without overlay permission the system settings page opens with request code 0. With it, the
     * meeting state goes to LiveUtil for the floating window, the floating service starts and the
     * activity finishes without exitMeeting, so the room stays joined.
     */
    private void floatView() {
        if (!PermissionUtil.checkFloatPermission(this)) {
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            LiveUtil.getInstance().startFloat(viewModel.meetingBean, viewModel.liveParameter, viewModel.streamList, viewModel.liveType, viewModel.currentMuteStatus, viewModel.lastMicrophone, viewModel.zegoRoomInfoBean.isLock());
            if (Build.VERSION.SDK_INT >= 26)
                startForegroundService(new Intent(this, FloatingLiveService.class));
            else
                startService(new Intent(this, FloatingLiveService.class));
            finish();
        }
    }

    /**
     * While either button animation runs, fragmentView ignores clicks; the fragment saves its
     * matrix when the animation starts and refreshes it when it ends.
     */
    private void initAnim() {
        animationBtnsShow = AnimationUtils.loadAnimation(this, R.anim.anim_live_btn_in);
        animationBtnsShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.fragmentView.setEnabled(false);
                mFragment.saveMatrix();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupBtns.setVisibility(View.VISIBLE);
                dataBinding.fragmentView.setEnabled(true);
                isDismissView = false;
                mFragment.refreshMatrix();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animationBtnsDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_live_btn_out);
        animationBtnsDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.fragmentView.setEnabled(false);
                mFragment.saveMatrix();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupBtns.setVisibility(View.INVISIBLE);
                dataBinding.fragmentView.setEnabled(true);
                isDismissView = true;
                mFragment.refreshMatrix();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Strip animations run 200 ms, linear, once: the horizontal strip's height moves between 0
        // and dimen_space_74, the vertical strip's width between 0 and dimen_space_140. Only the
        // horizontal hide refreshes the fragment's matrix on each frame.
        valueShowAnimH = ValueAnimator.ofInt(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_74));
        valueShowAnimH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerH.getLayoutParams();
                params.height = value;
                dataBinding.groupRecyclerH.setLayoutParams(params);
            }
        });
        valueShowAnimH.setDuration(200L);
        valueShowAnimH.setRepeatCount(0);
        valueShowAnimH.setInterpolator(new LinearInterpolator());

        valueDismissAnimH = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_74), 0);
        valueDismissAnimH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerH.getLayoutParams();
                params.height = value;
                dataBinding.groupRecyclerH.setLayoutParams(params);
                mFragment.refreshMatrix();
            }
        });
        valueDismissAnimH.setDuration(200L);
        valueDismissAnimH.setRepeatCount(0);
        valueDismissAnimH.setInterpolator(new LinearInterpolator());

        valueShowAnimV = ValueAnimator.ofInt(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_140));
        valueShowAnimV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerV.getLayoutParams();
                params.width = value;
                dataBinding.groupRecyclerV.setLayoutParams(params);
            }
        });
        valueShowAnimV.setDuration(200L);
        valueShowAnimV.setRepeatCount(0);
        valueShowAnimV.setInterpolator(new LinearInterpolator());

        valueDismissAnimV = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_140), 0);
        valueDismissAnimV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams params = dataBinding.groupRecyclerV.getLayoutParams();
                params.width = value;
                dataBinding.groupRecyclerV.setLayoutParams(params);
            }
        });
        valueDismissAnimV.setDuration(200L);
        valueDismissAnimV.setRepeatCount(0);
        valueDismissAnimV.setInterpolator(new LinearInterpolator());
    }

    private void showBtns() {
        // Stamps showBtnsTime like the drawer buttons do before starting the show animation.
        viewModel.showBtnsTime = CommonUtils.getServiceTime();
        dataBinding.groupBtns.startAnimation(animationBtnsShow);
    }

    private void dismissBtns() {
        dataBinding.groupBtns.startAnimation(animationBtnsDismiss);
    }

    private void showMeetingMemberH() {
        valueShowAnimH.start();
    }

    private void dismissMeetingMemberH() {
        valueDismissAnimH.start();
    }

    private void showMeetingMemberV() {
        valueShowAnimV.start();
    }

    private void dismissMeetingMemberV() {
        valueDismissAnimV.start();
    }

    private void initLiveLayout() {
        viewModel.getLiveLayoutInfo();
    }

    /**
     * Camera on is refused for a non-host who does not yet publish when publishers have reached
     * max_people; reverting the switch re-enters this method with false, so clickCamera(false)
     * still runs.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        LogUtil.i("onCheckedChanged", "isChecked: " + isChecked);
        if (id == R.id.switch_camera) {
            if (isChecked && TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && !viewModel.isNewHost()) {
                if (ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()) {
                    ToastUtil.showToast(R.string.meeting_number_max, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            clickCamera(isChecked);
        } else if (id == R.id.switch_microphone) {
            // With mute-all not cancellable, a non-host may turn the microphone on only when
            // allowOpenMicrophone was set; the flag is cleared before the capacity check, so it
            // allows one attempt.
            if (isChecked && !viewModel.liveParameter.isCanCancelMute() && !viewModel.isNewHost()) {
                if (!viewModel.allowOpenMicrophone) {
                    //会议室被禁言
                    ToastUtil.showToast(R.string.video_meeting_drawer_setting_microphone_mute_all, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            viewModel.allowOpenMicrophone = false;

            if (isChecked && TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) && !viewModel.isNewHost()) {
                if (ZegoUtil.getInstance().getMeetingMemberSize() >= viewModel.meetingBean.getMax_people()) {
                    ToastUtil.showToast(R.string.meeting_number_max, 3);
                    buttonView.setChecked(false);
                    return;
                }
            }
            clickMicroPhone(isChecked);
        } else if (id == R.id.switch_voice) {
            clickVoice(isChecked);
        } else if (id == R.id.switch_self_mute) {
            // Turning deafness off is refused for a non-host while it cannot be cancelled, unless
            // allowCloseDeaf was set by a host command; allowCloseDeaf and allDeafNotApi are reset
            // after one use.
            if (!isChecked && !viewModel.liveParameter.isCanCancelDeaf() && !viewModel.isNewHost()) {
                if (!viewModel.allowCloseDeaf) {
                    //会议室被设置全员静音
                    ToastUtil.showToast(R.string.video_meeting_drawer_setting_deaf_all, 3);
                    buttonView.setChecked(true);
                    return;
                }
            }
            viewModel.allowCloseDeaf = false;
            clickDeaf(isChecked, viewModel.allDeafNotApi);
            viewModel.allDeafNotApi = false;
        } else if (id == R.id.switch_lock) {
            // The lock switch only opens the confirmation dialog; clickLock sets its checked state
            // back from zegoRoomInfoBean afterwards.
            clickLock();
        }
    }

    /**
     * Turning the camera on first goes through the switch and clickCamera(true); then both
     * buttons, the engine, liveParameter and the fragment get the new side.
     */
    private void clickCameraOri(boolean isFront) {
        bNeedPublish = false;
        if (!dataBinding.switchCamera.isChecked()) {
            dataBinding.switchCamera.setChecked(true);
        }
        if (isFront) {
            dataBinding.btnSettingFront.setSelected(true);
            dataBinding.btnSettingBehind.setSelected(false);
            ZegoUtil.getInstance().useFrontCamera(true);
        } else {
            dataBinding.btnSettingFront.setSelected(false);
            dataBinding.btnSettingBehind.setSelected(true);
            ZegoUtil.getInstance().useFrontCamera(false);
        }
        viewModel.liveParameter.setFront(isFront);
        mFragment.clickCameraOri(isFront);
        bNeedPublish = true;
    }

    /**
     * liveParameter is updated before checkPublishStream, which reads it to decide whether to
     * start or stop publishing.
     */
    private void clickCamera(boolean enable) {
        bNeedPublish = false;
        ZegoUtil.getInstance().enableCamera(enable, viewModel.zegoSteamInfoBean);
        viewModel.liveParameter.setEnableCamera(enable);
        mFragment.clickCamera(enable);
        viewModel.me.setEnableCamera(enable);
        viewModel.formatMemberType();
        viewModel.memberLiveData.refresh();
        bNeedPublish = enable;
        checkPublishStream();
        dataBinding.btnVideoCamera.setSelected(enable);
        if (enable) {
            dataBinding.btnCameraOri.setVisibility(View.VISIBLE);
        } else {
            dataBinding.btnCameraOri.setVisibility(View.GONE);
        }
    }

    private void clickMicroPhone(boolean enable) {
        ZegoUtil.getInstance().muteMicrophone(!enable, viewModel.zegoSteamInfoBean);
        mFragment.clickMicroPhone(enable);
        viewModel.liveParameter.setEnableMicrophone(enable);
        viewModel.me.setEnableMicroPhone(enable);
        viewModel.formatMemberType();
        viewModel.memberLiveData.refresh();

        // Records the switch's current state as 1 or 0.
        viewModel.lastMicrophone = dataBinding.switchMicrophone.isChecked() ? 1 : 0;
        checkPublishStream();
        dataBinding.btnVideoMicrophone.setSelected(enable);
    }

    /**
     * Example: camera off and microphone on with nothing published starts stream number+uid,
     * applies the layout's quality and syncs; both off while publishing stops and syncs; any other
     * case changes nothing.
     */
    private void checkPublishStream() {
        //摄像头和麦克风都关闭时不需要推流
        if (!viewModel.liveParameter.isEnableCamera() && !viewModel.liveParameter.isEnableMicrophone()) {
            //停止推流
            if (!TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                ZegoUtil.getInstance().stopPublishingStream();
                viewModel.syncSteamList();
            }
        } else {
            if (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream())) {
                ZegoUtil.getInstance().startPublishingStream(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid(), viewModel.zegoSteamInfoBean);
                setPublishConfig();
                viewModel.syncSteamList();
            }
        }
    }

    /**
     * Voice off mutes the speaker; the fragment is told after liveParameter.
     */
    private void clickVoice(boolean enable) {
        ZegoUtil.getInstance().muteSpeaker(!enable);
        viewModel.liveParameter.setEnableVoice(enable);
        mFragment.clickVoice(enable);
    }

    /**
     * notApi true skips reporting deafness to the server. The switch is set with its listener
     * removed, so this does not run onCheckedChanged again.
     */
    private void clickDeaf(boolean enable, boolean notApi) {
        ZegoUtil.getInstance().muteSelf(enable);
        viewModel.liveParameter.setEnableDeaf(enable);
        if (!notApi) {
            viewModel.setDeaf(enable ? 1 : 0);
        }
        mFragment.clickDeaf(enable);
        viewModel.me.setEnableDeaf(enable);
        viewModel.memberLiveData.refresh();
        dataBinding.switchSelfMute.setOnCheckedChangeListener(null);
        dataBinding.switchSelfMute.setChecked(enable);
        dataBinding.switchSelfMute.setOnCheckedChangeListener(this);
    }

    /**
     * Only the acting host may set a chief; confirming rewrites layout slot 0 through setChiefUser
     * and clears any running screen share.
     */
    public void showSetChiefDialog(FriendBean friendBean) {
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            return;
        }
        customDialog = new CustomDialog(this);
        customDialog.setTitle(String.format(ResUtil.getString(R.string.video_meeting_set_chief), friendBean.getMaybeTrueName()));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                String streamId = "";
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    streamId += UserUtil.getInstance().getUid();
                } else {
                    streamId = friendBean.getStreamId().replace(viewModel.meetingBean.getNumber(), "");
                }
                setChiefUser(friendBean, true);
            }
        });
        customDialog.show();
    }

    /**
     * The new host is set locally before the request; success refreshes admin controls and
     * members, failure sets the local user back as new host.
     */
    private void showSetHostDialog(FriendBean friendBean) {
        customDialog = new CustomDialog(this);
        customDialog.setTitle(String.format(ResUtil.getString(R.string.video_meeting_set_host),
                friendBean.getMaybeTrueName()));
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.meetingBean.setNewHost(friendBean);
                viewModel.setNewHost(LiveActivity.this, friendBean.getFriendBeanId(), new CommonListener() {
                    @Override
                    public void onSuccess(Object model) {
                        initAdmin();
                        viewModel.memberLiveData.refresh();
                    }

                    @Override
                    public void onFail(Object any) {
                        viewModel.meetingBean.setNewHost(viewModel.me);
                    }
                });
            }
        });
        customDialog.show();
    }

    /**
     * The local host id changes only after the server accepts the request.
     */
    private void showGetHostDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(R.string.video_meeting_get_host));
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                viewModel.setNewHost(LiveActivity.this, UserUtil.getInstance().getUid(), new CommonListener() {
                    @Override
                    public void onSuccess(Object model) {
                        viewModel.meetingBean.setNewhost_memberid(UserUtil.getInstance().getUid());
                        initAdmin();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Precondition: layoutLiveData holds a layout with at least one scene slot, or get(0) fails.
     * With a share running and clearSpeaker set, the speaker fields are cleared in room extra info
     * under key "content". Slot 0 then gets the member's name, head image, uid and stream id
     * number+uid (number "888", uid 5 give "8885"), is posted locally and uploaded.
     */
    private void setChiefUser(FriendBean friendBean, boolean clearSpeaker) {
        if (clearSpeaker && viewModel.shareStream.getValue() != null) {
            viewModel.zegoRoomInfoBean.setSpeaker_uid("-1");
            viewModel.zegoRoomInfoBean.setAgree_speaker_uid(null);
            viewModel.zegoRoomInfoBean.setDeny_speaker_uid(null);
            ZegoUtil.getInstance().setRoomInfo(viewModel.meetingBean.getNumber(), "content", GsonUtil.toJson(viewModel.zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                @Override
                public void onRoomSetRoomExtraInfoResult(int errorCode) {
                }
            });
        }
        MeetingLiveNetBean liveNetBean = viewModel.layoutLiveData.getValue();
        MeetingLiveLayoutJsonBean liveLayoutJsonBean = liveNetBean.getScene_layout().get(0);
        liveLayoutJsonBean.setUsername(friendBean.getMaybeTrueName());
        liveLayoutJsonBean.setHead_img(friendBean.getHead_img());
        liveLayoutJsonBean.setUid(friendBean.getFriendBeanId());
        liveLayoutJsonBean.setStream_id(viewModel.meetingBean.getNumber() + friendBean.getFriendBeanId());
        viewModel.layoutLiveData.postValue(liveNetBean);
        viewModel.uploadLiveLayoutInfo(liveNetBean);
    }

    /**
     * The user's tap already toggled the switch; confirming asks the ViewModel to change the lock
     * and re-syncs the switch on success, cancelling restores it. Both detach the listener so
     * setChecked does not reopen this dialog; the texts follow the current lock state.
     */
    private void clickLock() {

        int message = viewModel.zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_unlock_dialog : R.string.video_meeting_lock_dialog;
        int title = viewModel.zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_unlock_dialog_title : R.string.video_meeting_lock_dialog_title;
        int confirm = viewModel.zegoRoomInfoBean.isLock()
                ? R.string.video_meeting_btn_unlock_dialog : R.string.video_meeting_btn_lock_dialog;

        customDialog = new CustomDialog(LiveActivity.this);
        customDialog.setTitle(title);
        customDialog.setMessage(message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(confirm);
        customDialog.setCancelText(R.string.notyet);
        customDialog.setConfirmClick((dialog, which) -> {
            customDialog.dismiss();
            CommonListener baseListener = new CommonListener() {
                @Override
                public void onSuccess(Object object) {
                    // Sync the switch without firing onCheckedChanged again
                    dataBinding.switchLock.setOnCheckedChangeListener(null);
                    dataBinding.switchLock.setChecked(viewModel.zegoRoomInfoBean.isLock());
                    dataBinding.switchLock.setOnCheckedChangeListener(LiveActivity.this);
                }
            };
            viewModel.lockMeeting(LiveActivity.this, baseListener);
        });
        customDialog.setCancelClick((DialogInterface.OnClickListener) (dialog, which) -> {

            dataBinding.switchLock.setOnCheckedChangeListener(null);
            dataBinding.switchLock.setChecked(viewModel.zegoRoomInfoBean.isLock());
            dataBinding.switchLock.setOnCheckedChangeListener(LiveActivity.this);

        });
        customDialog.show();

    }

    /**
     * With mute-all on, confirming cancels it; otherwise the dialog's checkbox goes both to
     * muteAll and to canCancelMute. currentMuteStatus is set here to 0 or 1, so
     * doRoomExtraInfoUpdate's transition checks see the host's own change as already applied.
     */
    private void clickAllMute() {

        if (viewModel.zegoRoomInfoBean.isEnableMuteAll()) {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_close_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                viewModel.cancelMuteAll();
                viewModel.currentMuteStatus = 0;
                initAllMuteButton();
                ToastUtil.showToast(R.string.video_meeting_mute_host_close, 2);
            });
            customDialog.show();
        } else {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.video_meeting_mute_dialog_commit);
            View checkDialogView = View.inflate(LiveActivity.this, R.layout.custom_dialog_single_check, null);
            TextView tv_cb_message = checkDialogView.findViewById(R.id.tv_cb_message);
            // Both names refer to the same view, so tapping the message text toggles the checkbox.
            TextView tv_cb_message_click = checkDialogView.findViewById(R.id.tv_cb_message);
            CheckBox cb_custom_dialog = checkDialogView.findViewById(R.id.cb_custom_dialog);
            tv_cb_message_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cb_custom_dialog.setChecked(!cb_custom_dialog.isChecked());
                }
            });
            tv_cb_message.setText(ResUtil.getString(R.string.video_meeting_mute_dialog_check_message));
            customDialog.setMiddleView(checkDialogView);

            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                viewModel.muteAll(cb_custom_dialog.isChecked());
                viewModel.liveParameter.setCanCancelMute(cb_custom_dialog.isChecked());
                viewModel.currentMuteStatus = 1;
                initAllMuteButton();
                ToastUtil.showToast(R.string.video_meeting_mute_host_open, 2);
            });
            customDialog.show();
        }
    }

    private void initAllMuteButton() {
        if (viewModel.zegoRoomInfoBean.isEnableMuteAll()) {
            dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all_cancel);
        } else {
            dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all);
        }
    }

    /**
     * Same pattern as clickAllMute for deafness: confirming calls setEveryoneBanListen, and when
     * turning it on canCancelDeaf takes the checkbox value.
     */
    private void clickAllDeaf() {
        if (viewModel.allDeaf) {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_deaf_dialog_close_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                viewModel.setEveryoneBanListen(false, true);
                initAllDeafButton();
                ToastUtil.showToast(R.string.video_meeting_deaf_host_close, 2);
            });
            customDialog.show();
        } else {
            customDialog = new CustomDialog(LiveActivity.this);
            customDialog.setMessage(R.string.video_meeting_deaf_dialog_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.video_meeting_deaf_dialog_commit);
            View checkDialogView = View.inflate(LiveActivity.this, R.layout.custom_dialog_single_check, null);
            TextView tv_cb_message = checkDialogView.findViewById(R.id.tv_cb_message);
            TextView tv_cb_message_click = checkDialogView.findViewById(R.id.tv_cb_message);
            CheckBox cb_custom_dialog = checkDialogView.findViewById(R.id.cb_custom_dialog);
            tv_cb_message_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cb_custom_dialog.setChecked(!cb_custom_dialog.isChecked());
                }
            });
            tv_cb_message.setText(ResUtil.getString(R.string.video_meeting_deaf_dialog_check_message));
            customDialog.setMiddleView(checkDialogView);

            customDialog.setConfirmClick((dialog, which) -> {
                customDialog.dismiss();
                viewModel.setEveryoneBanListen(true
                        , cb_custom_dialog.isChecked());
                viewModel.liveParameter.setCanCancelDeaf(cb_custom_dialog.isChecked());
                initAllDeafButton();
                ToastUtil.showToast(R.string.video_meeting_deaf_host_open, 2);
            });
            customDialog.show();
        }
    }


    /**
     * Sets switchLock from the room info; from initView this happens before initListener attaches
     * onCheckedChanged.
     */
    private void initLockButton() {
        if (viewModel.zegoRoomInfoBean.isLock()) {
            dataBinding.switchLock.setChecked(true);
        } else {
            dataBinding.switchLock.setChecked(false);
        }
    }

    /**
     * Like openMemberDrawer, openShareDrawer and openSettingDrawer it opens a closed drawer and
     * otherwise closes it; each shows one group and hides the others, and this one also clears the
     * message dot.
     */
    private void openInfoDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.VISIBLE);
            dataBinding.imgTitle.setImageResource(R.drawable.ic_live_title_open);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);
            dataBinding.viewDot.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.VISIBLE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    /**
     * Unlike the others it does nothing when the drawer is already open. Opening clears the unread
     * dot and re-decides stacking for the shown message list.
     */
    private void openMessageDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_message));
            dataBinding.groupDrawerMessage.setVisibility(View.VISIBLE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.viewDot.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.VISIBLE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

            setRecyclerStack();

        }
    }

    /**
     * The title shows the member count in host or member wording; which list shows follows the
     * selected tab.
     */
    private void openMemberDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);


            if (viewModel.isNewHost()) {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_host_member),
                        viewModel.memberLiveData.getList().size()));
            } else {
                dataBinding.tvDrawerTitle.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_title_member),
                        viewModel.memberLiveData.getList().size()));
            }
            dataBinding.groupDrawerMember.setVisibility(View.VISIBLE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);

            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);

            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            if (dataBinding.btnMemberClass.isSelected()) {
                dataBinding.recyclerClass.setVisibility(View.VISIBLE);
                dataBinding.recyclerNoClass.setVisibility(View.GONE);
            } else {
                dataBinding.recyclerClass.setVisibility(View.GONE);
                dataBinding.recyclerNoClass.setVisibility(View.VISIBLE);
            }
        } else {
            closeDrawer();
        }
    }

    /**
     * Shows the share list in the drawer with the share title.
     */
    private void openShareDrawer() {

        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_share));
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);

            dataBinding.groupDrawerShare.setVisibility(View.VISIBLE);
            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.GONE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.VISIBLE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    /**
     * Also the target of the back key through onKeyDown.
     */
    private void openSettingDrawer() {
        if (!dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.groupDrawerBack.setVisibility(View.VISIBLE);
            dataBinding.tvDrawerTitle.setText(ResUtil.getString(R.string.video_meeting_drawer_title_setting));
            dataBinding.groupDrawerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerInfo.setVisibility(View.GONE);
            dataBinding.groupDrawerMember.setVisibility(View.GONE);
            dataBinding.groupDrawerShare.setVisibility(View.GONE);
            dataBinding.recyclerMessage.setVisibility(View.GONE);
            dataBinding.groupDrawerSetting.setVisibility(View.VISIBLE);
            dataBinding.drawerLayout.openDrawer(Gravity.END);

            dataBinding.recyclerClass.setVisibility(View.GONE);
            dataBinding.recyclerNoClass.setVisibility(View.GONE);
            dataBinding.recyclerShare.setVisibility(View.GONE);
            dataBinding.btnShare.setVisibility(View.GONE);

        } else {
            closeDrawer();
        }
    }

    /**
     * Hides all four lists even when the drawer was already closed, and resets the title arrow
     * icon.
     */
    private void closeDrawer() {
        LogUtil.i("live", "" + AppUtil.isLandscape());

        if (dataBinding.drawerLayout.isDrawerOpen(Gravity.END)) {
            dataBinding.drawerLayout.closeDrawer(Gravity.END);
        }
        dataBinding.recyclerMessage.setVisibility(View.GONE);
        dataBinding.recyclerClass.setVisibility(View.GONE);
        dataBinding.recyclerNoClass.setVisibility(View.GONE);
        dataBinding.recyclerShare.setVisibility(View.GONE);
        dataBinding.imgTitle.setImageResource(R.drawable.ic_live_title_close);

    }

    /**
     * The tabs switch between the class and no-class lists; openMemberDrawer reads
     * btnMemberClass's selection to restore the tab.
     */
    private void clickMemberClass() {
        dataBinding.btnMemberClass.setSelected(true);
        dataBinding.btnMemberNoClass.setSelected(false);
        dataBinding.recyclerClass.setVisibility(View.VISIBLE);
        dataBinding.recyclerNoClass.setVisibility(View.GONE);

    }

    private void clickMemberNoClass() {
        dataBinding.btnMemberClass.setSelected(false);
        dataBinding.btnMemberNoClass.setSelected(true);
        dataBinding.recyclerClass.setVisibility(View.GONE);
        dataBinding.recyclerNoClass.setVisibility(View.VISIBLE);
    }

    private void clickExit() {
        // The host must hand over the host role before leaving when others remain
        if (viewModel.memberLiveData.getList().size() > 1
                && viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            // Example: with three members and this user as acting host the hand-over dialog opens;
            // exit follows only after the server accepts the new host, and cancel keeps the user
            // in the meeting. With one member, or when not host, exit is immediate.
            meetingHostMemberListDialog = new MeetingHostMemberListDialog(viewModel.memberLiveData, viewModel.meetingBean);
            meetingHostMemberListDialog.setSetHostListener(new MeetingHostMemberListDialog.SetHostListener() {
                @Override
                public void onSetHost(FriendBean friendBean) {
                    viewModel.setNewHost(LiveActivity.this, friendBean.getFriendBeanId(), new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            exitMeeting(false, false);
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            meetingHostMemberListDialog.show(getSupportFragmentManager(), "");
        } else {
            exitMeeting(false, false);
        }
    }

    private void clickClose() {
        // Only the acting host may close; leaving with destroyMeeting true broadcasts the finish
        // to the room.
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            ToastUtil.showToast(R.string.meeting_get_host_no_permission, 1);
            return;
        }
        if (viewModel.meetingBean.getNewhost_memberid() != UserUtil.getInstance().getUid()) {
            ToastUtil.showToast(R.string.meeting_get_host_no_permission, 1);
            return;
        }

        exitMeeting(false, true);
    }

    /**
     * 退出会议
     */
    private void exitMeeting(boolean flag, boolean destroyMeeting) {
        // Order: the guard and exiting stop re-entry; playing and publishing stop; the finish
        // broadcast goes out only for the acting host with destroyMeeting; selfExit is set before
        // logout so a later DISCONNECTED is ignored; the engine is released last.
        if(exiting) {
            return;
        }
        // The modal loading dialog shows before any teardown starts.
        Loading.showModal(this, R.string.loading_quiet_meeting);
        exiting = true;
        bNeedPublish = false;
        this.liveMemberScrollHelper.setbNeedPublish(bNeedPublish);

        LiveUtil.getInstance().setShareUserId("");

        // Every stream in viewModel.streamList is stopped by its id.
        for(ZegoStream zegoStream : ((LiveViewModel)this.viewModel).streamList){
            ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);
        }
        ZegoUtil.getInstance().stopPublishingStream();
        if(viewModel.meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()) {
            if(destroyMeeting) {
                // meetingFinish makes each member's broadcast handler exit.
                ZegoUtil.getInstance().sendBroadcastMeetingFinish(viewModel.meetingBean.getNumber());
            }
        }
        mFragment.clickExit();
        selfExit = true;
        ZegoUtil.getInstance().logoutRoom(viewModel.meetingBean.getNumber());
        this.viewModel.quitMeeting(this,flag, destroyMeeting);
        ZegoUtil.getInstance().releaseEngine();
    }

    /**
     * 打开设备对话框
     * @param type 设备类型
     */
    private void showOpenDialog(String type) {
        // Both buttons advance the queue; confirming first runs the permission check whose result
        // flips the matching switch. Types other than "camera" and "microphone" show nothing and
        // leave openDialog unchanged.
        switch (type) {
            case "camera":
            {
                this.openDialog = new CustomDialog(this);
                this.openDialog.setTag("camera");
                this.openDialog.setTitle(ResUtil.getString(R.string.video_meeting_open_camera_dialog_invite));
                this.openDialog.setCancelText(R.string.hold_close);
                this.openDialog.setConfirmText(R.string.open);
                this.openDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.checkPermission(LiveActivity.this,0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_camera));

                        showOpenNext();
                    }
                });
                this.openDialog.setCancelClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showOpenNext();
                    }
                });
                this.openDialog.show();
                break;
            }
            case "microphone":
            {
                this.openDialog = new CustomDialog(this);
                this.openDialog.setTag("microphone");
                this.openDialog.setTitle(ResUtil.getString(R.string.video_meeting_open_microphone_dialog_invite));
                this.openDialog.setConfirmText(R.string.open);
                this.openDialog.setCancelText(R.string.hold_close);
                this.openDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.checkPermission(LiveActivity.this,2, mPermissionGrant, ResUtil.getString(R.string.permission_msg_chat_micro));
                        showOpenNext();
                    }
                });
                this.openDialog.setCancelClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showOpenNext();
                    }
                });
                this.openDialog.show();
                break;
            }
        }
    }

    /**
     * Takes the oldest queued type and shows its dialog; an empty queue ends the chain.
     */
    private void showOpenNext(){
        if(this.openCommandList != null && this.openCommandList.size() > 0){
            String type = openCommandList.get(0);
            this.openCommandList.remove(0);
            showOpenDialog(type);
        }
    }

    /**
     * 房间信息更新回调
     * 可按照 key 在 list 中查找指定的值，再对值进行逻辑处理
     * 自定义房间信息的更新，在 {@link ZegoUtil#setRoomInfo} 中进行
     * @param roomID 房间ID
     * @param extraInfoList 房间 ExtarInfo 键值列表
     */
    private void doRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> extraInfoList) {
        // Only the "content" key is read. Mute-all acts once per transition: currentMuteStatus 0
        // to 1 when it turns on, 1 to 0 when it turns off with lastMicrophone not -1. The parsed
        // info finally replaces viewModel.zegoRoomInfoBean; any exception is swallowed.
        try {
            LogUtil.i("onIMRecvBroadcastMessage","roomid: " + roomID);
            if(this.iZegoEventHandlerChild != null){
                this.iZegoEventHandlerChild.onRoomExtraInfoUpdate(roomID,extraInfoList);
            }
            for (ZegoRoomExtraInfo info : extraInfoList) {
                LogUtil.i("onIMRecvBroadcastMessage 房间信息",info.value);
                if (info.key.equals("content")) {
                    ZegoRoomInfoBean zegoRoomInfoBean = GsonUtil.fromLocalJson(info.value, ZegoRoomInfoBean.class);
                    if (zegoRoomInfoBean != null) {
                        //处理全员静音
                        if(zegoRoomInfoBean.isEnableMuteAll() && viewModel.currentMuteStatus == 0) {
                            // For a non-host: the toast says whether cancelling is allowed, the
                            // microphone switch is unchecked, which runs clickMicroPhone(false),
                            // and lastMicrophone keeps whether it was on before.
                            if(!viewModel.isNewHost()) {
                                viewModel.currentMuteStatus = 1;
                                if(zegoRoomInfoBean.isMuteCanCancel()) {
                                    ToastUtil.showToast(R.string.video_meeting_mute_open_allow, 1);
                                } else {
                                    ToastUtil.showToast(R.string.video_meeting_mute_open, 1);
                                }

                                boolean lastMicrophone = this.dataBinding.switchMicrophone.isChecked();
                                this.dataBinding.switchMicrophone.setChecked(false);
                                this.viewModel.liveParameter.setEnableMicrophone(false);
                                this.viewModel.liveParameter.setCanCancelMute(zegoRoomInfoBean.isMuteCanCancel());
                                // Assigned after setChecked because clickMicroPhone, run by the
                                // switch listener, writes 0 from the now unchecked switch.
                                this.viewModel.lastMicrophone = lastMicrophone ? 1 : 0;
                            } else {
                                dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all_cancel);
                            }
                        } else if(!zegoRoomInfoBean.isEnableMuteAll() && viewModel.currentMuteStatus == 1 && viewModel.lastMicrophone != -1) {
                            // Lifting mute-all allows unmuting again but does not turn the
                            // microphone back on.
                            if(!viewModel.isNewHost()) {
                                viewModel.currentMuteStatus = 0;
                                ToastUtil.showToast(R.string.video_meeting_mute_close, 1);
                                this.viewModel.liveParameter.setCanCancelMute(true);
                            } else {
                                dataBinding.btnMemberMuteAll.setText(R.string.video_meeting_drawer_member_mute_all);
                            }
                        }
                        // The lock flag is compared with the stored one: the acting host updates
                        // the switch, members get a lock or unlock toast.
                        if(viewModel.zegoRoomInfoBean.isLock() != zegoRoomInfoBean.isLock()) {
                            viewModel.zegoRoomInfoBean.setLock(zegoRoomInfoBean.isLock());
                            if(viewModel.isNewHost()) {
                                initLockButton();
                            } else {
                                if(viewModel.zegoRoomInfoBean.isLock()) {
                                    ToastUtil.showToast(R.string.meeting_main_toast_lock, 1);
                                } else {
                                    ToastUtil.showToast(R.string.meeting_main_toast_unlock, 1);
                                }
                            }
                        }

                        //处理共享请求被拒绝
                        if(!TextUtils.isEmpty(zegoRoomInfoBean.getDeny_speaker_uid()) && !zegoRoomInfoBean.getDeny_speaker_uid().equals("0") && viewModel.isNewHost()){
                            // Only the acting host reacts to a denied share, when deny_speaker_uid
                            // is set and not "0".
                            ToastUtil.showToast("共享请求被拒绝", 3);
                            viewModel.clearShareScreen();
                        }
                        viewModel.zegoRoomInfoBean = zegoRoomInfoBean;
                    }
                }
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010: a background thread polls every 200 ms until the screen is landscape, then
        // posts syncNewFriends to the main handler with the returned data.
        if(resultCode == Activity.RESULT_OK && requestCode == 1010) {
            new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        // The first 200 ms sleep always happens, even when already landscape; an
                        // interrupt ends polling early and still posts the sync.
                        Thread.sleep(200);
                        while (!AppUtil.isLandscape()) {
                            LogUtil.i("live", "" + AppUtil.isLandscape());
                            Thread.sleep(200);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    LogUtil.i("live", "" + AppUtil.isLandscape());
                    GlobalUtil.getHandler().post(new Runnable() {
                        public void run() {
                            viewModel.syncNewFriends(LiveActivity.this, data);
                        }
                    });
                }
            }).start();
        } else if(requestCode == 2014 && resultCode == Activity.RESULT_OK){
            //分享会议
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // Request 2014: the result carries either a friend or a group; the meeting is shared
            // to whichever is present, with a toast for each outcome.
            if(friendBean != null){
                MessageUtil.sendMeetingMessage(viewModel.model,viewModel.meetingBean,friendBean, new CommonListener() {
                    @Override
                    public void onSuccess(Object object) {
                        ToastUtil.showToast(R.string.share_success, 2);
                    }

                    @Override
                    public void onFail(Object object) {
                        ToastUtil.showToast(R.string.share_fail, 2);
                    }
                });
            } else {
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                if(groupBean != null){
                    MessageGroupUtil.sendMeetingMessage(viewModel.model,viewModel.meetingBean,groupBean, new CommonListener() {
                        @Override
                        public void onSuccess(Object object) {
                            ToastUtil.showToast(R.string.share_success, 2);
                        }

                        @Override
                        public void onFail(Object object) {
                            ToastUtil.showToast(R.string.share_fail, 2);
                        }
                    });
                }
            }
        }
    }

    /**
     * 展示成员移除对话框
     * @param uid 用户ID
     * @param name 用户名
     */
    private void showRemoveMemberDialog(String uid, String name) {
        // Confirming sends the remove command for this uid and name to the room, then closes the
        // dialog.
        customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.video_meeting_remove_member_dialog_title);
        customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_remove_member_dialog_content), name));
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZegoUtil.getInstance().commandRemoveMember(viewModel.meetingBean.getNumber(), uid, name);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 展示打开成员摄像头对话框
     * @param friendBean 成员对象
     */
    private void showOpenCameraDialog(FriendBean friendBean) {
        // For this user the dialog is skipped and the permission flow toggles the camera; for
        // others confirming sends an open-camera command with the member's uid and name.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickCamera();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_camera_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_camera_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenCamera(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示允许成员开麦对话框
     * @param friendBean 成员对象
     */
    private void showOpenMicrophoneDialog(FriendBean friendBean) {
        // Same split for the microphone: own row toggles through the permission flow, others get
        // an open-microphone command.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickMicrophone();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_microphone_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_microphone_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenMicrophone(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示打开成员静音对话框
     * @param friendBean 成员对象
     */
    private void showOpenDeafDialog(FriendBean friendBean) {
        // For this user the switch is checked directly, running clickDeaf through
        // onCheckedChanged.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            dataBinding.switchSelfMute.setChecked(true);
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_open_deaf_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_open_deaf_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandOpenDeaf(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员摄像头对话框
     * @param friendBean 成员对象
     */
    private void showCloseCameraDialog(FriendBean friendBean) {
        // For this user the same clickCamera() as for opening is used, because the permission
        // result flips the switch to the opposite of the current state.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickCamera();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_camera_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_camera_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseCamera(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员开麦对话框
     * @param friendBean 成员对象
     */
    private void showCloseMicrophoneDialog(FriendBean friendBean) {
        // Same for the microphone: clickMicrophone() flips the current state, so it closes here.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            clickMicrophone();
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_microphone_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_microphone_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseMicrophone(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * 展示关闭成员静音对话框
     * @param friendBean 成员对象
     */
    private void showCloseDeafDialog(FriendBean friendBean) {
        // Unchecking for this user goes through the deaf lock check in onCheckedChanged, which may
        // refuse it.
        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
            dataBinding.switchSelfMute.setChecked(false);
        } else {
            customDialog = new CustomDialog(this);
            customDialog.setTitle(R.string.video_meeting_close_deaf_dialog_title);
            customDialog.setMessage(String.format(ResUtil.getString(R.string.video_meeting_close_deaf_dialog_content), friendBean.getMaybeTrueName()));
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZegoUtil.getInstance().commandCloseDeaf(viewModel.meetingBean.getNumber(), friendBean.getFriendBeanId()+"", friendBean.getMaybeTrueName());
                }
            });
            customDialog.show();
        }
    }

    /**
     * Back never leaves: it opens the settings drawer, or closes the drawer when one is open, and
     * is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:{
                openSettingDrawer();
                return true;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Once set, runnableSetLastData stops retrying and the handler callbacks start forwarding.
     */
    public void setiZegoEventHandlerChild(IZegoEventHandler iZegoEventHandlerChild) {
        this.iZegoEventHandlerChild = iZegoEventHandlerChild;
    }

    public LiveViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * When this fires for type 0 or 2 the matching switch is set to the opposite of the current
     * setting, so a request both opens and closes the device; other types only hide the notice.
     */
    @Override
    public void onMyPermissionsResult(int type) {
        this.dataBinding.layoutNoti.setVisibility(View.GONE);
        switch (type) {
            case 0: {
                boolean switchBoolean = !((LiveViewModel) this.viewModel).liveParameter.isEnableCamera();
                this.dataBinding.switchCamera.setChecked(switchBoolean);
                break;
            }
            case 2: {
                boolean switchBoolean = !((LiveViewModel) this.viewModel).liveParameter.isEnableMicrophone();
                this.dataBinding.switchMicrophone.setChecked(switchBoolean);
                break;
            }
        }
    }

    /**
     * Clears socket and message listeners, stops the timer and the foreground service; logout and
     * engine release happen only in exitMeeting, so finishing for the floating window keeps the
     * room.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("MeetingDetailActivity111" ,"Live onDestroy start ");
        SocketService.setMeetingSocketListener(null);
        this.viewModel.setMeetingSocketListener(null);
        RongCloudUtil.getInstance().removeSingleListener(onReceiveMessageWrapperListener);

        if(viewModel != null) {
            viewModel.stopTimer();
        }

        LogUtil.i("MeetingDetailActivity111" ,"Live onDestroy finish ");
        this.stopService(new Intent(this,ForegroundService.class));
    }

    /**
     * Sets whiteBoardName to this user's uid and writes the whole room info under "content", the
     * key doRoomExtraInfoUpdate reads; the result code is only logged.
     */
    public void sendBoardRoomInfo() {
        this.viewModel.zegoRoomInfoBean.setWhiteBoardName(UserUtil.getInstance().getUid()+"");
        ZegoUtil.getInstance().setRoomInfo(this.viewModel.meetingBean.getNumber(), "content", GsonUtil.toJson(this.viewModel.zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int i) {
                LogUtil.i("zego","" + i);
            }
        });
    }

    /**
     * The acting host's id, not the original host's memberid.
     */
    public int getHostUserId() {
        return this.viewModel.meetingBean.getNewhost_memberid();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("onConfigurationChanged", newConfig.toString());
        //判断是横屏还是竖屏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("onConfigurationChanged", "屏幕设置为：横屏");
        } else {
            LogUtil.d("onConfigurationChanged", "屏幕设置为：竖屏");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (getWindowManager().getDefaultDisplay().getRotation() == 1) {
            //设置横屏
            if (ZegoExpressEngine.getEngine() != null) {
                ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_90);
            }
        } else {
            if (ZegoExpressEngine.getEngine() != null) {
                ZegoExpressEngine.getEngine().setAppOrientation(ZegoOrientation.ORIENTATION_270);
            }
        }
    }

    /**
     * Both arguments are ignored; it refreshes memberFilterLiveData, whose observer redraws the
     * class list.
     */
    private void refreshNetworkStatus(FriendBean friend, boolean isSmallStream) {
        viewModel.memberFilterLiveData.refresh();
    }

    /**
     * Speaker layout: the sharer, or with no share the member in slot 0, is drawn by the fragment
     * and anyone else in the strip; other layouts leave all sound levels to the fragment.
     */
    private void refreshSound(FriendBean friend) {
        if (viewModel.isLayoutSpeaker()) {
            if (viewModel.getShareStream().getValue() != null && viewModel.getShareStream().getValue().user.userID.equals("" + friend.getFriendBeanId())) {
                mFragment.refreshSound(friend);
            } else if (viewModel.layoutLiveData.getValue() != null && viewModel.layoutLiveData.getValue().getScene_layout() != null && viewModel.layoutLiveData.getValue().getScene_layout().size() > 0 && viewModel.layoutLiveData.getValue().getScene_layout().get(0) != null && viewModel.layoutLiveData.getValue().getScene_layout().get(0).getUid() == friend.getFriendBeanId() && viewModel.getShareStream().getValue() == null) {
                mFragment.refreshSound(friend);
            } else {
                liveMemberScrollHelper.refreshSound(friend);
            }
        } else {
            mFragment.refreshSound(friend);
        }

    }

    private void initAllDeafButton(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Picks the publish quality from where this user sits in the layout: no layout or no slots
     * keeps the current setting; speaker layouts give 540 only for slot 0 with nobody sharing.
     * Each size check comes before get(i), and && binds tighter than ||, so short slot lists never
     * index past their end. Layout ids not listed leave the setting unchanged.
     */
    private void setPublishConfig() {
        MeetingLiveNetBean liveNetBean = viewModel.layoutLiveData.getValue();
        if (liveNetBean == null || liveNetBean.getScene_layout() == null || liveNetBean.getScene_layout().size() == 0) {
            return;
        }
        /**
         * 说话人布局，自己是说话人且无人共享时为高分
         */
        if (liveNetBean.getType() == MeetingLiveLayoutTypeEnum.SPEAKER) {
            if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() && TextUtils.isEmpty(LiveUtil.getInstance().getShareUserId())) {
                ZegoUtil.getInstance().setConfigs540();
            } else {
                ZegoUtil.getInstance().setConfigs180();
            }
            return;
        }
        // Layouts 1 and 20, 3 to 10, and 14 and 15 give 540 to slot 0 only; everyone else gets
        // 180.
        switch (liveNetBean.getLayout_id()) {
            case 1:
            case 20:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            // Layout 2 gives 540 to slots 0 and 1.
            case 2:
                /**
                 * 自己在前两屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            // Layouts 11 to 13 give 540 to slots 0 to 2.
            case 11:
            case 12:
            case 13:
                /**
                 * 自己在前三屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 14:
            case 15:
                /**
                 * 自己在第一屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            // Example for layout 16: own uid in slot 1 gives 540, in slot 3 gives 360, in slot 6
            // gives 180.
            case 16:
                /**
                 * 自己在前两屏上为高分，在第三至第五屏上为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else if (liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 17:
                /**
                 * 自己在前四屏上设置为高分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs540();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 18:
                /**
                 * 自己在前六屏上设置为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 5 && liveNetBean.getScene_layout().get(5) != null && liveNetBean.getScene_layout().get(5).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
            case 19:
                /**
                 * 自己在前九屏上设置为中分
                 */
                if (liveNetBean.getScene_layout().get(0) != null && liveNetBean.getScene_layout().get(0).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 1 && liveNetBean.getScene_layout().get(1) != null && liveNetBean.getScene_layout().get(1).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 2 && liveNetBean.getScene_layout().get(2) != null && liveNetBean.getScene_layout().get(2).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 3 && liveNetBean.getScene_layout().get(3) != null && liveNetBean.getScene_layout().get(3).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 4 && liveNetBean.getScene_layout().get(4) != null && liveNetBean.getScene_layout().get(4).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 5 && liveNetBean.getScene_layout().get(5) != null && liveNetBean.getScene_layout().get(5).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 6 && liveNetBean.getScene_layout().get(6) != null && liveNetBean.getScene_layout().get(6).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 7 && liveNetBean.getScene_layout().get(7) != null && liveNetBean.getScene_layout().get(7).getUid() == UserUtil.getInstance().getUid() || liveNetBean.getScene_layout().size() > 8 && liveNetBean.getScene_layout().get(8) != null && liveNetBean.getScene_layout().get(8).getUid() == UserUtil.getInstance().getUid()) {
                    ZegoUtil.getInstance().setConfigs360();
                } else {
                    ZegoUtil.getInstance().setConfigs180();
                }
                break;
        }

    }
}
