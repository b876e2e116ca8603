/*
 * Exposes the search view, back group, RecyclerView and title bar of the activity_find_group
 * layout as typed fields. It also offers static methods that inflate that layout or bind a view
 * already inflated from it. The click listener is its one bound variable: the subclass implements
 * the setter, and the getter returns the stored value.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityFindGroupBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.RelativeLayout titleView;

  /**
   * Written only through the subclass's setter, which also schedules the rebind that moves it onto
   * groupBack.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass passes
   * 0.
   */
  public ActivityFindGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
      , android.widget.LinearLayout groupBack
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupBack = groupBack;
    this.recycler = recycler;
    this.titleView = titleView;
  }

  /**
   * Implementations must flag the change and request a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, but the binding returned still wraps the inflated
    // layout.
    return androidx.databinding.ViewDataBinding.<ActivityFindGroupBinding>inflateInternal(inflater, R.layout.activity_find_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated layout stays detached.
    return androidx.databinding.ViewDataBinding.<ActivityFindGroupBinding>inflateInternal(inflater, R.layout.activity_find_group, null, false, component);
  }

  public static ActivityFindGroupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of an activity_find_group tree, because the layout id picks the binding
    // class.
    return (ActivityFindGroupBinding)bind(component, view, R.layout.activity_find_group);
  }
}
