/*
 * Loads the system notification list page by page into systemMessageLiveData, which
 * NotificationSystemFragment observes. Both methods call getSystemMsgList with the shared page and
 * num. Refresh resets page to 1 and replaces the rows, while getCommentMessageList appends
 * whatever page the fragment has set. Each successful reply's un_read count is pushed to the host
 * activity and stored in UserUtil's cached read-count bean, which the fragment's tap handler later
 * lowers.
 */
package com.obvolor.shijincollege.ui.setting.messagenotification.system;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SettingMessageBean;
import com.obvolor.shijincollege.net.bean.SettingMessageDataBean;
import com.obvolor.shijincollege.net.bean.SystemMessageBean;
import com.obvolor.shijincollege.ui.setting.messagenotification.SettingMessageNotificationActivity;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

public class NotificationSystemViewModel extends BaseViewModel<NotificationSystemModel> {
    /**
     * 1-based page number that the fragment raises before load-more and lowers on failure. num is
     * the page size, also used by the fragment's short-page test.
     */
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<SettingMessageBean<SystemMessageBean>> systemMessageLiveData;

    public NotificationSystemViewModel(@NonNull @NotNull Application application) {
        super(application);
        systemMessageLiveData = new ArrayListLiveData<>();
    }

    @Override
    public NotificationSystemModel createModel() {
        return new NotificationSystemModel();
    }

    public void refreshCommentMessageList(Fragment fragment) {
        // Restarting at page 1 makes swipe and event refreshes discard paging progress.
        page = 1;
        String auth = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSystemMsgList(page, num, 2, "system", auth), new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<SystemMessageBean>>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<SystemMessageBean>>> settingMessageDataBeanBaseBean) {
                // An empty first page is reported through setFail, so the fragment takes its
                // failure branch rather than its success one.
                if (settingMessageDataBeanBaseBean.getData().getList().size() > 0) {
                    systemMessageLiveData.setList(settingMessageDataBeanBaseBean.getData().getList());
                } else {
                    systemMessageLiveData.setFail();
                }

                // This is skipped when the fragment was detached before the reply arrived.
                // Otherwise the host must be a SettingMessageNotificationActivity for the cast to
                // hold.
                if (fragment.getActivity() != null) {
                    ((SettingMessageNotificationActivity) fragment.getActivity()).setUnReadNum(0, settingMessageDataBeanBaseBean.getData().getUn_read());
                }
                // The server's un_read overwrites the cached count, replacing any decrements that
                // row taps made locally.
                UserUtil.getInstance().getSystemMessageReadNumBean().setSys_sys_un_read(settingMessageDataBeanBaseBean.getData().getUn_read());
            }

            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);
                systemMessageLiveData.setFail();
            }
        });
    }

    public void getCommentMessageList(Fragment fragment) {
        String auth = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getSystemMsgList(page, num, 2, "system", auth), new BaseAppObserver<BaseBean<SettingMessageDataBean<SettingMessageBean<SystemMessageBean>>>>() {
            @Override
            public void onNext(@NotNull BaseBean<SettingMessageDataBean<SettingMessageBean<SystemMessageBean>>> settingMessageDataBeanBaseBean) {
                // Rows are appended after the loaded ones. An empty page calls setNoMore,
                // signalling that paging has reached the end.
                if (settingMessageDataBeanBaseBean.getData().getList().size() > 0) {
                    systemMessageLiveData.addList(settingMessageDataBeanBaseBean.getData().getList());
                } else {
                    systemMessageLiveData.setNoMore();
                }

                if (fragment.getActivity() != null) {
                    ((SettingMessageNotificationActivity) fragment.getActivity()).setUnReadNum(0, settingMessageDataBeanBaseBean.getData().getUn_read());
                }
                UserUtil.getInstance().getSystemMessageReadNumBean().setSys_sys_un_read(settingMessageDataBeanBaseBean.getData().getUn_read());
            }

            @Override
            public void onError(@NotNull Throwable t) {
                // super.onError runs first, then setFail lets the fragment roll back page and show
                // the load-more failure.
                super.onError(t);
                systemMessageLiveData.setFail();
            }
        });
    }
}
