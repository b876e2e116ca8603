/*
 * Gives typed access to the two views of the fragment_favorite_news layout, a SwipeRefreshLayout
 * and a SwipeMenuRecyclerView, plus one bindable click listener. Every static inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.fragment_favorite_news. The
 * overloads without a component fill in DataBindingUtil's default component. The concrete subclass
 * finds the views and supplies the listener setter that this class leaves abstract.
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

public abstract class FragmentFavoriteNewsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds whatever setOnClickListener last stored, and getOnClickListener returns it as is. It is
   * null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Takes views the subclass has already located. _localFieldCount tells the base class how many
   * observable fields to track, and the implementation below passes 0.
   */
  public FragmentFavoriteNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuRecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteNewsBinding>inflateInternal(inflater, R.layout.fragment_favorite_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentFavoriteNewsBinding>inflateInternal(inflater, R.layout.fragment_favorite_news, null, false, component);
  }

  public static FragmentFavoriteNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoriteNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast. view is expected to be the root
    // of a fragment_favorite_news layout.
    return (FragmentFavoriteNewsBinding)bind(component, view, R.layout.fragment_favorite_news);
  }
}
