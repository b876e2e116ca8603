/*
 * Holds typed references to the views of fragment_discover_meeting and one bindable click
 * listener, and offers static factories to inflate or bind that layout. The views are four
 * TextView shortcuts, a MagicIndicator and a ViewPager. The subclass implements setOnClickListener
 * so that storing a listener also schedules a rebind, which attaches it to the four shortcuts.
 * getOnClickListener reads the field back. Factories without a component argument use
 * DataBindingUtil's default component and go through inflateInternal or bind with
 * R.layout.fragment_discover_meeting.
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
 * Binding for fragment_discover_meeting: four meeting shortcuts above the indicator and the pager
 * of hosted, attended and booked meetings.
 */
public abstract class FragmentDiscoverMeetingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupMeetingAppointment;
  @NonNull
  public final android.widget.TextView groupMeetingClass;
  @NonNull
  public final android.widget.TextView groupMeetingCreate;
  @NonNull
  public final android.widget.TextView groupMeetingJoin;
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;
  /**
   * Assign this through setOnClickListener. A direct write marks nothing dirty, so the shortcuts
   * keep whatever listener they were last given.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views in this fixed order, picking each one out of its mapped array by
   * slot.
   */
  public FragmentDiscoverMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupMeetingAppointment
      , android.widget.TextView groupMeetingClass
      , android.widget.TextView groupMeetingCreate
      , android.widget.TextView groupMeetingJoin
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator1
      , androidx.viewpager.widget.ViewPager viewpager) {
    // The views are final and are set once here. A binding never points at a different view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMeetingAppointment = groupMeetingAppointment;
    this.groupMeetingClass = groupMeetingClass;
    this.groupMeetingCreate = groupMeetingCreate;
    this.groupMeetingJoin = groupMeetingJoin;
    this.magicIndicator1 = magicIndicator1;
    this.viewpager = viewpager;
  }
  /**
   * The subclass stores the value, sets the listener's dirty bit, and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static FragmentDiscoverMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverMeetingBinding>inflateInternal(inflater, R.layout.fragment_discover_meeting, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDiscoverMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDiscoverMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentDiscoverMeetingBinding>inflateInternal(inflater, R.layout.fragment_discover_meeting, null, false, component);
  }
  public static FragmentDiscoverMeetingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_discover_meeting instead of creating a new tree.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentDiscoverMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverMeetingBinding)bind(component, view, R.layout.fragment_discover_meeting);
  }
}
