/*
 * Declares non-null references to nine views of the activity_pan_select_folder layout, among them
 * two RecyclerViews and cancel, ok and new-folder text views, plus one bindable click listener.
 * Instances come only from the static inflate and bind methods, which ask the data binding runtime
 * for the concrete binding registered under this layout id. That binding fills every field once
 * through the protected constructor. Listener changes go through the abstract setter, which the
 * concrete class implements.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanSelectFolderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;
  @NonNull
  public final android.widget.TextView btnOk;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.FrameLayout groupRecycler;
  @NonNull
  public final android.widget.LinearLayout groupRoot;
  /**
   * One of two RecyclerViews in this layout. Neither has an adapter or layout manager set here, so
   * callers must supply both before items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerGroup;
  @NonNull
  public final android.widget.TextView tvNewFolder;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the bindable listener value. getOnClickListener reads it, and only the concrete setter
   * writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes every view in one call, so all fields are final and never null once construction ends.
   * _localFieldCount is the number of observable fields the runtime tracks.
   */
  public ActivityPanSelectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnCancel
      , android.widget.TextView btnOk
      , android.widget.LinearLayout groupBack
      , android.widget.FrameLayout groupRecycler
      , android.widget.LinearLayout groupRoot
      , androidx.recyclerview.widget.RecyclerView recycler
      , androidx.recyclerview.widget.RecyclerView recyclerGroup
      , android.widget.TextView tvNewFolder
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.groupBack = groupBack;
    this.groupRecycler = groupRecycler;
    this.groupRoot = groupRoot;
    this.recycler = recycler;
    this.recyclerGroup = recyclerGroup;
    this.tvNewFolder = tvNewFolder;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete class stores the value, which may be null, and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanSelectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanSelectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component replaces the default one. The layout id selects the binding class the
    // runtime creates.
    return androidx.databinding.ViewDataBinding.<ActivityPanSelectFolderBinding>inflateInternal(inflater, R.layout.activity_pan_select_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanSelectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityPanSelectFolderBinding>inflateInternal(inflater, R.layout.activity_pan_select_folder, null, false, component);
  }

  public static ActivityPanSelectFolderBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanSelectFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_pan_select_folder.
    return (ActivityPanSelectFolderBinding)bind(component, view, R.layout.activity_pan_select_folder);
  }
}
