/*
 * Approves a pending group join request. It posts an "agree" operation for the held notification's
 * apply id. On success it sets apply_status 1 as the calling activity's result and closes that
 * activity, which passes the outcome on to whoever opened the join request screen.
 */
package com.obvolor.shijincollege.ui.group.joinapply;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupJoinApplyViewModel extends BaseViewModel<GroupJoinApplyModel> {

    public GroupJoinApplyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupJoinApplyModel createModel() {
        return new GroupJoinApplyModel();
    }

    /**
     * Set by GroupJoinApplyActivity from its intent extra. agreeApply reads its apply id, so it
     * must not be null when approving.
     */
    public GroupNotificationBean notificationBean;



    public void agreeApply(Activity activity) {
        Loading.show(activity,R.string.loading_commit);
        int apply_id = notificationBean.getApply_id();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateApply(apply_id,"agree",null,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                ToastUtil.showToast(R.string.group_join_success,2);
                Loading.dismiss();
                Intent intent = new Intent();
                // 1 is the status reported after an agreement. The refuse path returns its own
                // value under the same key.
                intent.putExtra("apply_status",1);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
