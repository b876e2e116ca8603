/*
 * Declares the typed view fields and the bindable click-listener property for the
 * dialog_pan_file_garbage_item_more layout, and the static entry points that create or attach a
 * binding. The inflate overloads without a component fetch DataBindingUtil's default component and
 * forward it to the deprecated overloads. Those call inflateInternal with this layout's id. bind
 * works the same way on a view that already exists. A concrete subclass fills the final fields
 * through the constructor and implements setOnClickListener.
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
 * Binding for dialog_pan_file_garbage_item_more: the file header and the restore, detail and
 * delete actions.
 */
public abstract class DialogPanFileGarbageItemMoreBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupDialogDelete;
  @NonNull
  public final android.widget.TextView groupDialogDetail;
  @NonNull
  public final android.widget.TextView groupDialogReduction;
  @NonNull
  public final android.widget.ImageView imgFileIcon;
  @NonNull
  public final android.widget.TextView tvFileName;
  /**
   * One listener serves every action row. It is null until setOnClickListener is called, and
   * getOnClickListener returns it as it stands.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Each view is assigned once here and cannot be replaced later. _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  public DialogPanFileGarbageItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupDialogDelete
      , android.widget.TextView groupDialogDetail
      , android.widget.TextView groupDialogReduction
      , android.widget.ImageView imgFileIcon
      , android.widget.TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDialogDelete = groupDialogDelete;
    this.groupDialogDetail = groupDialogDetail;
    this.groupDialogReduction = groupDialogReduction;
    this.imgFileIcon = imgFileIcon;
    this.tvFileName = tvFileName;
  }
  /**
   * This is abstract so the implementation can both store the listener and schedule a rebind that
   * pushes it onto the views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  /**
   * root supplies the parent for layout parameters even when attachToRoot is false. When it is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static DialogPanFileGarbageItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileGarbageItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The cast to this type depends on the layout id resolving to a
    // subclass of this binding.
    return androidx.databinding.ViewDataBinding.<DialogPanFileGarbageItemMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_file_garbage_item_more, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and does not attach, so the caller must add the root view somewhere
   * itself.
   */
  @NonNull
  public static DialogPanFileGarbageItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileGarbageItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<DialogPanFileGarbageItemMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_file_garbage_item_more, null, false, component);
  }
  /**
   * The view passed in is expected to be the root of this layout, because the id given to bind
   * names this layout.
   */
  public static DialogPanFileGarbageItemMoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPanFileGarbageItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so it must be a binding for this layout.
    return (DialogPanFileGarbageItemMoreBinding)bind(component, view, R.layout.dialog_pan_file_garbage_item_more);
  }
}
