/*
 * Sends a group remark update to the server, then mirrors it into the local message list and
 * returns it to the calling screen. addGroupRemark shows a loading dialog and subscribes
 * updateNameRemark through the model with the stored token and groupId. Either outcome dismisses
 * the dialog. The activity must set groupId before calling.
 */
package com.obvolor.shijincollege.ui.group.userRemark;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class GroupUserRemarkViewModel extends BaseViewModel<BaseAppModel> {

    public int groupId;
    public String groupName;
    public String groupUserRemark;
    public GroupUserRemarkViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    /**
     * Only on success does the passed activity receive RESULT_OK with the new text under
     * "userRemark" and finish. On error it stays open so the user can try again. The text is sent
     * exactly as typed, empty included.
     */
    public void addGroupRemark(Activity activity,String name){
        Loading.show(activity,R.string.loading_set_user_info);
        ObvoLorInterface obvoLorService = ObvoLorService.getObvoLorService();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(obvoLorService.updateNameRemark(token,groupId,name), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.edit_view_title_set_success, 2);
                // Updates the message list entries already held for this group, so they show the
                // new remark without a reload.
                MessageUtil.updateMessageListGroupUserRemark(groupId,name);
                Intent intent = new Intent();
                intent.putExtra("userRemark",name);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Without this dismissal the loading dialog would stay on screen after a failed
                // request.
                Loading.dismiss();
            }
        });
    }
}
