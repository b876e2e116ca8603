/*
 * Exposes the views of the fragment_authentication_all_status1 layout as public final fields and
 * carries one bindable variable, a click listener. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, which builds the concrete subclass. That subclass passes the
 * located views up to this constructor, which stores them once. Callers set the listener through
 * the abstract setter and read it back with getOnClickListener, while the subclass decides when
 * the listener reaches the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for fragment_authentication_all_status1. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationAllStatus1Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    /**
     * The EditText fields hold the form input; nothing in this binding writes text into them, so
     * their contents live only in the views.
     */
    @NonNull
    public final EditText edtDepartment;
    @NonNull
    public final EditText edtHospital;
    @NonNull
    public final EditText edtPost;
    @NonNull
    public final EditText edtTruename;
    /**
     * groupType is one of the two views the subclass attaches the listener to, so that row is
     * clickable, while the other groups are only held for callers.
     */
    @NonNull
    public final RelativeLayout groupDepartment;
    @NonNull
    public final RelativeLayout groupHospital;
    @NonNull
    public final RelativeLayout groupPost;
    @NonNull
    public final RelativeLayout groupType;
    /**
     * The hint TextViews are held for callers to show or change; the binding sets nothing on them.
     */
    @NonNull
    public final TextView tvHintDepartment;
    @NonNull
    public final TextView tvHintHospital;
    @NonNull
    public final TextView tvHintPost;
    @NonNull
    public final TextView tvHintTruename;
    @NonNull
    public final TextView tvHintType;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationAllStatus1Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, EditText edtDepartment, EditText edtHospital,
            EditText edtPost, EditText edtTruename, RelativeLayout groupDepartment,
            RelativeLayout groupHospital, RelativeLayout groupPost, RelativeLayout groupType,
            TextView tvHintDepartment, TextView tvHintHospital, TextView tvHintPost,
            TextView tvHintTruename, TextView tvHintType) {
        // localFieldCount sizes the observable-field tracking; the subclass passes 0, so no
        // observable objects are watched.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationAllStatus1BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.edtDepartment = edtDepartment;
        this.edtHospital = edtHospital;
        this.edtPost = edtPost;
        this.edtTruename = edtTruename;
        this.groupDepartment = groupDepartment;
        this.groupHospital = groupHospital;
        this.groupPost = groupPost;
        this.groupType = groupType;
        this.tvHintDepartment = tvHintDepartment;
        this.tvHintHospital = tvHintHospital;
        this.tvHintPost = tvHintPost;
        this.tvHintTruename = tvHintTruename;
        this.tvHintType = tvHintType;
    }

    /**
     * Returns whatever setOnClickListener last stored, or null before the first call.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind, so the views
     * receive it on the next executeBindings, not at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Uses the default DataBindingComponent; prefer this overload unless a component must be
     * supplied.
     */
    @NonNull
    public static FragmentAuthenticationAllStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
     * attachToRoot adds the inflated tree to it.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticationAllStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticationAllStatus1Binding)ViewDataBinding.<FragmentAuthenticationAllStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_all_status1, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container.
     */
    @NonNull
    public static FragmentAuthenticationAllStatus1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationAllStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationAllStatus1Binding)ViewDataBinding.<FragmentAuthenticationAllStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_all_status1, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentAuthenticationAllStatus1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationAllStatus1Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_authentication_all_status1, since ViewDataBinding.bind
        // resolves the binding from that layout id.
        return (FragmentAuthenticationAllStatus1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_all_status1);
    }
}
