/*
 * Holds typed references to the favorite screen's back group, tab strip, title bar and pager plus
 * one bindable click listener, and offers static inflate and bind entry points that all funnel
 * into ViewDataBinding with R.layout.activity_favorite. The listener setter is abstract, so
 * marking it dirty and applying it to views is left to the subclass.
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
 * Binding for activity_favorite: the tab strip and the pager of favorite lists.
 */
public abstract class ActivityFavoriteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;
  /**
   * Written by the subclass setter and read back by getOnClickListener; being public it can also
   * be assigned directly, but a direct write skips the dirty flag and the rebind, so the views
   * keep their old listener.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , com.google.android.material.tabs.TabLayout tabLayout
      , android.widget.RelativeLayout titleView
      , androidx.viewpager.widget.ViewPager viewpager) {
    // The local field count is passed straight through to ViewDataBinding, which uses it to size
    // its set of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's XML layout parameters are not applied until a caller adds it
    // to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityFavoriteBinding>inflateInternal(inflater, R.layout.activity_favorite, null, false, component);
  }
  public static ActivityFavoriteBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_favorite rather than inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFavoriteBinding)bind(component, view, R.layout.activity_favorite);
  }
}
