/*
 * Supplies the view model for the agreement page screen, and createModel builds a fresh, empty
 * ServerTextModel each time it is called.
 */
package com.obvolor.shijincollege.ui.setting.servertext;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class ServerTextViewModel extends BaseViewModel<ServerTextModel> {
    public ServerTextViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ServerTextModel createModel() {
        return new ServerTextModel();
    }
}
