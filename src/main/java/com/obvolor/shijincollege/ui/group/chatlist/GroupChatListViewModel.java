/*
 * Feeds the group chat list screen from the static in-memory list
 * MessageGroupUtil.dataBaseMessageListBeans; no network call is made here.
 */
package com.obvolor.shijincollege.ui.group.chatlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.database.db.messagelist.DataBaseMessageListBean;
import com.obvolor.shijincollege.utils.MessageGroupUtil;

public class GroupChatListViewModel extends BaseViewModel<GroupChatListModel> {

    public GroupChatListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupChatListModel createModel() {
        return new GroupChatListModel();
    }

    public ArrayListLiveData<DataBaseMessageListBean> messageLiveData = new ArrayListLiveData<>();

    public void getChatHistoryData() {
        // Each call publishes whatever the static list holds at that moment, so observers refresh
        // even when the contents have not changed.
        messageLiveData.setList(MessageGroupUtil.dataBaseMessageListBeans);
    }
}
