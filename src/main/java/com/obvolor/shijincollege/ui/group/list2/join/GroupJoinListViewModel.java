/*
 * Keeps the paging state for the joined-groups list: the page number, the page size of 20 and the
 * LiveData list shared with the fragment and its adapter. The fragment adjusts page itself when
 * loading more.
 */
package com.obvolor.shijincollege.ui.group.list2.join;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GroupBean;

import org.jetbrains.annotations.NotNull;

public class GroupJoinListViewModel extends BaseViewModel<GroupJoinListModel> {
    public int page = 1;
    public int num = 20;
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public GroupJoinListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public GroupJoinListModel createModel() {
        return new GroupJoinListModel();
    }


    public void refreshGroupList(){
        // Refresh always requests page one with clearList true. getGroupList sends false and
        // whatever page the fragment has set.
        page = 1;
        model.getGroupList(page,num,groupLiveData,true);
    }

    public void getGroupList(){
        model.getGroupList(page,num,groupLiveData,false);
    }
}
