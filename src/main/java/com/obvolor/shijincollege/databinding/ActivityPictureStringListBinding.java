/*
 * Exposes final references to five views of activity_picture_string_list plus a bindable click
 * listener, and static factories that inflate that layout or attach a binding to an existing root.
 * The constructor just stores the views given by the concrete subclass, which also implements
 * setOnClickListener to update mOnClickListener. getOnClickListener returns that field as it
 * stands. Factories without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward.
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
 * Binding for activity_picture_string_list: the picture pager over a dimmable background, with a
 * title bar.
 */
public abstract class ActivityPictureStringListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView groupBack;
  @NonNull
  public final android.widget.RelativeLayout titleView;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.view.View viewContent;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;
  /**
   * Holds the last listener stored by setOnClickListener; null until the first call.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  public ActivityPictureStringListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView groupBack
      , android.widget.RelativeLayout titleView
      , android.widget.TextView tvTitle
      , android.view.View viewContent
      , androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBack = groupBack;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewpager = viewpager;
  }
  /**
   * The subclass applies the listener to the back view on its next binding pass, not immediately.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivityPictureStringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPictureStringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_picture_string_list; the parent is used for layout params and,
    // when attachToRoot is true, also receives the view.
    return androidx.databinding.ViewDataBinding.<ActivityPictureStringListBinding>inflateInternal(inflater, R.layout.activity_picture_string_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPictureStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPictureStringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so no container layout params are applied and nothing is
    // attached.
    return androidx.databinding.ViewDataBinding.<ActivityPictureStringListBinding>inflateInternal(inflater, R.layout.activity_picture_string_list, null, false, component);
  }
  public static ActivityPictureStringListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPictureStringListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a root of this layout and casts it, so view must be such a
    // root.
    return (ActivityPictureStringListBinding)bind(component, view, R.layout.activity_picture_string_list);
  }
}
