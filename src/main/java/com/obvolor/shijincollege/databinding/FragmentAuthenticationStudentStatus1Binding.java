/*
 * Exposes the views of the fragment_authentication_student_status1 layout, five edit texts, three
 * hint texts and a button, together with a bindable click listener. Static inflate and bind
 * methods all pass the layout id to ViewDataBinding, which creates the concrete binding; that
 * binding supplies the views to this constructor in parameter order. The listener is read through
 * getOnClickListener and changed only through the abstract setter, whose implementation is
 * responsible for putting it on the views.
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
 * Abstract binding for fragment_authentication_student_status1. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationStudentStatus1Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText edtDate;
    @NonNull
    public final EditText edtEducation;
    @NonNull
    public final EditText edtMajor;
    @NonNull
    public final EditText edtSchool;
    @NonNull
    public final EditText edtTruename;
    @NonNull
    public final TextView tvHintMajor;
    @NonNull
    public final TextView tvHintSchool;
    @NonNull
    public final TextView tvHintTruename;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationStudentStatus1Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, EditText edtDate, EditText edtEducation,
            EditText edtMajor, EditText edtSchool, EditText edtTruename,
            TextView tvHintMajor, TextView tvHintSchool, TextView tvHintTruename) {
        // localFieldCount is forwarded unchanged; the concrete subclass passes 0 because it
        // watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationStudentStatus1BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.edtDate = edtDate;
        this.edtEducation = edtEducation;
        this.edtMajor = edtMajor;
        this.edtSchool = edtSchool;
        this.edtTruename = edtTruename;
        this.tvHintMajor = tvHintMajor;
        this.tvHintSchool = tvHintSchool;
        this.tvHintTruename = tvHintTruename;
    }

    /**
     * Returns the stored listener, or null if none has been set, regardless of whether views have
     * received it yet.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Implementations must store the listener and request a rebind so the views get it in
     * executeBindings.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Delegates to the four-argument form with the default DataBindingComponent; root may be null
     * when attachToRoot is false.
     */
    @NonNull
    public static FragmentAuthenticationStudentStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationStudentStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout under root and returns its binding; the cast
        // narrows it to this type.
        return (FragmentAuthenticationStudentStatus1Binding)ViewDataBinding.<FragmentAuthenticationStudentStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_student_status1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthenticationStudentStatus1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationStudentStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationStudentStatus1Binding)ViewDataBinding.<FragmentAuthenticationStudentStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_student_status1, null, false, component);
    }
    /**
     * For a view tree already inflated from this layout; no new views are created.
     */
    public static FragmentAuthenticationStudentStatus1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationStudentStatus1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_authentication_student_status1.
        return (FragmentAuthenticationStudentStatus1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_student_status1);
    }
}
