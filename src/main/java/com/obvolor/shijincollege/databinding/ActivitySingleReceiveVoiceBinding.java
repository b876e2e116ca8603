/*
 * Gives typed access to the views of the activity_single_receive_voice layout and to a bindable
 * click listener, shaped like the video binding but with one TextureView, a btnCancel button and a
 * tvTime text view, and without the camera and blur controls. The static factories hand
 * R.layout.activity_single_receive_voice to ViewDataBinding, which creates the concrete subclass
 * and passes the found views to the constructor. setOnClickListener is abstract, so storing the
 * listener and applying it to views is left to the subclass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import com.obvolor.shijincollege.widget.VoiceSingleCallView;

public abstract class ActivitySingleReceiveVoiceBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once in the constructor from the view found in the layout.
   */
  @NonNull
  public final LinearLayout btnAnswer;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final ImageView btnFloat;

  @NonNull
  public final LinearLayout btnHandFree;

  @NonNull
  public final LinearLayout btnMute;

  @NonNull
  public final LinearLayout btnRefuse;

  @NonNull
  public final LinearLayout groupCall;

  @NonNull
  public final RelativeLayout groupHeadCall;

  @NonNull
  public final LinearLayout groupTalk;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgCallHead;

  @NonNull
  public final ImageView imgHandFree;

  @NonNull
  public final ImageView imgMute;

  /**
   * The only TextureView in this layout, unlike the two kept by the video binding.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvInviteCalling;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameCalling;

  @NonNull
  public final TextView tvVideoAnswer;

  @NonNull
  public final TextView tvVideoHandFree;

  @NonNull
  public final TextView tvVideoMute;

  @NonNull
  public final View viewClick;

  @NonNull
  public final VoiceSingleCallView voiceSingleCallView;

  /**
   * Last listener set, null by default and read back by getOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Assigns the views in parameter order without checking them. Several parameters share
   * LinearLayout, ImageView or TextView, so a reordering would still compile but mix up the
   * fields.
   */
  public ActivitySingleReceiveVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAnswer, LinearLayout btnCancel, ImageView btnFloat,
      LinearLayout btnHandFree, LinearLayout btnMute, LinearLayout btnRefuse, LinearLayout groupCall,
      RelativeLayout groupHeadCall, LinearLayout groupTalk, ImageView imgAnswer, ImageView imgCallHead,
      ImageView imgHandFree, ImageView imgMute, TextureView textureView, TextView tvInviteCalling,
      TextView tvTime, TextView tvTitle, TextView tvUsernameCalling, TextView tvVideoAnswer,
      TextView tvVideoHandFree, TextView tvVideoMute, View viewClick,
      VoiceSingleCallView voiceSingleCallView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer = btnAnswer;
    this.btnCancel = btnCancel;
    this.btnFloat = btnFloat;
    this.btnHandFree = btnHandFree;
    this.btnMute = btnMute;
    this.btnRefuse = btnRefuse;
    this.groupCall = groupCall;
    this.groupHeadCall = groupHeadCall;
    this.groupTalk = groupTalk;
    this.imgAnswer = imgAnswer;
    this.imgCallHead = imgCallHead;
    this.imgHandFree = imgHandFree;
    this.imgMute = imgMute;
    this.textureView = textureView;
    this.tvInviteCalling = tvInviteCalling;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsernameCalling = tvUsernameCalling;
    this.tvVideoAnswer = tvVideoAnswer;
    this.tvVideoHandFree = tvVideoHandFree;
    this.tvVideoMute = tvVideoMute;
    this.viewClick = viewClick;
    this.voiceSingleCallView = voiceSingleCallView;
  }

  /**
   * Subclasses must keep mOnClickListener in step with the value passed, since the getter reads
   * only that field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ActivitySingleReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {link #inflate(LayoutInflater, ViewGroup,
   * boolean)} instead. Migration path: if you were passing a non-null DataBindingComponent
   * then use inflate(inflater, root, attachToRoot, bindingComponent) and if you
   * were passing null then use inflate(inflater, root, attachToRoot) for
   * migration.
   */
  @Deprecated
  @NonNull
  public static ActivitySingleReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only because the library maps this layout resource to a subclass of this
    // type.
    return (ActivitySingleReceiveVoiceBinding)ViewDataBinding.<ActivitySingleReceiveVoiceBinding>inflateInternal(inflater, R.layout.activity_single_receive_voice, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with the default component and no parent.
   */
  @NonNull
  public static ActivitySingleReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {link #inflate(LayoutInflater)} instead.
   * Migration path: if you were passing a non-null DataBindingComponent then
   * use inflate(inflater, bindingComponent) and if you were passing null then
   * use inflate(inflater) for migration.
   */
  @Deprecated
  @NonNull
  public static ActivitySingleReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root detached until the caller
    // adds it to a container.
    return (ActivitySingleReceiveVoiceBinding)ViewDataBinding.<ActivitySingleReceiveVoiceBinding>inflateInternal(inflater, R.layout.activity_single_receive_voice, null, false, bindingComponent);
  }

  /**
   * Binds an existing view, which must be the root of activity_single_receive_voice for the
   * library to find its binding.
   */
  public static ActivitySingleReceiveVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {link #bind(View)} instead.
   * Migration path: if you were passing a non-null DataBindingComponent then
   * use bind(view, bindingComponent) and if you were passing null then
   * use bind(view) for migration.
   */
  @Deprecated
  public static ActivitySingleReceiveVoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySingleReceiveVoiceBinding)ViewDataBinding.<ActivitySingleReceiveVoiceBinding>bind(bindingComponent, view, R.layout.activity_single_receive_voice);
  }
}
