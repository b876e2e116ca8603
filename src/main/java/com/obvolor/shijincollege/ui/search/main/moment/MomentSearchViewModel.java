/*
 * Holds the moment search state for MomentSearchFragment: the shared listLiveData, the page and
 * page size, and the item and position recorded around the share and detail screens. refreshList
 * restarts at page 1, while getList fetches whatever page the fragment has set; clickZan sends
 * like toggles.
 */
package com.obvolor.shijincollege.ui.search.main.moment;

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

public class MomentSearchViewModel extends BaseViewModel<MomentSearchModel> {

    public Disposable disposableZan;
    public int page = 1;
    /**
     * Page size; the fragment treats a list size that is not a multiple of it as the last page.
     */
    public int num = 10;
    public TrendsBean shareTrend;
    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();
    //打开的position
    public int detailPosition;

    public MomentSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MomentSearchModel createModel() {
        return new MomentSearchModel();
    }

    public void refreshList(String keyword) {
        page = 1;
        model.getMomentList(keyword, page, num, listLiveData, true);
    }

    public void getList(String keyword) {
        model.getMomentList(keyword, page, num, listLiveData, false);
    }

    public void clickZan(int id) {
        // Cancels a like request that is still pending, so rapid taps leave only the latest one in
        // flight.
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }

        //与后台同步点赞
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }

}
