/*
 * Provides the transfer screen's view model. It only creates a BaseAppModel for its base class and
 * holds no state of its own.
 */
package com.obvolor.shijincollege.ui.pan.transmission;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class PanTransmissionViewModel extends BaseViewModel<BaseAppModel> {
    public PanTransmissionViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
