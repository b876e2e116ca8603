/*
 * Holds typed references to the views of the activity_group_admin layout: a title bar, a host row
 * and an add row, and a SwipeMenuRecyclerView. It also holds one bindable click listener.
 * setOnClickListener is abstract, so a concrete subclass decides which views receive the listener
 * and when. Instances come from the inflate overloads, which inflate the layout, or from bind,
 * which wraps an already inflated view; the overloads without a component argument forward
 * DataBindingUtil's default component.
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

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivityGroupAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  /**
   * The add row of the admin list.
   */
  @NonNull
  public final LinearLayout groupListItemAdd;

  @NonNull
  public final LinearLayout groupListItemHost;

  @NonNull
  public final ImageView imgHost;

  @NonNull
  public final ImageView imgLeft;

  /**
   * Uses the yanzhenjie SwipeMenuRecyclerView type rather than a plain RecyclerView, so the layout
   * must declare that class for this field.
   */
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAdminNameAdd;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the value from the last setOnClickListener call, and getOnClickListener returns it; it
   * stays null until set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only stores each view as given, so callers must pass the arguments in this parameter order.
   */
  public ActivityGroupAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, LinearLayout groupListItemAdd,
      LinearLayout groupListItemHost, ImageView imgHost, ImageView imgLeft,
      SwipeMenuRecyclerView recycler, RelativeLayout titleView, TextView tvAdminNameAdd,
      TextView tvHostName, TextView tvTitle) {
    // Passes the local field count on to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.groupListItemAdd = groupListItemAdd;
    this.groupListItemHost = groupListItemHost;
    this.imgHost = imgHost;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.titleView = titleView;
    this.tvAdminNameAdd = tvAdminNameAdd;
    this.tvHostName = tvHostName;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the subclass, which is expected to store the value and schedule a rebind, as the other
   * bindings here do.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupAdminBinding>inflateInternal(inflater, R.layout.activity_group_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityGroupAdminBinding>inflateInternal(inflater, R.layout.activity_group_admin, null, false, component);
  }

  public static ActivityGroupAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_group_admin layout; the result of the
    // base bind is cast to this type.
    return (ActivityGroupAdminBinding)bind(component, view, R.layout.activity_group_admin);
  }
}
