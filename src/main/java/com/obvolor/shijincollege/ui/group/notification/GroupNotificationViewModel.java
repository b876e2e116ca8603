/*
 * Holds the paging state and the notification list for the group notification screen, and issues
 * its network calls through GroupNotificationModel and the service. A refresh resets page to 1 and
 * asks the model to clear, while load-more relies on the activity having already incremented page.
 * Mark-all-read zeroes the cached unread count. Agreeing to an application updates the row bean in
 * place and calls groupLiveData.refresh() so observers redraw.
 */
package com.obvolor.shijincollege.ui.group.notification;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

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
import com.obvolor.shijincollege.net.bean.GroupNotificationNoReadBean;
import com.obvolor.shijincollege.utils.GroupUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class GroupNotificationViewModel extends BaseViewModel<GroupNotificationModel> {

    /**
     * Page number starting at 1; the activity increments it on load-more, and refreshes reset it.
     */
    public int page = 1;
    /**
     * Page size, also used by the activity's observer to decide from the item count whether paging
     * has ended.
     */
    public int num = 10;
    public ArrayListLiveData<GroupNotificationBean> groupLiveData = new ArrayListLiveData<>();

    public GroupNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GroupNotificationModel createModel() {
        return new GroupNotificationModel();
    }

    public void refreshGroupNotificationList() {
        page = 1;
        model.getGroupNotificationList(page, num, groupLiveData, true);
    }

    public void getGroupNotificationList() {
        // Uses page as it stands, so callers must set it before calling.
        model.getGroupNotificationList(page, num, groupLiveData, false);
    }

    public void setGroupMessageReadAll() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().setGroupMessageReadAll(
                token
        ), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                // Only the locally cached unread bean is zeroed; if none is cached, nothing
                // changes locally.
                GroupNotificationNoReadBean bean = GroupUtil.getGroupNotificationNoReadBean();
                if (bean != null) {
                    bean.setCount(0);
                }
            }
        });
    }

    /**
     * 申请同意
     */
    public void agreeApply(Activity activity, GroupNotificationBean bean) {
        Loading.show(activity, R.string.loading_commit);
        int applyId = bean.getApply_id();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().operateApply(
                applyId,
                "agree",
                null,
                token
        ), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                ToastUtil.showToast(R.string.group_join_success, 2);
                // The bean is the adapter's own row object, so setting it to 1 and refreshing
                // redraws that row without its agree button.
                bean.setApply_status(1);
                groupLiveData.refresh();
                Loading.dismiss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // When the error reports isGroupMember, the row is marked agreed with has_do 1
                    // as well, just as on success.
                    if (apiException.isGroupMember()) {
                        bean.setApply_status(1);
                        bean.setHas_do(1);
                        groupLiveData.refresh();
                    }
                }
                // Loading is dismissed on both the success and error paths, after super.onError
                // has run.
                Loading.dismiss();
            }
        });
    }
}
