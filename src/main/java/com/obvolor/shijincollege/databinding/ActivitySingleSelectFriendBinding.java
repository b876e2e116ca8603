/*
 * Gives typed access to the friend picker: a search box, a back control, the list, a side bar and
 * the title container, all fixed by the constructor. It also holds one click-listener slot and
 * static factories that inflate activity_single_select_friend or bind to a view already inflated
 * from it. Unlike the settings bindings above, mOnClickListener is protected, so code outside this
 * package and its subclasses reads it through getOnClickListener. The RecyclerView gets no adapter
 * or layout manager from this class.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

/**
 * Binding for activity_single_select_friend: search, the friend list and its letter bar.
 */
public abstract class ActivitySingleSelectFriendBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final com.obvolor.shijincollege.widget.SlideBar slideBar;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Protected, so other classes read the stored listener only through getOnClickListener; it is
   * null until setOnClickListener runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes views in its own slot order, and _localFieldCount is the number of
   * observed fields it tracks.
   */
  public ActivitySingleSelectFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
      , android.widget.TextView groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , com.obvolor.shijincollege.widget.SlideBar slideBar
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.slideBar = slideBar;
    this.titleView = titleView;
  }
  /**
   * The implementing subclass decides which of these views receive the listener at the next
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivitySingleSelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit component; the non-deprecated overloads pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleSelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySingleSelectFriendBinding>inflateInternal(inflater, R.layout.activity_single_select_friend, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivitySingleSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySingleSelectFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySingleSelectFriendBinding>inflateInternal(inflater, R.layout.activity_single_select_friend, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_single_select_friend.
   */
  public static ActivitySingleSelectFriendBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes the layout id so the library can choose the binding class before the cast.
   */
  @Deprecated
  public static ActivitySingleSelectFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySingleSelectFriendBinding)bind(component, view, R.layout.activity_single_select_friend);
  }
}
