/*
 * Holds the six views of the downloaded-file detail dialog and its click-listener variable. It
 * also provides the static inflate and bind entry points for
 * R.layout.dialog_pan_download_item_detail. A subclass supplies the views through the constructor
 * and implements setOnClickListener. The listener is kept in the protected mOnClickListener field,
 * which getOnClickListener returns.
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
 * Binding for dialog_pan_download_item_detail: icon, name, size, path and date of a downloaded
 * file.
 */
public abstract class DialogPanDownloadItemDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgFileIcon;
  @NonNull
  public final android.widget.TextView tvFileName;
  @NonNull
  public final android.widget.TextView tvItemCancel;
  @NonNull
  public final android.widget.TextView tvItemCreateDate;
  @NonNull
  public final android.widget.TextView tvItemPath;
  @NonNull
  public final android.widget.TextView tvItemSize;
  /**
   * Protected, so only subclasses and classes in this package can write it. It is null until
   * setOnClickListener runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public DialogPanDownloadItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgFileIcon
      , android.widget.TextView tvFileName
      , android.widget.TextView tvItemCancel
      , android.widget.TextView tvItemCreateDate
      , android.widget.TextView tvItemPath
      , android.widget.TextView tvItemSize) {
    // Each view is final and assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFileIcon = imgFileIcon;
    this.tvFileName = tvFileName;
    this.tvItemCancel = tvItemCancel;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemPath = tvItemPath;
    this.tvItemSize = tvItemSize;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static DialogPanDownloadItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // set, or null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanDownloadItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogPanDownloadItemDetailBinding>inflateInternal(inflater, R.layout.dialog_pan_download_item_detail, root, attachToRoot, component);
  }
  @NonNull
  public static DialogPanDownloadItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanDownloadItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false. The caller then adds
    // the root to a parent or window.
    return androidx.databinding.ViewDataBinding.<DialogPanDownloadItemDetailBinding>inflateInternal(inflater, R.layout.dialog_pan_download_item_detail, null, false, component);
  }
  public static DialogPanDownloadItemDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPanDownloadItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view of this layout that is already inflated, rather than
    // inflating a new one.
    return (DialogPanDownloadItemDetailBinding)bind(component, view, R.layout.dialog_pan_download_item_detail);
  }
}
