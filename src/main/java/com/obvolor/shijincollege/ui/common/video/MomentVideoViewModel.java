/*
 * View model for the video screen with no state of its own; createModel returns a plain
 * BaseAppModel.
 */
package com.obvolor.shijincollege.ui.common.video;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class MomentVideoViewModel extends BaseViewModel<BaseAppModel> {
    public MomentVideoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
