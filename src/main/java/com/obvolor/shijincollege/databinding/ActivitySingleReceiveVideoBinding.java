/*
 * Gives typed access to the views of the activity_single_receive_video layout and to one bindable
 * click listener. The static inflate and bind methods hand the layout resource to ViewDataBinding,
 * which creates the concrete binding and passes each view it found into the constructor, where it
 * is kept in a final field. The listener lives in mOnClickListener, while setOnClickListener is
 * left abstract so the concrete class can record the change and schedule a rebind that pushes the
 * listener onto the clickable views. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.VoiceSingleCallView;

/**
 * Declares the view fields and factories only; ActivitySingleReceiveVideoBindingImpl supplies the
 * mapping from the inflated tree and the rebind logic.
 */
public abstract class ActivitySingleReceiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final LinearLayout btnAnswer;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final ImageView btnCameraChange;

  @NonNull
  public final LinearLayout btnEnd;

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
  public final CardView groupSec;

  @NonNull
  public final LinearLayout groupTalk;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgCallHead;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCameraHead;

  @NonNull
  public final ImageView imgCameraHead2;

  @NonNull
  public final ImageView imgHandFree;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextureView textureView2;

  @NonNull
  public final TextView tvCameraClose;

  @NonNull
  public final TextView tvCameraClose2;

  @NonNull
  public final TextView tvInviteCalling;

  @NonNull
  public final TextView tvTalkTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameCalling;

  @NonNull
  public final TextView tvVideoAnswer;

  @NonNull
  public final TextView tvVideoCamera;

  @NonNull
  public final TextView tvVideoHandFree;

  @NonNull
  public final TextView tvVideoMute;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewShadowBottom;

  @NonNull
  public final View viewShadowTop;

  @NonNull
  public final VoiceSingleCallView voiceSingleCallView;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each view exactly as passed, without null checks. Several parameters share a type, so
   * swapping two LinearLayouts would still compile but bind the wrong views. _localFieldCount is
   * the number of observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  public ActivitySingleReceiveVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview, LinearLayout btnAnswer,
      LinearLayout btnCamera, ImageView btnCameraChange, LinearLayout btnEnd, ImageView btnFloat,
      LinearLayout btnHandFree, LinearLayout btnMute, LinearLayout btnRefuse, LinearLayout groupCall,
      RelativeLayout groupHeadCall, CardView groupSec, LinearLayout groupTalk, ImageView imgAnswer,
      ImageView imgBlur, ImageView imgCallHead, ImageView imgCamera, ImageView imgCameraHead,
      ImageView imgCameraHead2, ImageView imgHandFree, ImageView imgMute, TextureView textureView,
      TextureView textureView2, TextView tvCameraClose, TextView tvCameraClose2,
      TextView tvInviteCalling, TextView tvTalkTime, TextView tvTitle, TextView tvUsernameCalling,
      TextView tvVideoAnswer, TextView tvVideoCamera, TextView tvVideoHandFree, TextView tvVideoMute,
      View viewClick, View viewShadowBottom, View viewShadowTop,
      VoiceSingleCallView voiceSingleCallView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnAnswer = btnAnswer;
    this.btnCamera = btnCamera;
    this.btnCameraChange = btnCameraChange;
    this.btnEnd = btnEnd;
    this.btnFloat = btnFloat;
    this.btnHandFree = btnHandFree;
    this.btnMute = btnMute;
    this.btnRefuse = btnRefuse;
    this.groupCall = groupCall;
    this.groupHeadCall = groupHeadCall;
    this.groupSec = groupSec;
    this.groupTalk = groupTalk;
    this.imgAnswer = imgAnswer;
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
    this.tvInviteCalling = tvInviteCalling;
    this.tvTalkTime = tvTalkTime;
    this.tvTitle = tvTitle;
    this.tvUsernameCalling = tvUsernameCalling;
    this.tvVideoAnswer = tvVideoAnswer;
    this.tvVideoCamera = tvVideoCamera;
    this.tvVideoHandFree = tvVideoHandFree;
    this.tvVideoMute = tvVideoMute;
    this.viewClick = viewClick;
    this.viewShadowBottom = viewShadowBottom;
    this.viewShadowTop = viewShadowTop;
    this.voiceSingleCallView = voiceSingleCallView;
  }

  /**
   * Implementations must store the value in mOnClickListener and trigger a rebind; the getter only
   * reads the field, and no view receives the listener until bindings execute.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last value given to setOnClickListener, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root, and with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySingleReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySingleReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_single_receive_video through the data binding
    // library, which creates the concrete binding for that layout; the cast relies on that
    // resource belonging to this binding class.
    return (ActivitySingleReceiveVideoBinding)ViewDataBinding.<ActivitySingleReceiveVideoBinding>inflateInternal(inflater, R.layout.activity_single_receive_video, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with the default component and no parent.
   */
  @NonNull
  public static ActivitySingleReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivitySingleReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root detached, with no
    // parent-derived layout parameters until the caller adds it somewhere.
    return (ActivitySingleReceiveVideoBinding)ViewDataBinding.<ActivitySingleReceiveVideoBinding>inflateInternal(inflater, R.layout.activity_single_receive_video, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated view, which must be the root of activity_single_receive_video, since
   * the library looks the binding up by that layout id.
   */
  public static ActivitySingleReceiveVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {link #bind(View)} instead.
   * Migration path: if you were passing a non-null DataBindingComponent then
   * use bind(view, bindingComponent) and if you were passing null then
   * use bind(view) for migration.
   */
  @Deprecated
  public static ActivitySingleReceiveVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivitySingleReceiveVideoBinding)ViewDataBinding.<ActivitySingleReceiveVideoBinding>bind(bindingComponent, view, R.layout.activity_single_receive_video);
  }
}
