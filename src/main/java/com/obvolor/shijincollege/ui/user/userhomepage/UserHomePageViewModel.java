/*
 * Holds the user home page's state and starts its requests: paging values, the post list, user
 * info, counts, the post chosen for sharing and the position opened in detail. The activity raises
 * page itself before it calls getTrendsList, while refreshTrendsList resets page to 1.
 * getFriendNumber both posts the counts and stores them in UserUtil.
 */
package com.obvolor.shijincollege.ui.user.userhomepage;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FansNumberBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

public class UserHomePageViewModel extends BaseViewModel<UserHomePageModel> {
    /**
     * page counts from 1. num is the page size, and the activity also uses it to detect the last
     * page.
     */
    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();
    public MutableLiveData<UserInfoBean> liveData = new MutableLiveData<>();
    public MutableLiveData<FansNumberBean> fansLiveData = new MutableLiveData<>();

    public TrendsBean shareTrend;
    /**
     * -1 means no post is waiting for a detail result.
     */
    public int detailPosition = -1;

    public UserHomePageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public UserHomePageModel createModel() {
        return new UserHomePageModel();
    }

    public void getFriendNumber() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getFriendNumber(token), new BaseAppObserver<BaseBean<FansNumberBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<FansNumberBean> baseBean) {
                fansLiveData.postValue(baseBean.getData());
                UserUtil.getInstance().setFansNumberBean(baseBean.getData());
            }
        });
    }

    public void refreshTrendsList() {
        page = 1;
        model.getTrendsList(page, num, listLiveData, true);
    }

    public void getTrendsList() {
        model.getTrendsList(page, num, listLiveData, false);
    }

    public Disposable disposableZan;
    public void clickZan(int id) {
        // A new like first disposes the previous unfinished like request, so only the latest tap's
        // request stays active; onSubscribe stores each new subscription for this check.
        if( disposableZan != null ) if( !disposableZan.isDisposed() )
            disposableZan.dispose();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
