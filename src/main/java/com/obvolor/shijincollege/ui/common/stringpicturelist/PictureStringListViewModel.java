/*
 * Holds picture list state: picture URLs in an observable list and a start position, with an empty
 * model from createModel.
 */
package com.obvolor.shijincollege.ui.common.stringpicturelist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;

public class PictureStringListViewModel extends BaseViewModel<PictureStringListModel> {

    public PictureStringListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public PictureStringListModel createModel() {
        return new PictureStringListModel();
    }

    public ArrayListLiveData<String> picLiveData = new ArrayListLiveData<>();

    /**
     * Stored as given; nothing here keeps it within picLiveData's size.
     */
    public int position;
}
