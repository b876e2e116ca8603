/*
 * Holds the state of the home screen: the home data with its speakers regrouped into rows of
 * three, the news categories, and a paged article list per category. Home data and categories are
 * saved in DataPreferences under keys that include the user id, and readLastData republishes those
 * saved copies. Each category gets its own ArrayListLiveData in newsDataList, and its updates are
 * copied into newsLiveData only while that category is current. changeData switches category,
 * getNewsData reloads the first page and loadMoreNewsData requests the next page.
 */
package com.obvolor.shijincollege.ui.main.home;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.HomeBean;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryFirstBean;
import com.obvolor.shijincollege.net.bean.Speaker3Bean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeViewModel extends BaseViewModel<HomeModel> {

    public ArrayListLiveData<Speaker3Bean> speakerLiveData = new ArrayListLiveData<>();
    public MutableLiveData<HomeBean> homeLiveData = new MutableLiveData<>();
    public ArrayListLiveData<NewsCategoryFirstBean> newsCategoryArrayListLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<NewsCategoryBean> newsCategorySecondLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<NewsBean> newsLiveData = new ArrayListLiveData<>();
    /**
     * Per-category article lists keyed by category id; an entry is created the first time a
     * category is shown or fetched, and then kept.
     */
    public SparseArray<ArrayListLiveData> newsDataList = new SparseArray<>();
    /**
     * Last requested page per category id.
     */
    public SparseArray<Integer> newsPageList = new SparseArray<>();
    public SparseArray<Integer> newsScrollPositionList = new SparseArray<>();
    public SparseArray<Integer> newsScrollOffsetList = new SparseArray<>();
    public Disposable disposableZan;
    /**
     * Page size sent with every article request.
     */
    public int num = 10;
    /**
     * Category id whose list is mirrored into newsLiveData; it is 0 until changeData sets it.
     */
    public int currentCId = 0;

    public HomeViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }

    public void readLastData() {
        try {
            // The cache key includes the uid, so each user reads back only their own saved data. A
            // null result or a thrown exception both post null, so observers get a value either
            // way.
            HomeBean homeBean = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("homeData" + UserUtil.getInstance().getUid()), HomeBean.class);
            if (homeBean != null) {
                formatSpeakerData(homeBean);
                homeLiveData.postValue(homeBean);
            } else {
                homeLiveData.postValue(null);
            }
        } catch (Exception exception) {
            homeLiveData.postValue(null);
        }
        try {
            // Any exception from reading, parsing or iterating the saved categories is caught and
            // leaves the category list unchanged.
            ArrayList<NewsCategoryFirstBean> data = (ArrayList<NewsCategoryFirstBean>) GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("newsCategory" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<NewsCategoryFirstBean>>() {
            }.getType());
            for (Iterator<NewsCategoryFirstBean> it = data.iterator(); it.hasNext(); ) {
                NewsCategoryFirstBean newsCategoryFirstBean = it.next();
                // Top-level categories without children are dropped, the same rule getNewsCategory
                // applies to fresh data, so saved and fresh lists match.
                if (newsCategoryFirstBean.getChild() == null || newsCategoryFirstBean.getChild().size() == 0)
                    it.remove();
            }
            newsCategoryArrayListLiveData.setList(data);
        } catch (Exception exception) {
        }
    }

    public void getHomeData() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().homeData(token, "haoke,meeting,teacher"), new BaseAppObserver<BaseBean<HomeBean>>() {
            @Override
            public void onNext(@NonNull BaseBean<HomeBean> baseBean) {
                // The response is saved before it is formatted and posted, so the next
                // readLastData returns what the screen now shows.
                DataPreferences.getInstance().setString("homeData" + UserUtil.getInstance().getUid(), GsonUtil.toJson(baseBean.getData()));
                formatSpeakerData(baseBean.getData());
                homeLiveData.postValue(baseBean.getData());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Posting null on failure tells observers the request ended without data.
                homeLiveData.postValue(null);
            }
        });
    }

    /**
     * Splits the teachers into Speaker3Bean rows: a new row starts at index 0, 3 and 6, and a row
     * is added after index 2, 5, 8 or the last teacher. With five teachers, the rows hold indices
     * 0-2 and 3-4. A null home bean or teacher list publishes an empty list.
     */
    public void formatSpeakerData(HomeBean homeBean) {
        ArrayList<Speaker3Bean> speaker3Beans = new ArrayList<>();
        Speaker3Bean speaker3Bean = new Speaker3Bean();
        if (homeBean != null && homeBean.getTeacher() != null) {
            for (int i = 0; i < homeBean.getTeacher().size(); i++) {
                if (i == 0 || i == 3 || i == 6) speaker3Bean = new Speaker3Bean();
                speaker3Bean.getGoodSpeakerBeans().add(homeBean.getTeacher().get(i));
                if (i == 2 || i == 5 || i == 8 || i == homeBean.getTeacher().size() - 1)
                    speaker3Beans.add(speaker3Bean);
            }
        }
        speakerLiveData.setList(speaker3Beans);
    }

    public ArrayListLiveData<NewsBean> newNewsLiveData(LifecycleOwner owner, int index) {
        ArrayListLiveData<NewsBean> newsLiveData = new ArrayListLiveData<>();
        // observeForever ties the observer to no lifecycle, so each category's observer stays
        // attached; the check below decides whether a reply reaches the visible list.
        newsLiveData.observeForever(new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> currentBean) {
                // index is captured when the observer is made, so a page that arrives for a
                // category the user has left stays in its own list but is not shown.
                if (currentCId == index)
                    HomeViewModel.this.newsLiveData.setList(newsLiveData.getList(), newsLiveData.getResource().state);
            }
        });
        return newsLiveData;
    }

    /**
     * index is used as the category id: it becomes currentCId and the key into newsDataList.
     */
    public void changeData(LifecycleOwner owner, int index) {
        currentCId = index;
        ArrayListLiveData<NewsBean> newsLiveDataItem = newsDataList.get(currentCId);
        if (newsLiveDataItem == null) {
            newsLiveDataItem = newNewsLiveData(owner, currentCId);
            newsDataList.put(currentCId, newsLiveDataItem);
        }
        // An empty stored list is shown as empty and triggers a first-page fetch. A non-empty one
        // is shown at once with no request, as when returning to a category that was already
        // loaded.
        if (newsLiveDataItem.getList().size() == 0) {
            newsLiveData.setList(newsLiveDataItem.getList());
            getNewsData(owner);
        } else {
            newsLiveData.setList(newsLiveDataItem.getList());
        }
    }

    public void getNewsCategory() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCategoryList(token), new BaseAppObserver<BaseBean<ArrayList<NewsCategoryFirstBean>>>() {
            @Override
            public void onNext(@NonNull BaseBean<ArrayList<NewsCategoryFirstBean>> listBaseBean) {
                for (Iterator<NewsCategoryFirstBean> it = listBaseBean.getData().iterator(); it.hasNext(); ) {
                    NewsCategoryFirstBean newsCategoryFirstBean = it.next();
                    if (newsCategoryFirstBean.getChild() == null || newsCategoryFirstBean.getChild().size() == 0)
                        it.remove();
                }
                newsCategoryArrayListLiveData.setList(listBaseBean.getData());
                DataPreferences.getInstance().setString("newsCategory" + UserUtil.getInstance().getUid(), GsonUtil.toJson(listBaseBean.getData()));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getNewsData(LifecycleOwner owner) {
        Integer i = newsPageList.get(currentCId);
        // 刷新时总是从第一页开始
        i = 1;
        newsPageList.put(currentCId, i);
        // Results are written into this category's own list, and newNewsLiveData's observer copies
        // them into newsLiveData while this category is current.
        ArrayListLiveData<NewsBean> newsLiveDataItem = newsDataList.get(currentCId);
        if (newsLiveDataItem == null) {
            newsLiveDataItem = newNewsLiveData(owner, currentCId);
            newsDataList.put(currentCId, newsLiveDataItem);
        }
        model.getNewsList(i, num, currentCId, newsLiveDataItem, true);
    }

    public void loadMoreNewsData(LifecycleOwner owner) {
        Integer i = newsPageList.get(currentCId);
        // After a refresh the counter is 1, so the next call requests page 2, then 3. A missing
        // counter or a 0 is also treated as 1, so that call requests page 2.
        if (i == null || i == 0) {
            i = 1;
            newsPageList.put(currentCId, i);
        }
        i++;
        newsPageList.put(currentCId, i);
        ArrayListLiveData<NewsBean> newsLiveDataItem = newsDataList.get(currentCId);
        if (newsLiveDataItem == null) {
            newsLiveDataItem = newNewsLiveData(owner, currentCId);
            newsDataList.put(currentCId, newsLiveDataItem);
        }
        model.getNewsList(i, num, currentCId ,newsLiveDataItem, false);
    }

    public void clickZan(int id) {
        // A like request still in flight is disposed before a new one starts, so only the latest
        // tap's request stays subscribed; onSubscribe stores its Disposable for the next call.
        if (disposableZan != null && !disposableZan.isDisposed()) disposableZan.dispose();
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickZan(id, token), new BaseAppObserver<BaseBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
