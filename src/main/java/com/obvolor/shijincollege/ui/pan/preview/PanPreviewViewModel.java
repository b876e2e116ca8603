/*
 * Supplies the previewed file record to PanPreviewActivity through fileLiveData and makes the two
 * server calls behind the page. getIntent prefers a full record from the intent and otherwise
 * fetches one by id with fileInfo. A failed fetch posts null, which the activity treats as a
 * deleted file. openFile records the open time and notifies the server once a record is shown.
 */
package com.obvolor.shijincollege.ui.pan.preview;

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

public class PanPreviewViewModel extends BaseViewModel<BaseAppModel> {
    /**
     * The record the page shows; null means it is not loaded yet or the lookup failed.
     */
    public MutableLiveData<PanServiceFileBean> fileLiveData = new MutableLiveData<>();

    /**
     * Id used by fileInfo: taken from the "id" extra with a default of 0, and replaced by the
     * record's own id when a record is passed.
     */
    public int id;

    public PanPreviewViewModel(@NonNull @NotNull Application application) {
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
            id = file.getId();
            // postValue delivers on the main thread later, so the observer runs after getIntent
            // returns rather than inside it.
            fileLiveData.postValue(file);
        } else {
            fileInfo(activity);
        }
    }

    public void openFile() {
        // Stores server time in PanUtil.lastOpenFileTime before the request; the response and any
        // error are ignored.
        PanUtil.lastOpenFileTime = CommonUtils.getServiceTime();
        // Needs fileLiveData to hold a record; the activity calls this only from its non-null
        // branch.
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileOpen(UserUtil.getInstance().getToken(), fileLiveData.getValue().getId()), new BaseAppObserver() {
            @Override
            public void onNext(@NotNull Object o) {

            }

            @Override
            public void onError(@NotNull Throwable e) {

            }
        });
    }

    public void fileInfo(Activity activity) {
        Loading.show(activity);
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileInfo(id, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceFileBean> panServiceFileBeanBaseBean) {
                fileLiveData.postValue(panServiceFileBeanBaseBean.getData());
                Loading.dismiss();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Posting null instead of leaving the value unchanged is what makes the activity
                // show the deleted-file page and close.
                fileLiveData.postValue(null);
                Loading.dismiss();
            }
        });
    }
}
