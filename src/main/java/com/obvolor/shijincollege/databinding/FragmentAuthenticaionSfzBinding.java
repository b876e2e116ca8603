/*
 * Declares a binding that exposes 19 views of R.layout.fragment_authenticaion_sfz as public final
 * fields, plus one bindable click listener. The Impl subclass maps the layout into slots and
 * passes each view through the constructor, whose parameter order decides which field gets which
 * view. setOnClickListener is left abstract so the Impl can raise its dirty bit and schedule a
 * rebind. Static inflate and bind methods create the binding through ViewDataBinding, using the
 * default DataBindingComponent unless one is given.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Abstract binding for fragment_authenticaion_sfz. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticaionSfzBinding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnSfzNext;
    /**
     * No binding expression touches this view; the Impl only maps it from slot 5.
     */
    @NonNull
    public final EditText edtSfzNumber;
    @NonNull
    public final EditText edtTruename;
    @NonNull
    public final RelativeLayout groupAuditedBack;
    @NonNull
    public final RelativeLayout groupAuditedFront;
    @NonNull
    public final RelativeLayout groupPhotoBack;
    @NonNull
    public final RelativeLayout groupPhotoFront;
    @NonNull
    public final ImageView imgAuditedBack;
    @NonNull
    public final ImageView imgAuditedFront;
    @NonNull
    public final ImageView imgSfzBack;
    /**
     * This view comes from slot 2. Together with imgSfzFrontPhoto and btnSfzNext, it is one of the
     * only views that receive the bound click listener.
     */
    @NonNull
    public final ImageView imgSfzBackPhoto;
    /**
     * This view comes from slot 9 and is a different view from imgSfzFrontPhoto in slot 1. Mixing
     * the two up would put the click listener on the wrong image.
     */
    @NonNull
    public final ImageView imgSfzFront;
    @NonNull
    public final ImageView imgSfzFrontPhoto;
    @NonNull
    public final TextView tvAuditedSuccess;
    @NonNull
    public final TextView tvSfzBackAuditing;
    @NonNull
    public final TextView tvSfzFrontAuditing;
    @NonNull
    public final TextView tvTimeTip;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipContent;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticaionSfzBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnSfzNext, EditText edtSfzNumber, EditText edtTruename,
            RelativeLayout groupAuditedBack, RelativeLayout groupAuditedFront, RelativeLayout groupPhotoBack,
            RelativeLayout groupPhotoFront, ImageView imgAuditedBack, ImageView imgAuditedFront,
            ImageView imgSfzBack, ImageView imgSfzBackPhoto, ImageView imgSfzFront,
            ImageView imgSfzFrontPhoto, TextView tvAuditedSuccess, TextView tvSfzBackAuditing,
            TextView tvSfzFrontAuditing, TextView tvTimeTip, TextView tvTip,
            TextView tvTipContent) {
        // Only the listener is a bindable variable, so the Impl passes 0 local observable fields.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticaionSfzBindingImpl passes the views in this parameter order.
        this.btnSfzNext = btnSfzNext;
        this.edtSfzNumber = edtSfzNumber;
        this.edtTruename = edtTruename;
        this.groupAuditedBack = groupAuditedBack;
        this.groupAuditedFront = groupAuditedFront;
        this.groupPhotoBack = groupPhotoBack;
        this.groupPhotoFront = groupPhotoFront;
        this.imgAuditedBack = imgAuditedBack;
        this.imgAuditedFront = imgAuditedFront;
        this.imgSfzBack = imgSfzBack;
        this.imgSfzBackPhoto = imgSfzBackPhoto;
        this.imgSfzFront = imgSfzFront;
        this.imgSfzFrontPhoto = imgSfzFrontPhoto;
        this.tvAuditedSuccess = tvAuditedSuccess;
        this.tvSfzBackAuditing = tvSfzBackAuditing;
        this.tvSfzFrontAuditing = tvSfzFrontAuditing;
        this.tvTimeTip = tvTimeTip;
        this.tvTip = tvTip;
        this.tvTipContent = tvTipContent;
    }

    /**
     * Returns the last value given to setOnClickListener, or null. That value is not on the views
     * until executeBindings runs.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The Impl stores the listener, raises dirty bit 0x1, notifies property 8 and requests a
     * rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * root may be null. The new tree is added to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentAuthenticaionSfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so inflateInternal returns a binding for this layout; the cast relies
     * on that.
     */
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionSfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthenticaionSfzBinding)ViewDataBinding.<FragmentAuthenticaionSfzBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_sfz, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static FragmentAuthenticaionSfzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticaionSfzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticaionSfzBinding)ViewDataBinding.<FragmentAuthenticaionSfzBinding>inflateInternal(inflater, R.layout.fragment_authenticaion_sfz, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentAuthenticaionSfzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticaionSfzBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticaionSfzBinding)ViewDataBinding.bind(component, view, R.layout.fragment_authenticaion_sfz);
    }
}
