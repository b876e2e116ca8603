/*
 * ViewModel for a live meeting screen. getIntent loads the meeting, stream settings and lock flag
 * from the launching Intent, adds the local user to the member list, and must run first because
 * nearly every other method reads meetingBean. Member, message, stream and layout state live in
 * LiveData fields the UI observes. Room-wide flags (mute-all, screen-share request, lock) are
 * written into the shared zegoRoomInfoBean and pushed whole as JSON via ZegoUtil.setRoomInfo under
 * the key "content". Server calls go through model.apiSubscribe with the user's token, and a
 * one-second timer started by startTimer drives the elapsed-time display and the periodic checks.
 */
package com.obvolor.shijincollege.ui.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.base.LiveBaseFragment;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.enums.MeetingLiveLayoutTypeEnum;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.model.SendMessageBean;
import com.obvolor.shijincollege.model.ZegoRoomInfoBean;
import com.obvolor.shijincollege.model.ZegoSteamInfoBean;
import com.obvolor.shijincollege.model.ZegoUserInfoBean;
import com.obvolor.shijincollege.model.eventbus.GetMeetingInfoMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetMeetingListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.MeetingEndMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.ExitFailMeetingBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveLayoutJsonBean;
import com.obvolor.shijincollege.net.bean.MeetingLiveNetBean;
import com.obvolor.shijincollege.net.bean.MemberBanBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingDeafBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.part.listener.MeetingSocketListener;
import com.obvolor.shijincollege.service.SocketService;
import com.obvolor.shijincollege.ui.live.meetingFragment.MeetingFragment;
import com.obvolor.shijincollege.ui.main.MainActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ExitFailMeetingUtil;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.LiveUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.SignInUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoDurationUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.obvolor.shijincollege.utils.dfa.WordFilter;

import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Every server request except quitMeeting's goes through model.apiSubscribe on the LiveModel that
 * createModel supplies.
 */
public class LiveViewModel extends BaseViewModel<LiveModel> {

    /**
     * Set through setMeetingSocketListener. getMemberBanListenList calls onSetAllDeaf on it
     * without a null check, so it has to be set before that response arrives.
     */
    public MeetingSocketListener meetingSocketListener;

    @Override
    public LiveModel createModel() {
        return new LiveModel();
    }

    /**
     * Filled in getIntent and also handed to LiveUtil. getNewHost updates its newhost_memberid in
     * place, and isNewHost and quitMeeting read that value.
     */
    public MeetingBean meetingBean;
    public LiveParameter liveParameter;
    /**
     * -1 when the Intent carries no "lastMicrophone" extra; currentMuteStatus falls back to 0 the
     * same way.
     */
    public int lastMicrophone = -1;
    public int currentMuteStatus = 0;
    public int liveType;
    public ZegoRoomInfoBean zegoRoomInfoBean;
    public ZegoSteamInfoBean zegoSteamInfoBean;
    /**
     * While true, timeRunnable asks the server for the meeting status every 30 elapsed seconds. It
     * is cleared only when the current user has become the new host and SocketService is running.
     */
    public boolean hostStreamLeave = false;
    public int roomStatus = -1;
    /**
     * Only touched on a history-load error, where it is decremented if above 1. num is the page
     * size sent to getMeetingMessageListById and used to detect a short page.
     */
    public int page = 1;
    public int num = 15;
    /**
     * Guards getHistoryMessage so only one request is in flight; both the success and error
     * callbacks reset it.
     */
    private boolean isLoading = false;
    public String streamId = "";
    /**
     * Elapsed meeting time recomputed from the server clock on every tick. It drives the 30 s and
     * 60 s schedules in timeRunnable.
     */
    private long time = 0L;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> btnsTimeLiveData = new MutableLiveData<>();
    /**
     * Server time at which the buttons were last shown. 0 means unset, and the next tick fills it
     * with the current server time.
     */
    public long showBtnsTime;
    /**
     * 6000 ms. Once more than this has passed since showBtnsTime, each tick posts "" to
     * btnsTimeLiveData until showBtnsTime changes.
     */
    public long dismissTime = 1000 * 6;
    /**
     * The local user as a FriendBean, filled by addMe and kept in memberLiveData. syncSteamList
     * never resets its camera or microphone flags.
     */
    public FriendBean me = new FriendBean();
    public ScheduledFuture<?> scheduledFuture;
    /**
     * Remote streams kept by changeSteam and read by syncSteamList to copy camera and microphone
     * state onto members.
     */
    public ArrayList<ZegoStream> streamList = new ArrayList<>();
    public ArrayListLiveData<FriendBean> memberLiveData = new ArrayListLiveData();
    /**
     * Holds the search result that filter() builds from memberLiveData.
     */
    public ArrayListLiveData<FriendBean> memberFilterLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<FriendBean> streamMemberLiveData = new ArrayListLiveData();
    public ArrayListLiveData<DataBaseMessageBean> messageLiveData = new ArrayListLiveData();
    /**
     * Current screen-share stream. shareScreen and getShareUserId compare its user.userID as a
     * string.
     */
    public MutableLiveData<ZegoStream> shareStream = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLiveLiveData = new MutableLiveData();
    /**
     * Receives "showDialog" when the 10-minute countdown fires and "dismissDialog" from
     * stopCheckSoundExit.
     */
    public MutableLiveData<String> checkSoundLiveData = new MutableLiveData<>();
    /**
     * Set locally by setEveryoneBanListen before the server answers, and not reverted if the call
     * fails.
     */
    public boolean allDeaf = false;
    public boolean allowOpenMicrophone = false;
    public boolean allowCloseDeaf = false;
    public boolean allDeafNotApi = false;
    /**
     * True only when the first history page (chatId 0) returns messages. Later pages, empty
     * results and errors set it false.
     */
    public boolean needScrollBottom;


