/*
 * Declares the views of the new-folder layout, including its one EditText. It also provides the
 * static inflate and bind entry points that return this binding type for
 * R.layout.activity_pan_new_folder. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated ones that accept it as an Object. The single
 * bindable value, a click listener, is stored by subclasses through setOnClickListener and read
 * back with getOnClickListener.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanNewFolderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final TextView btnLeft;

  /**
   * The only editable view in this binding. Its text is not bound, so callers read it from this
   * field directly.
   */
  @NonNull
  public final EditText editFolder;

  @NonNull
  public final LinearLayout groupBack;

  @NonNull
  public final LinearLayout groupRoot;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount is passed to the
   * superclass unchanged.
   */
  public ActivityPanNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, TextView btnLeft, EditText editFolder, LinearLayout groupBack,
      LinearLayout groupRoot, RelativeLayout titleView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnLeft = btnLeft;
    this.editFolder = editFolder;
    this.groupBack = groupBack;
    this.groupRoot = groupRoot;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPanNewFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pan_new_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPanNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ActivityPanNewFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pan_new_folder, null, false, component);
  }

  /**
   * Binds to a view hierarchy already inflated from activity_pan_new_folder rather than inflating
   * a new one.
   */
  public static ActivityPanNewFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPanNewFolderBinding)bind(component, view, R.layout.activity_pan_new_folder);
  }
}
