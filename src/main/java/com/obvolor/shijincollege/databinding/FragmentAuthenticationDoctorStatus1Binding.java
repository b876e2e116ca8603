/*
 * Exposes the views of the fragment_authentication_doctor_status1 layout as public final fields,
 * plus one bindable click listener. ViewDataBinding builds the concrete subclass from this layout
 * id when inflate or bind is called. That subclass passes the located views into this constructor,
 * which stores them once. The listener is exchanged through getOnClickListener and the abstract
 * setter, and the subclass applies it to btnNext on its next binding pass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

/**
 * Abstract binding for fragment_authentication_doctor_status1. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationDoctorStatus1Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    /**
     * The five EditText fields, edtProfessional included, hold user input; the binding writes no
     * text into them.
     */
    @NonNull
    public final EditText edtDepartment;
    @NonNull
    public final EditText edtHospital;
    @NonNull
    public final EditText edtPost;
    @NonNull
    public final EditText edtProfessional;
    @NonNull
    public final EditText edtTruename;
    /**
     * The hint TextViews are kept for callers; this binding changes nothing on them.
     */
    @NonNull
    public final TextView tvHintDepartment;
    @NonNull
    public final TextView tvHintHospital;
    @NonNull
    public final TextView tvHintPost;
    @NonNull
    public final TextView tvHintProfessional;
    @NonNull
    public final TextView tvHintTruename;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationDoctorStatus1Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, EditText edtDepartment, EditText edtHospital,
            EditText edtPost, EditText edtProfessional, EditText edtTruename,
            TextView tvHintDepartment, TextView tvHintHospital, TextView tvHintPost,
            TextView tvHintProfessional, TextView tvHintTruename) {
        // A localFieldCount of 0 from the subclass means no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationDoctorStatus1BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.edtDepartment = edtDepartment;
        this.edtHospital = edtHospital;
        this.edtPost = edtPost;
        this.edtProfessional = edtProfessional;
        this.edtTruename = edtTruename;
        this.tvHintDepartment = tvHintDepartment;
        this.tvHintHospital = tvHintHospital;
        this.tvHintPost = tvHintPost;
        this.tvHintProfessional = tvHintProfessional;
        this.tvHintTruename = tvHintTruename;
    }

    /**
     * Returns the listener last given to setOnClickListener, or null before any call.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The subclass stores the listener and schedules a rebind, so btnNext receives it on the next
     * pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot carry their LayoutInflater.inflate meaning: layout params come from
     * root, and attachToRoot adds the tree to it.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus1Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status1, root, attachToRoot, component);
    }
    /**
     * No parent is used and nothing is attached, so the caller places the returned root.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus1Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status1, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from this layout.
     */
    public static FragmentAuthenticationDoctorStatus1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationDoctorStatus1Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_authentication_doctor_status1, since the binding is
        // resolved from this layout id.
        return (FragmentAuthenticationDoctorStatus1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_doctor_status1);
    }
}
