/*
 * Gives typed access to the views of fragment_friend_info_attend: a SwipeMenuRecyclerView, the
 * SwipeRefreshLayout around it and a plain View named viewLoad. It also holds one bindable click
 * listener. All inflate and bind overloads go through ViewDataBinding with this layout id. Those
 * without a component use DataBindingUtil's default component. The subclass looks up the views and
 * must implement setOnClickListener.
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

public abstract class FragmentFriendInfoAttendBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewLoad;

  /**
   * Read back by getOnClickListener; null until setOnClickListener stores a value.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * viewLoad is typed only as View, so callers get just View methods without a cast. The three
   * views must arrive in the order recycler, swipeRefresh, viewLoad.
   */
  public FragmentFriendInfoAttendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.viewLoad = viewLoad;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentFriendInfoAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. attachToRoot decides whether the result is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendInfoAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendInfoAttendBinding>inflateInternal(inflater, R.layout.fragment_friend_info_attend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendInfoAttendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendInfoAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentFriendInfoAttendBinding>inflateInternal(inflater, R.layout.fragment_friend_info_attend, null, false, component);
  }

  public static FragmentFriendInfoAttendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendInfoAttendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class result. view should be the root of a fragment_friend_info_attend
    // layout.
    return (FragmentFriendInfoAttendBinding)bind(component, view, R.layout.fragment_friend_info_attend);
  }
}
