/*
 * Supplies the view model for the first ID step. Its only work is returning a new BaseAppModel
 * from createModel.
 */
package com.obvolor.shijincollege.ui.user.authentication2.sfz.status1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class AuthenticationSFZStatus1ViewModel extends BaseViewModel<BaseAppModel> {
    public AuthenticationSFZStatus1ViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
