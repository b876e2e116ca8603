/*
 * Holds the twenty views of activity_group_send_voice as public final fields and provides the
 * inflate and bind entry points that create this binding. The overloads without a component supply
 * DataBindingUtil's default one and forward to deprecated overloads. Those overloads pass the
 * layout id to inflateInternal or ViewDataBinding.bind. The click listener is declared here as a
 * bindable field, but the concrete subclass's setOnClickListener stores it and pushes it to the
 * views; getOnClickListener only returns what that setter stored.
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
 * Binding for activity_group_send_voice: the running group voice call with its member grid and
 * call controls.
 */
public abstract class ActivityGroupSendVoiceBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is assigned once in the constructor from the view the subclass located, so it stays
   * tied to that inflated layout for the binding's life.
   */
  @NonNull
  public final android.widget.ImageView btnAdd;
  @NonNull
  public final android.widget.TextView btnEnd;
  @NonNull
  public final android.widget.ImageView btnFloat;
  /**
   * btnHandFree, btnLock, btnMute and btnMuteAll are LinearLayout groups, btnAdd and btnFloat are
   * ImageViews, and btnEnd is a TextView; every one of them accepts a click listener in the same
   * way.
   */
  @NonNull
  public final android.widget.LinearLayout btnHandFree;
  @NonNull
  public final android.widget.LinearLayout btnLock;
  @NonNull
  public final android.widget.LinearLayout btnMute;
  @NonNull
  public final android.widget.LinearLayout btnMuteAll;
  @NonNull
  public final android.widget.ImageView imgHandFree;
  @NonNull
  public final android.widget.ImageView imgLock;
  @NonNull
  public final android.widget.ImageView imgMute;
  @NonNull
  public final android.widget.ImageView imgMuteAll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.TextView tvLock;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvVideoHandFree;
  @NonNull
  public final android.widget.TextView tvVideoLock;
  @NonNull
  public final android.widget.TextView tvVideoMute;
  @NonNull
  public final android.widget.TextView tvVideoMuteAll;
  /**
   * viewClick is typed as a plain View, so only View members such as visibility and click handling
   * are available through this field.
   */
  @NonNull
  public final android.view.View viewClick;
  /**
   * Stays null until the subclass's setOnClickListener stores a listener, and getOnClickListener
   * returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The parameter order has to match the order in which the subclass passes its views; several
   * neighbours share a type, such as the TextViews, and would be swapped silently if that order
   * changed.
   */
  public ActivityGroupSendVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView btnAdd
      , android.widget.TextView btnEnd
      , android.widget.ImageView btnFloat
      , android.widget.LinearLayout btnHandFree
      , android.widget.LinearLayout btnLock
      , android.widget.LinearLayout btnMute
      , android.widget.LinearLayout btnMuteAll
      , android.widget.ImageView imgHandFree
      , android.widget.ImageView imgLock
      , android.widget.ImageView imgMute
      , android.widget.ImageView imgMuteAll
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.TextView tvLock
      , android.widget.TextView tvTime
      , android.widget.TextView tvTitle
      , android.widget.TextView tvVideoHandFree
      , android.widget.TextView tvVideoLock
      , android.widget.TextView tvVideoMute
      , android.widget.TextView tvVideoMuteAll
      , android.view.View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnEnd = btnEnd;
    this.btnFloat = btnFloat;
    this.btnHandFree = btnHandFree;
    this.btnLock = btnLock;
    this.btnMute = btnMute;
    this.btnMuteAll = btnMuteAll;
    this.imgHandFree = imgHandFree;
    this.imgLock = imgLock;
    this.imgMute = imgMute;
    this.imgMuteAll = imgMuteAll;
    this.recycler = recycler;
    this.tvLock = tvLock;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideoHandFree = tvVideoHandFree;
    this.tvVideoLock = tvVideoLock;
    this.tvVideoMute = tvVideoMute;
    this.tvVideoMuteAll = tvVideoMuteAll;
    this.viewClick = viewClick;
  }
  /**
   * The subclass decides which of the views receive the listener, because nothing in this class
   * calls it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityGroupSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is true and the layout is added to root, the returned binding covers
    // this layout's views, not root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityGroupSendVoiceBinding>inflateInternal(inflater, R.layout.activity_group_send_voice, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGroupSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupSendVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller gets a detached root view to place
    // itself.
    return androidx.databinding.ViewDataBinding.<ActivityGroupSendVoiceBinding>inflateInternal(inflater, R.layout.activity_group_send_voice, null, false, component);
  }
  public static ActivityGroupSendVoiceBinding bind(@NonNull View view) {
    // Fills in the default component, so both bind overloads end in ViewDataBinding.bind with this
    // layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGroupSendVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_group_send_voice, because the layout id
    // decides which binding ViewDataBinding.bind builds.
    return (ActivityGroupSendVoiceBinding)bind(component, view, R.layout.activity_group_send_voice);
  }
}
