/*
 * Gives typed access to three views of the fragment_friend layout: a SimpleSearchView, a
 * RecyclerView and a SlideBar. It also holds one bindable click listener. The static inflate and
 * bind overloads all reach ViewDataBinding with R.layout.fragment_friend. The overloads without a
 * component use DataBindingUtil's default component. The subclass must supply setOnClickListener
 * and pass the three views in constructor order.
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.SimpleSearchView;
import com.obvolor.shijincollege.widget.SlideBar;

public abstract class FragmentFriendBinding extends ViewDataBinding {
  @NonNull
  public final SimpleSearchView edtSimpleSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SlideBar slideBar;

  /**
   * Returned unchanged by getOnClickListener. It stays null until setOnClickListener stores a
   * value.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The argument order matters: the subclass passes the search view, the recycler and the slide
   * bar exactly in this order, and the fields are final, so they cannot be replaced later.
   */
  public FragmentFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleSearchView edtSimpleSearch, RecyclerView recycler, SlideBar slideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSimpleSearch = edtSimpleSearch;
    this.recycler = recycler;
    this.slideBar = slideBar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. root is the parent used for layout parameters
    // and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentFriendBinding>inflateInternal(inflater, R.layout.fragment_friend, null, false, component);
  }

  public static FragmentFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. view should be the root of
    // a fragment_friend layout.
    return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
  }
}
