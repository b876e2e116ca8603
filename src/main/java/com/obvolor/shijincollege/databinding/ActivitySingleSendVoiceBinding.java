/*
 * Holds typed references to the fifteen views of the one-to-one voice call layout, plus one
 * bindable click listener. The static inflate and bind methods all pass the
 * activity_single_send_voice layout id to the data binding library. The library returns the
 * concrete subclass, which applies the listener to the call buttons during its binding pass. The
 * view fields never change after construction.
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
 * Binding for activity_single_send_voice: the callee, the talk time and the call controls.
 */
public abstract class ActivitySingleSendVoiceBinding extends androidx.databinding.ViewDataBinding {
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
  @NonNull
  public final android.widget.ImageView imgCallHead;
  @NonNull
  public final android.widget.ImageView imgHandFree;
  @NonNull
  public final android.widget.ImageView imgMute;
  @NonNull
  public final android.view.TextureView textureView;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvUsernameCalling;
  @NonNull
  public final android.widget.TextView tvVideoHandFree;
  @NonNull
  public final android.widget.TextView tvVideoMute;
  @NonNull
  public final android.view.View viewClick;
  @NonNull
  public final com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivitySingleSendVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCancel
      , android.widget.TextView btnEnd
      , android.widget.ImageView btnFloat
      , android.widget.LinearLayout btnHandFree
      , android.widget.LinearLayout btnMute
      , android.widget.ImageView imgCallHead
      , android.widget.ImageView imgHandFree
      , android.widget.ImageView imgMute
      , android.view.TextureView textureView
      , android.widget.TextView tvTime
      , android.widget.TextView tvUsernameCalling
      , android.widget.TextView tvVideoHandFree
      , android.widget.TextView tvVideoMute
      , android.view.View viewClick
      , com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView) {
    // The view parameters arrive in a fixed order that the subclass's array casts must follow.
    // _localFieldCount goes to the library and is 0 for this layout's subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnFloat = btnFloat;
    this.btnHandFree = btnHandFree;
    this.btnMute = btnMute;
    this.imgCallHead = imgCallHead;
    this.imgHandFree = imgHandFree;
    this.imgMute = imgMute;
    this.textureView = textureView;
    this.tvTime = tvTime;
    this.tvUsernameCalling = tvUsernameCalling;
    this.tvVideoHandFree = tvVideoHandFree;
    this.tvVideoMute = tvVideoMute;
    this.viewClick = viewClick;
    this.voiceSingleCallView = voiceSingleCallView;
  }
  /**
   * Implementations record the listener and request a rebind. The buttons receive it on the next
   * binding pass.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivitySingleSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the layout is added to root; with
    // false it only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySingleSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This variant lets a caller supply its own binding component. The layout id selects the class
    // the library constructs.
    return androidx.databinding.ViewDataBinding.<ActivitySingleSendVoiceBinding>inflateInternal(inflater, R.layout.activity_single_send_voice, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySingleSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySingleSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned unattached.
    return androidx.databinding.ViewDataBinding.<ActivitySingleSendVoiceBinding>inflateInternal(inflater, R.layout.activity_single_send_voice, null, false, component);
  }
  public static ActivitySingleSendVoiceBinding bind(@NonNull View view) {
    // view must be the root of an activity_single_send_voice layout. If a binding is already
    // stored on it, the library returns that one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySingleSendVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class the library returns.
    return (ActivitySingleSendVoiceBinding)bind(component, view, R.layout.activity_single_send_voice);
  }
}
