/*
 * Holds the file being previewed and obtains it either from the launching intent's "file" extra
 * or, failing that, from the server by the intent's "id". Results are posted to fileLiveData,
 * where a null value (failed or empty lookup) signals that the file is missing. openFile records
 * the open time and reports the open to the server once a bean is present.
 */
package com.obvolor.shijincollege.ui.pan.previewpdf;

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

public class PanPreviewPdfViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * Read from the "id" extra with default 0; fileInfo sends it, so getIntent must run before any
     * fetch, including one started by retry.
     */
    public int id;
    /**
     * Observed by the activity; postValue delivers the bean on the main thread, and the bean's
     * filename is also changed in place on rename.
     */
    public MutableLiveData<PanServiceFileBean> fileLiveData = new MutableLiveData<>();

    public PanPreviewPdfViewModel(@NonNull @NotNull Application application) {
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
            fileLiveData.postValue(file);
        } else {
            // With no bean in the intent, the details are fetched by id and delivered
            // asynchronously.
            fileInfo(activity);
        }
    }

    public void openFile() {
        // The local timestamp is stored before the request and does not depend on its outcome.
        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
        model.apiSubscribe(
                ObvoLorService.getObvoLorService().fileOpen(
                        UserUtil.getInstance().getToken(),
                        fileLiveData.getValue().getId()),
                new BaseAppObserver() {
                    @Override
                    public void onNext(@NonNull @NotNull Object o) {

                    }

                    @Override
                    public void onError(@NonNull @NotNull Throwable e) {

                    }
                }
        );
    }

    public void fileInfo(Activity activity) {
        // The loading dialog is dismissed in both onNext and onError.
        Loading.show(activity);
        model.apiSubscribe(
                ObvoLorService.getObvoLorService().fileInfo(id, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
                    @Override
                    public void onNext(@NonNull @NotNull BaseBean<PanServiceFileBean> bean) {
                        // If the response has no data, null is posted and the activity shows its
                        // missing-file state.
                        fileLiveData.postValue(bean.getData());
                        Loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull @NotNull Throwable e) {
                        fileLiveData.postValue(null);
                        Loading.dismiss();
                    }
                }
        );
    }
}
