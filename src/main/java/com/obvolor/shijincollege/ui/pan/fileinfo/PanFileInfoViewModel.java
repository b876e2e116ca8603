/*
 * Holds the file shown by the info screen in fileLiveData and loads it. getIntent uses a parcelled
 * "file" extra when present and otherwise requests the file from the server by the "id" extra. A
 * failed request posts null, which the screen treats as a missing file. openFile records the open
 * time locally and reports the open to the server. It needs fileLiveData to hold a file, so the
 * screen calls it only when the observer sees a non-null value.
 */
package com.obvolor.shijincollege.ui.pan.fileinfo;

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

public class PanFileInfoViewModel extends BaseViewModel<BaseAppModel> {
    public MutableLiveData<PanServiceFileBean> fileLiveData = new MutableLiveData<>();
    /**
     * Defaults to 0 when the intent has no "id"; fileInfo reads it on every call, including
     * retries.
     */
    public int id;

    public PanFileInfoViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        PanServiceFileBean file = activity.getIntent().getParcelableExtra("file");
        id = activity.getIntent().getIntExtra("id", 0);
        if (file != null) {
            // postValue hands the file to observers asynchronously on the main thread rather than
            // during this call.
            fileLiveData.postValue(file);
        } else {
            //请求文件信息
            fileInfo(activity);
        }
    }

    public void openFile() {
        // The timestamp is set before the request is sent; the server's result and any error are
        // ignored.
        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileOpen(UserUtil.getInstance().getToken(), fileLiveData.getValue().getId()), new BaseAppObserver() {
            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onNext(@NotNull Object bean) {

            }
        });
    }

    public void fileInfo(Activity activity) {
        Loading.show(activity);
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileInfo(id, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceFileBean> bean) {
                // A response whose data is null is posted as is, taking the screen down the same
                // missing-file path as an error; Loading is dismissed on both paths.
                fileLiveData.postValue(bean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                fileLiveData.postValue(null);
                Loading.dismiss();
            }
        });
    }
}
