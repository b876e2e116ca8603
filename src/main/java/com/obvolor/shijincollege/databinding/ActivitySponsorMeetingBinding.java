/*
 * Holds typed references to the views of the activity_sponsor_meeting layout, plus one bindable
 * click listener. Static factories build a binding either by inflating that layout or by attaching
 * to a view that is already inflated. Every factory path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's resource ID, so the data binding library's layout
 * mapping decides which concrete subclass is built. Callers store the listener through
 * setOnClickListener and read it back through getOnClickListener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivitySponsorMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnMine;

  @NonNull
  public final RelativeLayout groupAppointment;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupNow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and bindable; getOnClickListener returns it as is, so it stays null until a listener is
   * stored.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Each view argument is assigned once to a final field, so every reference stays fixed for the
   * life of the binding; _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivitySponsorMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnMine, RelativeLayout groupAppointment, LinearLayout groupBack,
      RelativeLayout groupNow, ImageView imgLeft, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnMine = btnMine;
    this.groupAppointment = groupAppointment;
    this.groupBack = groupBack;
    this.groupNow = groupNow;
    this.imgLeft = imgLeft;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the concrete binding decides how a new listener is stored and pushed to the
   * clickable views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySponsorMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent; when attachToRoot is true the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySponsorMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload lets a caller pass its own component object, and the layout ID ties the result
    // to activity_sponsor_meeting.
    return ViewDataBinding.<ActivitySponsorMeetingBinding>inflateInternal(inflater, R.layout.activity_sponsor_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySponsorMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySponsorMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySponsorMeetingBinding>inflateInternal(inflater, R.layout.activity_sponsor_meeting, null, false, component);
  }

  public static ActivitySponsorMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySponsorMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when the view's layout is activity_sponsor_meeting.
    return (ActivitySponsorMeetingBinding)bind(component, view, R.layout.activity_sponsor_meeting);
  }
}
