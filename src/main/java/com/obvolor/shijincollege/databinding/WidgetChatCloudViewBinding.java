/*
 * Typed access to thirty-two views of widget_chat_cloud_view, plus one bindable click listener.
 * The public final view fields are filled once by the constructor and cannot be swapped
 * afterwards. The static factories either inflate the layout or bind to views already inflated
 * from it. Each overload without a component fetches DataBindingUtil's default component and
 * forwards to a deprecated overload, which hands the layout resource id to ViewDataBinding. The
 * listener setter is abstract, so how the listener reaches these views is left to a concrete
 * subclass.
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
 * Binding for widget_chat_cloud_view, a merge layout: the time line and the incoming and outgoing
 * cloud-file bubbles, of which the chat view shows one.
 */
public abstract class WidgetChatCloudViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Most views come in pairs whose names differ only by an In or Out suffix. Code that updates one
   * side usually needs the matching field on the other.
   */
  @NonNull
  public final android.widget.LinearLayout btnCloudPreviewIn;
  @NonNull
  public final android.widget.LinearLayout btnCloudPreviewOut;
  @NonNull
  public final android.widget.LinearLayout btnCloudSaveIn;
  @NonNull
  public final android.widget.LinearLayout btnCloudSaveOut;
  @NonNull
  public final android.widget.LinearLayout groupCloudBtnsIn;
  @NonNull
  public final android.widget.LinearLayout groupCloudBtnsOut;
  @NonNull
  public final android.widget.LinearLayout groupCloudIn;
  @NonNull
  public final android.widget.LinearLayout groupCloudInfoIn;
  @NonNull
  public final android.widget.LinearLayout groupCloudInfoOut;
  @NonNull
  public final android.widget.LinearLayout groupCloudOut;
  /**
   * groupIn and groupOut are the only RelativeLayouts among the fields.
   */
  @NonNull
  public final android.widget.RelativeLayout groupIn;
  @NonNull
  public final android.widget.RelativeLayout groupOut;
  @NonNull
  public final android.widget.ImageView imgCloudIconIn;
  @NonNull
  public final android.widget.ImageView imgCloudIconOut;
  @NonNull
  public final android.widget.ImageView imgOutStatus;
  @NonNull
  public final android.widget.ImageView ivInIcon;
  @NonNull
  public final android.widget.ImageView ivOutIcon;
  /**
   * ivUnread and the other views below have no In or Out counterpart among the fields.
   */
  @NonNull
  public final android.widget.ImageView ivUnread;
  @NonNull
  public final android.view.View lineIn;
  /**
   * lineIn and lineOut are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final android.view.View lineOut;
  /**
   * This is the one ProgressBar in the binding.
   */
  @NonNull
  public final android.widget.ProgressBar progress;
  @NonNull
  public final android.widget.TextView tvCloudName2In;
  @NonNull
  public final android.widget.TextView tvCloudName2Out;
  @NonNull
  public final android.widget.TextView tvCloudNameIn;
  @NonNull
  public final android.widget.TextView tvCloudNameOut;
  @NonNull
  public final android.widget.TextView tvCloudSizeIn;
  @NonNull
  public final android.widget.TextView tvCloudSizeOut;
  @NonNull
  public final android.widget.TextView tvInName;
  @NonNull
  public final android.widget.TextView tvInNameStatus;
  @NonNull
  public final android.widget.TextView tvOutName;
  @NonNull
  public final android.widget.TextView tvOutNameStatus;
  @NonNull
  public final android.widget.TextView tvTime;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The thirty-two view arguments follow alphabetical order of the field names. Many neighbours
   * share a type, such as the ten LinearLayouts at the start, so passing them out of order still
   * compiles but wires the wrong views.
   */
  public WidgetChatCloudViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout btnCloudPreviewIn
      , android.widget.LinearLayout btnCloudPreviewOut
      , android.widget.LinearLayout btnCloudSaveIn
      , android.widget.LinearLayout btnCloudSaveOut
      , android.widget.LinearLayout groupCloudBtnsIn
      , android.widget.LinearLayout groupCloudBtnsOut
      , android.widget.LinearLayout groupCloudIn
      , android.widget.LinearLayout groupCloudInfoIn
      , android.widget.LinearLayout groupCloudInfoOut
      , android.widget.LinearLayout groupCloudOut
      , android.widget.RelativeLayout groupIn
      , android.widget.RelativeLayout groupOut
      , android.widget.ImageView imgCloudIconIn
      , android.widget.ImageView imgCloudIconOut
      , android.widget.ImageView imgOutStatus
      , android.widget.ImageView ivInIcon
      , android.widget.ImageView ivOutIcon
      , android.widget.ImageView ivUnread
      , android.view.View lineIn
      , android.view.View lineOut
      , android.widget.ProgressBar progress
      , android.widget.TextView tvCloudName2In
      , android.widget.TextView tvCloudName2Out
      , android.widget.TextView tvCloudNameIn
      , android.widget.TextView tvCloudNameOut
      , android.widget.TextView tvCloudSizeIn
      , android.widget.TextView tvCloudSizeOut
      , android.widget.TextView tvInName
      , android.widget.TextView tvInNameStatus
      , android.widget.TextView tvOutName
      , android.widget.TextView tvOutNameStatus
      , android.widget.TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloudPreviewIn = btnCloudPreviewIn;
    this.btnCloudPreviewOut = btnCloudPreviewOut;
    this.btnCloudSaveIn = btnCloudSaveIn;
    this.btnCloudSaveOut = btnCloudSaveOut;
    this.groupCloudBtnsIn = groupCloudBtnsIn;
    this.groupCloudBtnsOut = groupCloudBtnsOut;
    this.groupCloudIn = groupCloudIn;
    this.groupCloudInfoIn = groupCloudInfoIn;
    this.groupCloudInfoOut = groupCloudInfoOut;
    this.groupCloudOut = groupCloudOut;
    this.groupIn = groupIn;
    this.groupOut = groupOut;
    this.imgCloudIconIn = imgCloudIconIn;
    this.imgCloudIconOut = imgCloudIconOut;
    this.imgOutStatus = imgOutStatus;
    this.ivInIcon = ivInIcon;
    this.ivOutIcon = ivOutIcon;
    this.ivUnread = ivUnread;
    this.lineIn = lineIn;
    this.lineOut = lineOut;
    this.progress = progress;
    this.tvCloudName2In = tvCloudName2In;
    this.tvCloudName2Out = tvCloudName2Out;
    this.tvCloudNameIn = tvCloudNameIn;
    this.tvCloudNameOut = tvCloudNameOut;
    this.tvCloudSizeIn = tvCloudSizeIn;
    this.tvCloudSizeOut = tvCloudSizeOut;
    this.tvInName = tvInName;
    this.tvInNameStatus = tvInNameStatus;
    this.tvOutName = tvOutName;
    this.tvOutNameStatus = tvOutNameStatus;
    this.tvTime = tvTime;
  }
  /**
   * Abstract here, so this class never assigns mOnClickListener itself.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been stored.
    return mOnClickListener;
  }
  @NonNull
  public static WidgetChatCloudViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WidgetChatCloudViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root. LayoutInflater
    // also requires a non-null root and attachToRoot set to true whenever the layout's root
    // element is a merge tag.
    return androidx.databinding.ViewDataBinding.<WidgetChatCloudViewBinding>inflateInternal(inflater, R.layout.widget_chat_cloud_view, root, attachToRoot, component);
  }
  @NonNull
  public static WidgetChatCloudViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WidgetChatCloudViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false to LayoutInflater. A layout whose root element is a merge tag
    // cannot be inflated that way.
    return androidx.databinding.ViewDataBinding.<WidgetChatCloudViewBinding>inflateInternal(inflater, R.layout.widget_chat_cloud_view, null, false, component);
  }
  public static WidgetChatCloudViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static WidgetChatCloudViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view.
    return (WidgetChatCloudViewBinding)bind(component, view, R.layout.widget_chat_cloud_view);
  }
}
