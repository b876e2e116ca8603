/*
 * Counts voice-call seconds and publishes them as text for the call screen's time label, and can
 * send a cancel request. startTimer runs timeRunnable every second on a shared scheduled pool,
 * starting at once. Each run adds one to time and posts the text to timeLiveData. The call screen
 * presets time from the call's start before startTimer to resume the count. singleCall sends
 * singleCancel with the stored token.
 */
package com.obvolor.shijincollege.ui.chat.singleSendVoice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SingleSendVoiceViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Seconds counted; the call screen sets it before starting, and the end and history code read
     * it as the call length.
     */
    public long time = 0;
    private ScheduledFuture<?> scheduledFuture;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();

    public SingleSendVoiceViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void singleCall(String uid) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().singleCancel(uid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NotNull BaseBean baseBean) {
                super.onNext(baseBean);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            time++;
            // postValue because the pool thread is not the main thread.
            timeLiveData.postValue(TimeUtil.getTimeDescribeToVoice(time));
        }
    };

    public void startTimer() {
        // Any earlier schedule is cancelled first so only one task ticks.
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0
                , 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // false lets a running tick finish rather than interrupting it.
            scheduledFuture.cancel(false);
        }
    }
}
