/*
 * Backs the friend profile screen. getIntent reads the chat, friend and group ids from the
 * launching Intent and immediately calls getFriendInfo, so the ids are in place before the profile
 * request goes out. The profile request posts its bean, or null on failure, to friendBean. Follow
 * and unfollow requests update the shared FriendUtil cache and then report to the caller through a
 * CommonListener.
 */
package com.obvolor.shijincollege.ui.member.friendinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.FriendBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

public class FriendInfoViewModel extends BaseViewModel<FriendInfoModel> {

    /**
     * Observers receive the fetched profile here, or null when the request failed, so they must
     * handle null.
     */
    public MutableLiveData<FriendBean> friendBean = new MutableLiveData<>();
    /**
     * All three ids default to 0 when the Intent lacks the extra, and getFriendInfo sends whatever
     * values are here.
     */
    public int chatId, friendId, groupId;

    public FriendInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public FriendInfoModel createModel() {
        return new FriendInfoModel();
    }

    @Override
    public void getIntent(Activity activity) {
        Intent intent = activity.getIntent();
        chatId = intent.getIntExtra("chatId", 0);
        friendId = intent.getIntExtra("friendId", 0);
        groupId = intent.getIntExtra("groupId", 0);

        // Called here rather than by the screen, so every getIntent call issues a fresh profile
        // request.
        getFriendInfo();
    }

    public void getFriendInfo(){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getFriendInfoByUid(friendId, groupId, token),
                new BaseAppObserver<BaseBean<FriendBean>>() {

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<FriendBean> baseBean) {
                        // Overwrites friend_id with the id this screen was opened for before the
                        // bean is cached and published, so both carry that id.
                        baseBean.getData().friend_id = friendId;
                        FriendUtil.updateFriend(baseBean.getData());
                        // postValue may be called from any thread; LiveData hands the value to
                        // observers on the main thread.
                        friendBean.postValue(baseBean.getData());
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // Runs after the base observer's own error handling, so a failed load
                        // still reaches observers, as a null value.
                        friendBean.postValue(null);
                    }
                });
    }

    /**
     * The request is keyed by bean.uid. On success the bean is marked as followed and added to
     * FriendUtil before the listener is told, so the cache is updated before the caller redraws.
     */
    public void addFriend(FriendBean bean, CommonListener listener){
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(bean.uid, token),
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
                        // Failures carry no payload; the listener only learns that the call
                        // failed.
                        listener.onFail(null);
                    }
                });
    }

    /**
     * Inverse of addFriend: calls cancelFriend with bean.uid, clears is_attention_he and removes
     * the bean from FriendUtil before reporting success.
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

}