    /**
     * Filled by getLiveLayoutInfo. The isLayoutSpeaker* checks and getChiefUserId read its current
     * value.
     */
    public MutableLiveData<MeetingLiveNetBean> layoutLiveData = new MutableLiveData();
    /**
     * Makes addSystemWelcomeMessage insert its welcome line at most once per ViewModel.
     */
    public boolean isAddWelcome = false;
    /**
     * Both flags are set by exit(). isRemove records whether the exit went back to MainActivity.
     */
    public boolean exitComplete = false;
    public boolean isRemove = false;

    /**
     * Runs once a second on the scheduled pool thread, which is why it posts LiveData values with
     * postValue. Any exception ends that tick quietly, skipping the checks that follow it.
     */
    public Runnable timeRunnable = () -> {
        try {
            // getServiceTime() is divided by 1000 before getReal_start_time() is subtracted, and a
            // negative gap clamps to 0. For example, 1,000,125,000 / 1000 − 1,000,000 = 125, which
            // getTimeDescribe formats for the display.
            time = Math.max(((CommonUtils.getServiceTime() / 1000) - meetingBean.getReal_start_time()), 0);
            timeLiveData.postValue(TimeUtil.getTimeDescribe(time));
            // Anyone other than the meeting's creator (memberid) adds watch time, and the creator
            // adds create time, once per tick.
            if (meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
                SignInUtil.addWatchTime();
            } else {
                SignInUtil.addCreateTime();
            }

            if (showBtnsTime == 0L) {
                showBtnsTime = CommonUtils.getServiceTime();
            }

            if (CommonUtils.getServiceTime() - showBtnsTime > dismissTime) {
                btnsTimeLiveData.postValue("");
            }


            // Only on ticks where time is a multiple of 30 (0, 30, 60, ...) and only while the
            // host stream is marked as gone.
            if (time % 30 == 0L) {
                if (hostStreamLeave) {
                    // 查询该会议是否结束
                    model.apiSubscribe(ObvoLorService.getObvoLorService().getMeetingInfo(meetingBean.getId(), UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<MeetingBean>>() {
                        @Override
                        public void onNext(@NonNull BaseBean<MeetingBean> bean) {
                            // Any status other than 1 counts as ended. The event is posted sticky,
                            // so subscribers that register later still receive it.
                            if (bean.getData().getStatus() != 1) {
                                EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.END_MEETING, meetingBean.getId()));
                            } else {
                                // 如果会议还在进行中，并且现在已经是新的主持人了，那么设置成新的主持人
                                if (isNewHost() && SocketService.isRunning) {
                                    hostStreamLeave = false;
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                        }
                    });

                }
            }

            // A duration report is queued when time is a multiple of 60.
            if (time % 60 == 0) {
                ZegoDurationUtil.getInstance().addReportTask();
            }

            // Offset by 3 s from the report tick, so the live-status refresh runs at 3, 63, 123,
            // ... seconds.
            if (time % 60 == 3) {
                getMeetingLive();
            }

            // Compares the wall clock as an "HH:mm:ss" string, so it fires only on a tick that
            // lands exactly on 23:45:00, for the new host and a non-test account. It then starts
            // the 10-minute countdown.
            if (!UserUtil.getInstance().isTest() && isNewHost() && TimeUtil.longToString(System.currentTimeMillis(), "HH:mm:ss").equals("23:45:00")) {
                startCheckSoundExit();
            }

        } catch (Exception e) {
        }

    };

    /**
     * Set by startCheckSoundExit and cleared by stopCheckSoundExit.
     */
    public boolean checkSound = false;

    /**
     * Posted to the main handler by startCheckSoundExit. It asks the UI to show the dialog once
     * the delay has passed.
     */
    public Runnable soundExitRunnable = () -> {
        checkSoundLiveData.postValue("showDialog");
    };

    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Order matters here. meetingBean must be read before time, addMe and getMeetingLive, and
     * liveParameter before the ZegoSteamInfoBean and addMe, because each of these dereferences it.
     * Missing extras fall back to -1, 0 or false.
     */
    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
        Intent intent = activity.getIntent();
        meetingBean = intent.getParcelableExtra("meetingBean");
        LiveUtil.getInstance().setMeetingBean(meetingBean);
        time = Math.max(((CommonUtils.getServiceTime() / 1000) - meetingBean.getReal_start_time()), 0);
        liveParameter = intent.getParcelableExtra("liveParameter");
        lastMicrophone = intent.getIntExtra("lastMicrophone", -1);
        currentMuteStatus = intent.getIntExtra("currentMuteStatus", 0);
        zegoRoomInfoBean = new ZegoRoomInfoBean();
        zegoRoomInfoBean.setLock(intent.getBooleanExtra("lock", false));
        zegoSteamInfoBean = new ZegoSteamInfoBean(liveParameter);
        liveType = intent.getIntExtra("liveType", 0);
        addMe();
        getMeetingLive();
    }

