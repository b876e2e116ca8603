/*
 * Holds the names of the debug menu entries that MenuListActivity shows and maps by position.
 */
package com.obvolor.shijincollege.ui.setting.menuList;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.utils.ResUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 调试菜单的条目
 */
public class MenuListViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Wrapping the one-element list in an ArrayList makes it growable. The log entry sits at
     * position 0, which the activity maps to the log list. The string is resolved once, when the
     * view model is created.
     */
    public ArrayList<String> menuList = new ArrayList<>(Collections.singletonList(ResUtil.getString(R.string.menu_list_log)));

    public MenuListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }
}
