/*
 * Fetches the volume figures from the network with the current user's token and publishes them
 * through one LiveData. It posts the data on success and null on failure, so the activity can tell
 * the two apart.
 */
package com.obvolor.shijincollege.ui.pan.volume;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanSizeBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanVolumeViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Observed by PanVolumeActivity; a null value means the last request failed.
     */
    public MutableLiveData<PanSizeBean> panSizeBeanMutableLiveData = new MutableLiveData<>();

    public PanVolumeViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getVolume() {
        model.apiSubscribe(ObvoLorService.getObvoLorService().myVolume(UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanSizeBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanSizeBean> stringBaseBean) {
                // postValue works from any thread, so this does not depend on which thread the
                // observer callback runs on.
                panSizeBeanMutableLiveData.postValue(stringBaseBean.getData());
            }

            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);
                // The base error handling runs first; the null that follows makes the activity
                // show its error page.
                panSizeBeanMutableLiveData.postValue(null);
            }
        });
    }
}
