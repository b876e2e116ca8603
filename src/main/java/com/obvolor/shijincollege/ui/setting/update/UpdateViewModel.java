/*
 * Holds the AppVersionBean shared with UpdateActivity, which fills it in initView and reads it on
 * clicks. createModel supplies an UpdateModel.
 */
package com.obvolor.shijincollege.ui.setting.update;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.AppVersionBean;

public class UpdateViewModel extends BaseViewModel<UpdateModel> {
    public AppVersionBean appVersionBean;

    public UpdateViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public UpdateModel createModel() {
        return new UpdateModel();
    }
}
