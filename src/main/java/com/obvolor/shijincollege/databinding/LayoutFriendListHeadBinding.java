/*
 * Exposes the friend list header's my-group button, search widget and empty text as final fields
 * and holds one bindable click listener. Inflation goes through inflateInternal with
 * R.layout.layout_friend_list_head, and bind attaches a binding to a view tree inflated elsewhere.
 * setOnClickListener is left to the subclass that fills these fields.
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
 * Binding for layout_friend_list_head: the friend list header with search, my groups and the empty
 * hint.
 */
public abstract class LayoutFriendListHeadBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnMyGroup;
  @NonNull
  public final com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch;
  @NonNull
  public final android.widget.TextView groupEmpty;
  /**
   * Read by getOnClickListener and assigned by the subclass's setOnClickListener; it is null until
   * that runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Each view is stored once; nothing here checks for null, so the fields hold whatever the
   * subclass passes.
   */
  public LayoutFriendListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnMyGroup
      , com.obvolor.shijincollege.widget.SimpleSearchView edtSimpleSearch
      , android.widget.TextView groupEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyGroup = btnMyGroup;
    this.edtSimpleSearch = edtSimpleSearch;
    this.groupEmpty = groupEmpty;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static LayoutFriendListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFriendListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutFriendListHeadBinding>inflateInternal(inflater, R.layout.layout_friend_list_head, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutFriendListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutFriendListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout params are not generated from one, and the view is not
    // attached.
    return androidx.databinding.ViewDataBinding.<LayoutFriendListHeadBinding>inflateInternal(inflater, R.layout.layout_friend_list_head, null, false, component);
  }
  public static LayoutFriendListHeadBinding bind(@NonNull View view) {
    // view must be the root of a layout_friend_list_head tree.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutFriendListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFriendListHeadBinding)bind(component, view, R.layout.layout_friend_list_head);
  }
}
