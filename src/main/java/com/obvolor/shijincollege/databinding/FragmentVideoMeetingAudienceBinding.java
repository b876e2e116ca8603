/*
 * Gives typed access to the video-meeting audience layout,
 * R.layout.fragment_video_meeting_audience. Inflate overloads build a new view tree, and bind
 * overloads wrap an existing one. The resulting binding exposes sixteen views as final fields,
 * among them app-specific widgets such as the drag layout, sound-wave view and live video player.
 * It also keeps one bindable click listener: the field lives here, while the subclass's setter
 * decides how the listener reaches the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.DragRelativeLayout;
import com.obvolor.shijincollege.widget.MatrixImageView;
import com.obvolor.shijincollege.widget.NetworkLevelView;
import com.obvolor.shijincollege.widget.RatioLinearLayout2;
import com.obvolor.shijincollege.widget.SoundWaveView;
import com.obvolor.shijincollege.widget.StrokeTextView;
import com.obvolor.shijincollege.widget.videoplayer.LiveGSYVideoPlayer;

/**
 * Abstract so the factories can return the concrete binding that the data binding library maps to
 * this layout.
 */
public abstract class FragmentVideoMeetingAudienceBinding extends ViewDataBinding {
  /**
   * The one view that the concrete subclass gives the bindable click listener each time it
   * rebinds.
   */
  @NonNull
  public final DragRelativeLayout groupShareUser;

  @NonNull
  public final RatioLinearLayout2 groupZego;

  @NonNull
  public final ImageView imgDeafMain;

  @NonNull
  public final LinearLayout imgEmpty;

  @NonNull
  public final ImageView imgEmptyShareUser;

  @NonNull
  public final ImageView imgHostMain;

  @NonNull
  public final SoundWaveView imgMicroMain;

  @NonNull
  public final ImageView imgVoiceItem;

  @NonNull
  public final MatrixImageView matrixImageView;

  @NonNull
  public final NetworkLevelView networkLevelView;

  @NonNull
  public final TextureView textureViewShareUser;

  @NonNull
  public final TextView tvEmptyName;

  @NonNull
  public final StrokeTextView tvNameShare;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final LiveGSYVideoPlayer videoPlayer;

  @Bindable
  public View.OnClickListener mOnClickListener;

  public FragmentVideoMeetingAudienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragRelativeLayout groupShareUser, RatioLinearLayout2 groupZego,
      ImageView imgDeafMain, LinearLayout imgEmpty, ImageView imgEmptyShareUser,
      ImageView imgHostMain, SoundWaveView imgMicroMain, ImageView imgVoiceItem,
      MatrixImageView matrixImageView, NetworkLevelView networkLevelView,
      TextureView textureViewShareUser, TextView tvEmptyName, StrokeTextView tvNameShare,
      TextView tvNetwork, TextView tvUsername, LiveGSYVideoPlayer videoPlayer) {
    // Parameters come in alphabetical order of the field names, not in the order of the views'
    // slots. The subclass must pass each slot to the matching parameter, for example slot 16 to
    // networkLevelView.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupShareUser = groupShareUser;
    this.groupZego = groupZego;
    this.imgDeafMain = imgDeafMain;
    this.imgEmpty = imgEmpty;
    this.imgEmptyShareUser = imgEmptyShareUser;
    this.imgHostMain = imgHostMain;
    this.imgMicroMain = imgMicroMain;
    this.imgVoiceItem = imgVoiceItem;
    this.matrixImageView = matrixImageView;
    this.networkLevelView = networkLevelView;
    this.textureViewShareUser = textureViewShareUser;
    this.tvEmptyName = tvEmptyName;
    this.tvNameShare = tvNameShare;
    this.tvNetwork = tvNetwork;
    this.tvUsername = tvUsername;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever was last stored, which is null until a listener is set.
    return mOnClickListener;
  }

  @NonNull
  public static FragmentVideoMeetingAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoMeetingAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoMeetingAudienceBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_audience, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoMeetingAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoMeetingAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the result.
    return ViewDataBinding.<FragmentVideoMeetingAudienceBinding>inflateInternal(inflater, R.layout.fragment_video_meeting_audience, null, false, component);
  }

  public static FragmentVideoMeetingAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoMeetingAudienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding that the library produces for this layout id to the typed class.
    return (FragmentVideoMeetingAudienceBinding)bind(component, view, R.layout.fragment_video_meeting_audience);
  }
}
