/*
 * Declares the meeting appointment screen's views as typed fields, plus two bindable variables: a
 * MeetingBean and a click listener. The subclass shows the bean's title, content, start and end
 * dates and times, and remind text. It copies edits in the name and content fields back into the
 * bean and assigns the listener to the complete button and the clickable group rows. Instances
 * come from inflate or bind, all tied to R.layout.activity_meeting_appointment.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public abstract class ActivityMeetingAppointmentBinding extends ViewDataBinding {
  /**
   * Gets mOnClickListener whenever the listener or the whole binding is invalidated.
   */
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  /**
   * Two-way. It shows the bean's content, and a text watcher writes typed text back through
   * setContent.
   */
  @NonNull
  public final EditText edtContent;

  /**
   * Two-way like edtContent, but paired with the bean's title through setTitle.
   */
  @NonNull
  public final EditText edtName;

  /**
   * Held only as a reference; no binding reads or writes its text.
   */
  @NonNull
  public final EditText edtPassword;

  /**
   * Gets the shared listener, like groupEndDate, groupFile, groupMember, groupPassword,
   * groupRemind and groupStartDate. One listener serves every one of them, so it must tell the
   * clicked view apart itself.
   */
  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final RelativeLayout groupEndDate;

  @NonNull
  public final RelativeLayout groupFile;

  @NonNull
  public final RelativeLayout groupMember;

  @NonNull
  public final RelativeLayout groupPassword;

  @NonNull
  public final RelativeLayout groupRemind;

  @NonNull
  public final LinearLayout groupStartDate;

  @NonNull
  public final ImageView icMeetingOpen;

  @NonNull
  public final ImageView icMeetingType;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final View imgFileArrow;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgRemind;

  @NonNull
  public final View imgRemindArrow;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final View imgUserArrow;

  /**
   * None of the radio buttons is bound; the binding never sets or reads their checked state.
   */
  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RadioButton radioTeach;

  @NonNull
  public final RadioButton radioVideo;

  /**
   * Unbound; the binding does not touch its checked state.
   */
  @NonNull
  public final Switch switchPassword;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * Display-only text from the bean's formatted getters, like tvEndTime, tvRemind, tvStartDate and
   * tvStartTime. When the bean is null these views receive null text.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvMember;

  /**
   * Not bound; its text is never set by the binding.
   */
  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the meetingBean variable. It is null until set, and while it is null the
   * inverse text listeners drop edits.
   */
  @Bindable
  public MeetingBean mMeetingBean;

  /**
   * Shared by every clickable view the subclass binds. Setting null clears their listeners on the
   * next rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The argument order must match the casts in the subclass constructor. A swap would put a view
   * in the wrong field or fail with a ClassCastException during construction.
   */
  public ActivityMeetingAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, TextView btnLeft, EditText edtContent,
      EditText edtName, EditText edtPassword, LinearLayout groupBack, RelativeLayout groupEndDate,
      RelativeLayout groupFile, RelativeLayout groupMember, RelativeLayout groupPassword,
      RelativeLayout groupRemind, LinearLayout groupStartDate, ImageView icMeetingOpen,
      ImageView icMeetingType, ImageView imgFile, View imgFileArrow, ImageView imgLeft,
      ImageView imgPassword, ImageView imgRemind, View imgRemindArrow, ImageView imgUser,
      View imgUserArrow, RadioButton radioPrivate, RadioButton radioPublic, RadioButton radioTeach,
      RadioButton radioVideo, Switch switchPassword, RelativeLayout titleView, TextView tvEndDate,
      TextView tvEndTime, TextView tvFile, TextView tvMember, TextView tvPassword, TextView tvRemind,
      TextView tvStartDate, TextView tvStartTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.edtContent = edtContent;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.groupBack = groupBack;
    this.groupEndDate = groupEndDate;
    this.groupFile = groupFile;
    this.groupMember = groupMember;
    this.groupPassword = groupPassword;
    this.groupRemind = groupRemind;
    this.groupStartDate = groupStartDate;
    this.icMeetingOpen = icMeetingOpen;
    this.icMeetingType = icMeetingType;
    this.imgFile = imgFile;
    this.imgFileArrow = imgFileArrow;
    this.imgLeft = imgLeft;
    this.imgPassword = imgPassword;
    this.imgRemind = imgRemind;
    this.imgRemindArrow = imgRemindArrow;
    this.imgUser = imgUser;
    this.imgUserArrow = imgUserArrow;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.radioTeach = radioTeach;
    this.radioVideo = radioVideo;
    this.switchPassword = switchPassword;
    this.titleView = titleView;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvFile = tvFile;
    this.tvMember = tvMember;
    this.tvPassword = tvPassword;
    this.tvRemind = tvRemind;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the bean and request a rebind. The displayed texts refresh on the next
   * executeBindings, not during this call.
   */
  public abstract void setMeetingBean(@Nullable MeetingBean meetingBean);

  @Nullable
  public MeetingBean getMeetingBean() {
    return mMeetingBean;
  }

  /**
   * Same contract as setMeetingBean, but for the listener shared by the button and the group rows.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityMeetingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMeetingAppointmentBinding>inflateInternal(inflater, R.layout.activity_meeting_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<ActivityMeetingAppointmentBinding>inflateInternal(inflater, R.layout.activity_meeting_appointment, null, false, component);
  }

  public static ActivityMeetingAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the returned binding belongs
    // to it.
    return (ActivityMeetingAppointmentBinding)bind(component, view, R.layout.activity_meeting_appointment);
  }
}
