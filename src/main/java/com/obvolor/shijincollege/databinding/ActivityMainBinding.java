/*
 * Exposes twelve views of activity_main as final fields: the page ViewPager, the tab labels, a
 * message-count label, a notice row and a release button. It also holds a single click-listener
 * variable. The static inflate and bind methods give the layout id to ViewDataBinding, which
 * builds the subclass. That subclass fills the fields and pushes the listener to the release
 * button and the five tab views.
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
 * Binding for activity_main: the page ViewPager and the bottom tabs.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives the shared click listener in the subclass, like the five groupTab fields below.
   */
  @NonNull
  public final android.widget.TextView btnRelease;
  @NonNull
  public final android.widget.TextView groupTabCircle;
  @NonNull
  public final android.widget.TextView groupTabHome;
  @NonNull
  public final android.widget.TextView groupTabMessage;
  @NonNull
  public final android.widget.TextView groupTabMine;
  @NonNull
  public final android.widget.TextView groupTabMore;
  /**
   * Has no listener of its own; only the groupTabMore view next to it is wired to clicks.
   */
  @NonNull
  public final android.widget.ImageView imgTabMore;
  @NonNull
  public final android.widget.LinearLayout layoutNoti;
  @NonNull
  public final android.widget.TextView tvTabHomeName;
  /**
   * A count label that no binding expression touches. Its text and visibility are set by code
   * holding the binding.
   */
  @NonNull
  public final android.widget.TextView tvTabMessageNum;
  @NonNull
  public final android.widget.TextView tvTabMineName;
  /**
   * Nothing ties the ViewPager to the tab views here. Keeping pages and tabs in step is left to
   * code holding the binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  /**
   * Null until the subclass's setOnClickListener stores a value, which getOnClickListener then
   * returns.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  /**
   * Parameters arrive in alphabetical order of field name. The subclass maps its slots onto this
   * order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnRelease
      , android.widget.TextView groupTabCircle
      , android.widget.TextView groupTabHome
      , android.widget.TextView groupTabMessage
      , android.widget.TextView groupTabMine
      , android.widget.TextView groupTabMore
      , android.widget.ImageView imgTabMore
      , android.widget.LinearLayout layoutNoti
      , android.widget.TextView tvTabHomeName
      , android.widget.TextView tvTabMessageNum
      , android.widget.TextView tvTabMineName
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRelease = btnRelease;
    this.groupTabCircle = groupTabCircle;
    this.groupTabHome = groupTabHome;
    this.groupTabMessage = groupTabMessage;
    this.groupTabMine = groupTabMine;
    this.groupTabMore = groupTabMore;
    this.imgTabMore = imgTabMore;
    this.layoutNoti = layoutNoti;
    this.tvTabHomeName = tvTabHomeName;
    this.tvTabMessageNum = tvTabMessageNum;
    this.tvTabMineName = tvTabMineName;
    this.viewPager = viewPager;
  }
  /**
   * Abstract so the subclass can store the listener and schedule it onto the tab views.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
  /**
   * The view must be the root of an activity_main layout. The result is cast to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
