/*
 * Keeps the appointment form in meetingBean and submits it to the server. The constructor seeds
 * the start and end as minute-precision strings from server time. addMeeting joins the invitee ids
 * and sends every field with the user's token. On success it posts a sticky meeting-list refresh
 * event, puts the created meeting into the activity's result and finishes it.
 */
package com.obvolor.shijincollege.ui.meeting.appointment;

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
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetMeetingListMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Scheduling a meeting. The form is kept in meetingBean (title and content are two-way bound); the start
 * defaults to now and the end to one hour later.
 */
public class MeetingAppointmentViewModel extends BaseViewModel<MeetingAppointmentModel> {

    /**
     * The same instance is bound to the activity's layout and changed directly by its dialogs and
     * result handlers.
     */
    public MeetingBean meetingBean = new MeetingBean();

    public MeetingAppointmentViewModel(@NonNull Application application) {
        super(application);
        long now = CommonUtils.getServiceTime();
        meetingBean.setStart_time(TimeUtil.longToString(now, "yyyy-MM-dd HH:mm"));
        // 3600 * 1000 ms is one hour. For example, a server time of 14:05:30 gives start "…14:05"
        // and end "…15:05".
        meetingBean.setEnd_time(TimeUtil.longToString(now + 3600 * 1000, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public MeetingAppointmentModel createModel() {
        return new MeetingAppointmentModel();
    }

    /**
     * 提交预约, returns the new meeting to the caller as "meetingBean".
     */
    public void addMeeting(Activity activity, String title, int category, int isOpen, String password, String content) {
        // The indicator shown here is dismissed in both callbacks below.
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        // Builds comma-separated ids with no trailing comma. Ids 3, 7 and 9 give "3,7,9"; no
        // invitees give "".
        String memberIds = "";
        for (FriendBean bean : meetingBean.getInviteMember()) {
            if (!memberIds.equals("")) {
                memberIds += ",";
            }
            memberIds += bean.getFriendBeanId();
        }
        // Argument order: title, category, start, end, member ids, isOpen, file URL, content,
        // password, remind time, token.
        model.apiSubscribe(ObvoLorService.getObvoLorService().addMeeting(title, category, meetingBean.getStart_time(), meetingBean.getEnd_time(),
                memberIds, isOpen, meetingBean.getFile(), content, password, meetingBean.getRemind_time(), token), new BaseAppObserver<BaseBean<MeetingBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<MeetingBean> meetingBeanBaseBean) {
                Loading.dismiss();
                // Posted as sticky so a meeting-list subscriber that registers later still gets
                // the refresh.
                EventBus.getDefault().postSticky(GetMeetingListMessageEvent.getInstance(EventBusMessageEnum.GET_MEETING_LIST));
                Intent intent = new Intent();
                intent.putExtra("meetingBean", meetingBeanBaseBean.getData());
                // The result is set before finish so the caller's onActivityResult receives
                // "meetingBean".
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // On failure the activity stays open with the form intact, so the user can submit
                // again.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
