/*
 * Runs a dialog fragment in a fixed order: onCreate sets a title-less style and builds the model,
 * onCreateView inflates getLayoutId, onViewCreated calls findView before init, and onStart hands
 * the dialog window to setWindowAttributes. The model is null until onCreate has run, so
 * subclasses must not touch it earlier.
 */
package com.obvolor.shijincollege.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvolor.base.model.BaseModel;
import com.obvolor.base.utils.AppUtil;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Dialog fragment with its own model: the layout is inflated from getLayoutId, findView and init
 * run once the view exists, and setWindowAttributes when the dialog starts.
 */
public abstract class BaseDialogFragment<M extends BaseModel> extends RxDialogFragment implements View.OnClickListener {

    public M model;

    public abstract M createModel();

    public abstract int getLayoutId();

    public abstract void findView(View view);

    public abstract void init();

    /**
     * Dialog theme; 0 keeps the default.
     */
    public int getDialogStyle() {
        return 0;
    }

    public void setWindowAttributes(Window window) {

    }

    public void onMyClick(int id) {

    }

    /**
     * False before the dialog exists as well as when it is hidden.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());
        model = createModel();
        // Binding the model's transformer to this fragment's lifecycle ties requests made through
        // the model to the fragment; it has to follow createModel, which supplies the object it is
        // set on.
        model.objectLifecycleTransformer = bindToLifecycle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowAttributes(getDialog().getWindow());
    }

    @Override
    public void onClick(View v) {
        // When AppUtil.isFastClick returns true the click is dropped and onMyClick does not run;
        // otherwise subclasses receive only the view id.
        if (AppUtil.isFastClick()) return;
        onMyClick(v.getId());
    }
}
