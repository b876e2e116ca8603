/*
 * Abstract base exposing the views of the activity_hot_circle_list layout: a title bar with a back
 * group, image and button, a swipe-to-refresh RecyclerView and a SlideBar, plus a bindable click
 * listener. Subclasses implement setOnClickListener and decide which views receive the listener.
 * The inflate overloads build the layout with ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view that is already inflated. Variants without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityHotCircleListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLeft;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.ImageView imgLeft;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final com.obvolor.shijincollege.widget.SlideBar slideBar;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameter order defines which view lands in which field. A subclass must pass views in this
   * order, and _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  public ActivityHotCircleListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnLeft
      , android.widget.LinearLayout groupBack
      , android.widget.ImageView imgLeft
      , androidx.recyclerview.widget.RecyclerView recycler
      , com.obvolor.shijincollege.widget.SlideBar slideBar
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle) {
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
   * Abstract because applying the listener needs the subclass's dirty-flag and rebind handling;
   * this class only holds the field.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityHotCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default component, forwarding root and attachToRoot
    // unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only
    // contributes layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityHotCircleListBinding>inflateInternal(inflater, R.layout.activity_hot_circle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return androidx.databinding.ViewDataBinding.<ActivityHotCircleListBinding>inflateInternal(inflater, R.layout.activity_hot_circle_list, null, false, component);
  }

  public static ActivityHotCircleListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotCircleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding class to create for view; the result is cast to
    // this type.
    return (ActivityHotCircleListBinding)bind(component, view, R.layout.activity_hot_circle_list);
  }
}
