/*
 * Declares the typed views and bindable click listener for the meeting reminder layout, which
 * holds six reminder option views, a completion button and a title bar. The static inflate and
 * bind overloads all go to ViewDataBinding with R.layout.activity_meeting_remind, using the
 * default binding component when none is given. The concrete subclass implements
 * setOnClickListener and the rebinding. View fields are final, set once by the constructor.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.MeetingRemindView;

public abstract class ActivityMeetingRemindBinding extends ViewDataBinding {
  @NonNull
  public final MeetingRemindView btn15min;

  @NonNull
  public final MeetingRemindView btn1day;

  @NonNull
  public final MeetingRemindView btn1hour;

  @NonNull
  public final MeetingRemindView btn30min;

  @NonNull
  public final MeetingRemindView btn5min;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final MeetingRemindView btnNone;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public ActivityMeetingRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MeetingRemindView btn15min, MeetingRemindView btn1day,
      MeetingRemindView btn1hour, MeetingRemindView btn30min, MeetingRemindView btn5min,
      Button btnComplete, TextView btnLeft, MeetingRemindView btnNone, LinearLayout groupBack,
      ImageView imgLeft, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn15min = btn15min;
    this.btn1day = btn1day;
    this.btn1hour = btn1hour;
    this.btn30min = btn30min;
    this.btn5min = btn5min;
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.btnNone = btnNone;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, flags it dirty and schedules the rebind that applies it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been set.
    return mOnClickListener;
  }

  /**
   * attachToRoot true adds the inflated layout to root. Either way root provides the layout
   * params.
   */
  @NonNull
  public static ActivityMeetingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class that matches this layout
    // id.
    return ViewDataBinding.<ActivityMeetingRemindBinding>inflateInternal(inflater, R.layout.activity_meeting_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingRemindBinding>inflateInternal(inflater, R.layout.activity_meeting_remind, null, false, component);
  }

  /**
   * For a view already inflated from this layout; pass its root.
   */
  public static ActivityMeetingRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_meeting_remind.
    return (ActivityMeetingRemindBinding)bind(component, view, R.layout.activity_meeting_remind);
  }
}
