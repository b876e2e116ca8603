/*
 * Declares the abstract binding for the about-screen layout. It holds final references to that
 * layout's views and one bindable click listener, and it provides the static inflate and bind
 * entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_about, and both bind overloads go through ViewDataBinding.bind with the same
 * layout. Overloads that take no component argument pass DataBindingUtil.getDefaultComponent().
 * Setting the listener is left abstract, so a subclass stores it and pushes it to the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final LinearLayout groupBack;

    @NonNull
    public final RelativeLayout groupService;

    @NonNull
    public final RelativeLayout groupUpdate;

    @NonNull
    public final ImageView imgLeft;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgService;

    @NonNull
    public final ImageView imgServiceArrow;

    @NonNull
    public final ImageView imgUpdate;

    @NonNull
    public final ImageView imgUpdateArrow;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvIcp;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionName;

    /**
     * The one listener shared by the clickable views. setOnClickListener writes it and
     * getOnClickListener returns it unchanged.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Receives every view already picked out by the subclass and assigns each argument to the
     * field of the same name. _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnLeft, LinearLayout groupBack, RelativeLayout groupService,
        RelativeLayout groupUpdate, ImageView imgLeft, ImageView imgLogo, ImageView imgService,
        ImageView imgServiceArrow, ImageView imgUpdate, ImageView imgUpdateArrow,
        RelativeLayout titleView, TextView tvCopyright, TextView tvIcp, TextView tvService,
        TextView tvTitle, TextView tvUpdate, TextView tvVersion, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.groupBack = groupBack;
        this.groupService = groupService;
        this.groupUpdate = groupUpdate;
        this.imgLeft = imgLeft;
        this.imgLogo = imgLogo;
        this.imgService = imgService;
        this.imgServiceArrow = imgServiceArrow;
        this.imgUpdate = imgUpdate;
        this.imgUpdateArrow = imgUpdateArrow;
        this.titleView = titleView;
        this.tvCopyright = tvCopyright;
        this.tvIcp = tvIcp;
        this.tvService = tvService;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Abstract so the implementing class can record the listener and schedule the views for an
     * update.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses root only for layout parameters unless attachToRoot is true. It supplies the default
     * binding component.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, except the given component goes straight through to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, which matches the overload below with a null root
     * and attachToRoot set to false.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding type registered for
        // R.layout.activity_about.
        return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
    }
}
