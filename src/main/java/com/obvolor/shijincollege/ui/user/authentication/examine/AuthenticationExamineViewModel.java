/*
 * Supplies the examine screen's view model, which only hands the base class a new
 * AuthenticationExamineModel through createModel and adds nothing else.
 */
package com.obvolor.shijincollege.ui.user.authentication.examine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;

public class AuthenticationExamineViewModel extends BaseViewModel<AuthenticationExamineModel> {

    public AuthenticationExamineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AuthenticationExamineModel createModel() {
        return new AuthenticationExamineModel();
    }
}
