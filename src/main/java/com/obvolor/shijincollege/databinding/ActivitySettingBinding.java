/*
 * Gives typed access to the main settings screen: fifteen view references and one click listener,
 * all fixed by the constructor, plus static factories that inflate activity_setting or attach to a
 * view already inflated from it. A caller creates it through inflate or bind, then passes one
 * listener to setOnClickListener. The subclass stores that listener in mOnClickListener and
 * attaches it to the clickable rows at the next rebind. That one listener therefore receives
 * clicks from every row and must tell them apart by the View it is given.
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
 * Binding for activity_setting: one row per settings page, the cache size and the logout row.
 */
public abstract class ActivitySettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupAbout;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.TextView groupCache;
  @NonNull
  public final android.widget.TextView groupLogout;
  @NonNull
  public final android.widget.TextView groupNetwork;
  @NonNull
  public final android.widget.TextView groupOther;
  @NonNull
  public final android.widget.TextView groupPermission;
  @NonNull
  public final android.widget.TextView groupPersonal;
  @NonNull
  public final android.widget.TextView groupPolicy;
  @NonNull
  public final android.widget.TextView groupReport;
  @NonNull
  public final android.widget.TextView groupSdk;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvAbout;
  @NonNull
  public final android.widget.TextView tvCacheSize;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Holds the listener last passed to setOnClickListener, and is null until then.
   * getOnClickListener returns this stored value even before a rebind has pushed it onto the
   * views.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Receives the views in the order the subclass reads them from its bindings array. The base
   * class keeps the binding component and root, and _localFieldCount is the number of observable
   * fields to track; the subclass passes 0.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupAbout
      , android.widget.LinearLayout groupBack
      , android.widget.TextView groupCache
      , android.widget.TextView groupLogout
      , android.widget.TextView groupNetwork
      , android.widget.TextView groupOther
      , android.widget.TextView groupPermission
      , android.widget.TextView groupPersonal
      , android.widget.TextView groupPolicy
      , android.widget.TextView groupReport
      , android.widget.TextView groupSdk
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvAbout
      , android.widget.TextView tvCacheSize
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupAbout = groupAbout;
    this.groupBack = groupBack;
    this.groupCache = groupCache;
    this.groupLogout = groupLogout;
    this.groupNetwork = groupNetwork;
    this.groupOther = groupOther;
    this.groupPermission = groupPermission;
    this.groupPersonal = groupPersonal;
    this.groupPolicy = groupPolicy;
    this.groupReport = groupReport;
    this.groupSdk = groupSdk;
    this.titleView = titleView;
    this.tvAbout = tvAbout;
    this.tvCacheSize = tvCacheSize;
    this.tvTitle = tvTitle;
  }
  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind. Passing null later
   * clears the listener on every bound row at that rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * Inflates activity_setting under root. With attachToRoot false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit binding component; the non-deprecated overloads pass DataBindingUtil's
   * default component here.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment, so the caller places binding.getRoot() itself, e.g.
   * through setContentView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
  /**
   * Wraps a hierarchy that was already inflated from activity_setting instead of inflating a new
   * one.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes the layout id so the library can pick the binding class for this layout before the
   * cast.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
