/*
 * Gives typed access to the widgets of the dialog_live_meeting_sound layout: a container, three
 * row layouts and six images. A click-listener slot is declared with an abstract setter, so the
 * concrete subclass decides how a new listener reaches the views, while getOnClickListener returns
 * the stored field. Instances come from the static inflate and bind methods, which pass
 * dialog_live_meeting_sound to ViewDataBinding. The widget fields are final once construction
 * ends.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class DialogLiveMeetingSoundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupDrawerInfo;

  @NonNull
  public final RelativeLayout groupSoundMute;

  @NonNull
  public final RelativeLayout groupSoundReceive;

  @NonNull
  public final RelativeLayout groupSoundSpeaker;

  @NonNull
  public final ImageView imgSoundMute;

  @NonNull
  public final ImageView imgSoundMuteSelect;

  @NonNull
  public final ImageView imgSoundReceive;

  @NonNull
  public final ImageView imgSoundReceiveSelect;

  @NonNull
  public final ImageView imgSoundSpeaker;

  @NonNull
  public final ImageView imgSoundSpeakerSelect;

  /**
   * Holds the last listener handed to the setter, and is null before that. Writing it directly
   * skips whatever the subclass setter does.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Assigns every widget as given. Keep the parameter order aligned with the subclass's casts,
   * because neighbours of the same type, such as the six ImageViews or the three RelativeLayouts,
   * would silently swap rather than fail.
   */
  public DialogLiveMeetingSoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupDrawerInfo, RelativeLayout groupSoundMute,
      RelativeLayout groupSoundReceive, RelativeLayout groupSoundSpeaker, ImageView imgSoundMute,
      ImageView imgSoundMuteSelect, ImageView imgSoundReceive, ImageView imgSoundReceiveSelect,
      ImageView imgSoundSpeaker, ImageView imgSoundSpeakerSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDrawerInfo = groupDrawerInfo;
    this.groupSoundMute = groupSoundMute;
    this.groupSoundReceive = groupSoundReceive;
    this.groupSoundSpeaker = groupSoundSpeaker;
    this.imgSoundMute = imgSoundMute;
    this.imgSoundMuteSelect = imgSoundMuteSelect;
    this.imgSoundReceive = imgSoundReceive;
    this.imgSoundReceiveSelect = imgSoundReceiveSelect;
    this.imgSoundSpeaker = imgSoundSpeaker;
    this.imgSoundSpeakerSelect = imgSoundSpeakerSelect;
  }

  /**
   * Implemented by the subclass, which owns the rebinding step.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the result is added to
   * root.
   */
  public static DialogLiveMeetingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_live_meeting_sound and returns the typed binding for its root.
    return ViewDataBinding.<DialogLiveMeetingSoundBinding>inflateInternal(inflater, R.layout.dialog_live_meeting_sound, root, attachToRoot, component);
  }

  public static DialogLiveMeetingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so the caller places the root view.
    return ViewDataBinding.<DialogLiveMeetingSoundBinding>inflateInternal(inflater, R.layout.dialog_live_meeting_sound, null, false, component);
  }

  public static DialogLiveMeetingSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_live_meeting_sound, the layout id handed
    // to bind.
    return (DialogLiveMeetingSoundBinding)bind(component, view, R.layout.dialog_live_meeting_sound);
  }
}
