/*
 * Loads the listing of one path in the user's own cloud drive and publishes it as one sorted list.
 * getServiceFiles sends the current path and the user's token through the model's apiSubscribe. On
 * success it records the server time in PanUtil.lastRefreshMineTime and passes the payload to
 * formatData, which merges folders and files, sorts them and replaces the live list. On an error
 * or a null payload the list is cleared instead. The path starts at "/", and callers change it
 * with the setter before calling getServiceFiles again.
 */
package com.obvolor.shijincollege.ui.pan.main.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceBean;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.ListUtil;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class PanMainMineViewModel extends BaseViewModel<BaseAppModel> {

    // 当前所在的网盘路径
    private String currentServicePath = "/";
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();
    // 更多操作中选中的文件，转发时使用
    public PanServiceFileBean moreFile;

    public PanMainMineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getServiceFiles() {
        model.apiSubscribe(ObvoLorService.getObvoLorService().myStorageList(currentServicePath, UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<PanServiceBean>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<PanServiceBean> bean) {
                        // The refresh time is stamped before the payload is formatted, so it is
                        // updated even when the payload is null and the list ends up cleared.
                        PanUtil.lastRefreshMineTime = CommonUtils.getServiceTime();
                        formatData(bean.getData());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        // Clearing here keeps the screen from showing the previous path's entries
                        // after a failed load.
                        fileLiveData.clear();
                    }
                });
    }

    private void formatData(PanServiceBean bean) {
        if (bean == null) {
            fileLiveData.clear();
        } else {
            ArrayList<PanServiceFileBean> result = new ArrayList<>();
            // Folders are added before files, but the comparator below decides the final order.
            result.addAll(bean.getFolders());
            result.addAll(bean.getFiles());
            Collections.sort(result, new ListUtil.PanServiceFileComparator());
            // setList replaces the whole contents, so entries from an earlier path never mix with
            // the new ones.
            fileLiveData.setList(result);
        }
    }

    public String getCurrentServicePath() {
        return currentServicePath;
    }

    public void setCurrentServicePath(String currentServicePath) {
        this.currentServicePath = currentServicePath;
    }
}
