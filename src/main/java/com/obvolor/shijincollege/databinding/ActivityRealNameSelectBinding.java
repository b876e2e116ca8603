/*
 * Holds final references to five views of activity_real_name_select, a public bindable click
 * listener, and static factories that inflate that layout or bind to an existing root of it.
 * ActivityRealNameSelectBindingImpl fills the views through the constructor and implements
 * setOnClickListener, which stores into mOnClickListener before scheduling a pass.
 * getOnClickListener only reads the field. Every factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_real_name_select.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for activity_real_name_select. The Impl applies the click listener.
 */
public abstract class ActivityRealNameSelectBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final RelativeLayout groupPeople;
    @NonNull
    public final RelativeLayout groupZfb;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvSelectTitle2;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public ActivityRealNameSelectBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout groupBack, RelativeLayout groupPeople, RelativeLayout groupZfb,
            RelativeLayout titleView, TextView tvSelectTitle2) {
        // The fields are final, so each is assigned exactly once here and stays fixed for the
        // binding's life.
        super(bindingComponent, root, localFieldCount);
        // ActivityRealNameSelectBindingImpl passes the views in this parameter order.
        this.groupBack = groupBack;
        this.groupPeople = groupPeople;
        this.groupZfb = groupZfb;
        this.titleView = titleView;
        this.tvSelectTitle2 = tvSelectTitle2;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The Impl applies the listener to groupBack, groupPeople and groupZfb on its next binding
     * pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityRealNameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRealNameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false means root only lends layout params; true adds the inflated view to
        // it.
        return (ActivityRealNameSelectBinding)ViewDataBinding.<ActivityRealNameSelectBinding>inflateInternal(inflater, R.layout.activity_real_name_select, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRealNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRealNameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the view is inflated stand-alone and returned unattached.
        return (ActivityRealNameSelectBinding)ViewDataBinding.<ActivityRealNameSelectBinding>inflateInternal(inflater, R.layout.activity_real_name_select, null, false, component);
    }
    public static ActivityRealNameSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRealNameSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout for the result to be of this type.
        return (ActivityRealNameSelectBinding)ViewDataBinding.bind(component, view, R.layout.activity_real_name_select);
    }
}
