/*
 * Fetches the user's points history page by page and publishes it together with the user's total
 * points. refreshList resets to page 1 and replaces the list. getList appends whatever page is
 * currently stored. Both request num records with the stored token and update userPointsLiveData.
 * page and num are shared with the activity, which changes page for load-more and uses num to
 * detect the last page.
 */
package com.obvolor.shijincollege.ui.signin.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PointBean;
import com.obvolor.shijincollege.net.bean.PointListBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class SignInDetailViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * The page number is 1-based. The activity increments it before calling getList and decrements
     * it after a failure.
     */
    public int page = 1;
    /**
     * Page size. The activity also uses it to detect the last page, so changing it affects both
     * the request and that check.
     */
    public int num = 10;
    public ArrayListLiveData<PointBean> pointLiveData = new ArrayListLiveData<>();
    public MutableLiveData<Integer> userPointsLiveData = new MutableLiveData<>();

    public SignInDetailViewModel(@NonNull @NotNull Application application) {
        super(application);

    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void refreshList() {
        page = 1;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().pointsDetail(page, num, token), new BaseAppObserver<BaseBean<PointListBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PointListBean> pointListBeanBaseBean) {
                // A non-empty first page replaces the whole list. An empty one is reported through
                // setFail.
                if (pointListBeanBaseBean.getData().getPoints_list().size() > 0) {
                    pointLiveData.setList(pointListBeanBaseBean.getData().getPoints_list());
                } else {
                    pointLiveData.setFail();
                }

                // The total points are updated even when the list is empty. postValue works from
                // any thread.
                userPointsLiveData.postValue(pointListBeanBaseBean.getData().getPoints());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                pointLiveData.setFail();
            }
        });
    }

    public void getList(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().pointsDetail(page, num, token), new BaseAppObserver<BaseBean<PointListBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PointListBean> pointListBeanBaseBean) {
                if (pointListBeanBaseBean.getData().getPoints_list().size() > 0) {
                    // New records are appended after the rows already loaded.
                    pointLiveData.addList(pointListBeanBaseBean.getData().getPoints_list());
                } else {
                    // An empty later page marks the end of the data.
                    pointLiveData.setNoMore();
                }

                userPointsLiveData.postValue(pointListBeanBaseBean.getData().getPoints());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                pointLiveData.setFail();
            }
        });
    }
}
