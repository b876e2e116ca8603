/*
 * Joins meetings from the home screen and recovers meetings the user left abnormally.
 * homeJoinMeeting fetches the meeting and then its invite list on IO threads, and on the main
 * thread sends the host or an invitee to MeetingJoinActivity. Anyone else gets a password dialog
 * or is registered as a watcher and sent to LiveActivity. goMeetingCall makes the same two
 * requests in the reverse order and opens the call screen only for status 1. The singleton keeps a
 * flag so that checkUnusualMeeting queries the server once until clearUnusualChecked is called,
 * and its dialogs lead back into homeJoinMeeting through joinMeeting.
 */
package com.obvolor.shijincollege.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.ExitFailMeetingBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.InviteUserBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.net.bean.UnusualMeetingBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.meeting.call.MeetingCallActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;
import com.obvolor.shijincollege.widget.dialog.BlackEditTextDialog;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MeetingUtil {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static MeetingUtil sInstance = null;

    /**
     * Created empty in the private constructor, so it is not null once getInstance has returned.
     */
    public MeetingBean meetingBean;

    /**
     * Set to true before the unusual-meeting request goes out, so repeated calls return early
     * while it is in flight and after it ends. Only clearUnusualChecked resets it.
     */
    private boolean unusualChecked = false;

    /**
     * hasPassword is compared only against 1, and any other value counts as no password. isNotExit
     * is passed through unchanged as the "showKnow" extra of the join screen. The loading overlay
     * shown first is dismissed on every end path: error, password dialog, watcher result or join
     * screen.
     */
    public static void homeJoinMeeting(Activity activity, int meetingID, int hasPassword, boolean isNotExit) {
        Loading.show(activity, R.string.loading_join_meeting);
        // A one-element array, because anonymous classes can capture only effectively final
        // locals. The flatMap stores the meeting here on an IO thread, and onNext reads it later
        // on the main thread.
        MeetingBean[] meetingBean = new MeetingBean[1];
        String token = UserUtil.getInstance().getToken();
        ArrayList<FriendBean> inviteList = new ArrayList<>();
        // The invite-list request uses the id from the returned meeting data, not the meetingID
        // argument. If that data is null, getId throws inside flatMap and RxJava routes the
        // exception to onError below.
        ObvoLorService.getObvoLorService().getMeetingInfo(meetingID, token).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<MeetingBean>, ObservableSource<BaseBean<ArrayList<InviteUserBean>>>>() {
                    @Override
                    public ObservableSource<BaseBean<ArrayList<InviteUserBean>>> apply(@NonNull BaseBean<MeetingBean> meetingBeanBaseBean) throws Exception {
                        meetingBean[0] = meetingBeanBaseBean.getData();
                        return ObvoLorService.getObvoLorService().inviteMemberList(meetingBeanBaseBean.getData().getId(), token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseAppObserver<BaseBean<ArrayList<InviteUserBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<InviteUserBean>> meetingBeanBaseBean) {
                // The invite list is stored on the meeting as FriendBeans that are all
                // pre-selected, so the next screen receives the meeting with its invitees.
                meetingBean[0].setInviteMember(toFriendList(meetingBeanBaseBean.getData()));
                boolean isInvite = false;
                // A linear scan that stops at the first invite entry whose uid equals the
                // logged-in user's uid.
                for (InviteUserBean inviteUserBean : meetingBeanBaseBean.getData()) {
                    if (inviteUserBean.getUid() == UserUtil.getInstance().getUid()) {
                        isInvite = true;
                        break;
                    }
                }
                // 不是邀请人，也不是主持人
                if (!isInvite && meetingBean[0].getMemberid() != UserUtil.getInstance().getUid()) {
                    // The overlay is dismissed here because the password dialog shows its own
                    // overlay once a valid password is submitted.
                    if (hasPassword == 1) {
                        Loading.dismiss();
                        showPasswordDialog(activity, meetingID, meetingBean[0]);
                    } else {
                        // The user is registered as a watcher first, and the live screen opens
                        // only after that call succeeds.
                        ObvoLorService.getObvoLorService().setMemeberWatcher(meetingID, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseAppObserver<BaseBean>() {
                                    @Override
                                    public void onNext(@NonNull BaseBean baseBean) {
                                        // Both branches build the same intent. liveType is 4 when
                                        // category_id is 1 and 5 otherwise, so a category 2
                                        // meeting opens with liveType 5.
                                        if (meetingBean[0].getCategory_id() == 1) {
                                            Intent intent = new Intent(activity, LiveActivity.class);
                                            intent.putExtra("meetingBean", meetingBean[0]);
                                            intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                            intent.putExtra("liveType", meetingBean[0].getCategory_id() == 1 ? 4 : 5);
                                            activity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(activity, LiveActivity.class);
                                            intent.putExtra("meetingBean", meetingBean[0]);
                                            intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                            intent.putExtra("liveType", meetingBean[0].getCategory_id() == 1 ? 4 : 5);
                                            activity.startActivity(intent);
                                        }
                                        Loading.dismiss();
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        super.onError(e);
                                        Loading.dismiss();
                                    }
                                });
                    }
                } else {
                    // The host and invitees skip both the password check and the watcher
                    // registration and go straight to the join screen.
                    Intent intent = new Intent(activity, MeetingJoinActivity.class);
                    intent.putExtra("meetingBean", meetingBean[0]);
                    intent.putExtra("showKnow", isNotExit);
                    activity.startActivity(intent);
                    Loading.dismiss();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An error from either chained request ends here, so the user stays where they
                // were and only the overlay is removed.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Collects a six-digit numeric password, checks it on the server, registers the user as a
     * watcher and opens LiveActivity with the watch parameters.
     */
    public static void showPasswordDialog(Activity activity, int meetingID, MeetingBean meetingBean) {
        BlackEditTextDialog blackEditTextDialog = new BlackEditTextDialog(activity);
        blackEditTextDialog.getTv_dialog_title().setText(R.string.meeting_video_dialog_password_title);
        blackEditTextDialog.getTv_dialog_content().setText(R.string.meeting_video_dialog_password_content);
        blackEditTextDialog.getEdt_dialog().setHint(R.string.meeting_video_dialog_password_hint);
        blackEditTextDialog.getEdt_dialog().setInputType(InputType.TYPE_CLASS_NUMBER);
        blackEditTextDialog.getEdt_dialog().setMaxLines(1);
        // The length filter only caps input at 6 characters. The check below is still needed to
        // reject shorter entries: typing "1234" shows the length toast and sends no request.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        blackEditTextDialog.getEdt_dialog().setFilters(filters);
        blackEditTextDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = blackEditTextDialog.getEdt_dialog().getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(R.string.check_empty_password, 3);
                } else if (password.length() != 6) {
                    ToastUtil.showToast(R.string.check_length_password, 3);
                } else {
                    Loading.show(activity, R.string.loading_join_meeting);
                    String token = UserUtil.getInstance().getToken();
                    // setMemeberWatcher is called only after checkPassword emits. If either
                    // request fails, the error reaches onError, the dialog stays open and the user
                    // can retry.
                    ObvoLorService.getObvoLorService().checkPassword(meetingID, password, token).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .flatMap(new Function<BaseBean, ObservableSource<BaseBean>>() {
                                @Override
                                public ObservableSource<BaseBean> apply(@NonNull BaseBean baseBean) throws Exception {
                                    return ObvoLorService.getObvoLorService().setMemeberWatcher(meetingID, token);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseAppObserver<BaseBean>() {
                                @Override
                                public void onNext(@NonNull BaseBean baseBean) {
                                    // The dialog is dismissed only on success, so a failed attempt
                                    // keeps the entered text for correction.
                                    blackEditTextDialog.dismiss();
                                    if (meetingBean.getCategory_id() == 1) {
                                        Intent intent = new Intent(activity, LiveActivity.class);
                                        intent.putExtra("meetingBean", meetingBean);
                                        intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                        intent.putExtra("liveType", meetingBean.getCategory_id() == 1 ? 4 : 5);
                                        activity.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(activity, LiveActivity.class);
                                        intent.putExtra("meetingBean", meetingBean);
                                        intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                        intent.putExtra("liveType", meetingBean.getCategory_id() == 1 ? 4 : 5);
                                        activity.startActivity(intent);
                                    }
                                    Loading.dismiss();
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    super.onError(e);
                                    Loading.dismiss();
                                }
                            });
                }
            }
        });
        blackEditTextDialog.show();
    }

    /**
     * Copies each invite entry into a FriendBean, mapping uid to friend_id and marking it selected
     * and not cancel-selected. An empty input gives an empty list, and input order is kept.
     */
    public static ArrayList<FriendBean> toFriendList(ArrayList<InviteUserBean> inviteUserBeans) {
        ArrayList<FriendBean> list = new ArrayList<>();
        for (InviteUserBean bean : inviteUserBeans) {
            FriendBean friendBean = new FriendBean();
            friendBean.setFriend_id(bean.getUid());
            friendBean.setUsername(bean.getUsername());
            friendBean.setTruename(bean.getTruename());
            friendBean.setHead_img(bean.getHead_img());
            friendBean.setPhone(bean.getPhone());
            friendBean.setSelected(true);
            friendBean.setCancelSelected(false);
            list.add(friendBean);
        }
        return list;
    }

    /**
     * Fetches the invite list first and the meeting second, then opens the call screen on whatever
     * activity AppUtil reports as current. No loading overlay is shown, so nothing needs
     * dismissing.
     */
    public static void goMeetingCall(int meeting_id) {
        String token = UserUtil.getInstance().getToken();
        ArrayList<InviteUserBean> members = new ArrayList<>();
        ObvoLorService.getObvoLorService().inviteMemberList(meeting_id, token).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<ArrayList<InviteUserBean>>, ObservableSource<BaseBean<MeetingBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<MeetingBean>> apply(@NonNull BaseBean<ArrayList<InviteUserBean>> inviteUserBeanArrayListBaseBean) throws Exception {
                        // Filled on an IO thread inside flatMap. onNext reads it only after
                        // observeOn has moved delivery to the main thread, which happens after
                        // this step has finished.
                        members.addAll(inviteUserBeanArrayListBaseBean.getData());
                        return ObvoLorService.getObvoLorService().getMeetingInfo(meeting_id, token);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<MeetingBean> baseBean) {
                        baseBean.getData().setInviteMember(toFriendList(members));
                        // Only a meeting with status 1 opens the call screen; any other status
                        // does nothing after both requests.
                        if (baseBean.getData().getStatus() == 1) {
                            Intent intent = new Intent(AppUtil.getCurrentActivity(), MeetingCallActivity.class);
                            intent.putExtra("meetingBean", baseBean.getData());
                            AppUtil.getCurrentActivity().startActivity(intent);
                        }
                    }

                    // Errors are swallowed, so a failed request leaves the user on the current
                    // screen with no message.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private MeetingUtil() {
        meetingBean = new MeetingBean();
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static MeetingUtil getInstance() {
        if (sInstance == null) {
            synchronized (MeetingUtil.class) {
                if (sInstance == null) {
                    sInstance = new MeetingUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Lets the next checkUnusualMeeting call query the server again.
     */
    public void clearUnusualChecked() {
        this.unusualChecked = false;
    }

    /**
     * Asks the server whether the user is still recorded in a meeting. If so, it either finishes a
     * pending exit or offers to re-enter through a dialog.
     */
    public void checkUnusualMeeting() {
        // While LiveUtil holds a meeting the check is skipped without setting the flag, so a later
        // call once that meeting ends can still run it.
        if (LiveUtil.getInstance().getMeetingBean() != null) {
            return;
        }
        if (unusualChecked) {
            return;
        }
        // The flag is set before the request and onError does not reset it, so a failed request is
        // not retried until clearUnusualChecked is called.
        unusualChecked = true;
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService().meetingNotExit(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseAppObserver<BaseBean<UnusualMeetingBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<UnusualMeetingBean> listBaseBean) {
                if (listBaseBean != null && listBaseBean.getData() != null) {
                    // Checked again because the user may have entered a meeting while the request
                    // was in flight, and the dialog would then be wrong.
                    if (LiveUtil.getInstance().getMeetingBean() != null) {
                        return;
                    }
                    ArrayList<ExitFailMeetingBean> list = ExitFailMeetingUtil.getInstance().getExitFailMeetingBeans();
                    if (list != null && list.size() > 0) {
                        // If the reported meeting matches an id in the exit-fail list, the stored
                        // exit is retried instead of asking the user, and no dialog is shown.
                        for (ExitFailMeetingBean bean : list) {
                            if (bean.getId() == listBaseBean.getData().getMeeting_id()) {
                                ExitFailMeetingUtil.getInstance().exitMeeting();
                                return;
                            }
                        }
                    }
                    showUnusualMeetingDialog(listBaseBean.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    /**
     * The title depends on whether the current user owns the meeting. Confirm re-enters with
     * showKnow true, and cancel asks the server to quit the meeting.
     */
    private void showUnusualMeetingDialog(UnusualMeetingBean unusualMeetingBean) {
        CustomDialog dialog = new CustomDialog(AppUtil.getCurrentActivity());
        if (unusualMeetingBean.getMeeting_owner() == UserUtil.getInstance().getUid()) {
            dialog.setTitle(ResUtil.getString(R.string.meeting_unusual_title1));
        } else {
            dialog.setTitle(ResUtil.getString(R.string.meeting_unusual_title2));
        }
        dialog.setConfirmText(ResUtil.getString(R.string.meeting_unusual_enter));
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 进入会议
                joinMeeting(unusualMeetingBean.getMeeting_id(), true);
            }
        });
        dialog.setCancelClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The quit request has no subscribeOn, so it runs on the pool thread that
                // subscribes. Both its result and its error are ignored, so the dialog closes
                // without feedback.
                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        ObvoLorService.getObvoLorService().quitMeeting(unusualMeetingBean.getMeeting_id(), UserUtil.getInstance().getToken()).subscribe(new BaseAppObserver<BaseBean>() {
                            @Override
                            public void onNext(@NonNull BaseBean quitStatus) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }
                        });
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Shows the meeting title in the message through the format string. Only a confirm action is
     * set, and it re-enters with showKnow false.
     */
    public void showHaveStartMeetingDialog(UnusualMeetingBean unusualMeetingBean) {
        CustomDialog dialog = new CustomDialog(AppUtil.getCurrentActivity());
        dialog.setTitle(ResUtil.getString(R.string.meeting_unusual_title3));
        dialog.setMessage(String.format(ResUtil.getString(R.string.meeting_unusual_content), unusualMeetingBean.getMeeting_title()));
        dialog.setConfirmText(ResUtil.getString(R.string.meeting_unusual_enter));
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 进入会议
                joinMeeting(unusualMeetingBean.getMeeting_id(), false);
            }
        });
        dialog.show();
    }

    /**
     * Returns without joining when the online config check fails. hasPassword is passed as 0, so
     * this path never shows the password dialog, and a user who is not host or invitee is
     * registered as a watcher directly.
     */
    private void joinMeeting(int meetingId, boolean showKnow) {
        if (!OnlineConfigUtil.getInstance().checkOnlineData()) {
            return;
        }
        homeJoinMeeting(AppUtil.getCurrentActivity(), meetingId, 0, showKnow);
    }
}
