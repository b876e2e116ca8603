/*
 * Minimal view model for the route-selection screen that only supplies a plain BaseAppModel, since
 * that screen does no data work of its own.
 */
package com.obvolor.shijincollege.ui.user.realnameselect;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class RealNameSelectViewMode extends BaseViewModel<BaseAppModel> {

    public RealNameSelectViewMode(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
