/*
 * Abstract binding type for R.layout.fragment_news_search. It exposes the list and the
 * swipe-refresh container as final fields set once by its constructor, and it holds a bindable
 * click listener. The static inflate overloads create the view tree and its binding, and the bind
 * overloads attach a binding to a tree that already exists. Every path goes through the data
 * binding runtime, and the runtime creates the concrete subclass. The listener setter is left
 * abstract for that subclass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class FragmentNewsSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * Subclasses write this field. Readers use getOnClickListener.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is handed to the base class to size its observable-field tracking. The two
   * views are resolved by the subclass before it calls this constructor.
   */
  public FragmentNewsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * The concrete subclass decides whether setting the listener also marks the binding dirty.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns null if no listener was ever stored.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root contributes only layout parameters and the view stays
    // unattached.
    return androidx.databinding.ViewDataBinding.<FragmentNewsSearchBinding>inflateInternal(inflater, R.layout.fragment_news_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated view is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Explicit null parent and false attach, matching the single-argument overload.
    return androidx.databinding.ViewDataBinding.<FragmentNewsSearchBinding>inflateInternal(inflater, R.layout.fragment_news_search, null, false, component);
  }

  public static FragmentNewsSearchBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this layout id, and the result is cast to this type.
    return (FragmentNewsSearchBinding)bind(component, view, R.layout.fragment_news_search);
  }
}
