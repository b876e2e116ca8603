/*
 * Holds the Uri list shown by the picture pager and the index of the page to open first;
 * PictureListActivity fills both from its Intent, and createModel supplies an empty
 * PictureListModel.
 */
package com.obvolor.shijincollege.ui.common.picturelist;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;

public class PictureListViewModel extends BaseViewModel<PictureListModel> {

    public ArrayListLiveData<Uri> picLiveData = new ArrayListLiveData<>();

    public int position;

    public PictureListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PictureListModel createModel() {
        return new PictureListModel();
    }
}
