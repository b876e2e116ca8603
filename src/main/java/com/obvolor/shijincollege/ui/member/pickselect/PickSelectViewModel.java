/*
 * View model for the pick screen with no state of its own; it only supplies a PickSelectModel to
 * the base class through createModel.
 */
package com.obvolor.shijincollege.ui.member.pickselect;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class PickSelectViewModel extends BaseViewModel<PickSelectModel> {

    public PickSelectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PickSelectModel createModel() {
        return new PickSelectModel();
    }
}
