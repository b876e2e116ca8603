/*
 * Holds the paging state and the speaker list for the list screen and forwards requests to
 * GoodSpeakerListModel. The activity shares page, incrementing it for load-more and decrementing
 * it after a failed load. num is the page size, which the activity also uses to detect the last
 * page.
 */
package com.obvolor.shijincollege.ui.home.goodspeakerlist;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;

import java.util.ArrayList;

public class GoodSpeakerListViewModel extends BaseViewModel<GoodSpeakerListModel> {

    public int page = 1;
    public int num = 10;
    public ArrayListLiveData<GoodSpeakerBean> speakerLiveData = new ArrayListLiveData<>();

    public GoodSpeakerListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodSpeakerListModel createModel() {
        return new GoodSpeakerListModel();
    }

    /**
     * 刷新
     */
    public void refreshGroupList() {
        // Resetting page to 1 means a later load-more asks for page 2.
        page = 1;
        model.getGoodSpeakerList(1, num, speakerLiveData,true);
    }

    public void getGroupList() {
        // Requests whatever page is set right now and does not change it; paging is driven by the
        // activity.
        model.getGoodSpeakerList(page, num, speakerLiveData,false);

    }

    public void getData(){
        // Fills the list through setList with 10 default-constructed beans, without any request.
        ArrayList<GoodSpeakerBean> result=new ArrayList<>();
        for (int i=0;i<10;i++){
            GoodSpeakerBean bean=new GoodSpeakerBean();
            result.add(bean);
        }
        speakerLiveData.setList(result);
    }
}
