/*
 * Exposes non-null references to eight views of the activity_pan_preview layout, plus one bindable
 * click listener that the subclass applies to four of those views. Instances come from the static
 * inflate and bind methods, which route through the data binding runtime to the concrete subclass.
 * That subclass passes every view into this constructor once, so the fields never change
 * afterwards. Setting the listener only records it and schedules a rebind; the views receive it
 * later, when bindings execute.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanPreviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnDownload;
  @NonNull
  public final android.widget.LinearLayout btnMore;
  @NonNull
  public final android.widget.LinearLayout btnSend;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.FrameLayout pdfRoot;
  @NonNull
  public final android.widget.ProgressBar progress;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The same listener instance is set on btnDownload, btnMore, btnSend and groupBack. A handler
   * must therefore tell clicks apart by the View passed to onClick.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * 0.
   */
  public ActivityPanPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout btnDownload
      , android.widget.LinearLayout btnMore
      , android.widget.LinearLayout btnSend
      , android.widget.LinearLayout groupBack
      , android.widget.FrameLayout pdfRoot
      , android.widget.ProgressBar progress
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnMore = btnMore;
    this.btnSend = btnSend;
    this.groupBack = groupBack;
    this.pdfRoot = pdfRoot;
    this.progress = progress;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, ORs dirty bit 0x1 and requests a rebind. The listener
   * reaches the views only when executeBindings runs, not during this call.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree must come from activity_pan_preview. The runtime returns the binding class
    // registered for that layout id.
    return androidx.databinding.ViewDataBinding.<ActivityPanPreviewBinding>inflateInternal(inflater, R.layout.activity_pan_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself, for example
    // through setContentView.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityPanPreviewBinding>inflateInternal(inflater, R.layout.activity_pan_preview, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view already inflated from this layout.
   */
  public static ActivityPanPreviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPanPreviewBinding)bind(component, view, R.layout.activity_pan_preview);
  }
}
