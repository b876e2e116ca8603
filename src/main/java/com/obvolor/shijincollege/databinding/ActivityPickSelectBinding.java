/*
 * Holds fixed handles for the back, friend and group views and the title bar of the
 * activity_pick_select layout, plus a bindable click listener whose setter is left to a subclass.
 * Instances come from the inflate or bind factories, all of which reach ViewDataBinding with this
 * layout id.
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
 * Binding for activity_pick_select: choose between picking a friend and picking a group.
 */
public abstract class ActivityPickSelectBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.TextView groupFriend;
  @NonNull
  public final android.widget.TextView groupGroup;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Written by the subclass setter and returned by the getter. It is null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes to the base class. Each view is stored unchanged in its final field.
   */
  public ActivityPickSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , android.widget.TextView groupFriend
      , android.widget.TextView groupGroup
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.groupFriend = groupFriend;
    this.groupGroup = groupGroup;
    this.titleView = titleView;
  }
  /**
   * Abstract: the subclass stores the listener and updates the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityPickSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPickSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding creates the binding class that matches this layout id.
    return androidx.databinding.ViewDataBinding.<ActivityPickSelectBinding>inflateInternal(inflater, R.layout.activity_pick_select, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPickSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root stays detached.
    return androidx.databinding.ViewDataBinding.<ActivityPickSelectBinding>inflateInternal(inflater, R.layout.activity_pick_select, null, false, component);
  }
  public static ActivityPickSelectBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPickSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pick_select.
    return (ActivityPickSelectBinding)bind(component, view, R.layout.activity_pick_select);
  }
}