    /**
     * Puts a single SystemMsg entry with the welcome string at index 0 of messageLiveData.
     * isAddWelcome makes repeat calls do nothing.
     */
    private void addSystemWelcomeMessage(List<DataBaseMessageBean> list) {
        if (!isAddWelcome) {
            isAddWelcome = true;
            DataBaseMessageBean welcome = new DataBaseMessageBean();
            welcome.messageType = "SystemMsg";
            welcome.messageContent = ResUtil.getString(R.string.live_meeting_system_welcome);
            messageLiveData.addList(0, welcome);
        }
    }

    /**
     * True only for the meeting's creator (memberid). isNewHost checks the separate
     * newhost_memberid, so the two can differ.
     */
    public boolean isAdmin() {
        return meetingBean.getMemberid() == UserUtil.getInstance().getUid();
    }

    public boolean isNewHost() {
        return meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid();
    }

    /**
     * Copies the user's profile and the camera and microphone settings from liveParameter into me.
     * The creator is placed at index 0 and anyone else is appended at the end.
     */
    private void addMe() {
        this.me.friend_id = UserUtil.getInstance().getUid();
        this.me.head_img = UserUtil.getInstance().getHeadImg();
        this.me.truename = UserUtil.getInstance().getMaybeTrueName();
        me.setEnableMicroPhone(liveParameter.isEnableMicrophone());
        me.setEnableCamera(liveParameter.isEnableCamera());
        me.setSelected(true);
        me.setCancelSelected(false);

        if (meetingBean.getMemberid() != UserUtil.getInstance().getUid()) {
            memberLiveData.addList(me);
        } else {
            memberLiveData.addList(0, me);
        }
    }

    public LiveBaseFragment getFragment() {
        return MeetingFragment.newInstance();
    }

    /**
     * Shows the message locally at index 0 before the server call. The request carries both the
     * original text, as SendMessageBean JSON, and the word-filtered text from
     * WordFilter.getFilter2. The empty observer leaves errors to BaseAppObserver's default
     * handling.
     */
    public void sendMessage(String message) {
        String filterText = WordFilter.getFilter2(message);
        int memberId = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        SendMessageBean sendMessageBean = SendMessageBean.newRoomTextInstance(message);
        DataBaseMessageBean newMessageBean = MessageUtil.chatRoomSendToDBMessage(sendMessageBean);
        messageLiveData.addList(0, newMessageBean);
        String messageJson = GsonUtil.toJson(sendMessageBean);
        model.apiSubscribe(ObvoLorService.getObvoLorService().sendMessageForMeeting(meetingBean.getNumber(), memberId, messageJson, filterText, token), new BaseAppObserver<BaseBean>() {
        });
    }

