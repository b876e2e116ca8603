/*
 * Holds the recommended feed's list, its paging state, and the trends being opened or shared, and
 * issues list loads through the model. refreshDataList resets to page 1, while getDataList
 * requests whatever page the fragment has set. clickZan sends like toggles to the service.
 */
package com.obvolor.shijincollege.ui.main.circle.recommend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

public class CircleRecommendViewModel extends BaseViewModel<CircleRecommendModel> {

    public int page = 1;
    public int num = 20;

    /**
     * Index of the item opened in the detail screen; -1 means none.
     */
    public int detailPosition = -1;

    public TrendsBean shareTrend;

    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();

    public CircleRecommendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public CircleRecommendModel createModel() {
        return new CircleRecommendModel();
    }

    public void refreshDataList() {
        page = 1;
        model.getDataList(page, num, listLiveData, true);
    }

    public void getDataList() {
        model.getDataList(page, num, listLiveData, false);
    }

    public Disposable disposableZan;
    /**
     * Disposes any like request still in flight before sending a new one, so rapid taps leave at
     * most one pending request. onSubscribe stores the new disposable for the next call.
     */
    public void clickZan(int id) {
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
