/*
 * Backs a meeting detail screen. It reads the meeting id from the launching intent, fetches that
 * meeting's details into mutableLiveData and toggles the meeting's favorite state. getIntent must
 * run before the other calls, because both requests send meetingId and it stays 0 until then. Both
 * requests use the current user's token and go through the model's apiSubscribe.
 */
package com.obvolor.shijincollege.ui.home.goodmeetinginfo;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.utils.ToastUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodMeetingBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodMeetingInfoViewModel extends BaseViewModel<GoodMeetingInfoModel> {

    /**
     * Set while a favorite request is in flight so that taps during it are ignored; both callbacks
     * clear it.
     */
    public boolean isFavorite;
    public int chatId,meetingId;
    public MutableLiveData<GoodMeetingBean> mutableLiveData = new MutableLiveData<>();

    public GoodMeetingInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodMeetingInfoModel createModel() { return new GoodMeetingInfoModel(); }

    @Override
    public void getIntent(Activity activity) {
        chatId = activity.getIntent().getIntExtra("chatId",0);
        meetingId = activity.getIntent().getIntExtra("meetingId",0);
        getGoodMeetingInfo();
    }

    public void getGoodMeetingInfo() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getGoodMeetingInfo(meetingId,token),new BaseAppObserver<BaseBean<GoodMeetingBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GoodMeetingBean> bean) {
                mutableLiveData.postValue(bean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed load posts null, so observers must handle null as well as a bean.
                mutableLiveData.postValue(null);
            }
        });
    }

    public void setFavorite(View view) {
        if(isFavorite) return;
        isFavorite=true;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMeetingCollect(meetingId,token),new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean bean) {
                // The button's selected state stands for "currently favorited". The same request
                // is sent in both directions: unselected means this response added it (count +1),
                // and selected means it removed it (count −1). The state flips only after success.
                if(!view.isSelected()) {
                    UserUtil.getInstance().updateFavoriteNum(1);
                    ToastUtil.showToast(R.string.favorite_success,2);
                } else {
                    UserUtil.getInstance().updateFavoriteNum(-1);
                    ToastUtil.showToast(R.string.favorite_cancel,2);
                }
                view.setSelected(!view.isSelected());
                isFavorite=false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On failure the selected state and the favorite count stay unchanged, and
                // clearing the guard allows another tap.
                isFavorite=false;
                super.onError(e);
            }
        });
    }
}
