/*
 * Exposes the views of R.layout.activity_group_select, among them a RecyclerView, a
 * SwipeRefreshLayout and a SlideBar, plus one bindable click listener. The static factories either
 * inflate that layout or attach to a view already inflated from it, through
 * ViewDataBinding.inflateInternal or bind with the same layout id. The view fields are final and
 * filled once by the constructor. The listener is the only mutable state, and it changes through
 * the abstract setOnClickListener.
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

public abstract class ActivityGroupSelectBinding extends ViewDataBinding {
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
   * Takes the views in alphabetical field order and only stores them; the superclass uses
   * _localFieldCount to size its tracking of observed fields.
   */
  public ActivityGroupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler,
      SlideBar slideBar, SwipeRefreshLayout swipeRefresh, RelativeLayout titleView,
      TextView tvTitle) {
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
   * Left abstract, so the concrete binding decides how the listener is recorded and applied.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the selection layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupSelectBinding>inflateInternal(inflater, R.layout.activity_group_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so parent-supplied layout parameters are not
    // applied.
    return ViewDataBinding.<ActivityGroupSelectBinding>inflateInternal(inflater, R.layout.activity_group_select, null, false, component);
  }

  public static ActivityGroupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_group_select; the cast depends on that layout
    // match.
    return (ActivityGroupSelectBinding)bind(component, view, R.layout.activity_group_select);
  }
}
