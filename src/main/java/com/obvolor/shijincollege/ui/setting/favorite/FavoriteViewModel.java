/*
 * View model for the favorites screen; it only supplies a new FavoriteModel to its base class and
 * defines no requests of its own.
 */
package com.obvolor.shijincollege.ui.setting.favorite;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class FavoriteViewModel extends BaseViewModel<FavoriteModel> {
    public FavoriteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FavoriteModel createModel() {
        return new FavoriteModel();
    }
}
