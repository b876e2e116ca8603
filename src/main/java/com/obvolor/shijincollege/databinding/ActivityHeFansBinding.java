/*
 * Declares typed references to the back label, list, refresh container and title bar of the
 * activity_he_fans layout, along with a click-listener property. Static inflate and bind overloads
 * reach the library's inflateInternal or bind for that layout's resource id, and the overloads
 * without a component use the default binding component. The concrete binding fills the
 * references, and callers set the listener through the abstract setter.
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
 * Binding for activity_he_fans: title bar and the pull-to-refresh list of the fans of this user.
 */
public abstract class ActivityHeFansBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set once through the constructor; final, so it cannot be swapped later.
   */
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  /**
   * Exposed for callers to drive the pull-to-refresh behaviour; nothing in the binding uses it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Stores each supplied view as is; _localFieldCount goes straight to the base class.
   */
  public ActivityHeFansBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }
  /**
   * Implementations attach the listener to the back label on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * root gives layout parameters, and attachToRoot controls whether the view is added to it.
   */
  @NonNull
  public static ActivityHeFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHeFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityHeFansBinding>inflateInternal(inflater, R.layout.activity_he_fans, root, attachToRoot, component);
  }
  /**
   * No parent is used, so the view comes back detached.
   */
  @NonNull
  public static ActivityHeFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityHeFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityHeFansBinding>inflateInternal(inflater, R.layout.activity_he_fans, null, false, component);
  }
  /**
   * Binds a view already inflated from activity_he_fans, casting the base result.
   */
  public static ActivityHeFansBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityHeFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHeFansBinding)bind(component, view, R.layout.activity_he_fans);
  }
}
