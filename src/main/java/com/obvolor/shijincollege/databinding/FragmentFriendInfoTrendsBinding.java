/*
 * Holds typed references to the views of fragment_friend_info_trends and one bindable click
 * listener, and offers static factories to inflate or bind the layout. The views are a
 * RecyclerView, its SwipeRefreshLayout, and a load-state view typed as plain View.
 * setOnClickListener is left to the subclass, and getOnClickListener returns the stored field.
 * Each factory without a component argument uses DataBindingUtil's default component and reaches
 * inflateInternal or bind with R.layout.fragment_friend_info_trends.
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
 * Binding for fragment_friend_info_trends: the pull-to-refresh list of a friend's moments and the
 * load-state holder.
 */
public abstract class FragmentFriendInfoTrendsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * Typed as a plain View, so callers cast it themselves if they need a more specific type.
   */
  @NonNull
  public final android.view.View viewLoad;
  /**
   * Protected and bindable. The subclass's setter is what sets the dirty bit and notifies
   * observers.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views in this order, taken from its mapped array by slot.
   */
  public FragmentFriendInfoTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.view.View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.viewLoad = viewLoad;
  }
  /**
   * The subclass stores the listener, sets its dirty bit, and notifies property id 8.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static FragmentFriendInfoTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentFriendInfoTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFriendInfoTrendsBinding>inflateInternal(inflater, R.layout.fragment_friend_info_trends, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentFriendInfoTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentFriendInfoTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentFriendInfoTrendsBinding>inflateInternal(inflater, R.layout.fragment_friend_info_trends, null, false, component);
  }
  /**
   * Binds a view already inflated from fragment_friend_info_trends.
   */
  public static FragmentFriendInfoTrendsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFriendInfoTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFriendInfoTrendsBinding)bind(component, view, R.layout.fragment_friend_info_trends);
  }
}
