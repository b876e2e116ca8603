/*
 * Holds the state and actions for one live meeting screen, fed by the launching Intent, the
 * real-time room callbacks and the app's REST service. getIntent must run first: it fills
 * meetingBean, liveParameter, the invitee lists and the local user's entry, and every other method
 * reads them. Room callbacks (changeUser, changeSteam) move people between the present list and
 * the invited-but-absent list and keep a shared stream list. A one-second timer reads that stream
 * list on a pool thread, updates the elapsed-time text and, for the host only, pushes the mix
 * layout. Chat history, text and image messages go into messageLiveData, newest first, and each
 * send flips its status when the request ends.
 */
package com.obvolor.shijincollege.ui.livemeeting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.FileUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.model.ZegoMixStreamBean;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.model.eventbus.GetMeetingInfoMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetMeetingListMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.UploadBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.AppGsonUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * The model only serves as the apiSubscribe helper; every request is built from ObvoLorService and
 * subscribed through it.
 */
public class LiveMeetingViewModel extends BaseViewModel<LiveMeetingModel> {

    /**
     * Read from the launching Intent in getIntent; its getMemberid() is the host's user ID,
     * compared with the current user in many branches.
     */
    public MeetingBean meetingBean;
    public LiveParameter liveParameter;

    /**
     * Mirrors zegoRoomInfoBean.isLock() and is updated only after a lock request succeeds.
     */
    public boolean lock = false;

    /**
     * Starts as the current user's ID, then getIntent replaces it with the host's ID.
     */
    public int mainUserId;
    public int liveType;

    public boolean enableBullet = true;

    /**
     * page is only decremented here, in the history error path, and only while above 1. num is the
     * page size sent with each history request.
     */
    public int page = 1;
    public int num = 15;
    /**
     * Set while a history request is in flight, so repeated scroll triggers do not start
     * overlapping requests.
     */
    private boolean isLoading = false;

    public String lastUrl;

    public ZegoRoomInfoBean zegoRoomInfoBean;
    public ZegoSteamInfoBean zegoSteamInfoBean;

    /**
     * JSON of the last mix layout sent, so an unchanged layout is not sent again each tick.
     */
    public String lastMixJson = "";
    /**
     * Stays empty until a caller sets the local published stream ID. zegoMixStream does nothing
     * while it is empty.
     */
    public String streamId = "";

    /**
     * Tells the view whether to jump to the newest message. It is true after the first history
     * page and after a local send, and false when older pages are added.
     */
    public boolean needScrollBottom;

    public LiveMeetingViewModel(@NonNull @NotNull Application application) {
        super(application);
        // Set to the user's own ID as a default, because getIntent later overwrites it with the
        // host's ID.
        mainUserId = UserUtil.getInstance().getUid();
    }

    @Override
    public LiveMeetingModel createModel() {
        return new LiveMeetingModel();
    }

    @Override
    public void getIntent(Activity context) {
        super.getIntent(context);
        Intent intent = context.getIntent();
        // The Intent must carry "meetingBean" and "liveParameter". The lines below dereference
        // both without null checks.
        meetingBean = intent.getParcelableExtra("meetingBean");
        mainUserId = meetingBean.getMemberid();
        // Elapsed seconds since the meeting really started, clamped at zero. Example: server time
        // 5,000,000 ms gives 5,000 s, and a start of 4,940 gives 60. A start later than the server
        // time gives 0.
        time = Math.max(CommonUtils.getServiceTime() / 1000L - meetingBean.getReal_start_time(), 0L);
        liveParameter = intent.getParcelableExtra("liveParameter");
        inviteMemberList.addAll(meetingBean.getInviteMember());
        // The absent-member list gets a shallow copy, so later adds to inviteMemberList (for
        // example in addMe) do not change it, while the FriendBean objects stay shared.
        ArrayList<FriendBean> list = (ArrayList<FriendBean>) inviteMemberList.clone();
        noMemberLiveData.setList(list);
        zegoRoomInfoBean = new ZegoRoomInfoBean();
        zegoSteamInfoBean = new ZegoSteamInfoBean(liveParameter);
        // liveType has to be read before addMe, which branches on it.
        liveType = intent.getIntExtra("liveType", 0);
        addMe();
    }

    /**
     * True when the logged-in user is the meeting's host.
     */
    public boolean isAdmin() {
        return meetingBean.getMemberid() == UserUtil.getInstance().getUid();
    }

