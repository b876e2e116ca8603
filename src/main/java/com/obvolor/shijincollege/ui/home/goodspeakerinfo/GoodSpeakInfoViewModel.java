/*
 * Loads a speaker profile by the id in the launching Intent. Once the profile arrives, it requests
 * the current page of that speaker's courses and meetings into two list LiveData. Follow and
 * unfollow change the cached profile's follow flag and fan count in place, repost it, and update
 * the local friend store. The refresh methods reset their page counter to 1; the get methods
 * request whatever page the counters hold.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerinfo;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodSpeakInfoViewModel extends BaseViewModel<GoodSpeakerInfoModel> {

    /**
     * Course and meeting lists page separately, 10 items per page each.
     */
    public int classPage = 1;
    public int classNum = 10;
    public int meetingPage = 1;
    public int meetingNum = 10;
    public int speakerId;
    public int position;
    public MutableLiveData<GoodSpeakerBean> speakerLiveData = new MutableLiveData<>();
    public ArrayListLiveData<GoodClassBean> classLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<GoodMeetingBean> meetingLiveData = new ArrayListLiveData<>();

    public GoodSpeakInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodSpeakerInfoModel createModel() {
        return new GoodSpeakerInfoModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // A missing extra gives 0, and the profile request is then sent with id 0.
        speakerId = activity.getIntent().getIntExtra("speakerId", 0);
        position = activity.getIntent().getIntExtra("position", 0);
        // The profile request starts as soon as the Intent is read.
        getSpeakInfo();
    }

    // 获取讲者详细信息
    public void getSpeakInfo(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getTeacherInfo(speakerId, token),
                new BaseAppObserver<BaseBean<GoodSpeakerBean>>(){
                    @Override
                    public void onNext(@NonNull BaseBean<GoodSpeakerBean> bean) {
                        // postValue can be called from any thread. The lists load only after the
                        // profile succeeds, so a failed profile load leaves both lists
                        // unrequested.
                        speakerLiveData.postValue(bean.getData());
                        getClassList();
                        getMeetingList();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Posting null lets observers tell a failed load apart from one still in
                        // progress. It also makes addFriend and removeFriend return early.
                        speakerLiveData.postValue(null);
                    }
                });
    }

    // 刷新好课信息列表
    public void refreshClassList(){
        classPage = 1;
        // Unlike getClassList, which sends the current page with false, this resets the page to 1
        // and passes true as the refresh flag.
        model.getGoodClassList(classPage, classNum, speakerId, classLiveData, true);
    }

    // 获取好课信息列表
    public void getClassList(){
        model.getGoodClassList(classPage, classNum, speakerId, classLiveData, false);
    }

    // 刷新好会信息列表
    public void refreshMeetingList(){
        meetingPage = 1;
        // Same pattern as refreshClassList, for the meeting list.
        model.getGoodMeetingList(meetingPage, meetingNum, speakerId, meetingLiveData, true);
    }

    // 获取好会信息列表
    public void getMeetingList(){
        model.getGoodMeetingList(meetingPage, meetingNum, speakerId, meetingLiveData, false);
    }

    // 关注
    public void addFriend(){
        String token = UserUtil.getInstance().getToken();
        // Needs speakerLiveData to hold a loaded speaker; before it loads or after a failed load
        // it is null and nothing is sent.
        if (speakerLiveData.getValue() == null) {
            return;
        }
        // The request uses the loaded profile's uid, not speakerId.
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(speakerLiveData.getValue().getUid(), token)
                , new BaseAppObserver<BaseBean>(){
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // The cached bean is changed in place and then posted again so observers
                        // redraw the follow state and the fans count.
                        speakerLiveData.getValue().getFriend_ship().setIs_attention_he(1);
                        speakerLiveData.getValue().setFans_num(speakerLiveData.getValue().getFans_num() + 1);
                        speakerLiveData.postValue(speakerLiveData.getValue());
                        // The local friend store changes only after the server accepts the follow.
                        FriendUtil.addFriend(FriendUtil.toFriend(speakerLiveData.getValue()));
                        ToastUtil.showToast(R.string.friend_info_attention_success, 2);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(R.string.friend_info_attention_fail, 3);
                    }
                });
    }

    // 取消关注
    public void removeFriend(){
        String token = UserUtil.getInstance().getToken();
        // Same guard as addFriend: with no loaded profile, nothing is sent.
        if (speakerLiveData.getValue() == null) {
            return;
        }
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(speakerLiveData.getValue().getUid(), token)
                , new BaseAppObserver<BaseBean>(){
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        speakerLiveData.getValue().getFriend_ship().setIs_attention_he(0);
                        // No lower bound is applied: a count of 10 becomes 9, and 0 would become
                        // -1.
                        speakerLiveData.getValue().setFans_num(speakerLiveData.getValue().getFans_num() - 1);
                        speakerLiveData.postValue(speakerLiveData.getValue());
                        // The local friend store drops the speaker only after the server accepts
                        // the unfollow.
                        FriendUtil.deleteFriend(FriendUtil.toFriend(speakerLiveData.getValue()));
                        ToastUtil.showToast(R.string.friend_info_cancel_attention_success, 2);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike addFriend, a failed unfollow shows no toast here.
                        super.onError(e);
                    }
                });
    }




}
