package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.GlobalUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.jpush.CustomJPushReceiver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.JPushDataBean;
import com.obvolor.shijincollege.ui.chat.groupchat.GroupChatActivity;
import com.obvolor.shijincollege.ui.chat.singlechat.SingleChatActivity;
import com.obvolor.shijincollege.ui.setting.messageinteraction.SettingMessageInteractionActivity;
import com.obvolor.shijincollege.ui.setting.messagenewfans.NewFansActivity;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * JPush binding of the logged-in user: the alias is the uid and there is one tag "group_"+id per
 * joined group. The sequence numbers tell CustomJPushReceiver which request failed: 1 set alias,
 * 2 set tags, 3 delete alias, 4 clean tags, 5 add tag, 6 delete tag.
 */
public class JPushUtil {
    // 当前打开的单聊用户id / 群聊id, 0 表示没有
    public static int singleUserId = 0;
    public static int groupId = 0;
    // 是否应该设置别名 / 标签, 失败重试前检查
    public static boolean isSetAlias = false;
    public static boolean isSetTag = false;

    public static void init(Context context) {
        JPushInterface.init(context);
    }

    /**
     * Binds only while push is connected; otherwise the receiver binds on the next connect.
     */
    public static void bind(Context context) {
        if (UserUtil.getInstance().getUid() <= 0) {
            return;
        }
        if (!CustomJPushReceiver.isConnect) {
            CustomJPushReceiver.isNeedBind = true;
            return;
        }
        CustomJPushReceiver.isNeedBind = false;
        isSetAlias = true;
        isSetTag = true;
        setAlias(context);
        setTags(context);
    }

    // 退出登录: 删除别名和标签
    public static void clearBind(Context context) {
        CustomJPushReceiver.isNeedBind = false;
        isSetAlias = false;
        isSetTag = false;
        JPushInterface.deleteAlias(context, 3);
        JPushInterface.cleanTags(context, 4);
    }

    public static void setAlias(Context context) {
        JPushInterface.setAlias(context, 1, String.valueOf(UserUtil.getInstance().getUid()));
    }

    /**
     * Replaces the tags with one per joined group, from the whole group list (page 1, up to 10000).
     */
    public static void setTags(Context context) {
        ObvoLorService.getObvoLorService().getGroupList(1, 10000, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean<ArrayList<GroupBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<GroupBean>> baseBean) {
                        Set<String> tags = new HashSet<>();
                        for (GroupBean groupBean : baseBean.getData()) {
                            tags.add("group_" + groupBean.getGroup_id());
                        }
                        JPushInterface.setTags(context, 2, tags);
                    }
                });
    }

    // 加入部落
    public static void addTags(Context context, String tag) {
        JPushInterface.addTags(context, 5, Collections.singleton(tag));
    }

    // 退出部落
    public static void removeTags(Context context, String tag) {
        JPushInterface.deleteTags(context, 6, Collections.singleton(tag));
    }

    /**
     * Opens the screen a tapped notification belongs to while the app is running. Calls are
     * looked up again on the server, because the push may be older than the call. Bookings,
     * invites and unknown types open nothing.
     */
    public static void clickNotification(JPushDataBean jPushDataBean) {
        if (jPushDataBean == null || TextUtils.isEmpty(jPushDataBean.getType())) {
            return;
        }
        Context context = GlobalUtil.getApplication();
        Intent intent;
        switch (jPushDataBean.getType()) {
            case "single":
                FriendBean friendBean = new FriendBean();
                friendBean.friend_id = jPushDataBean.getMember_id();
                friendBean.username = jPushDataBean.getUsername();
                friendBean.head_img = jPushDataBean.getHead_img();
                intent = new Intent(context, SingleChatActivity.class);
                intent.putExtra("friendBean", friendBean);
                break;
            case "group":
                GroupBean groupBean = new GroupBean();
                groupBean.setGroup_id(jPushDataBean.getGroup_id());
                intent = new Intent(context, GroupChatActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;
            case "comment_1":
            case "comment_2":
            case "zan":
                // page 0 评论, 1 点赞
                intent = new Intent(context, SettingMessageInteractionActivity.class);
                intent.putExtra("page", jPushDataBean.getType().equals("zan") ? 1 : 0);
                break;
            case "focus":
                intent = new Intent(context, NewFansActivity.class);
                break;
            case "work":
            case "SYSTEM":
            case "realname":
            case "apply_join_group":
            case "deny_join_group":
                // page 0 系统通知, 1 部落通知
                intent = new Intent(context, SettingMessageNotificationActivity.class);
                intent.putExtra("page", jPushDataBean.getType().endsWith("join_group") ? 1 : 0);
                break;
            case "SingleVoice":
            case "SingleVideo":
            case "GroupVoice":
            case "GroupVideo":
                ChatSingleVoiceUtil.getInstance().callingInfo();
                return;
            default:
                return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Activity activity = AppUtil.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
