/*
 * Gives typed access to the swipe-menu recycler and the androidx SwipeRefreshLayout of
 * fragment_favorite_meeting, along with a bindable click listener. Every inflate or bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent. The two view fields are
 * fixed once the constructor sets them, and only the listener changes later, via the abstract
 * setter.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentFavoriteMeetingBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Returned unchanged by getOnClickListener, and null until a setter stores a listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount sizes the base class's observable-field tracking. The views passed in must
   * come from the inflated tree.
   */
  public FragmentFavoriteMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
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
  public static FragmentFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // adds the view.
    return ViewDataBinding.<FragmentFavoriteMeetingBinding>inflateInternal(inflater, R.layout.fragment_favorite_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteMeetingBinding>inflateInternal(inflater, R.layout.fragment_favorite_meeting, null, false, component);
  }

  public static FragmentFavoriteMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from fragment_favorite_meeting instead of creating a new
    // one.
    return (FragmentFavoriteMeetingBinding)bind(component, view, R.layout.fragment_favorite_meeting);
  }
}
