/*
 * Receives JPush callbacks and turns arriving notifications into app state. Each arriving
 * notification's extras are parsed into a JPushDataBean and processed on a pool thread. From there
 * they are dispatched by type inside a runnable posted to GlobalUtil's handler. Chat and message
 * pushes are either cleared, when the matching screen is already open, or recorded with their
 * notification id in NotificationUtil's single, group or other lists; dismissing a notification
 * removes its single or group entry again. Incoming call pushes open a receive screen when the app
 * is in front, or else cache the call in ChatGroupVoiceUtil or ChatSingleVoiceUtil. Failed tag and
 * alias operations are retried after four seconds, keyed by their sequence number.
 */
package com.obvolor.shijincollege.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.shijincollege.net.bean.JPushDataBean;
import com.obvolor.shijincollege.net.bean.JPushNotificationBean;
import com.obvolor.shijincollege.ui.chat.groupReceiveVoice.GroupReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVideo.SingleReceiveVideoActivity;
import com.obvolor.shijincollege.ui.chat.singleReceiveVoice.SingleReceiveVoiceActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.setting.messageinteraction.SettingMessageInteractionActivity;
import com.obvolor.shijincollege.ui.setting.messagenewfans.NewFansActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.ChatSingleVoiceUtil;
import com.obvolor.shijincollege.utils.JPushUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.NotificationUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

import java.util.ArrayList;

/**
 * JPush delivers its registered callbacks here. The two flags are public statics, so they are
 * shared by every instance and reachable from outside the class.
 */
