/*
 * Holds the paging state and the list for the attend tab, and issues the follow and unfollow
 * requests. The fragment sets friendId and then calls getDataList or refreshDataList, and the
 * Resources that come back through listLiveData drive its UI. The follow and unfollow calls keep
 * the FriendUtil cache in step and report through a CommonListener.
 */
package com.obvolor.shijincollege.ui.member.friendinfo.attend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoAttendViewModel extends BaseViewModel<FriendInfoAttendModel> {

    /**
     * page is 1-based and is changed by the fragment: it increments page before a load-more and
     * decrements it after a failure. num is the page size, and the fragment uses it to detect the
     * last page.
     */
    public int page = 1, num = 20;
    /**
     * The fragment's adapter is built over this object's backing list, so the model's writes
     * appear in the RecyclerView.
     */
    public ArrayListLiveData<FriendBean> listLiveData = new ArrayListLiveData<>();
    /**
     * Assigned by the fragment from its host activity. It must be set before the first load, or
     * requests go out with 0.
     */
    public int friendId;

    public FriendInfoAttendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendInfoAttendModel createModel() {
        return new FriendInfoAttendModel();
    }

    /**
     * Resets page along with the request so that later load-more calls continue from page 2. The
     * true flag marks the result as a refresh.
     */
    public void refreshDataList(){
        page = 1;
        model.getDataList(1, num, friendId, listLiveData, true);
    }

    /**
     * Sends the current page as is, so callers adjust page before calling.
     */
    public void getDataList(){
        model.getDataList(page, num, friendId,listLiveData,false);
    }

    /**
     * The request is keyed by bean.uid. On success the bean's follow flag is cleared and it is
     * dropped from FriendUtil before the listener runs.
     */
    public void removeFriend(FriendBean bean, CommonListener listener){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(bean.uid, token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                        bean.is_attention_he = 0;
                        FriendUtil.deleteFriend(bean);
                        listener.onSuccess(null);
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        listener.onFail(null);
                    }
                });
    }

    public void addFriend(FriendBean bean, CommonListener listener){
        String token = UserUtil.getInstance().getToken();
        // The request is keyed by getFriendBeanId(), the same id the fragment uses for row taps.
        // On success the flag is set and the bean is cached before the listener runs.
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(bean.getFriendBeanId(), token),
                new BaseAppObserver<BaseBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean baseBean) {
                        bean.is_attention_he = 1;
                        FriendUtil.addFriend(bean);
                        listener.onSuccess(null);
                    }
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        listener.onFail(null);
                    }
                });
    }

}
