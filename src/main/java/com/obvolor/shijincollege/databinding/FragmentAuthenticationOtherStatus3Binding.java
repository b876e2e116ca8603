/*
 * Declares typed references to the views of fragment_authentication_other_status3, a bindable
 * click listener, and static methods that inflate that layout or bind a view already inflated from
 * it. The inflate and bind methods pass the layout id to ViewDataBinding, which builds the
 * concrete binding and calls this constructor through it. The constructor only stores the views it
 * is given, in parameter order, and forwards the component, root and field count to the base
 * class. The listener field is written by the subclass's setOnClickListener and read back by
 * getOnClickListener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for fragment_authentication_other_status3. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationOtherStatus3Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final EditText edtCompany;
    @NonNull
    public final EditText edtDepartment;
    @NonNull
    public final EditText edtPost;
    @NonNull
    public final EditText edtTruename;
    @NonNull
    public final LinearLayout groupApply;
    @NonNull
    public final LinearLayout groupComplete;
    @NonNull
    public final LinearLayout groupError;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final TextView tvRefuse;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationOtherStatus3Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, Button btnUpdate, EditText edtCompany,
            EditText edtDepartment, EditText edtPost, EditText edtTruename,
            LinearLayout groupApply, LinearLayout groupComplete, LinearLayout groupError,
            ImageView imgPhoto, TextView tvRefuse) {
        // localFieldCount tells the base class how many observable fields to track; the concrete
        // binding passes 0.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationOtherStatus3BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        // Each reference is final and set once here, so it names the same view for the whole life
        // of the binding.
        this.btnUpdate = btnUpdate;
        this.edtCompany = edtCompany;
        this.edtDepartment = edtDepartment;
        this.edtPost = edtPost;
        this.edtTruename = edtTruename;
        this.groupApply = groupApply;
        this.groupComplete = groupComplete;
        this.groupError = groupError;
        this.imgPhoto = imgPhoto;
        this.tvRefuse = tvRefuse;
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
    public static FragmentAuthenticationOtherStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; root and attachToRoot act
        // as they do in LayoutInflater.inflate, so root can give layout params without the view
        // being attached.
        return (FragmentAuthenticationOtherStatus3Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status3, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthenticationOtherStatus3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the returned root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree, the same as inflating with no parent.
        return (FragmentAuthenticationOtherStatus3Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status3, null, false, component);
    }
    public static FragmentAuthenticationOtherStatus3Binding bind(@NonNull View view) {
        // For a view already inflated from this layout; it takes the default component, as inflate
        // does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationOtherStatus3Binding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for the view from the layout id; the view must
        // come from this layout for the cast to hold.
        return (FragmentAuthenticationOtherStatus3Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_other_status3);
    }
}
