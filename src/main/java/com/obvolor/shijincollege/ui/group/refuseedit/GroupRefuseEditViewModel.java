/*
 * Sends the refusal of a group join application to the server and reports the outcome to the
 * calling activity. The activity sets notificationBean before it calls refuseApply. On success the
 * result intent carries apply_status 2 and the screen finishes; on failure only the loading dialog
 * is closed.
 */
package com.obvolor.shijincollege.ui.group.refuseedit;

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

public class GroupRefuseEditViewModel extends BaseViewModel<GroupRefumeEditModel> {

    /**
     * Set by GroupRefuseEditActivity from its launch intent; it must be non-null before
     * refuseApply runs.
     */
    public GroupNotificationBean notificationBean;

    public GroupRefuseEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupRefumeEditModel createModel() {
        return new GroupRefumeEditModel();
    }

    public void refuseApply(Activity activity ,String content){
        Loading.show(activity,R.string.loading_commit);
        int applyId = notificationBean.getApply_id();
        String token = UserUtil.getInstance().getToken();
        // The request passes the application id, the action string deny, the typed reason and the
        // current user's token.
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateApply(applyId, "deny",content,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                ToastUtil.showToast(R.string.group_join_refuse,1);
                Loading.dismiss();
                Intent intent = new Intent();
                intent.putExtra("apply_status",2);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // The activity is left open on failure, so the user can edit the text and commit
                // again.
                Loading.dismiss();
            }
        });
    }
}
