/*
 * Loads the group notification list page by page and handles accepting a join request from it.
 * Both fetch methods call getGroupMsgList with the shared page and num fields and feed
 * groupMessageLiveData. refreshCommentMessageList resets page to 1 and replaces the rows, while
 * getCommentMessageList appends whatever page is current. Every successful load zeroes the group
 * unread count on the host activity and in UserUtil's cached read-count bean. agreeApply edits a
 * row's bean in place and calls refresh so observers redraw it.
 */
package com.obvolor.shijincollege.ui.setting.messagenotification.group;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.ApiException;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupNotificationBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class NotificationGroupViewModel extends BaseViewModel<NotificationGroupModel> {
    /**
     * 1-based page number that getCommentMessageList requests as it stands, so a caller wanting
     * the next page must raise it first.
     */
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<GroupNotificationBean> groupMessageLiveData;

    public NotificationGroupViewModel(@NonNull @NotNull Application application) {
        super(application);
        groupMessageLiveData = new ArrayListLiveData<>();
    }

    @Override
    public NotificationGroupModel createModel() {
        return new NotificationGroupModel();
    }

    public void refreshCommentMessageList(Fragment fragment) {
        // Resetting here makes a refresh always restart from the first page, whatever page
        // load-more had reached.
        page = 1;
        String auth = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupMsgList(page, num, 2, "group", auth), new BaseAppObserver<BaseBean<SettingMessageDataBean<GroupNotificationBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<GroupNotificationBean>> settingMessageDataBeanBaseBean) {
                // A non-empty first page replaces the current rows. An empty one is reported
                // through setFail, the same call the error path uses.
                if (settingMessageDataBeanBaseBean.getData().getList().size() > 0) {
                    groupMessageLiveData.setList(settingMessageDataBeanBaseBean.getData().getList());
                } else {
                    groupMessageLiveData.setFail();
                }
                // getActivity returns null once the fragment is detached, so the badge update is
                // skipped for a late reply. Otherwise the host is cast to
                // SettingMessageNotificationActivity and must be one.
                if (fragment.getActivity() != null) {
                    ((SettingMessageNotificationActivity) fragment.getActivity()).setUnReadNum(1, 0);
                }
                // This sets 0 whatever the reply holds, unlike the system list, which stores the
                // server's un_read value.
                UserUtil.getInstance().getSystemMessageReadNumBean().setSys_group_un_read(0);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);
                groupMessageLiveData.setFail();
            }
        });
    }

    public void getCommentMessageList(Fragment fragment) {
        String auth = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGroupMsgList(page, num, 2, "group", auth), new BaseAppObserver<BaseBean<SettingMessageDataBean<GroupNotificationBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<GroupNotificationBean>> settingMessageDataBeanBaseBean) {
                // Non-empty rows are appended after those already loaded. An empty page goes to
                // setNoMore, signalling that paging has reached the end.
                if (settingMessageDataBeanBaseBean.getData().getList().size() > 0) {
                    groupMessageLiveData.addList(settingMessageDataBeanBaseBean.getData().getList());
                } else {
                    groupMessageLiveData.setNoMore();
                }
                if (fragment.getActivity() != null) {
                    ((SettingMessageNotificationActivity) fragment.getActivity()).setUnReadNum(1, 0);
                }
                UserUtil.getInstance().getSystemMessageReadNumBean().setSys_group_un_read(0);
            }

            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);
                groupMessageLiveData.setFail();
            }
        });
    }

    /**
     * Shows a blocking loading dialog and asks the server to agree to the request for the row's
     * apply_id. The dialog is dismissed on success and on error.
     */
    public void agreeApply(Activity activity, GroupNotificationBean data) {
        Loading.show(activity, R.string.loading_commit);
        int apply_id = data.getApply_id();
        String auth = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateApply(apply_id,
                "agree", null, auth), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean plusMemberBeanBaseBean) {
                ToastUtil.showToast(R.string.group_join_success, 2);
                data.setApply_status(1);
                groupMessageLiveData.refresh();
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                super.onError(t);
                // An ApiException reporting that the user is already a group member is treated as
                // done. The row is marked accepted and handled, and redrawn as such.
                if (t instanceof ApiException && ((ApiException) t).isGroupMember()) {
                    data.setApply_status(1);
                    data.setHas_do(1);
                    groupMessageLiveData.refresh();
                }

                Loading.dismiss();
            }
        });
    }
}
