/*
 * Declares typed references to the views of fragment_authentication_sfz_status2, a bindable click
 * listener, and static methods that inflate that layout or bind a view already inflated from it.
 * The inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * binding that calls this constructor. The constructor stores the button, two groups, four image
 * views and four texts in parameter order, which the concrete binding must match, and forwards the
 * rest to the base class. The listener field is written by the subclass's setOnClickListener and
 * read back by getOnClickListener.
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
 * Abstract binding for fragment_authentication_sfz_status2. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationSfzStatus2Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnSfzNext;
    @NonNull
    public final RelativeLayout groupSfz1;
    @NonNull
    public final RelativeLayout groupSfz2;
    @NonNull
    public final ImageView imgSfzBack;
    @NonNull
    public final ImageView imgSfzFront;
    @NonNull
    public final ImageView imgUpload1;
    @NonNull
    public final ImageView imgUpload2;
    @NonNull
    public final TextView tvStepBack;
    @NonNull
    public final TextView tvStepFront;
    @NonNull
    public final TextView tvTipBack;
    @NonNull
    public final TextView tvTipFront;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationSfzStatus2Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnSfzNext, RelativeLayout groupSfz1, RelativeLayout groupSfz2,
            ImageView imgSfzBack, ImageView imgSfzFront, ImageView imgUpload1,
            ImageView imgUpload2, TextView tvStepBack, TextView tvStepFront,
            TextView tvTipBack, TextView tvTipFront) {
        // localFieldCount tells the base class how many observable fields to track; the concrete
        // binding passes 0.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationSfzStatus2BindingImpl passes the views in this parameter order.
        this.btnSfzNext = btnSfzNext;
        // Each reference is final and set once here, so it names the same view for the whole life
        // of the binding.
        this.groupSfz1 = groupSfz1;
        this.groupSfz2 = groupSfz2;
        // Front and back pairs arrive in alphabetical parameter order, back before front, so a
        // caller that passes them by position must keep that order.
        this.imgSfzBack = imgSfzBack;
        this.imgSfzFront = imgSfzFront;
        this.imgUpload1 = imgUpload1;
        this.imgUpload2 = imgUpload2;
        this.tvStepBack = tvStepBack;
        this.tvStepFront = tvStepFront;
        this.tvTipBack = tvTipBack;
        this.tvTipFront = tvTipFront;
    }

    /**
     * Returns whatever was last stored in mOnClickListener; null until a listener is set.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Abstract so the concrete binding can store the listener and also mark it dirty for its next
     * binding pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static FragmentAuthenticationSfzStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationSfzStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot act
        // as they do in LayoutInflater.inflate.
        return (FragmentAuthenticationSfzStatus2Binding)ViewDataBinding.<FragmentAuthenticationSfzStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_sfz_status2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthenticationSfzStatus2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationSfzStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree, the same as inflating with no parent.
        return (FragmentAuthenticationSfzStatus2Binding)ViewDataBinding.<FragmentAuthenticationSfzStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_sfz_status2, null, false, component);
    }
    public static FragmentAuthenticationSfzStatus2Binding bind(@NonNull View view) {
        // For a view already inflated from this layout; it takes the default component, as inflate
        // does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationSfzStatus2Binding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for the view from the layout id; the view must
        // come from this layout for the cast to hold.
        return (FragmentAuthenticationSfzStatus2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_sfz_status2);
    }
}
