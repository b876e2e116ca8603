/*
 * Holds the nine views of fragment_circle_moments as public final fields, keeps the click listener
 * as a bindable variable, and offers static inflate and bind factories. Each factory funnels into
 * a library call with the fragment_circle_moments layout id, and overloads without a component use
 * DataBindingUtil's default. The constructor only stores what it is given, so which view lands in
 * which field depends entirely on the argument order the subclass uses. The listener is written
 * through the abstract setOnClickListener and read through getOnClickListener.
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
 * Binding for fragment_circle_moments: the group list, the friends and more buttons, and the
 * more popup with its dimmed background.
 */
public abstract class FragmentCircleMomentsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnMore;
  @NonNull
  public final android.widget.LinearLayout btnPopCreateGroup;
  @NonNull
  public final android.widget.LinearLayout btnPopFindFriend;
  @NonNull
  public final android.widget.LinearLayout btnPopFindGroup;
  /**
   * The subclass takes this container by id only and gives it no listener, unlike the popup's
   * background and three buttons.
   */
  @NonNull
  public final android.widget.LinearLayout groupPopMore;
  /**
   * The dimmed background behind the popup receives the same click listener as the buttons in the
   * subclass's executeBindings.
   */
  @NonNull
  public final android.widget.RelativeLayout groupPopMoreBg;
  @NonNull
  public final android.widget.ImageView imgFriend;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
  /**
   * Assigning the field directly bypasses setOnClickListener, so no dirty bit is set. The views
   * keep their old listener until an invalidateAll or another setter call forces a pass that reads
   * this field.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public FragmentCircleMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnMore
      , android.widget.LinearLayout btnPopCreateGroup
      , android.widget.LinearLayout btnPopFindFriend
      , android.widget.LinearLayout btnPopFindGroup
      , android.widget.LinearLayout groupPopMore
      , android.widget.RelativeLayout groupPopMoreBg
      , android.widget.ImageView imgFriend
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    // The subclass passes 0 local fields because none of these views is backed by an observable
    // value.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnPopCreateGroup = btnPopCreateGroup;
    this.btnPopFindFriend = btnPopFindFriend;
    this.btnPopFindGroup = btnPopFindGroup;
    this.groupPopMore = groupPopMore;
    this.groupPopMoreBg = groupPopMoreBg;
    this.imgFriend = imgFriend;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static FragmentCircleMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCircleMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached.
    return androidx.databinding.ViewDataBinding.<FragmentCircleMomentsBinding>inflateInternal(inflater, R.layout.fragment_circle_moments, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentCircleMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCircleMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentCircleMomentsBinding>inflateInternal(inflater, R.layout.fragment_circle_moments, null, false, component);
  }
  public static FragmentCircleMomentsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCircleMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so the view passed in must come from
    // fragment_circle_moments.
    return (FragmentCircleMomentsBinding)bind(component, view, R.layout.fragment_circle_moments);
  }
}
