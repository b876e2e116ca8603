/*
 * Collects typed references to the 29 views of R.layout.activity_group_send_video and one bindable
 * click listener. Its static factories inflate that layout or attach to a view already inflated
 * from it, through ViewDataBinding.inflateInternal or bind with the same layout id. All view
 * fields are final and are set only by the constructor. mOnClickListener is the only field that
 * changes afterwards: the abstract setOnClickListener writes it, and getOnClickListener returns
 * whatever was stored there.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.obvolor.shijincollege.R;

public abstract class ActivityGroupSendVideoBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * A RealtimeBlurView from the imported com.github.mmin18 widget library, which blurs the content
   * drawn behind it.
   */
  @NonNull
  public final RealtimeBlurView blurview;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnEnd;

  @NonNull
  public final ImageView btnFloat;

  @NonNull
  public final LinearLayout btnLock;

  @NonNull
  public final LinearLayout btnMute;

  @NonNull
  public final LinearLayout btnMuteAll;

  @NonNull
  public final RelativeLayout groupMainScreen;

  @NonNull
  public final LinearLayout groupTalk;

  @NonNull
  public final RelativeLayout groupTopBtns;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgHandFree;

  @NonNull
  public final ImageView imgHeadMainScreen;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgMuteAll;

  @NonNull
  public final RecyclerView recycler;

  /**
   * An Android TextureView; what it shows depends on the SurfaceTexture it renders, which is
   * usable only once its surface is available.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNameMainScreen;

  @NonNull
  public final TextView tvVideoCamera;

  @NonNull
  public final TextView tvVideoLock;

  @NonNull
  public final TextView tvVideoMute;

  @NonNull
  public final TextView tvVideoMuteAll;

  @NonNull
  public final View viewClick;

  /**
   * Takes the 29 views in alphabetical field order, and a caller passing two views of the same
   * type in swapped order would compile but bind them to the wrong fields; the constructor only
   * stores them and hands _localFieldCount to ViewDataBinding.
   */
  public ActivityGroupSendVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RealtimeBlurView blurview, ImageView btnAdd, LinearLayout btnCamera,
      LinearLayout btnEnd, ImageView btnFloat, LinearLayout btnLock, LinearLayout btnMute,
      LinearLayout btnMuteAll, RelativeLayout groupMainScreen, LinearLayout groupTalk,
      RelativeLayout groupTopBtns, ImageView imgBlur, ImageView imgCamera, ImageView imgHandFree,
      ImageView imgHeadMainScreen, ImageView imgLock, ImageView imgMute, ImageView imgMuteAll,
      RecyclerView recycler, TextureView textureView, TextView tvLock, TextView tvTime,
      TextView tvTitle, TextView tvUserNameMainScreen, TextView tvVideoCamera,
      TextView tvVideoLock, TextView tvVideoMute, TextView tvVideoMuteAll, View viewClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurview = blurview;
    this.btnAdd = btnAdd;
    this.btnCamera = btnCamera;
    this.btnEnd = btnEnd;
    this.btnFloat = btnFloat;
    this.btnLock = btnLock;
    this.btnMute = btnMute;
    this.btnMuteAll = btnMuteAll;
    this.groupMainScreen = groupMainScreen;
    this.groupTalk = groupTalk;
    this.groupTopBtns = groupTopBtns;
    this.imgBlur = imgBlur;
    this.imgCamera = imgCamera;
    this.imgHandFree = imgHandFree;
    this.imgHeadMainScreen = imgHeadMainScreen;
    this.imgLock = imgLock;
    this.imgMute = imgMute;
    this.imgMuteAll = imgMuteAll;
    this.recycler = recycler;
    this.textureView = textureView;
    this.tvLock = tvLock;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserNameMainScreen = tvUserNameMainScreen;
    this.tvVideoCamera = tvVideoCamera;
    this.tvVideoLock = tvVideoLock;
    this.tvVideoMute = tvVideoMute;
    this.tvVideoMuteAll = tvVideoMuteAll;
    this.viewClick = viewClick;
  }

  /**
   * Left abstract, so the concrete binding decides how the listener is recorded and applied to
   * these views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener, or null if none has been set.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityGroupSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video layout under root and attaches it only when attachToRoot is true; the
    // returned binding comes from the library's lookup for this layout id.
    return ViewDataBinding.<ActivityGroupSendVideoBinding>inflateInternal(inflater, R.layout.activity_group_send_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and
    // layout parameters a parent would supply are ignored.
    return ViewDataBinding.<ActivityGroupSendVideoBinding>inflateInternal(inflater, R.layout.activity_group_send_video, null, false, component);
  }

  public static ActivityGroupSendVideoBinding bind(@NonNull View view) {
    // Binds an existing view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupSendVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_group_send_video; a view from another layout
    // yields a binding of another type and the cast fails.
    return (ActivityGroupSendVideoBinding)bind(component, view, R.layout.activity_group_send_video);
  }
}
