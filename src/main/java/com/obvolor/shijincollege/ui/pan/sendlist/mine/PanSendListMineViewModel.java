/*
 * Holds the directory the user is browsing in their own cloud storage and the file list for it.
 * getServiceFiles asks the storage API for that directory, then merges the returned folders and
 * files into one sorted list and publishes it through fileLiveData. An error or a null payload
 * clears the list instead. The fragment changes the path through setCurrentServicePath before each
 * fetch, and it observes fileLiveData.
 */
package com.obvolor.shijincollege.ui.pan.sendlist.mine;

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

public class PanSendListMineViewModel extends BaseViewModel<BaseAppModel> {

    // 当前所在的虚拟服务器的路径
    private String currentServicePath = "/";
    // 当前目录下的文件列表
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();
    public PanServiceFileBean moreFile;


    public PanSendListMineViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }


    /*
     * 获取我服务器的存储列表
     */
    public void getServiceFiles() {
        // The timestamp is set before the request is sent, so the fragment's onResume check treats
        // a fetch as done even if it later fails.
        PanUtil.lastRefreshMineTime = CommonUtils.getServiceTime();
        model.apiSubscribe(ObvoLorService.getObvoLorService().myStorageList(currentServicePath, UserUtil.getInstance().getToken()), new BaseAppObserver<BaseBean<PanServiceBean>>() {
            @Override
            public void onNext(@NotNull BaseBean<PanServiceBean> groupPanServiceBeanBaseBean) {
                // Each successful response replaces the whole list, so entries inserted earlier
                // from upload events do not survive a reload.
                formatData(groupPanServiceBeanBaseBean.getData());
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                // On failure the list is emptied, so stale entries from the previous directory are
                // not shown.
                fileLiveData.clear();
            }
        });
    }


    /*
     * 格式化数据
     */
    private void formatData(PanServiceBean bean) {
        if (bean == null) {
            fileLiveData.clear();
        } else {
            ArrayList<PanServiceFileBean> result = new ArrayList<>();
            ArrayList<PanServiceFileBean> folders = bean.getFolders();
            ArrayList<PanServiceFileBean> files = bean.getFiles();
            // Folders are added before files, but the comparator that follows sets the final
            // order.
            result.addAll(folders);
            result.addAll(files);
            Collections.sort(result, new ListUtil.PanServiceFileComparator());
            // The sorted list replaces the old contents of fileLiveData in a single call.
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
