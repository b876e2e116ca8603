/*
 * Backs the followed-moments page of the friend circle. It keeps the paging state and two LiveData
 * lists: moments are filled through the model, and recommended teachers are filled straight from
 * the service. Follow, unfollow and batch-follow calls go through model.apiSubscribe with the
 * current token. On success they update the local friend store, and in every outcome they report
 * back through a CommonListener with null. Like requests keep their Disposable so that a new like
 * cancels one still in flight.
 */
package com.obvolor.shijincollege.ui.main.circle.attend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.listener.CommonListener;
import com.obvolor.shijincollege.utils.FriendUtil;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * description: 朋友圈关注页面viewModel
 */
public class CircleAttendViewModel extends BaseViewModel<CircleAttendModel> {

    /**
     * Page number sent with each list request; only refreshDataList resets it (to 1), and nothing
     * here advances it.
     */
    public int page = 1;
    /**
     * Page size: 20 moments per request.
     */
    public int num = 20;

    /**
     * Starts at -1, which no list position can take.
     */
    public int detailPosition = -1;
    public TrendsBean shareTrend;

    public ArrayListLiveData<TrendsBean> trendsLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<GoodSpeakerBean> friendLiveData = new ArrayListLiveData<>();

    public CircleAttendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public CircleAttendModel createModel() {
        return new CircleAttendModel();
    }

    public void refreshDataList() {
        page = 1;
        // Differs from getDataList only in resetting page to 1 and passing true instead of false
        // for the same LiveData.
        model.getDataList(page, num, trendsLiveData, true);
    }

    public void getDataList() {
        model.getDataList(page, num, trendsLiveData, false);
    }

    public void getRecommendTeacher() {
        String token = UserUtil.getInstance().getToken();
        // Always asks for page 1 with 20 entries, regardless of page and num above, and the result
        // replaces the teacher list whole.
        model.apiSubscribe(ObvoLorService.getObvoLorService().getMomentTeacherList(1, 20, token), new BaseAppObserver<BaseBean<ArrayList<GoodSpeakerBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<GoodSpeakerBean>> arrayListBaseBean) {
                friendLiveData.setList(arrayListBaseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void removeFriend(GoodSpeakerBean goodSpeakerBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().cancelFriend(goodSpeakerBean.getUid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Clearing the follow flag on the shared bean lets RecommendTeacherAdapter pick
                // the matching button label when the row is rebound.
                goodSpeakerBean.getFriend_ship().setIs_attention_he(0);
                //删除好友
                FriendUtil.deleteFriend(FriendUtil.toFriend(goodSpeakerBean));
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // The caller hears of the failure after the base observer has handled the error;
                // success and failure both pass null.
                commonListener.onFail(null);
            }
        });
    }

    public void addFriend(GoodSpeakerBean goodSpeakerBean, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriend(goodSpeakerBean.getUid(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Setting the follow flag to 1 on the bean is what moves the row out of the blue
                // follow styles in RecommendTeacherAdapter.
                goodSpeakerBean.getFriend_ship().setIs_attention_he(1);
                //添加成功
                FriendUtil.addFriend(FriendUtil.toFriend(goodSpeakerBean));
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }

    public void addFriends(String uids, CommonListener commonListener) {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().addFriends(uids, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean baseBean) {
                // Several users change at once, so the whole friend list is reloaded instead of
                // adding one entry.
                FriendUtil.updateFriendList();
                commonListener.onSuccess(null);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                commonListener.onFail(null);
            }
        });
    }

    public Disposable disposableZan;

    public void clickZan(int momentId) {
        // Cancels a like request that is still running, so only the newest stays subscribed; two
        // quick taps leave just the second request live.
        if (disposableZan != null && !disposableZan.isDisposed())
            disposableZan.dispose();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(momentId, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Keeps the subscription handle so the next clickZan call can cancel it.
                disposableZan = d;
            }
        });
    }

}
