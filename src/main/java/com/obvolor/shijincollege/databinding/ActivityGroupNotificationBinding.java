/*
 * Declares the views of the activity_group_notification layout, among them a RecyclerView, a
 * SwipeRefreshLayout and a SlideBar, plus a bindable click listener. The static inflate and bind
 * methods resolve to ViewDataBinding.inflateInternal or bind with this layout id. The variants
 * without a component argument use DataBindingUtil.getDefaultComponent(). A subclass supplies
 * setOnClickListener and applies the listener to the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class ActivityGroupNotificationBinding extends ViewDataBinding {
  /**
   * Assigns each view reference. Both TextView parameters accept either view, so the caller's
   * argument order decides which field gets which.
   */
  public ActivityGroupNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft,
      RecyclerView recycler, SlideBar slideBar, SwipeRefreshLayout swipeRefresh,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.slideBar = slideBar;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Set through setOnClickListener. Direct assignment bypasses dirty tracking, so no rebind
   * happens.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * attachToParent true adds the inflated root to parent. False only uses parent for layout
   * parameters.
   */
  @NonNull
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNotificationBinding>inflateInternal(inflater, R.layout.activity_group_notification, parent, attachToParent, component);
  }

  /**
   * With no parent, the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNotificationBinding>inflateInternal(inflater, R.layout.activity_group_notification, null, false, component);
  }

  /**
   * For a view already inflated from activity_group_notification, since the delegate casts the
   * result to this type.
   */
  public static ActivityGroupNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupNotificationBinding)bind(component, view, R.layout.activity_group_notification);
  }
}
