/*
 * Holds the paging state and the article list for news search, and forwards load and like requests
 * to NewsSearchModel.
 */
package com.obvolor.shijincollege.ui.search.main.news;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

public class NewsSearchViewModel extends BaseViewModel<NewsSearchModel> {

    /**
     * 1-based page index; the fragment raises it for load-more and lowers it after a failed page.
     */
    public int page = 1;
    /**
     * Page size; the fragment treats a list length not divisible by it as the last page.
     */
    public int num = 10;
    public ArrayListLiveData<NewsBean> listLiveData = new ArrayListLiveData<>();
    public Disposable disposableZan;

    public NewsSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public NewsSearchModel createModel() {
        return new NewsSearchModel();
    }

    /**
     * Starts again from page 1 and flags the call as first, whereas getList reuses the current
     * page.
     */
    public void refreshList(String keyword) {
        page = 1;
        model.getNewsList(keyword, 1, num, listLiveData,  true);
    }

    public void getList(String keyword) {
        model.getNewsList(keyword, page, num, listLiveData,  false);
    }

    public void clickZan(int aid) {
        // Disposes any like request still running, so rapid taps leave only the latest one active.
        // onSubscribe stores the new Disposable for the next call.
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }
        String uToken = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickZan(aid, uToken), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
