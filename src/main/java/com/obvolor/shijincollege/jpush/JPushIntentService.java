/*
 * Handles JPush-related work on an IntentService worker thread and decides how each push payload
 * is shown. Each intent handled by onHandleIntent puts the service in the foreground with a call
 * notification whose tap starts NotificationService. It then blocks the worker thread for ten
 * seconds. doJpushData posts a Runnable to GlobalUtil's handler that switches on the payload type.
 * Ordinary messages are either cleared, when the user is already on the matching screen, or
 * recorded in one of NotificationUtil's singleton lists. Call payloads either open a receive
 * screen or leave caller details in the ChatSingleVoiceUtil or ChatGroupVoiceUtil singletons for a
 * later step.
 */
package com.obvolor.shijincollege.jpush;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.base.utils.LogUtil;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.JPushDataBean;
import com.obvolor.shijincollege.net.bean.JPushNotificationBean;
import com.obvolor.shijincollege.notification.NotificationService;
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
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.utils.ZegoUtil;

/**
 * IntentService queues incoming intents and handles them one at a time on a single worker thread,
 * so a second intent waits until the first onHandleIntent returns.
 */
public class JPushIntentService extends IntentService {

    /**
     * The name argument is ignored; the worker thread is always named "JPushIntentService", the
     * same as with the no-argument constructor.
     */
    public JPushIntentService(String name) {
        super("JPushIntentService");
    }

    /**
     * Android creates services through a public no-argument constructor, so this one is the one
     * the system actually uses.
     */
    public JPushIntentService() {
        super("JPushIntentService");
    }

