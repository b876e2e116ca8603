/*
 * A view model for HelpMessageActivity with no state or behavior of its own, backed by a plain
 * BaseAppModel from createModel.
 */
package com.obvolor.shijincollege.ui.setting.helpmessage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class HelpMessageViewModel extends BaseViewModel<BaseAppModel> {

    public HelpMessageViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
