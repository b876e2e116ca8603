/*
 * Declares the typed view holder for the pan video preview screen: one final field per laid-out
 * view, plus a bindable click listener. The concrete subclass supplies the views to the
 * constructor and implements setOnClickListener. The static inflate methods and bind methods are
 * the entry points. Each of them ends in ViewDataBinding, either inflating
 * R.layout.activity_pan_video_preview or binding an existing view of that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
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

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.videoplayer.PanVideoPlayer;

public abstract class ActivityPanVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnLeft2;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupBack2;

  @NonNull
  public final LinearLayout groupBottom;

  @NonNull
  public final RelativeLayout groupContent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgLeft2;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PanVideoPlayer videoPlayer;

  /**
   * Written by the subclass's setOnClickListener; a direct write to this public field bypasses the
   * dirty-bit bookkeeping, so views would not be updated until some other rebind.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The argument order must match the order in which the subclass casts its bindings slots;
   * swapping two same-typed views, such as btnLeft and btnLeft2, would compile yet bind the wrong
   * view.
   */
  public ActivityPanVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDownload, TextView btnLeft, TextView btnLeft2,
      LinearLayout btnMore, LinearLayout btnSend, LinearLayout groupBack, LinearLayout groupBack2,
      LinearLayout groupBottom, RelativeLayout groupContent, ImageView imgLeft, ImageView imgLeft2,
      RelativeLayout titleView, TextView tvTitle, PanVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnLeft = btnLeft;
    this.btnLeft2 = btnLeft2;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.groupBack = groupBack;
    this.groupBack2 = groupBack2;
    this.groupBottom = groupBottom;
    this.groupContent = groupContent;
    this.imgLeft = imgLeft;
    this.imgLeft2 = imgLeft2;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Subclasses must both store the listener and schedule a rebind, because the views only receive
   * it during executeBindings.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and delegates to the four-argument overload with the
    // same parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityPanVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_pan_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, which the two-argument overload
    // below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return ViewDataBinding.<ActivityPanVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_pan_video_preview, null, false, component);
  }

  public static ActivityPanVideoPreviewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as one set through setContentView, this
    // attaches a binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view really came from activity_pan_video_preview;
    // ViewDataBinding looks up the binding class by that layout id.
    return (ActivityPanVideoPreviewBinding)bind(component, view, R.layout.activity_pan_video_preview);
  }
}
