/*
 * Handles joining a meeting. getIntent reads the meeting, its type and a showKnow flag from the
 * launching Intent, then picks host or attendee live settings. enterMeeting sends the join request
 * and, on success, starts LiveActivity with the updated meeting data and finishes the calling
 * screen. getIntent must run before enterMeeting, because enterMeeting reads the meetingBean and
 * liveParameter that getIntent sets. Two failures go back through the caller's listener instead of
 * the observer's default error handling: a required password and an ended meeting.
 */
package com.obvolor.shijincollege.ui.meeting.join;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.utils.UserUtil;

public class MeetingJoinViewModel extends BaseViewModel<MeetingJoinModel> {

    /**
     * Meeting handed over by the launching screen; enterMeeting updates its start time and host
     * fields from the server reply before passing it to LiveActivity.
     */
    public MeetingBean meetingBean;
    /**
     * Read from the "meetingType" extra and 1 when absent; enterMeeting routes by the type in the
     * server reply, not by this field.
     */
    public int meetingType;

    /**
     * Starts as the default instance, and getIntent swaps in the host instance when the current
     * user is the meeting's new host.
     */
    public LiveParameter liveParameter = LiveParameter.getInstance();

    /**
     * An ended-meeting error reaches the callback as "end" only when this is true.
     */
    private boolean showKnow = false;

    public MeetingJoinViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MeetingJoinModel createModel() {
        return new MeetingJoinModel();
    }

    @Override
    public void getIntent(Activity activity) {
        Intent intent = activity.getIntent();
        meetingBean = intent.getParcelableExtra("meetingBean");
        meetingType = intent.getIntExtra("meetingType", 1);
        showKnow = intent.getBooleanExtra("showKnow", false);
        // Compares the meeting's new host member id with the logged-in user's id; meetingBean must
        // be present in the extras, or this call throws a NullPointerException.
        if (meetingBean.getNewhost_memberid() == UserUtil.getInstance().getUid()){
            liveParameter = LiveParameter.getHostInstance();
        }else {
            liveParameter = LiveParameter.getInstance();
        }
    }

    public void enterMeeting(Activity activity, final String password, final CommonListener<String> callback) {
        // The indicator is dismissed in both onNext and onError, so either outcome clears it.
        Loading.show(activity, R.string.loading_join_meeting);
        // Saved before the request goes out, so this happens whether or not the join succeeds.
        liveParameter.save();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService()
                        .joinMeeting(meetingBean.getNumber(), password, token),
                new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<MeetingBean> meetingBeanBaseBean) {
                        // Only the start time and new host fields come from the reply; the rest of
                        // the passed-in meeting is kept as it was.
                        meetingBean.setReal_start_time(meetingBeanBaseBean.getData().getReal_start_time());
                        meetingBean.setNewhost_memberid(meetingBeanBaseBean.getData().getNewhost_memberid());
                        meetingBean.setNewhost_username(meetingBeanBaseBean.getData().getNewhost_username());

                        Intent intent = new Intent(activity, LiveActivity.class);
                        // liveType depends on the reply's type and category_id: type 1 gives 1 for
                        // category 1 and 3 otherwise, and type 2 gives 0 or 2, so type 2 with
                        // category 3 yields 2.
                        switch (meetingBeanBaseBean.getData().getType()){
                            case 1:{
                                if (meetingBeanBaseBean.getData().getCategory_id()==1){
                                    intent  = new Intent(activity, LiveActivity.class);
                                }else {
                                    intent = new Intent(activity, LiveActivity.class);
                                }
                                intent.putExtra("liveParameter", liveParameter);
                                intent.putExtra("meetingBean",meetingBean);
                                intent.putExtra("liveType", 1==meetingBeanBaseBean.getData().getCategory_id()?1: 3);
                                break;
                            }
                            case 2:{
                                if (meetingBeanBaseBean.getData().getCategory_id()==1){
                                    intent  = new Intent(activity, LiveActivity.class);
                                }else {
                                    intent = new Intent(activity, LiveActivity.class);
                                }
                                intent.putExtra("liveParameter", liveParameter);
                                intent.putExtra("meetingBean",meetingBean);
                                intent.putExtra("liveType", 1==meetingBeanBaseBean.getData().getCategory_id()?0: 2);
                                break;
                            }
                            // Type 3 passes the watch parameter set instead of liveParameter; the
                            // category 1 branch yields liveType 4 and the other branch yields 5.
                            case 3:{
                                if(meetingBeanBaseBean.getData().getCategory_id()==1){
                                    intent = new Intent(activity , LiveActivity.class);
                                    intent.putExtra("meetingBean", meetingBean);
                                    intent.putExtra("liveParameter" , LiveParameter.getWatchInstance());
                                    intent.putExtra("liveType" , 1 == meetingBeanBaseBean.getData().getCategory_id()?4: 5);
                                }else{
                                    intent = new Intent(activity , LiveActivity.class);
                                    intent.putExtra("meetingBean" , meetingBean);
                                    intent.putExtra("liveParameter" , LiveParameter.getWatchInstance());
                                    intent.putExtra("liveType" , 1 == meetingBeanBaseBean.getData().getCategory_id()?4: 5);
                                }
                                break;
                            }
                            // For any other type, LiveActivity is started with no extras.
                            default:
                                break;
                        }
                        Loading.dismiss();
                        activity.startActivity(intent);
                        // Finishing the calling screen means leaving LiveActivity does not return
                        // to it.
                        activity.finish();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        Loading.dismiss();
                        if (e instanceof ApiException) {
                            ApiException ex = ((ApiException) e);
                            // A password-required error reports "pass" and skips the observer's
                            // default error handling.
                            if (ex.isNeedPassword()) {
                                callback.onFail("pass");
                                return;
                            }

                            // An ended meeting reports "end" only when showKnow was set; otherwise
                            // it falls through to super.onError like any other error.
                            if (ex.isMeetingEnd() && showKnow) {
                                callback.onFail("end");
                                return;
                            }
                        }
                        super.onError(e);
                    }
                });
    }

}
