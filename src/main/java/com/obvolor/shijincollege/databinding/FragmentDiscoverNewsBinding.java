/*
 * Holds typed references to the five views of fragment_discover_news: the SwipeRefreshLayout root,
 * a HeaderScrollView, two TabLayouts and a RecyclerView. It also offers static factories that
 * inflate or bind that layout. Each overload without a component passes DataBindingUtil's default
 * component to a deprecated twin, which calls inflateInternal or bind with
 * R.layout.fragment_discover_news. The concrete subclass supplies the views through the
 * constructor.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for fragment_discover_news: the two news tab rows and the news list in a header scroll
 * view, under a SwipeRefreshLayout root; no variables.
 */
public abstract class FragmentDiscoverNewsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerNews;
  @NonNull
  public final com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView scrollView;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabNews;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabNewsFirst;

  /**
   * The subclass passes the views in this order from its mapped array. tabNews and tabNewsFirst
   * are distinct slots, so swapping these arguments would silently swap the fields.
   */
  public FragmentDiscoverNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerNews
      , com.obvolor.shijincollege.widget.headerScrollView.HeaderScrollView scrollView
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
      , com.google.android.material.tabs.TabLayout tabNews
      , com.google.android.material.tabs.TabLayout tabNewsFirst) {
    // _localFieldCount is 0 from the subclass, which means no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNews = recyclerNews;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tabNews = tabNews;
    this.tabNewsFirst = tabNewsFirst;
  }
  @NonNull
  public static FragmentDiscoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverNewsBinding>inflateInternal(inflater, R.layout.fragment_discover_news, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDiscoverNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverNewsBinding>inflateInternal(inflater, R.layout.fragment_discover_news, null, false, component);
  }
  /**
   * Binds a view that was already inflated from fragment_discover_news instead of inflating a new
   * tree.
   */
  public static FragmentDiscoverNewsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDiscoverNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverNewsBinding)bind(component, view, R.layout.fragment_discover_news);
  }
}
