/*
 * Holds paging, the trends list and the share and detail positions that the fragment reads and
 * writes. Fetches go through DiscoverAttendModel into trendsLiveData, and likes are posted
 * separately.
 */
package com.obvolor.shijincollege.ui.main.discover.attend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DiscoverAttendViewModel extends BaseViewModel<DiscoverAttendModel> {
    /**
     * page is 1-based; the fragment raises it before load-more and lowers it after a failure; num
     * is the page size.
     */
    public int page = 1;
    public int num = 20;

    public int detailPosition = -1; //用于某个数据删除
    public ArrayListLiveData<TrendsBean> trendsLiveData = new ArrayListLiveData<>();
    public TrendsBean shareTrend; //用于分享动态转发动态

    public DiscoverAttendViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public DiscoverAttendModel createModel() {
        return new DiscoverAttendModel();
    }


    /**
     * Fills the list from the per-user JSON cache the fragment writes; a missing or unparseable
     * cache leaves it unchanged.
     */
    public void readLastData() {
        try {
            ArrayList<TrendsBean> oldData = (ArrayList<TrendsBean>) GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("attendTrendData" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<TrendsBean>>() {
            }.getType());
            if (oldData != null) {
                this.trendsLiveData.setListNow(oldData);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Resets paging so the next load-more fetches page 2.
     */
    public void refreshDataList() {
        page = 1;
        model.getDataList(1, num, trendsLiveData, true);
    }

    public void getDataList() {
        model.getDataList(page, num, trendsLiveData, false);
    }

    public Disposable disposableZan;

    /**
     * Disposes any like request still in flight, so rapid toggles leave only the latest one
     * running; the new subscription is stored for the next call.
     */
    public void clickZan(int momentId) {
        if (disposableZan != null && disposableZan.isDisposed() == false) {
            disposableZan.dispose();
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(momentId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }


}
