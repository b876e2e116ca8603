/*
 * Gives typed access to the image picker screen's select-all and upload buttons, back, path and
 * photo-folder groups, root group, history list, title and upload path label, with one protected
 * bindable click listener written through the abstract setter. Each static inflate or bind
 * overload reaches ViewDataBinding with R.layout.activity_file_picker_image, and the overloads
 * without a component supply DataBindingUtil's default.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityFilePickerImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSelectAll;
  @NonNull
  public final android.widget.TextView btnUpload;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.LinearLayout groupPath;
  @NonNull
  public final android.widget.LinearLayout groupPhotoFolder;
  @NonNull
  public final android.widget.LinearLayout groupRoot;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvUploadPath;

  /**
   * Protected, so changes go through setOnClickListener, which marks it dirty and requests the
   * rebind; getOnClickListener returns the last value stored, which may be null.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Nine views arrive in the subclass's cast order and are stored unchanged; the field count goes
   * to ViewDataBinding untouched.
   */
  public ActivityFilePickerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnSelectAll
      , android.widget.TextView btnUpload
      , android.widget.LinearLayout groupBack
      , android.widget.LinearLayout groupPath
      , android.widget.LinearLayout groupPhotoFolder
      , android.widget.LinearLayout groupRoot
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , android.widget.TextView tvTitle
      , android.widget.TextView tvUploadPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectAll = btnSelectAll;
    this.btnUpload = btnUpload;
    this.groupBack = groupBack;
    this.groupPath = groupPath;
    this.groupPhotoFolder = groupPhotoFolder;
    this.groupRoot = groupRoot;
    this.recyclerHistory = recyclerHistory;
    this.tvTitle = tvTitle;
    this.tvUploadPath = tvUploadPath;
  }

  /**
   * Subclasses must store the listener, flag it dirty and request a rebind, since this class never
   * applies it to views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityFilePickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred form: it is not deprecated and fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and inflateInternal creates the binding from the
    // layout id it is given.
    return androidx.databinding.ViewDataBinding.<ActivityFilePickerImageBinding>inflateInternal(inflater, R.layout.activity_file_picker_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilePickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilePickerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container.
    return androidx.databinding.ViewDataBinding.<ActivityFilePickerImageBinding>inflateInternal(inflater, R.layout.activity_file_picker_image, null, false, component);
  }

  public static ActivityFilePickerImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilePickerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree of this layout rather than creating views.
    return (ActivityFilePickerImageBinding)bind(component, view, R.layout.activity_file_picker_image);
  }
}
