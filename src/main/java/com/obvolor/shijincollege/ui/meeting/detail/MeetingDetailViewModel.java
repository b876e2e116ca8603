/*
 * Backs the meeting detail screen. It reads the meeting id and a role type from the launching
 * intent, loads the invite list and then the meeting info, and publishes the merged result in
 * liveDataMeeting. Closing, editing, inviting, joining and opening the member list all read the
 * meeting from liveDataMeeting, so they expect that load to have delivered. Results go back to the
 * caller through setResult with the extras isDelete, isEditData and meetingBean. Other screens are
 * started with request codes 1010 and 2003.
 */
package com.obvolor.shijincollege.ui.meeting.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ResourceLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.model.LiveParameter;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.InviteUserBean;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.ui.live.LiveActivity;
import com.obvolor.shijincollege.ui.meeting.join.MeetingJoinActivity;
import com.obvolor.shijincollege.ui.member.invitation.MemberInvitationActivity;
import com.obvolor.shijincollege.utils.MeetingUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MeetingDetailViewModel extends BaseViewModel<MeetingDetailModel> {
    /**
     * Read from the "chatId" extra, 0 when absent.
     */
    public int chatId;
    /**
     * Meeting id from the "id" extra, 0 when absent; getMeetingInfo and setListHidden send this
     * field, while the other requests use the id of the loaded meeting.
     */
    public int id;
    /**
     * Role from the "type" extra, 1 when absent; joinMeeting takes the viewer path only for 3 and
     * opens MeetingJoinActivity for any other value.
     */
    public int type;

    /**
     * Its inner MeetingBean is shared and mutated in place: getMeetingInfo attaches the invite
     * members and clickComplete writes edited fields into it.
     */
    public ResourceLiveData<BaseBean<MeetingBean>> liveDataMeeting = new ResourceLiveData<>(); //获取课堂信息

    public boolean isEditData = false; //标记是否对课堂信息做过更改

    public MeetingDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Supplies the object behind every model.apiSubscribe call below.
     */
    @Override
    public MeetingDetailModel createModel() {
        return new MeetingDetailModel();
    }

    /**
     * The load starts as soon as the extras are read, so id must be set before getMeetingInfo
     * runs.
     */
    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
        chatId = activity.getIntent().getIntExtra("chatId", 0);
        id = activity.getIntent().getIntExtra("id", 0);
        type = activity.getIntent().getIntExtra("type", 1);
        getMeetingInfo(activity);
    }

    /**
     * 关闭页面并回传处理状态
     */
    public void back(Activity activity, boolean isDelete) {
        // All three extras are always put; meetingBean is null while no load has delivered, so the
        // caller must handle a null bean.
        Intent intent = new Intent();
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("isEditData", isEditData);
        // Both branches are cast to Parcelable so the call resolves to the Parcelable overload of
        // putExtra even for the null case.
        intent.putExtra("meetingBean", liveDataMeeting.getData() == null ? (Parcelable) null : (Parcelable) liveDataMeeting.getData().getData());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * 获取课堂/大会信息
     */
    public void getMeetingInfo(Activity activity) {
        // The two requests run one after the other on the io scheduler: the invite list first,
        // then the meeting info. Only the second result reaches the observer.
        String token = UserUtil.getInstance().getToken();
        // Local list captured by both callbacks: flatMap fills it before the meeting info request
        // is made, and onNext reads it after that request returns.
        ArrayList<InviteUserBean> inviteUserBeans = new ArrayList<>();
        ObvoLorService.getObvoLorService().inviteMemberList(id, token).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<ArrayList<InviteUserBean>>, ObservableSource<BaseBean<MeetingBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<MeetingBean>> apply(@NonNull BaseBean<ArrayList<InviteUserBean>> arrayListBaseBean) throws Exception {
                        inviteUserBeans.addAll(arrayListBaseBean.getData());
                        return ObvoLorService.getObvoLorService().getMeetingInfo(id, token);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<MeetingBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<MeetingBean> meetingBeanBaseBean) {
                        // Members are attached before setData, so observers see the meeting and
                        // its invite list together.
                        meetingBeanBaseBean.getData().setInviteMember(MeetingUtil.toFriendList(inviteUserBeans));
                        liveDataMeeting.setData(meetingBeanBaseBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // An error from either of the two chained requests ends up here and marks
                        // the data as failed.
                        liveDataMeeting.setFail();
                    }
                });
    }

    /**
     * 从我创建的和我加入的中隐藏聊天列表
     */
    public void setListHidden(Activity activity) {
        String token = UserUtil.getInstance().getToken();
        // Uses the field id from the intent, not the loaded meeting's id.
        model.apiSubscribe(ObvoLorService.getObvoLorService().setListHidden(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                // Success closes the screen with isDelete true, the same signal closeMeeting
                // sends.
                back(activity, true);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 结束课堂
     */
    public void closeMeeting(Activity activity) {
        // The loading dialog is dismissed in both onNext and onError, so it never outlives the
        // request.
        Loading.show(activity, R.string.loading_delete);
        String token = UserUtil.getInstance().getToken();
        // Local id shadows the field and comes from the loaded meeting.
        int id = liveDataMeeting.getData().getData().getId();
        model.apiSubscribe(ObvoLorService.getObvoLorService().closeMeeting(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                ToastUtil.showToast(R.string.loading_delete_success, 2);
                // back calls finish before Loading.dismiss runs.
                back(activity, true);
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }


    /**
     * Passes the current invite members to MemberInvitationActivity with invitationType 1 and
     * isFirstTrueName true; the selection comes back under request code 1010.
     */
    public void goMeetingMember(Activity activity) {
        Intent intent = new Intent(activity, MemberInvitationActivity.class);
        intent.putExtra("invitationType", 1);
        intent.putExtra("friendBeans", liveDataMeeting.getData().getData().getInviteMember());
        intent.putExtra("isFirstTrueName", true);
        activity.startActivityForResult(intent, 1010);
    }

    /**
     * 完成管理员修改课堂/大会信息
     */
    public void clickComplete(Activity activity, String meetingName, int category, String start_time, String end_time,
                              String trueNameList, int isOpen,
                              String meeting_password, int remind_minutes, String maxUserTrueName, String trueNameNote) {
        // On success the submitted values are copied into the cached MeetingBean instead of
        // refetching, and the screen finishes with that bean.
        Loading.show(activity, R.string.loading_set_user_info);
        String token = UserUtil.getInstance().getToken();
        int id = liveDataMeeting.getData().getData().getId();
        // The argument order differs from this method's parameters: maxUserTrueName and
        // trueNameNote come before meeting_password and remind_minutes. trueNameList and
        // maxUserTrueName are sent but not written back into the bean.
        model.apiSubscribe(ObvoLorService.getObvoLorService().editMeeting(meetingName, id, category, start_time, end_time,
                trueNameList, isOpen, maxUserTrueName, trueNameNote, meeting_password, remind_minutes, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                Loading.dismiss();
                MeetingBean data = liveDataMeeting.getData().getData();
                data.setTitle(meetingName);
                data.setCategory_id(category);
                data.setStart_time(start_time);
                data.setEnd_time(end_time);
                data.setIs_open(isOpen);
                data.setPassword(meeting_password);
                data.setRemind_time(remind_minutes);
                data.setContent(trueNameNote);
                // The username on the bean becomes the current user's name.
                data.setUsername(UserUtil.getInstance().getUserName());
                Intent intent = new Intent();
                intent.putExtra("meetingBean", data);
                intent.putExtra("isEditData", true);
                // Finishes directly rather than through back, so no isDelete extra is put.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * 加入课堂/大会,
     * 观众无密码课堂成功后跳转直播
     * 观众如果有密码则弹出密码弹窗
     * 管理员成功后跳转管理员进入前设置页面
     */
    public void joinMeeting(Activity activity) {
        String token = UserUtil.getInstance().getToken();
        // Type 3 is the viewer path. Any other type opens the pre-join screen.
        if (type == 3) {
            // A meeting with has_password 1 goes to MeetingUtil's password dialog; only meetings
            // without one are registered here.
            if (liveDataMeeting.getData().getData().getHas_password() == 1) { //如果进入的是有密码的课堂
                MeetingUtil.showPasswordDialog(activity, liveDataMeeting.getData().getData().getId(), liveDataMeeting.getData().getData());
            } else { //该会议无需密码
                Loading.show(activity, R.string.loading_join_meeting);
                // Registers the user as a watcher first; LiveActivity starts only after that call
                // succeeds.
                model.apiSubscribe(ObvoLorService.getObvoLorService().setMemeberWatcher(liveDataMeeting.getData().getData().getId(), token), new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra("meetingBean", liveDataMeeting.getData().getData());
                        intent.putExtra("liveParameter", LiveParameter.getWatchInstance());
                        // liveType is 4 when category_id is 1, and 5 for any other category, for
                        // example 2 gives 5.
                        intent.putExtra("liveType", liveDataMeeting.getData().getData().getCategory_id() == 1 ? 4 : 5);
                        activity.startActivity(intent);
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        Loading.dismiss();
                    }
                });
            }
        } else {
            Intent intent = new Intent(activity, MeetingJoinActivity.class);
            intent.putExtra("meetingBean", liveDataMeeting.getData().getData());
            // The result comes back under request code 2003.
            activity.startActivityForResult(intent, 2003);
        }
    }

    /**
     * The caller passes its own observer, so it handles both success and failure of the invite.
     */
    public void inviteFriend(ArrayList<FriendBean> beanArrayList, BaseAppObserver<BaseBean> baseAppObserver) {
        int id = liveDataMeeting.getData().getData().getId();
        // Builds a comma-separated id list, for example friends with ids 7, 12 and 30 give
        // "7,12,30"; an empty list sends an empty string.
        String memberId = "";
        for (FriendBean friendBean : beanArrayList) {
            // A separator goes before every id except when memberId is still empty, which is true
            // only at the start.
            if (!memberId.equals("")) {
                memberId += ",";
            }
            memberId += friendBean.getFriendBeanId();
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().inviteMember(id, memberId, token), baseAppObserver);
    }

}
