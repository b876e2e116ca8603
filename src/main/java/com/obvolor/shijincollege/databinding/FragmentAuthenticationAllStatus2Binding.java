/*
 * Exposes the views of the fragment_authentication_all_status2 layout as public final fields and
 * carries one bindable click listener. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass hands the located views to
 * this constructor in parameter order. The listener is read through getOnClickListener and written
 * through the abstract setter, whose subclass version defers applying it to the views until the
 * next binding pass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Abstract binding for fragment_authentication_all_status2. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationAllStatus2Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    /**
     * btnNext and btnUpdate both receive the same listener in the subclass, so its onClick must
     * tell them apart by the View it is given.
     */
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final EditText edtDepartment;
    @NonNull
    public final EditText edtHospital;
    @NonNull
    public final EditText edtPost;
    @NonNull
    public final EditText edtTruename;
    /**
     * The EditText fields, edtType included, carry no bound text; their contents exist only in the
     * views.
     */
    @NonNull
    public final EditText edtType;
    /**
     * groupApply, groupComplete and groupError are LinearLayouts on which this binding sets
     * nothing, so showing or hiding them is up to the caller.
     */
    @NonNull
    public final LinearLayout groupApply;
    @NonNull
    public final LinearLayout groupComplete;
    @NonNull
    public final RelativeLayout groupDepartment;
    @NonNull
    public final LinearLayout groupError;
    @NonNull
    public final RelativeLayout groupHospital;
    @NonNull
    public final RelativeLayout groupPost;
    /**
     * tvRefuse is held for the caller to fill, since no expression sets its text.
     */
    @NonNull
    public final TextView tvRefuse;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationAllStatus2Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, Button btnUpdate, EditText edtDepartment,
            EditText edtHospital, EditText edtPost, EditText edtTruename,
            EditText edtType, LinearLayout groupApply, LinearLayout groupComplete,
            RelativeLayout groupDepartment, LinearLayout groupError, RelativeLayout groupHospital,
            RelativeLayout groupPost, TextView tvRefuse) {
        // The subclass passes localFieldCount 0, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationAllStatus2BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.btnUpdate = btnUpdate;
        this.edtDepartment = edtDepartment;
        this.edtHospital = edtHospital;
        this.edtPost = edtPost;
        this.edtTruename = edtTruename;
        this.edtType = edtType;
        this.groupApply = groupApply;
        this.groupComplete = groupComplete;
        this.groupDepartment = groupDepartment;
        this.groupError = groupError;
        this.groupHospital = groupHospital;
        this.groupPost = groupPost;
        this.tvRefuse = tvRefuse;
    }

    /**
     * Returns the listener from the last setOnClickListener call, or null if none has been made.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The subclass records the listener and requests a rebind; the buttons get it in
     * executeBindings, not here.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Inflates through the default DataBindingComponent.
     */
    @NonNull
    public static FragmentAuthenticationAllStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout params, and attachToRoot decides whether the inflated tree is added to
     * it, as in LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticationAllStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticationAllStatus2Binding)ViewDataBinding.<FragmentAuthenticationAllStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_all_status2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching; the caller must place the returned root view.
     */
    @NonNull
    public static FragmentAuthenticationAllStatus2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationAllStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationAllStatus2Binding)ViewDataBinding.<FragmentAuthenticationAllStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_all_status2, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating again.
     */
    public static FragmentAuthenticationAllStatus2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationAllStatus2Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_authentication_all_status2, since ViewDataBinding.bind
        // resolves the binding by this layout id.
        return (FragmentAuthenticationAllStatus2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_all_status2);
    }
}
