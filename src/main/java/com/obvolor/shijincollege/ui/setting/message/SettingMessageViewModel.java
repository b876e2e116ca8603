package com.obvolor.shijincollege.ui.setting.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.SystemMessageReadNumBean;
import com.obvolor.shijincollege.utils.UserUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 消息中心：各类消息的未读数与最新一条
 */
public class SettingMessageViewModel extends BaseViewModel<BaseAppModel> {
    public MutableLiveData<SystemMessageReadNumBean> numLiveData = new MutableLiveData<>();

    public SettingMessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseAppModel createModel() {
        return new BaseAppModel();
    }

    public void getNewMsg() {
        model.apiSubscribe(ObvoLorService.getObvoLorService().getNewMsg(UserUtil.getInstance().getToken()),
                new BaseAppObserver<BaseBean<SystemMessageReadNumBean>>() {
                    @Override
                    public void onNext(@NotNull BaseBean<SystemMessageReadNumBean> bean) {
                        if (bean.getData() == null) return;
                        UserUtil.getInstance().setSystemMessageReadNumBean(bean.getData());
                        numLiveData.setValue(bean.getData());
                    }
                });
    }
}
