/*
 * View model for the sponsor meeting screen; it adds no state or actions and only supplies a new
 * SponsorMeetingModel as its model.
 */
package com.obvolor.shijincollege.ui.meeting.sponsor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class SponsorMeetingViewModel extends BaseViewModel<SponsorMeetingModel> {

    public SponsorMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SponsorMeetingModel createModel() {
        return new SponsorMeetingModel();
    }
}
