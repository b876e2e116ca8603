/*
 * Exposes the five views of the fragment_authentication_doctor_status2 layout as public final
 * fields and holds one bindable click listener. The static inflate and bind methods pass this
 * layout id to ViewDataBinding, which creates the implementing subclass. That subclass hands the
 * views to this constructor in parameter order, and they are stored once. How and when the
 * listener set through the abstract setter reaches the views is left to that subclass.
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
 * Abstract binding for fragment_authentication_doctor_status2. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationDoctorStatus2Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnNext;
    /**
     * groupPhoto is a RelativeLayout held for callers; this class sets nothing on it.
     */
    @NonNull
    public final RelativeLayout groupPhoto;
    /**
     * imgPhoto and imgUpload are plain ImageView references; callers set their images.
     */
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final ImageView imgUpload;
    /**
     * tvUploadTip carries no bound text, so the caller sets it.
     */
    @NonNull
    public final TextView tvUploadTip;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationDoctorStatus2Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnNext, RelativeLayout groupPhoto, ImageView imgPhoto,
            ImageView imgUpload, TextView tvUploadTip) {
        // localFieldCount sizes observable-field tracking in ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationDoctorStatus2BindingImpl passes the views in this parameter order.
        this.btnNext = btnNext;
        this.groupPhoto = groupPhoto;
        this.imgPhoto = imgPhoto;
        this.imgUpload = imgUpload;
        this.tvUploadTip = tvUploadTip;
    }

    /**
     * Returns the last listener given to the setter, or null if none was given.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The implementing subclass decides when the stored listener is applied to the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot work as in LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus2Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status2, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent; the caller must attach the returned root view.
     */
    @NonNull
    public static FragmentAuthenticationDoctorStatus2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationDoctorStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationDoctorStatus2Binding)ViewDataBinding.<FragmentAuthenticationDoctorStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_doctor_status2, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout.
     */
    public static FragmentAuthenticationDoctorStatus2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationDoctorStatus2Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_authentication_doctor_status2, since the binding is
        // resolved from this layout id.
        return (FragmentAuthenticationDoctorStatus2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_doctor_status2);
    }
}
