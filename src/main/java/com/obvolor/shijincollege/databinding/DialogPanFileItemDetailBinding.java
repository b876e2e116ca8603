/*
 * Declares the typed view fields and the bindable click-listener property for the
 * dialog_pan_file_item_detail layout, plus static factories that inflate or bind it. The layout
 * exposes ten views: one icon and nine text views. The overloads without a component take
 * DataBindingUtil's default component and forward it to the deprecated variants, which pass this
 * layout's id to inflateInternal or to the base bind. A concrete subclass supplies the views
 * through the constructor and implements setOnClickListener. In the implementation in this
 * document, the listener is attached only to tvItemCancel, so the other text views are filled in
 * by calling code.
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
 * Binding for dialog_pan_file_item_detail: icon, name, size, path, dates and file count of a cloud
 * file or folder.
 */
public abstract class DialogPanFileItemDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The views are public and final, so callers write text and images straight onto them after
   * inflating.
   */
  @NonNull
  public final android.widget.ImageView imgFileIcon;
  @NonNull
  public final android.widget.TextView tvFileName;
  @NonNull
  public final android.widget.TextView tvFileNumTitle;
  @NonNull
  public final android.widget.TextView tvItemCancel;
  @NonNull
  public final android.widget.TextView tvItemChildNum;
  @NonNull
  public final android.widget.TextView tvItemCreateDate;
  @NonNull
  public final android.widget.TextView tvItemModifyDate;
  @NonNull
  public final android.widget.TextView tvItemModifyDateTitle;
  @NonNull
  public final android.widget.TextView tvItemPath;
  @NonNull
  public final android.widget.TextView tvItemSize;
  /**
   * Null until set. In the implementation shown, this single listener is placed only on
   * tvItemCancel.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. The
   * implementation passes them by slot index to match.
   */
  public DialogPanFileItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgFileIcon
      , android.widget.TextView tvFileName
      , android.widget.TextView tvFileNumTitle
      , android.widget.TextView tvItemCancel
      , android.widget.TextView tvItemChildNum
      , android.widget.TextView tvItemCreateDate
      , android.widget.TextView tvItemModifyDate
      , android.widget.TextView tvItemModifyDateTitle
      , android.widget.TextView tvItemPath
      , android.widget.TextView tvItemSize) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFileIcon = imgFileIcon;
    this.tvFileName = tvFileName;
    this.tvFileNumTitle = tvFileNumTitle;
    this.tvItemCancel = tvItemCancel;
    this.tvItemChildNum = tvItemChildNum;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemModifyDate = tvItemModifyDate;
    this.tvItemModifyDateTitle = tvItemModifyDateTitle;
    this.tvItemPath = tvItemPath;
    this.tvItemSize = tvItemSize;
  }
  /**
   * This is abstract so the implementation can mark the binding dirty and request a rebind when
   * the listener changes.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  /**
   * Returns whatever was last stored, which may be null.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static DialogPanFileItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The returned binding must be a subclass of this type for the
    // layout id given.
    return androidx.databinding.ViewDataBinding.<DialogPanFileItemDetailBinding>inflateInternal(inflater, R.layout.dialog_pan_file_item_detail, root, attachToRoot, component);
  }
  /**
   * This overload inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogPanFileItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileItemDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the caller must place the returned root view.
    return androidx.databinding.ViewDataBinding.<DialogPanFileItemDetailBinding>inflateInternal(inflater, R.layout.dialog_pan_file_item_detail, null, false, component);
  }
  /**
   * Meant for a view that is already the root of this layout.
   */
  public static DialogPanFileItemDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPanFileItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (DialogPanFileItemDetailBinding)bind(component, view, R.layout.dialog_pan_file_item_detail);
  }
}
