/*
 * Static wrappers that drive the audio library's record and play singletons through the
 * application context. init has to run before recording so that recordings are saved under the app
 * cache's audio folder, and a listener set through setRecordListener receives the recording
 * events.
 */
package com.obvolor.shijincollege.utils;

import android.content.Context;
import android.net.Uri;

import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.AudioRecordManager;
import com.lqr.audio.IAudioPlayListener;
import com.lqr.audio.IAudioRecordListener;
import com.obvolor.base.utils.GlobalUtil;

import java.io.File;

public class RecordUtil {

    public static void init(){
        // The folder is created only if missing, and its absolute path becomes the save location
        // on every init call.
        File cacheFile = new File(GlobalUtil.getApplication().getCacheDir(), "audio");
        if(!cacheFile.exists()){
            cacheFile.mkdirs();
        }
        AudioRecordManager.getInstance(GlobalUtil.getApplication()).setAudioSavePath(cacheFile.getAbsolutePath());
    }

    public static void setRecordListener(IAudioRecordListener recordListener){
        AudioRecordManager.getInstance(GlobalUtil.getApplication()).setAudioRecordListener(recordListener);
    }

    public static void startRecord(){
        AudioRecordManager.getInstance(GlobalUtil.getApplication()).startRecord();
    }

    public static void cancelRecord(){
        AudioRecordManager.getInstance(GlobalUtil.getApplication()).willCancelRecord();
    }

    public static void stopRecord(){
        AudioRecordManager.getInstance(GlobalUtil.getApplication()).stopRecord();
    }

    public static void startPlay(Context context , Uri audioUri , IAudioPlayListener playListener){
        // Playback uses the caller's context and the library's own player singleton.
        AudioPlayManager.getInstance().startPlay(context,audioUri,playListener);
    }

    public static void stopPlay(){
        AudioPlayManager.getInstance().stopPlay();
    }
}
