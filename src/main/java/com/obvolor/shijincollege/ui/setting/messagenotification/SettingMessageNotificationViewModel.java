package com.obvolor.shijincollege.ui.setting.messagenotification;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

public class SettingMessageNotificationViewModel extends BaseViewModel<BaseAppModel> {
    // 打开时显示的页：0 系统通知, 1 群组通知
    public int page;

    public SettingMessageNotificationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    @Override
    public void getIntent(Activity activity) {
        page = activity.getIntent().getIntExtra("page", 0);
    }
}
