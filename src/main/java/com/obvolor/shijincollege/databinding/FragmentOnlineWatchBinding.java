/*
 * Holds typed references to the four views of the fragment_online_watch layout, a whiteboard
 * container, its parent, a TextureView and a live video player, plus a bindable click listener.
 * The static inflate and bind factories pass the layout id to ViewDataBinding and cast the result
 * to this type, so callers work only with this abstract type while the library supplies the
 * subclass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.LiveGSYVideoPlayer;

public abstract class FragmentOnlineWatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupWhiteboard;

  @NonNull
  public final RelativeLayout rlWhiteboard;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final LiveGSYVideoPlayer videoPlayer;

  /**
   * Read back by getOnClickListener; whether any view receives it depends on the subclass's
   * setOnClickListener.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Each view is stored once in a final field, so the references are fixed for the life of this
   * binding.
   */
  public FragmentOnlineWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupWhiteboard, RelativeLayout rlWhiteboard, TextureView textureView,
      LiveGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupWhiteboard = groupWhiteboard;
    this.rlWhiteboard = rlWhiteboard;
    this.textureView = textureView;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentOnlineWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineWatchBinding>inflateInternal(inflater, R.layout.fragment_online_watch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineWatchBinding>inflateInternal(inflater, R.layout.fragment_online_watch, null, false, component);
  }

  public static FragmentOnlineWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_online_watch layout, since the
    // library builds the binding from that layout id.
    return (FragmentOnlineWatchBinding) bind(component, view, R.layout.fragment_online_watch);
  }
}
