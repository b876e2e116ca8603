/*
 * Exposes layout_circle_attend_head_view as a Button, a LinearLayout and a TextView. It also holds
 * a bindable click listener. The concrete subclass resolves the views. Its setOnClickListener
 * marks the binding dirty so that the next bind installs the listener on btnAddAll. The static
 * factories hand this layout id to the data binding library, using DataBindingUtil's default
 * component unless one is given.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obvolor.shijincollege.R;

public abstract class LayoutCircleAttendHeadViewBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives mOnClickListener on each bind that sees the listener flag or the full-rebind flag.
   */
  @NonNull
  public final android.widget.Button btnAddAll;
  @NonNull
  public final android.widget.LinearLayout groupAddAll;
  @NonNull
  public final android.widget.TextView tvNull;
  /**
   * Stored here so getOnClickListener works on the abstract type; the subclass setter writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The views come already resolved from the subclass's bindings array.
   */
  public LayoutCircleAttendHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnAddAll
      , android.widget.LinearLayout groupAddAll
      , android.widget.TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAll = btnAddAll;
    this.groupAddAll = groupAddAll;
    this.tvNull = tvNull;
  }

  /**
   * Setting a listener schedules a rebind rather than touching the button at once.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root immediately.
   */
  @NonNull
  public static LayoutCircleAttendHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a nullable component typed as Object and inflates layout_circle_attend_head_view.
   */
  @NonNull
  @Deprecated
  public static LayoutCircleAttendHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutCircleAttendHeadViewBinding>inflateInternal(inflater, R.layout.layout_circle_attend_head_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller adds the returned root to a container.
   */
  @NonNull
  public static LayoutCircleAttendHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as a null root with attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static LayoutCircleAttendHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<LayoutCircleAttendHeadViewBinding>inflateInternal(inflater, R.layout.layout_circle_attend_head_view, null, false, component);
  }

  /**
   * Wraps a root already inflated from this layout.
   */
  public static LayoutCircleAttendHeadViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library binding for this layout id is cast to this type.
   */
  @Deprecated
  public static LayoutCircleAttendHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCircleAttendHeadViewBinding)bind(component, view, R.layout.layout_circle_attend_head_view);
  }
}
