/*
 * Runs one page query for link messages on a pooled background thread and writes the rows into the
 * given live data. A refresh replaces its list, load-more appends, and an empty page marks the end
 * of the data.
 */
package com.obvolor.shijincollege.ui.chat.historyLink;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

public class ChatHistoryLinkModel extends BaseAppModel {

    public ChatHistoryLinkModel() {
    }

    public void getHistory(int chatUserId, int page, int num, ArrayListLiveData<DataBaseMessageBean> historyLiveData, String key, int chatType, boolean isRefresh ) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute( new Runnable() {
            @Override
            public void run() {
                String showKey = key;
                if( key.equals( "%" ) ){
                    showKey = "%";
                }
                // The page from the view model starts at 1, so page - 1 is passed to the query;
                // page 1 becomes 0.
                List<DataBaseMessageBean> resultList = DataBaseLogic.getInstance().getMessageDao().queryLinkWithKey( UserUtil.getInstance().getUid(), chatUserId, chatType, showKey, num, page-1 );
                // On an empty page nothing is written and setNoMore is called; on a refresh the
                // view model has already cleared the list, so the screen ends up empty.
                if( resultList.size()>0 ){
                    if( isRefresh ) {
                        historyLiveData.setList( resultList );
                    }else{
                        historyLiveData.addList( resultList );
                    }
                }else{
                    historyLiveData.setNoMore();
                }
            }
        } );
    }
}
