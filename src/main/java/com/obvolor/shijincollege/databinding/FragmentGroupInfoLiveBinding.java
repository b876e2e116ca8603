/*
 * Abstract binding for the fragment_group_info_live layout that exposes two views, a RecyclerView
 * and a FrameLayout, and one bindable click listener whose setter is left to a subclass. Each
 * inflate and bind factory passes this layout's resource id to the data-binding library, uses
 * DataBindingUtil's default component when the caller gives none, and returns the binding the
 * library builds, typed as this class.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class FragmentGroupInfoLiveBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.FrameLayout viewLoad;

  /**
   * Starts null; only the subclass setter writes it, and getOnClickListener returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Both views arrive by position, so this parameter order must match the casts in the subclass
   * constructor.
   */
  public FragmentGroupInfoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.FrameLayout viewLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.viewLoad = viewLoad;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentGroupInfoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInfoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is also added to root only when root is non-null and attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<FragmentGroupInfoLiveBinding>inflateInternal(inflater, R.layout.fragment_group_info_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInfoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupInfoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return androidx.databinding.ViewDataBinding.<FragmentGroupInfoLiveBinding>inflateInternal(inflater, R.layout.fragment_group_info_live, null, false, component);
  }

  public static FragmentGroupInfoLiveBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupInfoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_group_info_live, whose id is passed for
    // the lookup.
    return (FragmentGroupInfoLiveBinding)bind(component, view, R.layout.fragment_group_info_live);
  }
}
