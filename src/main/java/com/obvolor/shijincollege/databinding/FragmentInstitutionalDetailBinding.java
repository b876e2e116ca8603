/*
 * Keeps typed references to the recycler and the swipe-refresh container of the institutional
 * detail layout, plus a bindable click listener that subclasses set through the abstract setter.
 * The static inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end
 * in ViewDataBinding.bind, all keyed to R.layout.fragment_institutional_detail. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). Here recycler is a plain AndroidX
 * RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;

public abstract class FragmentInstitutionalDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The field is public as well as exposed through getOnClickListener; the subclass's setter
   * writes it.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Both views arrive already resolved by the subclass. _localFieldCount is passed up to size the
   * base class's observed-field table.
   */
  public FragmentInstitutionalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been stored.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated root is added to root at once; root still
    // supplies layout params when it is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates, so the result is this type
    // only for fragment_institutional_detail.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_institutional_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInstitutionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent and attachToRoot false, the caller must place the
    // returned root view in a hierarchy.
    return ViewDataBinding.<FragmentInstitutionalDetailBinding>inflateInternal(inflater, R.layout.fragment_institutional_detail, null, false, component);
  }

  public static FragmentInstitutionalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInstitutionalDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_institutional_detail.
    return (FragmentInstitutionalDetailBinding)bind(component, view, R.layout.fragment_institutional_detail);
  }
}
