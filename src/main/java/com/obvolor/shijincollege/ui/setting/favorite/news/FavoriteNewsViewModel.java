/*
 * Holds the favorite-news paging state and the shared list for FavoriteNewsFragment. It forwards
 * list requests to FavoriteNewsModel and like toggles straight to the service. The fragment reads
 * and changes page directly, so page counting is split between both classes.
 */
package com.obvolor.shijincollege.ui.setting.favorite.news;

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

public class FavoriteNewsViewModel extends BaseViewModel<FavoriteNewsModel> {

    /**
     * page starts at 1 and num is the page size. The fragment also divides the list size by num to
     * detect a short last page.
     */
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<NewsBean> newsLiveData = new ArrayListLiveData<>();
    public Disposable disposableZan;

    public FavoriteNewsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FavoriteNewsModel createModel() {
        return new FavoriteNewsModel();
    }

    public void refreshNewsList() {
        page = 1;
        // Resets to page 1 and passes true as isClearList; getNewsList passes false for the
        // current page.
        model.getNewsList(page, num, newsLiveData, true);
    }

    public void getNewsList() {
        model.getNewsList(page, num, newsLiveData, false);
    }

    public void clickZan(int aid) {
        // Disposes a like request that is still pending, so only the latest tap's request stays
        // subscribed. onSubscribe stores each new subscription for the next call to check.
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickZan(aid, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
