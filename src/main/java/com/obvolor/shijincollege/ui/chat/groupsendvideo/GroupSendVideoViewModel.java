/*
 * Keeps the member list and the elapsed-time text for a group video call. formatList merges the
 * joined and invited members from the ChatGroupVoiceUtil singleton into listLiveData. It drops any
 * invitee who has already joined. startTimer runs timeRunnable once per second. Each tick expires
 * invitations older than 30 seconds and posts the next time string. Both formatList and the timer
 * lock the invite list object before walking it, so their removals don't interleave on that list.
 */
package com.obvolor.shijincollege.ui.chat.groupsendvideo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.utils.ChatGroupVoiceUtil;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class GroupSendVideoViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Seconds counted by timeRunnable, one per tick, and formatted into timeLiveData.
     */
    public long time = 0;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();
    /**
     * Set to true on a pool thread when an expired invitation is dropped, which is why it is
     * volatile; nothing in this class resets it.
     */
    public volatile boolean refresh = false;
    public ArrayListLiveData<FriendBean> listLiveData = new ArrayListLiveData<>();
    private ScheduledFuture<?> scheduledFuture;

    public GroupSendVideoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    /**
     * Example: invite {A, B} and joined {B, C} leave the invite list as {A}, and the list is B, C,
     * A before sorting by the creator's id.
     */
    public void formatList() {
        //从邀请列表中去掉已经加入会议的人
        ArrayList<FriendBean> inviteFriendList = ChatGroupVoiceUtil.getInstance().getInviteFriendList();
        ArrayList<FriendBean> joinFriendList = ChatGroupVoiceUtil.getInstance().getJoinFriendList();
        //头像列表已经展示的人
        ArrayList<FriendBean> list = new ArrayList<>();
        synchronized (inviteFriendList) {
            Iterator<FriendBean> inviteIterator = inviteFriendList.iterator();
            while (inviteIterator.hasNext()) {
                FriendBean inviteBean = inviteIterator.next();
                for (FriendBean joinBean : joinFriendList) {
                    if (inviteBean.getFriendBeanId() == joinBean.getFriendBeanId()) {
                        inviteIterator.remove();
                        break;
                    }
                }
            }
            list.addAll(joinFriendList);
            list.addAll(inviteFriendList);
        }
        ListUtil.sortVideoList(list, ChatGroupVoiceUtil.getInstance().getCreateUserId());
        listLiveData.setList(list);
    }

    /**
     * Sends singleCancel for userId with the current token; both callbacks only defer to
     * BaseAppObserver, so no state here changes.
     */
    public void singleCall(String userId) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().singleCancel(userId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean bean) {
                super.onNext(bean);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void startTimer() {
        // Cancelling first keeps repeated calls from leaving two tasks ticking the same counter.
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // false lets a tick already running finish instead of interrupting it.
            scheduledFuture.cancel(false);
        }
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            //如果超时没有接听，自动取消
            ArrayList<FriendBean> inviteFriendList = ChatGroupVoiceUtil.getInstance().getInviteFriendList();
            synchronized (inviteFriendList) {
                Iterator<FriendBean> iterator = inviteFriendList.iterator();
                while (iterator.hasNext()) {
                    FriendBean friendBean = iterator.next();
                    // An invitation with no time yet is stamped with the server time on this tick
                    // and only timed from the next one.
                    if (friendBean.getInviteTime() != 0) {
                        // Elapsed whole seconds: inviteTime 100000 and server time 131500 give 31,
                        // which exceeds 30 and removes the invitee, while 130999 gives 30 and
                        // keeps it.
                        int passTime = (int) (CommonUtils.getServiceTime() - friendBean.getInviteTime()) / 1000;
                        if (passTime > 30) {
                            iterator.remove();
                            refresh = true;
                        }
                    } else {
                        friendBean.setInviteTime(CommonUtils.getServiceTime());
                    }
                }
            }
            time++;
            // postValue is used because this runs on a pool thread, not the main thread.
            timeLiveData.postValue(TimeUtil.getTimeDescribeToVoice(time));
        }
    };

}
