/*
 * Saves a group remark on the server and applies the change locally. addGroupRemark shows a
 * loading dialog and sends the token, groupId and remark. On success it updates the message list
 * entry for the group, returns the remark to the calling activity as a result and finishes that
 * activity. On error it only closes the dialog.
 */
package com.obvolor.shijincollege.ui.group.remark;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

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

public class GroupRemarkViewModel extends BaseViewModel<BaseAppModel> {

    /**
     * groupName, groupId and groupRemark are filled by GroupRemarkActivity from its intent before
     * addGroupRemark is called.
     */
    public String groupName;
    public int groupId;
    public String groupRemark;

    public GroupRemarkViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void addGroupRemark(Activity activity,String remark){
        Loading.show(activity,R.string.loading_set_user_info);
        ObvoLorInterface obvoLorService = ObvoLorService.getObvoLorService();
        String token = UserUtil.getInstance().getToken();

        model.apiSubscribe(obvoLorService.addGroupRemark(token,groupId,remark), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.edit_view_title_set_success,2);
                // An empty remark makes the message list show the group name instead; for example,
                // remark "" with groupName "Class A" shows "Class A".
                MessageUtil.updateMessageListGroupRemark(groupId,TextUtils.isEmpty(remark) ? groupName : remark);
                Intent intent = new Intent();
                // The raw remark, even when empty, is what the calling activity receives, not the
                // fallback name.
                intent.putExtra("remark",remark);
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
