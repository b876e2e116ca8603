/*
 * Holds typed references to the recycler and the loading view of the fragment_group_info_trends
 * layout, plus a bindable click listener slot. Every static inflate and bind entry point ends in
 * one of two library calls keyed to R.layout.fragment_group_info_trends: inflateInternal builds a
 * new view tree, and ViewDataBinding.bind wraps an existing one. Overloads without a component
 * argument fill it from DataBindingUtil.getDefaultComponent(). Concrete subclasses implement
 * setOnClickListener and decide whether the stored listener ever reaches a view.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentGroupInfoTrendsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final View viewLoad;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The view arguments arrive already resolved by the subclass from the mapped layout, and
   * _localFieldCount tells the base class how many observable fields to track. The final fields
   * are assigned once here.
   */
  public FragmentGroupInfoTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuRecyclerView recycler, View viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.viewLoad = viewLoad;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last listener stored in mOnClickListener, or null before any has been set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentGroupInfoTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupInfoTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding that the library's mapper creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_info_trends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInfoTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupInfoTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false gives an unattached root view, so the caller
    // must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentGroupInfoTrendsBinding>inflateInternal(inflater, R.layout.fragment_group_info_trends, null, false, component);
  }

  public static FragmentGroupInfoTrendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupInfoTrendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_group_info_trends, because
    // the library picks the binding class from that layout id.
    return (FragmentGroupInfoTrendsBinding)bind(component, view, R.layout.fragment_group_info_trends);
  }
}
