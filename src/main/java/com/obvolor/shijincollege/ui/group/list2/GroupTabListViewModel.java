/*
 * Backs GroupTabListActivity with a view model whose model is a plain BaseAppModel. It adds no
 * state or requests of its own, because the tab fragments do the fetching.
 */
package com.obvolor.shijincollege.ui.group.list2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

import org.jetbrains.annotations.NotNull;

public class GroupTabListViewModel extends BaseViewModel<BaseAppModel> {

    public GroupTabListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
