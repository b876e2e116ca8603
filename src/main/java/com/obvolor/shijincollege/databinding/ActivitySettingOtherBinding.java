/*
 * Gives typed access to the other settings page: four view references fixed by the constructor,
 * one click-listener slot, and static factories that inflate activity_setting_other or bind to a
 * view already inflated from it. At the next rebind, the subclass attaches the stored listener to
 * groupBack and groupLogout, so that one listener must tell the two apart by the View it receives.
 * switchNotification gets no listener from this binding.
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
 * Binding for activity_setting_other: the notification switch and the account removal row.
 */
public abstract class ActivitySettingOtherBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout groupLogout;
  @NonNull
  public final android.widget.Switch switchNotification;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Holds the last listener passed to setOnClickListener, and is null until then.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Views arrive in the order the subclass reads them from its bindings array. _localFieldCount is
   * the number of observed fields, which the subclass passes as 0.
   */
  public ActivitySettingOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout groupLogout
      , android.widget.Switch switchNotification
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.groupLogout = groupLogout;
    this.switchNotification = switchNotification;
    this.titleView = titleView;
  }
  /**
   * The subclass stores the listener, sets a dirty bit and schedules a rebind. Passing null clears
   * both rows' listeners at that rebind.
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
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Takes an explicit component; the non-deprecated overloads pass DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingOtherBinding>inflateInternal(inflater, R.layout.activity_setting_other, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySettingOtherBinding>inflateInternal(inflater, R.layout.activity_setting_other, null, false, component);
  }
  /**
   * Wraps a view already inflated from activity_setting_other.
   */
  public static ActivitySettingOtherBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySettingOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingOtherBinding)bind(component, view, R.layout.activity_setting_other);
  }
}
