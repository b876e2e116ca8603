/*
 * Records a search text in the local history on a pooled background thread, keeping one row per
 * text whose time is refreshed on each repeat search. The call returns at once, so a read made
 * right after it may not yet see the change.
 */
package com.obvolor.shijincollege.utils;

import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean;

import java.util.List;

public class SearchHistoryUtil {
    public static void addSearchHistory(final String text) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<SearchHistoryBean> searchHistoryBeans = DataBaseLogic.getInstance().getSearchHistoryDao().queryByText(text);
                // Starting at 1 keeps the first row returned by queryByText and deletes any later
                // duplicates; the list still holds them, so the size check below still sees a
                // match.
                for (int i = 1; i < searchHistoryBeans.size(); i++) {
                    //删除多余的掉
                    DataBaseLogic.getInstance().getSearchHistoryDao().delete(searchHistoryBeans.get(i));
                }
                if (searchHistoryBeans.size() > 0) {
                    //编辑一次，修改时间
                    SearchHistoryBean searchHistoryBean = searchHistoryBeans.get(0);
                    // Refreshing the time on the kept row marks the text as searched again instead
                    // of adding a second row.
                    searchHistoryBean.time = CommonUtils.getServiceTime();
                    DataBaseLogic.getInstance().getSearchHistoryDao().update(searchHistoryBean);
                } else {
                    //新增
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                    searchHistoryBean.text = text;
                    searchHistoryBean.time = CommonUtils.getServiceTime();
                    DataBaseLogic.getInstance().getSearchHistoryDao().insert(searchHistoryBean);
                }
            }
        });
    }
}
