/*
 * Declares the video screen's binding type: public view fields filled through the constructor, a
 * bindable click listener that a subclass must apply, and static factories that inflate or bind
 * the layout. Each factory without a component argument looks up the default component and
 * forwards to the overload that takes one. That overload calls the parent's inflate or bind helper
 * with this layout's resource id and casts the result.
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
 * Binding for activity_moment_video: the full-screen video player and a back button.
 */
public abstract class ActivityMomentVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer;
  /**
   * Protected so the subclass setter can store it. The getter returns it unchanged, so it holds
   * whatever was set last, null included.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityMomentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , android.widget.RelativeLayout titleView
      , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlayer) {
    // The local field count tells the parent how many observed fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.titleView = titleView;
    this.videoPlayer = videoPlayer;
  }
  /**
   * An implementation must store the listener and schedule a rebind, or the new value never
   * reaches the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityMomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only supplies layout parameters and the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMomentVideoBinding>inflateInternal(inflater, R.layout.activity_moment_video, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container.
    return androidx.databinding.ViewDataBinding.<ActivityMomentVideoBinding>inflateInternal(inflater, R.layout.activity_moment_video, null, false, component);
  }
  public static ActivityMomentVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMomentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since the parent helper picks
    // the binding by layout id.
    return (ActivityMomentVideoBinding)bind(component, view, R.layout.activity_moment_video);
  }
}
