/*
 * Provides fixed view handles for the activity_photo_multiple layout plus a bindable click
 * listener whose setter a subclass implements. Instances come from the inflate overloads, each of
 * which ends in inflateInternal with this layout, or from bind on a view already inflated from it.
 * The handles are final and set once in the constructor.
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
 * Binding for activity_photo_multiple: folder title, the picture grid and the upload button.
 */
public abstract class ActivityPhotoMultipleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUpload;
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.LinearLayout groupPhotoFolder;
  @NonNull
  public final android.widget.LinearLayout groupRoot;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerHistory;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Written by the subclass setter and read by the getter below. It is null until set.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount goes to the base class. Each view is stored unchanged in the field of the
   * same name.
   */
  public ActivityPhotoMultipleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnUpload
      , android.widget.TextView groupBack
      , android.widget.LinearLayout groupPhotoFolder
      , android.widget.LinearLayout groupRoot
      , androidx.recyclerview.widget.RecyclerView recyclerHistory
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.groupBack = groupBack;
    this.groupPhotoFolder = groupPhotoFolder;
    this.groupRoot = groupRoot;
    this.recyclerHistory = recyclerHistory;
    this.tvTitle = tvTitle;
  }
  /**
   * Abstract: the subclass stores the listener and arranges the rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityPhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the new layout is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id.
    return androidx.databinding.ViewDataBinding.<ActivityPhotoMultipleBinding>inflateInternal(inflater, R.layout.activity_photo_multiple, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPhotoMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPhotoMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root is left detached.
    return androidx.databinding.ViewDataBinding.<ActivityPhotoMultipleBinding>inflateInternal(inflater, R.layout.activity_photo_multiple, null, false, component);
  }
  public static ActivityPhotoMultipleBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPhotoMultipleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_photo_multiple.
    return (ActivityPhotoMultipleBinding)bind(component, view, R.layout.activity_photo_multiple);
  }
}
