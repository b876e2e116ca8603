/*
 * Exposes eleven views of the activity_group_receive_voice layout as public final fields, plus one
 * bindable click listener, on top of ViewDataBinding. The static inflate and bind methods have the
 * data binding library create or attach the binding for this layout id, and the library supplies
 * the concrete subclass. Callers fill the text and image views and the RecyclerView directly
 * through the fields, and route clicks through setOnClickListener. The abstract setter leaves it
 * to the subclass to decide which views get that listener.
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
 * Binding for activity_group_receive_voice: the incoming group call with caller, invited members
 * and answer buttons.
 */
public abstract class ActivityGroupReceiveVoiceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAnswer;
  @NonNull
  public final android.widget.ImageView btnFloat;
  @NonNull
  public final android.widget.TextView btnRefuse;
  @NonNull
  public final android.widget.ImageView imgCallHead;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final android.widget.TextView tvInviteCalling;
  @NonNull
  public final android.widget.TextView tvMemberCount;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvUsername;
  @NonNull
  public final android.view.View viewClick;
  /**
   * A custom view from the app's widget package, kept as its concrete type so callers can use its
   * own methods without a cast.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView;
  /**
   * Holds the last listener passed to setOnClickListener; it is null until one is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes the eleven views already located and cast by the subclass, in the order it reads them
   * from its bindings array. _localFieldCount is forwarded to ViewDataBinding as the number of
   * watched observable fields.
   */
  public ActivityGroupReceiveVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnAnswer
      , android.widget.ImageView btnFloat
      , android.widget.TextView btnRefuse
      , android.widget.ImageView imgCallHead
      , androidx.recyclerview.widget.RecyclerView recycler
      , android.widget.TextView tvInviteCalling
      , android.widget.TextView tvMemberCount
      , android.widget.TextView tvTitle
      , android.widget.TextView tvUsername
      , android.view.View viewClick
      , com.obvolor.shijincollege.widget.VoiceSingleCallView voiceSingleCallView) {
    // The super call comes first as Java requires, and each final view field is then assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer = btnAnswer;
    this.btnFloat = btnFloat;
    this.btnRefuse = btnRefuse;
    this.imgCallHead = imgCallHead;
    this.recycler = recycler;
    this.tvInviteCalling = tvInviteCalling;
    this.tvMemberCount = tvMemberCount;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.viewClick = viewClick;
    this.voiceSingleCallView = voiceSingleCallView;
  }
  /**
   * The subclass stores the listener and schedules a rebind, so views pick it up only once the
   * pending bindings run.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityGroupReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding still refers to the layout's
    // own views.
    return androidx.databinding.ViewDataBinding.<ActivityGroupReceiveVoiceBinding>inflateInternal(inflater, R.layout.activity_group_receive_voice, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGroupReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGroupReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false creates the view detached and without parent layout
    // params.
    return androidx.databinding.ViewDataBinding.<ActivityGroupReceiveVoiceBinding>inflateInternal(inflater, R.layout.activity_group_receive_voice, null, false, component);
  }
  public static ActivityGroupReceiveVoiceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityGroupReceiveVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_group_receive_voice, because the
    // library picks the binding by that layout id.
    return (ActivityGroupReceiveVoiceBinding)bind(component, view, R.layout.activity_group_receive_voice);
  }
}
