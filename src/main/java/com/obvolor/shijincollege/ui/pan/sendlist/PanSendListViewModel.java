/*
 * Holds the group and friend beans that the send list activity was opened with, and uses the
 * shared base model because this screen makes no requests of its own.
 */
package com.obvolor.shijincollege.ui.pan.sendlist;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.net.bean.GroupBean;

import org.jetbrains.annotations.NotNull;

public class PanSendListViewModel extends BaseViewModel<BaseAppModel> {
    public GroupBean groupBean;
    public FriendBean friendBean;

    public PanSendListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        // getParcelableExtra returns null for a missing key, so either bean may be null when the
        // caller passed only one of them.
        groupBean = activity.getIntent().getParcelableExtra("groupBean");
        friendBean = activity.getIntent().getParcelableExtra("friendBean");
    }
}
