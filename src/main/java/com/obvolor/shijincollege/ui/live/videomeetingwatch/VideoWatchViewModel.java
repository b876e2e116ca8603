/*
 * View model for the watch screen with no state of its own; createModel gives the base class a
 * fresh, empty watch model.
 */
package com.obvolor.shijincollege.ui.live.videomeetingwatch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class VideoWatchViewModel extends BaseViewModel<VideoWatchModel> {


    public VideoWatchViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public VideoWatchModel createModel() {
        return new VideoWatchModel();
    }


}
