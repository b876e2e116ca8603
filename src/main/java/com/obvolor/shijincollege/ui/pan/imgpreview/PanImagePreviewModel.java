/*
 * Holds the preview list and start index for the activity and wraps two server calls made with the
 * current user's token. openFile records that a file was opened, stamping PanUtil.lastOpenFileTime
 * with server time first and ignoring both the reply and any error. fileInfo fetches one file's
 * details behind a loading overlay and always answers through the listener, with null on error.
 */
package com.obvolor.shijincollege.ui.pan.imgpreview;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class PanImagePreviewModel extends BaseViewModel<BaseAppModel> {

    public PanImagePreviewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Index of the page to show first, set from the launching Intent.
     */
    public int position;
    public ArrayListLiveData<PanServiceFileBean> picLiveData = new ArrayListLiveData<>();

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * 打开文件
     */
    public void openFile(int id) {
        // Stamped before the request, so it changes even when the call fails.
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

    /**
     * 文件详情
     *
     * @param fileID   文件id
     */
    public void fileInfo(Activity activity, int fileID, CommonListener<PanServiceFileBean> commonListener) {
        // The overlay is dismissed on both the success and error paths below.
        Loading.show(activity);
        model.apiSubscribe(ObvoLorService.getObvoLorService().fileInfo(fileID, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceFileBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceFileBean> panServiceFileBeanBaseBean) {
                Loading.dismiss();
                // getData may itself be null, which callers treat the same as a failed request.
                commonListener.onSuccess(panServiceFileBeanBaseBean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Errors are reported as onSuccess(null), so the listener sees the same null as
                // for a reply without data.
                commonListener.onSuccess(null);
                Loading.dismiss();
            }
        });
    }
}
