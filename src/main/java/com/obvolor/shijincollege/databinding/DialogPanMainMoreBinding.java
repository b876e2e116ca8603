/*
 * Declares the typed view fields and the bindable click-listener property for the
 * dialog_pan_main_more layout, plus static factories that inflate or bind it. The six text views
 * are upload, new-folder and send actions, and group2 is a LinearLayout container. The
 * implementation wires only the six text views to the shared listener. The overloads without a
 * component fetch DataBindingUtil's default component and forward it to the deprecated overloads,
 * which call inflateInternal or the base bind with this layout's id.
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
 * Binding for dialog_pan_main_more: the upload actions and a second line with new folder and send
 * from my files.
 */
public abstract class DialogPanMainMoreBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A plain container exposed so callers can reach it, for example to change its visibility. The
   * implementation attaches no listener to it.
   */
  @NonNull
  public final android.widget.LinearLayout group2;
  @NonNull
  public final android.widget.TextView groupMoreNewFolder;
  @NonNull
  public final android.widget.TextView groupMoreSendMine;
  @NonNull
  public final android.widget.TextView groupMoreUploadDoc;
  @NonNull
  public final android.widget.TextView groupMoreUploadFile;
  @NonNull
  public final android.widget.TextView groupMoreUploadPhoto;
  @NonNull
  public final android.widget.TextView groupMoreUploadVideo;
  /**
   * One listener is shared by all six action text views. It is null until setOnClickListener is
   * called.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters follow alphabetical field order. The implementation matches each one to its slot
   * index.
   */
  public DialogPanMainMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout group2
      , android.widget.TextView groupMoreNewFolder
      , android.widget.TextView groupMoreSendMine
      , android.widget.TextView groupMoreUploadDoc
      , android.widget.TextView groupMoreUploadFile
      , android.widget.TextView groupMoreUploadPhoto
      , android.widget.TextView groupMoreUploadVideo) {
    // The implementation passes 0 as the observable field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.group2 = group2;
    this.groupMoreNewFolder = groupMoreNewFolder;
    this.groupMoreSendMine = groupMoreSendMine;
    this.groupMoreUploadDoc = groupMoreUploadDoc;
    this.groupMoreUploadFile = groupMoreUploadFile;
    this.groupMoreUploadPhoto = groupMoreUploadPhoto;
    this.groupMoreUploadVideo = groupMoreUploadVideo;
  }
  /**
   * Implementations store the listener and request a rebind so the six actions receive it.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static DialogPanMainMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanMainMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The layout id must resolve to a binding of this type for the cast to
    // hold.
    return androidx.databinding.ViewDataBinding.<DialogPanMainMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_main_more, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogPanMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPanMainMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument form with a null root and false.
    return androidx.databinding.ViewDataBinding.<DialogPanMainMoreBinding>inflateInternal(inflater, R.layout.dialog_pan_main_more, null, false, component);
  }
  /**
   * The view must be the root of this layout.
   */
  public static DialogPanMainMoreBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogPanMainMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (DialogPanMainMoreBinding)bind(component, view, R.layout.dialog_pan_main_more);
  }
}
