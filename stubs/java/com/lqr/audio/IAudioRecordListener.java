// Stand-in for LQRAudioRecord (com.lqr.audio), which no registry serves: only what this app calls.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioRecordListener {
    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /** duration in whole seconds. */
    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
