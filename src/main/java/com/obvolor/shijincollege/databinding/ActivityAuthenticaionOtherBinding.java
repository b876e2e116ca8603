/*
 * Declares the views and the click-listener variable of the activity_authenticaion_other layout,
 * with static factories that inflate or bind that layout. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to the overload that does the work. The
 * constructor sets the view fields once, and the subclass that implements setOnClickListener
 * pushes the listener onto views.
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
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for activity_authenticaion_other. The Impl applies the click listener.
 */
public abstract class ActivityAuthenticaionOtherBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final LinearLayout groupBack;
    /**
     * The Impl's executeBindings touches only groupBack; titleView and the views after it are held
     * for callers to reach.
     */
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvStatus2;
    @NonNull
    public final TextView tvStatus3;
    @NonNull
    public final TextView viewAuthenticationStatusDot2;
    @NonNull
    public final TextView viewAuthenticationStatusDot3;
    @NonNull
    public final ViewPager viewpager;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public ActivityAuthenticaionOtherBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout groupBack, RelativeLayout titleView, TextView tvStatus2,
            TextView tvStatus3, TextView viewAuthenticationStatusDot2, TextView viewAuthenticationStatusDot3,
            ViewPager viewpager) {
        // The Impl passes 0 here because it watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        // ActivityAuthenticaionOtherBindingImpl passes the views in this parameter order.
        this.groupBack = groupBack;
        this.titleView = titleView;
        this.tvStatus2 = tvStatus2;
        this.tvStatus3 = tvStatus3;
        this.viewAuthenticationStatusDot2 = viewAuthenticationStatusDot2;
        this.viewAuthenticationStatusDot3 = viewAuthenticationStatusDot3;
        this.viewpager = viewpager;
    }

    /**
     * Returns the last listener stored, which is null until setOnClickListener or setVariable has
     * run.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Set the listener through this method rather than the public field, since only the setter
     * marks the binding dirty and schedules the pass that reaches the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityAuthenticaionOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
     * and returns the binding built for it.
     */
    @Deprecated
    @NonNull
    public static ActivityAuthenticaionOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAuthenticaionOtherBinding)ViewDataBinding.<ActivityAuthenticaionOtherBinding>inflateInternal(inflater, R.layout.activity_authenticaion_other, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthenticaionOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @Deprecated
    @NonNull
    public static ActivityAuthenticaionOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAuthenticaionOtherBinding)ViewDataBinding.<ActivityAuthenticaionOtherBinding>inflateInternal(inflater, R.layout.activity_authenticaion_other, null, false, component);
    }
    public static ActivityAuthenticaionOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    @Deprecated
    public static ActivityAuthenticaionOtherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAuthenticaionOtherBinding)ViewDataBinding.bind(component, view, R.layout.activity_authenticaion_other);
    }
}
