/*
 * Holds the main screen's message counts and drives their periodic refresh. getNewMessageCount
 * sums the unread counts of the in-memory conversation list and the stored system-message counts,
 * then publishes the total and the counts bean through LiveData. startTimer and stopTimer share
 * one ScheduledFuture, so at most one refresh task from this model runs at a time.
 * getSmAndWorkStatus forwards a server status answer to a caller's listener.
 */
package com.obvolor.shijincollege.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.AuthenticationStatusBean;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Main screen state: the unread total on the message tab and the system-message counts.
 */
public class MainViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Unread chat messages plus unread system messages.
     */
    public MutableLiveData<Integer> newMessageCountLiveDate = new MutableLiveData<>();
    /**
     * Updated only when stored system counts exist; otherwise it keeps its last value.
     */
    public MutableLiveData<SystemMessageReadNumBean> systemMessageNumberLiveData = new MutableLiveData<>();

    /**
     * Handle of the repeating refresh task; startTimer replaces it and stopTimer cancels it.
     */
    private ScheduledFuture<?> scheduledFuture;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Counts from the in-memory conversation list and the last system-message counts; call on the
     * main thread.
     */
    public void getNewMessageCount() {
        int count = 0;
        // Iterates over a copy, so changes made to the shared list while summing do not touch the
        // loop. Example: conversations with 2, 0 and 5 unread add up to 7.
        for (DataBaseMessageListBean bean : new ArrayList<>(MessageUtil.dataBaseMessageListBeans)) {
            count += bean.newMessageCount;
        }
        SystemMessageReadNumBean numBean = UserUtil.getInstance().getSystemMessageReadNumBean();
        // Before any system counts are stored, the total is the chat count alone. Example: 7 chat
        // unread plus 1 focus and 3 comment unread gives 11.
        if (numBean != null) {
            count += numBean.getFocus_un_read() + numBean.getHudong_comment_un_read()
                    + numBean.getHudong_zan_un_read() + numBean.getSys_group_un_read()
                    + numBean.getSys_sys_un_read() + numBean.getCloud_storage_un_read();
            systemMessageNumberLiveData.setValue(numBean);
        }
        newMessageCountLiveDate.setValue(count);
    }

    /**
     * Sends the current uid and token, then passes the answer's data to onSuccess.
     */
    public void getSmAndWorkStatus(CommonListener<AuthenticationStatusBean> commonListener) {
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSmAndWorkStatus(uid, token), new BaseAppObserver<BaseBean<AuthenticationStatusBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<AuthenticationStatusBean> bean) {
                commonListener.onSuccess(bean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // The base observer's error handling runs first, then the caller is told with a
                // null result.
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }

    /**
     * While the main screen is shown, the system-message counts are fetched again every minute;
     * the answer refreshes the unread total through UPDATE_MAIN_NEW_MESSAGE.
     */
    public void startTimer() {
        // Cancelling first means a second start never leaves two refresh tasks running.
        stopTimer();
        // The first run comes 60 seconds after starting, not at once, and runs on a pool thread
        // rather than the main thread.
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        UserUtil.getInstance().getSystemMessageNumber();
                    }
                }, 60, 60, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // false lets a run already in progress finish. The field is not cleared, and
            // cancelling a done or cancelled future again has no effect.
            scheduledFuture.cancel(false);
        }
    }
}
