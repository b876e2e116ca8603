/*
 * View model for the online watch screen; its only job is to hand BaseViewModel a new
 * OnlineWatchModel.
 */
package com.obvolor.shijincollege.ui.live.onlinewatch;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class OnlineWatchViewModel extends BaseViewModel<OnlineWatchModel> {

    public OnlineWatchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public OnlineWatchModel createModel() {
        return new OnlineWatchModel();
    }
}
