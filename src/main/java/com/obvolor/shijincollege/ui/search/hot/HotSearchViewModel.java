/*
 * Holds the hot-search screen's state in two list LiveData objects: hot keywords fetched from the
 * network with the user's token, and search history read from the local database. Database reads
 * and deletes run on a fixed thread pool, and each change republishes the list so the activity's
 * observer refreshes the adapter. goMainSearch records a term in history before it opens the main
 * search screen.
 */
package com.obvolor.shijincollege.ui.search.hot;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.searchhistory.SearchHistoryBean;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.HotSearchKeyBean;
import com.obvolor.shijincollege.ui.search.main.MainSearchActivity;
import com.obvolor.shijincollege.utils.SearchHistoryUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class HotSearchViewModel extends BaseViewModel<HotSearchModel> {

    public ArrayListLiveData<HotSearchKeyBean> hotKeyLiveData = new ArrayListLiveData<>();
    /**
     * Its list is handed to SearchHistoryAdapter, so every setList or clear here changes what the
     * adapter displays.
     */
    public ArrayListLiveData<SearchHistoryBean> searchLiveData = new ArrayListLiveData<>();

    public HotSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public HotSearchModel createModel() {
        return new HotSearchModel();
    }

    public void getHotSearch() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getHotSearch(token), new BaseAppObserver<BaseBean<ArrayList<HotSearchKeyBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<HotSearchKeyBean>> baseBean) {
                hotKeyLiveData.setList(baseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // On failure the keyword area stays as it was; only the base observer's error
                // handling runs.
                super.onError(t);
            }
        });
    }

    public void goMainSearch(Activity activity, String s) {
        // Recorded before launching, so the history reloaded in onResume already includes it.
        SearchHistoryUtil.addSearchHistory(s);
        Intent intent = new Intent(activity, MainSearchActivity.class);
        // The term is passed to MainSearchActivity under the extra key "keyword".
        intent.putExtra("keyword", s);
        activity.startActivity(intent);
    }


    public void getSearchHistoryData() {
        // Database access runs on the pool, keeping it off the main thread.
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<SearchHistoryBean> list = DataBaseLogic.getInstance().getSearchHistoryDao().query();
                searchLiveData.setList(list);
            }
        });
    }

    public void deleteSearchHistoryData(SearchHistoryBean searchHistoryBean) {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getSearchHistoryDao().delete(searchHistoryBean);
                // Re-queries after deleting instead of removing from the list, so the published
                // list matches the stored rows.
                List<SearchHistoryBean> list = DataBaseLogic.getInstance().getSearchHistoryDao().query();
                searchLiveData.setList(list);
            }
        });
    }

    public void deleteAll() {
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DataBaseLogic.getInstance().getSearchHistoryDao().deleteAll();
                // After every row is deleted, clearing the list gives the same result as a fresh
                // query without a second read.
                searchLiveData.clear();
            }
        });
    }
}
