/*
 * Sends the two edit requests used by EditViewActivity, renaming either the current user or a
 * group, and updates local state when the server succeeds. Each method shows a loading dialog and
 * subscribes the request through the model. On success it dismisses the dialog, patches cached
 * data, shows a toast and finishes the calling activity. On error the base observer handles it and
 * the activity stays open.
 */
package com.obvolor.shijincollege.ui.setting.editview;

import android.app.Activity;
import android.app.Application;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.database.DataBaseLogic;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.GetGroupMessageListMessageEvent;
import com.obvolor.shijincollege.net.ObvoLorInterface;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.UserInfoBean;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.MessageUtil;
import com.obvolor.shijincollege.utils.ThreadPoolUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

public class EditViewViewModel extends BaseViewModel<EditViewModel> {
    public EditViewViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public EditViewModel createModel() {
        return new EditViewModel();
    }

    /**
     * Sends the new name together with the stored uid, the token and the sex passed in. On success
     * the cached UserInfoBean gets the new name, so other screens read it without fetching again.
     */
    public void editUserInfo(Activity activity, String userName, int sex) {
        Loading.show(activity, R.string.loading_set_user_info);
        ObvoLorInterface obvoLorService = ObvoLorService.getObvoLorService();
        int uid = UserUtil.getInstance().getUid();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(obvoLorService.userEdit(uid, userName, sex, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                UserInfoBean userInfoBean = UserUtil.getInstance().getUserInfoBean();
                if (userInfoBean != null) {
                    userInfoBean.setUsername(userName);
                }
                ToastUtil.showToast(R.string.edit_view_title_set_success, 2);
                activity.finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base observer handles the error first. The loading dialog still has to be
                // dismissed here, since onNext is never reached.
                super.onError(e);
                Loading.dismiss();
            }
        });
    }

    /**
     * Renames group groupId, passing null for the two other setGroup arguments.
     */
    public void setGroupName(Activity activity, int groupId, String groupName) {
        Loading.show(activity, R.string.loading_set_user_info);
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setGroup(groupId, groupName, null, null, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                Loading.dismiss();
                // The database update, the group info update and the event run on a pool thread.
                // The toast, the cache update and finish below do not wait for them.
                ThreadPoolUtil.getInstance().getFixedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        int uid = UserUtil.getInstance().getUid();
                        DataBaseLogic.getInstance().getMessageListDao().updateUserNameWitLocalUserId(uid, groupId, groupName, 2);
                        MessageUtil.updateGroupInfo(groupId, groupName, null, -1);
                        // The event is posted sticky, so a group message list subscriber that
                        // registers later still receives the reload request.
                        EventBus.getDefault().postSticky(GetGroupMessageListMessageEvent.getInstance(EventBusMessageEnum.GET_GROUP_MESSAGE_LIST));
                    }
                });
                ToastUtil.showToast(R.string.edit_view_title_set_success, 2);
                GroupUtil.getInstance().getGroupBean().setGroup_name(groupName);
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
