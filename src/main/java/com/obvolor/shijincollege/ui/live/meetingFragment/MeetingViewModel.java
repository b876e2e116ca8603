/*
 * View model for the meeting fragment that gives its base class a new MeetingModel from
 * createModel. It also holds lastUrl, which starts empty and is not used by any code in this file.
 */
package com.obvolor.shijincollege.ui.live.meetingFragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class MeetingViewModel extends BaseViewModel<MeetingModel> {

    public MeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MeetingModel createModel() {
        return new MeetingModel();
    }

    public String lastUrl="";


}
