/*
 * Holds the recent-file list and the row whose menu was opened last, and fetches the list for the
 * lately fragment. getServiceFiles sends the user's token to myRecentList. On success it stamps
 * PanUtil's refresh time, then either replaces the list or clears it when the response carries no
 * data. The fragment's observer turns that list into content or the empty page.
 */
package com.obvolor.shijincollege.ui.pan.main.lately;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.PanServiceFileBean;
import com.obvolor.shijincollege.utils.CommonUtils;
import com.obvolor.shijincollege.utils.PanUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PanMainLatelyViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * Set by the fragment's more-menu and read when that file is sent into a chat.
     */
    public PanServiceFileBean moreFile;
    /**
     * The fragment's adapter and its image gallery both read this object's list.
     */
    public ArrayListLiveData<PanServiceFileBean> fileLiveData = new ArrayListLiveData<>();

    public PanMainLatelyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getServiceFiles(){
        model.apiSubscribe(ObvoLorService.getObvoLorService().myRecentList(UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<ArrayList<PanServiceFileBean>>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<ArrayList<PanServiceFileBean>> network) {
                        // Stamped when the list arrives: a request cancelled when the page pauses
                        // leaves the stamp older, so the next resume asks again.
                        PanUtil.lastRefreshLastlyTime = CommonUtils.getServiceTime();
                        formatData(network.getData());
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Errors go only to the base observer, so the list and the refresh stamp
                        // keep their old values, and onResume compares against the older stamp.
                        super.onError(e);
                    }
                });
    }

    private void formatData(ArrayList<PanServiceFileBean> data) {
        // A null payload empties the list instead of keeping the previous rows.
        if (data == null) {
            fileLiveData.clear();
        }else{
            fileLiveData.setList(data);
        }
    }
}
