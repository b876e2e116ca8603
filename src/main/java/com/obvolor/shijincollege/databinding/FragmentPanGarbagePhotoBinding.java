/*
 * Declares the binding for R.layout.fragment_pan_garbage_photo, exposing a SwipeMenuRecyclerView
 * and a SwipeRefreshLayout as final fields with a bindable click listener. New view trees come
 * from the inflate overloads through ViewDataBinding.inflateInternal, and existing views are
 * wrapped by the bind overloads through ViewDataBinding.bind, both keyed by this layout id.
 * Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class FragmentPanGarbagePhotoBinding extends ViewDataBinding {
    /**
     * Public and bindable; getOnClickListener returns it, and subclasses write it through the
     * abstract setter.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public final SwipeMenuRecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Both views arrive already located and cast, so the fields are set once here and stay final.
     */
    public FragmentPanGarbagePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull SwipeMenuRecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * Subclasses decide what storing the listener involves beyond the field.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentPanGarbagePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbagePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true places the inflated view inside root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentPanGarbagePhotoBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPanGarbagePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPanGarbagePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<FragmentPanGarbagePhotoBinding>inflateInternal(inflater, R.layout.fragment_pan_garbage_photo, null, false, component);
    }

    public static FragmentPanGarbagePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPanGarbagePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_pan_garbage_photo.
        return (FragmentPanGarbagePhotoBinding)bind(component, view, R.layout.fragment_pan_garbage_photo);
    }
}
