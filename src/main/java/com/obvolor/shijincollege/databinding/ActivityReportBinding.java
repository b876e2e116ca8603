/*
 * Holds the report screen's views as public final fields and its single bindable value, a click
 * listener, and leaves to a subclass how the listener reaches the views. The static inflate and
 * bind methods are the entry points. Each overload ends in the library's inflateInternal or bind
 * with R.layout.activity_report, and the overloads without a component argument fill in
 * DataBindingUtil's default component. Callers receive an instance typed as this class.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityReportBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.MeetingRemindView btn1;
  @NonNull
  public final com.obvolor.shijincollege.widget.MeetingRemindView btn2;
  @NonNull
  public final com.obvolor.shijincollege.widget.MeetingRemindView btn3;
  @NonNull
  public final com.obvolor.shijincollege.widget.MeetingRemindView btn4;
  @NonNull
  public final com.obvolor.shijincollege.widget.MeetingRemindView btn5;
  @NonNull
  public final android.widget.Button btnComplete;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  /**
   * Written by the subclass's setOnClickListener, which also flags a rebind; getOnClickListener
   * reads it back.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.MeetingRemindView btn1
      , com.obvolor.shijincollege.widget.MeetingRemindView btn2
      , com.obvolor.shijincollege.widget.MeetingRemindView btn3
      , com.obvolor.shijincollege.widget.MeetingRemindView btn4
      , com.obvolor.shijincollege.widget.MeetingRemindView btn5
      , android.widget.Button btnComplete
      , android.widget.LinearLayout groupBack
      , android.widget.RelativeLayout titleView) {
    // _localFieldCount is how many observable fields the library tracks for this binding; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btnComplete = btnComplete;
    this.groupBack = groupBack;
    this.titleView = titleView;
  }

  /**
   * The override stores the listener and schedules a rebind, so the views get it on the next
   * binding pass, or at once if executePendingBindings is called.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // true, the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is left detached for the caller to place.
    return androidx.databinding.ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an inflated activity_report layout, since the cast
    // assumes the library returns a binding of this type for it.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
