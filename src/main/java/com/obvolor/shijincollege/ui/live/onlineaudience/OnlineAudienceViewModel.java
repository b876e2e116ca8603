/*
 * Supplies the audience screen's view model; createModel gives the base class a new, empty
 * OnlineAudienceModel each time it is called.
 */
package com.obvolor.shijincollege.ui.live.onlineaudience;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class OnlineAudienceViewModel extends BaseViewModel<OnlineAudienceModel> {
    public OnlineAudienceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public OnlineAudienceModel createModel() {
        return new OnlineAudienceModel();
    }
}
