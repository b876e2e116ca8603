/*
 * Holds typed references to the two views of fragment_discover_live and offers static factories
 * that either inflate the layout or bind a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls inflateInternal or bind with R.layout.fragment_discover_live. The concrete subclass
 * created there fills the final fields through the constructor.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for fragment_discover_live. The SwipeRefreshLayout is the root and wraps the list; the
 * layout has no variables.
 */
public abstract class FragmentDiscoverLiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The concrete
   * subclass passes 0 because it observes none.
   */
  public FragmentDiscoverLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }
  @NonNull
  public static FragmentDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverLiveBinding>inflateInternal(inflater, R.layout.fragment_discover_live, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverLiveBinding>inflateInternal(inflater, R.layout.fragment_discover_live, null, false, component);
  }
  /**
   * Binds a view that was already inflated from fragment_discover_live instead of inflating a new
   * tree.
   */
  public static FragmentDiscoverLiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDiscoverLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverLiveBinding)bind(component, view, R.layout.fragment_discover_live);
  }
}
