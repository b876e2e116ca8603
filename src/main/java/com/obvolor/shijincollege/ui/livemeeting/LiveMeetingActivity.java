/*
 * Runs the screen of a live video meeting. It joins the meeting's Zego room, publishes the local
 * camera and microphone, and lays out the participants' video on a main view, a second view or a
 * horizontal member strip, depending on how many people are present. Zego callbacks in
 * iZegoEventHandler feed user, stream, device and room-info changes into LiveMeetingViewModel. The
 * LiveData observers registered in initObserver then redraw titles, member counts, video views and
 * the chat list from that view model state. Taps arrive through onMyClick and flip flags in
 * viewModel.liveParameter, which the set* methods push to the engine and the icons. Leaving goes
 * through exitMeeting, which stops the streams and logs out with selfExit set so the disconnect
 * callback does not rejoin.
 */
package com.obvolor.shijincollege.ui.livemeeting;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvolor.base.activity.BaseActivity;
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
import com.obvolor.shijincollege.base.BaseAppActivity;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.databinding.ActivityLiveMeetingBinding;
import com.obvolor.shijincollege.model.DialogBottomSelectBtnBean;
import com.obvolor.shijincollege.model.ZegoBroadcastBean;
import com.obvolor.shijincollege.model.ZegoBroadcastCameraBean;
import com.obvolor.shijincollege.model.ZegoBroadcastMicroPhoneBean;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.service.ForegroundService;
import com.obvolor.shijincollege.ui.chat.singlechat.ChatAdapter;
import com.obvolor.shijincollege.ui.live.LiveMemberClassAdapter;
import com.obvolor.shijincollege.ui.live.LiveMemberNoClassAdapter;
import com.obvolor.shijincollege.ui.member.pickselect.PickSelectActivity;
import com.obvolor.shijincollege.utils.ChatUtil;
import com.obvolor.shijincollege.utils.ClipUtil;
import com.obvolor.shijincollege.utils.GlideUtil;
import com.obvolor.shijincollege.utils.MessageGroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.PermissionUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.widget.NoEndLoadMoreBlackView;
import com.obvolor.shijincollege.widget.chatlivemeeting.ChatInputLiveMeetingView;
import com.obvolor.shijincollege.widget.chatlivemeeting.LiveMeetingQuiteMessageView;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.CustomBottomSelectCenterDialog;
import com.obvolor.shijincollege.widget.dialog.livemeeting.LiveMeetingInfoDialog;
import com.obvolor.shijincollege.widget.dialog.livemeeting.LiveMeetingSoundDialog;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The activity is bound to ActivityLiveMeetingBinding and LiveMeetingViewModel. It keeps the
 * meeting's media state in the view model and keeps only UI bookkeeping, such as animation, exit
 * and permission flags, in its own fields.
 */
public class LiveMeetingActivity extends BaseAppActivity<ActivityLiveMeetingBinding, LiveMeetingViewModel> {

    /**
     * Chooses what onMyPermissionsResult opens after permission request 0 succeeds. "Photo" opens
     * the gallery picker and "Camera" opens the capture intent. The value set in init matches
     * neither, so that first request opens nothing.
     */
    private String checkCameraPermission = "";

    /**
     * Becomes true when exitMeeting starts. It suppresses the meeting-finished toast. Together
     * with a loading dialog that is still showing, it makes further exitMeeting calls return
     * early.
     */
    private boolean exiting;

    /**
     * True while the top and bottom bars are expanded. A group_canvas tap reads it to choose
     * between startDismissAnim and startShowAnim, and those two methods flip it before animating.
     */
    private boolean animShow = true;
    /**
     * These four animators drive the heights of groupTop and groupBottom. They are built once in
     * initAnim and reused on every toggle of the bars.
     */
    private ValueAnimator valueTopShowAnim;
    private ValueAnimator valueTopDismissAnim;
    private ValueAnimator valueBottomShowAnim;
    private ValueAnimator valueBottomDismissAnim;

    /**
     * View animations for the more panel, the member panel and the chat panel. Each show animation
     * makes its view visible when it starts, and each dismiss animation sets its view GONE when it
     * ends.
     */
    private Animation animationMoreShow;
    private Animation animationMoreDismiss;
    private Animation animationMemberShow;
    private Animation animationMemberDismiss;
    private Animation animationChatShow;
    private Animation animationChatDismiss;

    /**
     * memberNoClassAdapter and memberClassAdapter wrap the view model's live lists directly, so a
     * notify is enough to show changes. memberAdapter instead receives fresh copies through
     * setDiffNewData.
     */
    public LiveMemberNoClassAdapter memberNoClassAdapter;
    public ChatAdapter messageAdapter;
    public LiveMemberClassAdapter memberClassAdapter;
    public LiveMeetingMemberAdapter memberAdapter;

    /**
     * The chat list's layout manager is kept in a field because the message observer scrolls it to
     * position 0 and setRecycleStack toggles its stackFromEnd.
     */
    private LinearLayoutManager linearLayoutManager;

    // 是否手动退出
    private boolean selfExit = false;

    /**
     * Replays the users and streams the engine already knows, as if they had just joined. initZego
     * posts it when the engine is still in this meeting's room, so the member views and chat are
     * rebuilt without logging in again.
     */
    public Runnable runnableSetLastData = new Runnable() {
        @Override
        public void run() {
            // Copies are passed because onRoomUserUpdate removes cloud_record users from the list
            // it is given. Without the clone, that removal would change the list held inside
            // ZegoUtil.
            ArrayList<ZegoUser> zegoUserWidgets = (ArrayList<ZegoUser>) ZegoUtil.getInstance().getRoomUserList().clone();
            ArrayList<ZegoStream> zegoStreams = (ArrayList<ZegoStream>) ZegoUtil.getInstance().getRoomStreamList().clone();
            // Both calls use ADD with the meeting number as the room ID. They therefore pass the
            // room check in onRoomUserUpdate and feed the view model exactly as a fresh login
            // would.
            iZegoEventHandler.onRoomUserUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoUserWidgets);
            iZegoEventHandler.onRoomStreamUpdate(viewModel.meetingBean.getNumber(), ZegoUpdateType.ADD, zegoStreams, null);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_meeting;
    }

    /**
     * The three adapters are created before initZego registers the event handler whose callbacks
     * refresh them. initZego creates the engine before initZegoView applies the microphone, camera
     * and speaker flags to it.
     */
    @Override
    public void init() {
        // keyboardEnable(true) lets ImmersionBar resize the layout for the soft keyboard.
        // showQuiteChat turns this off and dismissQuiteChat turns it back on.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();

        // Routes clicks on the bound views to onMyClick, which dispatches on the view ID.
        dataBinding.setOnClickListener(this);

        viewModel.startTimer();
        initView();
        initMemberList();
        initMessage();
        initMemberClass();
        initZego();
        initZegoView();
        initAnim();

        // 监听键盘高度
        setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);

