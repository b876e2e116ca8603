/*
 * View model for the network settings screen; it adds no logic and only supplies a new
 * `BaseAppModel` when `BaseViewModel` asks for its model.
 */
package com.obvolor.shijincollege.ui.setting.settingnetwork;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class SettingNetworkViewModel extends BaseViewModel<BaseAppModel> {

    public SettingNetworkViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
