/*
 * Reads and enforces the user's real-name and work authentication status. Three fetch methods send
 * the same getSmAndWorkStatus request with the cached uid and token and store the result in
 * UserUtil. Each then either posts UPDATE_AUTHENTICATION on EventBus or opens one of the two
 * dialogs. The check methods read only that cached status: they return true when the relevant flag
 * is 1, and otherwise show the matching dialog and return false. Current results therefore depend
 * on a fetch having run first.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.ui.user.authentication2.all.AuthenticationAllActivity;
import com.obvolor.shijincollege.ui.user.authentication2.sfz.AuthenticationSFZActivity;
import com.obvolor.shijincollege.ui.user.realnameselect.RealNameSelectActivity;
import com.obvolor.shijincollege.widget.dialog.AuthenticationDialog;
import com.obvolor.shijincollege.widget.dialog.AuthenticationWorkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationUtil {


    /**
     * 获取认证状态信息
     */
    public static void getAuthenticationInfo() {
        ObvoLorService.getObvoLorService()
                .getSmAndWorkStatus(UserUtil.getInstance().getUid(), UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<AuthenticationStatusBean> bean) {

                        UserUtil.getInstance().setAuthenticationStatusBean(bean.getData());
                        // The status is stored before the event is posted, so subscribers that
                        // read UserUtil see the new value.
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.UPDATE_AUTHENTICATION));
                    }


                    // This empty onError replaces BaseAppObserver's handling, so a failed fetch
                    // posts nothing and leaves the old cached status in place.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }
                });

    }


    /**
     * 获取认证状态信息
     */
    public static void getWorkAuthenticationInfo() {
        ObvoLorService.getObvoLorService()
                .getSmAndWorkStatus(UserUtil.getInstance().getUid(), UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<AuthenticationStatusBean> bean) {

                        UserUtil.getInstance().setAuthenticationStatusBean(bean.getData());
                        // Shows the work dialog on whatever activity is in front when the response
                        // arrives, whatever the status flags say.
                        showWorkAuthenticationDialog(AppUtil.getCurrentActivity());
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }
                });

    }

    /**
     * 获取认证状态信息
     */
    public static void getSFZAuthenticationInfo() {
        ObvoLorService.getObvoLorService()
                .getSmAndWorkStatus(UserUtil.getInstance().getUid(), UserUtil.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<AuthenticationStatusBean> bean) {

                        UserUtil.getInstance().setAuthenticationStatusBean(bean.getData());
                        // Unlike checkSFZAuthentication, this shows the dialog even when
                        // is_realname is 1, the case that the dialog's click handler sends to
                        // AuthenticationSFZActivity.
                        showSFZAuthenticationDialog(AppUtil.getCurrentActivity());
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }
                });

    }

    public static boolean checkSFZAuthentication2(Activity activity) {

        // Always returns true and shows nothing; the activity argument is ignored.
        return true;
    }

    public static boolean checkSFZAuthentication(Activity activity) {

        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();

        // A null status counts as not authenticated: the dialog is shown and false returned, just
        // as for any is_realname other than 1.
        if (authenticationStatusBean != null) {
            if (authenticationStatusBean.getIs_realname() == 1) {
                return true;

            } else {
                showSFZAuthenticationDialog(activity);
            }
        } else {
            showSFZAuthenticationDialog(activity);
        }
        return false;
    }

    private static void showSFZAuthenticationDialog(Activity activity) {

        AuthenticationDialog authenticationDialog = new AuthenticationDialog(activity);
        authenticationDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is read again at click time, so a fetch that finished while the
                // dialog was open decides the target. is_realname 1 goes to
                // AuthenticationSFZActivity; any other value, or a null status, goes to
                // RealNameSelectActivity.
                AuthenticationStatusBean statusBean = UserUtil.getInstance().getAuthenticationStatusBean();
                if (statusBean != null && statusBean.getIs_realname() == 1) {
                    Intent intent = new Intent(activity, AuthenticationSFZActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, RealNameSelectActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
        authenticationDialog.show();
    }

    public static boolean checkWorkAuthentication(Activity activity) {

        AuthenticationStatusBean authenticationStatusBean = UserUtil.getInstance().getAuthenticationStatusBean();
        if (authenticationStatusBean != null) {

            // Same rule as the real-name check, but on is_worker: 1 passes, while any other value
            // or a null status shows the work dialog and returns false.
            if (authenticationStatusBean.getIs_worker() == 1) {
                return true;

            } else {
                showWorkAuthenticationDialog(activity);
            }
        } else {
            showWorkAuthenticationDialog(activity);
        }
        return false;
    }

    private static void showWorkAuthenticationDialog(Activity activity) {
        AuthenticationWorkDialog authenticationWorkDialog = new AuthenticationWorkDialog(activity);
        authenticationWorkDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, AuthenticationAllActivity.class);
                // "bEdit" is passed as true to AuthenticationAllActivity on every click,
                // regardless of the current status.
                intent.putExtra("bEdit", true);
                activity.startActivity(intent);
            }
        });
        authenticationWorkDialog.show();
    }
}