        // 启动前台service
        SignInUtil.initCreate();
        // From Android 8.0 (API 26) on, a service that must stay in the foreground is started with
        // startForegroundService. Older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(LiveMeetingActivity.this, ForegroundService.class));
        } else {
            startService(new Intent(LiveMeetingActivity.this, ForegroundService.class));
        }

        // Clears the pending action so this first request only asks for the camera permission and
        // opens no picker or camera in onMyPermissionsResult.
        checkCameraPermission = "";
        PermissionUtil.checkPermission(LiveMeetingActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_meeting_camera));
    }

    /**
     * Connects the view model's LiveData streams to the views. There is one observer each for the
     * clock, the in-meeting layout, the two member tabs and the chat list. All are bound to this
     * activity's lifecycle.
     */
    @Override
    public void initObserver() {
        // On each time update the title is rebuilt from the host name, the meeting title, the
        // meeting number and the new time, and the time is also written to tvTime.
        viewModel.timeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String time) {
                // A title longer than 15 characters gets a line break appended, so whatever the
                // format string places after it starts on a new line. A 16-character title takes
                // this branch; a 15-character one does not.
                if (viewModel.meetingBean.getTitle().length() > 15) {
                    String liveMeetingTitle = String.format(ResUtil.getString(R.string.video_meeting_title2), viewModel.meetingBean.getHost_username(), viewModel.meetingBean.getTitle() + "\n", viewModel.meetingBean.getNumber(), time);
                    dataBinding.tvTitle.setText(liveMeetingTitle);
                } else {
                    String liveMeetingTitle = String.format(ResUtil.getString(R.string.video_meeting_title2), viewModel.meetingBean.getHost_username(), viewModel.meetingBean.getTitle(), viewModel.meetingBean.getNumber(), time);
                    dataBinding.tvTitle.setText(liveMeetingTitle);
                }

                dataBinding.tvTime.setText(time);
            }
        });

        // Rebuilds the whole video layout from the list of members in the meeting each time it
        // changes. One member uses the main view, two members use the main and second views, and
        // other counts use the main view plus the horizontal strip.
        viewModel.meetingLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                // Both camera-direction buttons are hidden first. Only the one on the view that
                // shows the local user is made visible again, so a stale button never stays on a
                // remote user's view.
                dataBinding.imgSecCameraOri.setVisibility(View.GONE);
                dataBinding.imgMainCameraOri.setVisibility(View.GONE);
                // A list of one means only the local user is present. The strip and second view
                // are hidden, and the local camera preview fills the main view.
                if (resource.data.size() == 1) {
                    // 自己一人在会议中
                    dataBinding.recyclerMember.setVisibility(View.GONE);
                    dataBinding.groupSec.setVisibility(View.GONE);

                    // 主屏默认大小
                    ZegoUtil.getInstance().startPreview(dataBinding.textureView, ZegoViewMode.ASPECT_FIT);
                    // The host badge appears only when the local uid is the meeting's memberid.
                    setHostUser(UserUtil.getInstance().getUid(), UserUtil.getInstance().getUserName());
                    dataBinding.imgMainCameraOri.setVisibility(View.VISIBLE);
                    dataBinding.imgMainCameraOri.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.ic_live_meeting_camera_front : R.drawable.ic_live_meeting_camera_back);
                    // With the camera off, the texture view is hidden and the head image is loaded
                    // round into the placeholder image instead. The same pattern repeats for every
                    // view below.
                    if (viewModel.liveParameter.isEnableCamera()) {
                        dataBinding.textureView.setVisibility(View.VISIBLE);
                        dataBinding.imgMainEmpty.setVisibility(View.GONE);
                    } else {
                        dataBinding.textureView.setVisibility(View.GONE);
                        dataBinding.imgMainEmpty.setVisibility(View.VISIBLE);
                        Glide.with(LiveMeetingActivity.this)
                                .load(UserUtil.getInstance().getHeadImg())
                                .apply(GlideUtil.getInstance().getRoundOptions())
                                .into(dataBinding.imgMainEmpty);
                    }
                } else if (resource.data.size() == 2) {
                    // 两人会议
                    dataBinding.recyclerMember.setVisibility(View.GONE);
                    // With two participants, groupSec is shown. Each member goes to the main view
                    // if its ID equals viewModel.mainUserId, otherwise to the second view.
                    dataBinding.groupSec.setVisibility(View.VISIBLE);

                    // The local user is drawn with startPreview from the camera, while the other
                    // member is played from its stream ID. This holds whichever view each of them
                    // lands on.
                    for (int i = 0; i < resource.data.size(); i ++) {
                        FriendBean friendBean = resource.data.get(i);
                        // IDs are compared as ints. The local entry is recognised by the logged-in
                        // uid.
                        if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                            // 人员为自己
                            if (viewModel.mainUserId == friendBean.getFriendBeanId()) {
                                // 人员主屏展示
                                ZegoUtil.getInstance().startPreview(dataBinding.textureView, ZegoViewMode.ASPECT_FIT);
                                setHostUser(UserUtil.getInstance().getUid(), UserUtil.getInstance().getUserName());
                                dataBinding.imgMainCameraOri.setVisibility(View.VISIBLE);
                                dataBinding.imgMainCameraOri.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.ic_live_meeting_camera_front : R.drawable.ic_live_meeting_camera_back);
                                if (viewModel.liveParameter.isEnableCamera()) {
                                    dataBinding.textureView.setVisibility(View.VISIBLE);
                                    dataBinding.imgMainEmpty.setVisibility(View.GONE);
                                } else {
                                    dataBinding.textureView.setVisibility(View.GONE);
                                    dataBinding.imgMainEmpty.setVisibility(View.VISIBLE);
                                    Glide.with(LiveMeetingActivity.this)
                                            .load(UserUtil.getInstance().getHeadImg())
                                            .apply(GlideUtil.getInstance().getRoundOptions())
                                            .into(dataBinding.imgMainEmpty);
                                }
                            } else {
                                // 人员副屏展示
                                ZegoUtil.getInstance().startPreview(dataBinding.textureView2, ZegoViewMode.ASPECT_FIT);
                                dataBinding.imgSecCameraOri.setVisibility(View.VISIBLE);
                                dataBinding.imgSecCameraOri.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.ic_group_video_list_camera_front : R.drawable.ic_group_video_list_camera_back);
                                if (viewModel.liveParameter.isEnableCamera()) {
                                    dataBinding.textureView2.setVisibility(View.VISIBLE);
                                    dataBinding.imgCameraHead2.setVisibility(View.GONE);
                                } else {
                                    dataBinding.textureView2.setVisibility(View.GONE);
                                    dataBinding.imgCameraHead2.setVisibility(View.VISIBLE);
                                    Glide.with(LiveMeetingActivity.this)
                                            .load(UserUtil.getInstance().getHeadImg())
                                            .apply(GlideUtil.getInstance().getRoundOptions())
                                            .into(dataBinding.imgCameraHead2);
                                }
                                // For the local user, the muted-microphone icon follows
                                // liveParameter. For a remote user it follows the bean's
                                // isEnableMicroPhone.
                                setSecUserInfo(UserUtil.getInstance().getUid(), UserUtil.getInstance().getUserName(), viewModel.liveParameter.isEnableMicrophone());
                            }
                        } else {
                            if (viewModel.mainUserId == friendBean.getFriendBeanId()) {
                                // 人员主屏展示
                                LogUtil.d("VideoMeetingAudienceFragment", "startPlayingStream8");
                                // A remote member on the main view is played by stream ID onto
                                // textureView in aspect-fit mode. Its own camera flag decides
                                // between video and head image.
                                ZegoUtil.getInstance().startPlayingStream(friendBean.getStreamId(), dataBinding.textureView, ZegoViewMode.ASPECT_FIT);
                                setHostUser(friendBean.getFriendBeanId(), friendBean.getMaybeTrueName());
                                if (friendBean.isEnableCamera()) {
                                    dataBinding.textureView.setVisibility(View.VISIBLE);
                                    dataBinding.imgMainEmpty.setVisibility(View.GONE);
                                } else {
                                    dataBinding.textureView.setVisibility(View.GONE);
                                    dataBinding.imgMainEmpty.setVisibility(View.VISIBLE);
                                    Glide.with(LiveMeetingActivity.this)
                                            .load(friendBean.getHead_img())
                                            .apply(GlideUtil.getInstance().getRoundOptions())
                                            .into(dataBinding.imgMainEmpty);
                                }
                            } else {
                                // 人员副屏展示
                                LogUtil.d("VideoMeetingAudienceFragment", "startPlayingStream9");
                                ZegoUtil.getInstance().startPlayingStream(friendBean.getStreamId(), dataBinding.textureView2, ZegoViewMode.ASPECT_FIT);
                                if (friendBean.isEnableCamera()) {
                                    dataBinding.textureView2.setVisibility(View.VISIBLE);
                                    dataBinding.imgCameraHead2.setVisibility(View.GONE);
                                } else {
                                    dataBinding.textureView2.setVisibility(View.GONE);
                                    dataBinding.imgCameraHead2.setVisibility(View.VISIBLE);
                                    Glide.with(LiveMeetingActivity.this)
                                            .load(friendBean.getHead_img())
                                            .apply(GlideUtil.getInstance().getRoundOptions())
                                            .into(dataBinding.imgCameraHead2);
                                }
                                // The second view's name, host badge and muted-microphone icon are
                                // filled from the remote bean.
                                setSecUserInfo(friendBean.getFriendBeanId(), friendBean.getMaybeTrueName(), friendBean.isEnableMicroPhone());
                            }
                        }
                    }


                } else {
                    // 会议中的人员大于两人
                    dataBinding.recyclerMember.setVisibility(View.VISIBLE);
                    // Sizes other than 1 and 2 land here, including an empty list. The horizontal
                    // strip shows every member and groupSec is hidden.
                    dataBinding.groupSec.setVisibility(View.GONE);
                    ArrayList<FriendBean> list = new ArrayList<>();

                    for (int i = 0; i < resource.data.size(); i ++) {
                        // Each bean is cloned before showMain is set. This keeps the adapter's
                        // previous items separate from the new ones, so areContentsTheSame can see
                        // camera, microphone or main-view changes instead of comparing an object
                        // with itself.
                        FriendBean friendBean = resource.data.get(i).clone();
                        // The member whose ID equals mainUserId is also drawn on the main view. In
                        // this branch even the local user is rendered through startPlayingStream,
                        // and only the camera-direction button is added for them.
                        if (friendBean.getFriendBeanId() == viewModel.mainUserId) {
                            // 人员主屏展示
                            friendBean.setShowMain(true);
                            LogUtil.d("VideoMeetingAudienceFragment", "startPlayingStream10");
                            ZegoUtil.getInstance().startPlayingStream(friendBean.getStreamId(), dataBinding.textureView, ZegoViewMode.ASPECT_FIT);
                            setHostUser(friendBean.getFriendBeanId(), friendBean.getMaybeTrueName());
                            if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                                dataBinding.imgMainCameraOri.setVisibility(View.VISIBLE);
                                dataBinding.imgMainCameraOri.setBackgroundResource(viewModel.liveParameter.isFront() ? R.drawable.ic_live_meeting_camera_front : R.drawable.ic_live_meeting_camera_back);
                            }
                            if (friendBean.isEnableCamera()) {
                                dataBinding.textureView.setVisibility(View.VISIBLE);
                                dataBinding.imgMainEmpty.setVisibility(View.GONE);
                            } else {
                                dataBinding.textureView.setVisibility(View.GONE);
                                dataBinding.imgMainEmpty.setVisibility(View.VISIBLE);
                                Glide.with(LiveMeetingActivity.this)
                                        .load(friendBean.getHead_img())
                                        .apply(GlideUtil.getInstance().getRoundOptions())
                                        .into(dataBinding.imgMainEmpty);
                            }
                        } else {
                            // Every member, the main one included, stays in the strip list.
                            // showMain marks which entry is currently on the main view.
                            friendBean.setShowMain(false);
                        }
                        list.add(friendBean);
                    }

                    // setDiffNewData diffs against the previous list with the callback set in
                    // initMemberList, so only items whose name, camera, microphone or showMain
                    // changed are rebound.
                    memberAdapter.setDiffNewData(list);
                }
            }
        });

        // The member panel's adapter already holds this same list, so notifyDataSetChanged shows
        // it. The tab and toolbar labels are formatted with its size; for example, 3 members
        // writes 3 into both strings.
        viewModel.memberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                memberClassAdapter.notifyDataSetChanged();
                dataBinding.tvMember.setText(String.format(ResUtil.getString(R.string.live_meeting_member_number), resource.data.size()));
                dataBinding.btnMemberClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_meeting), resource.data.size()));
            }
        });

        // Same pattern for members who are not in the meeting; only the second tab's label carries
        // this count.
        viewModel.noMemberLiveData.observe(this, new Observer<Resource<ArrayList<FriendBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FriendBean>> resource) {
                memberNoClassAdapter.notifyDataSetChanged();
                dataBinding.btnMemberNoClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_no_meeting), resource.data.size()));
            }
        });

        // Applies load-more state and redraws the chat list. The adapter shares messageLiveData's
        // list, so a full notify picks up inserted messages.
        viewModel.messageLiveData.observe(this, new Observer<Resource<ArrayList<DataBaseMessageBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<DataBaseMessageBean>> resource) {
                // State 5 turns load-more off and shows its end view, so no further history
                // requests are made. State 1 only finishes the current load-more round so the next
                // one can start.
                if (resource.state == 5) {
                    messageAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    messageAdapter.getLoadMoreModule().loadMoreEnd();
                } else if (resource.state == 1) {
                    messageAdapter.getLoadMoreModule().loadMoreComplete();
                }
                messageAdapter.notifyDataSetChanged();
                // With the reversed layout, position 0 is the newest message at the bottom, so
                // needScrollBottom jumps to the latest entry.
                if (viewModel.needScrollBottom) {
                    linearLayoutManager.scrollToPosition(0);
                }
                // The stacking mode is re-evaluated because adding messages may change whether the
                // list now overflows its view.
                setRecycleStack();
            }
        });
    }

    /**
     * Fills the main view's name label and shows the host badge only when uid equals the meeting's
     * memberid.
     */
    private void setHostUser(int uid, String userName) {
        if (viewModel.meetingBean.getMemberid() == uid) {
            dataBinding.tvHost.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvHost.setVisibility(View.GONE);
        }
        dataBinding.tvUserName.setText(userName);
    }

    /**
     * Same as setHostUser for the second view. The muted icon is visible exactly when
     * enableMicrophone is false.
     */
    private void setSecUserInfo(int uid, String userName, boolean enableMicrophone) {
        if (viewModel.meetingBean.getMemberid() == uid) {
            dataBinding.tvSecHost.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvSecHost.setVisibility(View.GONE);
        }
        dataBinding.tvSecName.setText(userName);
        dataBinding.imgSecVoice.setVisibility(enableMicrophone ? View.GONE : View.VISIBLE);
    }

    private WaterMarkUtil waterMarkUtil;

    /**
     * Draws the user's display name as a watermark on a blank 1080x150 ARGB bitmap and saves it as
     * live_water_mark_username.png. The bitmap is recycled after saving and must not be drawn
     * again.
     */
    private void initUserNamePng() {
        Bitmap bitmap = Bitmap.createBitmap(1080, 150, Bitmap.Config.ARGB_8888);
        waterMarkUtil.addTextWatermark(bitmap, UserUtil.getInstance().getMaybeTrueName());

        FileUtil.saveBitmap(bitmap, "live_water_mark_username.png");
        bitmap.recycle();
    }

    /**
     * One-time view setup: initial title, status-bar spacers, the more-panel arrow position, the
     * member tab labels, the chat input listeners and host-only buttons.
     */
    private void initView() {
        // Sets a title before the first time update arrives. The timeLiveData observer later
        // replaces it with the form that includes the number and time.
        String liveMeetingTitle = String.format(ResUtil.getString(R.string.video_meeting_title2), viewModel.meetingBean.getHost_truename(), viewModel.meetingBean.getTitle());
        dataBinding.tvTitle.setText(liveMeetingTitle);

        // 设置状态栏的高度
        dataBinding.viewStatus.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the view is attached, when the status bar height can be
                // applied to its layout params.
                dataBinding.viewStatus.getLayoutParams().height = GlobalUtil.getStatusBarHeight();
            }
        });

        // 顶部错位状态栏
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.viewMemberTop.getLayoutParams();
        // viewMemberTop and viewChatTop are given the status bar's height, so the member and chat
        // panels begin below it.
        layoutParams.height = GlobalUtil.getStatusBarHeight();

        RelativeLayout.LayoutParams paramsChat = (RelativeLayout.LayoutParams) dataBinding.viewChatTop.getLayoutParams();
        paramsChat.height = GlobalUtil.getStatusBarHeight();

        // 调整更多图标的位置
        dataBinding.groupMore.post(new Runnable() {
            @Override
            public void run() {
                // Centres the arrow under the more button. For example, if dimen_space_230
                // resolves to 230 px, dimen_space_15 to 15 px and the group is 100 px wide, the
                // left margin is 230 − 50 − 7 = 173 px, since 15 / 2 is integer division. Posted
                // so the width is measured first.
                int width = dataBinding.groupMore.getWidth();
                int realMarginLeft = ResUtil.getDimensionPixelSize(R.dimen.dimen_space_230) - width / 2 - ResUtil.getDimensionPixelSize(R.dimen.dimen_space_15) / 2;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataBinding.imgMoreDialogArrow.getLayoutParams();
                params.setMargins(realMarginLeft, 0, 0, 0);
            }
        });

        // Both tab labels start with a count of 0 until the member observers deliver real lists.
        // The in-meeting tab starts selected, matching clickMemberClass.
        dataBinding.btnMemberClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_meeting), 0));
        dataBinding.btnMemberNoClass.setText(String.format(ResUtil.getString(R.string.video_meeting_drawer_member_no_meeting), 0));
        dataBinding.btnMemberClass.setSelected(true);

        // 聊天监听
        dataBinding.chatInputView.setOnChatInputListener(onChatInputListener);

        // 静悄悄聊天监听
        dataBinding.quiteChatInputView.setOnChatInputListener(onChatInputListener);


        // Only the host, whose uid equals the meeting's memberid, sees the lock and mute-all
        // entries in the more panel.
        if (UserUtil.getInstance().getUid() == viewModel.meetingBean.getMemberid()) {
            // 主持人
            dataBinding.groupMoreLock.setVisibility(View.VISIBLE);
            dataBinding.groupMoreMuteAll.setVisibility(View.VISIBLE);
        } else {
            dataBinding.groupMoreLock.setVisibility(View.GONE);
            dataBinding.groupMoreMuteAll.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the engine with iZegoEventHandler and either joins the meeting's room or reuses a
     * room the engine is already in.
     */
    private void initZego() {
        ZegoUtil.getInstance().createEngine(iZegoEventHandler);
        ZegoUtil.getInstance().setPorConfigs();
        ZegoUserInfoBean zegoUserInfoBean = new ZegoUserInfoBean(UserUtil.getInstance().getMaybeTrueName(), UserUtil.getInstance().getHeadImg());
        // If the engine is already in this meeting's room, login is skipped and the stored users
        // and streams are replayed through runnableSetLastData. Posting defers that replay until
        // init has returned.
        if (!TextUtils.isEmpty(ZegoUtil.getInstance().getRoomId()) && ZegoUtil.getInstance().getRoomId().equals(viewModel.meetingBean.getNumber())) {
            GlobalUtil.getHandler().post(runnableSetLastData);
        } else {
            // The Zego user ID is the uid as a string. The user name carries JSON of the display
            // name and head image, which onRoomUserUpdate parses back for join and leave messages.
            ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(), "" + UserUtil.getInstance().getUid(), GsonUtil.toJson(zegoUserInfoBean));
        }
    }

    // Zego 房间事件回调
    public IZegoEventHandler iZegoEventHandler = new IZegoEventHandler() {

        // Handles the room connection. CONNECTED starts or refreshes publishing. DISCONNECTED
        // triggers a re-login unless the user left on purpose.
        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            if (state == ZegoRoomState.CONNECTED) {
                // 房间连接成功
                ZegoUtil.getInstance().setVideoMirrorMode(ZegoVideoMirrorMode.NO_MIRROR);
                // The stream ID is the meeting number followed by the uid. For example, meeting
                // "8001" and uid 42 give "800142", which onRemoteCameraStateUpdate later strips
                // back to "42".
                viewModel.streamId = viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid();
                // 判断是否需要推流
                if (TextUtils.isEmpty(ZegoUtil.getInstance().getPublishStream()) || !ZegoUtil.getInstance().getPublishStream().equals(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid())) {
                    ZegoUtil.getInstance().startPublishingStream(viewModel.meetingBean.getNumber() + UserUtil.getInstance().getUid(), viewModel.zegoSteamInfoBean);
                } else {
                    ZegoUtil.getInstance().setStreamExtraInfo(GsonUtil.toJson(viewModel.zegoSteamInfoBean));
                }
                viewModel.syncSteamList();

                // Local preview goes to the main view on every connect. The meetingLiveData
                // observer moves it elsewhere once the member list arrives.
                ZegoUtil.getInstance().startPreview(dataBinding.textureView, ZegoViewMode.ASPECT_FIT);
            } else if (state == ZegoRoomState.DISCONNECTED) {
                // 房间连接断开
                if (!selfExit) {
                    // 非手动退出且已登录时重新登录房间
                    if (UserUtil.getInstance().getUid() <= 0) {
                        // There is no reconnect without a logged-in user, that is, when the uid is
                        // zero or negative.
                        return;
                    }

                    ZegoUserInfoBean zegoUserInfoBean = new ZegoUserInfoBean(UserUtil.getInstance().getMaybeTrueName(), UserUtil.getInstance().getHeadImg());
                    // Rejoins with the same arguments as initZego. When CONNECTED fires again,
                    // publishing resumes through the branch above.
                    ZegoUtil.getInstance().loginRoom(viewModel.meetingBean.getNumber(), "" + UserUtil.getInstance().getUid(), GsonUtil.toJson(zegoUserInfoBean));
                }
            }
        }

        // Turns user joins and leaves into chat system messages and member changes. It ignores
        // other rooms and recording users.
        @Override
        public void onRoomUserUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            if (!roomId.equals(viewModel.meetingBean.getNumber())) {
                return;
            }
            // Users whose ID contains cloud_record are removed in place, so they never produce a
            // join message or a member entry.
            Iterator<ZegoUser> iterator = userList.iterator();
            while (iterator.hasNext()) {
                ZegoUser zegoUser = iterator.next();
                if (zegoUser.userID.contains("cloud_record")) {
                    iterator.remove();
                }
            }
            // If every reported user was such a recorder, nothing else happens.
            if (userList.size() == 0) {
                return;
            }

            for (ZegoUser zegoUser : userList) {
                String name = "";
                // A user name that parses as ZegoUserInfoBean yields its username. If parsing
                // throws, or returns null so that getUsername throws, the raw user name is shown
                // instead.
                try {
                    ZegoUserInfoBean zegoUserInfoBean = GsonUtil.fromLocalJson(zegoUser.userName, ZegoUserInfoBean.class);
                    name = zegoUserInfoBean.getUsername();
                } catch (Exception exception) {
                    name = zegoUser.userName;
                }
                DataBaseMessageBean messageBean = new DataBaseMessageBean();
                messageBean.messageType = "SystemMsg";
                // Any update type other than ADD is reported as leaving the room.
                if (updateType == ZegoUpdateType.ADD) {
                    messageBean.messageContent = name + " 进入了房间!";
                } else {
                    messageBean.messageContent = name + " 离开了房间!";
                }
                // Each user adds one system message at index 0, which the reversed chat list shows
                // at the bottom.
                viewModel.messageLiveData.addList(0, messageBean);
            }

            // The member and stream lists are updated only after the messages, with the filtered
            // user list.
            viewModel.changeUser(updateType, userList);
            viewModel.syncSteamList();
        }

        // Passes stream additions and removals to the view model after adjusting user IDs taken
        // from stream IDs.
        @Override
        public void onRoomStreamUpdate(String roomId, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            for (ZegoStream stream : streamList) {
                // When the user ID contains "D", it is replaced by the stream ID's tail starting
                // at its last "D". For example, stream "8001D7" gives user ID "D7".
                if (stream.user.userID.contains("D")) {
                    // 从流id中截取用户id
                    int index = stream.streamID.lastIndexOf("D");
                    stream.user.userID = stream.streamID.substring(index);
                }
            }
            viewModel.changeSteam(updateType, streamList);
            viewModel.syncSteamList();
        }

        // Handles direct commands to this user. "removeMember" shows a toast and leaves with
        // finish set to true; other commands are only logged.
        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            super.onIMRecvCustomCommand(roomID, fromUser, command);
            if (!roomID.equals(viewModel.meetingBean.getNumber())) {
                // 不是本次会议
                return;
            }

            LogUtil.i("onIMRecvBroadcastMessage 信令", command);
            switch (command) {
                case "removeMember":
                    // 被移除
                    ToastUtil.showToast(R.string.video_meeting_remove_member, 3);
                    exitMeeting(true);
                    break;
            }
        }

        // Handles room-wide messages. "meetingFinish" ends the meeting here, while "microphone"
        // and "camera" update one member's device state in every list that shows it.
        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            super.onIMRecvBroadcastMessage(roomID, messageList);
            if (!roomID.equals(viewModel.meetingBean.getNumber())) {
                // 不是本次会议
                return;
            }

            for (ZegoBroadcastMessageInfo messageInfo : messageList) {
                LogUtil.i("onIMRecvBroadcastMessage", messageInfo.message);
                // Each message is decoded first as ZegoBroadcastBean to read its type, then again
                // as the bean specific to that type. Messages that fail to decode or have an empty
                // type are skipped.
                ZegoBroadcastBean zegoBroadcastBean = GsonUtil.fromLocalJson(messageInfo.message, ZegoBroadcastBean.class);
                if (zegoBroadcastBean != null && !TextUtils.isEmpty(zegoBroadcastBean.getType())) {
                    switch (zegoBroadcastBean.getType()) {
                        case "meetingFinish":
                            // The toast is skipped when this user is already leaving, for example
                            // after sending the finish broadcast as host.
                            if (!exiting) {
                                ToastUtil.showToast(R.string.video_meeting_finish, 1);
                            }
                            exitMeeting(true);
                            break;
                        case "microphone":
                            // The microphone flag is written to the member bean, the
                            // invited-member bean and the stream's extra info, so the video views,
                            // member panel and later stream reads agree.
                            ZegoBroadcastMicroPhoneBean microphoneBean = GsonUtil.fromLocalJson(messageInfo.message, ZegoBroadcastMicroPhoneBean.class);
                            int uid = microphoneBean.getUid();
                            for (int i = 0; i < viewModel.meetingLiveData.getList().size(); i++) {
                                FriendBean friendBean = viewModel.meetingLiveData.getList().get(i);
                                if (uid == friendBean.getFriendBeanId()) {
                                    friendBean.setEnableMicroPhone(microphoneBean.isbMicrophoneOpen());
                                    break;
                                }
                            }
                            viewModel.meetingLiveData.refresh();

                            for (int i = 0; i < viewModel.inviteMemberList.size(); i++) {
                                FriendBean friendBean = viewModel.inviteMemberList.get(i);
                                if (uid == friendBean.getFriendBeanId()) {
                                    friendBean.setEnableMicroPhone(microphoneBean.isbMicrophoneOpen());
                                    break;
                                }
                            }

                            // The member-panel adapter is notified only while the activity is
                            // resumed.
                            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                                memberClassAdapter.notifyDataSetChanged();
                            }
                            // 同步流的附加信息
                            for (int i = 0; i < viewModel.streamList.size(); i++) {
                                ZegoStream zegoStream = viewModel.streamList.get(i);
                                if (zegoStream.user.userID.equals("" + uid)) {
                                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                                    if (zegoSteamInfoBean != null) {
                                        zegoSteamInfoBean.setEnableMicrophone(microphoneBean.isbMicrophoneOpen());
                                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                                    }
                                    break;
                                }
                            }
                            break;
                        case "camera":
                            ZegoBroadcastCameraBean cameraBean = GsonUtil.fromLocalJson(messageInfo.message, ZegoBroadcastCameraBean.class);
                            // uid reuses the variable declared in the microphone case. All cases
                            // of a Java switch share one scope, so it is assigned here rather than
                            // declared again.
                            uid = cameraBean.getUid();
                            for (int i = 0; i < viewModel.meetingLiveData.getList().size(); i++) {
                                FriendBean friendBean = viewModel.meetingLiveData.getList().get(i);
                                if (uid == friendBean.getFriendBeanId()) {
                                    friendBean.setEnableCamera(cameraBean.isbCameraOpen());
                                    break;
                                }
                            }
                            // Camera changes refresh only the video layout. The invited-member
                            // list and member panel are not touched in this case.
                            viewModel.meetingLiveData.refresh();
                            // 同步流的附加信息
                            for (int i = 0; i < viewModel.streamList.size(); i++) {
                                ZegoStream zegoStream = viewModel.streamList.get(i);
                                if (zegoStream.user.userID.equals("" + uid)) {
                                    ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                                    if (zegoSteamInfoBean != null) {
                                        zegoSteamInfoBean.setEnableCamera(cameraBean.isbCameraOpen());
                                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                                    }
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
        }

        // Applies the room's shared settings from the "content" entry: mute-all state, lock state
        // and the latest URL.
        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            // Any failure while parsing or applying the room info stops processing of the
            // remaining entries. The exception is not rethrown.
            try {
                LogUtil.i("onIMRecvBroadcastMessage", "roomid: " + roomID);
                for (ZegoRoomExtraInfo extraInfo : roomExtraInfoList) {
                    LogUtil.i("onIMRecvBroadcastMessage 房间信息", extraInfo.value);
                    if (extraInfo.key.equals("content")) {
                        ZegoRoomInfoBean zegoRoomInfoBean = GsonUtil.fromLocalJson(extraInfo.value, ZegoRoomInfoBean.class);
                        if (zegoRoomInfoBean != null) {
                            // 判断全体禁言状态
                            if (zegoRoomInfoBean.isEnableMuteAll() && currentMuteStatus == 0) {
                                // 全体静音且自己不是管理员
                                if (!viewModel.isAdmin()) {
                                    // currentMuteStatus moves from 0 to 1 here and from 1 to 0
                                    // below, so repeated updates with the same mute-all flag do
                                    // nothing. Admins never change state.
                                    currentMuteStatus = 1;
                                    // The toast tells the user whether they may unmute themselves
                                    // during this mute-all.
                                    if (zegoRoomInfoBean.isMuteCanCancel()) {
                                        ToastUtil.showToast(R.string.video_meeting_mute_open_allow, 1);
                                    } else {
                                        ToastUtil.showToast(R.string.video_meeting_mute_open, 1);
                                    }
                                    // Forces the microphone off through setMicrophone and records
                                    // whether the user may turn it back on. clickMicroPhone
                                    // refuses to unmute while canCancelMute is false.
                                    viewModel.liveParameter.setEnableMicrophone(false);
                                    setMicrophone();
                                    viewModel.liveParameter.setCanCancelMute(zegoRoomInfoBean.isMuteCanCancel());
                                }
                            } else if (!zegoRoomInfoBean.isEnableMuteAll() && currentMuteStatus == 1) {
                                // 非全体静音
                                if (lastMicrophone != -1) {
                                    // When mute-all is lifted for a non-admin, canCancelMute
                                    // becomes true and the microphone flag is set from
                                    // lastMicrophone: on for 1, off for any other value.
                                    if (!viewModel.isAdmin()) {
                                        currentMuteStatus = 0;
                                        ToastUtil.showToast(R.string.video_meeting_mute_close, 1);
                                        viewModel.liveParameter.setCanCancelMute(true);
                                        viewModel.liveParameter.setEnableMicrophone(lastMicrophone == 1);
                                    }
                                }
                            }

                            // 判断房间锁定信息
                            if (viewModel.lock != zegoRoomInfoBean.isLock()) {
                                // The toast appears only when the lock flag actually differs from
                                // the stored one.
                                viewModel.lock = zegoRoomInfoBean.isLock();

                                if (viewModel.lock) {
                                    ToastUtil.showToast(R.string.meeting_main_toast_lock, 1);
                                } else {
                                    ToastUtil.showToast(R.string.meeting_main_toast_unlock, 1);
                                }
                            }

                            // 记录最新的地址
                            if (!viewModel.lastUrl.equals(zegoRoomInfoBean.getUrl()) && !TextUtils.isEmpty(zegoRoomInfoBean.getUrl())) {
                                // lastUrl moves only to a different, non-empty URL, so an update
                                // without a URL keeps the previous one.
                                viewModel.lastUrl = zegoRoomInfoBean.getUrl();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // 远端摄像头状态变化
        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            // Tracks a remote camera turning on or off. The stream ID is mapped back to a member,
            // and the member bean and the stream's extra info are updated.
            super.onRemoteCameraStateUpdate(streamID, state);
            // Removing the meeting number from the stream ID leaves the uid. For example, "800142"
            // with meeting "8001" gives "42", which matches the member whose ID is 42.
            String streamUserId = streamID.replace(viewModel.meetingBean.getNumber(), "");
            for (int i = 0; i < viewModel.meetingLiveData.getList().size(); i++) {
                FriendBean friendBean = viewModel.meetingLiveData.getList().get(i);
                if (streamUserId.equals("" + friendBean.getFriendBeanId())) {
                    friendBean.setEnableCamera(state == ZegoRemoteDeviceState.OPEN);
                    break;
                }
            }
            viewModel.meetingLiveData.refresh();

            // A decode failure, including a null bean that makes the setter throw, is caught and
            // leaves that stream's extra info unchanged.
            for (ZegoStream zegoStream : viewModel.streamList) {
                if (zegoStream.streamID.equals(streamID)) {
                    try {
                        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                        zegoSteamInfoBean.setEnableCamera(state == ZegoRemoteDeviceState.OPEN);
                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                    } catch (Exception exception) {

                    }
                    break;
                }
            }
        }

        // 远端麦克风状态变化
        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            // Same mapping as the camera case, but for the microphone. It also updates the
            // invited-member list and notifies the member panel while the activity is resumed.
            super.onRemoteMicStateUpdate(streamID, state);
            String streamUserId = streamID.replace(viewModel.meetingBean.getNumber(), "");
            for (int i = 0; i < viewModel.meetingLiveData.getList().size(); i++) {
                FriendBean friendBean = viewModel.meetingLiveData.getList().get(i);
                if (streamUserId.equals("" + friendBean.getFriendBeanId())) {
                    friendBean.setEnableMicroPhone(state == ZegoRemoteDeviceState.OPEN);
                    break;
                }
            }
            viewModel.meetingLiveData.refresh();
            for (int i = 0; i < viewModel.inviteMemberList.size(); i++) {
                FriendBean friendBean = viewModel.inviteMemberList.get(i);
                if (streamUserId.equals("" + friendBean.getFriendBeanId())) {
                    friendBean.setEnableMicroPhone(state == ZegoRemoteDeviceState.OPEN);
                    break;
                }
            }
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                memberClassAdapter.notifyDataSetChanged();
            }
            // 同步流的附加信息
            for (ZegoStream zegoStream : viewModel.streamList) {
                if (zegoStream.streamID.equals(streamID)) {
                    try {
                        ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
                        zegoSteamInfoBean.setEnableMicrophone(state == ZegoRemoteDeviceState.OPEN);
                        zegoStream.extraInfo = GsonUtil.toJson(zegoSteamInfoBean);
                    } catch (Exception exception) {

                    }
                    break;
                }
            }
        }


        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state,
                                           int errorCode, JSONObject extendedData) {
            super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
        }

        @Override
        public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
            // Logs upstream and downstream quality for each user. Quality values have no further
            // effect on the screen.
            Log.d("onNetworkQuality", "userID: " + userID + "  upstreamQuality: " + upstreamQuality + "  downstreamQuality: " + downstreamQuality);
            if (userID.equals("")) {
                ZegoStreamQualityLevel unknownLevel = ZegoStreamQualityLevel.UNKNOWN;
            }
        }
    };

    /**
     * Pushes the current liveParameter flags to the engine and the toolbar icons in one pass at
     * start-up.
     */
    private void initZegoView() {
        setMicrophone();
        setCamera();
        setCameraOri();
        setInputSound();
    }

    /**
     * muteMicrophone receives the inverse of the enabled flag together with zegoSteamInfoBean. The
     * toolbar icon follows the same flag.
     */
    private void setMicrophone() {
        // 切换麦克风
        ZegoUtil.getInstance().muteMicrophone(!viewModel.liveParameter.isEnableMicrophone(), viewModel.zegoSteamInfoBean);
        if (viewModel.liveParameter.isEnableMicrophone()) {
            dataBinding.imgMicrophone.setBackgroundResource(R.drawable.btn_live_microphone_open);
        } else {
            dataBinding.imgMicrophone.setBackgroundResource(R.drawable.btn_live_microphone_close);
        }
    }

    /**
     * Turns the camera on or off through the engine and updates the toolbar icon. The layout
     * observer decides separately whether video or the head image is shown.
     */
    private void setCamera() {
        // 切换摄像头
        ZegoUtil.getInstance().enableCamera(viewModel.liveParameter.isEnableCamera(), viewModel.zegoSteamInfoBean);
        if (viewModel.liveParameter.isEnableCamera()) {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.btn_live_camera_open);
        } else {
            dataBinding.imgCamera.setBackgroundResource(R.drawable.btn_live_camera_close);
        }
    }

    /**
     * Switches between front and back camera and updates both direction buttons, so whichever view
     * shows the local user has the right icon.
     */
    private void setCameraOri() {
        // 切换前后摄像头
        ZegoUtil.getInstance().useFrontCamera(viewModel.liveParameter.isFront());
        if (viewModel.liveParameter.isFront()) {
            dataBinding.imgMainCameraOri.setBackgroundResource(R.drawable.ic_live_meeting_camera_front);
            dataBinding.imgSecCameraOri.setBackgroundResource(R.drawable.ic_group_video_list_camera_front);
        } else {
            dataBinding.imgMainCameraOri.setBackgroundResource(R.drawable.ic_live_meeting_camera_back);
            dataBinding.imgSecCameraOri.setBackgroundResource(R.drawable.ic_group_video_list_camera_back);
        }
    }

    // 设置静音按键
    private void setInputSound() {
        // 切换音频接收
        ZegoUtil.getInstance().muteSpeaker(viewModel.liveParameter.isEnableVoice() ? false : true);
        // Two flags combine here. Voice off mutes the speaker, and deaf is passed to muteSelf. For
        // the icon, deaf wins, so deaf with voice on still shows the mute icon.
        ZegoUtil.getInstance().muteSelf(viewModel.liveParameter.isEnableDeaf());

        if (!viewModel.liveParameter.isEnableDeaf()) {
            if (viewModel.liveParameter.isEnableVoice()) {
                dataBinding.imgSpeaker.setBackgroundResource(R.drawable.btn_live_speak_open);
                dataBinding.tvSpeaker.setText(R.string.live_meeting_speaker);
            } else {
                dataBinding.imgSpeaker.setBackgroundResource(R.drawable.btn_live_speak_receive);
                dataBinding.tvSpeaker.setText(R.string.live_meeting_receive);
            }
        } else {
            dataBinding.imgSpeaker.setBackgroundResource(R.drawable.btn_live_speak_mute);
            dataBinding.tvSpeaker.setText(R.string.live_meeting_mute);
        }
    }

    /**
     * 成员列表
     */
    private void initMemberList() {
        // The strip adapter starts empty; the meetingLiveData observer fills it through
        // setDiffNewData once more than two members are present.
        memberAdapter = new LiveMeetingMemberAdapter(new ArrayList<>());
        // The host uid is passed so the adapter can mark the host's item.
        memberAdapter.setHostUid(viewModel.meetingBean.getMemberid());
        dataBinding.recyclerMember.setAdapter(memberAdapter);
        // Keeps up to 16 off-screen member views, so scrolling the strip back does not rebind
        // items that hold video views.
        dataBinding.recyclerMember.setItemViewCacheSize(16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dataBinding.recyclerMember.setLayoutManager(layoutManager);
        memberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rapid repeat taps are dropped before the main view is switched.
                if (AppUtil.isFastClick()) {
                    return;
                }
                clickMember(adapter, position);
            }
        });
        // Items are matched by member ID. Contents count as equal only when name, camera,
        // microphone and showMain all match, so any of these changes rebinds the item.
        memberAdapter.setDiffCallback(new DiffUtil.ItemCallback<FriendBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                return oldItem.getFriendBeanId() == newItem.getFriendBeanId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull FriendBean oldItem, @NonNull FriendBean newItem) {
                return oldItem.getMaybeTrueName().equals(newItem.getMaybeTrueName())
                        && oldItem.isEnableCamera() == (newItem.isEnableCamera())
                        && oldItem.isEnableMicroPhone() == (newItem.isEnableMicroPhone())
                        && oldItem.isShowMain() == (newItem.isShowMain())
                        ;
            }
        });
    }

    // 监听键盘高度
    public BaseActivity.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new BaseActivity.OnSoftKeyBoardChangeListener() {
        // Keyboard height changes are forwarded to both chat inputs. The quiet-chat input is also
        // lifted by the keyboard's height through its bottom margin.
        @Override
        public void keyBoardShow(int height) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardShow(height);
            dataBinding.quiteChatInputView.getOnSoftKeyBoardChangeListener().keyBoardShow(height);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.quiteChatInputView.getLayoutParams();
            layoutParams.bottomMargin = height;
            dataBinding.quiteChatInputView.setLayoutParams(layoutParams);

            LogUtil.d("ztt", "keyBoardShow: " + height);
            // Delayed by 1 ms so the margin change is laid out before setRecycleStack checks
            // whether the list can scroll. setRecycleStack itself posts again to the list.
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecycleStack();
                }
            }, 1);
        }

        @Override
        public void keyBoardHide(int height) {
            dataBinding.chatInputView.getOnSoftKeyBoardChangeListener().keyBoardHide(height);
            dataBinding.quiteChatInputView.getOnSoftKeyBoardChangeListener().keyBoardHide(height);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.quiteChatInputView.getLayoutParams();
            // The quiet input's margin returns to 0 when the keyboard hides, mirroring
            // keyBoardShow.
            layoutParams.bottomMargin = 0;
            dataBinding.quiteChatInputView.setLayoutParams(layoutParams);

            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRecycleStack();
                }
            }, 1);
        }
    };

    /**
     * Shared by the main chat input and the quiet-chat input. Sending text, picking a photo or
     * taking one also closes the quiet-chat overlay when it is open.
     */
    public ChatInputLiveMeetingView.OnChatInputListener onChatInputListener = new ChatInputLiveMeetingView.OnChatInputListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, EditText editText) {

        }

        @Override
        public void afterTextChanged(Editable s, EditText editText) {

        }

        @Override
        public void onSendClick(String message) {
            // 发送文字
            viewModel.sendTextMessage(message);
            // The overlay is visible only when the message came from the quiet input, so this
            // closes it after that send.
            if (dataBinding.groupQuiteChatRoot.getVisibility() == View.VISIBLE) {
                dismissQuiteChat();
            }
        }

        @Override
        public void onPhotoClick() {
            // 点击图片
            checkCameraPermission = "Photo";
            // Photo and camera both use request code 0. The checkCameraPermission value set just
            // before decides which intent onMyPermissionsResult opens.
            PermissionUtil.checkPermission(LiveMeetingActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            if (dataBinding.groupQuiteChatRoot.getVisibility() == View.VISIBLE) {
                dismissQuiteChat();
            }
        }

        @Override
        public void onMoreViewChange(boolean show) {
            // Showing or hiding the input's extra panel changes the list's height, so the stacking
            // mode is re-evaluated.
            setRecycleStack();
        }

        @Override
        public void onVoiceClick() {

        }

        @Override
        public void onVideoClick() {

        }

        @Override
        public void onCameraClick() {
            // 点击拍照
            checkCameraPermission = "Camera";
            PermissionUtil.checkPermission(LiveMeetingActivity.this, 0, mPermissionGrant, ResUtil.getString(R.string.permission_msg_photo));
            if (dataBinding.groupQuiteChatRoot.getVisibility() == View.VISIBLE) {
                dismissQuiteChat();
            }
        }

        @Override
        public void onCardClick() {

        }

        @Override
        public void onAudioSend(Uri filePath, int audioDuration) {

        }
    };

    /**
     * 消息列表
     */
    private void initMessage() {
        // The adapter holds messageLiveData's own list, so messages the view model inserts appear
        // after a notify without a new list.
        messageAdapter = new ChatAdapter(viewModel.messageLiveData.getList());
        messageAdapter.getLoadMoreModule().setLoadMoreView(new NoEndLoadMoreBlackView());
        dataBinding.recyclerMessage.setAdapter(messageAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        // The reversed layout puts index 0 at the bottom, matching the insert-at-front order of
        // new messages.
        linearLayoutManager.setReverseLayout(true);
        dataBinding.recyclerMessage.setLayoutManager(linearLayoutManager);
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling up to the end of the history asks the view model for older messages.
                // The result arrives through messageLiveData with state 1 or 5.
                viewModel.getHistoryMessage(new CommonListener<>());
            }
        });

        // Separates taps from swipes on the chat list. A tap closes the input's extra and emoji
        // panels and the keyboard; a swipe leaves them open.
        dataBinding.recyclerMessage.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollX = motionEvent.getX();
                    scrollY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (view.getId() != 0) {
                        // Up to 5 px of movement on each axis counts as a tap. A move of 3 px and
                        // 4 px closes the panels, while 6 px on either axis counts as a swipe.
                        if (Math.abs(scrollX - motionEvent.getX()) > 5 || Math.abs(scrollY - motionEvent.getY()) > 5) {
                            // 发生了滑动
                        } else {
                            dataBinding.chatInputView.hideMoreView();
                            dataBinding.chatInputView.hideEmojiView();
                            AppUtil.hideKeyboard(LiveMeetingActivity.this);
                        }
                    }
                    ChatUtil.dismissRevoke();
                    break;
                case MotionEvent.ACTION_MOVE:
                    ChatUtil.dismissRevoke();
                    break;
            }
            // Returning false leaves the event to the RecyclerView, so scrolling and item clicks
            // still work.
            return false;
        });

        // Quiet messages are not added to the chat list. The view model hands each one to
        // quiteMessageListener instead.
        viewModel.setQuiteMessageListener(quiteMessageListener);
    }

    /**
     * Each quiet message becomes a new LiveMeetingQuiteMessageView appended to groupQuiteMessage.
     */
    public CommonListener<DataBaseMessageBean> quiteMessageListener = new CommonListener<DataBaseMessageBean>() {
        @Override
        public void onSuccess(DataBaseMessageBean result) {
            LiveMeetingQuiteMessageView quiteMessageView = new LiveMeetingQuiteMessageView(LiveMeetingActivity.this);
            quiteMessageView.setMessage(result);
            dataBinding.groupQuiteMessage.addView(quiteMessageView);
        }
    };

    /**
     * Touch-down position used by the chat list's touch listener to tell a tap from a swipe.
     */
    private float scrollX;
    private float scrollY;


    /**
     * Chooses the stacking mode of the chat list from whether its content overflows. It is posted
     * so it runs after the list has been laid out with the latest data.
     */
    private void setRecycleStack() {
        // 设置是否需要填充位置
        dataBinding.recyclerMessage.post(new Runnable() {
            @Override
            public void run() {
                // When the content cannot scroll in either direction, it fits in the view and
                // stackFromEnd is switched on. Once the content overflows, stackFromEnd is
                // switched off.
                if (!dataBinding.recyclerMessage.canScrollVertically(1) && !dataBinding.recyclerMessage.canScrollVertically(-1)) {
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
     * 教室参会人员
     */
    private void initMemberClass() {
        // The adapter wraps memberLiveData's list, so the observer only needs
        // notifyDataSetChanged. setMeetingBean gives it the meeting details.
        memberClassAdapter = new LiveMemberClassAdapter(viewModel.memberLiveData.getList());
        memberClassAdapter.setMeetingBean(viewModel.meetingBean);
        dataBinding.recyclerClass.setAdapter(memberClassAdapter);
        dataBinding.recyclerClass.setLayoutManager(new LinearLayoutManager(this));
        // Registers the remove icon in each row for child clicks.
        memberClassAdapter.addChildClickViewIds(R.id.img_member_remove);
        memberClassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                view.getId();
            }
        });

        // The second tab's list wraps noMemberLiveData's list the same way and starts hidden until
        // clickMemberNoClass.
        memberNoClassAdapter = new LiveMemberNoClassAdapter(viewModel.noMemberLiveData.getList());
        dataBinding.recyclerNoClass.setAdapter(memberNoClassAdapter);
        dataBinding.recyclerNoClass.setLayoutManager(new LinearLayoutManager(this));
    }

    // 成员被点击
    private void clickMember(BaseQuickAdapter<?, ?> adapter, int position) {
        FriendBean friendBean = (FriendBean) adapter.getItem(position);
        // Making the tapped member the main one and refreshing meetingLiveData reruns the layout
        // observer. The observer moves that member to the main view and sets showMain on their
        // strip entry.
        viewModel.mainUserId = friendBean.getFriendBeanId();

        viewModel.meetingLiveData.refresh();
    }


    /**
     * Leaves the meeting. finish is true when the meeting ended or this user was removed, and
     * false when the user chose to leave.
     */
    private void exitMeeting(boolean finish) {
        // A repeat call returns early only while the loading dialog from the first call is still
        // showing.
        if (exiting && Loading.isShowing()) {
            // 正在退出
            return;
        }

        exiting = true;
        // 停止拉自己和别人的流
        for (ZegoStream zegoStream : viewModel.streamList) {
            // Playback of every known stream stops before publishing stops, so no video views keep
            // rendering during logout.
            ZegoUtil.getInstance().stopPlayingStream(zegoStream.streamID);
        }
        ZegoUtil.getInstance().stopPublishingStream();

        Loading.show(this, R.string.loading_quiet_meeting);
        // Only the host sends meetingFinish. The other participants get it in
        // onIMRecvBroadcastMessage and call exitMeeting(true).
        if (viewModel.meetingBean.getMemberid() == UserUtil.getInstance().getUid()) {
            ZegoUtil.getInstance().sendBroadcastMeetingFinish(viewModel.meetingBean.getNumber());
        }
        // selfExit must be set before logoutRoom. The DISCONNECTED callback reads it and would
        // otherwise log back into the room.
        selfExit = true;
        ZegoUtil.getInstance().logoutRoom(viewModel.meetingBean.getNumber());
        viewModel.quitMeeting(this, finish);
        // The engine is released last, after logout and the view model's quit call have been
        // issued.
        ZegoUtil.getInstance().releaseEngine();
    }

    /**
     * Dispatches every bound click by view ID. Most toolbar actions first close the more panel so
     * two panels are not open at once.
     */
    @Override
    public void onMyClick(int viewId, View view) {
        if (viewId == R.id.group_microphone) {
            // 点击麦克风
            clickMicroPhone();
        } else if (viewId == R.id.group_camera) {
            // 点击摄像头
            clickCamera();
        } else if (viewId == R.id.group_speaker) {
            // 声音设置
            if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
                // Panels opened from the bottom bar first close the more panel if it is open.
                dismissMoreDialog();
            }
            showInputSoundDialog();
        } else if (viewId == R.id.group_member) {
            if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
                dismissMoreDialog();
            }
            // 显示参会人员
            showManagerMemberDialog();
        } else if (viewId == R.id.group_more) {
            if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
                dismissMoreDialog();
            } else {
                showMoreDialog();
            }
        } else if (viewId == R.id.tv_member_close) {
            // 关闭管理列表
            dismissManagerMemberDialog();
        } else if (viewId == R.id.group_finish) {
            // 选择退出方式
            ArrayList<DialogBottomSelectBtnBean> list = new ArrayList<>();
            // Two choices are listed. Only a selection other than position 0 leads on to the exit
            // confirmation.
            list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_float_meeting)));
            list.add(new DialogBottomSelectBtnBean(0, ResUtil.getString(R.string.dialog_bottom_exit_meeting), R.color.txt_fe5219));
            CustomBottomSelectCenterDialog dialog = new CustomBottomSelectCenterDialog(this, list);
            dialog.setOnBtnSelectListener(new CustomBottomSelectCenterDialog.OnBtnSelectListener() {
                @Override
                public void onBtnSelect(int position) {
                    if (position != 0) {
                        clickExit();
                    }
                }
            });
            dialog.show();
        } else if (viewId == R.id.group_title_text) {
            // 点击会议标题
            LiveMeetingInfoDialog dialog = new LiveMeetingInfoDialog(this);
            dialog.setInfo(viewModel.meetingBean);
            dialog.setLiveMeetingInfoListener(liveMeetingInfoListener);
            dialog.show();
        } else if (viewId == R.id.img_main_camera_ori) {
            // Either direction button flips the camera, whichever view it sits on.
            clickCameraOri();
        } else if (viewId == R.id.img_sec_camera_ori) {
            clickCameraOri();
        } else if (viewId == R.id.group_sec) {
            // 转换副屏的人到主屏
            if (viewModel.meetingLiveData.getList().size() == 2) {
                // Swaps the two members between the views. For example, with IDs [7, 42] and
                // mainUserId 7, the main ID becomes 42; with any other main ID it becomes 7.
                FriendBean friendBean0 = viewModel.meetingLiveData.getList().get(0);
                FriendBean friendBean1 = viewModel.meetingLiveData.getList().get(1);
                if (viewModel.mainUserId == friendBean0.getFriendBeanId()) {
                    viewModel.mainUserId = friendBean1.getFriendBeanId();
                } else {
                    viewModel.mainUserId = friendBean0.getFriendBeanId();
                }
                viewModel.meetingLiveData.refresh();
            } else {
                // With any other member count, the tap only redraws the current layout.
                viewModel.meetingLiveData.refresh();
            }
        } else if (viewId == R.id.group_canvas) {
            // 点击画面切换菜单显示
            if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
                // A canvas tap first closes the more panel. Only when that panel is closed does it
                // toggle the bars, according to animShow.
                dismissMoreDialog();
            } else if (animShow){
                startDismissAnim();
            } else {
                startShowAnim();
            }
        } else if (viewId == R.id.group_more_lock) {
            // 锁定会议
            clickLock();
        } else if (viewId == R.id.group_more_chat) {
            // 显示聊天框
            if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
                dismissMoreDialog();
            }
            showManagerChatDialog();
        } else if (viewId == R.id.tv_chat_close) {
            // 关闭聊天框
            dismissManagerChatDialog();
        } else if (viewId == R.id.group_more_mute_all) {
            clickMute();
        } else if (viewId == R.id.btn_member_mute_all) {
            clickMute();
        } else if (viewId == R.id.btn_member_cancel_mute_all) {
            clickMute();
        } else if (viewId == R.id.group_more_table) {

        } else if (viewId == R.id.group_more_invite || viewId == R.id.btn_member_invite) {
            // Invitations are refused with a toast while the room is locked.
            if (viewModel.lock) {
                ToastUtil.showToast(R.string.meeting_main_toast_lock_invite, 3);
            } else {
                viewModel.inviteMember(this);
            }
        } else if (viewId == R.id.group_more_bullet) {
            // Toggles quiet chat and its message overlay. initBullet applies the new flag to the
            // more-panel icon and the overlay views.
            viewModel.enableBullet = !viewModel.enableBullet;
            initBullet();
        } else if (viewId == R.id.img_bullet_close) {
            // The close icon is visible only while bullets are off, so tapping it always turns
            // them back on.
            viewModel.enableBullet = true;
            initBullet();
        } else if (viewId == R.id.btn_member_class) {
            clickMemberClass();
        } else if (viewId == R.id.btn_member_no_class) {
            clickMemberNoClass();
        } else if (viewId == R.id.img_member_share) {
            // Picks a contact or group to share the meeting with. The choice comes back in
            // onActivityResult under request code 2014.
            Intent intent = new Intent(LiveMeetingActivity.this, PickSelectActivity.class);
            intent.putExtra("isFirstTrueName", true);
            startActivityForResult(intent, 2014);
        } else if (viewId == R.id.group_quite_chat) {
            // Tapping the quiet-chat button opens its input overlay, and tapping the overlay's
            // root closes it again.
            showQuiteChat();
        } else if (viewId == R.id.group_quite_chat_root) {
            dismissQuiteChat();
        }
    }

    /**
     * Asks for confirmation before leaving. Confirming calls exitMeeting(false), which differs
     * from the broadcast-driven exits that pass true.
     */
    private void clickExit() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(R.string.video_meeting_exit_dialog);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitMeeting(false);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * Opens the quiet-chat input. It hides the bottom bar, the name label and its own button, and
     * turns off ImmersionBar's keyboard handling while the input moves itself through bottomMargin
     * in keyBoardShow.
     */
    private void showQuiteChat() {
        dataBinding.groupMainName.setVisibility(View.GONE);
        dataBinding.groupBottom.setVisibility(View.INVISIBLE);
        dataBinding.groupQuiteChat.setVisibility(View.GONE);
        dataBinding.groupQuiteChatRoot.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).keyboardEnable(false).init();
        AppUtil.showKeyboard(this, dataBinding.quiteChatInputView.getEdt_chat_input());
    }

    /**
     * Closes the quiet-chat input and brings back the views that showQuiteChat hid.
     */
    private void dismissQuiteChat() {
        dataBinding.groupQuiteChatRoot.setVisibility(View.GONE);

        AppUtil.hideKeyboard(this);
        // If the keyboard is reported as showing, the hidden views and keyboard handling return
        // only after 300 ms; otherwise they return at once.
        if (AppUtil.isbKeyboardShow()) {
            GlobalUtil.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImmersionBar.with(LiveMeetingActivity.this).keyboardEnable(true).init();
                    dataBinding.groupMainName.setVisibility(View.VISIBLE);
                    dataBinding.groupBottom.setVisibility(View.VISIBLE);
                    dataBinding.groupQuiteChat.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            ImmersionBar.with(LiveMeetingActivity.this).keyboardEnable(true).init();
            dataBinding.groupMainName.setVisibility(View.VISIBLE);
            dataBinding.groupBottom.setVisibility(View.VISIBLE);
            dataBinding.groupQuiteChat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the host to confirm locking or unlocking. The current zegoRoomInfoBean lock flag picks
     * the title and message for the opposite action.
     */
    private void clickLock() {
        int message = viewModel.zegoRoomInfoBean.isLock() ? R.string.video_meeting_unlock_dialog : R.string.video_meeting_lock_dialog;
        int title = viewModel.zegoRoomInfoBean.isLock() ? R.string.video_meeting_unlock_dialog_title : R.string.video_meeting_lock_dialog_title;
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(title);
        customDialog.setMessage(message);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
        customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
        customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
                // The button is redrawn only when lockMeeting reports success through its
                // listener.
                viewModel.lockMeeting(LiveMeetingActivity.this, new CommonListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        initLockButton();
                    }
                });
            }
        });
        customDialog.show();
    }

    /**
     * Shows the locked icon and the unlock label when the room is locked, and the reverse
     * otherwise.
     */
    private void initLockButton() {
        dataBinding.imgMoreLock.setBackgroundResource(viewModel.zegoRoomInfoBean.isLock() ? R.drawable.ic_live_meeting_lock_close : R.drawable.ic_live_meeting_lock);
        dataBinding.tvMoreLock.setText(viewModel.zegoRoomInfoBean.isLock() ? R.string.video_meeting_btn_unlock : R.string.video_meeting_btn_lock);
    }

    /**
     * Host action that toggles mute-all. The current room info picks either the dialog to lift it
     * or the dialog to apply it, which includes the allow-self-unmute checkbox.
     */
    private void clickMute() {
        if (viewModel.zegoRoomInfoBean.isEnableMuteAll()) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_close_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.custom_dialog_btn_commit);
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                    viewModel.cancelMuteAll();
                    initMuteButton();
                    ToastUtil.showToast(R.string.video_meeting_mute_host_close, 2);
                }
            });
            customDialog.show();
        } else {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setMessage(R.string.video_meeting_mute_dialog_message);
            customDialog.setDialogStateMode(CustomDialog.DialogStateMode.LANDSCAPE_CENTER);
            customDialog.setConfirmText(R.string.video_meeting_mute_dialog_commit);
            // The middle view adds a checkbox whose value says whether muted members may unmute
            // themselves.
            View view = View.inflate(LiveMeetingActivity.this, R.layout.custom_dialog_single_check, null);
            TextView tv_cb_message = (TextView) view.findViewById(R.id.tv_cb_message);
            TextView tv_cb_message2 = (TextView) view.findViewById(R.id.tv_cb_message);
            CheckBox cb_custom_dialog = (CheckBox) view.findViewById(R.id.cb_custom_dialog);
            // Tapping the label toggles the checkbox as well, giving it a larger touch target.
            tv_cb_message2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb_custom_dialog.setChecked(!cb_custom_dialog.isChecked());
                }
            });
            tv_cb_message.setText(ResUtil.getString(R.string.video_meeting_mute_dialog_check_message));
            customDialog.setMiddleView(view);
            customDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.dismiss();
                    // The checkbox value goes to muteAll. The button state and toast update
                    // immediately after the call.
                    viewModel.muteAll(cb_custom_dialog.isChecked());
                    initMuteButton();
                    ToastUtil.showToast(R.string.video_meeting_mute_host_open, 2);
                }
            });
            customDialog.show();
        }
    }

    /**
     * Updates the more-panel entry and enables only the member-panel button that fits the current
     * state: cancel while mute-all is on, mute while it is off.
     */
    private void initMuteButton() {
        if (viewModel.zegoRoomInfoBean.isEnableMuteAll()) {
            dataBinding.imgMoreMuteAll.setBackgroundResource(R.drawable.ic_live_meeting_mute_all_close);
            dataBinding.tvMoreMuteAll.setText(R.string.video_meeting_btn_unmute);

            dataBinding.btnMemberMuteAll.setEnabled(false);
            dataBinding.btnMemberCancelMuteAll.setEnabled(true);
        } else {
            dataBinding.imgMoreMuteAll.setBackgroundResource(R.drawable.ic_live_meeting_mute_all);
            dataBinding.tvMoreMuteAll.setText(R.string.video_meeting_btn_mute);

            dataBinding.btnMemberMuteAll.setEnabled(true);
            dataBinding.btnMemberCancelMuteAll.setEnabled(false);
        }
    }

    /**
     * Toggles the local microphone, unless mute-all without self-unmute is in force.
     */
    private void clickMicroPhone() {
        if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
            dismissMoreDialog();
        }

        // While the microphone is off and canCancelMute is false, the user cannot turn it back on.
        // Turning it off is always allowed.
        if (!viewModel.liveParameter.isEnableMicrophone() && !viewModel.liveParameter.isCanCancelMute()) {
            ToastUtil.showToast(R.string.video_meeting_drawer_setting_microphone_mute_all, 3);
            return;
        } else {
            viewModel.liveParameter.setEnableMicrophone(!viewModel.liveParameter.isEnableMicrophone());
            setMicrophone();
        }

        // The new state is copied to the local member bean and to the user's own entry in the
        // invited-member list, and both member views are then refreshed.
        viewModel.me.setEnableMicroPhone(viewModel.liveParameter.isEnableMicrophone());
        for (FriendBean friendBean : viewModel.inviteMemberList) {
            if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                friendBean.setEnableMicroPhone(viewModel.liveParameter.isEnableMicrophone());
            }
        }
        viewModel.memberLiveData.refresh();
        viewModel.meetingLiveData.refresh();
    }

    /**
     * Toggles the local camera, applies it through setCamera, and copies the flag to the local
     * member bean so the layout observer switches between video and head image.
     */
    private void clickCamera() {
        if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
            dismissMoreDialog();
        }
        viewModel.liveParameter.setEnableCamera(!viewModel.liveParameter.isEnableCamera());
        setCamera();
        // 同步修改自身
        viewModel.me.setEnableCamera(viewModel.liveParameter.isEnableCamera());
        viewModel.memberLiveData.refresh();
        viewModel.meetingLiveData.refresh();
    }

    /**
     * Flips between front and back camera. Flipping also turns the camera on if it was off, with
     * the same member-bean sync as clickCamera.
     */
    private void clickCameraOri() {
        viewModel.liveParameter.setFront(!viewModel.liveParameter.isFront());
        setCameraOri();
        if (!viewModel.liveParameter.isEnableCamera()) {
            viewModel.liveParameter.setEnableCamera(true);
            setCamera();
            // 同步修改自身
            viewModel.me.setEnableCamera(viewModel.liveParameter.isEnableCamera());
            viewModel.memberLiveData.refresh();
            viewModel.meetingLiveData.refresh();
        }
    }

    // 点击教室中成员
    private void clickMemberClass() {
        // Selects the in-meeting tab and shows its list. clickMemberNoClass is the mirror image
        // for the other tab.
        dataBinding.btnMemberClass.setSelected(true);
        dataBinding.btnMemberNoClass.setSelected(false);

        dataBinding.recyclerClass.setVisibility(View.VISIBLE);
        dataBinding.recyclerNoClass.setVisibility(View.GONE);
    }

    // 点击未在教室中成员
    private void clickMemberNoClass() {
        dataBinding.btnMemberClass.setSelected(false);
        dataBinding.btnMemberNoClass.setSelected(true);

        dataBinding.recyclerClass.setVisibility(View.GONE);
        dataBinding.recyclerNoClass.setVisibility(View.VISIBLE);
    }

    // 启动状态栏显示动画
    private void startShowAnim() {
        // Expands the top bar from 0 to its full height and the bottom bar to its fixed height,
        // then shows the system bars.
        animShow = true;
        int dismissValue;
        // The target height includes the member strip when it is visible. For example, a 60 px
        // status bar, 132 px for dimen_space_44 and 405 px for dimen_space_135 give 597 px, or 192
        // px without the strip.
        if (dataBinding.recyclerMember.getVisibility() == View.VISIBLE) {
            dismissValue = GlobalUtil.getStatusBarHeight() + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_44) + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_135);
        } else {
            dismissValue = GlobalUtil.getStatusBarHeight() + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_44);
        }

        // setIntValues replaces the range set in initAnim, so the animation always ends at the
        // height computed just above.
        valueTopShowAnim.setIntValues(0, dismissValue);
        valueTopShowAnim.start();

        valueBottomShowAnim.start();

        ImmersionBar.with(LiveMeetingActivity.this).hideBar(BarHide.FLAG_SHOW_BAR).keyboardEnable(true).init();
    }

    // 启动状态栏消失动画
    private void startDismissAnim() {
        // Collapses both bars to 0 and hides the system bars. It is the reverse of startShowAnim,
        // with the same height calculation.
        animShow = false;

        int dismissValue;
        if (dataBinding.recyclerMember.getVisibility() == View.VISIBLE) {
            dismissValue = GlobalUtil.getStatusBarHeight() + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_44) + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_135);
        } else {
            dismissValue = GlobalUtil.getStatusBarHeight() + ResUtil.getDimensionPixelSize(R.dimen.dimen_space_44);
        }

        valueTopDismissAnim.setIntValues(dismissValue, 0);
        valueTopDismissAnim.start();

        valueBottomDismissAnim.start();

        ImmersionBar.with(LiveMeetingActivity.this).hideBar(BarHide.FLAG_HIDE_BAR).keyboardEnable(true).init();
    }

    /**
     * The visibility check prevents a second show animation while the panel is already open.
     */
    public void showMoreDialog() {
        if (dataBinding.groupMoreDialog.getVisibility() != View.VISIBLE) {
            dataBinding.groupMoreDialog.setVisibility(View.VISIBLE);
            dataBinding.groupMoreDialog.startAnimation(animationMoreShow);
        }
    }

    /**
     * The panel is not hidden here. animationMoreDismiss sets it GONE when the animation ends, so
     * it stays visible while it slides out.
     */
    public void dismissMoreDialog() {
        if (dataBinding.groupMoreDialog.getVisibility() == View.VISIBLE) {
            dataBinding.groupMoreDialog.startAnimation(animationMoreDismiss);
        }
    }

    public void showManagerMemberDialog() {
        if (dataBinding.groupManagerMember.getVisibility() != View.VISIBLE) {
            dataBinding.groupManagerMember.setVisibility(View.VISIBLE);
            dataBinding.groupManagerMember.startAnimation(animationMemberShow);
        }
    }

    public void dismissManagerMemberDialog() {
        if (dataBinding.groupManagerMember.getVisibility() == View.VISIBLE) {
            dataBinding.groupManagerMember.startAnimation(animationMemberDismiss);
        }
    }

    public void showManagerChatDialog() {
        if (dataBinding.groupManagerChat.getVisibility() != View.VISIBLE) {
            dataBinding.groupManagerChat.setVisibility(View.VISIBLE);
            dataBinding.groupManagerChat.startAnimation(animationChatShow);
        }
    }

    /**
     * Also hides the keyboard, which the chat panel's input may have opened.
     */
    public void dismissManagerChatDialog() {
        if (dataBinding.groupManagerChat.getVisibility() == View.VISIBLE) {
            dataBinding.groupManagerChat.startAnimation(animationChatDismiss);
            AppUtil.hideKeyboard(this);
        }
    }

    /**
     * Builds all animators and animations once. The top-bar animators disable groupCanvas while
     * they run, so a tap cannot start another toggle before the current one finishes.
     */
    private void initAnim() {
        // Each frame writes the animated value as groupTop's height and reapplies the layout
        // params, which triggers a relayout.
        valueTopShowAnim = ValueAnimator.ofInt(0, 100);
        valueTopShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LogUtil.d("ztt", "value: " + value);
                ViewGroup.LayoutParams layoutParams = dataBinding.groupTop.getLayoutParams();
                layoutParams.height = value;
                dataBinding.groupTop.setLayoutParams(layoutParams);
            }
        });
        valueTopShowAnim.setDuration(300);
        valueTopShowAnim.setRepeatCount(0);
        valueTopShowAnim.setInterpolator(new LinearInterpolator());
        // groupCanvas is disabled on start and re-enabled on end, which blocks further canvas taps
        // during the 300 ms run.
        valueTopShowAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dataBinding.groupCanvas.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dataBinding.groupCanvas.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueTopDismissAnim = ValueAnimator.ofInt(100, 0);
        valueTopDismissAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LogUtil.d("ztt", "value: " + value);
                ViewGroup.LayoutParams layoutParams = dataBinding.groupTop.getLayoutParams();
                layoutParams.height = value;
                dataBinding.groupTop.setLayoutParams(layoutParams);
            }
        });
        valueTopDismissAnim.setDuration(300);
        valueTopDismissAnim.setRepeatCount(0);
        valueTopDismissAnim.setInterpolator(new LinearInterpolator());
        valueTopDismissAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dataBinding.groupCanvas.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dataBinding.groupCanvas.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The bottom bar animates between 0 and dimen_space_56 over 300 ms with a linear
        // interpolator. Unlike the top bar, it has no start or end listeners.
        valueBottomShowAnim = ValueAnimator.ofInt(0, ResUtil.getDimensionPixelSize(R.dimen.dimen_space_56));
        valueBottomShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LogUtil.d("ztt", "value: " + value);
                ViewGroup.LayoutParams layoutParams = dataBinding.groupBottom.getLayoutParams();
                layoutParams.height = value;
                dataBinding.groupBottom.setLayoutParams(layoutParams);
            }
        });
        valueBottomShowAnim.setDuration(300);
        valueBottomShowAnim.setRepeatCount(0);
        valueBottomShowAnim.setInterpolator(new LinearInterpolator());

        valueBottomDismissAnim = ValueAnimator.ofInt(ResUtil.getDimensionPixelSize(R.dimen.dimen_space_56), 0);
        valueBottomDismissAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LogUtil.d("ztt", "value: " + value);
                ViewGroup.LayoutParams layoutParams = dataBinding.groupBottom.getLayoutParams();
                layoutParams.height = value;
                dataBinding.groupBottom.setLayoutParams(layoutParams);
            }
        });
        valueBottomDismissAnim.setDuration(300);
        valueBottomDismissAnim.setRepeatCount(0);
        valueBottomDismissAnim.setInterpolator(new LinearInterpolator());

        // 更多
        animationMoreShow = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_more_in);
        // Making the panel visible when the animation starts keeps the in-animation visible even
        // if visibility was not set beforehand.
        animationMoreShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.groupMoreDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Setting GONE only in onAnimationEnd lets the out-animation play fully before the panel
        // disappears.
        animationMoreDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_more_out);
        animationMoreDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupMoreDialog.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // memberList
        animationMemberShow = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_in);
        // The member and chat panels share the anim_live_meeting_in and anim_live_meeting_out
        // resources but use separate Animation objects, so both panels can animate independently.
        animationMemberShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.groupManagerMember.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationMemberDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_out);
        animationMemberDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupManagerMember.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // chat
        animationChatShow = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_in);
        animationChatShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.groupManagerChat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationChatDismiss = AnimationUtils.loadAnimation(this, R.anim.anim_live_meeting_out);
        animationChatDismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.groupManagerChat.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Opens the sound dialog with the current deaf and voice flags. liveMeetingSoundListener
     * writes the user's choice back and applies it.
     */
    private void showInputSoundDialog() {
        LiveMeetingSoundDialog dialog = new LiveMeetingSoundDialog(this);
        dialog.setInfo(viewModel.liveParameter.isEnableDeaf(), viewModel.liveParameter.isEnableVoice());
        dialog.setLiveMeetingSoundListener(liveMeetingSoundListener);
        dialog.show();
    }

    /**
     * With bullets enabled, the quiet-chat button and message overlay are shown and the close icon
     * is hidden. Disabled reverses all three and changes the more-panel entry's icon and label.
     */
    private void initBullet() {
        if (viewModel.enableBullet) {
            dataBinding.imgMoreBullet.setBackgroundResource(R.drawable.ic_live_meeting_bullet_close);
            dataBinding.tvMoreBullet.setText(R.string.live_meeting_bullet_close);

            dataBinding.groupQuiteChat.setVisibility(View.VISIBLE);
            dataBinding.groupQuiteMessage.setVisibility(View.VISIBLE);
            dataBinding.imgBulletClose.setVisibility(View.GONE);
        } else {
            dataBinding.imgMoreBullet.setBackgroundResource(R.drawable.ic_live_meeting_bullet);
            dataBinding.tvMoreBullet.setText(R.string.live_meeting_bullet);

            dataBinding.groupQuiteChat.setVisibility(View.GONE);
            dataBinding.groupQuiteMessage.setVisibility(View.GONE);
            dataBinding.imgBulletClose.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Actions from the meeting info dialog: copy the number, copy a formatted invitation, or open
     * the share picker with request code 2014.
     */
    public LiveMeetingInfoDialog.LiveMeetingInfoListener liveMeetingInfoListener = new LiveMeetingInfoDialog.LiveMeetingInfoListener() {
        @Override
        public void onCopyNumber() {
            ClipUtil.saveClip(LiveMeetingActivity.this, viewModel.meetingBean.getNumber());
            ToastUtil.showToast(R.string.meeting_detail_copy_number, 2);
        }

        @Override
        public void onCopyInfo() {
            String meetingType;
            // liveType values 0, 1 and 4 use the video-meeting label; any other value uses the
            // online-teaching label.
            if (viewModel.liveType == 0 || viewModel.liveType == 1 || viewModel.liveType == 4) {
                meetingType = ResUtil.getString(R.string.meeting_main_btn_video_meeting);
            } else {
                meetingType = ResUtil.getString(R.string.meeting_main_btn_online_teaching);
            }

            String date = TimeUtil.get2DataMeeting(viewModel.meetingBean.getStartTimeLong(), viewModel.meetingBean.getEndTimeLong());
            // The copied text combines the user's name, the type label, the title, the start–end
            // range, the host's true name and the meeting number in the order the format string
            // expects.
            String info = String.format(ResUtil.getString(R.string.video_meeting_copy_info_content),
                    UserUtil.getInstance().getUserName(),
                    meetingType,
                    viewModel.meetingBean.getTitle(),
                    date,
                    viewModel.meetingBean.getHost_truename(),
                    viewModel.meetingBean.getNumber());
            ClipUtil.saveClip(LiveMeetingActivity.this, info);
            ToastUtil.showToast(R.string.meeting_detail_copy_info, 2);
        }

        @Override
        public void onShare() {
            Intent intent = new Intent(LiveMeetingActivity.this, PickSelectActivity.class);
            intent.putExtra("isFirstTrueName", true);
            startActivityForResult(intent, 2014);
        }
    };

    /**
     * Three sound modes. Speaker turns voice on and deaf off, receive turns voice off and deaf
     * off, and mute sets only deaf, leaving the voice flag as it was.
     */
    public LiveMeetingSoundDialog.LiveMeetingSoundListener liveMeetingSoundListener = new LiveMeetingSoundDialog.LiveMeetingSoundListener() {
        @Override
        public void onSpeaker() {
            viewModel.liveParameter.setEnableVoice(true);
            viewModel.liveParameter.setEnableDeaf(false);
            setInputSound();
        }

        @Override
        public void onReceive() {
            viewModel.liveParameter.setEnableVoice(false);
            viewModel.liveParameter.setEnableDeaf(false);
            setInputSound();
        }

        @Override
        public void onMute() {
            viewModel.liveParameter.setEnableDeaf(true);
            setInputSound();
        }
    };

    /**
     * Mute-all state already applied to this user. It is 0 until a mute-all is enforced and 1
     * afterwards, and onRoomExtraInfoUpdate switches it back to 0 when mute-all is lifted.
     */
    private double currentMuteStatus;

    /**
     * Microphone state restored when mute-all is lifted: 1 turns the microphone on and any other
     * value leaves it off. The -1 check skips the restore entirely.
     */
    private int lastMicrophone;

    /**
     * Handles results by request code. A resultCode of -1 is Activity.RESULT_OK, so cancelled
     * pickers and cameras are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 1010) {
            // 选择通讯录
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The background thread only logs the orientation and then posts
                    // syncNewFriends to the main handler, so the view model call runs on the UI
                    // thread.
                    LogUtil.i("live", "" + AppUtil.isLandscape());
                    GlobalUtil.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.syncNewFriends(LiveMeetingActivity.this, data);
                        }
                    });
                }
            }).start();
        } else if (resultCode == -1 && requestCode == 2014) {
            // 选择分享
            FriendBean friendBean = data.getParcelableExtra("friendBean");
            // The picker returns either a friendBean or a groupBean. The friend is checked first,
            // and the meeting message is sent through the matching util with a toast for success
            // or failure.
            if (friendBean != null) {
                // 用户
                MessageUtil.sendMeetingMessage(viewModel.model, viewModel.meetingBean, friendBean, new CommonListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showToast(R.string.share_success, 2);
                    }

                    @Override
                    public void onFail(Object result) {
                        ToastUtil.showToast(R.string.share_fail, 2);
                    }
                });
            } else {
                // 群组
                GroupBean groupBean = data.getParcelableExtra("groupBean");
                if (groupBean != null) {
                    MessageGroupUtil.sendMeetingMessage(viewModel.model, viewModel.meetingBean, groupBean, new CommonListener<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            ToastUtil.showToast(R.string.share_success, 2);
                        }

                        @Override
                        public void onFail(Object result) {
                            ToastUtil.showToast(R.string.share_fail, 2);
                        }
                    });
                }

            }
        } else if (resultCode == -1 && requestCode == 1000) {
            // 发的是照片
            Uri uri = data.getData(); // 获得图片的uri
            // The gallery returns the chosen image's URI in the result intent, and it is sent as
            // an image message.
            viewModel.sendImgMessage(this, uri);
        } else if (resultCode == -1 && requestCode == 1002) {
            // 拍照
            viewModel.sendImgMessage(this, photoUri);
        }
    }

    /**
     * Output URI created for the camera capture in onMyPermissionsResult. It must survive until
     * the request-1002 result, because the camera returns no URI of its own.
     */
    public Uri photoUri;

    /**
     * Runs after permission request 0 is granted and opens the picker or camera chosen by
     * checkCameraPermission. Both intents are started from AppUtil's current activity.
     */
    @Override
    public void onMyPermissionsResult(int requestCode) {
        if (requestCode == 0) {
            if (checkCameraPermission.equals("Photo")) {
                // setDataAndType replaces the URI given to the constructor, so the picker is asked
                // for images from the external images collection.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                AppUtil.getCurrentActivity().startActivityForResult(intent, 1000); //采用ForResult打开
            } else if (checkCameraPermission.equals("Camera")) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //下面这句指定调用相机拍照后的照片存储的路径
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String img_head = simpleDateFormat.format(new Date());
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.TITLE, img_head);
                // Inserts an empty MediaStore image entry titled with the current time in the
                // yyyy_MM_dd_HH_mm_ss pattern. The camera writes its photo to that URI through
                // EXTRA_OUTPUT.
                photoUri = AppUtil.getCurrentActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Request code 1002 routes the result to the branch in onActivityResult that sends
                // photoUri as an image message.
                AppUtil.getCurrentActivity().startActivityForResult(intent, 1002);
            }
        }
    }

}
