/*
 * Declares the binding for the activity_sign_in_detail layout. It exposes nine of that layout's
 * views as public final fields, holds a bindable click listener, and offers static factories. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_sign_in_detail, and the bind overloads wrap a root that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setOnClickListener is abstract, so the concrete subclass decides how the listener reaches views.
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

public abstract class ActivitySignInDetailBinding extends ViewDataBinding {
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
  public final TextView tvUserPoints;

  @NonNull
  public final View viewShadow;

  /**
   * Backing field read by getOnClickListener; nothing in this class writes it, so it stays null
   * until the subclass's setOnClickListener stores a listener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Assigns the views by position. Several parameters share the TextView type, so swapping
   * btnLeft, tvTitle or tvUserPoints at the call site would compile yet attach the wrong widget.
   */
  public ActivitySignInDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, LinearLayout groupBack, ImageView imgLeft, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, RelativeLayout titleView, TextView tvTitle,
      TextView tvUserPoints, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.tvUserPoints = tvUserPoints;
    this.viewShadow = viewShadow;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySignInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. With attachToParent false, a non-null parent only supplies
    // layout parameters and does not receive the new view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInDetailBinding>inflateInternal(inflater, R.layout.activity_sign_in_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySignInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is created without layout parameters from
    // any container.
    return ViewDataBinding.<ActivitySignInDetailBinding>inflateInternal(inflater, R.layout.activity_sign_in_detail, null, false, component);
  }

  public static ActivitySignInDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for this layout id; view is expected to be a root inflated from
    // activity_sign_in_detail.
    return (ActivitySignInDetailBinding)bind(component, view, R.layout.activity_sign_in_detail);
  }
}
