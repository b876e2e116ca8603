/*
 * View model for the host screen with no state of its own; createModel gives the base class a
 * fresh, empty host model.
 */
package com.obvolor.shijincollege.ui.live.videomeetinghost;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class VideoMeetingHostViewModel extends BaseViewModel<VideoMeetingHostModel> {


    public VideoMeetingHostViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public VideoMeetingHostModel createModel() {
        return new VideoMeetingHostModel();
    }


}
