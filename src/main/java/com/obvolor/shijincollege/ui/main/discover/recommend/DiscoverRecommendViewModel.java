/*
 * Backs the recommend tab of the discover screen with three header lists (speakers, classes,
 * banners) and one paged moments list. getCarouselList and getHomeData fetch with the user's
 * token, publish to LiveData and cache the JSON under keys that end in the uid. readLastData
 * restores those caches together with a cached moments list. Moments are loaded through the model
 * using page and num, and refreshDataList resets page to 1.
 */
package com.obvolor.shijincollege.ui.main.discover.recommend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.BannerBean;
import com.obvolor.shijincollege.net.bean.GoodClassBean;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.net.bean.TrendsBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 发现 - 推荐viewmodel
 */
public class DiscoverRecommendViewModel extends BaseViewModel<DiscoverRecommendModel> {
    public ArrayListLiveData<GoodSpeakerBean> speakerLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<GoodClassBean> classLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<BannerBean> bannerLiveData = new ArrayListLiveData<>();
    /**
     * Page sent by getDataList. Within this class only refreshDataList writes it, setting it back
     * to 1.
     */
    public int page = 1;

    public Disposable disposableZan;
    public int num = 20;

    // ------------------- detail -------------------

    public int detailPosition = -1;
    public TrendsBean shareTrend;

    public ArrayListLiveData<TrendsBean> listLiveData = new ArrayListLiveData<>();
    // ------------------- detail end -------------------

    public DiscoverRecommendViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public DiscoverRecommendModel createModel() {
        return new DiscoverRecommendModel();
    }

    /**
     * Publishes the carousel and caches it as homeBannerData plus uid, where readLastData reads it
     * back. The empty onError leaves bannerLiveData unchanged when the request fails.
     */
    public void getCarouselList() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCarouselList(token), new BaseAppObserver<BaseBean<ArrayList<BannerBean>>>() {
            @Override
            public void onNext(@NotNull BaseBean<ArrayList<BannerBean>> bean) {
                bannerLiveData.setList(bean.getData());
                DataPreferences.getInstance().setString("homeBannerData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(bean.getData()));
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }
        });
    }

    /**
     * Requests the home sections named in the comma-separated "teacher,haoke" argument. The whole
     * payload is cached before the null checks, and each section replaces its LiveData only when
     * present, so a response with no teacher list keeps the previous speakers. Errors go to
     * BaseAppObserver's own onError, unlike in getCarouselList.
     */
    public void getHomeData() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().homeData(token, "teacher,haoke"), new BaseAppObserver<BaseBean<HomeBean>>() {

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<HomeBean> listBaseBean) {
                DataPreferences.getInstance().setString("homeRecommendData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(listBaseBean.getData()));
                if (listBaseBean.getData().getTeacher() != null) {
                    speakerLiveData.setList(listBaseBean.getData().getTeacher());
                }
                if (listBaseBean.getData().getHaoke() != null) {
                    classLiveData.setList(listBaseBean.getData().getHaoke());
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Restores the three cached sections and skips any that come back null. An exception anywhere
     * ends the whole method: for example, a corrupt homeRecommendData entry also leaves the
     * banners and moments unrestored.
     */
    public void readLastData() {
        try {
            HomeBean homeBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("homeRecommendData" + UserUtil.getInstance().getUid()), HomeBean.class);
            if (homeBean != null) {
                if (homeBean.getTeacher() != null) {
                    speakerLiveData.setList(homeBean.getTeacher());
                }
                if (homeBean.getHaoke() != null) {
                    classLiveData.setList(homeBean.getHaoke());
                }
            }

            ArrayList<BannerBean> bannerLocalData = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("homeBannerData" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<BannerBean>>() {
            }.getType());
            if (bannerLocalData != null) {
                bannerLiveData.setList(bannerLocalData);
            }

            ArrayList<TrendsBean> listLocalData = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("recommendTrendData" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<TrendsBean>>() {
            }.getType());
            if (listLocalData != null) {
                listLiveData.setList(listLocalData);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reloads from page 1 with needToast true. getDataList reuses the current page with needToast
     * false.
     */
    public void refreshDataList() {
        page = 1;
        model.getDataList(page, num, listLiveData, true);
    }

    public void getDataList() {
        model.getDataList(page, num, listLiveData, false);
    }

    /**
     * Works like the news tab's like, but calls clickMomentZan. A pending like is disposed before
     * the new one subscribes, and onSubscribe keeps the new Disposable.
     */
    public void clickZan(int id) {
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickMomentZan(id, token), new BaseAppObserver<BaseBean>() {

            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
