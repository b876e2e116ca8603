package com.obvolor.shijincollege.utils;

import android.text.TextUtils;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.enums.EventBusMessageEnum;
import com.obvolor.shijincollege.model.eventbus.MessageEvent;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupNotificationNoReadBean;
import com.obvolor.shijincollege.part.DataPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the group whose info and settings screens are open, and the unread count of group
 * notifications.
 */
public class GroupUtil {
    private static volatile GroupUtil instance;
    private static GroupNotificationNoReadBean groupNotificationNoReadBean;
    private GroupBean groupBean;

    private GroupUtil() {
    }

    public static GroupUtil getInstance() {
        if (instance == null) {
            synchronized (GroupUtil.class) {
                if (instance == null) {
                    instance = new GroupUtil();
                }
            }
        }
        return instance;
    }

    public GroupBean getGroupBean() {
        return groupBean;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public static GroupNotificationNoReadBean getGroupNotificationNoReadBean() {
        return groupNotificationNoReadBean;
    }

    /**
     * Same pattern as UserUtil.getFansNumber, using the "groupNotificationNoReadData"+uid cache:
     * on a network error, and only when nothing is in memory, the cached copy is used.
     */
    public static void getGroupNotificationNoRead() {
        String token = UserUtil.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ObvoLorService.getObvoLorService()
                .getGroupMessageNoRead(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseAppObserver<BaseBean<GroupNotificationNoReadBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<GroupNotificationNoReadBean> baseBean) {
                        groupNotificationNoReadBean = baseBean.getData();
                        if (groupNotificationNoReadBean != null) {
                            DataPreferences.getInstance().setString(DataPreferences.GROUP_NOTIFICATION_NO_READ_DATA + UserUtil.getInstance().getUid(), GsonUtil.toJson(groupNotificationNoReadBean));
                        }
                        EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_GROUP_NOTIFICATION_NO_READ));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (groupNotificationNoReadBean == null) {
                            try {
                                groupNotificationNoReadBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString(DataPreferences.GROUP_NOTIFICATION_NO_READ_DATA + UserUtil.getInstance().getUid()), GroupNotificationNoReadBean.class);
                                EventBus.getDefault().post(MessageEvent.getInstance(EventBusMessageEnum.REFRESH_GROUP_NOTIFICATION_NO_READ));
                            } catch (Exception e1) {
                            }
                        }
                    }
                });
    }
}
