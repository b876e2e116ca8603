/*
 * ViewModel for the discover screen: it passes the Application to BaseViewModel and, from
 * createModel, supplies a new MainDiscoverModel for the base class to use.
 */
package com.obvolor.shijincollege.ui.main.discover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class MainDiscoverViewModel extends BaseViewModel<MainDiscoverModel> {

    public MainDiscoverViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public MainDiscoverModel createModel() {
        return new MainDiscoverModel();
    }
}
