/*
 * View model for the meetings screen. It holds no state and only supplies a new MineMeetingModel
 * through createModel.
 */
package com.obvolor.shijincollege.ui.meeting.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class MineMeetingViewModel extends BaseViewModel<MineMeetingModel> {
    //=======================================初始化=================================================
    public MineMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MineMeetingModel createModel() {
        return new MineMeetingModel();
    }
}
