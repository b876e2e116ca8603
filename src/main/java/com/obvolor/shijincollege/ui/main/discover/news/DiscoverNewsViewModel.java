/*
 * Keeps the state of the news tab: a filtered category list, one news list per category id, and
 * newsLiveData, which mirrors the list of the current category. Categories come from the server in
 * getNewsCategory or from the per-user cache in readLastData, and both drop first-level entries
 * whose child list is null or empty. changeData sets currentCId and creates that category's list
 * on first use, and that list's observer copies updates into newsLiveData only while the category
 * is still current. getNewsData and loadMoreNewsData act on currentCId, so a category must be
 * chosen first.
 */
package com.obvolor.shijincollege.ui.main.discover.news;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.common.reflect.TypeToken;
import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.model.Resource;
import com.obvolor.base.utils.GsonUtil;
import com.obvolor.base.viewmodel.BaseViewModel;
import com.obvolor.shijincollege.base.BaseAppObserver;
import com.obvolor.shijincollege.net.ObvoLorService;
import com.obvolor.shijincollege.net.bean.NewsBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryBean;
import com.obvolor.shijincollege.net.bean.NewsCategoryFirstBean;
import com.obvolor.shijincollege.part.DataPreferences;
import com.obvolor.shijincollege.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class DiscoverNewsViewModel extends BaseViewModel<DiscoverNewsModel> {
    public ArrayListLiveData<NewsCategoryFirstBean> newsCategoryArrayListLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<NewsCategoryBean> newsCategorySecondLiveData = new ArrayListLiveData<>();
    public ArrayListLiveData<NewsBean> newsLiveData = new ArrayListLiveData<>();
    /**
     * News lists keyed by category id. changeData, getNewsData or loadMoreNewsData creates each
     * one the first time its category is used.
     */
    public SparseArray<ArrayListLiveData> newsDataList = new SparseArray<>();
    /**
     * Last page requested for each category id. loadMoreNewsData treats a missing or zero entry as
     * page 1.
     */
    public SparseArray<Integer> newsPageList = new SparseArray<>();
    public SparseArray<Integer> newsScrollPositionList = new SparseArray<>();
    public SparseArray<Integer> newsScrollOffsetList = new SparseArray<>();
    public int num = 10;
    /**
     * Category whose list is shown in newsLiveData. The observers made in newNewsLiveData check
     * this value before copying anything.
     */
    public int currentCId = 0;
    public Disposable disposableZan;

    public DiscoverNewsViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    @Override
    public DiscoverNewsModel createModel() {
        return new DiscoverNewsModel();
    }

    /**
     * Restores the cached categories and news, saved under keys that end in the user's uid. If the
     * category cache parses to null, iterator() throws and the catch also skips the news cache. A
     * null news list on its own is simply not applied.
     */
    public void readLastData() {
        try {
            ArrayList<NewsCategoryFirstBean> localData = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("newsCategory" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<NewsCategoryFirstBean>>() {

            }.getType());

            Iterator<NewsCategoryFirstBean> iterator = localData.iterator();
            while (iterator.hasNext()) {
                NewsCategoryFirstBean next = iterator.next();
                if (next.getChild() == null || next.getChild().size() == 0) {
                    iterator.remove();
                }
            }
            newsCategoryArrayListLiveData.setList(localData);

            ArrayList<NewsBean> listData = GsonUtil.fromLocalJson(DataPreferences.getInstance().getString("newsData" + UserUtil.getInstance().getUid()), new TypeToken<ArrayList<NewsBean>>() {

            }.getType());

            if (listData != null) {
                newsLiveData.setList(listData);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates an empty list for cId and attaches its observer with observeForever, so the observer
     * stays attached whatever happens to owner's lifecycle. On each change, if cId is still
     * currentCId, the items and the resource state are copied into newsLiveData. For example, a
     * page for category 3 that arrives after switching to 5 is kept in category 3's list but is
     * not shown.
     */
    public ArrayListLiveData<NewsBean> newNewsLiveData(LifecycleOwner owner, int cId) {
        ArrayListLiveData arrayListLiveData = new ArrayListLiveData<>();
        arrayListLiveData.observeForever(new Observer<Resource<ArrayList<NewsBean>>>() {
            @Override
            public void onChanged(Resource<ArrayList<NewsBean>> arrayListResource) {
                if (currentCId == cId) {
                    newsLiveData.setList(arrayListLiveData.getList(), arrayListLiveData.getResource().state);
                }
            }
        });
        return arrayListLiveData;
    }

    /**
     * A non-empty list is shown as it is, with no request. An empty or newly created list is still
     * pushed to newsLiveData, which clears the previous category's items, and then page 1 is
     * requested.
     */
    public void changeData(LifecycleOwner owner, int cId) {
        currentCId = cId;
        ArrayListLiveData arrayListLiveData = newsDataList.get(cId);
        if (arrayListLiveData == null) {
            arrayListLiveData = newNewsLiveData(owner, currentCId);
            newsDataList.put(cId, arrayListLiveData);
        }
        if (arrayListLiveData.getList().size() == 0) {
            newsLiveData.setList(arrayListLiveData.getList());
            getNewsData(owner);
        } else {
            newsLiveData.setList(arrayListLiveData.getList());
        }
    }

    /**
     * Publishes the filtered categories and caches their JSON under newsCategory plus uid, where
     * readLastData reads it back. The empty onError leaves the current categories as they are when
     * the request fails.
     */
    public void getNewsCategory() {
        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().getCategoryList(token), new BaseAppObserver<BaseBean<ArrayList<NewsCategoryFirstBean>>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseBean<ArrayList<NewsCategoryFirstBean>> arrayListBaseBean) {
                Iterator<NewsCategoryFirstBean> iterator = arrayListBaseBean.getData().iterator();
                while (iterator.hasNext()) {
                    NewsCategoryFirstBean next = iterator.next();
                    if (next.getChild() == null || next.getChild().size() == 0) {
                        iterator.remove();
                    }
                }
                newsCategoryArrayListLiveData.setList(arrayListBaseBean.getData());
                DataPreferences.getInstance().setString("newsCategory" + UserUtil.getInstance().getUid(), GsonUtil.toJson(arrayListBaseBean.getData()));
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }
        });
    }

    /**
     * Resets the current category's page to 1 and requests page 1. It passes true as the last
     * argument, where loadMoreNewsData passes false.
     */
    public void getNewsData(LifecycleOwner owner) {
        Integer integer = newsPageList.get(currentCId);
        newsPageList.put(currentCId, 1);

        ArrayListLiveData arrayListLiveData = newsDataList.get(currentCId);
        if (arrayListLiveData == null) {
            arrayListLiveData = newNewsLiveData(owner, currentCId);
            newsDataList.put(currentCId, arrayListLiveData);
        }
        model.getNewsList(1, num, currentCId, arrayListLiveData, true);
    }

    /**
     * The page is incremented before the request. After a refresh has stored 1, the next call
     * requests page 2. A missing or zero entry is first set to 1, so it also gives page 2.
     */
    public void loadMoreNewsData(LifecycleOwner owner) {
        Integer integer = newsPageList.get(currentCId);
        if (integer == null || integer == 0) {
            integer = 1;
            newsPageList.put(currentCId, 1);
        }
        integer++;
        newsPageList.put(currentCId, integer);

        ArrayListLiveData arrayListLiveData = newsDataList.get(currentCId);
        if (arrayListLiveData == null) {
            arrayListLiveData = newNewsLiveData(owner, currentCId);
            newsDataList.put(currentCId, arrayListLiveData);
        }
        model.getNewsList(integer, num, currentCId, arrayListLiveData, false);
    }

    /**
     * Disposes any like request still in flight before starting another, so only the latest click
     * stays subscribed. onSubscribe stores the new Disposable for the next call.
     */
    public void clickZan(int id) {
        if (disposableZan != null && !disposableZan.isDisposed()) {
            disposableZan.dispose();
        }

        String token = UserUtil.getInstance().getToken();
        model.apiSubscribe(ObvoLorService.getObvoLorService().clickZan(id, token), new BaseAppObserver<BaseBean>() {

            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                disposableZan = d;
            }
        });
    }
}
