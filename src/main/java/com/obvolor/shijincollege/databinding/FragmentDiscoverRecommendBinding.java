/*
 * Holds typed references to the recycler and the custom swipe-refresh view of the
 * fragment_discover_recommend layout, along with a bindable click listener. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, either
 * inflating the layout or wrapping a view that is already inflated. The view fields are final and
 * set once by the constructor. After that, only the listener changes, through the abstract setter.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MySwipeRefreshLayout;

public abstract class FragmentDiscoverRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  /**
   * getOnClickListener returns this field as it stands, so it is null until a setter stores a
   * listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields need change listeners. Both
   * views must already belong to the inflated tree.
   */
  public FragmentDiscoverRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, MySwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent installed, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the caller adds
    // the view itself. With true, the inflated view is added to root.
    return ViewDataBinding.<FragmentDiscoverRecommendBinding>inflateInternal(inflater, R.layout.fragment_discover_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverRecommendBinding>inflateInternal(inflater, R.layout.fragment_discover_recommend, null, false, component);
  }

  public static FragmentDiscoverRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_discover_recommend instead of inflating
    // a new one.
    return (FragmentDiscoverRecommendBinding)bind(component, view, R.layout.fragment_discover_recommend);
  }
}
