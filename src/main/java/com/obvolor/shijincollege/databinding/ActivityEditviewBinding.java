/*
 * Holds typed handles for the edit-view layout's nine views and a bindable click listener, with
 * static helpers that inflate or bind that layout. Callers get an instance from inflate or bind,
 * and the constructor only stores the views it is given. The click listener setter is abstract,
 * leaving dirty marking and rebinding to a subclass. getOnClickListener reads the field directly.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityEditviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnComplete;
  @NonNull
  public final android.widget.TextView btnLeft;
  @NonNull
  public final com.obvolor.shijincollege.widget.ClearEditText edtContent;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.ImageView imgLeft;
  @NonNull
  public final android.view.View line;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvMax;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters must be given in this order. Several share a type, so a swapped argument compiles
   * and binds the wrong view.
   */
  public ActivityEditviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnComplete, android.widget.TextView btnLeft
      , com.obvolor.shijincollege.widget.ClearEditText edtContent
      , android.widget.LinearLayout groupBack, android.widget.ImageView imgLeft
      , android.view.View line, android.widget.RelativeLayout titleView
      , android.widget.TextView tvMax, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.edtContent = edtContent;
    this.groupBack = groupBack;
    this.imgLeft = imgLeft;
    this.line = line;
    this.titleView = titleView;
    this.tvMax = tvMax;
    this.tvTitle = tvTitle;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_editview and passes root and attachToRoot through unchanged.
    return androidx.databinding.ViewDataBinding.<ActivityEditviewBinding>inflateInternal(inflater, R.layout.activity_editview, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEditviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<ActivityEditviewBinding>inflateInternal(inflater, R.layout.activity_editview, null, false, component);
  }
  public static ActivityEditviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of R.layout.activity_editview that is already inflated, and casts the result to
    // this type.
    return (ActivityEditviewBinding)bind(component, view, R.layout.activity_editview);
  }
}
