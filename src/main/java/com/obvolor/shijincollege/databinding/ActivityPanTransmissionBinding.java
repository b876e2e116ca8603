/*
 * Holds typed references to the four views of activity_pan_transmission (a root group, a
 * MagicIndicator, a close text and a ViewPager) and a bindable click listener. The constructor
 * stores the views once in final fields. The static factories inflate or bind that layout:
 * overloads without a component fetch DataBindingUtil's default component and call the deprecated
 * ones, which go to ViewDataBinding.inflateInternal or bind. A subclass must implement
 * setOnClickListener to decide where the listener goes.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvolor.shijincollege.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityPanTransmissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupRoot;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final TextView tvClose;

  /**
   * The platform androidx ViewPager, not the project's own pager type.
   */
  @NonNull
  public final ViewPager viewpager;

  // variables
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The four views are assigned in parameter order and never replaced afterwards.
   */
  public ActivityPanTransmissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupRoot, MagicIndicator magicIndicator1, TextView tvClose,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRoot = groupRoot;
    this.magicIndicator1 = magicIndicator1;
    this.tvClose = tvClose;
    this.viewpager = viewpager;
  }

  /**
   * Returns null until a listener is set through setOnClickListener.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract: the subclass chooses which views, for example tvClose, receive the listener.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * attachToRoot true adds the inflated view to root. With false, root only lends layout
   * parameters, and a null root lends none.
   */
  @NonNull
  public static ActivityPanTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPanTransmissionBinding>inflateInternal(inflater, R.layout.activity_pan_transmission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPanTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to the overload that inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  @NonNull
  public static ActivityPanTransmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityPanTransmissionBinding>inflateInternal(inflater, R.layout.activity_pan_transmission, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_pan_transmission instead of a new inflation.
   */
  public static ActivityPanTransmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by components that have a different binding
   * component instead of the default one.
  */
  @Deprecated
  public static ActivityPanTransmissionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPanTransmissionBinding)ViewDataBinding.<ActivityPanTransmissionBinding>bind(bindingComponent, view, R.layout.activity_pan_transmission);
  }
}