    /**
     * Writes the mute flags into the shared zegoRoomInfoBean and sends the whole bean as JSON. Its
     * lock and speaker fields go along with the mute flags. The callback only logs the error code.
     */
    public void muteAll(boolean muteCanCancel) {
        zegoRoomInfoBean.setMuteCanCancel(muteCanCancel);
        zegoRoomInfoBean.setEnableMuteAll(true);
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int errorCode) {
                LogUtil.i("zego", errorCode + "");
            }
        });
    }

    /**
     * Clears mute-all and sets muteCanCancel back to true in the same full room-info push.
     */
    public void cancelMuteAll() {
        zegoRoomInfoBean.setMuteCanCancel(true);
        zegoRoomInfoBean.setEnableMuteAll(false);
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int errorCode) {
                LogUtil.i("zego", errorCode + "");
            }
        });
    }

    /**
     * Refuses when the requested user already owns the share stream; the int id is compared to the
     * stream's userID string. The agree and deny ids are cleared and speaker_uid is set. The
     * callback nulls speaker_uid again so later room-info pushes do not repeat the request. The
     * toast appears without waiting for that result.
     */
    public void shareScreen(int userId) {
        if (getShareStream().getValue() != null && getShareStream().getValue().user.userID.equals(userId + "")) {
            ToastUtil.showToast("该用户正在共享屏幕", 1);
            return;
        }

        zegoRoomInfoBean.setDeny_speaker_uid(null);
        zegoRoomInfoBean.setAgree_speaker_uid(null);
        zegoRoomInfoBean.setSpeaker_uid(userId + "");
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int errorCode) {
                LogUtil.i("zego", errorCode + "");
                zegoRoomInfoBean.setSpeaker_uid(null);
            }
        });

        ToastUtil.showToast("已发送共享屏幕请求", 1);

    }

    /**
     * Nulls all three speaker fields and pushes the room info, which clears any pending share
     * request.
     */
    public void clearShareScreen() {
        zegoRoomInfoBean.setAgree_speaker_uid(null);
        zegoRoomInfoBean.setDeny_speaker_uid(null);
        zegoRoomInfoBean.setSpeaker_uid(null);
        ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
            @Override
            public void onRoomSetRoomExtraInfoResult(int errorCode) {
                LogUtil.i("zego", errorCode + "");
            }
        });
    }


    /**
     * Opens the invitation picker with the current members and request code 1010. The picker then
     * knows who is already in the meeting.
     */
    public void inviteMember(Activity activity) {
        Intent i = new Intent(activity, MemberInvitationActivity.class);
        i.putExtra("invitationType", 1);
        i.putExtra("friendBeans", memberLiveData.getList());
        i.putExtra("isFirstTrueName", true);
        activity.startActivityForResult(i, 1010);
    }

    /**
     * Joins the ids with commas, e.g. ids 12 and 34 become "12,34". An empty list sends "". The
     * caller's observer receives the result.
     */
    public void inviteFriend(ArrayList<FriendBean> friendBeans, BaseAppObserver<BaseBean> baseAppObserver) {
        int meetingId = meetingBean.getId();
        String ids = "";
        for (FriendBean bean : friendBeans) {
            if (!ids.equals("")) {
                ids = ids + ",";
            }
            ids = ids + bean.getFriendBeanId();
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().inviteMember(meetingId, ids, token), baseAppObserver);
    }

    /**
     * ADD works on a clone of the member list. It first drops entries whose id matches an incoming
     * user, so a rejoin replaces the old entry rather than duplicating it. It then builds fresh
     * FriendBeans and publishes the list with setList. Any other update type removes matching
     * members in place and re-sorts.
     */
    public void changeUser(ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        if (updateType == ZegoUpdateType.ADD) {
            ArrayList<FriendBean> friendBeans = (ArrayList<FriendBean>) memberLiveData.getList().clone();
            for (ZegoUser zegoUser : userList) {
                Iterator<FriendBean> iterator = friendBeans.iterator();
                while (iterator.hasNext()) {
                    FriendBean friendBean = iterator.next();
                    // An unparsable userID leaves id at 0, so it matches any member whose id is 0.
                    int id = 0;
                    try {
                        id = Integer.parseInt(zegoUser.userID);
                    } catch (Exception ignored) {
                    }
                    if (friendBean.getFriendBeanId() == id) {
                        iterator.remove();
                    }
                }
            }

            for (ZegoUser zegoUser : userList) {
                try {
                    FriendBean friendBean = new FriendBean();
                    friendBean.setEnterTime(System.currentTimeMillis());
                    try {
                        friendBean.friend_id = Integer.parseInt(zegoUser.userID);
                    } catch (Exception ignored) {
                        friendBean.friend_id = 0;
                    }
                    try {
                        // userName is expected to be ZegoUserInfoBean JSON. If parsing throws, the
                        // raw userName becomes the display name and the avatar and device type
                        // stay unset.
                        ZegoUserInfoBean zegoUserInfoBean = GsonUtil.fromLocalJson(zegoUser.userName, ZegoUserInfoBean.class);
                        friendBean.truename = zegoUserInfoBean.getUsername();
                        friendBean.head_img = zegoUserInfoBean.getImg();
                        friendBean.setDeviceType(zegoUserInfoBean.getD());
                    } catch (Exception ignored) {
                        friendBean.truename = zegoUser.userName;
                    }
                    // The meeting creator is inserted first; all other users are appended.
                    if (friendBean.getFriendBeanId() == meetingBean.getMemberid()) {
                        friendBeans.add(0, friendBean);
                    } else {
                        friendBeans.add(friendBean);
                    }
                } catch (Exception ignored) {
                }
            }
            memberLiveData.setList(friendBeans);

            // Runs on every ADD, but isGetBanList lets only the first call reach the server.
            getMemberBanListenList();
        } else {
            for (ZegoUser zegoUser : userList) {
                int id = 0;
                try {
                    id = Integer.parseInt(zegoUser.userID);
                } catch (Exception ignored) {
                }
                try {
                    // Removes from the live list directly. formatMemberType and refresh afterwards
                    // re-sort it and notify observers.
                    Iterator<FriendBean> iterator = memberLiveData.getList().iterator();
                    while (iterator.hasNext()) {
                        FriendBean friendBean = iterator.next();
                        if (friendBean.getFriendBeanId() == id) {
                            iterator.remove();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            formatMemberType();
            memberLiveData.refresh();
        }
    }

    /**
     * ADD appends without checking for duplicates. DELETE pairs each stored stream with the first
     * incoming stream that has the same userID and removes both, so each incoming entry removes at
     * most one stored stream. This also empties the caller's list of matched entries. Other update
     * types are ignored.
     */
    public void changeSteam(ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
        if (updateType == ZegoUpdateType.ADD) {
            this.streamList.addAll(streamList);
        } else if (updateType == ZegoUpdateType.DELETE) {
            Iterator<ZegoStream> iterator = this.streamList.iterator();
            while (iterator.hasNext()) {
                ZegoStream zegoStream = iterator.next();
                Iterator<ZegoStream> iterator1 = streamList.iterator();
                while (iterator1.hasNext()) {
                    ZegoStream tempStream = iterator1.next();
                    if (tempStream.user.userID.equals(zegoStream.user.userID)) {
                        iterator.remove();
                        iterator1.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Every member except the local user is first switched to camera off and microphone off. Then
     * each stream's extraInfo is parsed and its flags are copied onto the first member with the
     * same id. Members whose stream info is null or who have no stream stay off.
     */
    public void syncSteamList() {
        // 选重置成员状态
        for (FriendBean memberBean : memberLiveData.getList()) {
            if (memberBean.getFriendBeanId() != UserUtil.getInstance().getUid()) {
                memberBean.setEnableCamera(false);
                memberBean.setEnableMicroPhone(false);
            }
        }

        for (ZegoStream zegoStream : streamList) {
            ZegoSteamInfoBean zegoSteamInfoBean = GsonUtil.fromLocalJson(zegoStream.extraInfo, ZegoSteamInfoBean.class);
            if (zegoSteamInfoBean != null) {
                for (FriendBean memberBean : memberLiveData.getList()) {
                    if (zegoStream.user.userID.equals(memberBean.getFriendBeanId() + "")) {
                        memberBean.setEnableCamera(zegoSteamInfoBean.isEnableCamera());
                        memberBean.setEnableMicroPhone(zegoSteamInfoBean.isEnableMicrophone());
                        break;
                    }
                }
            }
        }

        memberLiveData.refresh();
    }

    /**
     * Fetches the meeting again and calls the listener only when newhost_memberid has changed,
     * after copying it into meetingBean. Errors are swallowed with no callback.
     */
    public void getNewHost(CommonListener commonListener) {
        // 使用会议 id 再次向服务器获取
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMeetingInfo(meetingBean.getId(), UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<MeetingBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MeetingBean> bean) {
                if (bean.getData().getNewhost_memberid() != meetingBean.getNewhost_memberid()) {
                    meetingBean.setNewhost_memberid(bean.getData().getNewhost_memberid());
                    if (commonListener != null) {
                        commonListener.onSuccess(null);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * Reads the picked friends from the "friendBeans" result extra. The loading dialog stays up
     * until the invite call succeeds or fails.
     */
    public void syncNewFriends(Context context, Intent data) {
        ArrayList<FriendBean> friendBeans = data.getParcelableArrayListExtra("friendBeans");
        Loading.show(context, R.string.loading_invite_friend);
        inviteFriend(friendBeans, new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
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
     * When the current user is the new host and isCat is set, the meeting is closed; otherwise the
     * user only leaves it. This request is subscribed directly on the io and main schedulers
     * rather than through model.apiSubscribe. exit() runs at once without waiting for the
     * response.
     */
    public void quitMeeting(Activity activity, boolean isCreate, boolean isCat) {
        if (model == null) {
            return;
        }
        String token = UserUtil.getInstance().getToken();

        (meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid() && isCat
                ? ObvoLorService.getObvoLorService().closeMeeting(meetingBean.getId(), token)
                : ObvoLorService.getObvoLorService().quitMeeting(meetingBean.getId(), token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Only errors whose message contains "MyTimeoutInterceptor" are recorded
                        // with ExitFailMeetingUtil, along with the meeting id, new host id and
                        // isCat. Other failures are only passed to the default handler.
                        if (e.getMessage() != null && e.getMessage().contains("MyTimeoutInterceptor")) {
                            ExitFailMeetingBean bean = new ExitFailMeetingBean(meetingBean.getId(), meetingBean.getNewhost_memberid(), isCat);
                            ExitFailMeetingUtil.getInstance().addExitFailMeeting(bean);
                        }
                    }
                });

        exit(activity, isCreate);
    }

    /**
     * Clears the meeting held by LiveUtil. With isCreate it starts MainActivity with removeMeeting
     * and posts a plain list-refresh event. Otherwise it posts sticky meeting-info and list
     * events, so screens that register later still get them, and finishes the activity. The flags
     * are set last.
     */
    public void exit(Activity activity, boolean isCreate) {
        Loading.dismiss();
        LiveUtil.getInstance().setMeetingBean(null);
        if (isCreate) {
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("removeMeeting", true);
            activity.startActivity(i);
            EventBus.getDefault().post(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
        } else {
            EventBus.getDefault().postSticky(GetMeetingInfoMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_INFO));
            EventBus.getDefault().postSticky(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
            activity.finish();
        }

        isRemove = isCreate;
        exitComplete = true;
    }

    /**
     * Opens the system picker for videos on external storage with request code 1000.
     */
    public void goSystemPhotos(Activity activity) {
//      调用系统视频
        Intent intentVideo = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intentVideo, 1000);
    }

    /**
     * Cancels any running schedule first so two timers never tick together. The new one runs at
     * once and then every second.
     */
    public void startTimer() {
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // false lets a tick that is already running finish rather than interrupting it.
            scheduledFuture.cancel(false);
        }
    }

    public void startCheckSoundExit() {
        checkSound = true;
        // 10 × 60 × 1000 = 600,000 ms before the dialog is requested. Calling this twice queues
        // the runnable twice, and removeCallbacks removes every queued copy.
        GlobalUtil.getHandler().postDelayed(soundExitRunnable, 10 * 60 * 1000);
    }

    public void stopCheckSoundExit() {
        checkSound = false;
        GlobalUtil.getHandler().removeCallbacks(soundExitRunnable);
        checkSoundLiveData.postValue("dismissDialog");
    }


    /**
     * Posts true only when is_live_meeting equals 1. Errors are ignored, so the last value stays.
     * It runs from getIntent and on the 3-second-past-the-minute ticks.
     */
    private void getMeetingLive() {
        model.apiSubscribe(ObvoLorService.getObvoLorService().checkMeetingIsLive(meetingBean.getId(), UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<MeetingBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MeetingBean> bean) {
                isLiveLiveData.postValue(bean.getData().getIs_live_meeting() == 1);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * The requested state is the opposite of the current lock flag. The flag is flipped only after
     * the server accepts. The listener is then called, the toast shows the new state, and the
     * updated room info is pushed. commonListener must be non-null.
     */
    public void lockMeeting(Activity activity, CommonListener commonListener) {
        boolean lock = !zegoRoomInfoBean.isLock();
        Loading.show(activity, zegoRoomInfoBean.isLock() ? R.string.loading_unlock_meeting : R.string.loading_lock_meeting);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().meetingLock(meetingBean.getId(), lock ? 1 : 0, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                zegoRoomInfoBean.setLock(!zegoRoomInfoBean.isLock());
                commonListener.onSuccess(null);
                Loading.dismiss();
                ToastUtil.showToast(zegoRoomInfoBean.isLock() ? R.string.loading_lock_meeting_success : R.string.loading_unlock_meeting_success, 2);
                ZegoUtil.getInstance().setRoomInfo(meetingBean.getNumber(), "content", GsonUtil.toJson(zegoRoomInfoBean), new IZegoRoomSetRoomExtraInfoCallback() {
                    @Override
                    public void onRoomSetRoomExtraInfoResult(int errorCode) {
                        LogUtil.i("zego", errorCode + "");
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

    /**
     * Sends the given ban-listen status for this meeting. The success callback does nothing.
     */
    public void setDeaf(int status) {

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setMemberBanListen(meetingBean.getId(), status, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Once set, later calls to getMemberBanListenList return at once; this class never clears it.
     */
    public boolean isGetBanList = false;

    /**
     * Marks each listed member whose ban_listen is 1 as deaf, matching the first member with that
     * uid, then refreshes. It then decodes everyone_ban_listen into all-deaf and can-cancel flags
     * for the socket listener, with false as the third argument.
     */
    public void getMemberBanListenList() {
        if (isGetBanList) {
            return;
        }
        isGetBanList = true;

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMemberBanListenList(meetingBean.getId(), token), new BaseAppObserver<BaseBean<MemberBanBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MemberBanBean> bean) {
                for (MemberBanBean.MemberDTO memberDTO : bean.getData().getMember()) {
                    for (FriendBean friendBean : memberLiveData.getList()) {
                        if (memberDTO.getUid() == friendBean.getFriendBeanId()) {
                            friendBean.setEnableDeaf(memberDTO.getBan_listen() == 1);
                            break;
                        }
                    }
                }
                memberLiveData.refresh();

                meetingSocketListener.onSetAllDeaf(SocketMeetingDeafBean.isAllDeaf(bean.getData().getEveryone_ban_listen()), SocketMeetingDeafBean.isCanCancel(bean.getData().getEveryone_ban_listen()), false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * SocketMeetingDeafBean.getDeafStatus combines the two flags into the single status value the
     * server expects.
     */
    public void setEveryoneBanListen(boolean deaf, boolean canCancel) {
        allDeaf = deaf;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setEveryoneBanListen(meetingBean.getId(), SocketMeetingDeafBean.getDeafStatus(deaf, canCancel), token), new BaseAppObserver<BaseBean<MemberBanBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MemberBanBean> bean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Pages by chat id. It walks the loaded messages from the end back to the first non-zero
     * serviceId and uses that id as the cursor. 0 means nothing is loaded yet and the first page
     * is requested. Each request asks for num (15) messages.
     */
    public void getHistoryMessage(CommonListener commonListener) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        String number = meetingBean.getNumber();
        String token = UserUtil.getInstance().getToken();
        int chatId = 0;
        if (messageLiveData.getList().size() > 0) {
            for (int i = messageLiveData.getList().size() - 1; i >= 0; i--) {
                int tempChatId = messageLiveData.getList().get(i).serviceId;
                if (tempChatId != 0) {
                    chatId = tempChatId;
                    break;
                }
            }
            LogUtil.d("onLoadMore", "chatId: " + chatId);
        }

        int finalChatId = chatId;
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMeetingMessageListById(chatId, num, number, token), new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> bean) {
                if (bean.getData().size() > 0) {
                    ArrayList<DataBaseMessageBean> list = MessageUtil.roomToDBMessageList(bean.getData());
                    if (finalChatId == 0) {
                        needScrollBottom = true;
                    } else {
                        needScrollBottom = false;
                    }
                    // A page whose size is not a multiple of num, e.g. 7 when num is 15, goes
                    // through addList(list, 5). A full page of 15 or 30 uses plain addList.
                    if (bean.getData().size() % num != 0) {
                        messageLiveData.addList(list, 5);
                    } else {
                        messageLiveData.addList(list);
                    }
                } else {
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                commonListener.onSuccess(null);
                isLoading = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Both branches mark the list as having no more items, so after an error nothing
                // more loads. The listener is still called so the UI can stop its loading
                // indicator.
                if (messageLiveData.getList().size() == 0) {
                    messageLiveData.setNoMore();
                } else {
                    needScrollBottom = false;
                    messageLiveData.setNoMore();
                }
                if (page > 1) {
                    page--;
                }
                commonListener.onSuccess(null);
                isLoading = false;
            }
        });
    }

    /**
     * Sorts memberLiveData in place with ClassMemberComparator and does not notify observers;
     * callers refresh afterwards.
     */
    public void formatMemberType() {
        Collections.sort(memberLiveData.getList(), new ListUtil.ClassMemberComparator(meetingBean));
    }

    /**
     * Sends the text to the server as room attach data. Success and failure are both ignored.
     */
    public void setMeetingRoomAttach(String text) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setMeetingRoomAttach(text, meetingBean.getId(), token), new BaseAppObserver<BaseBean<ArrayList<SendMessageBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<SendMessageBean>> bean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * The listener runs only on success. On failure only the loading dialog is dismissed and the
     * default error handling applies.
     */
    public void setNewHost(Activity activity, int newHostId, CommonListener commonListener) {
        Loading.show(activity);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setNewMeetingHost(meetingBean.getId(), newHostId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                commonListener.onSuccess(null);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Loading.dismiss();
                super.onError(e);
            }
        });
    }

    /**
     * Tells the server the host handover is complete. The result is ignored apart from the default
     * error handling.
     */
    public void setNewHostDone() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setNewHostDone(meetingBean.getId(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Returns "" when no share stream is set, otherwise the owner's userID string.
     */
    public String getShareUserId() {
        if (getShareStream().getValue() == null) {
            return "";
        }

        return getShareStream().getValue().user.userID;
    }

    public boolean isLayoutSpeaker() {
        return layoutLiveData.getValue() != null && layoutLiveData.getValue().getType() == MeetingLiveLayoutTypeEnum.SPEAKER;
    }

    /**
     * layout_id 2 counts as the H variant of the speaker layout and 1 as the V variant, checked in
     * isLayoutSpeakerV below.
     */
    public boolean isLayoutSpeakerH() {
        return layoutLiveData.getValue() != null && layoutLiveData.getValue().getType() == MeetingLiveLayoutTypeEnum.SPEAKER && layoutLiveData.getValue().getLayout_id() == 2;
    }

    public boolean isLayoutSpeakerV() {
        return layoutLiveData.getValue() != null && layoutLiveData.getValue().getType() == MeetingLiveLayoutTypeEnum.SPEAKER && layoutLiveData.getValue().getLayout_id() == 1;
    }

    /**
     * Posts the server layout to layoutLiveData; errors leave the old value in place.
     */
    public void getLiveLayoutInfo() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getLayout(meetingBean.getId(), token), new BaseAppObserver<BaseBean<MeetingLiveNetBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MeetingLiveNetBean> bean) {
                layoutLiveData.postValue(bean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * Sends the "apply" action with the scene name, the scene layout as JSON, the type and the
     * background. Both callbacks do nothing.
     */
    public void uploadLiveLayoutInfo(MeetingLiveNetBean meetingLiveNetBean) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setLayout("apply", meetingBean.getId(), meetingLiveNetBean.getScene_name(), GsonUtil.toJson(meetingLiveNetBean.getScene_layout()), meetingLiveNetBean.getType(), meetingLiveNetBean.getScene_bg(), token), new BaseAppObserver<BaseBean<MeetingLiveNetBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<MeetingLiveNetBean> bean) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * Expects layoutLiveData to hold a value. It looks for the child whose id is "<layout_id>_1",
     * e.g. "2_1" when layout_id is 2, and returns its uid. It returns 0 when the scene layout is
     * null or has no such child.
     */
    public int getChiefUserId() {
        if (layoutLiveData.getValue().getScene_layout() == null) {
            return 0;
        }
        for (MeetingLiveLayoutJsonBean layoutJsonBean : layoutLiveData.getValue().getScene_layout()) {
            if (layoutJsonBean.getLayout_child_id().equals(layoutLiveData.getValue().getLayout_id() + "_1")) {
                return layoutJsonBean.getUid();
            }
        }
        return 0;
    }

    /**
     * Substring used by filter(). The default "" matches every member with a non-null name.
     */
    public String searchKey = "";
    /**
     * Keeps members whose getMaybeTrueName contains searchKey, skipping null names. The result is
     * sorted with the meeting held by LiveUtil, which exit() clears, and published at once through
     * setListNow.
     */
    public void filter() {
        ArrayList<FriendBean> list = memberLiveData.getList();
        ArrayList<FriendBean> finalList = new ArrayList<>();
        for (FriendBean bean : list) {
            if (bean.getMaybeTrueName() != null && bean.getMaybeTrueName().contains(searchKey)) {
                finalList.add(bean);
            }
        }

        Collections.sort(finalList, new ListUtil.ClassMemberComparator(LiveUtil.getInstance().getMeetingBean()));
        memberFilterLiveData.setListNow(finalList);
    }

    public LiveParameter getLiveParameter() {
        return liveParameter;
    }

    public void setMeetingSocketListener(MeetingSocketListener meetingSocketListener) {
        this.meetingSocketListener = meetingSocketListener;
    }

    public MutableLiveData<ZegoStream> getShareStream() {
        return shareStream;
    }
}
