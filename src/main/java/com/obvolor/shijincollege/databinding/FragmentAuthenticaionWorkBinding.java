/*
 * Declares a binding that exposes 11 views of R.layout.fragment_authenticaion_work as public final
 * fields, plus one bindable click listener. The Impl subclass passes the views through the
 * constructor in its parameter order. It also implements setOnClickListener, which schedules the
 * listener onto the two buttons and imgWorkPhoto. Static inflate and bind methods create the
 * binding for this layout, using the default DataBindingComponent unless one is passed.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for fragment_authenticaion_work. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticaionWorkBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    /**
     * Receives the same listener as btnNext. A handler that must act differently for each button
     * has to check which view was clicked.
     */
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final RelativeLayout groupAuditedWork;
    @NonNull
    public final RelativeLayout groupPhoto;
    @NonNull
    public final ImageView imgAuditedWork;
    /**
     * This view comes from slot 7, not the clickable imgWorkPhoto in slot 1.
     */
    @NonNull
    public final ImageView imgWork;
    @NonNull
    public final ImageView imgWorkPhoto;
    @NonNull
    public final TextView tvAuditedSuccess;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipContent;
    @NonNull
    public final TextView tvWorkAuditing;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticaionWorkBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, Button btnUpdate, RelativeLayout groupAuditedWork,
            RelativeLayout groupPhoto, ImageView imgAuditedWork, ImageView imgWork,
            ImageView imgWorkPhoto, TextView tvAuditedSuccess, TextView tvTip,
            TextView tvTipContent, TextView tvWorkAuditing) {
        // The Impl passes 0 local fields because nothing observable is bound.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticaionWorkBindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.btnUpdate = btnUpdate;
        this.groupAuditedWork = groupAuditedWork;
        this.groupPhoto = groupPhoto;
        this.imgAuditedWork = imgAuditedWork;
        this.imgWork = imgWork;
        this.imgWorkPhoto = imgWorkPhoto;
        this.tvAuditedSuccess = tvAuditedSuccess;
        this.tvTip = tvTip;
        this.tvTipContent = tvTipContent;
        this.tvWorkAuditing = tvWorkAuditing;
    }

    /**
     * Returns the stored listener. It may be null, and it is not on the views before
     * executeBindings runs.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The Impl stores the value, raises dirty bit 0x1, notifies property 8 and requests a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * root may be null. The tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAuthenticaionWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on inflateInternal returning a binding of this type for this layout id.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticaionWorkBinding)ViewDataBinding.<FragmentAuthenticaionWorkBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_work, root, attachToRoot, component);
    }
    /**
     * No parent is used and nothing is attached, so the caller adds the root view.
     */
    @NonNull
    public static FragmentAuthenticaionWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticaionWorkBinding)ViewDataBinding.<FragmentAuthenticaionWorkBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_work, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating it again.
     */
    public static FragmentAuthenticaionWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticaionWorkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticaionWorkBinding)ViewDataBinding.bind(component, view, R.layout.fragment_authenticaion_work);
    }
}
