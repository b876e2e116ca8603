/*
 * Declares the views of a list screen, which has a back group, a title bar and a refreshable
 * RecyclerView, together with one bindable click listener and factories that inflate or bind the
 * activity_good_class_list layout. A subclass implements setOnClickListener and stores the value
 * in mOnClickListener, which is what getOnClickListener returns.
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

public abstract class ActivityGoodClassListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewShadow;

  /**
   * Public and written by the subclass setter; it stays null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Only stores the views it is given. The subclass finds them and passes them in this fixed
   * parameter order.
   */
  public ActivityGoodClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, TextView tvTitle,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  /**
   * Abstract so the implementation can raise its dirty bit and schedule a rebind as well as
   * storing the value.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever the last setter call stored, or null before any call.
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityGoodClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return ViewDataBinding.<ActivityGoodClassListBinding>inflateInternal(inflater, R.layout.activity_good_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityGoodClassListBinding>inflateInternal(inflater, R.layout.activity_good_class_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_good_class_list layout; its existing views
   * are mapped instead of inflating new ones.
   */
  public static ActivityGoodClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodClassListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodClassListBinding)bind(component, view, R.layout.activity_good_class_list);
  }
}
