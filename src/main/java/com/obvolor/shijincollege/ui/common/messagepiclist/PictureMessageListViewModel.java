/*
 * Keeps the gallery's state in the view model: the image list as ArrayListLiveData, which the
 * activity observes and the adapter reads, and the start index taken from the launching intent.
 */
package com.obvolor.shijincollege.ui.common.messagepiclist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.HistoryImageBean;
import com.obvolor.shijincollege.ui.common.stringpicturelist.PictureStringListModel;

public class PictureMessageListViewModel extends BaseViewModel<PictureStringListModel> {
    public PictureMessageListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Filled by the activity with setList from the "list" extra; each change triggers the
     * activity's observer, which refreshes the pager and counter.
     */
    public ArrayListLiveData<HistoryImageBean> picLiveData = new ArrayListLiveData<>();

    /**
     * The 0-based start index from the "position" extra; the activity uses it only on its first
     * observer run.
     */
    public int position;


    @Override
    public PictureStringListModel createModel() {
        return new PictureStringListModel();
    }

}
