/*
 * Backs the meeting fragment with an empty view model: it keeps no state of its own and only
 * supplies a new BaseAppModel from createModel for BaseViewModel to use.
 */
package com.obvolor.shijincollege.ui.main.discover.meeting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class DiscoverMeetingViewModel extends BaseViewModel<BaseAppModel> {

    public DiscoverMeetingViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
