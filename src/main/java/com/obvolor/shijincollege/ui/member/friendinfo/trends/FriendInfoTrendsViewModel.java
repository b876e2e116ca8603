/*
 * Holds paging state, the moments list and the row or moment being acted on, all of which outlive
 * fragment recreation, and sends list and like requests through the model.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.trends;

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

public class FriendInfoTrendsViewModel extends BaseViewModel<FriendInfoTrendsModel> {
    /**
     * Paging starts at 1; num is the page size, and the fragment checks list sizes against it to
     * decide whether more pages remain.
     */
    public int page = 1;
    public int num = 20;

    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();

    /**
     * -1 means no detail screen is open for a row.
     */
    public int detailPosition = -1;
    public TrendsBean shareTrend;

    public int friendId;
    public Disposable disposableZan;

    public FriendInfoTrendsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendInfoTrendsModel createModel() {
        return new FriendInfoTrendsModel();
    }


    public void refreshDataList() {
        page = 1;
        model.getDataList(page, num, friendId, listLiveData, true);
    }

    public void getDataList() {
        model.getDataList(page, num, friendId, listLiveData, false);
    }


    public void clickZan(int id) {
        // Drops the previous like subscription if it is still active, so only the latest request
        // is tracked in disposableZan.
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }
        final String accessToken = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(id, accessToken), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposableZan = d;
            }
        });
    }
}
