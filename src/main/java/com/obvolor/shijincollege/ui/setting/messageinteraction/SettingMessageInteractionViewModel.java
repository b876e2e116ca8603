package com.obvolor.shijincollege.ui.setting.messageinteraction;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;

public class SettingMessageInteractionViewModel extends BaseViewModel<BaseAppModel> {
    // 打开时显示的页：0 评论, 1 点赞
    public int page;

    public SettingMessageInteractionViewModel(@NonNull Application application) {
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