    /**
     * Fills the shared `me` entry from the user profile and the chosen mic and camera state, then
     * places it. The host gets live type 2 at index 0 of the member list. A guest joining with
     * liveType 1 or 3 gets live type 1 and is appended to inviteMemberList unless already there.
     * Any other guest gets live type 3. Guests are appended at the end. The user is then taken out
     * of the absent list.
     */
    private void addMe() {
        me.friend_id = UserUtil.getInstance().getUid();
        me.head_img = UserUtil.getInstance().getHeadImg();
        me.truename = UserUtil.getInstance().getMaybeTrueName();
        me.setEnableMicroPhone(liveParameter.isEnableMicrophone());
        me.setEnableCamera(liveParameter.isEnableCamera());
        if (meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
            if (liveType == 1 || liveType == 3) {
                me.setLiveType(1);
                boolean canAdd = true;
                for (FriendBean friendBean : inviteMemberList) {
                    if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                        canAdd = false;
                        break;
                    }
                }
                if (canAdd) {
                    inviteMemberList.add(me);
                }
            } else {
                me.setLiveType(3);
            }
            memberLiveData.addList(me);
        } else {
            me.setLiveType(2);
            memberLiveData.addList(0, me);
        }
        // Removing inside the for-each is allowed only because the loop breaks right after, before
        // the iterator advances again.
        for (FriendBean friendBean : noMemberLiveData.getList()) {
            if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                noMemberLiveData.getList().remove(friendBean);
                break;
            }
        }
    }

    // 房间信息
    public void muteAll(boolean canCancel) {
        zegoRoomInfoBean.setMuteCanCancel(canCancel);
        zegoRoomInfoBean.setEnableMuteAll(true);
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int i) {
                LogUtil.i("zego", "" + i);
            }
        });
    }

    public void cancelMuteAll() {
        // Mute-can-cancel is set back to true together with turning mute-all off, so the published
        // JSON has no leftover restriction.
        zegoRoomInfoBean.setMuteCanCancel(true);
        zegoRoomInfoBean.setEnableMuteAll(false);
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int i) {
                LogUtil.i("zego", "" + i);
            }
        });
    }

    // 邀请好友
    public void inviteMember(Activity activity) {
        Intent intent = new Intent(activity, MemberInvitationActivity.class);
        intent.putExtra("invitationType", 1);
        intent.putExtra("friendBeans", inviteMemberList);
        intent.putExtra("isFirstTrueName", true);
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * Sends the meeting ID and the chosen friend IDs as one comma-separated string. Example: IDs
     * 12, 34 and 56 build "12,34,56", and an empty list sends "".
     */
    public void inviteFriend(ArrayList<FriendBean> inviteFriendList, BaseAppObserver<BaseBean> observer) {
        int id = meetingBean.getId();
        String jIds = "";
        for (FriendBean friendBean : inviteFriendList) {
            // A comma goes before every ID except the first, so the string has no leading or
            // trailing separator.
            if (!jIds.equals("")) {
                jIds = jIds + ",";
            }
            jIds = jIds + friendBean.getFriendBeanId();
        }
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> call = ObvoLorService.getObvoLorService().inviteMember(id, jIds, token);
        model.apiSubscribe(call, observer);
    }

    // 远程用户变化
    public ArrayList<FriendBean> inviteMemberList = new ArrayList<>();

    /**
     * ADD builds a FriendBean for each joining user into a copy of the member list and swaps it in
     * at the end. The host goes to index 0 with live type 2. Others get live type 1 only if a
     * stream with their ID is already in streamList. Each is also removed from the absent list.
     * Any other update type removes the users from the member list and moves matching invitees
     * back to the absent list.
     */
    public void changeUser(ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        if (updateType == ZegoUpdateType.ADD) {
            ArrayList<FriendBean> list = (ArrayList<FriendBean>) memberLiveData.getList().clone();
            for (ZegoUser zegoUser : userList) {
                try {
                    FriendBean friendBean = new FriendBean();
                    // IDs containing "D" are skipped here, and a "C" is stripped before parsing.
                    // An ID that still does not parse becomes 0.
                    if(zegoUser.userID.contains("D")) {
                        continue;
                    } else if(zegoUser.userID.contains("C")) {
                        zegoUser.userID = zegoUser.userID.replace("C","");
                    }
                    try {
                        friendBean.friend_id = Integer.parseInt(zegoUser.userID);
                    } catch (Exception ex) {
                        friendBean.friend_id = 0;
                    }
                    try {
                        // userName is expected to hold JSON with name, avatar and device type. If
                        // parsing throws, the raw userName is used as the display name.
                        ZegoUserInfoBean userInfoBean = GsonUtil.fromLocalJson(zegoUser.userName, ZegoUserInfoBean.class);
                        friendBean.truename = userInfoBean.getUsername();
                        friendBean.head_img = userInfoBean.getImg();
                        friendBean.setDeviceType(userInfoBean.getD());
                    } catch (Exception ex) {
                        friendBean.truename = zegoUser.userName;
                    }
                    if (friendBean.getFriendBeanId() != meetingBean.getMemberid()) {
                        for (ZegoStream stream : streamList) {
                            if (stream.user.userID.equals("" + friendBean.getFriendBeanId())) {
                                friendBean.setLiveType(1);
                                break;
                            }
                        }
                        list.add(friendBean);
                    } else {
                        friendBean.setLiveType(2);
                        list.add(0, friendBean);
                    }

                    for (Iterator<FriendBean> noMemberIterator = noMemberLiveData.getList().iterator(); noMemberIterator.hasNext(); ) {
                        FriendBean noMember = noMemberIterator.next();
                        if (noMember.getFriendBeanId() == friendBean.getFriendBeanId()) {
                            noMemberIterator.remove();
                        }
                    }
                } catch (Exception exception) {
                }
            }
            noMemberLiveData.refresh();
            memberLiveData.setList(list);
        } else {
            ArrayList<FriendBean> delList = new ArrayList<>();
            for (ZegoUser zegoUser : userList) {
                try {
                    if(zegoUser.userID.contains("D")) {
                        continue;
                    } else if(zegoUser.userID.contains("C")) {
                        zegoUser.userID = zegoUser.userID.replace("C","");
                    }
                    // The host is never removed from the member list by this path.
                    if (zegoUser.userID.equals("" + meetingBean.getMemberid())) {
                        continue;
                    }
                    int userId = 0;
                    try {
                        userId = Integer.parseInt(zegoUser.userID);
                    } catch (Exception ex) {
                    }
                    // Only the first invitee with a matching ID is moved back, while every member
                    // entry with that ID is removed below.
                    for (FriendBean friendBean : inviteMemberList) {
                        if (friendBean.getFriendBeanId() == userId) {
                            delList.add(friendBean);
                            break;
                        }
                    }
                    for (Iterator<FriendBean> memberIterator = memberLiveData.getList().iterator(); memberIterator.hasNext(); ) {
                        FriendBean member = memberIterator.next();
                        if (member.getFriendBeanId() == userId) {
                            memberIterator.remove();
                        }
                    }
                } catch (
                        Exception exception) {
                }
            }
            // refresh is called because entries were removed in place from the live list rather
            // than through a setter.
            memberLiveData.refresh();
            noMemberLiveData.addList(delList);
        }
    }

    // 远程用户流变化
    public ArrayList<ZegoStream> streamList = new ArrayList<>();

    /**
     * ADD appends the new streams, then for each one either updates the camera and mic flags of
     * the invitee with that user ID from the stream's extra-info JSON, or creates a new invitee
     * from the stream's user. DELETE removes every stored stream whose user ID matches an incoming
     * one. It also removes the match from the argument list, so the caller's list is changed.
     */
    public void changeSteam(ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        if (updateType == ZegoUpdateType.ADD) {
            synchronized (this.streamList) {
                this.streamList.addAll(streamList);
            }
            for (ZegoStream stream : streamList) {
                // Despite its name, this is true when an invitee for the stream already exists,
                // and false means a new FriendBean is added.
                boolean newStream = false;
                for (FriendBean friendBean : inviteMemberList) {
                    if (stream.user.userID.equals("" + friendBean.getFriendBeanId())) {
                        ZegoSteamInfoBean infoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                        if (infoBean != null) {
                            friendBean.setEnableCamera(infoBean.isEnableCamera());
                            friendBean.setEnableMicroPhone(infoBean.isEnableMicrophone());
                        }
                        newStream = true;
                        break;
                    }
                }
                if (!newStream) {
                    FriendBean friendBean = new FriendBean();
                    String userId = stream.user.userID;
                    // A "D" is stripped here before parsing, unlike changeUser, which skips such
                    // IDs.
                    if(userId.contains("D")) {
                        userId = userId.replace("D","");
                    }
                    try {
                        friendBean.friend_id = Integer.parseInt(userId);
                    } catch (Exception ex) {
                        friendBean.friend_id = 0;
                    }
                    try {
                        ZegoUserInfoBean userInfoBean = GsonUtil.fromLocalJson(stream.user.userName, ZegoUserInfoBean.class);
                        friendBean.truename = userInfoBean.getUsername();
                        friendBean.head_img = userInfoBean.getImg();
                        ZegoSteamInfoBean infoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
                        if (infoBean != null) {
                            friendBean.setEnableCamera(infoBean.isEnableCamera());
                            friendBean.setEnableMicroPhone(infoBean.isEnableMicrophone());
                        }
                    } catch (Exception ex) {
                        friendBean.truename = stream.user.userName;
                    }
                    inviteMemberList.add(friendBean);
                }
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            synchronized (this.streamList) {
                for (Iterator<ZegoStream> iterator = this.streamList.iterator(); iterator.hasNext(); ) {
                    ZegoStream zegoStream = iterator.next();
                    for (Iterator<ZegoStream> iterator1 = streamList.iterator(); iterator1.hasNext(); ) {
                        ZegoStream stream = iterator1.next();
                        if (stream.user.userID.equals(zegoStream.user.userID)) {
                            iterator.remove();
                            iterator1.remove();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the video list from scratch: the local user first, then one entry per stored stream
     * with ID, name, avatar, device type, camera and mic flags and stream ID. The whole list is
     * then published through setListNow. A "D" in the user ID marks the entry as hardware and is
     * stripped before parsing.
     */
    public void syncSteamList() {
        ArrayList<FriendBean> list = new ArrayList<>();
        list.add(me);
        for (ZegoStream stream : streamList) {
            FriendBean friendBean = new FriendBean();
            String userId = stream.user.userID;
            if(userId.contains("D")) {
                userId = stream.user.userID.replace("D","");
                friendBean.setHardware(true);
            } else {
                friendBean.setHardware(false);
            }
            try {
                friendBean.friend_id = Integer.parseInt(userId);
            } catch (Exception ex) {
                friendBean.friend_id = 0;
            }
            try {
                ZegoUserInfoBean userInfoBean = GsonUtil.fromLocalJson(stream.user.userName, ZegoUserInfoBean.class);
                friendBean.truename = userInfoBean.getUsername();
                friendBean.head_img = userInfoBean.getImg();
                friendBean.setDeviceType(userInfoBean.getD());
            } catch (Exception ex) {
                friendBean.truename = stream.user.userName;
            }
            // Sets username to "" whenever truename or username is null.
            if (friendBean.truename == null || friendBean.username == null) {
                friendBean.username = "";
            }
            ZegoSteamInfoBean infoBean = GsonUtil.fromLocalJson(stream.extraInfo, ZegoSteamInfoBean.class);
            if (infoBean != null) {
                friendBean.setEnableCamera(infoBean.isEnableCamera());
                friendBean.setEnableMicroPhone(infoBean.isEnableMicrophone());
            }
            friendBean.setStreamId(stream.streamID);
            list.add(friendBean);
        }
        meetingLiveData.setListNow(list);
    }

    /**
     * The picker's result counts as unchanged only when both lists have the same IDs in the same
     * order. The same IDs in a different order still trigger a request. On success, only IDs not
     * already invited are appended to inviteMemberList and shown as absent.
     */
    public void syncNewFriends(Context context, Intent data) {
        ArrayList<FriendBean> syncList = data.getParcelableArrayListExtra("friendBeans");
        boolean canReturn = true;
        if (syncList.size() == inviteMemberList.size()) {
            for (int i = 0; i < syncList.size(); i++) {
                if (syncList.get(i).getFriendBeanId() != inviteMemberList.get(i).getFriendBeanId()) {
                    canReturn = false;
                    break;
                }
            }
        } else {
            canReturn = false;
        }
        if (canReturn) {
            return;
        }
        Loading.show(context, R.string.loading_invite_friend);
        // The whole returned list is sent, not only the newly added friends.
        inviteFriend(syncList, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                ArrayList<FriendBean> list = new ArrayList<>();
                for (FriendBean friendSync : syncList) {
                    boolean isExist = false;
                    for (FriendBean friendSmall : inviteMemberList) {
                        if (friendSync.getFriendBeanId() == friendSmall.getFriendBeanId()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        list.add(friendSync);
                    }
                }
                inviteMemberList.addAll(list);
                noMemberLiveData.addList(list);
                ToastUtil.showToast(R.string.loading_invite_success, 2);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * The host closes the meeting and a guest quits it. exit runs whether the request succeeds or
     * fails, so the user always leaves the screen.
     */
    public void quitMeeting(Activity context, boolean isToMain) {
        String token = UserUtil.getInstance().getToken();

        Observable<BaseBean> call;
        if (meetingBean.getMemberid() == UserUtil.getInstance().getUid()) {
            call = ObvoLorService.getObvoLorService().closeMeeting(meetingBean.getId(), token);
        } else {
            call = ObvoLorService.getObvoLorService().quitMeeting(meetingBean.getId(), token);
        }
        model.apiSubscribe(call, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                exit(context, isToMain);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                exit(context, isToMain);
            }
        });
    }

    /**
     * isToMain opens MainActivity with the "removeMeeting" flag. Otherwise sticky events are
     * posted so the meeting info and list screens reload when they next subscribe, and this
     * activity finishes.
     */
    private void exit(Activity context, boolean isToMain) {
        Loading.dismiss();
        if (isToMain) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("removeMeeting", true);
            context.startActivity(intent);
        } else {
            EventBus.getDefault().postSticky(GetMeetingInfoMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_INFO));
            EventBus.getDefault().postSticky(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
            context.finish();
        }
    }

    // 计时器
    private long time = 0;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();

    public ScheduledFuture<?> scheduledFuture;
    /**
     * Runs once a second on a pool thread, which is why postValue is used instead of setValue.
     * Mixing is attempted on even ticks only, so with time at 60 it runs at 60, 62, 64. Each tick
     * also adds a second to the watch or create time, depending on whether the user is a guest or
     * the host.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            time++;
            timeLiveData.postValue(TimeUtil.getTimeDescribe(time));
            if (time % 2 == 0) {
                zegoMixStream();
            }
            if (meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
                SignInUtil.addWatchTime();
            } else {
                SignInUtil.addCreateTime();
            }
        }
    };

    public void startTimer() {
        // Cancels any earlier schedule first so two runnables never tick together and double the
        // count. The delay of 0 makes the first tick immediate.
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor()
                .scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // Passing false lets a tick that is already running finish instead of interrupting it.
            scheduledFuture.cancel(false);
        }
    }

    // 混流
    public void zegoMixStream() {
        if (meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
            return;
        }
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        String token = UserUtil.getInstance().getToken();
        ArrayList<ZegoMixStreamBean> list = new ArrayList<>();
        ZegoMixStreamBean me = new ZegoMixStreamBean();
        me.setStreamId(streamId);
        me.setSoundLevelId(UserUtil.getInstance().getUid());
        me.setHas_sound(zegoSteamInfoBean.isEnableMicrophone() ? 1 : 2);
        list.add(me);

        ArrayList<ZegoStream> streams;
        synchronized (streamList) {
            // Copies the list under the lock so the loop below does not hold it while changeSteam
            // might add or remove streams.
            streams = new ArrayList<>(streamList);
        }
        for (ZegoStream zegoStream : streams) {
            ZegoMixStreamBean streamBean = new ZegoMixStreamBean();
            ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
            streamBean.setStreamId(zegoStream.streamID);
            String userId = zegoStream.user.userID;
            if (userId.contains("D")) {
                userId = userId.replace("D", "");
            }
            int id = 0;
            try {
                // An ID that fails to parse leaves the sound-level ID at 0.
                id = Integer.parseInt(userId);
            } catch (Exception ex) {

            }
            streamBean.setSoundLevelId(id);
            // A stream whose extra info does not parse counts as muted, with value 2.
            streamBean.setHas_sound(zegoSteamInfoBean != null && zegoSteamInfoBean.isEnableMicrophone() ? 1 : 2);
            list.add(streamBean);
        }
        String json = GsonUtil.toJson(list);
        LogUtil.i("http", json);
        if (!lastMixJson.equals(json)) {
            // lastMixJson is updated before the request is made, so only a changed layout triggers
            // another call.
            lastMixJson = json;
            model.apiSubscribe(ObvoLorService.getObvoLorService().zegoMixStream(meetingBean.getId(), json, token), new BaseAppObserver<BaseBean>() {
                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
        }
    }

    // 锁定法会
    public void lockMeeting(Activity context, CommonListener listener) {

        // Requests the opposite of the current state: 1 to lock while unlocked, 0 to unlock while
        // locked.
        int lockType = zegoRoomInfoBean.isLock() ? 0 : 1;
        Loading.show(context, zegoRoomInfoBean.isLock() ? R.string.loading_unlock_meeting : R.string.loading_lock_meeting);
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> call = ObvoLorService.getObvoLorService().meetingLock(meetingBean.getId(), lockType, token);
        model.apiSubscribe(call, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // The flag is flipped only after the server accepts the request, then republished
                // as room extra info so other clients see it.
                zegoRoomInfoBean.setLock(!zegoRoomInfoBean.isLock());
                lock = zegoRoomInfoBean.isLock();
                listener.onSuccess(null);
                Loading.dismiss();
                ToastUtil.showToast(zegoRoomInfoBean.isLock() ? R.string.loading_lock_meeting_success : R.string.loading_unlock_meeting_success, 2);
                ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                    @Override
                    public void onRoomSetRoomExtraInfoResult(int i) {
                        LogUtil.i("zego", "" + i);
                    }
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Loading.dismiss();
                super.onError(e);
            }
        });
    }

    // 聊天记录
    public FriendBean me = new FriendBean();

    /**
     * Video tiles: the local user followed by one entry per remote stream, rebuilt by
     * syncSteamList.
     */
    public ArrayListLiveData<FriendBean> meetingLiveData = new ArrayListLiveData<>();

    /**
     * memberLiveData holds who is in the room now, and noMemberLiveData holds invitees not
     * currently present. changeUser moves entries between them.
     */
    public ArrayListLiveData<FriendBean> memberLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<FriendBean> noMemberLiveData = new ArrayListLiveData<>();

    /**
     * Ordered newest first: sends insert at index 0, and history pages are appended at the end.
     */
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData<>();
    /**
     * Called with every locally sent message right after it is shown, before the network result.
     * It must be set before any send, because both send methods call it without a null check.
     */
    public CommonListener<DataBaseMessageBean> quiteMessageListener;

    public void setQuiteMessageListener(CommonListener<DataBaseMessageBean> quiteMessageListener) {
        this.quiteMessageListener = quiteMessageListener;
    }

    /**
     * Loads the next older page. The cursor is the serviceId of the last, oldest, message shown,
     * or 0 when the list is empty, which also marks the first load. Each call on success or error
     * reports back through the listener and clears isLoading.
     */
    public void getHistoryMessage(CommonListener listener) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        String roomId = meetingBean.getNumber();
        String token = UserUtil.getInstance().getToken();
        int chatId = 0;
        if (messageLiveData.getList().size() > 0) {
            chatId = messageLiveData.getList().get(messageLiveData.getList().size() - 1).serviceId;
        }
        int finalChatId = chatId;

        Observable<BaseBean<ArrayList<SendMessageBean>>> call = ObvoLorService.getObvoLorService().getMeetingMessageListById(finalChatId, num, roomId, token);
        model.apiSubscribe(call, new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> baseBean) {
                if (baseBean.getData().size() > 0) {
                    ArrayList<DataBaseMessageBean> messageList = MessageUtil.roomToDBMessageList(baseBean.getData());

                    if (finalChatId == 0) {
                        needScrollBottom = true;
                    } else {
                        needScrollBottom = false;
                    }
                    // A page whose size is not a multiple of num is added with the extra argument
                    // 5. Example with num 15: 7 messages use addList(list, 5), and 15 use plain
                    // addList.
                    if (baseBean.getData().size() % num != 0) {
                        messageLiveData.addList(messageList, 5);
                    } else {
                        messageLiveData.addList(messageList);
                    }
                } else {
                    // An empty page means there is nothing older, so loading is marked as
                    // finished.
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                listener.onSuccess(null);
                isLoading = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                if (messageLiveData.getList().size() == 0) {
                    messageLiveData.setNoMore();
                } else {
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                if (page > 1) {
                    page--;
                }
                listener.onSuccess(null);
                isLoading = false;
            }
        });
    }

    // 发送文字消息
    public void sendTextMessage(String content) {
        // Shows the message at once at the top and notifies the listener, then sends it. The raw
        // content goes into the JSON body, and the WordFilter result travels as a separate
        // parameter. When the request ends, sentStatus becomes 1 on success and 3 on error, and
        // refresh redraws the row.
        int uid = UserUtil.getInstance().getUid();
        String filterContent = WordFilter.getFilter2(content);
        SendMessageBean sendMessageBean = SendMessageBean.newRoomTextInstance(content);
        String json = AppGsonUtil.toJsonTextMessage(sendMessageBean);
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.chatRoomSendToDBMessage(sendMessageBean);
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        quiteMessageListener.onSuccess(dataBaseMessageBean);
        String token = UserUtil.getInstance().getToken();
        LogUtil.i("http", json);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageForMeeting(meetingBean.getNumber(), uid, json, filterContent, token), new BaseAppObserver<BaseBean<SendMessageBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SendMessageBean> sendMessageBeanBaseBean) {
                dataBaseMessageBean.sentStatus = 1;
                messageLiveData.refresh();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                dataBaseMessageBean.sentStatus = 3;
                messageLiveData.refresh();
            }
        });
    }

    /**
     * Shows a placeholder using the local file path, then shrinks the image on a pool thread,
     * uploads it, and in flatMap sends the room message with the returned URL. The result is
     * observed on the main thread. Only a successful send stores the message in the local database
     * and sets sentStatus 1, while an error sets 3.
     */
    public void sendImgMessage(Activity activity, Uri uri) {
        int uid = UserUtil.getInstance().getUid();
        File file = FileUtil.getFilePathByUri(activity, uri);
        // Returns before anything is shown when the Uri cannot be resolved to a file.
        if (file == null) {
            return;
        }
        SendMessageBean sendMessageBean = SendMessageBean.newImageInstance(file.getAbsolutePath());
        DataBaseMessageBean dataBaseMessageBean = MessageUtil.chatRoomSendToDBMessage(sendMessageBean);
        dataBaseMessageBean.localUrl = sendMessageBean.getExtra().getUrl();
        needScrollBottom = true;
        messageLiveData.addList(0, dataBaseMessageBean);
        quiteMessageListener.onSuccess(dataBaseMessageBean);

        zipPhoto(activity, uri, new CommonListener<String>() {
            @Override
            public void onSuccess(String data) {
                File file = new File(data);
                if (!file.exists()) {
                    return;
                }
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                // Fallback name, used only if UTF-8 encoding of the real name throws.
                String fileName = "aaa";
                try {
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                builder.addFormDataPart("file", fileName, body);
                List<MultipartBody.Part> parts = builder.build().parts();
                ObvoLorService.getObvoLorService().upImg(parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<BaseBean<UploadBean>, ObservableSource<BaseBean>>() {
                            @Override
                            public ObservableSource<BaseBean> apply(@NonNull BaseBean<UploadBean> uploadBeanBaseBean) throws Exception {
                                String token = UserUtil.getInstance().getToken();
                                // The uploaded URL replaces the local path in both the outgoing
                                // message and the displayed row before the message JSON is built.
                                sendMessageBean.getExtra().setUrl(uploadBeanBaseBean.getData().getUrl());
                                dataBaseMessageBean.url = uploadBeanBaseBean.getData().getUrl();
                                String json = AppGsonUtil.toJsonImageMessage(sendMessageBean);
                                LogUtil.i("message", "content: " + json);
                                // Image messages pass null where text messages pass the filtered
                                // content.
                                return ObvoLorService.getObvoLorService().sendMessageForMeeting(meetingBean.getNumber(), uid, json, null, token);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onNext(@NonNull BaseBean sendMessageBeanBaseBean) {
                                dataBaseMessageBean.sentStatus = 1;
                                MessageUtil.addDataMessageDB(dataBaseMessageBean);
                                messageLiveData.refresh();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                dataBaseMessageBean.sentStatus = 3;
                                messageLiveData.refresh();
                            }
                        });
            }
        });
    }

    /**
     * Decodes the image to at most 2000×2000 off the main thread (Glide's get() blocks) and writes
     * it to a uniquely named temp file in the cache dir, so each send has its own file. Either
     * listener callback runs on the pool thread.
     */
    private void zipPhoto(final Activity activity, final Uri uri, final CommonListener<String> listener) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(activity).asBitmap().load(uri).submit(2000, 2000).get();
                    String path = FileUtil.savePicToSdcard(activity.getCacheDir() + "/temp_" + UUID.randomUUID() + ".jpg", bitmap);
                    listener.onSuccess(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail(null);
                }
            }
        });
    }
}
