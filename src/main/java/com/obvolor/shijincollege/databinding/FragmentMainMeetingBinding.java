/*
 * Holds typed references to the nine views of the fragment_main_meeting layout and a bindable
 * click listener, and exposes static factories that inflate that layout or wrap an existing view.
 * A concrete subclass passes the views in through the constructor and implements
 * setOnClickListener. The default-component overloads forward to the deprecated overloads, which
 * call into ViewDataBinding with R.layout.fragment_main_meeting. Which views receive the listener
 * is decided in the subclass, not in this class.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.IconButtonView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class FragmentMainMeetingBinding extends ViewDataBinding {

  @NonNull
  public final IconButtonView btnAppointment;

  @NonNull
  public final IconButtonView btnJoinMeeting;

  @NonNull
  public final IconButtonView btnOnlineTeach;

  @NonNull
  public final IconButtonView btnVideoMeeting;

  @NonNull
  public final LinearLayout groupMenu;

  @NonNull
  public final SwipeMenuRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Listener shared by clickable views of the layout, written through the abstract setter and read
   * back through getOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views include the list parts, recycler and swipeRefresh, as well as four IconButtonView
   * buttons; each is stored once in a final field.
   */
  public FragmentMainMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconButtonView btnAppointment, IconButtonView btnJoinMeeting, IconButtonView btnOnlineTeach,
      IconButtonView btnVideoMeeting, LinearLayout groupMenu, SwipeMenuRecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, TextView tvListTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppointment = btnAppointment;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnOnlineTeach = btnOnlineTeach;
    this.btnVideoMeeting = btnVideoMeeting;
    this.groupMenu = groupMenu;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.tvListTitle = tvListTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the listener and request a rebind so that the views are
   * updated.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving it to the caller to add the returned
    // root to a container.
    return ViewDataBinding.<FragmentMainMeetingBinding>inflateInternal(inflater, R.layout.fragment_main_meeting, null, false, component);
  }

  @NonNull
  public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root lets its layout params shape the inflated view; attachToRoot also adds the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMeetingBinding>inflateInternal(inflater, R.layout.fragment_main_meeting, root, attachToRoot, component);
  }

  public static FragmentMainMeetingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_main_meeting rather than inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class in the library, and the result is narrowed to this
    // abstract type by the cast.
    return (FragmentMainMeetingBinding) bind(component, view, R.layout.fragment_main_meeting);
  }
}
