/*
 * Holds typed references to the views of fragment_authentication_other_status2, plus one bindable
 * click listener: a button, a photo container with two images, and three text views. The static
 * factories inflate or wrap that layout through ViewDataBinding, which builds the concrete
 * subclass and fills the fields through the constructor. setOnClickListener is abstract, so how
 * and when the listener reaches the views depends on that subclass; the getter simply returns the
 * stored value.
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

public abstract class FragmentAuthenticationOtherStatus2Binding extends ViewDataBinding {

    // 字段区域
    public final Button btnNext;
    public final RelativeLayout groupPhoto;
    public final ImageView imgPhoto;
    public final ImageView imgUpload;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final TextView tvUploadTip;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationOtherStatus2Binding(Object bindingComponent, View root, int localFieldCount,
                                                        Button btnNext, RelativeLayout groupPhoto, ImageView imgPhoto,
                                                        ImageView imgUpload, TextView tvTip, TextView tvTitle,
                                                        TextView tvUploadTip) {
        // The base binding is set up before any field is assigned. localFieldCount tells it how
        // many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);

        this.btnNext = btnNext;
        this.groupPhoto = groupPhoto;
        this.imgPhoto = imgPhoto;
        this.imgUpload = imgUpload;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUploadTip = tvUploadTip;
    }

    /**
     * Returns the listener last stored, or null if none has been set.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Subclasses store the listener and decide how it reaches the views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @NonNull
    public static FragmentAuthenticationOtherStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding; the cast relies on
        // this id belonging to this binding type.
        return (FragmentAuthenticationOtherStatus2Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status2, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentAuthenticationOtherStatus2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationOtherStatus2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationOtherStatus2Binding)ViewDataBinding.<FragmentAuthenticationOtherStatus2Binding>inflateInternal(inflater, R.layout.fragment_authentication_other_status2, null, false, component);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentAuthenticationOtherStatus2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationOtherStatus2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthenticationOtherStatus2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_other_status2);
    }
}
