/*
 * View model for the audience screen; it only supplies a new VideoMeetingAudienceModel to
 * BaseViewModel.
 */
package com.obvolor.shijincollege.ui.live.videomeetingaudience;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class VideoMeetingAudienceViewModel extends BaseViewModel<VideoMeetingAudienceModel> {

    public VideoMeetingAudienceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public VideoMeetingAudienceModel createModel() {
        // A fresh, stateless model is returned each time the base class requests one.
        return new VideoMeetingAudienceModel();
    }
}
