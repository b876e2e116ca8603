/*
 * Declares typed view handles for the activity_meeting_call layout, plus two bindable variables (a
 * meeting bean and a click listener), and supplies static factories that inflate or attach that
 * layout. Each factory routes into ViewDataBinding.inflateInternal or bind with the layout id. The
 * concrete subclass they return fills the final view fields through the constructor and implements
 * the setters that schedule view updates. Callers create the binding first, then call
 * setMeetingBean and setOnClickListener so the views receive data and handlers.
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

import com.otaliastudios.cameraview.CameraView;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.net.bean.MeetingBean;

public abstract class ActivityMeetingCallBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnChangeCamera;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button btnMicrophone;

  @NonNull
  public final Button btnVoice;

  /**
   * Camera preview from the CameraView library; this class only holds the reference and never
   * starts or stops it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imgHostHead;

  @NonNull
  public final LinearLayout layoutNoti;

  @NonNull
  public final TextView notiContent;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvMeetingHost;

  @NonNull
  public final TextView tvMeetingName;

  /**
   * Holds the last bean given to setMeetingBean. Assigning this public field directly stores the
   * value without marking anything dirty, so the views keep their old content until some other
   * call triggers a rebind.
   */
  @Bindable
  public MeetingBean mMeetingBean;

  /**
   * One listener shared by the buttons the subclass wires up; a null value clears their handlers
   * on the next binding pass.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public ActivityMeetingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCamera, Button btnChangeCamera, Button btnExit, Button btnJoin,
      Button btnMicrophone, Button btnVoice, CameraView cameraView, ImageView imgHostHead,
      LinearLayout layoutNoti, TextView notiContent, RelativeLayout titleView,
      TextView tvMeetingHost, TextView tvMeetingName) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view fields are
    // assigned only after this call returns, so they are still unset while the super constructor
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnChangeCamera = btnChangeCamera;
    this.btnExit = btnExit;
    this.btnJoin = btnJoin;
    this.btnMicrophone = btnMicrophone;
    this.btnVoice = btnVoice;
    this.cameraView = cameraView;
    this.imgHostHead = imgHostHead;
    this.layoutNoti = layoutNoti;
    this.notiContent = notiContent;
    this.titleView = titleView;
    this.tvMeetingHost = tvMeetingHost;
    this.tvMeetingName = tvMeetingName;
  }

  /**
   * Implemented by the subclass, which stores the bean, marks it dirty and asks for a rebind. The
   * views change on the next binding pass, not during this call.
   */
  public abstract void setMeetingBean(@Nullable MeetingBean meetingBean);

  @Nullable
  public MeetingBean getMeetingBean() {
    return mMeetingBean;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false, so the caller places
   * binding.getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityMeetingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingCallBinding>inflateInternal(inflater, R.layout.activity_meeting_call, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMeetingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeetingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingCallBinding>inflateInternal(inflater, R.layout.activity_meeting_call, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_meeting_call; the overload below casts the result to
   * this binding type.
   */
  public static ActivityMeetingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetingCallBinding)bind(component, view, R.layout.activity_meeting_call);
  }
}
