/*
 * Tells the server that system messages were read, using the current user's token, with each
 * request made on an io thread and its reply handled on the main thread. Callers get no result:
 * the observers' onNext and onError bodies are empty, so neither a reply nor a failure is acted on
 * here. The bulk methods first zero the matching unread counter in the cached
 * SystemMessageReadNumBean, so the local count drops even if the request then fails.
 */
package com.obvolor.shijincollege.utils;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingMessageUtil {

    /**
     * Marks one message by id on the server only; no local unread counter changes.
     */
    public static void setMsgReaded(int msgId) {
        ObvoLorService.getObvoLorService().setMsgReaded(msgId, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    // Empty overrides leave nothing at this call site to react to a failure or a
                    // reply.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean o) {

                    }
                });
    }

    // 消息类型 zan:获赞 focus:关注
    public static void setMsgAllReaded(String type) {
        SystemMessageReadNumBean systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
        // Null when no counts are cached; the local update is skipped but the request below is
        // still sent.
        if (systemMessageReadNumBean != null) {
            // Any type other than zan or focus changes no local counter yet still goes to the
            // server; a null type throws here, but only when counts are cached.
            if (type.equals("zan")) {
                systemMessageReadNumBean.setHudong_zan_un_read(0);
            } else if (type.equals("focus")) {
                systemMessageReadNumBean.setFocus_un_read(0);
            }

        }
        ObvoLorService.getObvoLorService().setMsgAllReaded(type, UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean o) {

                    }
                });
    }

    //群组消息全部已读
    public static void setGroupMessageReadAll() {
        SystemMessageReadNumBean systemMessageReadNumBean = UserUtil.getInstance().getSystemMessageReadNumBean();
        if (systemMessageReadNumBean != null) {
            // Only the group counter is cleared; the like and follow counters keep their values.
            systemMessageReadNumBean.setSys_group_un_read(0);

        }
        ObvoLorService.getObvoLorService().setGroupMessageReadAll(UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean o) {

                    }
                });
    }
}
