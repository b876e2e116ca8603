/*
 * Joins a meeting by its number and opens the live screen in the mode the server's answer calls
 * for. joinVideoMeeting runs three requests in sequence on the io scheduler: it looks the meeting
 * up by number, fetches its invited members, then joins with number and password. The shared
 * meetingBean field is replaced by the lookup result and filled in at each later step, so all
 * three must stay in this order. Errors are sorted by ApiException flags: a password prompt goes
 * back through the listener, and a full meeting retries as a watcher.
 */
package com.obvolor.shijincollege.ui.meeting.joinnumber;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.InviteUserBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MeetingJoinNumberViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Starts as the "meetingBean" extra read in getIntent, is replaced by the lookup response
     * inside joinVideoMeeting, and is then the object passed on to LiveActivity.
     */
    public MeetingBean meetingBean;
    /**
     * Shared instance that holds the user's audio and video choices; it is saved before joining
     * and sent to LiveActivity for the non-watcher cases.
     */
    public LiveParameter liveParameter = LiveParameter.getInstance();
    public int meetingType;

    public MeetingJoinNumberViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        Intent intent = activity.getIntent();
        meetingBean = intent.getParcelableExtra("meetingBean");
        // Falls back to 1 when the launching intent carries no "meetingType" extra.
        meetingType = intent.getIntExtra("meetingType", 1);

    }

    public void joinVideoMeeting(Activity activity, String number, String password, CommonListener listener) {
        // Every branch of onNext and onError below dismisses this dialog, including the nested
        // watcher request, so any new branch needs its own Loading.dismiss().
        Loading.show(activity, R.string.loading_join_meeting);
        //视频会议 注意麦和摄像头是否打开保存一下
        liveParameter.save();
        // The same token is reused by all three chained calls and by the watcher fallback in
        // onError.
        String token = UserUtil.getInstance().getToken();
        ObvoLorService.getObvoLorService()
                .getMeetingInfoByMeetingNumber(number, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<MeetingBean>, ObservableSource<BaseBean<ArrayList<InviteUserBean>>>>() {
                    @Override
                    public ObservableSource<BaseBean<ArrayList<InviteUserBean>>> apply(@io.reactivex.annotations.NonNull BaseBean<MeetingBean> meetingBeanBaseBean) throws Exception {
                        // Keeps the looked-up meeting so the next step can attach its invite list
                        // and onNext can copy host data onto it.
                        meetingBean = meetingBeanBaseBean.getData();
                        return ObvoLorService.getObvoLorService().inviteMemberList(meetingBeanBaseBean.getData().getId(), token);
                    }
                }).flatMap(new Function<BaseBean<ArrayList<InviteUserBean>>, ObservableSource<BaseBean<MeetingBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<MeetingBean>> apply(@io.reactivex.annotations.NonNull BaseBean<ArrayList<InviteUserBean>> arrayListBaseBean) throws Exception {
                        // Converts the invite list into the bean's invite-member field before the
                        // actual join request is sent.
                        meetingBean.setInviteMember(MeetingUtil.toFriendList(arrayListBaseBean.getData()));
                        return ObvoLorService.getObvoLorService().joinMeeting(number, password, token);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<MeetingBean> meetingBeanBaseBean) {
                        Intent intent = new Intent(activity, LiveActivity.class);
                        // Only the new host name and id and the real start time are taken from the
                        // join response; every other field stays as returned by the lookup.
                        meetingBean.setNewhost_username(meetingBeanBaseBean.getData().getNewhost_username());
                        meetingBean.setNewhost_memberid(meetingBeanBaseBean.getData().getNewhost_memberid());
                        meetingBean.setReal_start_time(meetingBeanBaseBean.getData().getReal_start_time());
                        // Chooses liveType from the response's type and category_id. Type 1 gives
                        // 1 for category 1, otherwise 3. Type 2 gives 0 for category 1, otherwise
                        // 2. Type 3 uses the watch parameters with 4 or 5. For any other type, the
                        // intent built above is started with no extras.
                        switch (meetingBeanBaseBean.getData().getType()) {
                            case 1:
                                if (meetingBeanBaseBean.getData().getCategory_id() == 1) {
                                    intent = new Intent(activity, LiveActivity.class);
                                } else {
                                    intent = new Intent(activity, LiveActivity.class);
                                }
                                intent.putExtra("meetingBean", meetingBean);
                                intent.putExtra("liveParameter", liveParameter);
                                intent.putExtra("liveType", meetingBeanBaseBean.getData().getCategory_id() == 1 ? 1 : 3);
                                break;
                            case 2:
                                if (meetingBeanBaseBean.getData().getCategory_id() == 1) {
                                    intent = new Intent(activity, LiveActivity.class);
                                } else {
                                    intent = new Intent(activity, LiveActivity.class);
                                }
                                intent.putExtra("meetingBean", meetingBean);
                                intent.putExtra("liveParameter", liveParameter);
                                intent.putExtra("liveType", meetingBeanBaseBean.getData().getCategory_id() == 1 ? 0 : 2);
                                break;
                            case 3:
                                if (meetingBeanBaseBean.getData().getCategory_id() == 1) {
                                    intent = new Intent(activity, LiveActivity.class);
                                    intent.putExtra("meetingBean", meetingBean);
                                    intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                    // In this branch category_id is 1, so the ternary yields 4.
                                    intent.putExtra("liveType", meetingBeanBaseBean.getData().getCategory_id() == 1 ? 4 : 5);
                                } else {
                                    intent = new Intent(activity, LiveActivity.class);
                                    intent.putExtra("meetingBean", meetingBean);
                                    intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                                    // Here category_id is not 1, so the ternary yields 5.
                                    intent.putExtra("liveType", meetingBeanBaseBean.getData().getCategory_id() == 1 ? 4 : 5);
                                }
                                break;
                        }
                        // The new screen is started before this one finishes, so the user goes
                        // straight to the live view when pressing back out of it.
                        activity.startActivity(intent);
                        Loading.dismiss();
                        activity.finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A password-required error passes null to listener.onFail so the caller
                        // can ask for a password and call joinVideoMeeting again.
                        if (t instanceof ApiException && ((ApiException) t).isNeedPassword()) {
                            super.onError(t);
                            listener.onFail(null);
                            Loading.dismiss();
                        } else if (t instanceof ApiException && ((ApiException) t).isMeetingMemberMax()) {
                            // When the meeting is full, the user is registered as a watcher using
                            // the id of the bean from the lookup, then enters LiveActivity with
                            // the watch parameters: liveType 4 for category 1, otherwise 5.
                            model.apiSubscribe(ObvoLorService.getObvoLorService().setMemeberWatcher(meetingBean.getId(), token), new BaseAppObserver<BaseBean>() {
                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                                    ToastUtil.showToast(R.string.video_meeting_change_watch_join, Toast.LENGTH_LONG);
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
                                    activity.finish();
                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                                    super.onError(t);
                                    Loading.dismiss();
                                }
                            });
                        } else if (t instanceof ApiException) {
                            super.onError(t);
                            Loading.dismiss();
                        } else {
                            // Non-API failures only close the dialog and skip the base observer's
                            // error handling.
                            Loading.dismiss();
                        }
                    }
                });
    }
}
