/*
 * Holds typed references to the sixteen views of the activity_authenticaion layout and one
 * bindable click listener, and provides inflate and bind factories keyed by that layout id. Views
 * arrive through the constructor already cast and are kept in final fields, so they are fixed once
 * the binding exists. The listener is read through getOnClickListener. It must be written through
 * the abstract setOnClickListener, so the Impl can flag the change and schedule the pass that
 * attaches it to both popup buttons and groupBack.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Abstract binding for activity_authenticaion. The Impl applies the click listener.
 */
public abstract class ActivityAuthenticaionBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnPopAuthentication;
    /**
     * Shares one listener with btnPopAuthentication and groupBack, so that listener must tell the
     * clicks apart by the view it receives.
     */
    @NonNull
    public final Button btnPopAuthenticationExit;
    /**
     * No binding expression targets this view; the Impl only passes the view through.
     */
    @NonNull
    public final FrameLayout fragmentView;
    @NonNull
    public final LinearLayout groupAuthentication;
    @NonNull
    public final LinearLayout groupBack;
    @NonNull
    public final ImageView imgAuthentication;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final TextView tvAuthenticationContent;
    @NonNull
    public final TextView tvAuthenticationTitle;
    @NonNull
    public final TextView tvStatus1;
    @NonNull
    public final TextView tvStatus2;
    @NonNull
    public final TextView tvStatus3;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as View, not TextView, so only View methods are available without a cast. The Impl
     * casts its slot to View to match.
     */
    @NonNull
    public final View viewAuthenticationStatusDot1;
    @NonNull
    public final View viewAuthenticationStatusDot2;
    @NonNull
    public final View viewAuthenticationStatusDot3;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public ActivityAuthenticaionBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnPopAuthentication, Button btnPopAuthenticationExit, FrameLayout fragmentView,
            LinearLayout groupAuthentication, LinearLayout groupBack, ImageView imgAuthentication,
            RelativeLayout titleView, TextView tvAuthenticationContent, TextView tvAuthenticationTitle,
            TextView tvStatus1, TextView tvStatus2, TextView tvStatus3,
            TextView tvTitle, View viewAuthenticationStatusDot1, View viewAuthenticationStatusDot2,
            View viewAuthenticationStatusDot3) {
        // The Impl passes 0 for localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        // ActivityAuthenticaionBindingImpl passes the views in this parameter order.
        this.btnPopAuthentication = btnPopAuthentication;
        this.btnPopAuthenticationExit = btnPopAuthenticationExit;
        this.fragmentView = fragmentView;
        this.groupAuthentication = groupAuthentication;
        this.groupBack = groupBack;
        this.imgAuthentication = imgAuthentication;
        this.titleView = titleView;
        this.tvAuthenticationContent = tvAuthenticationContent;
        this.tvAuthenticationTitle = tvAuthenticationTitle;
        this.tvStatus1 = tvStatus1;
        this.tvStatus2 = tvStatus2;
        this.tvStatus3 = tvStatus3;
        this.tvTitle = tvTitle;
        this.viewAuthenticationStatusDot1 = viewAuthenticationStatusDot1;
        this.viewAuthenticationStatusDot2 = viewAuthenticationStatusDot2;
        this.viewAuthenticationStatusDot3 = viewAuthenticationStatusDot3;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the last value given to setOnClickListener, or null if there was none. The three
        // views receive it only once executeBindings has run.
        return mOnClickListener;
    }

    /**
     * The Impl must set the dirty flag and request a rebind. Assigning the field directly would
     * leave the buttons and groupBack without the listener.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static ActivityAuthenticaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthenticaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal attaches the root to its parent only when attachToRoot is true.
        return (ActivityAuthenticaionBinding)ViewDataBinding.<ActivityAuthenticaionBinding>inflateInternal(inflater, R.layout.activity_authenticaion, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAuthenticaionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAuthenticaionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return (ActivityAuthenticaionBinding)ViewDataBinding.<ActivityAuthenticaionBinding>inflateInternal(inflater, R.layout.activity_authenticaion, null, false, component);
    }
    public static ActivityAuthenticaionBinding bind(@NonNull View view) {
        // The view must be the root of activity_authenticaion.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthenticaionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view.
        return (ActivityAuthenticaionBinding)ViewDataBinding.bind(component, view, R.layout.activity_authenticaion);
    }
}
