package com.obvolor.base.model;

import android.app.Activity;

import com.obvolor.base.bean.BaseBean;
import com.obvolor.base.livedata.ArrayListLiveData;
import com.obvolor.base.utils.AppUtil;
import com.obvolor.base.utils.Loading;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Runs requests on the io scheduler, delivers on the main thread and ends them with the owner's
 * lifecycle (set through the view model).
 */
public class BaseModel {

    /**
     * Null means requests are not bound to a lifecycle and run until they finish or are disposed.
     */
    public LifecycleTransformer objectLifecycleTransformer;

    /**
     * Raw types: callers pair a raw BaseBean observable with a typed BaseBean observer and the
     * other way round.
     */
    public void apiSubscribe(Observable observable, Observer observer) {
        // The request runs on io, and results reach the observer on the main thread.
        Observable request = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (objectLifecycleTransformer != null) {
            // Applied last, so the end of the lifecycle cuts off delivery to the observer.
            request = request.compose(objectLifecycleTransformer);
        }
        request.subscribe(observer);
    }

    /**
     * Loads one page into liveData: isRefresh replaces the list, otherwise the page is appended.
     * A page with data posts state 1, an empty page state 5 (no more), a failure state 3.
     */
    public <T> void observe(Observable<BaseBean<ArrayList<T>>> observable, ArrayListLiveData<T> liveData, ModelParams params, boolean isRefresh) {
        Activity activity = AppUtil.getCurrentActivity();
        // Decided once, before subscribing. A dialog needs params asking for it and a current
        // activity to attach to.
        boolean showLoading = params != null && params.isShowLoading() && activity != null;
        apiSubscribe(observable, new BaseObserver<BaseBean<ArrayList<T>>>() {
            private int loadingId;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if (!showLoading) {
                    return;
                }
                Loading.OnLoadingCancelListener listener = new Loading.OnLoadingCancelListener() {
                    @Override
                    public void onCancel() {
                        if (params.isCancelNet()) {
                            // Cancelling the dialog disposes the request only when params ask for
                            // it; otherwise the request keeps running and still fills liveData.
                            d.dispose();
                        }
                    }
                };
                // The id lets onNext and onError dismiss only this dialog.
                loadingId = params.getLoadingMessage() == null ? Loading.showWithCancelListener(activity, listener)
                        : Loading.showWithCancelListener(activity, params.getLoadingMessage(), listener);
            }

            @Override
            public void onNext(@NonNull BaseBean<ArrayList<T>> bean) {
                if (showLoading) {
                    Loading.dismiss(loadingId);
                }
                // The list is cleared before the empty check, so a refresh that gets an empty page
                // leaves the list empty and sets no more.
                if (isRefresh) {
                    liveData.getList().clear();
                }
                // Null data counts as an empty page.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    liveData.setNoMore();
                } else {
                    liveData.addList(bean.getData());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (showLoading) {
                    Loading.dismiss(loadingId);
                }
                onRequestError(e);
                // The error is reported before the failure state is posted.
                liveData.setFail();
            }
        });
    }

    /**
     * Reports a failed observe request; by default with BaseObserver's error toasts.
     */
    protected void onRequestError(Throwable e) {
        // An anonymous BaseObserver is used only to reuse its onError handling; nothing is
        // subscribed to it.
        new BaseObserver<Object>() {
        }.onError(e);
    }
}
