/*
 * Backs the circle moments screen. It restores cached hot groups, joined groups and speakers from
 * preferences, then refreshes them from the service and writes each fresh response back under the
 * same uid-suffixed keys. Results reach the UI only through the public live data fields. Paging of
 * joined groups goes through the model using the page and num fields, while the hot-group request
 * is fixed to one page of eight. Calling readLastData first lets cached content show until a
 * request returns and replaces it.
 */
package com.obvolor.shijincollege.ui.main.circle.moments;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.utils.Loading;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.GoodSpeakerBean;
import com.obvolor.shijincollege.net.bean.GroupBean;
import com.obvolor.shijincollege.net.bean.GroupCountBean;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import java.util.ArrayList;

public class CircleMomentsViewModel extends BaseViewModel<CircleMomentsModel> {

    /**
     * Hot groups, filled from the cache key circleHotGroup plus uid and from getHotGroup, and
     * refreshed after applyGroup changes one of its items in place.
     */
    public ArrayListLiveData<GroupBean> hotGroupLiveData = new ArrayListLiveData<>();

    /**
     * Paging state for the joined-group list. refreshGroupList resets page to 1, and both list
     * calls ask for num items per page.
     */
    public int page = 1;
    public int num = 10;

    public ArrayListLiveData<GroupBean> myGroupLiveData = new ArrayListLiveData<>();

    /**
     * Joined-group count; postValue lets the observer callback deliver it from whatever thread it
     * runs on.
     */
    public MutableLiveData<Integer> myGroupCountLiveData = new MutableLiveData<>();

    public ArrayListLiveData<GoodSpeakerBean> speakerLiveData = new ArrayListLiveData<>();

    public CircleMomentsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public CircleMomentsModel createModel() {
        return new CircleMomentsModel();
    }

    /**
     * Restores the three cached lists. Each key ends in the current uid, so different accounts do
     * not share caches. Each read sits in its own try, so a missing or malformed entry leaves only
     * that live data unchanged and the other reads still run.
     */
    public void readLastData() {
        try {
            String json = DataPreferences.getInstance().getString("homeCirlceData" + UserUtil.getInstance().getUid());
            HomeBean homeBean = GsonUtil.fromLocalJson(json, HomeBean.class);
            if (homeBean != null) {
                speakerLiveData.setList(homeBean.getTeacher());
            }
        } catch (Exception ignored) {
        }
        try {
            String json = DataPreferences.getInstance().getString("circleHotGroup" + UserUtil.getInstance().getUid());
            ArrayList<GroupBean> list = GsonUtil.fromLocalJson(json, new TypeToken<ArrayList<GroupBean>>() {
            }.getType());
            hotGroupLiveData.setList(list);
        } catch (Exception ignored) {
        }
        try {
            String json = DataPreferences.getInstance().getString("circleMyGroup" + UserUtil.getInstance().getUid());
            ArrayList<GroupBean> list = GsonUtil.fromLocalJson(json, new TypeToken<ArrayList<GroupBean>>() {
            }.getType());
            myGroupLiveData.setList(list);
        } catch (Exception ignored) {
        }
    }

    public void getHotGroup() {
        String token = UserUtil.getInstance().getToken();
        // Always fetches page 1 with 8 items, independent of the page and num fields.
        model.apiSubscribe(ObvoLorService.getObvoLorService().getHotGroupList(1, 8, token), new BaseAppObserver<BaseBean<ArrayList<GroupBean>>>() {

            @Override
            public void onNext(@NonNull BaseBean<ArrayList<GroupBean>> voBaseBean) {
                hotGroupLiveData.setList(voBaseBean.getData());

                // Caches the list under the key readLastData reads, so the next start shows these
                // groups before the request returns.
                DataPreferences.getInstance().setString("circleHotGroup" + UserUtil.getInstance().getUid(), GsonUtil.toJson(voBaseBean.getData()));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getMyGroupCount() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getJoinGroupCount(token), new BaseAppObserver<BaseBean<GroupCountBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<GroupCountBean> voBaseBean) {
                super.onNext(voBaseBean);
                // Only the count field of the response is kept.
                myGroupCountLiveData.postValue(voBaseBean.getData().getCount());
            }

            // Does not call the base observer, so a failure goes unreported and the count keeps
            // its previous value.
            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    public void refreshGroupList() {
        page = 1;
        // The true flag marks this as a refresh for the model; getGroupList fetches the current
        // page without it.
        model.getGroupList(page, num, myGroupLiveData, true);
    }

    public void getGroupList() {
        model.getGroupList(page, num, myGroupLiveData, false);
    }

    public void getHomeData() {
        String token = UserUtil.getInstance().getToken();
        // Asks for the teacher section of the home data.
        model.apiSubscribe(ObvoLorService.getObvoLorService().homeData(token, "teacher"), new BaseAppObserver<BaseBean<HomeBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<HomeBean> homeBeanBaseBean) {
                // The response is cached before the list is updated, under the same key
                // readLastData reads for speakers.
                DataPreferences.getInstance().setString("homeCirlceData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(homeBeanBaseBean.getData()));

                speakerLiveData.setList(homeBeanBaseBean.getData().getTeacher());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void applyGroup(Activity activity, GroupBean groupBean) {
        // The loading dialog is dismissed in both onNext and onError, so the request closes it
        // whether it succeeds or fails.
        Loading.show(activity, R.string.loading_commit);

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().applyGroup(groupBean.getGroup_id(), token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onNext(@NonNull BaseBean o) {
                // The bean is changed in place, and refresh() then notifies observers of
                // hotGroupLiveData. That is how the changed row reaches the UI without reloading
                // the list.
                groupBean.setIn_group(2);
                hotGroupLiveData.refresh();
                Loading.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Loading.dismiss();
            }
        });
    }
}
