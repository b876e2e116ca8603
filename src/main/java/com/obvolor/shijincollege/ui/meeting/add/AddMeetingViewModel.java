/*
 * Creates a meeting that starts at the current server time and joins it straight away. addMeeting
 * joins the invitee ids, asks the service to create a one-hour meeting, then chains a join with
 * the returned number. The create answer's bean is kept and only updated with fields from the join
 * answer. LiveActivity then starts with that bean and the saved LiveParameter.
 */
package com.obvolor.shijincollege.ui.meeting.add;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Creates a meeting that starts now and enters it as its host.
 */
public class AddMeetingViewModel extends BaseViewModel<AddMeetingModel> {

    /**
     * Read from the launching intent in getIntent; 1 when the extra is absent.
     */
    public int meetingType;
    /**
     * Taken from LiveParameter.getHostInstance; the activity flips its switches, and addMeeting
     * saves it and sends it to LiveActivity.
     */
    public LiveParameter liveParameter = LiveParameter.getHostInstance();
    /**
     * Replaced by the activity when the invitation picker returns; its ids are sent as members and
     * attached to the created meeting.
     */
    public ArrayList<FriendBean> inviteMember = new ArrayList<>();
    /**
     * Set from the create answer inside the chain and completed with join data in onNext.
     */
    private MeetingBean meetingBean;

    public AddMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AddMeetingModel createModel() {
        return new AddMeetingModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // 1 视频会议, 2 课堂
        meetingType = activity.getIntent().getIntExtra("meetingType", 1);
    }

    /**
     * addMeeting, then joinMeeting with the new number; the join answer gives the real start time
     * and the host, as in the join screens.
     */
    public void addMeeting(Activity activity, String title, int category, int isOpen, String password) {
        // Closed after LiveActivity is started, or in onError.
        Loading.show(activity, R.string.loading_join_meeting);
        // Saved before any request, so the switch states are stored even if creation fails.
        liveParameter.save();
        String token = UserUtil.getInstance().getToken();
        String memberIds = "";
        // Ids are joined with commas. Example: ids 5, 8 and 13 give "5,8,13"; no invitees give "".
        for (FriendBean bean : inviteMember) {
            if (!memberIds.equals("")) {
                memberIds += ",";
            }
            memberIds += bean.getFriendBeanId();
        }
        // Start is the server's current time; end adds 3600 * 1000 ms. Example: a start at 10:15
        // gives an end at 11:15, both in yyyy-MM-dd HH:mm form.
        long now = CommonUtils.getServiceTime();
        String startTime = TimeUtil.longToString(now, "yyyy-MM-dd HH:mm");
        String endTime = TimeUtil.longToString(now + 3600 * 1000, "yyyy-MM-dd HH:mm");
        // Create and the chained join both run on io threads; only the final result comes back on
        // the main thread.
        ObvoLorService.getObvoLorService()
                .addMeeting(title, category, startTime, endTime, memberIds, isOpen, "", "", password, 0, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<MeetingBean>, ObservableSource<BaseBean<MeetingBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<MeetingBean>> apply(@io.reactivex.annotations.NonNull BaseBean<MeetingBean> meetingBeanBaseBean) throws Exception {
                        // The created bean, with the invitee list attached, is the one later sent
                        // to LiveActivity.
                        meetingBean = meetingBeanBaseBean.getData();
                        meetingBean.setInviteMember(inviteMember);
                        // The join uses the new meeting's number and the same password given at
                        // creation.
                        return ObvoLorService.getObvoLorService().joinMeeting(meetingBean.getNumber(), password, token);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<MeetingBean> meetingBeanBaseBean) {
                        // Only the real start time and the host fields come from the join answer;
                        // everything else stays from the create answer.
                        meetingBean.setReal_start_time(meetingBeanBaseBean.getData().getReal_start_time());
                        meetingBean.setNewhost_memberid(meetingBeanBaseBean.getData().getNewhost_memberid());
                        meetingBean.setNewhost_username(meetingBeanBaseBean.getData().getNewhost_username());
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("meetingBean", meetingBean);
                        intent.putExtra("liveParameter", liveParameter);
                        // Category 1 enters with liveType 1, any other category with 3.
                        intent.putExtra("liveType", category == 1 ? 1 : 3);
                        activity.startActivity(intent);
                        Loading.dismiss();
                        // Finishing removes this screen, so going back from the meeting does not
                        // return here.
                        activity.finish();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // On failure the loading dialog closes and the screen stays open for
                        // another try.
                        Loading.dismiss();
                    }
                });
    }
}
