/*
 * Loads the home feed's course and meeting sections for RecommendClassActivity and publishes the
 * result through homeLiveData, which the activity observes.
 */
package com.obvolor.shijincollege.ui.home.recommendclass;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class RecommendClassViewModel extends BaseViewModel<BaseAppModel> {
    public RecommendClassViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Holds null after a failed request, which the activity shows as its error state.
     */
    public MutableLiveData<HomeBean> homeLiveData = new MutableLiveData<>();

    /**
     * 获取首页推荐的好课和会议数据，失败时发送 null
     */
    public void getHomeData() {
        String token = UserUtil.getInstance().getToken();
        // The section string names the two parts the activity reads, getHaoke and getMeeting.
        model.apiSubscribe(ObvoLorService.getObvoLorService().homeData(token, "haoke,meeting"), new BaseAppObserver<BaseBean<HomeBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<HomeBean> homeBean) {
                // postValue lets the response arrive on any thread; LiveData delivers it to
                // observers on the main thread, and posts made in quick succession may collapse
                // into the latest one.
                homeLiveData.postValue(homeBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                homeLiveData.postValue(null);
            }
        });
    }
}
