/*
 * Declares the typed view fields and the inflation entry points for the activity_group_refuse
 * layout. The inflate overloads that take no component supply DataBindingUtil's default component,
 * then forward to an overload that calls inflateInternal with this layout id. bind works the same
 * way before casting the result of ViewDataBinding.bind. The concrete subclass supplies
 * setOnClickListener, which writes mOnClickListener; getOnClickListener only reads that field
 * back.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGroupRefuseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvRefuseContent;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Assigns each view once to a final field, so the fields keep pointing at the views of this one
   * inflated layout.
   */
  public ActivityGroupRefuseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvRefuseContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.titleView = titleView;
    this.tvRefuseContent = tvRefuseContent;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupRefuseBinding>inflateInternal(inflater, R.layout.activity_group_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the inflated root comes back detached
    // and the caller must add it to a container itself.
    return androidx.databinding.ViewDataBinding.<ActivityGroupRefuseBinding>inflateInternal(inflater, R.layout.activity_group_refuse, null, false, component);
  }

  public static ActivityGroupRefuseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupRefuseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the cast
    // then narrows the result to this type.
    return (ActivityGroupRefuseBinding)bind(component, view, R.layout.activity_group_refuse);
  }
}
