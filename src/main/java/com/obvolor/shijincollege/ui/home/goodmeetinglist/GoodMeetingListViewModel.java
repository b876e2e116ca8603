/*
 * Holds the paging state for the meeting list and asks the model for pages into meetingLiveData;
 * the list activity observes that LiveData and adjusts page. enterMeeting separately chains two
 * requests, the meeting's invite list and then its details, and opens the join screen with both.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinglist;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.InviteUserBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GoodMeetingListViewModel extends BaseViewModel<GoodMeetingListModel> {

    /**
     * Page number starting at 1. The activity increments it on load-more and decrements it after a
     * failed page beyond the first.
     */
    public int page = 1;
    /**
     * Page size sent to the server; the activity also uses it to detect a short last page.
     */
    public int num = 10;
    public ArrayListLiveData<GoodMeetingBean> meetingLiveData = new ArrayListLiveData<>();

    public GoodMeetingListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodMeetingListModel createModel() { return new GoodMeetingListModel(); }

    public void refreshGroupList() {
        // Page 1 is passed directly alongside the reset, with refresh true, unlike getGroupList.
        page = 1;
        model.getGoodMeetingList(1, num, meetingLiveData, true);
    }

    public void getGroupList() {
        // Returns silently when no model exists, so no request is made and the observer sees no
        // change.
        if(model==null) {
            return;
        }
        model.getGoodMeetingList(page, num, meetingLiveData, false);
    }

    public void getData() {
        // Replaces the list with ten default-constructed beans without any request.
        ArrayList<GoodMeetingBean> list = new ArrayList<>();
        for(int i=0;i<10;i++) {
            list.add(new GoodMeetingBean());
        }
        meetingLiveData.setList(list);
    }

    //直接进入会议室
    public void enterMeeting(Activity activity, int meetingId) {
        // The invite list is fetched first on an io thread and collected into inviteUserBeans
        // inside flatMap, and then the meeting details are requested. Only the final result is
        // handled on the main thread, where the invitees are converted and attached to the meeting
        // before MeetingJoinActivity starts. An error from either request reaches onError, which
        // dismisses the loading dialog.
        Loading.show(activity,R.string.loading_default);
        String token = UserUtil.getInstance().getToken();
        ArrayList<InviteUserBean> inviteUserBeans = new ArrayList<>();
        ObvoLorService.getObvoLorService().inviteMemberList(meetingId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<ArrayList<InviteUserBean>>, ObservableSource<BaseBean<MeetingBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<MeetingBean>> apply(@NonNull BaseBean<ArrayList<InviteUserBean>> bean) throws Exception {
                        inviteUserBeans.addAll(bean.getData());
                        return ObvoLorService.getObvoLorService().getMeetingInfo(meetingId,token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<MeetingBean> bean) {
                        bean.getData().setInviteMember(MeetingUtil.toFriendList(inviteUserBeans));
                        Intent intent = new Intent(activity,MeetingJoinActivity.class);
                        intent.putExtra("meetingBean",bean.getData());
                        activity.startActivity(intent);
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
