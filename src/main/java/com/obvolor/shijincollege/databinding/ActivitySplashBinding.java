/*
 * Exposes the splash layout's two views and a bindable click listener. Static inflate and bind
 * methods pass the activity_splash layout id to the data binding library and return its concrete
 * subclass.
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
 * Binding for activity_splash: the advert image and the skip button that counts down over it.
 */
public abstract class ActivitySplashBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSkip;
  @NonNull
  public final android.widget.ImageView imgAdvert;
  /**
   * This field is public, unlike in the other bindings here, so callers can read or overwrite it
   * directly. A direct write sets no dirty bit and does not request a rebind.
   */
  @Bindable
  public android.view.View.OnClickListener mOnClickListener;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView btnSkip
      , android.widget.ImageView imgAdvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.imgAdvert = imgAdvert;
  }
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the layout is added to root
    // or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return androidx.databinding.ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
  public static ActivitySplashBinding bind(@NonNull View view) {
    // view must be the root of an activity_splash layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the class the library builds, which makes the cast hold.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
