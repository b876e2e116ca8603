/*
 * Chat helpers for the message screen: an own recent message gets a one-item recall bubble, and
 * that bubble calls recallMessage. recallMessage picks the group or single withdraw request, shows
 * a loading indicator for the whole request and records the recall locally only on success. The
 * read-marking calls are fire-and-forget network requests. The recall dialog covers the case where
 * someone else withdrew a message. The bubble is held in one static field, so at most one recall
 * bubble is on screen at a time, and dismissRevoke can close it from anywhere.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.selecttext.ChatCustomPop;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天的工具类
 */
public class ChatUtil {
    /**
     * The single live recall bubble; showRevoke replaces it and dismissRevoke closes it, so it is
     * shared across all chat screens.
     */
    private static ChatCustomPop msgPop;
    public static PopupWindow popupBigPhoto;

    /**
     * 创建气泡对象
     */
    public static void showRevoke(View bubble, Context context, DataBaseMessageBean message) {
        // The bubble is offered only for messages this user sent (not isReceiver), whose
        // sentStatus is 1, and that are at most 2 * 60 * 1000 = 120000 ms old by server time. For
        // example, a message sent 90000 ms ago shows the bubble, and one sent 130000 ms ago
        // returns here.
        if (CommonUtils.getServiceTime() - message.sentTime > 2 * 60 * 1000
                || message.isReceiver
                || message.sentStatus != 1) {
            return;
        }
        // Closing the previous bubble first keeps an old popup from staying on screen once the
        // field points at the new one.
        if (msgPop != null) {
            msgPop.dismiss();
        }

        msgPop = new ChatCustomPop(context, bubble, true);
        msgPop.addItem(
                R.drawable.ic_msg_rollback,
                R.string.rollback,
                new ChatCustomPop.onSeparateItemClickListener() {
                    @Override
                    public void onClick() {
                        // The recall runs straight from the bubble item; no confirmation is asked.
                        recallMessage(message);
                    }
                });
        msgPop.show();
    }

    /**
     * 关闭气泡
     */
    public static void dismissRevoke() {
        if (msgPop != null) {
            msgPop.dismiss();
        }
    }

    /**
     * 设置单聊消息已读
     */
    public static void setSingleMessageRead(int messageId) {
        // Fire-and-forget: the empty observer ignores the result, and both subscription and
        // delivery run on the io scheduler, so no UI thread work happens here.
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .setMessageRead(token, messageId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean>() {
                });
    }

    /**
     * 设置群聊消息已读
     */
    public static void setGroupMessageRead(int groupId) {
        // Same pattern as setSingleMessageRead, but it marks the whole group record read by group
        // id, with the argument order groupId then token.
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .setChatRecordReadAll(groupId, token)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseAppObserver<BaseBean>() {
                });
    }

    /**
     * 消息撤回
     */
    public static void recallMessage(final DataBaseMessageBean dataBaseMessageBean) {
        // The indicator is shown before any branch, and every success and error callback below
        // dismisses it, so it never outlives the request.
        Loading.show(AppUtil.getCurrentActivity(), R.string.loading_recall);
        String token = UserUtil.getInstance().getToken();
        // chatType 2 goes to the group withdraw endpoint; every other value is treated as a single
        // chat and goes to withdrawSingleMsg.
        if (dataBaseMessageBean.chatType == 2) {
            // Only cloud messages with cloudCopy 1 send a cloud id; other group messages send 0
            // for both extra arguments.
            if (dataBaseMessageBean.messageType.equals("cloudMsg") && dataBaseMessageBean.cloudCopy == 1) {
                int cloudUrl = 0;
                int cloudType = 0;
                // cloudId goes into exactly one of the two arguments. If cloudUrl is empty it is
                // sent as the fifth argument (cloudType), otherwise as the fourth (cloudUrl); the
                // other stays 0.
                if (TextUtils.isEmpty(dataBaseMessageBean.cloudUrl)) {
                    cloudType = dataBaseMessageBean.cloudId;
                } else {
                    cloudUrl = dataBaseMessageBean.cloudId;
                }
                ObvoLorService.getObvoLorService()
                        .withdrawGroupMsg(
                                dataBaseMessageBean.serviceId,
                                dataBaseMessageBean.chatUserId,
                                token,
                                cloudUrl,
                                cloudType
                        )
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onNext(@NotNull BaseBean s) {
                                // The local recall record is added only after the server accepts
                                // the withdraw, so a failed request leaves the message as it was.
                                MessageUtil.addRecallMessage(dataBaseMessageBean);
                                Loading.dismiss();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                // super.onError runs first so the base observer's own error
                                // handling still applies before the indicator is dismissed.
                                super.onError(e);
                                Loading.dismiss();
                            }
                        });
            } else {
                ObvoLorService.getObvoLorService()
                        .withdrawGroupMsg(
                                dataBaseMessageBean.serviceId,
                                dataBaseMessageBean.chatUserId,
                                token,
                                0,
                                0
                        )
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onNext(@NotNull BaseBean s) {
                                MessageUtil.addRecallMessage(dataBaseMessageBean);
                                Loading.dismiss();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                super.onError(e);
                                Loading.dismiss();
                            }
                        });

            }
        } else {
            // Single-chat withdraw needs only the server message id and token, and has no cloud
            // arguments.
            ObvoLorService.getObvoLorService()
                    .withdrawSingleMsg(dataBaseMessageBean.serviceId, token)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseAppObserver<BaseBean>() {
                        @Override
                        public void onNext(@NotNull BaseBean s) {
                            MessageUtil.addRecallMessage(dataBaseMessageBean);
                            Loading.dismiss();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            super.onError(e);
                            Loading.dismiss();
                        }
                    });
        }
    }

    /**
     * 展示别人的消息被撤回的弹窗
     */
    public static void showRecallMessageDialog(Activity activity) {
        // Single-button centered dialog; its only action closes the host activity, taking the user
        // out of the chat whose message was withdrawn.
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.chat_group_recalled);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setSingleText(R.string.custom_dialog_btn_commit);
        customDialog.setSingleClick(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Guards the finish call in case a null activity was passed in.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
        customDialog.show();
    }
}
