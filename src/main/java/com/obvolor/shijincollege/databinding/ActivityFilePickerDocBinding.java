/*
 * Gives typed access to the document picker screen's upload button, back and path groups, root
 * group, history list and upload path label, plus one protected bindable click listener that only
 * the subclass setter writes. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_file_picker_doc; the forms without a component pass DataBindingUtil's default
 * one.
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
 * Abstract because the listener setter's dirty tracking lives in the subclass; instances come from
 * the inflate and bind methods.
 */
public abstract class ActivityFilePickerDocBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUpload;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.LinearLayout groupPath;
  @NonNull
  public final android.widget.LinearLayout groupRoot;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final android.widget.TextView tvUploadPath;

  /**
   * Protected, so outside code reads it through getOnClickListener and changes it only through
   * setOnClickListener, which also schedules the rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityFilePickerDocBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnUpload
      , android.widget.LinearLayout groupBack
      , android.widget.LinearLayout groupPath
      , android.widget.LinearLayout groupRoot
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , android.widget.TextView tvUploadPath) {
    // All six views are stored here, before any bind pass can read them, and never change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.groupBack = groupBack;
    this.groupPath = groupPath;
    this.groupRoot = groupRoot;
    this.recyclerHistory = recyclerHistory;
    this.tvUploadPath = tvUploadPath;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFilePickerDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePickerDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, when non-null,
    // only supplies the layout parameters.
    return androidx.databinding.ViewDataBinding.<ActivityFilePickerDocBinding>inflateInternal(inflater, R.layout.activity_file_picker_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilePickerDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePickerDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned tree is detached and its root's XML layout parameters are
    // not applied.
    return androidx.databinding.ViewDataBinding.<ActivityFilePickerDocBinding>inflateInternal(inflater, R.layout.activity_file_picker_doc, null, false, component);
  }

  public static ActivityFilePickerDocBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerDocBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of this layout instead of inflating one.
    return (ActivityFilePickerDocBinding)bind(component, view, R.layout.activity_file_picker_doc);
  }
}
