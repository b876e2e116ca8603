/*
 * Holds the state shared by the image-history screen: the friend or group bean taken from the
 * intent, the page counter, the page size and the live list. refreshHistoryList clears the list
 * and reloads page 1 as a replacement. getHistoryList fetches the current page as an append, so
 * the caller must advance page first.
 */
package com.obvolor.shijincollege.ui.chat.historyImageList;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;

import org.jetbrains.annotations.NotNull;

public class ChatHistoryImageViewModel extends BaseViewModel<ChatHistoryImageModel> {

    public ChatHistoryImageViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public ChatHistoryImageModel createModel() {
        return new ChatHistoryImageModel();
    }

    public FriendBean friendBean;
    public GroupBean groupBean;

    @Override
    public void getIntent(Activity activity) {
        super.getIntent(activity);
        // Either bean may be absent, and the one present picks the chat id and chat type for every
        // query.
        friendBean = activity.getIntent().getParcelableExtra("friendBean");
        groupBean = activity.getIntent().getParcelableExtra("groupBean");
    }


    public int page = 1;
    /**
     * Rows per page; the activity also uses it to judge whether a page came back full.
     */
    public int num = 100;

    public ArrayListLiveData<DataBaseMessageBean> historyLiveData = new ArrayListLiveData<>();

    public void refreshHistoryList() {
        historyLiveData.getList().clear();
        page = 1;
        // With neither bean set, the query uses chat id 0 and the single-chat type.
        int chatUserId = 0;
        // chat type: 1 = single chat, 2 = group chat
        int chatType = 1;
        if (friendBean != null) {
            chatUserId = friendBean.getFriendBeanId();
            chatType = 1;
        } else if (groupBean != null) {
            chatUserId = groupBean.getGroup_id();
            chatType = 2;
        }
        model.getHistory(chatUserId, page, num, historyLiveData, chatType, true);
    }

    public void getHistoryList() {
        int chatUserId = 0;
        int chatType = 1;
        if (friendBean != null) {
            chatUserId = friendBean.getFriendBeanId();
            chatType = 1;
        } else if (groupBean != null) {
            chatUserId = groupBean.getGroup_id();
            chatType = 2;
        }

        model.getHistory(chatUserId, page, num, historyLiveData, chatType, false);
    }


}
