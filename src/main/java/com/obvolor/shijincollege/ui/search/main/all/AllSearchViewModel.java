/*
 * Runs a keyword search and two click requests, clickZan and clickMomentZan, against
 * ObvoLorService. Each request carries the token UserUtil holds at call time and is subscribed
 * through the model's apiSubscribe. Search results reach the UI only through
 * searchAllBeanMutableLiveData, which gets the response data on success and null on error. Each
 * click method keeps its latest subscription, so a repeated click disposes the earlier request of
 * the same kind if it is still active.
 */
package com.obvolor.shijincollege.ui.search.main.all;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SearchAllBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AllSearchViewModel extends BaseViewModel<AllSearchModel> {
    /**
     * Holds the subscription of the latest clickNewsZan request, and the field below does the same
     * for clickMomentZan. Each is set in onSubscribe and checked before the next call of the same
     * kind.
     */
    public Disposable disposableNewsZan;
    public Disposable disposableMomentZan;
    public TrendsBean shareTrend;
    public int momentPosition = -1;

    public AllSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public AllSearchModel createModel() {
        return new AllSearchModel();
    }

    /**
     * Observers receive null after a failed search, so they must handle a null value as well as a
     * SearchAllBean.
     */
    public MutableLiveData<SearchAllBean> searchAllBeanMutableLiveData = new MutableLiveData<>();


    public void searchKey(String keyword) {
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean<SearchAllBean>> observable = ObvoLorService.getObvoLorService().searchKey(keyword, token);
        model.apiSubscribe(observable, new BaseAppObserver<BaseBean<SearchAllBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<SearchAllBean> searchAllBeanResultBean) {
                // postValue, unlike setValue, may be called off the main thread; the value is
                // delivered to observers on the main thread.
                searchAllBeanMutableLiveData.postValue(searchAllBeanResultBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // super.onError is called first so BaseAppObserver's own onError still runs before
                // null is posted.
                searchAllBeanMutableLiveData.postValue(null);
            }
        });
    }

    /**
     * 点赞动态
     */
    public void clickNewsZan(int trendId){
        // Dispose an earlier request of this kind that is still active, so only the newest click
        // gets a response. A null or already disposed disposable is skipped.
        if (disposableNewsZan != null && !disposableNewsZan.isDisposed()) {
            disposableNewsZan.dispose();
        }
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> observable = ObvoLorService.getObvoLorService().clickZan(trendId, token);
        model.apiSubscribe(observable, new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Storing the disposable here is what lets the next clickNewsZan call find and
                // dispose this request. Without it the check above never finds an active request.
                disposableNewsZan = d;
            }
        });
    }

    /**
     * 点赞动态
     */
    public void clickMomentZan(int trendId){
        // Uses the same dispose-then-resend pattern as clickNewsZan, but with its own disposable,
        // so the two kinds never cancel each other.
        if (disposableMomentZan != null && !disposableMomentZan.isDisposed()) {
            disposableMomentZan.dispose();
        }
        String token = UserUtil.getInstance().getToken();
        Observable<BaseBean> observable = ObvoLorService.getObvoLorService().clickMomentZan(trendId, token);
        model.apiSubscribe(observable, new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableMomentZan = d;
            }
        });
    }

}
