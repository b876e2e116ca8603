/*
 * Declares the binding for R.layout.fragment_pan_garbage_other, holding a SwipeMenuRecyclerView
 * and a SwipeRefreshLayout as final fields and a bindable click listener. The inflate overloads
 * create a new view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing one through ViewDataBinding.bind, both with this layout id. Overloads that take no
 * component fill in DataBindingUtil's default one.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentPanGarbageOtherBinding extends ViewDataBinding {
    /**
     * Public bindable field; getOnClickListener returns it and subclasses assign it through the
     * abstract setter.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public final SwipeMenuRecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Both views are resolved and cast by the subclass before this constructor runs, so they are
     * final from here on.
     */
    public FragmentPanGarbageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull SwipeMenuRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * The subclass chooses whether setting the listener does more than store it.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentPanGarbageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentPanGarbageOtherBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_other, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPanGarbageOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach give a standalone view that the caller must add to a
        // hierarchy.
        return ViewDataBinding.<FragmentPanGarbageOtherBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_other, null, false, component);
    }

    public static FragmentPanGarbageOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPanGarbageOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_pan_garbage_other.
        return (FragmentPanGarbageOtherBinding)bind(component, view, R.layout.fragment_pan_garbage_other);
    }
}
