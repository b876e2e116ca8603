/*
 * Loads one course's details and toggles whether it is collected. getIntent reads chatId and
 * classId from the activity's Intent and requests the course at once. It posts the result to
 * classLiveData for the screen to observe, or null on error. setFavorite sends a collect toggle
 * for the same classId and flips the tapped view's selected state on success.
 */
package com.obvolor.shijincollege.ui.home.goodclassinfo;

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
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.utils.UserUtil;

public class GoodClassInfoViewModel extends BaseViewModel<GoodClassInfoModel> {

    public MutableLiveData<GoodClassBean> classLiveData = new MutableLiveData<>();
    public int classId;
    public int chatId;
    public boolean isFavorite;
    public GoodClassInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public GoodClassInfoModel createModel() {
        return new GoodClassInfoModel();
    }

    @Override
    public void getIntent(Activity activity){
        // Both ids default to 0 when missing. classId must be set here before getGoodClassInfo
        // runs, because the request uses it.
        chatId = activity.getIntent().getIntExtra("chatId",0);
        classId = activity.getIntent().getIntExtra("classId",0);
        getGoodClassInfo();
    }

    public void getGoodClassInfo(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCourseInfo(classId,token),new BaseAppObserver<BaseBean<GoodClassBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GoodClassBean> baseBean) {
                classLiveData.postValue(baseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // A null value marks a failed load, so observers of classLiveData must handle
                // null.
                classLiveData.postValue(null);
            }
        });
    }

    /**
     * isFavorite is an in-flight guard, not the collected state. While a request is pending,
     * further taps return early. Both success and error clear it. The view's selected flag holds
     * the real state: unselected at success means the course was just collected (count +1), and
     * selected means collecting was cancelled (count -1).
     */
    public void setFavorite(View view){
        if(isFavorite){
            return;
        }
        isFavorite = true;
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickCourseCollect(classId,token),new BaseAppObserver<BaseBean>(){
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                if(!view.isSelected()){
                    ToastUtil.showToast(R.string.favorite_success,2);
                    UserUtil.getInstance().updateFavoriteNum(1);
                }else{
                    ToastUtil.showToast(R.string.favorite_cancel,2);
                    UserUtil.getInstance().updateFavoriteNum(-1);
                }
                // Flipping after the branch above keeps that branch reading the state from before
                // the request.
                view.setSelected(!view.isSelected());
                isFavorite = false;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                isFavorite = false;
                super.onError(e);
            }
        });
    }
}
