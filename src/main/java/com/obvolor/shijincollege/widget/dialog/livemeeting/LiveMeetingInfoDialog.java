/*
 * Shows a bottom sheet with a live meeting's title, number, host and a running elapsed-time
 * counter, and passes copy and share taps to a listener. setInfo fills the text, works out the
 * seconds since the meeting's real start from server time, and starts a once-per-second task on a
 * shared scheduled pool. That task increments the count and posts the formatted text back to the
 * view. It keeps running until dismiss or another startTimer cancels it.
 */
package com.obvolor.shijincollege.widget.dialog.livemeeting;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.obvolor.base.utils.TimeUtil;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.databinding.DialogLiveMeetingInfoBinding;
import com.obvolor.shijincollege.net.bean.MeetingBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LiveMeetingInfoDialog extends Dialog implements View.OnClickListener {

    public DialogLiveMeetingInfoBinding dataBindingView;

    public LiveMeetingInfoDialog(Activity context) {
        super(context, R.style.dialog_live_meeting_style);
        init(context);
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        dataBindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_live_meeting_info, null, false);
        View view = dataBindingView.getRoot();
        setContentView(view, new ViewGroup.LayoutParams(-1, -2));
        // The layout's binding takes this dialog as its click handler, so the taps that reach
        // onClick come from views wired in the layout.
        dataBindingView.setOnClickListener(this);

        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_live_meeting_bottom_select_animation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        // Pin the dialog to the bottom of the screen
        layoutParams.y = context.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = -1;
        layoutParams.height = -2;
        onWindowAttributesChanged(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the ticking task so it stops once the dialog is gone.
        stopTimer();
    }

    public void setInfo(MeetingBean meetingInfo) {
        dataBindingView.tvMeetingTitle.setText(meetingInfo.getTitle());
        dataBindingView.tvCodeContent.setText(meetingInfo.getNumber());
        dataBindingView.tvHostContent.setText(meetingInfo.getHost_truename());
        // Seconds elapsed since the meeting actually started, based on server time
        time = CommonUtils.getServiceTime() / 1000L - meetingInfo.getReal_start_time();
        // A start later than server time would give a negative count, so it is clamped to zero.
        time = Math.max(time, 0L);
        startTimer();
    }

    /**
     * Elapsed seconds. timeRunnable writes it on the pool thread, and the posted text update reads
     * it on the UI thread.
     */
    private long time;

    private ScheduledFuture<?> scheduledFuture;

    /**
     * Runs on the scheduler's thread, so the text change is posted to the TextView's UI thread.
     * The count goes up before it is shown: a start value of 60 displays 61 on the first tick,
     * which runs at once.
     */
    public Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            time++;
            dataBindingView.tvStartContent.post(new Runnable() {
                @Override
                public void run() {
                    dataBindingView.tvStartContent.setText(TimeUtil.getTimeDescribe(time));
                }
            });
        }
    };

    public void startTimer() {
        // Cancelling first stops a repeated setInfo from stacking two tasks, which would both
        // increment time and double the counter's speed.
        stopTimer();
        scheduledFuture = ThreadPoolUtil.getInstance().getScheduledThreadPoolExecutor().scheduleAtFixedRate(timeRunnable, 0, 1, TimeUnit.SECONDS);
    }

    public void stopTimer() {
        if (scheduledFuture != null) {
            // With false, a tick that is already running is allowed to finish rather than being
            // interrupted. Calling this again after a cancel is harmless.
            scheduledFuture.cancel(false);
        }
    }

    @Override
    public void onClick(View v) {
        // The number text and its copy icon both copy the number. Each action needs a listener, no
        // case closes the dialog, and other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_code_content:
            case R.id.img_code_copy:
                if (liveMeetingInfoListener != null) {
                    liveMeetingInfoListener.onCopyNumber();
                }
                break;
            case R.id.btn_copy_info:
                if (liveMeetingInfoListener != null) {
                    liveMeetingInfoListener.onCopyInfo();
                }
                break;
            case R.id.btn_share_chat:
                if (liveMeetingInfoListener != null) {
                    liveMeetingInfoListener.onShare();
                }
                break;
        }

    }

    public LiveMeetingInfoListener liveMeetingInfoListener;

    public void setLiveMeetingInfoListener(LiveMeetingInfoListener liveMeetingInfoListener) {
        this.liveMeetingInfoListener = liveMeetingInfoListener;
    }


    public interface LiveMeetingInfoListener {
        void onCopyNumber();

        void onCopyInfo();

        void onShare();
    }
}
