/*
 * Declares the views and the click-listener variable of the activity_authentication_list layout,
 * with static factories to inflate or bind it. Overloads lacking a component pass
 * DataBindingUtil's default one to the overload that calls ViewDataBinding. The subclass's
 * setOnClickListener takes the listener to the clickable groups.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for activity_authentication_list. The Impl applies the click listener.
 */
public abstract class ActivityAuthenticationListBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final LinearLayout groupBack;
    /**
     * groupSfz and groupWork are given the same listener as groupBack by the Impl; titleView gets
     * none.
     */
    @NonNull
    public final RelativeLayout groupSfz;
    @NonNull
    public final RelativeLayout groupWork;
    @NonNull
    public final RelativeLayout titleView;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public ActivityAuthenticationListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout groupBack, RelativeLayout groupSfz, RelativeLayout groupWork,
            RelativeLayout titleView) {
        // The Impl passes 0 since it observes no fields.
        super(bindingComponent, root, localFieldCount);
        // ActivityAuthenticationListBindingImpl passes the views in this parameter order.
        this.groupBack = groupBack;
        this.groupSfz = groupSfz;
        this.groupWork = groupWork;
        this.titleView = titleView;
    }

    /**
     * Yields the listener last stored, null until one is set through setOnClickListener or
     * setVariable.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Writing the public field directly raises no dirty flag, so the three groups would keep their
     * old listener; use this setter.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_authentication_list, attaching to root only when
     * attachToRoot is true, and returns its binding.
     */
    @Deprecated
    @NonNull
    public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAuthenticationListBinding)ViewDataBinding.<ActivityAuthenticationListBinding>inflateInternal(inflater, R.layout.activity_authentication_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching; the caller adds the root view.
     */
    @Deprecated
    @NonNull
    public static ActivityAuthenticationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthenticationListBinding)ViewDataBinding.<ActivityAuthenticationListBinding>inflateInternal(inflater, R.layout.activity_authentication_list, null, false, component);
    }
    public static ActivityAuthenticationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout and casts the result to this type.
     */
    @Deprecated
    public static ActivityAuthenticationListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthenticationListBinding)ViewDataBinding.bind(component, view, R.layout.activity_authentication_list);
    }
}
