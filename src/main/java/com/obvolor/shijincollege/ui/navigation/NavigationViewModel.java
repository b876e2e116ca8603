/*
 * View model for the guide screen; goMainActivity starts MainActivity from the given activity and
 * then finishes that activity, so going back from the main screen does not return to the guide.
 */
package com.obvolor.shijincollege.ui.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.ui.main.MainActivity;

public class NavigationViewModel extends BaseViewModel<NavigationModel> {

    public NavigationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NavigationModel createModel() {
        return new NavigationModel();
    }

    public void back(){
    }

    public void goMainActivity(Activity activity){
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
