/*
 * Counts call seconds on a shared scheduled pool and publishes each count, formatted by TimeUtil,
 * through timeLiveData. startTimer replaces any running schedule and stopTimer cancels it.
 */
package com.obvolor.shijincollege.ui.chat.singleReceiveVideo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.utils.TimeUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SingleReceiveVideoViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Elapsed seconds; a caller may preset this before startTimer so the count resumes from that
     * value.
     */
    public long time = 0;
    public MutableLiveData<String> timeLiveData = new MutableLiveData<>();
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on a pool thread, hence postValue. The first tick fires at once, so a preset of
            // 10 shows 11 immediately.
            time++;
            timeLiveData.postValue(TimeUtil.getTimeDescribeToVoice(time));
        }
    };
    private ScheduledFuture<?> scheduledFuture;

    public SingleReceiveVideoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void startTimer() {
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor()
                .scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // cancel(false) lets a tick that is already running finish. The field is not cleared,
            // and cancelling again is harmless.
            scheduledFuture.cancel(false);
        }
    }

}
