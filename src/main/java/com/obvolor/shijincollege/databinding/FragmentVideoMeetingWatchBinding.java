/*
 * Holds typed references to the three views of fragment_video_meeting_watch: an ImageView, a
 * TextureView and a LiveGSYVideoPlayer. Because the layout declares no variables, it holds nothing
 * else. Instances come from the inflate and bind factories. These hand the layout id to the data
 * binding library, and the short overloads add the default component. The concrete subclass
 * resolves the views and calls the constructor.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvolor.shijincollege.R;

/**
 * Binding for fragment_video_meeting_watch: the host's video, its placeholder and the player; no
 * variables.
 */
public abstract class FragmentVideoMeetingWatchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgEmpty;
  @NonNull
  public final android.view.TextureView textureView;
  /**
   * A project widget type; the view in the layout must be this class, or the subclass cast fails.
   */
  @NonNull
  public final com.obvolor.shijincollege.widget.videoplayer.LiveGSYVideoPlayer videoPlayer;

  /**
   * The views are passed in already looked up; the three fields are final and set once here.
   */
  public FragmentVideoMeetingWatchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgEmpty
      , android.view.TextureView textureView
      , com.obvolor.shijincollege.widget.videoplayer.LiveGSYVideoPlayer videoPlayer) {
    // _localFieldCount goes to the library base class unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.textureView = textureView;
    this.videoPlayer = videoPlayer;
  }
  /**
   * Default-component overload; attachToRoot decides whether the inflated root joins root
   * immediately.
   */
  @NonNull
  public static FragmentVideoMeetingWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Accepts a nullable component typed as Object and inflates fragment_video_meeting_watch.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoMeetingWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentVideoMeetingWatchBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_watch, root, attachToRoot, component);
  }
  /**
   * Inflates detached from any parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentVideoMeetingWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoMeetingWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentVideoMeetingWatchBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_watch, null, false, component);
  }
  /**
   * Wraps a root view already inflated from this layout, using the default component.
   */
  public static FragmentVideoMeetingWatchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts what the library returns for this layout id.
   */
  @Deprecated
  public static FragmentVideoMeetingWatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoMeetingWatchBinding)bind(component, view, R.layout.fragment_video_meeting_watch);
  }
}