    /**
     * Only adds a log line; the super call is what hands the intent to the worker thread and later
     * calls onHandleIntent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("CustomJPushReceiver", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Runs on the worker thread, not the main thread, so blocking here does not freeze the UI; a
     * null intent does nothing.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        LogUtil.d("CustomJPushReceiver", "onHandleIntent");
        if(null != intent){
            // Tapping the notification starts NotificationService with this action. Request code 0
            // with FLAG_UPDATE_CURRENT makes every call share one PendingIntent and overwrite its
            // extras instead of creating new ones.
            Intent intent2 = new Intent(this, NotificationService.class);
            intent2.setAction("com.android.obvolor.notification.ACTION_FORE_SERVICE_CLICK");
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent2, PendingIntent
                    .FLAG_UPDATE_CURRENT);
            Notification.Builder builder;
            // From Android O a notification must name a channel, here "systemMessage"; older
            // versions use the channel-less builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(this, "systemMessage");
            } else {
                builder = new Notification.Builder(this);
            }
            // Titled with the app name and a fixed call text, dismissible, silent and alerting
            // only once, so repeated intents do not make noise again.
            Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(ResUtil.getString(R.string.app_name))
                    .setContentText("接听通话...")
                    .setOngoing(false)
                    .setShowWhen(true)
                    .setSound(null)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .build();
            // Each call uses foreground id 4, so repeated intents replace the same notification
            // instead of stacking new ones.
            startForeground(4, notification);
            LogUtil.d("CustomJPushReceiver", "startForeground");
            // Keeps onHandleIntent from returning for ten seconds. When it returns and no intents
            // are queued, IntentService stops itself, which also removes the foreground
            // notification. Three queued intents therefore keep the service alive for about thirty
            // seconds in total.
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                // An interrupt only prints the trace and ends the wait early; it does not stop the
                // service any other way.
                e.printStackTrace();
            }
        }
    }

    /**
     * notificationId is the id of the notification JPush already shows for this payload; every
     * branch either clears it by that id or records it with a category id. A null bean, or an
     * empty or null type, returns at once, which also keeps the switch below from receiving null.
     */
    private void doJpushData(Context context, JPushDataBean jPushDataBean, int notificationId) {
        LogUtil.d("CustomJPushReceiver", "doJpushData");
        if(jPushDataBean == null || TextUtils.isEmpty(jPushDataBean.getType())){
            LogUtil.d("CustomJPushReceiver", "jPushDataBean == null || TextUtils.isEmpty(jPushDataBean.getType())");
            return;
        }
        // The work is posted to GlobalUtil's handler rather than done inline, so the
        // current-activity checks and startActivity calls run on that handler's thread. They see
        // the activity that is current when the Runnable runs, not when it was posted.
        GlobalUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Unknown type strings match no case and do nothing, so the notification stays as
                // shown.
                switch (jPushDataBean.getType()){
                    // Likes: cleared only when SettingMessageInteractionActivity is on page 1;
                    // otherwise recorded under category id 2.
                    case "zan":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前在点赞列表页面.取消通知
                        if(activity instanceof SettingMessageInteractionActivity && ((SettingMessageInteractionActivity)activity).getPage() == 1){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            // Categories 1 to 6 share NotificationUtil's other-notification list,
                            // and the id tells them apart; group and single chats use their own
                            // lists keyed by group or member id.
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(2);
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        }
                        break;
                    }
                    // Both comment types fall through to one block: cleared on page 0 of the
                    // interaction screen, otherwise recorded as category 1.
                    case "comment_1":
                    case "comment_2":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前在消息互动页面.取消通知
                        if(activity instanceof SettingMessageInteractionActivity && ((SettingMessageInteractionActivity)activity).getPage() == 0){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(1);
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        }
                        break;
                    }
                    // Follows: any NewFansActivity counts, whatever page it shows; otherwise
                    // recorded as category 3.
                    case "focus":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前在新增列表.取消通知
                        if(activity instanceof NewFansActivity){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(3);
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        }
                        break;
                    }

                    // Three types share category 4 and are cleared only on page 0 of
                    // SettingMessageNotificationActivity.
                    case "SYSTEM":
                    case "realname":
                    case "work":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前在系统消息页面.取消通知
                        if(activity instanceof SettingMessageNotificationActivity && ((SettingMessageNotificationActivity)activity).getPage() == 0){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(4);
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        }
                        break;
                    }

                    // Group join requests and refusals use page 1 of the same screen and are
                    // recorded as category 5.
                    case "apply_join_group":  //申请加入群
                    case "deny_join_group":{  //拒绝加入群
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前在系统消息页面.取消通知
                        if(activity instanceof SettingMessageNotificationActivity && ((SettingMessageNotificationActivity)activity).getPage() == 1){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(5);
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        }
                        break;
                    }

                    // Group messages are checked in order. A message whose sender uid equals the
                    // logged-in uid is cleared first, whatever screen is open. Otherwise it is
                    // cleared only while GroupChatActivity is current and the payload group_id
                    // equals JPushUtil.groupId. Any other case is recorded in the group list under
                    // the group id.
                    case "group":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果是发送者.自己主动取消通知
                        if(jPushDataBean.getSend_uid() == UserUtil.getInstance().getUid()){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else if(activity instanceof GroupChatActivity && jPushDataBean.getGroup_id() == JPushUtil.groupId) {
                            //如果当前在此群的聊天页面.取消通知
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else{
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(jPushDataBean.getGroup_id());
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getGroupNotification().add(jPushNotificationBean);
                        }
                        break;
                    }

                    // Invites and "yuyue" are never cleared here; they are always recorded as
                    // category 6.
                    case "invite":
                    case "yuyue":{
                        JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                        jPushNotificationBean.setId(6);
                        jPushNotificationBean.setNotificationId(notificationId);
                        NotificationUtil.getInstance().getOtherNotification().add(jPushNotificationBean);
                        break;
                    }

                    // Single chat: cleared only when SingleChatActivity is current and member_id
                    // equals JPushUtil.singleUserId; otherwise recorded in the single list keyed
                    // by member_id.
                    case "single":{
                        Activity activity = AppUtil.getCurrentActivity();
                        //如果当前单聊这个人,取消Notification
                        if(activity instanceof SingleChatActivity && jPushDataBean.getMember_id() == JPushUtil.singleUserId){
                            JPushInterface.clearNotificationById(context, notificationId);
                        }else {
                            JPushNotificationBean jPushNotificationBean = new JPushNotificationBean();
                            jPushNotificationBean.setId(jPushDataBean.getMember_id());
                            jPushNotificationBean.setNotificationId(notificationId);
                            NotificationUtil.getInstance().getSingleNotification().add(jPushNotificationBean);
                        }
                        break;
                    }

                    // A voice call is handled only when some activity is current, because that
                    // activity is the context used to start the receive screen. Only status
                    // "calling" is acted on; other statuses leave the notification untouched.
                    case "SingleVoice":{
                        LogUtil.d("CustomJPushReceiver", "SINGLE_VOICE_CALL");
                        Activity activity = AppUtil.getCurrentActivity();
                        if(activity != null){
                            LogUtil.d("CustomJPushReceiver", "activity != null");
                            switch (jPushDataBean.getStatus()){
                                case "calling":{
                                    LogUtil.i("CustomJPushReceiver", "CALLING");
                                    //如果在视频会议或视频聊天中,只取消通知
                                    if(ZegoUtil.getInstance().isMeetingVideo()){
                                        LogUtil.i("CustomJPushReceiver", "isMeetingVideo");
                                        JPushInterface.clearNotificationById(context, notificationId);
                                    }else if(ZegoUtil.getInstance().isChatVideo()){
                                        LogUtil.i("CustomJPushReceiver", "isChatVideo");
                                        JPushInterface.clearNotificationById(context, notificationId);
                                    }else if(!ZegoUtil.getInstance().isInReceiveActivity()){  //不在通话中
                                        LogUtil.i("CustomJPushReceiver", "not isInReceiveActivity");
                                        // In the foreground the notification is removed and
                                        // SingleReceiveVoiceActivity opens straight away with the
                                        // caller id, name, avatar and room id as extras.
                                        if(GlobalUtil.isbFront()){  //在前台
                                            LogUtil.i("CustomJPushReceiver", "isbFront");
                                            JPushInterface.clearNotificationById(context, notificationId);
                                            Intent intent = new Intent(activity, SingleReceiveVoiceActivity.class);
                                            intent.putExtra("fromUserId", jPushDataBean.getMember_id());
                                            intent.putExtra("fromUserName", jPushDataBean.getUsername());
                                            intent.putExtra("fromUserHead", jPushDataBean.getHead_img());
                                            intent.putExtra("roomId", jPushDataBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }else {  //在后台
                                            LogUtil.i("CustomJPushReceiver", "not isbFront");
                                            //设置后台来电
                                            ChatSingleVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                            ChatSingleVoiceUtil.getInstance().setCallInBackGround(true);
                                            ChatSingleVoiceUtil.getInstance().setbVideo(false);
                                            ChatSingleVoiceUtil.getInstance().setUserId(jPushDataBean.getMember_id());
                                            ChatSingleVoiceUtil.getInstance().setUserName(jPushDataBean.getUsername());
                                            ChatSingleVoiceUtil.getInstance().setUserHead(jPushDataBean.getHead_img());
                                            ChatSingleVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }

                    // Same flow as SingleVoice, but bVideo is true and the foreground path opens
                    // SingleReceiveVideoActivity.
                    case "SingleVideo":{
                        Activity activity = AppUtil.getCurrentActivity();
                        if(activity != null){
                            switch (jPushDataBean.getStatus()){
                                case "calling":{
                                    //如果在视频会议或视频聊天中,只取消通知
                                    if(ZegoUtil.getInstance().isMeetingVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        // Returning from run() here acts the same as break, since
                                        // nothing follows the outer switch.
                                        return;
                                    }else if(ZegoUtil.getInstance().isChatVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        return;
                                    }else if(!ZegoUtil.getInstance().isInReceiveActivity()){
                                        if(GlobalUtil.isbFront()){  //在前台
                                            JPushInterface.clearNotificationById(context, notificationId);
                                            Intent intent = new Intent(activity, SingleReceiveVideoActivity.class);
                                            intent.putExtra("fromUserId", jPushDataBean.getMember_id());
                                            intent.putExtra("fromUserName", jPushDataBean.getUsername());
                                            intent.putExtra("fromUserHead", jPushDataBean.getHead_img());
                                            intent.putExtra("roomId", jPushDataBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }else {  //在后台
                                            //设置后台来电
                                            ChatSingleVoiceUtil.getInstance().setBackNotificationId(notificationId);
                                            ChatSingleVoiceUtil.getInstance().setCallInBackGround(true);
                                            ChatSingleVoiceUtil.getInstance().setbVideo(true);
                                            ChatSingleVoiceUtil.getInstance().setUserId(jPushDataBean.getMember_id());
                                            ChatSingleVoiceUtil.getInstance().setUserName(jPushDataBean.getUsername());
                                            ChatSingleVoiceUtil.getInstance().setUserHead(jPushDataBean.getHead_img());
                                            ChatSingleVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }

                    // For a group voice call that comes online, the group's row in the message
                    // list is first marked with voice status 1, before any screen or busy check,
                    // so it is updated even if the notification is then cleared.
                    case "GroupVoice":{
                        Activity activity = AppUtil.getCurrentActivity();
                        if(activity != null){
                            switch (jPushDataBean.getStatus()){
                                case "on_line":{
                                    MessageUtil.setMessageListGroupVoiceStatus(jPushDataBean.getGroup_id(), 1);
                                    //如果在视频会议或视频聊天中,只取消通知
                                    if(ZegoUtil.getInstance().isMeetingVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        return;
                                    }else if(ZegoUtil.getInstance().isChatVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        return;
                                    }else if(!ZegoUtil.getInstance().isInReceiveActivity()){
                                        // GroupReceiveVoiceActivity gets no extras. The call
                                        // details are written into the ChatGroupVoiceUtil
                                        // singleton before startActivity, so they must be set
                                        // first for the new screen to read them.
                                        if(GlobalUtil.isbFront()){  //在前台
                                            JPushInterface.clearNotificationById(context, notificationId);
                                            Intent intent = new Intent(activity, GroupReceiveVoiceActivity.class);
                                            ChatGroupVoiceUtil.getInstance().setbVideo(false);
                                            ChatGroupVoiceUtil.getInstance().setStatus(1);
                                            ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                            ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }else {  //在后台
                                            //设置后台来电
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
                                    }else{
                                        JPushInterface.clearNotificationById(context, notificationId);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }

                    // Same flow as GroupVoice with bVideo true; video group calls also open
                    // GroupReceiveVoiceActivity and are told apart only by that flag.
                    case "GroupVideo":{
                        Activity activity = AppUtil.getCurrentActivity();
                        if(activity != null){
                            switch (jPushDataBean.getStatus()){
                                case "on_line":{
                                    MessageUtil.setMessageListGroupVoiceStatus(jPushDataBean.getGroup_id(), 1);
                                    //如果在视频会议或视频聊天中,只取消通知
                                    if(ZegoUtil.getInstance().isMeetingVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        return;
                                    }else if(ZegoUtil.getInstance().isChatVideo()){
                                        JPushInterface.clearNotificationById(context, notificationId);
                                        return;
                                    }else if(!ZegoUtil.getInstance().isInReceiveActivity()){
                                        if(GlobalUtil.isbFront()){  //在前台
                                            JPushInterface.clearNotificationById(context, notificationId);
                                            Intent intent = new Intent(activity, GroupReceiveVoiceActivity.class);
                                            ChatGroupVoiceUtil.getInstance().setbVideo(true);
                                            ChatGroupVoiceUtil.getInstance().setStatus(1);
                                            ChatGroupVoiceUtil.getInstance().setGroupId(jPushDataBean.getGroup_id());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserId(jPushDataBean.getMember_id());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserName(jPushDataBean.getUsername());
                                            ChatGroupVoiceUtil.getInstance().setCreateUserHead(jPushDataBean.getHead_img());
                                            ChatGroupVoiceUtil.getInstance().setRoomId(jPushDataBean.getRoom_id());
                                            activity.startActivity(intent);
                                        }else {  //在后台
                                            //设置后台来电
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
                                    }else{
                                        JPushInterface.clearNotificationById(context, notificationId);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }

                }
            }
        });
    }
}
