/*
 * Holds typed references to the views of the activity_update layout and a click-listener variable,
 * and offers static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_update, and the data binding
 * library picks the concrete class. The listener setter is abstract, so the concrete class
 * (ActivityUpdateBindingImpl here) can mark its dirty bit and rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupInfo;

  @NonNull
  public final RelativeLayout groupProgress;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtVersion;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Views are listed in alphabetical order of field name, and a subclass must pass them in exactly
   * this order. _localFieldCount is the number of observable objects the binding watches.
   */
  public ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, Button btnUpdate, LinearLayout groupBack, LinearLayout groupInfo,
      RelativeLayout groupProgress, ImageView imgLeft, ProgressBar progressBar,
      RelativeLayout titleView, TextView tvContent, TextView tvProgress, TextView tvTitle,
      TextView txtDate, TextView txtName, TextView txtSize, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnUpdate = btnUpdate;
    this.groupBack = groupBack;
    this.groupInfo = groupInfo;
    this.groupProgress = groupProgress;
    this.imgLeft = imgLeft;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtSize = txtSize;
    this.txtVersion = txtVersion;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component DataBindingUtil holds, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout params and the root is returned unattached.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_update layout.
   */
  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id determines which binding class the library builds.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