public class CustomJPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "CustomJPushReceiver";

    /**
     * Mirrors the last value JPush passed to onConnected; stays false until the first connection
     * callback arrives.
     */
    public static boolean isConnect = false;
    /**
     * Only read, never set, within this class: when true, each successful connection triggers
     * JPushUtil.bind.
     */
    public static boolean isNeedBind = false;

    /**
     * Custom messages are only logged; no app state changes.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        //消息在CustomMessage类中
        Log.d(TAG, "onMessage customMessage=" + customMessage);
    }

    /**
     * Runs for each notification JPush displays. Whatever GsonUtil returns, including null, is
     * handed to doJpushData, which drops null beans and beans without a type.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotifyMessageArrived notificationMessage=" + notificationMessage);
        // notificationExtras carries the extras JSON sent with the push; it is parsed before the
        // work leaves the callback thread.
        JPushDataBean jPushDataBean = GsonUtil.fromLocalJson(notificationMessage.notificationExtras, JPushDataBean.class);
        // Copied into a local so the anonymous Runnable can capture it; this id ties later clears
        // and list entries to this exact notification.
        int notificationId = notificationMessage.notificationId;
        // Work moves off the callback thread to the shared fixed pool. doJpushData then posts its
        // own runnable to GlobalUtil's handler, so the type switch runs on that handler's thread,
        // not on the pool thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                doJpushData(context, jPushDataBean, notificationId);
            }
        });
    }




    /**
     * Builds an explicit intent for JPushIntentService carrying the bean and the notification id
     * as extras. For putExtra to accept the bean, it must be Serializable or Parcelable.
     */
    private void sendMsgByIntentService(Context context, JPushDataBean jPushDataBean, int notificationId) {
        Intent startServiceIntent = new Intent(context, JPushIntentService.class);
        startServiceIntent.setAction("com.obvolor.JPushIntentService");
        startServiceIntent.putExtra("jPushDataBean", jPushDataBean);
        startServiceIntent.putExtra("notificationId", notificationId);
        // From API 26 (O) on, background apps must use startForegroundService, and Android then
        // expects the started service to call startForeground promptly or it stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(startServiceIntent);
        } else {
            context.startService(startServiceIntent);
        }
        LogUtil.d(TAG, "startService");
    }


    /**
     * Tapping a notification parses the same extras and leaves all navigation to
     * JPushUtil.clickNotification.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotifyMessageOpened notificationMessage=" + notificationMessage);
        JPushUtil.clickNotification(GsonUtil.fromLocalJson(notificationMessage.notificationExtras, JPushDataBean.class));

    }

    /**
     * Keeps NotificationUtil's lists in step with the tray. The first entry whose id matches the
     * dismissed notification is removed, searching the single-chat list before the group list.
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "onNotifyMessageDismiss notificationMessage=" + notificationMessage);
        ArrayList<JPushNotificationBean> list1 = NotificationUtil.getInstance().getSingleNotification();
        for (int i = 0; i < list1.size(); i++) {
            JPushNotificationBean bean = list1.get(i);
            if (bean.getNotificationId() == notificationMessage.notificationId) {
                // This is remove(Object), because bean is an object, not an int index. Returning
                // right after it keeps the index loop from running on the shrunk list.
                list1.remove(bean);
                return;
            }
        }
        // Reached only when no single-chat entry matched.
        ArrayList<JPushNotificationBean> list2 = NotificationUtil.getInstance().getGroupNotification();
        for (int i = 0; i < list2.size(); i++) {
            JPushNotificationBean bean = list2.get(i);
            if (bean.getNotificationId() == notificationMessage.notificationId) {
                list2.remove(bean);
                return;
            }
        }
    }

    /**
     * Registration ids are only logged here; nothing is stored.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "onRegister registrationId=" + registrationId);
    }

    /**
     * Called whenever the JPush connection state changes.
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        // Stored first, so the flag is already current when bind or the push restart below runs.
        isConnect = isConnected;
        Log.d(TAG, "onConnected isConnected=" + isConnected);
        // Logs the current registration id under the onRegister label each time the connection
        // changes.
        Log.d(TAG, "onRegister registrationId=" + JPushInterface.getRegistrationID(context));
        if (isConnected) {
            // JPushUtil.bind runs only if isNeedBind is true. The flag is not cleared here, so
            // each later reconnect binds again for as long as it stays true.
            if (isNeedBind) {
                JPushUtil.bind(context);
            }
        } else {
            // On disconnect, push is stopped and then immediately resumed on the same context, in
            // that order.
            JPushInterface.stopPush(context);
            JPushInterface.resumePush(context);
        }
    }

    /**
     * Result callback for tag requests, where the sequence number tells which request this result
     * belongs to. Success (error code 0) needs no action.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "onTagOperatorResult jPushMessage=" + jPushMessage.toString());
        if (jPushMessage.getErrorCode() == 0) {
        } else {
            // Example: a failure with sequence 2 schedules another JPushUtil.setTags call 4000 ms
            // later. It runs only if JPushUtil.isSetTag is still true at that moment; if the flag
            // was cleared during the wait, the retry is skipped.
            switch (jPushMessage.getSequence()) {
                case 2:
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (JPushUtil.isSetTag) {
                                JPushUtil.setTags(context);
                            }
                        }
                    }, 4000);
                    break;
                // The retry passes sequence 4 again, so a repeated failure returns to this case
                // and is retried every 4 s while isSetTag stays false.
                case 4:
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!JPushUtil.isSetTag) {
                                JPushInterface.cleanTags(context, 4);
                            }
                        }
                    }, 4000);
                    break;
            }
        }
    }

    /**
     * Same retry scheme as for tags, applied to aliases. Sequence 1 retries JPushUtil.setAlias
     * while isSetAlias is true; sequence 3 retries deleteAlias while it is false.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.d(TAG, "onAliasOperatorResult jPushMessage=" + jPushMessage.toString());
        if (jPushMessage.getErrorCode() == 0) {
        } else {
            switch (jPushMessage.getSequence()) {
                case 1:
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (JPushUtil.isSetAlias) {
                                JPushUtil.setAlias(context);
                            }
                        }
                    }, 4000);

                    break;
                case 3:
                    GlobalUtil.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!JPushUtil.isSetAlias) {
                                // Passing sequence 3 again routes this retry's own result back to
                                // case 3, so failures keep retrying at 4 s intervals.
                                JPushInterface.deleteAlias(context, 3);
                            }
                        }
                    }, 4000);
                    break;
            }
        }
    }


    /**
     * Dispatches one parsed notification by its type string. Unknown types match no case, so their
     * notification stays in the tray and nothing is recorded.
     */
    private void doJpushData(Context context, JPushDataBean jPushDataBean, int notificationId) {
        LogUtil.d(TAG, "doJpushData");
        // Nothing can be dispatched without a type, so null beans and empty types are logged and
        // dropped; the shown notification stays in the tray.
        if (jPushDataBean == null || TextUtils.isEmpty(jPushDataBean.getType())) {
            LogUtil.d(TAG, "jPushDataBean == null || TextUtils.isEmpty(jPushDataBean.getType())");
            return;
        }
        // The whole switch runs inside a runnable posted to GlobalUtil's handler; that is where
        // the current activity is checked and new activities are started.
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                switch (jPushDataBean.getType()) {
                    // Suppressed when the chat with this sender is already open: the notification
                    // is cleared and not recorded. Otherwise the entry stores the sender's member
                    // id next to the notification id.
                    case "single":   //单聊
                        if (AppUtil.getCurrentActivity() instanceof SingleChatActivity
                                && jPushDataBean.getMember_id() == JPushUtil.singleUserId
                        ) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean bean = new JPushNotificationBean();
                        bean.setId(jPushDataBean.getMember_id());
                        bean.setNotificationId(notificationId);
                        // Added without a duplicate check. A repeated notification id therefore
                        // produces two entries, and a dismissal removes only the first of them.
                        NotificationUtil.getInstance().getSingleNotification().add(bean);
                        break;
                    case "group":      //群聊
                        // A group push is cleared either when that group's chat is on screen or
                        // when the sender is the current user.
                        if ((AppUtil.getCurrentActivity() instanceof GroupChatActivity
                                && jPushDataBean.getGroup_id() == JPushUtil.groupId) ||
                                jPushDataBean.getSend_uid() == UserUtil.getInstance().getUid() // 如果对方的id是自己的话拦截
                        ) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean bean2 = new JPushNotificationBean();
                        // Group entries are keyed by group id, not by sender.
                        bean2.setId(jPushDataBean.getGroup_id());
                        bean2.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getGroupNotification().add(bean2);
                        break;
                    // Non-chat types share the other list and are told apart by a fixed id: 1
                    // comment_1/comment_2, 2 zan, 3 focus, 4 work/SYSTEM/realname, 5
                    // apply_join_group/deny_join_group, 6 yuyue/invite. Comments are cleared
                    // instead when page 0 of SettingMessageInteractionActivity is showing.
                    case "comment_1": // 评论
                    case "comment_2":
                        Activity activity = AppUtil.getCurrentActivity();
                        if (activity instanceof SettingMessageInteractionActivity
                                && ((SettingMessageInteractionActivity) activity).getPage() == 0) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean commentBean = new JPushNotificationBean();
                        commentBean.setId(1);
                        commentBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(commentBean);
                        break;
                    // Example: a zan push arriving while SettingMessageInteractionActivity shows
                    // page 1 is cleared. On page 0, or on any other screen, it is recorded with id
                    // 2.
                    case "zan": // 点赞
                        Activity activity1 = AppUtil.getCurrentActivity();
                        if (activity1 instanceof SettingMessageInteractionActivity
                                && ((SettingMessageInteractionActivity) activity1).getPage() == 1) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean zanBean = new JPushNotificationBean();
                        zanBean.setId(2);
                        zanBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(zanBean);
                        break;
                    case "focus": // 关注
                        Activity activity2 = AppUtil.getCurrentActivity();
                        // Any open NewFansActivity suppresses focus pushes; there is no page
                        // check.
                        if (activity2 instanceof NewFansActivity) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean focusBean = new JPushNotificationBean();
                        focusBean.setId(3);
                        focusBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(focusBean);
                        break;
                    case "apply_join_group":
                    case "deny_join_group":
                        Activity activity3 = AppUtil.getCurrentActivity();
                        // Join-group pushes match page 1 of SettingMessageNotificationActivity,
                        // while work, SYSTEM and realname match page 0 of the same screen.
                        if (activity3 instanceof SettingMessageNotificationActivity
                                && ((SettingMessageNotificationActivity) activity3).getPage() == 1) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean groupBean = new JPushNotificationBean();
                        groupBean.setId(5);
                        groupBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(groupBean);
                        break;
                    // These two types have no suppression check, so reaching this case always
                    // records an entry with id 6.
                    case "yuyue": // 预约
                    case "invite":
                        JPushNotificationBean yuyueBean = new JPushNotificationBean();
                        yuyueBean.setId(6);
                        yuyueBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(yuyueBean);
                        break;
                    case "work":      // 工单
                    case "SYSTEM":  // 系统消息
                    case "realname": // 实名
                        Activity activity4 = AppUtil.getCurrentActivity();
                        if (activity4 instanceof SettingMessageNotificationActivity
                                && ((SettingMessageNotificationActivity) activity4).getPage() == 0) {
                            JPushInterface.clearNotificationById(context, notificationId);
                            return;
                        }
                        JPushNotificationBean systemBean = new JPushNotificationBean();
                        systemBean.setId(4);
                        systemBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(systemBean);
                        break;
                    // A call push needs a current activity to start a screen from. With none, the
                    // case breaks before any status handling, so the notification stays and
                    // nothing is cached or marked.
                    case "GroupVideo":
                        Activity activity6 = AppUtil.getCurrentActivity();
                        if (activity6 == null) {
                            break;
                        }
                        // Only on_line does anything; off_line and any other status leave
                        // everything as it is.
                        switch (jPushDataBean.getStatus()) { //群视频
                            case "on_line":
                                // The group's message-list entry is marked with status 1 before
                                // any suppression check, so the mark is set even when the
                                // notification is then cleared.
                                MessageUtil.setMessageListGroupVoiceStatus(jPushDataBean.getGroup_id(), 1);
                                //判断是否在音视频会议中
                                if (ZegoUtil.getInstance().isMeetingVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                //判断是否在音视频聊天中
                                if (ZegoUtil.getInstance().isChatVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                if (!ZegoUtil.getInstance().isInReceiveActivity()) {
                                    //判断app是否在前台
                                    if (GlobalUtil.isbFront()) {
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        Intent intent = new Intent(activity6, GroupReceiveVoiceActivity.class);
                                        ChatGroupVoiceUtil.getInstance().setbVideo(true);
                                        ChatGroupVoiceUtil.getInstance().setStatus(1);
                                        ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                        ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                        activity6.startActivity(intent);
                                    } else {
                                        //缓存内容
                                        ChatGroupVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                        ChatGroupVoiceUtil.getInstance().setCallInBackGround(true);
                                        ChatGroupVoiceUtil.getInstance().setbVideo(true);
                                        ChatGroupVoiceUtil.getInstance().setStatus(1);
                                        ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                        ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                    }
                                } else {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                break;
                            case "off_line":
                                break;
                        }
                        break;
                    // Same flow as GroupVideo; the only difference is that bVideo is false.
                    case "GroupVoice":
                        Activity activity7 = AppUtil.getCurrentActivity();
                        if (activity7 == null) {
                            break;
                        }
                        switch (jPushDataBean.getStatus()) { //群语音
                            case "on_line":
                                MessageUtil.setMessageListGroupVoiceStatus(jPushDataBean.getGroup_id(), 1);
                                //判断是否在音视频会议中
                                if (ZegoUtil.getInstance().isMeetingVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                //判断是否在音视频聊天中
                                if (ZegoUtil.getInstance().isChatVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                if (!ZegoUtil.getInstance().isInReceiveActivity()) {
                                    //判断app是否在前台
                                    if (GlobalUtil.isbFront()) {
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        Intent intent = new Intent(activity7, GroupReceiveVoiceActivity.class);
                                        ChatGroupVoiceUtil.getInstance().setbVideo(false);
                                        ChatGroupVoiceUtil.getInstance().setStatus(1);
                                        ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                        ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                        activity7.startActivity(intent);
                                    } else {
                                        //缓存内容
                                        ChatGroupVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                        ChatGroupVoiceUtil.getInstance().setCallInBackGround(true);
                                        ChatGroupVoiceUtil.getInstance().setbVideo(false);
                                        ChatGroupVoiceUtil.getInstance().setStatus(1);
                                        ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                        ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                        ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                    }
                                } else {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                break;
                            case "off_line":
                                break;
                        }
                        break;
                    case "SingleVideo": //单视频
                        Activity activity8 = AppUtil.getCurrentActivity();
                        if (activity8 == null) {
                            break;
                        }
                        // Only calling is handled; hung_up and any other status do nothing here.
                        switch (jPushDataBean.getStatus()) {
                            case "calling":
                                //判断是否在音视频会议中
                                if (ZegoUtil.getInstance().isMeetingVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                //判断是否在音视频聊天中
                                if (ZegoUtil.getInstance().isChatVideo()) {
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                // Unlike the group cases, an already open receive screen leaves
                                // the notification in place instead of clearing it.
                                if (!ZegoUtil.getInstance().isInReceiveActivity()) {
                                    //判断app是否在前台
                                    if (GlobalUtil.isbFront()) {
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        // Single calls pass the caller through intent extras
                                        // rather than through a singleton; only the background
                                        // path below caches into ChatSingleVoiceUtil.
                                        Intent intent = new Intent(activity8, SingleReceiveVideoActivity.class);
                                        intent.putExtra("fromUserId", jPushDataBean.getMember_id());
                                        intent.putExtra("fromUserName", jPushDataBean.getUsername());
                                        intent.putExtra("fromUserHead", jPushDataBean.getHead_img());
                                        intent.putExtra("roomId", jPushDataBean.getRoom_id());
                                        activity8.startActivity(intent);
                                    } else {
                                        //缓存内容
                                        ChatSingleVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                        ChatSingleVoiceUtil.getInstance().setCallInBackGround(true);
                                        ChatSingleVoiceUtil.getInstance().setbVideo(true);
                                        ChatSingleVoiceUtil.getInstance().setUserId(jPushDataBean.getMember_id());//设置现在会议用户id
                                        ChatSingleVoiceUtil.getInstance().setUserName(jPushDataBean.getUsername());
                                        ChatSingleVoiceUtil.getInstance().setUserHead(jPushDataBean.getHead_img());
                                        ChatSingleVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id()); // 设置加入房间号
                                    }
                                }
                                break;
                            case "hung_up":

                                break;
                        }
                        break;

                    // Same flow as SingleVideo, but with SingleReceiveVoiceActivity and bVideo
                    // false; the extra log lines trace which branch was taken.
                    case "SingleVoice": //单音频
                        LogUtil.d(TAG, "SINGLE_VOICE_CALL");
                        Activity activity9 = AppUtil.getCurrentActivity();
                        if (activity9 == null) {
                            break;
                        }
                        LogUtil.d(TAG, "activity != null");
                        switch (jPushDataBean.getStatus()) {
                            case "calling":
                                LogUtil.i(TAG, "CALLING");
                                //判断是否在音视频会议中
                                if (ZegoUtil.getInstance().isMeetingVideo()) {
                                    LogUtil.i(TAG, "isMeetingVideo");
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                //判断是否在音视频聊天中
                                if (ZegoUtil.getInstance().isChatVideo()) {
                                    LogUtil.i(TAG, "isChatVideo");
                                    JPushInterface.clearNotificationById(context, notificationId);
                                    return;
                                }
                                if (!ZegoUtil.getInstance().isInReceiveActivity()) {
                                    LogUtil.i(TAG, "not isInReceiveActivity");
                                    //判断app是否在前台
                                    if (GlobalUtil.isbFront()) {
                                        LogUtil.i(TAG, "isbFront");
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        Intent intent = new Intent(activity9, SingleReceiveVoiceActivity.class);
                                        intent.putExtra("fromUserId", jPushDataBean.getMember_id());
                                        intent.putExtra("fromUserName", jPushDataBean.getUsername());
                                        intent.putExtra("fromUserHead", jPushDataBean.getHead_img());
                                        intent.putExtra("roomId", jPushDataBean.getRoom_id());
                                        activity9.startActivity(intent);
                                    } else {
                                        LogUtil.i(TAG, "not isbFront");
                                        //缓存内容
                                        ChatSingleVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                        ChatSingleVoiceUtil.getInstance().setCallInBackGround(true);
                                        ChatSingleVoiceUtil.getInstance().setbVideo(false);
                                        ChatSingleVoiceUtil.getInstance().setUserId(jPushDataBean.getMember_id());//设置现在会议用户id
                                        ChatSingleVoiceUtil.getInstance().setUserName(jPushDataBean.getUsername());
                                        ChatSingleVoiceUtil.getInstance().setUserHead(jPushDataBean.getHead_img());
                                        ChatSingleVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id()); // 设置加入房间号
                                    }
                                }
                                break;
                            case "hung_up": //挂断

                                break;
                        }
                        break;
                }
            }
        });
    }
}
