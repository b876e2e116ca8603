/*
 * Gives typed access to the widgets of the dialog_live_meeting_info layout, plus one
 * click-listener slot that a concrete subclass attaches to the layout's clickable views. Instances
 * come from the static inflate and bind methods, which pass the layout id to ViewDataBinding. The
 * widget fields are set once in the constructor and never change. The listener is written through
 * the abstract setter and read back through getOnClickListener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class DialogLiveMeetingInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopyInfo;

  @NonNull
  public final Button btnShareChat;

  @NonNull
  public final LinearLayout groupDrawerInfo;

  @NonNull
  public final ImageView imgCodeCopy;

  @NonNull
  public final TextView tvCodeContent;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvHostContent;

  @NonNull
  public final TextView tvHostTitle;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStartTitle;

  /**
   * Holds the last listener given to the setter, and is null until one is set. A direct write
   * skips the dirty flag and rebind that the subclass setter performs.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Stores each widget as given. The parameter order must match the order in which the subclass
   * casts its bindings array. Otherwise a field fails its cast or, among the seven TextViews,
   * silently receives another view.
   */
  public DialogLiveMeetingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopyInfo, Button btnShareChat, LinearLayout groupDrawerInfo, ImageView imgCodeCopy,
      TextView tvCodeContent, TextView tvCodeTitle, TextView tvHostContent, TextView tvHostTitle,
      TextView tvMeetingTitle, TextView tvStartContent, TextView tvStartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyInfo = btnCopyInfo;
    this.btnShareChat = btnShareChat;
    this.groupDrawerInfo = groupDrawerInfo;
    this.imgCodeCopy = imgCodeCopy;
    this.tvCodeContent = tvCodeContent;
    this.tvCodeTitle = tvCodeTitle;
    this.tvHostContent = tvHostContent;
    this.tvHostTitle = tvHostTitle;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvStartContent = tvStartContent;
    this.tvStartTitle = tvStartTitle;
  }

  /**
   * Left to the subclass, which marks the listener dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Overload that uses the default component. When attachToRoot is true, the inflated view is
   * added to root.
   */
  public static DialogLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_live_meeting_info and returns the binding built for it, typed by the generic
    // argument.
    return ViewDataBinding.<DialogLiveMeetingInfoBinding>inflateInternal(inflater, R.layout.dialog_live_meeting_info, root, attachToRoot, component);
  }

  public static DialogLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so the caller must place the root view.
    return ViewDataBinding.<DialogLiveMeetingInfoBinding>inflateInternal(inflater, R.layout.dialog_live_meeting_info, null, false, component);
  }

  public static DialogLiveMeetingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMeetingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_live_meeting_info, the layout id passed
    // to bind.
    return (DialogLiveMeetingInfoBinding)bind(component, view, R.layout.dialog_live_meeting_info);
  }
}
