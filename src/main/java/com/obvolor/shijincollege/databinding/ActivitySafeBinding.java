/*
 * Exposes the activity_safe screen's three views and its bindable click listener, with
 * setOnClickListener left for a subclass to implement. Every inflate and bind overload ends in a
 * library call with R.layout.activity_safe; the ones lacking a component argument supply
 * DataBindingUtil's default component.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

/**
 * Binding for activity_safe: the title bar and the row that opens the password editor.
 */
public abstract class ActivitySafeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupEditPassword;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Public, so code can read or assign it directly. A direct assignment skips the dirty flag and
   * rebind that setOnClickListener performs, so the views keep their old listener until something
   * else rebinds.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout groupEditPassword
      , android.widget.RelativeLayout titleView) {
    // The subclass passes 0 here, as there are no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.groupEditPassword = groupEditPassword;
    this.titleView = titleView;
  }
  /**
   * The setter that both stores the listener and schedules it onto the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then takes the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return androidx.databinding.ViewDataBinding.<ActivitySafeBinding>inflateInternal(inflater, R.layout.activity_safe, null, false, component);
  }
  public static ActivitySafeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_safe layout.
    return (ActivitySafeBinding)bind(component, view, R.layout.activity_safe);
  }
}
