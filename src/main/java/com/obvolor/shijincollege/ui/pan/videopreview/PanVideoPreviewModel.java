/*
 * Supplies the file bean for the video preview. It takes the bean from the intent extra when
 * present, otherwise fetches it from the server by id behind a loading dialog, and posts either
 * result into fileLiveData for the activity to observe. openFile records the open time and reports
 * the open to the server, ignoring the response.
 */
package com.obvolor.shijincollege.ui.pan.videopreview;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanVideoPreviewModel extends BaseViewModel<BaseAppModel> {
    //参数
    public int id;

    //数据
    public MutableLiveData<PanServiceFileBean> fileLiveData = new MutableLiveData<>();

    public PanVideoPreviewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        PanServiceFileBean panServiceFileBean = activity.getIntent().getParcelableExtra("file");
        // Read even when the bean comes from the intent, because openFile sends this id; it is 0
        // when the extra is missing.
        id = activity.getIntent().getIntExtra("id", 0);
        if (panServiceFileBean != null) {
            fileLiveData.postValue(panServiceFileBean);
        } else {
            fileInfo(activity);
        }
    }

    public void fileInfo(Activity activity) {
        Loading.show(activity);
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileInfo(id, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceFileBean> panServiceFileBeanBaseBean) {
                // The response data may be null, which the activity treats the same as a failed
                // load.
                fileLiveData.postValue(panServiceFileBeanBaseBean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Posting null on error makes the activity show its missing-file toast and close.
                fileLiveData.postValue(null);
                Loading.dismiss();
            }
        });
    }

    public void openFile() {
        // The time is stored before the request, so it is set whether or not the report succeeds.
        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileOpen(UserUtil.getInstance().getToken(), id), new BaseAppObserver() {
            @Override
            public void onNext(@NotNull Object o) {

            }

            @Override
            public void onError(@NotNull Throwable e) {

            }
        });
    }

}
