/*
 * Abstract binding type for R.layout.fragment_notification_system. Its list field is typed as a
 * SwipeMenuRecyclerView from the yanzhenjie recyclerview library rather than a plain RecyclerView.
 * The constructor assigns both view fields once. The static inflate and bind overloads all end in
 * the data binding runtime with this layout id, and the runtime creates the concrete subclass. The
 * overloads without a component argument fill one in from DataBindingUtil's default. Unlike its
 * sibling bindings, this class declares the listener field public, so it can be read or written
 * from outside without going through the setter.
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
 * Binding for fragment_notification_system. The SwipeRefreshLayout is the root and wraps the
 * list. The click listener is stored but applied to no view.
 */
public abstract class FragmentNotificationSystemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The SwipeMenuRecyclerView type gives callers that library's swipe-menu API without a cast.
   */
  @NonNull
  public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * Public access lets code write this field directly. A direct write skips the subclass setter
   * and whatever bookkeeping that setter does.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is forwarded to the base class for tracking observable fields. The view
   * arguments come from the subclass after it has resolved them.
   */
  public FragmentNotificationSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }
  /**
   * The subclass supplies the body and decides whether a rebind follows.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns the stored listener, or null if none was set.
    return mOnClickListener;
  }
  @NonNull
  public static FragmentNotificationSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<FragmentNotificationSystemBinding>inflateInternal(inflater, R.layout.fragment_notification_system, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentNotificationSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNotificationSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Explicitly passes a null parent and false, matching the overload above.
    return androidx.databinding.ViewDataBinding.<FragmentNotificationSystemBinding>inflateInternal(inflater, R.layout.fragment_notification_system, null, false, component);
  }
  public static FragmentNotificationSystemBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentNotificationSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding for this layout id, and the result is cast to this type.
    return (FragmentNotificationSystemBinding)bind(component, view, R.layout.fragment_notification_system);
  }
}
