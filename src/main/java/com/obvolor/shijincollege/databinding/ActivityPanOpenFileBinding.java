/*
 * Gives typed access to the views of the activity_pan_open_file layout and holds one bindable
 * click listener for it. Callers obtain an instance through the static inflate or bind methods.
 * Both paths go through the data binding runtime to the concrete subclass, which fills the two
 * public view fields once in the constructor. Those fields never change afterwards. The listener
 * can only be written through the abstract setter, whose implementation flags the change and
 * schedules a rebind.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class ActivityPanOpenFileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout readViewRoot;
  @NonNull
  public final android.widget.RelativeLayout titleView;

  /**
   * Backing field for the bindable onClickListener variable. getOnClickListener reads it, and only
   * the subclass setter writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityPanOpenFileBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout readViewRoot
      , android.widget.RelativeLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readViewRoot = readViewRoot;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the value, which may be null, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityPanOpenFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanOpenFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component replaces the default binding component. With attachToRoot true, the
    // inflated tree is added to root.
    return androidx.databinding.ViewDataBinding.<ActivityPanOpenFileBinding>inflateInternal(inflater, R.layout.activity_pan_open_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanOpenFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanOpenFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityPanOpenFileBinding>inflateInternal(inflater, R.layout.activity_pan_open_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPanOpenFileBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanOpenFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPanOpenFileBinding)bind(component, view, R.layout.activity_pan_open_file);
  }
}
