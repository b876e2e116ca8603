/*
 * Declares the binding type for the circle screen: a back group, a refresh container around a
 * list, and a title bar, exposed as final fields, plus a bindable click listener. Unlike the other
 * list screens, the back view here is a linear layout and there is no add-friend image. The static
 * factories pass this layout's resource id to the parent helpers and cast what they return.
 * Overloads without a component fill in the default one.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityMyCircleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Typed as a linear layout, so code written for the text back view of other screens cannot use
   * it as text.
   */
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Held here so the getter can return it; the subclass setter both stores it and schedules the
   * rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.RelativeLayout titleView) {
    // Sets up the parent before storing the views; the order of the view parameters fixes the slot
    // order the subclass must follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the listener and request a rebind so it reaches the back group.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding for a freshly inflated view. When attachToRoot is true, the view is added
    // to the given root.
    return androidx.databinding.ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the caller is left to add the returned root view
    // somewhere.
    return androidx.databinding.ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, null, false, component);
  }

  public static ActivityMyCircleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent helper chooses the binding by layout id; this cast assumes that id is the circle
    // layout.
    return (ActivityMyCircleBinding)bind(component, view, R.layout.activity_my_circle);
  }
}
