/*
 * The view model type for ChargeDurationActivity. createModel supplies a new, empty
 * ChargeDurationModel; the class adds no state or behaviour of its own.
 */
package com.obvolor.shijincollege.ui.charge.duration;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class ChargeDurationViewModel extends BaseViewModel<ChargeDurationModel> {

    public ChargeDurationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ChargeDurationModel createModel() {
        return new ChargeDurationModel();
    }


}
