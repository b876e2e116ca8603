/*
 * Declares a binding for a layout that exposes no views and no variables, only static factories.
 * Each inflate variant inflates R.layout.fragment_authenticaion_examine through
 * ViewDataBinding.inflateInternal and casts the result. bind attaches a binding to an already
 * inflated view. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for fragment_authenticaion_examine.
 */
public abstract class FragmentAuthenticaionExamineBinding extends ViewDataBinding {

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticaionExamineBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields the subclass tracks; the Impl passes
        // 0.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * root may be null. The inflated tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAuthenticaionExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticaionExamineBinding)ViewDataBinding.<FragmentAuthenticaionExamineBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_examine, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, passing null and false, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static FragmentAuthenticaionExamineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionExamineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticaionExamineBinding)ViewDataBinding.<FragmentAuthenticaionExamineBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_examine, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentAuthenticaionExamineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticaionExamineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticaionExamineBinding)ViewDataBinding.bind(component, view, R.layout.fragment_authenticaion_examine);
    }
}
