/*
 * Keeps the paging and search state for the link history screen and turns it into query calls on
 * the model. The chat target comes from the launching intent: a friend or a group.
 * refreshHistoryList resets to page one with a new key, while getHistoryList loads whatever page
 * the activity has set. Both hand the shared historyLiveData to the model to fill.
 */
package com.obvolor.shijincollege.ui.chat.historyLink;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;

import org.jetbrains.annotations.NotNull;

public class ChatHistoryLinkViewModel extends BaseViewModel<ChatHistoryLinkModel> {

    public FriendBean friendBean;
    public GroupBean groupBean;
    public String key;
    /**
     * The page is 1-based; the activity increments it before each load-more call.
     */
    public int page=1;
    /**
     * Page size, also used by the activity to decide whether a full page came back.
     */
    public int num=30;
    public ArrayListLiveData<DataBaseMessageBean> historyLiveData = new ArrayListLiveData<>();

    public ChatHistoryLinkViewModel(@NonNull @NotNull Application application) {
        super( application );
    }

    @Override
    public ChatHistoryLinkModel createModel() {
        return new ChatHistoryLinkModel();
    }

    @Override
    public void getIntent(Activity activity) {
        super.getIntent( activity );

        // Only one of these is expected to be set; when both are set, the friend wins in the
        // queries below.
        friendBean = activity.getIntent().getParcelableExtra( "friendBean" );
        groupBean = activity.getIntent().getParcelableExtra( "groupBean" );
    }

    public void refreshHistoryList(String key) {
        // The list is cleared here, before the background query runs, so old rows vanish even when
        // the new search finds nothing.
        historyLiveData.getList().clear();
        page=1;
        this.key = key;
        int chatUserId=0;
        int chatType=1;
        // Chat type 1 is a friend chat and 2 a group chat; with neither bean set, the query uses
        // id 0 and type 1.
        if( friendBean!=null ){
            chatUserId = friendBean.getFriendBeanId();
            chatType = 1;
        }else if( groupBean!=null ){
            chatUserId = groupBean.getGroup_id();
            chatType = 2;
        }
        model.getHistory( chatUserId, page, num, historyLiveData, key, chatType, true );
    }

    /**
     * Reuses the key stored by the last refresh and the page set by the caller, and asks the model
     * to append the results.
     */
    public void getHistoryList() {
        int chatUserId=0;
        int chatType=1;
        if( friendBean!=null ){
            chatUserId = friendBean.getFriendBeanId();
            chatType = 1;
        }else if( groupBean!=null ){
            chatUserId = groupBean.getGroup_id();
            chatType = 2;
        }
        model.getHistory( chatUserId, page, num, historyLiveData, key, chatType,false );
    }
}
