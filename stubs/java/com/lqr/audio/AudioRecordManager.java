// Stand-in for LQRAudioRecord (com.lqr.audio), which no registry serves: only what this app calls.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AAC file in the save folder. A recording marked to cancel is
 * dropped when stopped, one under a second is dropped as too short, any other is handed to onFinish.
 */
public class AudioRecordManager {
    private static AudioRecordManager instance;

    private String audioSavePath;
    private IAudioRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;

    private AudioRecordManager(Context context) {
        audioSavePath = context.getCacheDir().getAbsolutePath();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        file = new File(audioSavePath, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // No time limit or countdown is kept here, and no volume level is reported, so
        // setTimeoutTipView and onAudioDBChanged are never called.
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        cancel = false;
        listener.initTipView();
        listener.setRecordingTipView();
        listener.onStartRecord();
    }

    /** Marks the recording to be dropped when it stops. */
    public void willCancelRecord() {
        cancel = true;
        listener.setCancelTipView();
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        recorder.stop();
        recorder.release();
        recorder = null;
        if (cancel) {
            file.delete();
        } else if (duration < 1000) {
            file.delete();
            listener.setAudioShortTipView();
        } else {
            listener.onFinish(Uri.fromFile(file), (int) (duration / 1000));
        }
        listener.destroyTipView();
    }
}
