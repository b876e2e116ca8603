/*
 * Builds the participant list for an outgoing group voice call and runs the call timer. formatList
 * reads the joined and invited lists from ChatGroupVoiceUtil, drops invitees who have already
 * joined, puts the current user first among the joined, sorts the result with the creator's id and
 * publishes it through listLiveData. The task that startTimer schedules once a second locks the
 * same invite list: it stamps each new invitee with the service time, removes invitees who waited
 * over 30 seconds and raises refresh, then advances the elapsed count and posts its text to
 * timeLiveData. singleCall sends a cancel request for one user.
 */
package com.obvolor.shijincollege.ui.chat.groupSendVoice;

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

public class GroupSendVoiceViewModel extends BaseViewModel<BaseAppModel> {
    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public GroupSendVoiceViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Elapsed seconds, raised by one on each timer tick; the first tick runs at once, so it reads
     * 1 right after startTimer, and startTimer does not reset it.
     */
    public long time = 0;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();
    /**
     * Written from the scheduler thread when an invitee times out, hence volatile; this class only
     * ever sets it to true.
     */
    public volatile boolean refresh = false; // 是否刷新列表

    // 需要显示的数据
    public ArrayListLiveData<FriendBean> listLiveData = new ArrayListLiveData<>();

    /**
     * Matched invitees are removed directly from the list that getInviteFriendList returns, not
     * from a local copy made here.
     */
    public void formatList() {
        // 用户列表 已经入会的/正在邀请的
        ArrayList<FriendBean> inviteFriendList = ChatGroupVoiceUtil.getInstance().getInviteFriendList();
        ArrayList<FriendBean> joinFriendList = ChatGroupVoiceUtil.getInstance().getJoinFriendList();

        // 合并入会列表和邀请列表
        ArrayList<FriendBean> showList = new ArrayList<>();
        // Held because timeRunnable removes from and stamps this same list under the same lock on
        // the scheduler thread.
        synchronized (inviteFriendList) {
            // 已经入会的 就不在邀请列表里显示了
            Iterator<FriendBean> iterator = inviteFriendList.iterator();
            while (iterator.hasNext()) {
                FriendBean inviteFriendBean = iterator.next();
                for (FriendBean joinFriendBean : joinFriendList) {
                    // Matching is by id, e.g. an invitee with id 7 is dropped once a joined entry
                    // with id 7 exists.
                    if (inviteFriendBean.getFriendBeanId() == joinFriendBean.getFriendBeanId()) {
                        iterator.remove();
                        break;
                    }
                }
            }

            // 把用户移动到第一位
            for (FriendBean friendBean : joinFriendList) {
                if (friendBean.getFriendBeanId() == UserUtil.getInstance().getUid()) {
                    // The break right after the remove and insert means the for-each never steps
                    // its iterator over the changed list.
                    joinFriendList.remove(friendBean);
                    joinFriendList.add(0, friendBean);
                    break;
                }
            }

            // Joined users go before the remaining invitees; the sort below decides the final
            // order.
            showList.addAll(joinFriendList);
            showList.addAll(inviteFriendList);
        }

        ListUtil.sortVideoList(showList, ChatGroupVoiceUtil.getInstance().getCreateUserId());

        listLiveData.setList(showList);
    }

    // 取消单聊通话
    public void singleCall(String userId) {

        String authorization = UserUtil.getInstance().getToken();

        // The token goes with the target user id; the observer only hands results and errors on to
        // BaseAppObserver.
        model.apiSubscribe(ObvoLorService.getObvoLorService().singleCancel(userId, authorization), new BaseAppObserver<BaseBean>() {

            @Override
            public void onNext(@NotNull BaseBean bannerBaseBean) {
                super.onNext(bannerBaseBean);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Kept after cancel, so stopTimer can be called again and simply cancels the same future once
     * more.
     */
    private ScheduledFuture<?> scheduledFuture;

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            int timeOut = 30;

            ArrayList<FriendBean> inviteFriendList = ChatGroupVoiceUtil.getInstance().getInviteFriendList();
            synchronized (inviteFriendList) {
                Iterator<FriendBean> iterator = inviteFriendList.iterator();
                while (iterator.hasNext()) {
                    FriendBean inviteFriendBean = iterator.next();
                    // An inviteTime of 0 marks a new invitee; the first tick that sees it records
                    // the service time instead of checking the timeout.
                    if (inviteFriendBean.getInviteTime() != 0) {
                        // 检查是否超时
                        int callTime = (int) (CommonUtils.getServiceTime() - inviteFriendBean.getInviteTime()) / 1000;
                        if (callTime > timeOut) {
                            iterator.remove();
                            refresh = true;
                        }
                    } else {
                        // 记录邀请时间
                        inviteFriendBean.setInviteTime(CommonUtils.getServiceTime());
                    }
                }
            }

            // 更新时间
            time++;
            // postValue is used because this runs on a pool thread, not the main thread.
            timeLiveData.postValue(TimeUtil.getTimeDescribeToVoice(time));
        }
    };

    /**
     * 开始获取时间
     */
    public void startTimer(  ) {
        // Cancels any earlier schedule first so two tasks never both advance time.
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer(){
        if (scheduledFuture != null) {
            // false lets a tick that is already running finish instead of interrupting it.
            scheduledFuture.cancel(false);
        }
    }
}
