/*
 * Holds typed references to the views of the fragment_online_teacher layout (whiteboard document
 * view, drawing tool views, video player and four buttons) plus a bindable click listener, and
 * offers static factories that inflate or bind that layout. Each factory funnels into
 * ViewDataBinding.inflateInternal or bind with the layout id, so the object returned is whatever
 * subclass the data binding library maps to that layout, cast to this type. The listener is read
 * through getOnClickListener, while writing it is left to the abstract setOnClickListener so a
 * subclass can push it onto the views.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.LiveHostGSYVideoPlayer;
import com.obvolor.shijincollege.widget.OnlineTeachPaintView;
import com.obvolor.shijincollege.widget.OnlineTeachShapeView;
import com.obvolor.shijincollege.widget.OnlineTeachTextView;
import com.obvolor.shijincollege.widget.OnlineTeachToolsView;
import com.obvolor.shijincollege.widget.PaintCircleView;

import im.zego.zegodocs.ZegoDocsView;

public abstract class FragmentOnlineTeacherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCurrent;

  @NonNull
  public final Button btnInputText;

  @NonNull
  public final FrameLayout btnPaint;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final ZegoDocsView docsView;

  @NonNull
  public final LinearLayout groupWhiteboard;

  @NonNull
  public final PaintCircleView paintCircleView;

  @NonNull
  public final TextView paintTextView;

  @NonNull
  public final RelativeLayout rlWhiteboard;

  @NonNull
  public final LiveHostGSYVideoPlayer videoPlayer;

  @NonNull
  public final OnlineTeachPaintView viewPaint;

  @NonNull
  public final OnlineTeachShapeView viewShape;

  @NonNull
  public final OnlineTeachTextView viewText;

  @NonNull
  public final OnlineTeachToolsView viewTools;

  /**
   * Kept here so getOnClickListener can return it; the subclass assigns it in setOnClickListener
   * and reads it when it applies bindings.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The three leading arguments go straight to ViewDataBinding; the views must already be cast to
   * the listed types, and each is stored once in a final field, so the references never change for
   * the life of this binding.
   */
  public FragmentOnlineTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCurrent, Button btnInputText, FrameLayout btnPaint, Button btnRevoke,
      ZegoDocsView docsView, LinearLayout groupWhiteboard, PaintCircleView paintCircleView,
      TextView paintTextView, RelativeLayout rlWhiteboard, LiveHostGSYVideoPlayer videoPlayer,
      OnlineTeachPaintView viewPaint, OnlineTeachShapeView viewShape, OnlineTeachTextView viewText,
      OnlineTeachToolsView viewTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCurrent = btnCurrent;
    this.btnInputText = btnInputText;
    this.btnPaint = btnPaint;
    this.btnRevoke = btnRevoke;
    this.docsView = docsView;
    this.groupWhiteboard = groupWhiteboard;
    this.paintCircleView = paintCircleView;
    this.paintTextView = paintTextView;
    this.rlWhiteboard = rlWhiteboard;
    this.videoPlayer = videoPlayer;
    this.viewPaint = viewPaint;
    this.viewShape = viewShape;
    this.viewText = viewText;
    this.viewTools = viewTools;
  }

  /**
   * Abstract so the concrete binding decides how a new listener reaches the views and whether it
   * triggers a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentOnlineTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default through DataBindingUtil and forwards to the overload
    // that hands it to the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineTeacherBinding>inflateInternal(inflater, R.layout.fragment_online_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is inflated with a null root and never attached, so the caller
    // must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineTeacherBinding>inflateInternal(inflater, R.layout.fragment_online_teacher, null, false, component);
  }

  public static FragmentOnlineTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building a binding of this type for the given layout id, so
    // the view is expected to be the root of an inflated fragment_online_teacher layout.
    return (FragmentOnlineTeacherBinding) bind(component, view, R.layout.fragment_online_teacher);
  }
}
