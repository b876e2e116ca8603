/*
 * Exposes the views of the activity_log_list layout as final fields and holds one click-listener
 * variable. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * builds the concrete subclass. That subclass fills the fields and decides how a listener given to
 * setOnClickListener reaches the views.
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
 * Binding for activity_log_list: the upload status, the start button and the list of log files.
 */
public abstract class ActivityLogListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnStart;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvCurrent;
  @NonNull
  public final android.widget.TextView tvStatus;
  /**
   * Written by the subclass's setOnClickListener and returned by getOnClickListener. It is null
   * until a listener is set.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Stores each view already located in the layout. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  public ActivityLogListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnStart
      , android.widget.LinearLayout groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvCurrent
      , android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvCurrent = tvCurrent;
    this.tvStatus = tvStatus;
  }
  /**
   * Left abstract so the subclass decides whether a new listener also marks the binding for a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityLogListBinding>inflateInternal(inflater, R.layout.activity_log_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityLogListBinding>inflateInternal(inflater, R.layout.activity_log_list, null, false, component);
  }
  /**
   * The view must be the root of an inflated activity_log_list layout. The result is cast to this
   * type.
   */
  public static ActivityLogListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLogListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLogListBinding)bind(component, view, R.layout.activity_log_list);
  }
}
