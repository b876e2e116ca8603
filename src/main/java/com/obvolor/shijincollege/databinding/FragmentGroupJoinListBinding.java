/*
 * Gives typed access to the recycler and the swipe-refresh container of the group join list
 * layout, plus a bindable click listener field that subclasses fill through the abstract setter.
 * Each static inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends
 * in ViewDataBinding.bind, both with R.layout.fragment_group_join_list. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is null unless a default
 * component has been registered.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentGroupJoinListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the root SwipeRefreshLayout as swipeRefresh, so that field and the
   * binding's root are the same view.
   */
  public FragmentGroupJoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener as is, or null if none has been set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentGroupJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflater still uses root to build layout params, but the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library instantiates, so the returned type
    // matches this class only for this id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_join_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupJoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentGroupJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentGroupJoinListBinding>inflateInternal(inflater, R.layout.fragment_group_join_list, null, false, component);
  }

  public static FragmentGroupJoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupJoinListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_group_join_list, otherwise the mapper yields a different
    // binding type and this cast fails.
    return (FragmentGroupJoinListBinding)bind(component, view, R.layout.fragment_group_join_list);
  }
}
