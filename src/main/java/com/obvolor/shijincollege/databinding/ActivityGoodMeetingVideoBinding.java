/*
 * Declares the views of the activity_good_meeting_video layout (a chat input, two recycler lists,
 * two title text views and a video player) and a bindable click listener. Static inflate and bind
 * methods create or attach a binding for this layout. Overloads without a component forward to the
 * versions that take DataBindingUtil's default component. A subclass supplies setOnClickListener
 * and decides which views receive the listener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityGoodMeetingVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerVideo;
  @NonNull
  public final android.widget.TextView tvMeetingTitle;
  @NonNull
  public final android.widget.TextView tvMeetingVideoTitle;
  @NonNull
  public final com.obvolor.shijincollege.widget.videoplayer.ShareVideoPlayer videoPlayer;
  /**
   * Set only through the subclass setter; it stays null until then, and getOnClickListener returns
   * it directly.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes views already cast to these types; each final field is assigned once here.
   */
  public ActivityGoodMeetingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.recyclerview.widget.RecyclerView recyclerVideo
      , android.widget.TextView tvMeetingTitle
      , android.widget.TextView tvMeetingVideoTitle
      , com.obvolor.shijincollege.widget.videoplayer.ShareVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputView = chatInputView;
    this.recycler = recycler;
    this.recyclerVideo = recyclerVideo;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvMeetingVideoTitle = tvMeetingVideoTitle;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGoodMeetingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodMeetingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_good_meeting_video and returns its binding, attaching it to root
    // only when attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ActivityGoodMeetingVideoBinding>inflateInternal(inflater, R.layout.activity_good_meeting_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodMeetingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodMeetingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and does not attach, so the caller must add the root view
    // itself.
    return androidx.databinding.ViewDataBinding.<ActivityGoodMeetingVideoBinding>inflateInternal(inflater, R.layout.activity_good_meeting_video, null, false, component);
  }

  public static ActivityGoodMeetingVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodMeetingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for activity_good_meeting_video to this binding type.
    return (ActivityGoodMeetingVideoBinding)bind(component, view, R.layout.activity_good_meeting_video);
  }
}
