/*
 * Holds the paging state and list for a group's moments and forwards load requests to
 * GroupInfoTrendsModel. refreshDataList sets the page back to 1 and asks for the old items to be
 * cleared. getDataList reuses whatever page is current. clickZan sends a like for one moment and
 * keeps its subscription, so the next click can cancel a request still in flight.
 */
package com.obvolor.shijincollege.ui.group.info.trends;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

public class GroupInfoTrendsViewModel extends BaseViewModel<GroupInfoTrendsModel> {

    /**
     * Starts at 1. refreshDataList resets it to 1, and nothing in this class advances it, so
     * callers must move it forward before calling getDataList for the next page.
     */
    public int page = 1;
    public int num = 20;
    public int detailPosition = -1;
    /**
     * Must be set before either load method runs, because it is sent as the group id of every
     * request.
     */
    public int group_id;

    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();
    public TrendsBean shareTrend;

    public GroupInfoTrendsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupInfoTrendsModel createModel() {
        return new GroupInfoTrendsModel();
    }

    public void refreshDataList(){
        page = 1;
        model.getDataList(page,num,group_id,listLiveData,true);
    }
    /**
     * Appends rather than replaces, because it passes false for clearBeforeAdd.
     */
    public void getDataList(){
        model.getDataList(page,num,group_id,listLiveData,false);
    }

    /**
     * Holds the subscription of the latest like request, captured in onSubscribe, so that clickZan
     * can dispose it when the user taps again.
     */
    public Disposable disposableZan;



    public void clickZan(int moment_id) {
        //先打断之前等待返回的，再次去请求
        if(disposableZan!=null&&!disposableZan.isDisposed()){
            disposableZan.dispose();
        }
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(moment_id,token), new BaseAppObserver<BaseBean>(){
            // Only the disposable is captured here. The response itself goes to the
            // BaseAppObserver's own handling.
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
