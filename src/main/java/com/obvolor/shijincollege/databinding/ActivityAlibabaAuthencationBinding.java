/*
 * Gives typed entry points for the activity_alibaba_authencation layout. Each inflate overload and
 * each bind overload ends in a ViewDataBinding helper keyed by that layout id. No child views or
 * variables are declared, so callers reach only the root through the inherited getRoot.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for activity_alibaba_authencation: an empty screen that waits for the certification
 * callback; no views, no variables.
 */
public abstract class ActivityAlibabaAuthencationBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Passes localFieldCount straight to the base class; ActivityAlibabaAuthencationBindingImpl
   * passes 0 because nothing observable is bound.
   */
  public ActivityAlibabaAuthencationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static ActivityAlibabaAuthencationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAlibabaAuthencationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and wraps the resulting views in a binding.
    return androidx.databinding.ViewDataBinding.<ActivityAlibabaAuthencationBinding>inflateInternal(inflater, R.layout.activity_alibaba_authencation, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAlibabaAuthencationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAlibabaAuthencationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated root is neither attached nor given layout params
    // from a container.
    return androidx.databinding.ViewDataBinding.<ActivityAlibabaAuthencationBinding>inflateInternal(inflater, R.layout.activity_alibaba_authencation, null, false, component);
  }
  public static ActivityAlibabaAuthencationBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAlibabaAuthencationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for the view.
    return (ActivityAlibabaAuthencationBinding)bind(component, view, R.layout.activity_alibaba_authencation);
  }
}
