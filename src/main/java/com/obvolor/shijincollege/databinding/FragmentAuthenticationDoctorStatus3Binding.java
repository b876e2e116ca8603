/*
 * Declares the typed view holder for the fragment_authentication_doctor_status3 layout, with one
 * bindable variable, mOnClickListener. Each public final field holds one view of that layout and
 * is assigned once in the constructor. Callers get an instance through the static inflate or bind
 * methods, which pass the layout id to ViewDataBinding so the matching concrete subclass is built.
 * They then call setOnClickListener, and the subclass applies the listener to the buttons on its
 * next binding pass. The getter only reads the field, so a stored listener reaches the views only
 * after that rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class FragmentAuthenticationDoctorStatus3Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnUpdate;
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
     * The group containers are only stored here; nothing in this file reads, shows or hides them.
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
    @NonNull
    public final RelativeLayout groupProfessional;
    @NonNull
    public final RelativeLayout groupTruename;
    @NonNull
    public final ImageView imgDoctor;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvProfessional;
    @NonNull
    public final TextView tvRefuse;
    @NonNull
    public final TextView tvTruename;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationDoctorStatus3Binding(Object bindingComponent, View root, int localFieldCount,
                                                         Button btnNext, Button btnUpdate, EditText edtDepartment, EditText edtHospital,
                                                         EditText edtPost, EditText edtProfessional, EditText edtTruename,
                                                         LinearLayout groupApply, LinearLayout groupComplete,
                                                         RelativeLayout groupDepartment, LinearLayout groupError,
                                                         RelativeLayout groupHospital, RelativeLayout groupPost,
                                                         RelativeLayout groupProfessional, RelativeLayout groupTruename,
                                                         ImageView imgDoctor, TextView tvDepartment, TextView tvHospital,
                                                         TextView tvPost, TextView tvProfessional, TextView tvRefuse,
                                                         TextView tvTruename) {
        // The base binding must be set up before any field is assigned. localFieldCount is the
        // number of observable fields the binding watches, and the subclass in this package passes
        // 0 because only a plain listener variable is bound.
        super(bindingComponent, root, localFieldCount);

        // The views arrive already cast by the subclass, in parameter order. Several parameters
        // share a type, so swapping two of them would compile but point a field at the wrong view.
        this.btnNext = btnNext;
        this.btnUpdate = btnUpdate;
        this.edtDepartment = edtDepartment;
        this.edtHospital = edtHospital;
        this.edtPost = edtPost;
        this.edtProfessional = edtProfessional;
        this.edtTruename = edtTruename;
        this.groupApply = groupApply;
        this.groupComplete = groupComplete;
        this.groupDepartment = groupDepartment;
        this.groupError = groupError;
        this.groupHospital = groupHospital;
        this.groupPost = groupPost;
        this.groupProfessional = groupProfessional;
        this.groupTruename = groupTruename;
        this.imgDoctor = imgDoctor;
        this.tvDepartment = tvDepartment;
        this.tvHospital = tvHospital;
        this.tvPost = tvPost;
        this.tvProfessional = tvProfessional;
        this.tvRefuse = tvRefuse;
        this.tvTruename = tvTruename;
    }

    /**
     * Returns whatever the last setOnClickListener call stored, or null if none was made. It does
     * not wait for the listener to be applied to the buttons.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Implemented by the subclass, which stores the listener, marks it changed and requests a
     * rebind. The buttons therefore pick it up in executeBindings rather than at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Uses the library's default binding component. With attachToRoot true the inflated layout is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding created
        // for that layout. The cast holds as long as this id maps to this binding type.
        return (FragmentAuthenticationDoctorStatus3Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status3, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent parameters and the caller must add the view to a hierarchy itself.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus3Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status3, null, false, component);
    }
    /**
     * Builds a binding around a view already inflated from this layout instead of inflating a new
     * copy, again using the default component.
     */
    public static FragmentAuthenticationDoctorStatus3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationDoctorStatus3Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus3Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_doctor_status3);
    }
}
