/*
 * Exposes the views of the dialog_pan_send_mine layout (two Buttons, two LinearLayouts, an
 * ImageView and a TextView) and one bindable click listener. The inflate and bind overloads all
 * pass through ViewDataBinding with that layout id and return its concrete subclass. The subclass
 * sets the final fields in its constructor and copies mOnClickListener onto views whenever
 * bindings run, so callers inflate, set the listener and then use the fields.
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

public abstract class DialogPanSendMineBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final LinearLayout dialogBtnMultiple;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final LinearLayout groupMore;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final TextView tvFileName;

  /**
   * Written by the subclass setter and read in executeBindings. Assigning it directly sets no
   * dirty bit and leaves the views unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The view arguments arrive in the same order as the fields, and _localFieldCount is zero for
   * this layout.
   */
  public DialogPanSendMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogBtnCancel, LinearLayout dialogBtnMultiple, Button dialogBtnOk,
      LinearLayout groupMore, ImageView imgFileIcon, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnMultiple = dialogBtnMultiple;
    this.dialogBtnOk = dialogBtnOk;
    this.groupMore = groupMore;
    this.imgFileIcon = imgFileIcon;
    this.tvFileName = tvFileName;
  }

  /**
   * Does not touch views immediately. The subclass marks the listener dirty and the change reaches
   * the views on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogPanSendMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. If attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPanSendMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPanSendMineBinding>inflateInternal(inflater, R.layout.dialog_pan_send_mine, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPanSendMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPanSendMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container or dialog.
    return ViewDataBinding.<DialogPanSendMineBinding>inflateInternal(inflater, R.layout.dialog_pan_send_mine, null, false, component);
  }

  public static DialogPanSendMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPanSendMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only a root view inflated from dialog_pan_send_mine, because the layout id selects
    // the binding class.
    return (DialogPanSendMineBinding)bind(component, view, R.layout.dialog_pan_send_mine);
  }
}
