/*
 * Holds typed references to the views of the fragment_authentication_sfz_status3 layout and one
 * bindable click listener, and offers static factories that inflate or bind that layout. The
 * factories pass the layout id to ViewDataBinding, which builds the concrete binding and feeds the
 * mapped views into the constructor below; the cast narrows the result to this type. Callers read
 * the view fields directly and hand a listener to setOnClickListener, whose concrete override
 * records the change and schedules the rebind that attaches it.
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
 * Abstract binding for fragment_authentication_sfz_status3. The Impl applies the click listener.
 */
public abstract class FragmentAuthenticationSfzStatus3Binding extends ViewDataBinding {

    // 字段区域
    @NonNull
    public final Button btnSfzNext;
    @NonNull
    public final EditText edtSfzNumber;
    @NonNull
    public final EditText edtTruename;
    @NonNull
    public final LinearLayout groupApply;
    @NonNull
    public final LinearLayout groupComplete;
    @NonNull
    public final LinearLayout groupError;
    @NonNull
    public final ImageView imgSfz1;
    @NonNull
    public final ImageView imgSfz2;
    @NonNull
    public final TextView tvRefuse;

    // 变量区域，即自定义属性
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * @param bindingComponent Binding间的引用
     * @param root 布局控件的顶级View
     */
    public FragmentAuthenticationSfzStatus3Binding(Object bindingComponent, View root, int localFieldCount,
            Button btnSfzNext, EditText edtSfzNumber, EditText edtTruename,
            LinearLayout groupApply, LinearLayout groupComplete, LinearLayout groupError,
            ImageView imgSfz1, ImageView imgSfz2, TextView tvRefuse) {
        // localFieldCount is the number of observable fields the binding watches; the concrete
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        // FragmentAuthenticationSfzStatus3BindingImpl passes the views in this parameter order.
        this.btnSfzNext = btnSfzNext;
        this.edtSfzNumber = edtSfzNumber;
        this.edtTruename = edtTruename;
        this.groupApply = groupApply;
        this.groupComplete = groupComplete;
        this.groupError = groupError;
        this.imgSfz1 = imgSfz1;
        this.imgSfz2 = imgSfz2;
        this.tvRefuse = tvRefuse;
    }

    /**
     * Returns the listener last stored by setOnClickListener, or null if none was set, whether or
     * not the rebind that applies it has run yet.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Implementations store the listener and schedule a rebind; views only receive it when
     * executeBindings runs.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added
     * to root; with false, root only supplies layout params and may be null.
     */
    @NonNull
    public static FragmentAuthenticationSfzStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationSfzStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding; component is passed on as
        // the binding component and may be null.
        return (FragmentAuthenticationSfzStatus3Binding)ViewDataBinding.<FragmentAuthenticationSfzStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_sfz_status3, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAuthenticationSfzStatus3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAuthenticationSfzStatus3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthenticationSfzStatus3Binding)ViewDataBinding.<FragmentAuthenticationSfzStatus3Binding>inflateInternal(inflater, R.layout.fragment_authentication_sfz_status3, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentAuthenticationSfzStatus3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAuthenticationSfzStatus3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of fragment_authentication_sfz_status3.
        return (FragmentAuthenticationSfzStatus3Binding)ViewDataBinding.bind(component, view, R.layout.fragment_authentication_sfz_status3);
    }
}
