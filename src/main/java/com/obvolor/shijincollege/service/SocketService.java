package com.obvolor.shijincollege.service;

import android.app.Activity;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.config.AppConfigs;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetFansMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetMeetingListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.GetMessageListMessageEvent;
import com.obvolor.shijincollege.model.eventbus.MeetingEndMessageEvent;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.model.eventbus.UpdateMainNewMessageEvent;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SocketDataBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingDeafBean;
import com.obvolor.shijincollege.net.bean.SocketMeetingLayoutBean;
import com.obvolor.shijincollege.net.bean.SocketResultBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.part.listener.MeetingSocketListener;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVideo.SingleSendVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleSendVoice.SingleSendVoiceActivity;
import com.obvolor.shijincollege.utils.AuthenticationUtil;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.JPushUtil;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.RongCloudUtil;
import com.obvolor.shijincollege.utils.SocketUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;
import com.xdandroid.hellodaemon.AbsWorkService;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SocketService extends AbsWorkService {
    /**
     * The connection state lives in static fields, so the callbacks, pingService and SocketUtil
     * share a single socket for the whole process.
     */
    public static long       lastPingTime;
    public static long       lastConnectTime;
    public static WebSocket  mWebSocket;
    public static boolean    isRunning;
    public static boolean    isConnecting;
    private static String    TAG = "SocketService";
    /**
     * There is one listener slot. Setting a new listener replaces the previous one, and null
     * disables the meeting deaf callbacks.
     */
    public static MeetingSocketListener meetingSocketListener;

    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "shouldStopService");
        return TextUtils.isEmpty(UserUtil.getInstance().getToken());
    }

    public static void pingService() {
        if (null != mWebSocket) {
            // The heartbeat is sent only when a socket is stored. Before the first successful
            // connect it does nothing.
            mWebSocket.send("{\"action\":\"androidPing\",\"data\":\"heartbeat\"}");
        }
    }

    public static void setMeetingSocketListener(MeetingSocketListener meetingSocketListener) {
        SocketService.meetingSocketListener = meetingSocketListener;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "startWork");
        // isRunning is set before connecting and is cleared only in onServiceKilled.
        isRunning = true;
        connectSocket();
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "stopWork");
        // The socket is shut down layer by layer: end, server stop, raw socket close, websocket
        // close. The field is then cleared so pingService stops sending.
        if (mWebSocket != null) {
            mWebSocket.end();
            mWebSocket.getSocket().getServer().stop();
            mWebSocket.getSocket().close();
            mWebSocket.close();
            mWebSocket = null;
        }
        // A reconnect through SocketUtil is requested after every stop, even if no socket was
        // stored.
        SocketUtil.getInstance().reConnect();
    }

    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "isWorkRunning");
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent, Void v) {
        LogUtil.i(TAG, "onBind");
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        LogUtil.i(TAG, "onServiceKilled");
        isRunning = false;
        // After the service is killed, the reconnect is handed to SocketUtil.
        SocketUtil.getInstance().reConnect();
    }

    public static synchronized void connectSocket() {
        try {
            // Calls less than 5000 ms after the previous attempt are dropped. For example, with
            // lastConnectTime at 10000, a call at 14000 returns at once and a call at 15001
            // connects. The time comes from CommonUtils.getServiceTime(), not the device clock.
            if (CommonUtils.getServiceTime() - lastConnectTime <= 5000) {
                return;
            }
            // The timestamp is set before the connect is posted, so a second caller during the 5 s
            // window is dropped even if this attempt then fails.
            lastConnectTime = CommonUtils.getServiceTime();
            LogUtil.e("dev socket", "connectSocket");
            // The websocket open is posted to the shared handler rather than run on the caller's
            // thread. The result arrives later in webSocketConnectCallback.
            GlobalUtil.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    AsyncHttpClient.getDefaultInstance().websocket(AppConfigs.getNetIpDebug() ? "wss://debug-socket.example:8083" : "wss://socket.example"
                            , "my-protocol", webSocketConnectCallback);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * This handler is static and shared by every connection it is attached to. Frames arrive on
     * the socket library's thread.
     */
    public static WebSocket.StringCallback stringCallback = new WebSocket.StringCallback() {
        public void onStringAvailable(String s) {
            // Every incoming frame refreshes lastPingTime before parsing, including frames that
            // later fail to parse.
            lastPingTime = CommonUtils.getServiceTime();
            LogUtil.i(TAG, "Socket onStringAvailable: " + s);
            try {
                // The envelope is parsed once. Its data is then written back to JSON and parsed
                // again as SocketDataBean, so every action reads the same bean shape.
                SocketResultBean socketData = GsonUtil.fromLocalJson(s, SocketResultBean.class);
                // dataStr is kept because the meeting branches parse it again into their own bean
                // types.
                String dataStr = GsonUtil.toJson(socketData.getData());
                SocketDataBean socketDataBean = GsonUtil.fromLocalJson(dataStr, SocketDataBean.class);
                switch (socketData.getAction()) {
                    case "logout":
                        UserUtil.getInstance().reLogin();
                        break;
                    //关注我
                    case "focus":
                        if (socketDataBean.getType().equals("focusMe")) {

                        } else if (socketDataBean.getType().equals("cancelMe")) {

                        }
                        //改变系统信息
                        SystemMessageReadNumBean systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                        // Unread counters change only when a SystemMessageReadNumBean is already
                        // loaded. Otherwise only the refresh events below are sent.
                        if (systemMessageReadNumBean != null) {
                            systemMessageReadNumBean.setFocus_un_read(systemMessageReadNumBean.getFocus_un_read() + 1);
                            // The latest-message holder is created on first use, so the setters
                            // below always have a target.
                            if (systemMessageReadNumBean.getFocus_new() == null) {
                                systemMessageReadNumBean.setFocus_new(new SettingMessageBean<>());
                            }
                            systemMessageReadNumBean.getFocus_new().setSub_type(4);
                            systemMessageReadNumBean.getFocus_new().setContent(socketDataBean.getContent());
                            // create_time is stored in whole seconds. For example, a service time
                            // of 1234567890123 ms is stored as 1234567890, and the int cast
                            // truncates the milliseconds.
                            systemMessageReadNumBean.getFocus_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                        }

                        FriendUtil.updateFriendList();
                        EventBus.getDefault().postSticky(GetFansMessageEvent.getInstance(EventBusMessageEnum.GET_FANS));
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                        break;
                    case "checkUser":

                        AuthenticationUtil.getAuthenticationInfo();
                        //改变系统信息
                        systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                        if (systemMessageReadNumBean != null) {
                            systemMessageReadNumBean.setSys_sys_un_read(systemMessageReadNumBean.getSys_sys_un_read() + 1);
                            if (systemMessageReadNumBean.getSys_new() == null) {
                                systemMessageReadNumBean.setSys_new(new SettingMessageBean<>());
                            }
                            systemMessageReadNumBean.getSys_new().setSub_type(3);
                            systemMessageReadNumBean.getSys_new().setContent(socketDataBean.getContent());
                            systemMessageReadNumBean.getSys_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                        }
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                        UserUtil.getInstance().updateUserInfo();
                        break;
                    case "comment":
                        //改变系统信息
                        systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                        if (systemMessageReadNumBean != null) {
                            //评论
                            systemMessageReadNumBean.setHudong_comment_un_read(systemMessageReadNumBean.getHudong_comment_un_read() + 1);
                            if (systemMessageReadNumBean.getHudong_new() == null) {
                                systemMessageReadNumBean.setHudong_new(new SettingMessageBean<>());
                            }
                            systemMessageReadNumBean.getHudong_new().setSub_type(1);
                            systemMessageReadNumBean.getHudong_new().setContent(socketDataBean.getContent());
                            systemMessageReadNumBean.getHudong_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                        }
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                        break;
                    case "zan":
                        //改变系统信息
                        systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                        if (systemMessageReadNumBean != null) {
                            //点赞
                            systemMessageReadNumBean.setHudong_zan_un_read(systemMessageReadNumBean.getHudong_zan_un_read() + 1);
                            if (systemMessageReadNumBean.getHudong_new() == null) {
                                systemMessageReadNumBean.setHudong_new(new SettingMessageBean<>());
                            }
                            systemMessageReadNumBean.getHudong_new().setSub_type(7);
                            systemMessageReadNumBean.getHudong_new().setContent(socketDataBean.getContent());
                            systemMessageReadNumBean.getHudong_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                        }
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                        break;
                    case "cloudStorage":
                        systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                        if (systemMessageReadNumBean != null) {
                            systemMessageReadNumBean.setCloud_storage_un_read(systemMessageReadNumBean.getCloud_storage_un_read() + 1);
                            if (systemMessageReadNumBean.getCloud_storage_new() == null) {
                                systemMessageReadNumBean.setCloud_storage_new(new SettingMessageBean<>());
                            }
                            systemMessageReadNumBean.getCloud_storage_new().setSub_type(10);
                            systemMessageReadNumBean.getCloud_storage_new().setContent(socketDataBean.getContent());
                            systemMessageReadNumBean.getCloud_storage_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                        }
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                        break;
                    case "systemMessage":
                        // Types "1" and "2" share one path. Type "6" repeats the same counter
                        // update and then also leaves the group.
                        if (socketDataBean.getType().equals("1") || socketDataBean.getType().equals("2")) {
                            //系统信息
                            systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                            if (systemMessageReadNumBean != null) {
                                systemMessageReadNumBean.setSys_group_un_read(systemMessageReadNumBean.getSys_group_un_read() + 1);
                                if (systemMessageReadNumBean.getSys_new() == null) {
                                    systemMessageReadNumBean.setSys_new(new SettingMessageBean<>());
                                }
                                systemMessageReadNumBean.getSys_new().setSub_type(9);
                                // For this type the content is read from the nested data object,
                                // not from socketDataBean.getContent() as in the other counters.
                                systemMessageReadNumBean.getSys_new().setContent(socketDataBean.getData().getContent());
                                systemMessageReadNumBean.getSys_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                            }
                            EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));

                        } else if (socketDataBean.getType().equals("3")) {
                            //群名称更改
                            int user_id = UserUtil.getInstance().getUid();
                            int group_id = socketDataBean.getGroup_id();
                            String group_name = socketDataBean.getGroup_name();
                            String group_avatar = socketDataBean.getAvatar();
                            int member_count = socketDataBean.getMember_count();
                            DataBaseLogic.getInstance().getMessageListDao().updateWitLocalUserId(user_id, group_id, group_name, group_avatar, member_count, 2);

                            //更新消息列表信息
                            MessageUtil.updateGroupInfo(group_id, group_name, group_avatar, member_count);
                            //发送更新群消息列表的消息
                            EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));

                            //发送刷新当前聊天页面更新头部信息的消息
                            GroupBean groupBean = new GroupBean();
                            groupBean.setGroup_name(group_name);
                            groupBean.setAvatar(group_avatar);
                            groupBean.setMember_count(member_count);
                            EventBus.getDefault().post(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.REFRESH_GROUP_INFO, groupBean));
                        }  else if (socketDataBean.getType().equals("6")) {
                            // 系统信息
                            systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
                            if (systemMessageReadNumBean != null) {
                                systemMessageReadNumBean.setSys_group_un_read(systemMessageReadNumBean.getSys_group_un_read() + 1);
                                if (systemMessageReadNumBean.getSys_new() == null) {
                                    systemMessageReadNumBean.setSys_new(new SettingMessageBean<>());
                                }
                                systemMessageReadNumBean.getSys_new().setSub_type(9);
                                systemMessageReadNumBean.getSys_new().setContent(socketDataBean.getData().getContent());
                                systemMessageReadNumBean.getSys_new().setCreate_time((int) (CommonUtils.getServiceTime() / 1000));
                            }
                            EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_SYSTEM_MESSAGE));
                            //退群推送
                            int group_id = socketDataBean.getGroup_id();

                            // The push tag name is "group_" followed by the id. For example, group
                            // 42 uses "group_42", and the tag is added again in agree_join_group
                            // and group_add_me.
                            JPushUtil.removeTags(GlobalUtil.getApplication(), "group_" + group_id);
                            //更新数据库
                            MessageUtil.deleteMessageList(2, group_id);

                            //更新主界面消息列表
                            EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                            EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

                        }
                        break;
                    case "group_delete_me":
                        // Variables declared in one case share the whole switch scope. That is why
                        // "groupMessage" assigns group_id without declaring it again.
                        int group_id = socketDataBean.getGroup_id();

                        JPushUtil.removeTags(GlobalUtil.getApplication(), "group_" + group_id);
                        //更新数据库
                        UserUtil.getInstance().getSystemMessageNumber();
                        MessageUtil.deleteMessageList(2, group_id);

                        //更新主界面消息列表
                        EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                        EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));
                        break;
                    case "agree_join_group":
                    case "group_add_me":
                        // Both join actions fall through to the same tag registration.
                        int groupId = socketDataBean.getGroup_id();
                        JPushUtil.addTags(GlobalUtil.getApplication(), "group_" + groupId);
                        break;
                    case "meeting":
                        if (socketDataBean.getType().equals("invite")) {
                            EventBus.getDefault().postSticky(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
                            // When a meeting invite arrives, the meeting list is always refreshed.
                            // The app jumps to the call screen only when an activity is in front
                            // and no chat video or meeting video is active.
                            if (AppUtil.getCurrentActivity() != null && !ZegoUtil.getInstance().isChatVideo() && !ZegoUtil.getInstance().isMeetingVideo()) {
                                //跳转页面
                                MeetingUtil.goMeetingCall(socketDataBean.getMeeting_id());
                            }

                        } else if (socketDataBean.getType().equals("end")) {
                            //结束会议
                            EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.END_MEETING, socketDataBean.getMeeting_id()));

                        } else if (socketDataBean.getType().equals("cancel_invite")) {
                            //取消会议
                            EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.END_INVITE_MEETING, socketDataBean.getMeeting_id()));

                        } else if (socketDataBean.getType().equals("close")) {
                            //关闭会议
                            EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST, socketDataBean.getMeeting_id()));
                            // "close" posts two sticky events, a meeting list refresh and then an
                            // end-meeting event, both carrying the meeting id.
                            EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.END_MEETING, socketDataBean.getMeeting_id()));

                        } else if (socketDataBean.getType().equals("set_member_ban_listen")) {
                            // The deaf callbacks run on the shared handler. The listener is
                            // checked at run time, so one cleared in between is skipped.
                            GlobalUtil.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (meetingSocketListener != null) {
                                        SocketMeetingDeafBean deafBean = GsonUtil.fromLocalJson(dataStr, SocketMeetingDeafBean.class);
                                        meetingSocketListener.onSetMemberBanListener(deafBean);
                                    }
                                }
                            });

                        } else if (socketDataBean.getType().equals("set_meeting_everyone_listen")) {
                            GlobalUtil.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (meetingSocketListener != null) {
                                        SocketMeetingDeafBean deafBean = GsonUtil.fromLocalJson(dataStr, SocketMeetingDeafBean.class);
                                        // Both flags are taken from the same status value, and the
                                        // last argument is always true here.
                                        meetingSocketListener.onSetAllDeaf(SocketMeetingDeafBean.isAllDeaf(deafBean.getStatus()),SocketMeetingDeafBean.isCanCancel(deafBean.getStatus()), true);
                                    }
                                }
                            });

                        } else if (socketDataBean.getType().equals("set_meeting_layout")) {
                            // The layout bean is parsed on the socket thread and handed off as a
                            // sticky event, not through the listener.
                            SocketMeetingLayoutBean layoutBean = GsonUtil.fromLocalJson(dataStr, SocketMeetingLayoutBean.class);
                            EventBus.getDefault().postSticky(MeetingEndMessageEvent.getInstance(EventBusMessageEnum.MEETING_LAYOUT_REFRESH, layoutBean));
                        }
                        break;
                    case "groupMessage":

                        group_id = socketDataBean.getGroup_id();
                        String group_name = socketDataBean.getGroup_name();
                        String group_avatar = socketDataBean.getAvatar();
                        int member_count = socketDataBean.getMember_count();

                        DataBaseMessageBean dataBaseMessageBean = MessageUtil.socketGroupSendMessageToDBMessage(socketDataBean.getData(), group_id, group_name, group_avatar);
                        DataBaseMessageListBean dataBaseMessageListBean = MessageUtil.socketGroupSendToDBListMessage(socketDataBean.getData(), group_id, group_name, group_avatar, member_count);
                        LogUtil.d("convert", "socket: " + socketDataBean.getAt_me_chat_id());
                        // Zero means the field is absent, so only non-zero values override the
                        // converted beans.
                        if (socketDataBean.getAt_me_chat_id() != 0) {
                            dataBaseMessageListBean.at_me_chat_id = socketDataBean.getAt_me_chat_id();
                        }
                        if (socketDataBean.getIs_at_me() != 0) {
                            dataBaseMessageBean.is_at_me = socketDataBean.getIs_at_me();
                        }
                        if (dataBaseMessageBean != null) {


                            // A recall id in the frame triggers the recall before the new message
                            // is stored.
                            if (socketDataBean.getWithdraw_chat_id() != 0) {
                                RongCloudUtil.getInstance().onGroupRecallMessage(socketDataBean.getWithdraw_chat_id(), 2, socketDataBean.getGroup_id());
                            }
                            // Order: store the message, update the list row, update the in-memory
                            // list, then notify the UI.
                            MessageUtil.addDataMessageDB(dataBaseMessageBean);
                            MessageUtil.updateMessageListItemDBReceive(dataBaseMessageListBean);
                            MessageUtil.updateMessageListDataReceive(dataBaseMessageListBean);

                            //发送更新群消息列表的消息
                            EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                            EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

                            //rongyun
                            RongCloudUtil.getInstance().onGroupReceiveMessage(dataBaseMessageBean, false, 2, "");
                        }
                        break;
                    case "singleMessage":

                        dataBaseMessageBean = MessageUtil.socketSingleToDBMessage(socketDataBean.getData());
                        dataBaseMessageListBean = MessageUtil.socketSingleSendToDBListMessage(socketDataBean.getData());
                        if (dataBaseMessageBean != null) {

                            if (socketDataBean.getWithdraw_chat_id() != 0) {
                                RongCloudUtil.getInstance().onSingleRecallMessage(socketDataBean.getWithdraw_chat_id(), 1, socketDataBean.getSend_uid());
                            }
                            MessageUtil.addDataMessageDB(dataBaseMessageBean);
                            MessageUtil.updateMessageListItemDBReceive(dataBaseMessageListBean);
                            MessageUtil.updateMessageListDataReceive(dataBaseMessageListBean);

                            //发送更新私聊消息列表的消息
                            EventBus.getDefault().postSticky(GetMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_MESSAGE_LIST));
                            EventBus.getDefault().postSticky(UpdateMainNewMessageEvent.getInstance(EventBusMessageEnum.UPDATE_MAIN_NEW_MESSAGE));

                            //rongyun
                            RongCloudUtil.getInstance().onSingleReceiveMessage(dataBaseMessageBean, false, 1, "");
                        }
                        break;
                    case "meetingMessage":

                        // Meeting messages go only to the RongCloud hook with the meeting number.
                        // Nothing is written to the database here.
                        dataBaseMessageBean = MessageUtil.socketSingleToDBMessage(socketDataBean.getData());
                        if (dataBaseMessageBean != null) {

                            //rongyun
                            RongCloudUtil.getInstance().onSingleReceiveMessage(dataBaseMessageBean, false, 3, socketDataBean.getMeeting_number());
                        }
                        break;
                    case "single_voice":
                        // The front activity is captured once. The delayed finish closes this same
                        // activity even if another one is in front after 2 s.
                        Activity activity = AppUtil.getCurrentActivity();
                        switch (socketDataBean.getStatus()) {
                            //2对方拒绝了语音通话
                            case "answer_cancel":
                                //rongyun
                                ChatSingleVoiceUtil.getInstance().addMessage(socketDataBean.getStatus());
                                //通知上一层页面finish

                                GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
                                if (activity instanceof SingleSendVoiceActivity || activity instanceof SingleSendVideoActivity) {
                                    // The toast is shown only while ChatSingleVoiceUtil reports a
                                    // non-zero status.
                                    if (ChatSingleVoiceUtil.getInstance().getStatus() != 0) {
                                        ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
                                    }
                                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }, 2000);

                                } else {
                                    if (ChatSingleVoiceUtil.getInstance().getStatus() != 0) {
                                        ToastUtil.showToast(R.string.chat_video_toast_cancel, Toast.LENGTH_LONG);
                                    }
                                }

                                ChatSingleVoiceUtil.getInstance().finish();
                                ChatSingleVoiceUtil.getInstance().clearAll();
                                break;
                            //3对方超时未应答
                            case "overtime":
                            //4对方正忙
                            case "answer_busy":
                                //rongyun
                                if (socketDataBean.getStatus().equals("overtime")) {
                                    ChatSingleVoiceUtil.getInstance().addMessage(socketDataBean.getStatus());
                                }
                                // Here the call state is cleared before the floating service
                                // stops, unlike "answer_cancel", which clears it last.
                                ChatSingleVoiceUtil.getInstance().finish();
                                ChatSingleVoiceUtil.getInstance().clearAll();
                                //通知上一层页面finish

                                GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
                                // The incoming screens and the outgoing screens both block input,
                                // then close after 2000 ms.
                                if (activity instanceof SingleReceiveVoiceActivity || activity instanceof SingleReceiveVideoActivity) {

                                    if (activity instanceof SingleReceiveVoiceActivity) {
                                        ((SingleReceiveVoiceActivity) activity).showNoClickView();
                                    }
                                    if (activity instanceof SingleReceiveVideoActivity) {
                                        ((SingleReceiveVideoActivity) activity).showNoClickView();
                                    }
                                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }, 2000);
                                } else if (activity instanceof SingleSendVoiceActivity || activity instanceof SingleSendVideoActivity) {

                                    if (activity instanceof SingleSendVoiceActivity) {
                                        ((SingleSendVoiceActivity) activity).showNoClickView();
                                    }
                                    if (activity instanceof SingleSendVideoActivity) {
                                        ((SingleSendVideoActivity) activity).showNoClickView();
                                    }
                                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }, 2000);
                                }
                                break;
                            //1对方挂断了语音通话
                            case "caller_cancel":
                                //通知上一层页面finish

                                GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingSingleVoiceService.class));
                                // A caller cancel changes only the incoming screens. Any other
                                // activity just loses the floating service.
                                if (activity instanceof SingleReceiveVoiceActivity || activity instanceof SingleReceiveVideoActivity) {

                                    if (ChatSingleVoiceUtil.getInstance().getStatus() != 0) {
                                        ToastUtil.showToastLayout(R.string.chat_video_toast_cancel, R.layout.layout_custom_toast_chat);
                                    }
                                    if (activity instanceof SingleReceiveVoiceActivity) {
                                        ((SingleReceiveVoiceActivity) activity).showNoClickView();
                                    }
                                    if (activity instanceof SingleReceiveVideoActivity) {
                                        ((SingleReceiveVideoActivity) activity).showNoClickView();
                                    }
                                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (activity != null) {
                                                activity.finish();
                                            }
                                        }
                                    }, 2000);
                                }

                                ChatSingleVoiceUtil.getInstance().finish();
                                ChatSingleVoiceUtil.getInstance().clearAll();
                                break;
                            default:
                                break;
                        }
                        break;
                    case "group_voice":
                        switch (socketDataBean.getType()) {
                            case "cancel":
                            case "overtime":
                                // A cancel or overtime changes the invite list only for the group
                                // whose call is tracked, and only when ChatGroupVoiceUtil reports
                                // status 2.
                                if (ChatGroupVoiceUtil.getInstance().getStatus() == 2 && socketDataBean.getGroup_id() == ChatGroupVoiceUtil.getInstance().getGroupId()) {
                                    ArrayList<FriendBean> list = ChatGroupVoiceUtil.getInstance().getInviteFriendList();
                                    synchronized (list) {
                                        for (FriendBean bean : list) {
                                            if (bean.getFriendBeanId() == socketDataBean.getCancel_data().getFriendBeanId()) {
                                                // The loop breaks right after the removal, so the list
                                                // is never iterated again after it changes. At most
                                                // one matching entry is removed.
                                                list.remove(bean);
                                                break;
                                            }
                                        }
                                    }
                                    EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_GROUP_VOICE));
                                }
                                break;
                            case "end":
                                // The group's voice status in the message list is reset before the
                                // branch, whatever the current call state.
                                MessageUtil.setMessageListGroupVoiceStatus(socketDataBean.getGroup_id(), 0);
                                if (ChatGroupVoiceUtil.getInstance().getStatus() == 1 && socketDataBean.getGroup_id() == ChatGroupVoiceUtil.getInstance().getGroupId()) {
                                    ChatGroupVoiceUtil.getInstance().finish();
                                    ChatGroupVoiceUtil.getInstance().cancelCall();

                                    Activity currentActivity = AppUtil.getCurrentActivity();
                                    // If the receive screen is in front it is closed. Otherwise
                                    // only a running floating group voice service is stopped.
                                    if (currentActivity instanceof GroupReceiveVoiceActivity) {
                                        ToastUtil.showToastLayout(R.string.chat_video_toast_end, R.layout.layout_custom_toast_chat);
                                        currentActivity.finish();
                                    } else {
                                        if (AppUtil.isServiceRunning(GlobalUtil.getApplication(), FloatingGroupVoiceService.class.getName())) {
                                            ToastUtil.showToast(R.string.chat_video_toast_end, Toast.LENGTH_LONG);
                                            GlobalUtil.getApplication().stopService(new Intent(GlobalUtil.getApplication(), FloatingGroupVoiceService.class));
                                        }
                                    }
                                } else {
                                    MessageUtil.setMessageListGroupVoiceStatus(socketDataBean.getGroup_id(), 0);
                                    // For groups other than the one on the active call, the UI is
                                    // told to dismiss that group's voice banner.
                                    EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.DISMISS_GROUP_VOICE, socketDataBean.getGroup_id()));
                                }
                                break;
                            case "invite":
                                if (ChatGroupVoiceUtil.getInstance().getStatus() == 2 && socketDataBean.getGroup_id() == ChatGroupVoiceUtil.getInstance().getGroupId()) {
                                    // Invites are added to the list only while the tracked call
                                    // for that group has status 2.
                                    ChatGroupVoiceUtil.getInstance().addListToInvite(socketDataBean.getCalling_data());
                                    EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_GROUP_VOICE));
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * On failure it retries after a delay. On success it stores the socket, attaches the handlers
     * and sends the token check.
     */
    public static AsyncHttpClient.WebSocketConnectCallback webSocketConnectCallback = new AsyncHttpClient.WebSocketConnectCallback() {
        @Override
        public void onCompleted(Exception ex, WebSocket webSocket) {
            try {
                if (ex != null) {
                    LogUtil.e("dev socket", ex.toString());
                    // The retry waits 6000 ms, longer than the 5000 ms throttle in
                    // connectSocket(), so the retried call is not dropped by it.
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            connectSocket();
                        }
                    }, 6000);
                    return;
                }
                LogUtil.e("dev socket", "connect success");
                // connectCount counts successful connects over the life of the SocketUtil
                // instance. Any value above 1 means this is a reconnect, and only then is the
                // message list reformatted.
                SocketUtil.getInstance().connectCount++;
                if (SocketUtil.getInstance().connectCount > 1) {
                    LogUtil.e("dev socket", "formatMessageList");
                    MessageUtil.formatMessageList();
                }

                // mWebSocket is replaced only on success. pingService() and stopWork() act on
                // whatever socket is stored here.
                mWebSocket = webSocket;
                mWebSocket.setStringCallback(stringCallback);
                //是否可以收到Ping消息
                mWebSocket.setPingCallback(new WebSocket.PingCallback() {
                    public void onPingReceived(String s) {
                        LogUtil.d("socket", "ping callback: " + s);
                    }
                });
                mWebSocket.setPongCallback(new WebSocket.PongCallback() {
                    public void onPongReceived(String s) {
                        LogUtil.d("socket", "pong callback: " + s);
                    }
                });
                // When the socket closes, isConnecting is cleared and a new connect starts. The 5
                // s throttle in connectSocket() can drop that attempt.
                mWebSocket.setClosedCallback(new CompletedCallback() {
                    public void onCompleted(Exception ex) {
                        LogUtil.d("socket", "Closed callback: " + (ex == null ? "ex == null" : ex.toString()));
                        isConnecting = false;
                        connectSocket();
                    }
                });
                // On end, the reconnect goes through SocketUtil instead of calling connectSocket()
                // directly.
                mWebSocket.setEndCallback(new CompletedCallback() {
                    public void onCompleted(Exception ex) {
                        LogUtil.d("socket", "End callback: " + (ex == null ? "ex == null" : ex.toString()));
                        isConnecting = false;
                        SocketUtil.getInstance().reConnect();
                    }
                });
                // checkToken is the first frame sent on every new connection. isConnecting becomes
                // true only if everything above ran without throwing.
                mWebSocket.send("{\"action\":\"checkToken\",\"data\":\"" + UserUtil.getInstance().getToken() + "\"}");
                isConnecting = true;
            } catch (Exception e) {

            }
        }
    };
}
