/*
 * Carries the path of the local file to open, taken from the launching intent; PanOpenFileActivity
 * uses it to check whether the file exists.
 */
package com.obvolor.shijincollege.ui.pan.openfile;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class PanOpenFileViewModel extends BaseViewModel<BaseAppModel> {
    public String localPath;

    public PanOpenFileViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // Null when the intent has no "localPath" extra.
        localPath = activity.getIntent().getStringExtra("localPath");
    }
}
