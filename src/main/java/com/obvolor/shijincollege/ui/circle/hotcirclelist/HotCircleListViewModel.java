/*
 * Keeps the paging state and the group list live data that HotCircleListActivity reads and
 * changes. It passes page loads and refreshes on to HotCircleListModel. applyGroup sends a join
 * request and, on success, updates the group so its row is redrawn.
 */
package com.obvolor.shijincollege.ui.circle.hotcirclelist;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class HotCircleListViewModel extends BaseViewModel<HotCircleListModel> {
    /**
     * The page to ask for next, starting at 1. The activity raises it for load-more, lowers it
     * after a failure, and refreshGroupList resets it.
     */
    public int page = 1;
    /**
     * Page size sent with each request. The activity also uses it to decide whether the last page
     * was full.
     */
    public int num = 10;

    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();

    public HotCircleListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public HotCircleListModel createModel() {
        return new HotCircleListModel();
    }

    public void refreshGroupList() {
        page = 1;
        model.getGroupList(page, num, groupLiveData, true);
    }

    public void getGroupList() {
        // Returns without a request while no model is set.
        if (model == null) return;
        model.getGroupList(page, num, groupLiveData, false);
    }

    public void applyGroup(Activity activity, GroupBean groupBean) {
        // The loading dialog is dismissed both on success and on error, so it never stays open
        // after the call finishes.
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().applyGroup(groupBean.getGroup_id(), token),
                new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Sets in_group to 2 on the bean that was passed in. Refreshing the live data
                // makes observers redraw that row.
                groupBean.setIn_group(2);
                groupLiveData.refresh();
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable t) {
                super.onError(t);
                Loading.dismiss();
            }
        });
    }
}
