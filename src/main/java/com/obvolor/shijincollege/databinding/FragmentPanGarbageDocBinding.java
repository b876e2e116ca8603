/*
 * Declares the binding for R.layout.fragment_pan_garbage_doc, which exposes a
 * SwipeMenuRecyclerView and a SwipeRefreshLayout as final fields beside a bindable click listener.
 * Callers either inflate a new view through one of four inflate overloads or attach to an existing
 * one with bind. Both paths go to ViewDataBinding with this layout id, and the overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class FragmentPanGarbageDocBinding extends ViewDataBinding {
    /**
     * Read through getOnClickListener; writes go through the setter each subclass implements.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public final SwipeMenuRecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The subclass finds and casts both views before this runs, so the fields are set once and
     * never reassigned.
     */
    public FragmentPanGarbageDocBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull SwipeMenuRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        // Returns null until a listener has been stored.
        return mOnClickListener;
    }

    @NonNull
    public static FragmentPanGarbageDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default component, keeping root and
        // attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbageDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view joins root; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<FragmentPanGarbageDocBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_doc, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPanGarbageDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbageDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is detached and uses no parent layout
        // parameters.
        return ViewDataBinding.<FragmentPanGarbageDocBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_doc, null, false, component);
    }

    public static FragmentPanGarbageDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPanGarbageDocBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which assumes view came from fragment_pan_garbage_doc.
        return (FragmentPanGarbageDocBinding)bind(component, view, R.layout.fragment_pan_garbage_doc);
    }
}
