package com.obvolor.base.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.obvolor.base.model.BaseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The model is created with the view model; disposables added to compositeDisposable end when the
 * view model is cleared.
 */
public abstract class BaseViewModel<M extends BaseModel> extends AndroidViewModel {

    public M model;

    /**
     * Cleared in onCleared. clear() leaves the container usable, so later adds are not refused.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // createModel runs inside this constructor, before the subclass's own fields are set. An
        // override that reads them sees their default values.
        model = createModel();
    }

    public abstract M createModel();

    /**
     * Reads the screen's intent extras; called once the activity has created its view model.
     */
    public void getIntent(Activity activity) {

    }

    /**
     * This does nothing while the model is null, which createModel may return.
     */
    public void setObjectLifecycleTransformer(LifecycleTransformer objectLifecycleTransformer) {
        if (model != null) {
            model.objectLifecycleTransformer = objectLifecycleTransformer;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every subscription added so far.
        compositeDisposable.clear();
    }
}
