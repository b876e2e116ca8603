/*
 * Runs the two network calls behind the find-group screen: a lookup by group number and a join
 * application. Both results go into groupLiveData, which FindGroupActivity observes. Each call
 * shows a loading indicator first and dismisses it in both the success and error callbacks. Both
 * requests send the current user's token from UserUtil.
 */
package com.obvolor.shijincollege.ui.group.findgroup;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;
import com.obvolor.shijincollege.widget.customdialog.CustomDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class FindGroupViewModel extends BaseViewModel<FindGroupModel> {
    /**
     * Holds the search result list. It has at most one group after a lookup and is empty after a
     * failed one.
     */
    public ArrayListLiveData<GroupBean> groupLiveData = new ArrayListLiveData<>();
    public FindGroupViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FindGroupModel createModel() {
        return new FindGroupModel();
    }

    /**
     * 根据群号查找群组
     */
    public void getGroupInfoByNumber(Activity activity, int groupNumber){
        // The loading indicator needs the Activity as its host, which is why callers pass one in.
        Loading.show(activity, R.string.loading_search);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().findGroup(groupNumber, token), new BaseAppObserver<BaseBean<GroupBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupBean> groupBeanBaseBean) {
                // The API returns a single group, so it is wrapped in a fresh one-element list
                // that replaces whatever a previous search left.
                ArrayList<GroupBean> list = new ArrayList<>();
                list.add(groupBeanBaseBean.getData());
                groupLiveData.setList(list);
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // A failed lookup empties the list, so the screen never shows a stale earlier
                // result.
                groupLiveData.clear();
                Loading.dismiss();
            }
        });
    }

    /**
     * 申请加入群组
     */
    public void applyGroup(Activity activity, GroupBean groupBean){
        Loading.show(activity, R.string.loading_commit);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().applyGroup(groupBean.getGroup_id(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // This changes the bean object passed in, the one the activity took from the
                // adapter's data. Setting it to 2 makes the adapter render the disabled "joined"
                // state. refresh() then notifies the activity's observer, which redraws the list.
                groupBean.setIn_group(2);
                groupLiveData.refresh();
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * 申请加群成功提示
     */
    private void showApplySuccessDialog(Activity activity){
        CustomDialog customDialog = new CustomDialog(activity);
        customDialog.setTitle(R.string.find_group_apply_success);
        customDialog.setDialogStateMode(CustomDialog.DialogStateMode.CENTER_PORTRAIT);
        customDialog.setSingleText(R.string.custom_dialog_btn_know);
        customDialog.setSingleClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }
}
