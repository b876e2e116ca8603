/*
 * Holds typed references to the thirty views of the one-to-one video call layout, plus a single
 * bindable click listener shared by its clickable views. Callers get an instance only through the
 * static inflate and bind methods. These pass the activity_single_send_video layout id to the data
 * binding library, which returns the concrete subclass for that layout. That subclass supplies
 * setOnClickListener and applies the listener during its binding pass. The view fields are fixed
 * at construction, so callers can use them directly without looking views up.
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
 * Binding for activity_single_send_video: the two video views, the calling screen and the call
 * controls.
 */
public abstract class ActivitySingleSendVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnCamera;
  @NonNull
  public final android.widget.ImageView btnCameraChange;
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final android.widget.TextView btnEnd;
  @NonNull
  public final android.widget.ImageView btnFloat;
  @NonNull
  public final android.widget.LinearLayout btnHandFree;
  @NonNull
  public final android.widget.LinearLayout btnMute;
  /**
   * groupSec is a CardView that the subclass also wires to the shared click listener. Tapping it
   * therefore reaches the same handler as the buttons.
   */
  @NonNull
  public final androidx.cardview.widget.CardView groupSec;
  @NonNull
  public final android.widget.ImageView imgBlur;
  @NonNull
  public final android.widget.ImageView imgCallHead;
  @NonNull
  public final android.widget.ImageView imgCamera;
  @NonNull
  public final android.widget.ImageView imgCameraHead;
  @NonNull
  public final android.widget.ImageView imgCameraHead2;
  @NonNull
  public final android.widget.ImageView imgHandFree;
  @NonNull
  public final android.widget.ImageView imgMute;
  @NonNull
  public final android.view.TextureView textureView;
  @NonNull
  public final android.view.TextureView textureView2;
  @NonNull
  public final android.widget.TextView tvCameraClose;
  @NonNull
  public final android.widget.TextView tvCameraClose2;
  @NonNull
  public final android.widget.TextView tvTalkTime;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvUsernameCalling;
  @NonNull
  public final android.widget.TextView tvUsernameName;
  @NonNull
  public final android.widget.TextView tvVideoCamera;
  @NonNull
  public final android.widget.TextView tvVideoHandFree;
  @NonNull
  public final android.widget.TextView tvVideoMute;
  @NonNull
  public final android.view.View viewClick;
  @NonNull
  public final android.view.View viewShadowBottom;
  @NonNull
  public final android.view.View viewShadowTop;
  @NonNull
  public final com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivitySingleSendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout btnCamera
      , android.widget.ImageView btnCameraChange
      , android.widget.TextView btnCancel
      , android.widget.TextView btnEnd
      , android.widget.ImageView btnFloat
      , android.widget.LinearLayout btnHandFree
      , android.widget.LinearLayout btnMute
      , androidx.cardview.widget.CardView groupSec
      , android.widget.ImageView imgBlur
      , android.widget.ImageView imgCallHead
      , android.widget.ImageView imgCamera
      , android.widget.ImageView imgCameraHead
      , android.widget.ImageView imgCameraHead2
      , android.widget.ImageView imgHandFree
      , android.widget.ImageView imgMute
      , android.view.TextureView textureView
      , android.view.TextureView textureView2
      , android.widget.TextView tvCameraClose
      , android.widget.TextView tvCameraClose2
      , android.widget.TextView tvTalkTime
      , android.widget.TextView tvTime
      , android.widget.TextView tvUsernameCalling
      , android.widget.TextView tvUsernameName
      , android.widget.TextView tvVideoCamera
      , android.widget.TextView tvVideoHandFree
      , android.widget.TextView tvVideoMute
      , android.view.View viewClick
      , android.view.View viewShadowBottom
      , android.view.View viewShadowTop
      , com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the subclass
    // passes 0. The view parameters follow in a fixed order, which the subclass's casts of its
    // bindings array must match one for one.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnCameraChange = btnCameraChange;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnFloat = btnFloat;
    this.btnHandFree = btnHandFree;
    this.btnMute = btnMute;
    this.groupSec = groupSec;
    this.imgBlur = imgBlur;
    this.imgCallHead = imgCallHead;
    this.imgCamera = imgCamera;
    this.imgCameraHead = imgCameraHead;
    this.imgCameraHead2 = imgCameraHead2;
    this.imgHandFree = imgHandFree;
    this.imgMute = imgMute;
    this.textureView = textureView;
    this.textureView2 = textureView2;
    this.tvCameraClose = tvCameraClose;
    this.tvCameraClose2 = tvCameraClose2;
    this.tvTalkTime = tvTalkTime;
    this.tvTime = tvTime;
    this.tvUsernameCalling = tvUsernameCalling;
    this.tvUsernameName = tvUsernameName;
    this.tvVideoCamera = tvVideoCamera;
    this.tvVideoHandFree = tvVideoHandFree;
    this.tvVideoMute = tvVideoMute;
    this.viewClick = viewClick;
    this.viewShadowBottom = viewShadowBottom;
    this.viewShadowTop = viewShadowTop;
    this.voiceSingleCallView = voiceSingleCallView;
  }
  /**
   * Implementations store the listener and request a rebind. The views receive it on the next
   * binding pass, not at the moment of the call.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivitySingleSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true the inflated layout is
    // added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySingleSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This variant lets a caller pass its own binding component. The layout id decides which
    // binding class the library builds and returns.
    return androidx.databinding.ViewDataBinding.<ActivitySingleSendVideoBinding>inflateInternal(inflater, R.layout.activity_single_send_video, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySingleSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySingleSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no layout parameters
    // from a container until the caller adds it.
    return androidx.databinding.ViewDataBinding.<ActivitySingleSendVideoBinding>inflateInternal(inflater, R.layout.activity_single_send_video, null, false, component);
  }
  public static ActivitySingleSendVideoBinding bind(@NonNull View view) {
    // view must be the root of an activity_single_send_video layout, because the library chooses
    // the binding class from this layout id. If a binding is already stored on that view, the
    // library returns it.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySingleSendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id passed here.
    return (ActivitySingleSendVideoBinding)bind(component, view, R.layout.activity_single_send_video);
  }
}
