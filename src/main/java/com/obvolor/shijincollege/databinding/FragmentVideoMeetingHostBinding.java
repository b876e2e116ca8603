/*
 * Gives typed access to the video-meeting host layout, R.layout.fragment_video_meeting_host.
 * Inflate overloads create its view tree, and bind overloads wrap an already inflated view. The
 * binding exposes nine views as final fields, including two texture views and two stroke text
 * views. It also stores one bindable click listener, which the concrete subclass sets.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.DragRelativeLayout;
import com.obvolor.shijincollege.widget.StrokeTextView;

/**
 * Abstract so the factories can return whichever concrete binding the library maps to this layout.
 */
public abstract class FragmentVideoMeetingHostBinding extends ViewDataBinding {
  @NonNull
  public final DragRelativeLayout groupShareUser;

  @NonNull
  public final LinearLayout groupZego;

  @NonNull
  public final LinearLayout imgEmpty;

  @NonNull
  public final ImageView imgEmptyShareUser;

  @NonNull
  public final ImageView imgVoiceItem;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextureView textureViewShareUser;

  @NonNull
  public final StrokeTextView tvNameShare;

  @NonNull
  public final StrokeTextView tvUsername;

  /**
   * Holds the last listener passed to setOnClickListener; nothing in this class applies it to a
   * view.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public FragmentVideoMeetingHostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragRelativeLayout groupShareUser, LinearLayout groupZego,
      LinearLayout imgEmpty, ImageView imgEmptyShareUser, ImageView imgVoiceItem,
      TextureView textureView, TextureView textureViewShareUser, StrokeTextView tvNameShare,
      StrokeTextView tvUsername) {
    // Parameters follow the alphabetical order of the fields, so the subclass must match each slot
    // to its parameter, for example slot 5 to groupShareUser.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupShareUser = groupShareUser;
    this.groupZego = groupZego;
    this.imgEmpty = imgEmpty;
    this.imgEmptyShareUser = imgEmptyShareUser;
    this.imgVoiceItem = imgVoiceItem;
    this.textureView = textureView;
    this.textureViewShareUser = textureViewShareUser;
    this.tvNameShare = tvNameShare;
    this.tvUsername = tvUsername;
  }

  /**
   * The concrete subclass decides whether setting the listener also triggers a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentVideoMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoMeetingHostBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoMeetingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoMeetingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<FragmentVideoMeetingHostBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_host, null, false, component);
  }

  public static FragmentVideoMeetingHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoMeetingHostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding the library returns for this layout id to the typed class.
    return (FragmentVideoMeetingHostBinding)bind(component, view, R.layout.fragment_video_meeting_host);
  }
}
