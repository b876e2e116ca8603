/*
 * Exposes non-null references to five views of the activity_pan_rename layout, an edit box, an
 * icon, a root group, a back group and a complete button, plus one bindable click listener. The
 * static inflate and bind methods obtain the concrete subclass through the data binding runtime,
 * and that subclass fills each field once. A listener set through the abstract setter is stored
 * now and applied to the views on the next binding pass.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanRenameBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnComplete;
  /**
   * An EditText reached by id only. Its text is never bound, so callers read and write it
   * directly.
   */
  @NonNull
  public final android.widget.EditText editFolder;
  @NonNull
  public final android.widget.LinearLayout groupBack;
  @NonNull
  public final android.widget.LinearLayout groupRoot;
  @NonNull
  public final android.widget.ImageView imgIcon;

  /**
   * The listener is applied to btnComplete and groupBack. Both share it, so the handler tells them
   * apart by the clicked view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields watched. The subclass passes 0.
   */
  public ActivityPanRenameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnComplete
      , android.widget.EditText editFolder
      , android.widget.LinearLayout groupBack
      , android.widget.LinearLayout groupRoot
      , android.widget.ImageView imgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.editFolder = editFolder;
    this.groupBack = groupBack;
    this.groupRoot = groupRoot;
    this.imgIcon = imgIcon;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1 and requests a rebind. A null value
   * later removes click handling from both views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component replaces the default one. The layout id selects which binding class the
    // runtime builds.
    return androidx.databinding.ViewDataBinding.<ActivityPanRenameBinding>inflateInternal(inflater, R.layout.activity_pan_rename, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityPanRenameBinding>inflateInternal(inflater, R.layout.activity_pan_rename, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout instead of inflating a new
   * one.
   */
  public static ActivityPanRenameBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPanRenameBinding)bind(component, view, R.layout.activity_pan_rename);
  }
}
