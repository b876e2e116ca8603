/*
 * Exposes the views of the activity_pan_group_list layout as public fields: a title bar with a
 * back group, an add button, a swipe-refreshable RecyclerView and a SlideBar. It also holds one
 * bindable click listener. The static inflate and bind methods create an instance from the layout
 * resource or from a view already inflated from it. The subclass's setOnClickListener stores the
 * listener and schedules a pass that attaches it to the clickable views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityPanGroupListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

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

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive in field-declaration order from the subclass's mapped array, and
   * _localFieldCount is the number of observable fields that the base class watches.
   */
  public ActivityPanGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, TextView btnLeft, LinearLayout groupBack, ImageView imgLeft,
      RecyclerView recycler, SlideBar slideBar, SwipeRefreshLayout swipeRefresh,
      RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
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
   * The listener is applied to the views later, on the next binding pass, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot behaves as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPanGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pan_group_list and binds the result to its root
    // view.
    return ViewDataBinding.<ActivityPanGroupListBinding>inflateInternal(inflater, R.layout.activity_pan_group_list, root, attachToRoot, component);
  }

  /**
   * With no parent given, the caller must attach the returned root view to a container.
   */
  @NonNull
  public static ActivityPanGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPanGroupListBinding>inflateInternal(inflater, R.layout.activity_pan_group_list, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_pan_group_list, using the default component.
   */
  public static ActivityPanGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout, and the result is cast to this
    // type.
    return (ActivityPanGroupListBinding)bind(component, view, R.layout.activity_pan_group_list);
  }
}
