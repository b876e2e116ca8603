/*
 * Gives typed access to the search view, back TextView, RecyclerView and title bar of the
 * activity_find_friend layout. Instances are built by inflating that layout or by binding a view
 * that already holds it. A click listener is the one bound variable: the subclass's
 * setOnClickListener stores it and getOnClickListener reads it back. Overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated ones.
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
 * Binding for activity_find_friend: phone search and the list of found users.
 */
public abstract class ActivityFindFriendBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Null until a listener is set; only the setter's rebind carries a new value onto the back view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the base class must watch.
   */
  public ActivityFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
      , android.widget.TextView groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.titleView = titleView;
  }
  /**
   * Implementations must mark the listener dirty and request a rebind after storing it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree becomes a child of root, but the binding still
    // wraps the inflated layout.
    return androidx.databinding.ViewDataBinding.<ActivityFindFriendBinding>inflateInternal(inflater, R.layout.activity_find_friend, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, and the result is not attached anywhere.
    return androidx.databinding.ViewDataBinding.<ActivityFindFriendBinding>inflateInternal(inflater, R.layout.activity_find_friend, null, false, component);
  }
  public static ActivityFindFriendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindFriendBinding)bind(component, view, R.layout.activity_find_friend);
  }
}
