/*
 * Abstract base for the activity_live_video layout that exposes three views: a ShareVideoPlayer, a
 * RecyclerView and a ChatInputView. Unlike the other bindings it declares no bindable variable, so
 * callers use only its view fields. The static inflate methods create the layout with
 * ViewDataBinding.inflateInternal, and the bind methods wrap an existing view. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent().
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

public abstract class ActivityLiveVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final com.obvolor.shijincollege.widget.videoplayer.ShareVideoPlayer videoPlayer;

  /**
   * Each view is stored as passed, so argument order decides the fields;
   * ActivityLiveVideoBindingImpl supplies slots 3, 2 and 1.
   */
  public ActivityLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.obvolor.shijincollege.widget.chat.ChatInputView chatInputView
      , androidx.recyclerview.widget.RecyclerView recycler
      , com.obvolor.shijincollege.widget.videoplayer.ShareVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputView = chatInputView;
    this.recycler = recycler;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when true, the inflated
    // layout is added to root.
    return androidx.databinding.ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment, leaving the caller to insert the returned root
    // view.
    return androidx.databinding.ViewDataBinding.<ActivityLiveVideoBinding>inflateInternal(inflater, R.layout.activity_live_video, null, false, component);
  }

  public static ActivityLiveVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type to build for view, and the result is cast to this
    // type.
    return (ActivityLiveVideoBinding)bind(component, view, R.layout.activity_live_video);
  }
}
