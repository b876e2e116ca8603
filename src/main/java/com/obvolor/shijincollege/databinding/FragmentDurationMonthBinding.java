/*
 * Exposes typed handles to the six identified views of fragment_duration_month, together with a
 * bindable click listener. Those views are a ChargeSwitch, a hellocharts line chart, an arrow
 * image and three text views. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent. The view fields are set once in
 * the constructor and stay final, while the listener is replaced through the abstract setter.
 */
package com.obvolor.shijincollege.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvolor.shijincollege.R;
import com.obvolor.shijincollege.widget.ChargeSwitch;

import lecho.lib.hellocharts.view.LineChartView;

public abstract class FragmentDurationMonthBinding extends ViewDataBinding {
  @NonNull
  public final ChargeSwitch chargeSwitch;

  @NonNull
  public final LineChartView chart;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHour;

  /**
   * Null until a setter stores a listener; getOnClickListener returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The constructor takes the six views in declaration order, and _localFieldCount sizes the base
   * class's observable-field tracking.
   */
  public FragmentDurationMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChargeSwitch chargeSwitch, LineChartView chart, ImageView imgArrow,
      TextView tvCount, TextView tvDate, TextView tvHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeSwitch = chargeSwitch;
    this.chart = chart;
    this.imgArrow = imgArrow;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvHour = tvHour;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentDurationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout parameters, and the caller must
    // still add the returned root view.
    return ViewDataBinding.<FragmentDurationMonthBinding>inflateInternal(inflater, R.layout.fragment_duration_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDurationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<FragmentDurationMonthBinding>inflateInternal(inflater, R.layout.fragment_duration_month, null, false, component);
  }

  public static FragmentDurationMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDurationMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding around a view already inflated from fragment_duration_month.
    return (FragmentDurationMonthBinding)bind(component, view, R.layout.fragment_duration_month);
  }
}
