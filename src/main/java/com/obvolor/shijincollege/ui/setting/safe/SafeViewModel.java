/*
 * Supplies the view model for the security settings screen, and createModel builds a fresh, empty
 * SafeModel each time it is called.
 */
package com.obvolor.shijincollege.ui.setting.safe;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class SafeViewModel extends BaseViewModel<SafeModel> {

    public SafeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SafeModel createModel() {
        return new SafeModel();
    }
}
