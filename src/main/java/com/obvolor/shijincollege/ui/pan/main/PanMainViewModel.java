/*
 * Queries the current user's incomplete transfer tasks on a pooled background thread and publishes
 * the list through transmissionLiveData, which the activity observes to update its transfer dot
 * and banner.
 */
package com.obvolor.shijincollege.ui.pan.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.database.db.pan.PanBean;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PanMainViewModel extends BaseViewModel<BaseAppModel> {

    public ArrayListLiveData<PanBean> transmissionLiveData = new ArrayListLiveData<>();

    public PanMainViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Each call submits a new query task, so rapid calls from resume and completion events each
     * publish a result.
     */
    public void getInCompleteTask(){
        ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The query is scoped by the logged-in user's uid.
                List<PanBean> panBeanList = DataBaseLogic.getInstance().getPanDao().queryInCompleteTask(UserUtil.getInstance().getUid());
                transmissionLiveData.setList(panBeanList);
            }
        });
    }
}
