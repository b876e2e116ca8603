/*
 * Saves an edited group introduction. It shows a loading dialog and sends the new content with the
 * group's id. On success it stores the text in the held GroupBean, confirms, and finishes the
 * calling activity. On failure it only hides the dialog.
 */
package com.obvolor.shijincollege.ui.group.introduceedit;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupIntroduceEditViewModel extends BaseViewModel<GroupIntroduceEditModel> {

    public GroupIntroduceEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupIntroduceEditModel createModel() {
        return new GroupIntroduceEditModel();
    }

    /**
     * Set by the edit activity before editIntroduce runs. Its group id addresses the request, and
     * its content is overwritten once the save succeeds.
     */
    public GroupBean groupBean;

    public void editIntroduce(Activity activity, String content) {
        Loading.show(activity,R.string.loading_set_user_info);
        String token = UserUtil.getInstance().getToken();
        // Only the content argument is filled. The two other group arguments are sent as null, so
        // this request is meant to change the introduction text alone.
        model.apiSubscribe(ObvoLorService.getObvoLorService().setGroup(groupBean.getGroup_id(),null,null,content,token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                Loading.dismiss();
                ToastUtil.showToast(R.string.edit_view_title_set_success,2);
                //更新一下groupbean
                groupBean.setContent(content);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer handles the error first. Then the dialog is dismissed, and the
                // activity stays open so the user can try again.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
