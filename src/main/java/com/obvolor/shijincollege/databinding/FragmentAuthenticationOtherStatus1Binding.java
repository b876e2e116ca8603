/*
 * Holds typed references to the views of fragment_authentication_other_status1, plus one bindable
 * click listener. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete subclass and fills these fields through the constructor. Unlike the doctor
 * binding, these fields carry no @NonNull mark, though each is final and assigned once. The
 * listener is stored by the subclass's setter and read back through the getter, and it reaches the
 * views only after the subclass rebinds.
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

public abstract class FragmentAuthenticationOtherStatus1Binding extends ViewDataBinding {

    // 字段区域
    public final Button btnNext;
    public final EditText edtCompany;
    public final EditText edtDepartment;
    public final EditText edtPost;
    public final EditText edtTruename;
    public final RelativeLayout groupCompany;
    public final RelativeLayout groupDepartment;
    public final RelativeLayout groupPost;
    public final RelativeLayout groupTruename;
    public final TextView tvCompany;
    public final TextView tvDepartment;
    /**
     * Each of the four rows (truename, company, department, post) has its own group, label, edit
     * and hint view; this class only stores them.
     */
    public final TextView tvHintCompany;
    public final TextView tvHintDepartment;
    public final TextView tvHintPost;
    public final TextView tvHintTruename;
    public final TextView tvPost;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final TextView tvTruename;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationOtherStatus1Binding(Object bindingComponent, View root, int localFieldCount,
                                                        Button btnNext, EditText edtCompany, EditText edtDepartment,
                                                        EditText edtPost, EditText edtTruename, RelativeLayout groupCompany,
                                                        RelativeLayout groupDepartment, RelativeLayout groupPost,
                                                        RelativeLayout groupTruename, TextView tvCompany, TextView tvDepartment,
                                                        TextView tvHintCompany, TextView tvHintDepartment, TextView tvHintPost,
                                                        TextView tvHintTruename, TextView tvPost, TextView tvTip,
                                                        TextView tvTitle, TextView tvTruename) {
        // Runs first so the base binding owns the root before any field is set. The subclass
        // passes 0 for localFieldCount because nothing observable is bound.
        super(bindingComponent, root, localFieldCount);

        // The parameter order must match the subclass's call exactly. Many parameters are
        // TextView, so a mix-up compiles and silently binds the wrong view.
        this.btnNext = btnNext;
        this.edtCompany = edtCompany;
        this.edtDepartment = edtDepartment;
        this.edtPost = edtPost;
        this.edtTruename = edtTruename;
        this.groupCompany = groupCompany;
        this.groupDepartment = groupDepartment;
        this.groupPost = groupPost;
        this.groupTruename = groupTruename;
        this.tvCompany = tvCompany;
        this.tvDepartment = tvDepartment;
        this.tvHintCompany = tvHintCompany;
        this.tvHintDepartment = tvHintDepartment;
        this.tvHintPost = tvHintPost;
        this.tvHintTruename = tvHintTruename;
        this.tvPost = tvPost;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTruename = tvTruename;
    }

    /**
     * Null until setOnClickListener has been called.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The subclass stores the listener, flags it dirty and schedules a rebind that applies it to
     * btnNext.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static FragmentAuthenticationOtherStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root still lends its layout parameters to the inflated root
        // view without adopting it.
        return (FragmentAuthenticationOtherStatus1Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status1, root, attachToRoot, component);
    }
    /**
     * With no parent given, the root's layout_ attributes are not turned into layout parameters,
     * and the caller must attach the returned view.
     */
    @NonNull
    public static FragmentAuthenticationOtherStatus1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationOtherStatus1Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus1Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status1, null, false, component);
    }
    /**
     * Wraps an existing view that was inflated from this layout rather than inflating a new copy.
     */
    public static FragmentAuthenticationOtherStatus1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationOtherStatus1Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticationOtherStatus1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_other_status1);
    }
}
