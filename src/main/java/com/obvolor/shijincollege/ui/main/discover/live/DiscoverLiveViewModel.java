/*
 * Supplies the live tab's HomeBean through homeLiveData, from two sources: a JSON copy stored per
 * user id and the home data request. A successful request overwrites that copy, so the next
 * readLastData shows the latest result. Both sources post null on failure, and the fragment uses
 * that only to stop its spinner.
 */
package com.obvolor.shijincollege.ui.main.discover.live;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class DiscoverLiveViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Posted from both methods and observed by the fragment; with postValue, a value posted before
     * an earlier one is delivered replaces it.
     */
    public MutableLiveData<HomeBean> homeLiveData = new MutableLiveData<>();

    public DiscoverLiveViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getHomeData() {
        String token = UserUtil.getInstance().getToken();
        // The request names the two sections it wants, "haoke,meeting", which match getHaoke and
        // getMeeting on HomeBean.
        model.apiSubscribe(ObvoLorService.getObvoLorService().homeData(token, "haoke,meeting"), new BaseAppObserver<BaseBean<HomeBean>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<HomeBean> baseBean) {
                // The cache key includes the uid, so each user reads back only their own stored
                // response.
                DataPreferences.getInstance().setString(
                        "homeMeetingData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(baseBean.getData()));
                homeLiveData.postValue(baseBean.getData());
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Posting null after the base handling lets the observer end pull-to-refresh
                // without changing the rows already shown.
                super.onError(e);
                homeLiveData.postValue(null);
            }
        });
    }

    public void readLastData() {
        try {
            // A missing entry, JSON that does not parse, or any other exception all lead to null
            // being posted.
            HomeBean dataBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString(
                    "homeMeetingData" + UserUtil.getInstance().getUid()), HomeBean.class);
            if (dataBean != null)
                homeLiveData.postValue(dataBean);
            else homeLiveData.postValue(null);
        } catch (Exception e) {
            homeLiveData.postValue(null);
        }
    }
}
