/*
 * Declares the typed view fields and the bindable click-listener property for the
 * dialog_pan_file_item_more layout, along with static factories that inflate or bind it. The
 * layout has seven action text views, an icon and a name. Every action row is meant to share the
 * one listener, which the implementation applies. The component-free overloads fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads, and those call
 * inflateInternal or the base bind with this layout's id. The constructor fixes all nine view
 * references for the binding's lifetime.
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
 * Binding for dialog_pan_file_item_more: the file header and one row for each action on a cloud
 * file.
 */
public abstract class DialogPanFileItemMoreBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Action rows are exposed so callers can change visibility or text. Clicks arrive through the
   * shared listener.
   */
  @NonNull
  public final android.widget.TextView groupDialogDelete;
  @NonNull
  public final android.widget.TextView groupDialogDetail;
  @NonNull
  public final android.widget.TextView groupDialogDownload;
  @NonNull
  public final android.widget.TextView groupDialogMove;
  @NonNull
  public final android.widget.TextView groupDialogRename;
  @NonNull
  public final android.widget.TextView groupDialogSave;
  @NonNull
  public final android.widget.TextView groupDialogSend;
  @NonNull
  public final android.widget.ImageView imgFileIcon;
  @NonNull
  public final android.widget.TextView tvFileName;
  /**
   * One listener serves all seven action rows. It is null until setOnClickListener is called.
   * Handlers can distinguish the rows by the clicked View passed to onClick.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters are in alphabetical field order. The implementation maps each one to its slot
   * index.
   */
  public DialogPanFileItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupDialogDelete
      , android.widget.TextView groupDialogDetail
      , android.widget.TextView groupDialogDownload
      , android.widget.TextView groupDialogMove
      , android.widget.TextView groupDialogRename
      , android.widget.TextView groupDialogSave
      , android.widget.TextView groupDialogSend
      , android.widget.ImageView imgFileIcon
      , android.widget.TextView tvFileName) {
    // The base class uses the local field count to track observable fields. The implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDialogDelete = groupDialogDelete;
    this.groupDialogDetail = groupDialogDetail;
    this.groupDialogDownload = groupDialogDownload;
    this.groupDialogMove = groupDialogMove;
    this.groupDialogRename = groupDialogRename;
    this.groupDialogSave = groupDialogSave;
    this.groupDialogSend = groupDialogSend;
    this.imgFileIcon = imgFileIcon;
    this.tvFileName = tvFileName;
  }
  /**
   * Implementations must store the listener and schedule a rebind so the rows pick it up.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  /**
   * May return null if no listener has been set.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static DialogPanFileItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The cast relies on the layout id resolving to a binding of this type.
    return androidx.databinding.ViewDataBinding.<DialogPanFileItemMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_file_item_more, root, attachToRoot, component);
  }
  /**
   * No parent is used and nothing is attached, so the caller places the view.
   */
  @NonNull
  public static DialogPanFileItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanFileItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument path with a null root and false.
    return androidx.databinding.ViewDataBinding.<DialogPanFileItemMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_file_item_more, null, false, component);
  }
  /**
   * The view is expected to be the root of this layout.
   */
  public static DialogPanFileItemMoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPanFileItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (DialogPanFileItemMoreBinding)bind(component, view, R.layout.dialog_pan_file_item_more);
  }
}
