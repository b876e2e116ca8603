/*
 * Gives typed access to the views of the fragment_pan_main_mine layout (a RecyclerView, a
 * SwipeRefreshLayout and a path TextView) and holds a bindable click listener. Callers get an
 * instance from an inflate or bind factory. Each factory ends in the data binding library with
 * this layout id. The concrete subclass supplies setOnClickListener and the rebinding logic. The
 * view fields are set once in the constructor, and the listener is the class's only mutable field.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class FragmentPanMainMineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final android.widget.TextView tvPath;

  /**
   * Kept here so getOnClickListener works on the abstract type; the subclass setter writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount goes to the library base
   * class unchanged.
   */
  public FragmentPanMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , android.widget.TextView tvPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.tvPath = tvPath;
  }

  /**
   * Abstract so the concrete binding decides whether a new listener marks the binding dirty.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root joins
   * root immediately.
   */
  @NonNull
  public static FragmentPanMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and may be null; inflateInternal receives
   * fragment_pan_main_mine.
   */
  @NonNull
  @Deprecated
  public static FragmentPanMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPanMainMineBinding>inflateInternal(inflater, R.layout.fragment_pan_main_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPanMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentPanMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPanMainMineBinding>inflateInternal(inflater, R.layout.fragment_pan_main_mine, null, false, component);
  }

  /**
   * Wraps a root view already inflated from this layout, using the default component.
   */
  public static FragmentPanMainMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library result for this layout id is cast to this type.
   */
  @Deprecated
  public static FragmentPanMainMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPanMainMineBinding)bind(component, view, R.layout.fragment_pan_main_mine);
  }
}
