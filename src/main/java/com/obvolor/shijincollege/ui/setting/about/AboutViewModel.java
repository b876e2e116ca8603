/*
 * Supplies a plain BaseAppModel for the about screen and holds no state of its own.
 */
package com.obvolor.shijincollege.ui.setting.about;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

public class AboutViewModel extends BaseViewModel<BaseAppModel> {
    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
