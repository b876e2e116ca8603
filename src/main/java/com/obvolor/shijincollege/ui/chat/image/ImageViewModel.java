/*
 * A minimal view model for the image viewer that only supplies a fresh BaseAppModel; the viewer
 * keeps all of its state in the activity.
 */
package com.obvolor.shijincollege.ui.chat.image;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

public class ImageViewModel extends BaseViewModel<BaseAppModel> {


    public ImageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
