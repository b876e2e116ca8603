/*
 * Loads one page of locally stored messages that match a search key, on a shared fixed thread
 * pool, and publishes them to the given live list. The page replaces the list on refresh and is
 * appended otherwise.
 */
package com.obvolor.shijincollege.ui.chat.history;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.message.DataBaseMessageBean;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

public class ChatHistoryModel extends BaseAppModel {

    public void getHistory(final int chatUserId,
                           final int page,
                           final int num,
                           final ArrayListLiveData<DataBaseMessageBean> historyLiveData,
                           final String key,
                           final int chatType,
                           boolean isRefresh) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String name = key.equals("%")?"%":key;

                List<DataBaseMessageBean> historyList = DataBaseLogic.getInstance().getMessageDao()
                        .queryWithKey(UserUtil.getInstance().getUid(), chatUserId, chatType, name, num, page - 1);
                if (historyList.size() > 0) {
                    if (isRefresh) {
                        historyLiveData.setList(historyList);
                    } else {
                        historyLiveData.addList(historyList);
                    }
                } else {
                    // An empty result only calls setNoMore, whether refreshing or not, so a
                    // refresh with no matches does not replace the list here.
                    historyLiveData.setNoMore();
                }
            }
        });
    }

}
