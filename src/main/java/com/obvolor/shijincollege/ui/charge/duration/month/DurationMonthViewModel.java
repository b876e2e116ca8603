/*
 * The view model type for DurationMonthFragment. createModel supplies a new, empty
 * DurationMonthModel; the class adds no state or behaviour of its own.
 */
package com.obvolor.shijincollege.ui.charge.duration.month;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class DurationMonthViewModel extends BaseViewModel<DurationMonthModel> {

    public DurationMonthViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public DurationMonthModel createModel() {
        return new DurationMonthModel();
    }


}
