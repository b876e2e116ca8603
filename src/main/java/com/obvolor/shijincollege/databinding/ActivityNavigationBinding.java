/*
 * Declares the two typed view handles for the navigation layout and the static ways to obtain
 * them. The inflate overloads create a new view tree for R.layout.activity_navigation, while bind
 * wraps a tree that already exists. The overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for activity_navigation: the onboarding pager and its page indicator; no variables.
 */
public abstract class ActivityNavigationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.PageIndicator indyGuid;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  public ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.PageIndicator indyGuid
      , androidx.viewpager.widget.ViewPager viewpager) {
    // The shown subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.indyGuid = indyGuid;
    this.viewpager = viewpager;
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root gets no layout params from a
    // parent and is not added to any view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }
  public static ActivityNavigationBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
