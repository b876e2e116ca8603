/*
 * Declares typed handles to the views of the dialog_pan_rename layout and one bindable click
 * listener, along with the static entry points that inflate or attach a binding. Every inflate and
 * bind overload goes through ViewDataBinding with the dialog_pan_rename layout id, which yields
 * the layout's concrete subclass. That subclass fills the final view fields in its constructor and
 * copies mOnClickListener onto views each time bindings execute.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class DialogPanRenameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final EditText editFolder;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupRoot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last passed to setOnClickListener. The subclass setter writes it and
   * executeBindings reads it, so assigning the field directly skips the dirty flag and no view
   * sees the change.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Receives views already resolved from the inflated tree. _localFieldCount is the number of
   * observable fields the binding tracks, and the subclass passes zero.
   */
  public DialogPanRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TextView btnLeft, EditText editFolder, LinearLayout groupBack,
      LinearLayout groupRoot, ImageView imgIcon, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.editFolder = editFolder;
    this.groupBack = groupBack;
    this.groupRoot = groupRoot;
    this.imgIcon = imgIcon;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind. Views receive the
   * listener only when bindings next execute, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogPanRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When root is given with attachToRoot false,
    // root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPanRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPanRenameBinding>inflateInternal(inflater, R.layout.dialog_pan_rename, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPanRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPanRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogPanRenameBinding>inflateInternal(inflater, R.layout.dialog_pan_rename, null, false, component);
  }

  public static DialogPanRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPanRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_pan_rename, because the layout id is what
    // selects this binding class.
    return (DialogPanRenameBinding)bind(component, view, R.layout.dialog_pan_rename);
  }
}
